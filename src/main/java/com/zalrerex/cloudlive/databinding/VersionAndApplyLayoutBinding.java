/*
 * Binds the version_and_apply_layout layout. inflate builds the tree and bind resolves two
 * TextViews, apply_for and package_tv, storing them with the LinearLayout root. apply_for is
 * checked first, so if both are missing the exception names apply_for. The holder never contains
 * null views, and its fields cannot be reassigned after construction.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.R;

public final class VersionAndApplyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFor;

  @NonNull
  public final TextView packageTv;

  private VersionAndApplyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView applyFor,
      @NonNull TextView packageTv) {
    this.rootView = rootView;
    this.applyFor = applyFor;
    this.packageTv = packageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionAndApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionAndApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.version_and_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionAndApplyLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // A null lookup result breaks out of this labeled block with id naming that view, so the
    // constructor below runs only when both views were found.
    missingId: {
      id = R.id.apply_for;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      TextView applyFor = ViewBindings.findChildViewById(rootView, id);
      if (applyFor == null) {
        break missingId;
      }

      id = R.id.package_tv;
      TextView packageTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTv == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new VersionAndApplyLayoutBinding((LinearLayout) rootView, applyFor, packageTv);
    }
    // The id becomes its full package:type/entry name. For example, if only package_tv is absent,
    // the message ends in "id/package_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
