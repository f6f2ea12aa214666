/*
 * Wraps the loading layout's ConstraintLayout root and its AVLoadingIndicatorView so callers get
 * typed fields instead of repeated lookups. Both inflate overloads build the tree without
 * attaching it, add it to the parent when asked, and pass it to bind. bind looks up the indicator
 * and throws if it is absent.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.lifelive.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LifeLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avloading;

  private LifeLayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView avloading) {
    this.rootView = rootView;
    this.avloading = avloading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the layout root, not the parent, comes back for
    // bind. If attachToParent is true but parent is null, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.life_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeLayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor to the error path, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.avloading;
      AVLoadingIndicatorView avloading = ViewBindings.findChildViewById(rootView, id);
      if (avloading == null) {
        break missingId;
      }

      return new LifeLayoutLoadingBinding((ConstraintLayout) rootView, avloading);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
