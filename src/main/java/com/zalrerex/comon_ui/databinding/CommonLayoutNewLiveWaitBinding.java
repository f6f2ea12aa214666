/*
 * Binds the waiting-for-live layout, an image and two text views on a ConstraintLayout root, so
 * callers reach them as final fields. Creation goes from inflate to bind to the private
 * constructor. bind can also be given a view inflated elsewhere, as long as it holds all three ids
 * and has a ConstraintLayout at its root.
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
 * 主要用于直播等待
 *
 */
public final class CommonLayoutNewLiveWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWait;

  @NonNull
  public final TextView tvLiveWait;

  @NonNull
  public final TextView tvLiveWaitTime;

  private CommonLayoutNewLiveWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWait, @NonNull TextView tvLiveWait, @NonNull TextView tvLiveWaitTime) {
    this.rootView = rootView;
    this.ivWait = ivWait;
    this.tvLiveWait = tvLiveWait;
    this.tvLiveWaitTime = tvLiveWaitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutNewLiveWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutNewLiveWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_new_live_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a child is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CommonLayoutNewLiveWaitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The three lookups stop at the first null. Only a complete set reaches the return, and
    // falling out of the block means id names the view that was not found.
    missingId: {
      id = R.id.iv_wait;
      ImageView ivWait = ViewBindings.findChildViewById(rootView, id);
      if (ivWait == null) {
        break missingId;
      }

      id = R.id.tv_live_wait;
      TextView tvLiveWait = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveWait == null) {
        break missingId;
      }

      id = R.id.tv_live_wait_time;
      TextView tvLiveWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveWaitTime == null) {
        break missingId;
      }

      return new CommonLayoutNewLiveWaitBinding((ConstraintLayout) rootView, ivWait, tvLiveWait,
          tvLiveWaitTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends here as a NullPointerException whose message ends
    // with the resource name, for example one ending in id/tv_live_wait_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
