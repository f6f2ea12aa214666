/*
 * Binds the sign-in success layout: an image and a title text on a ConstraintLayout root. The
 * inflate overloads funnel into bind, which looks up R.id.ivSuccess and R.id.tv_title in that
 * order. It builds the immutable binding only when both exist.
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
 * 主要用于签到成功显示
 *
 */
public final class CommonLayoutSignSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvTitle;

  private CommonLayoutSignSuccessfullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSuccess, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutSignSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutSignSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_sign_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutSignSuccessfullyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // This id is camel case while the title's is snake case. Each must be present in
      // R.layout.common_layout_sign_successfully under exactly that name, or bind throws.
      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonLayoutSignSuccessfullyBinding((ConstraintLayout) rootView, ivSuccess,
          tvTitle);
    }
    // For a missing title, id is R.id.tv_title and the message carries its full resource name; the
    // image lookup must have succeeded to get this far.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
