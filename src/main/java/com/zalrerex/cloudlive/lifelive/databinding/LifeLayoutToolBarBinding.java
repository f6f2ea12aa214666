/*
 * Wraps the tool bar layout, whose root is a BLConstraintLayout from com.noober.background,
 * together with its single back image so callers can reach it directly. inflate builds the view,
 * attaches it when asked and then binds it. bind throws if back_iv cannot be found under the given
 * root.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.zalrerex.cloudlive.lifelive.R;

public final class LifeLayoutToolBarBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Looked up through the resource id back_iv.
   */
  @NonNull
  public final ImageView backIv;

  private LifeLayoutToolBarBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView backIv) {
    this.rootView = rootView;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeLayoutToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeLayoutToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so inflate returns the BLConstraintLayout itself for bind to
    // cast. Passing true for attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.life_layout_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeLayoutToolBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a BLConstraintLayout.
      return new LifeLayoutToolBarBinding((BLConstraintLayout) rootView, backIv);
    }
    // Reached only when back_iv was not found; the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
