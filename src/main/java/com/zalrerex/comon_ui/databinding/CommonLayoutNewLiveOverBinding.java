/*
 * Binds the live-ended layout, one image and two text views inside a ConstraintLayout root, to
 * final fields. The single-argument inflate delegates with no parent. The three-argument one
 * inflates R.layout.common_layout_new_live_over and calls bind. Bind is the only place the fields
 * are resolved, so every instance holds all three views.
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
 * 主要用于直播结束显示
 *
 */
public final class CommonLayoutNewLiveOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOver;

  @NonNull
  public final TextView tvLiveOver;

  @NonNull
  public final TextView tvLiveOverTip;

  private CommonLayoutNewLiveOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOver, @NonNull TextView tvLiveOver, @NonNull TextView tvLiveOverTip) {
    this.rootView = rootView;
    this.ivOver = ivOver;
    this.tvLiveOver = tvLiveOver;
    this.tvLiveOverTip = tvLiveOverTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutNewLiveOverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes from the XML are not applied as layout
    // params, so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutNewLiveOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_new_live_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutNewLiveOverBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.iv_over;
      ImageView ivOver = ViewBindings.findChildViewById(rootView, id);
      if (ivOver == null) {
        break missingId;
      }

      id = R.id.tv_live_over;
      TextView tvLiveOver = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOver == null) {
        break missingId;
      }

      id = R.id.tv_live_over_tip;
      TextView tvLiveOverTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOverTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here rather than the missing-view exception below.
      return new CommonLayoutNewLiveOverBinding((ConstraintLayout) rootView, ivOver, tvLiveOver,
          tvLiveOverTip);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so if only the third
    // view is absent the message names R.id.tv_live_over_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
