/*
 * Wraps the video network-failure layout, whose only bound view is its ConstraintLayout root.
 * inflate loads R.layout.common_layout_new_video_network_failed and passes the root to bind, which
 * checks it and wraps it with no child lookups.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.comon_ui.R;

/**
 * 主要用于视频网络加载失败显示
 *
 */
public final class CommonLayoutNewVideoNetworkFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CommonLayoutNewVideoNetworkFailedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutNewVideoNetworkFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutNewVideoNetworkFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_new_video_network_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutNewVideoNetworkFailedBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check gives a null argument an exception
    // naming rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new CommonLayoutNewVideoNetworkFailedBinding((ConstraintLayout) rootView);
  }
}
