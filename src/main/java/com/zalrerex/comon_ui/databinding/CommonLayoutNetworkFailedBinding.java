/*
 * Binds the network-failure layout to typed view references. Both inflate overloads build the tree
 * from R.layout.common_layout_network_failed and pass its root to bind, which finds the image and
 * text children by id and returns them with the root in one immutable object. Calling bind on a
 * view that is already inflated runs the same checks.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;

/**
 * 主要用于网络连接失败的布局
 *
 */
public final class CommonLayoutNetworkFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNetworkFailed;

  @NonNull
  public final TextView tvNetworkFailed;

  private CommonLayoutNetworkFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNetworkFailed, @NonNull TextView tvNetworkFailed) {
    this.rootView = rootView;
    this.ivNetworkFailed = ivNetworkFailed;
    this.tvNetworkFailed = tvNetworkFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutNetworkFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutNetworkFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root, which bind needs,
    // while a non-null parent still supplies layout params. Attaching is done by hand afterwards,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_layout_network_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutNetworkFailedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Children are looked up in field order, and the first missing one breaks out of the block.
    // For example, if the image exists but the text does not, id is still R.id.tv_network_failed
    // when the exception is built.
    missingId: {
      id = R.id.iv_network_failed;
      ImageView ivNetworkFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkFailed == null) {
        break missingId;
      }

      id = R.id.tv_network_failed;
      TextView tvNetworkFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkFailed == null) {
        break missingId;
      }

      return new CommonLayoutNetworkFailedBinding((ConstraintLayout) rootView, ivNetworkFailed,
          tvNetworkFailed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
