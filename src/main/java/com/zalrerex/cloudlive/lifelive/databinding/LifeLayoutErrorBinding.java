/*
 * Wraps the error layout, a ConstraintLayout root with a single tvInitFailed text view. inflate
 * loads the layout and hands it to bind. bind looks up that one child by id and, when it is
 * absent, throws a NullPointerException carrying the id's resource name.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.lifelive.R;

public final class LifeLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInitFailed;

  private LifeLayoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInitFailed) {
    this.rootView = rootView;
    this.tvInitFailed = tvInitFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.life_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeLayoutErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.tvInitFailed;
      // Only views beneath rootView are searched, so an id set on rootView itself would not match.
      TextView tvInitFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvInitFailed == null) {
        break missingId;
      }

      return new LifeLayoutErrorBinding((ConstraintLayout) rootView, tvInitFailed);
    }
    // getResourceName turns R.id.tvInitFailed into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
