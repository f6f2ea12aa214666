/*
 * Wraps the popup_expression_layout layout, whose root is also its only bound view. bind performs
 * no child lookup: it casts the root to LinearLayout and stores the same object twice, as rootView
 * and as llExpressionViewIpad. bind therefore fails only when the root is null or is not a
 * LinearLayout.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.cloudlive.R;

public final class PopupExpressionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExpressionViewIpad;

  private PopupExpressionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExpressionViewIpad) {
    this.rootView = rootView;
    this.llExpressionViewIpad = llExpressionViewIpad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExpressionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExpressionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.popup_expression_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExpressionLayoutBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored in both
    // @NonNull fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llExpressionViewIpad = (LinearLayout) rootView;

    return new PopupExpressionLayoutBinding((LinearLayout) rootView, llExpressionViewIpad);
  }
}
