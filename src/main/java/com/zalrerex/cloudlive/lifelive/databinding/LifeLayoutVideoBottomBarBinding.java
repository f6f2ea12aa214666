/*
 * Gives typed access to the video bottom bar: a BLConstraintLayout root holding the
 * barrage-switch, full-screen and refresh images. inflate builds the layout, adds it to a parent
 * only on request and passes it to bind. bind finds the three images in that order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it returns a binding that
 * keeps all four views in final fields.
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

public final class LifeLayoutVideoBottomBarBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivBarrageSwitch;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivRefresh;

  private LifeLayoutVideoBottomBarBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivBarrageSwitch, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivRefresh) {
    this.rootView = rootView;
    this.ivBarrageSwitch = ivBarrageSwitch;
    this.ivFullScreen = ivFullScreen;
    this.ivRefresh = ivRefresh;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the view is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static LifeLayoutVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeLayoutVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.life_layout_video_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeLayoutVideoBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if iv_full_screen is absent, id equals iv_full_screen at the break, iv_refresh
    // is never searched, and the message names iv_full_screen.
    missingId: {
      id = R.id.iv_barrage_switch;
      ImageView ivBarrageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivBarrageSwitch == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The root must be a BLConstraintLayout or the
      // cast throws.
      return new LifeLayoutVideoBottomBarBinding((BLConstraintLayout) rootView, ivBarrageSwitch,
          ivFullScreen, ivRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
