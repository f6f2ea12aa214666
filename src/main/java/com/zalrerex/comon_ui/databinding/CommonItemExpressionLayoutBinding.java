/*
 * View binding for a single-image list item. inflate always inflates without attaching and then
 * attaches by hand if asked, so both inflate overloads end in bind. bind looks up the ImageView
 * and wraps it together with the LinearLayout root. If the lookup fails, bind throws a
 * NullPointerException naming the missing id.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;

public final class CommonItemExpressionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpressionView;

  private CommonItemExpressionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpressionView) {
    this.rootView = rootView;
    this.ivExpressionView = ivExpressionView;
  }

   
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemExpressionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemExpressionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets bind run on the detached view; with attachToParent true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.common_item_expression_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemExpressionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id still holds the id that failed, so the
    // message below names that view.
    missingId: {
      id = R.id.iv_expression_view;
      ImageView ivExpressionView = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressionView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new CommonItemExpressionLayoutBinding((LinearLayout) rootView, ivExpressionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
