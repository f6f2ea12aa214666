/*
 * Binds the voice-mode layout, an avatar image and a RoundFrameLayout on a ConstraintLayout root,
 * to final fields. inflate loads R.layout.common_layout_new_live_voice_mode without attaching,
 * attaches by hand when asked, and hands the root to bind. Bind resolves both children before the
 * private constructor runs.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;
import com.zalrerex.widget.round.RoundFrameLayout;

/**
 * 主要用于音频模式
 */
public final class CommonLayoutNewLiveVoiceModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RoundFrameLayout rclTotalOnline;

  private CommonLayoutNewLiveVoiceModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RoundFrameLayout rclTotalOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rclTotalOnline = rclTotalOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutNewLiveVoiceModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutNewLiveVoiceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent. Parent is only read
    // here for layout params, but it must be non-null if attachToParent is true because addView
    // follows.
    View root = inflater.inflate(R.layout.common_layout_new_live_voice_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutNewLiveVoiceModeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rcl_total_online;
      // The lookup is generic, so the target type comes from this declaration. A view with this id
      // that is not a RoundFrameLayout fails with ClassCastException here instead of breaking out
      // to the missing-id path.
      RoundFrameLayout rclTotalOnline = ViewBindings.findChildViewById(rootView, id);
      if (rclTotalOnline == null) {
        break missingId;
      }

      return new CommonLayoutNewLiveVoiceModeBinding((ConstraintLayout) rootView, ivAvatar,
          rclTotalOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
