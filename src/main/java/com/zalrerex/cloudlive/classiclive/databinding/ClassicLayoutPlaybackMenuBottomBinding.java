/*
 * Wraps the playback bottom menu layout, a LinearLayout root with image views, nested
 * LinearLayouts, a speed text view and a nested seek bar section. Inflate loads
 * R.layout.classic_layout_playback_menu_bottom and calls bind, which resolves each child ID in
 * turn. The seek bar section is found as a plain View and then bound by
 * ClassicLayoutPlaybackSeekBarBinding, so its field holds that nested binding rather than a view.
 * The root also serves as operationBtnContainer, so that field and getRoot() return the same
 * object.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicLayoutPlaybackMenuBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fullScreenIv;

  @NonNull
  public final ImageView ivDanmuSwitch;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llInputFullScreen;

  @NonNull
  public final ImageView networkChoiceIv;

  /**
   * Same object as rootView; bind casts the root instead of looking up an ID, so nothing is
   * checked for it.
   */
  @NonNull
  public final LinearLayout operationBtnContainer;

  @NonNull
  public final ClassicLayoutPlaybackSeekBarBinding seekBarLayout;

  @NonNull
  public final TextView tvSpeed;

  private ClassicLayoutPlaybackMenuBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fullScreenIv, @NonNull ImageView ivDanmuSwitch,
      @NonNull LinearLayout llBottomMenu, @NonNull LinearLayout llInputFullScreen,
      @NonNull ImageView networkChoiceIv, @NonNull LinearLayout operationBtnContainer,
      @NonNull ClassicLayoutPlaybackSeekBarBinding seekBarLayout, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.fullScreenIv = fullScreenIv;
    this.ivDanmuSwitch = ivDanmuSwitch;
    this.llBottomMenu = llBottomMenu;
    this.llInputFullScreen = llInputFullScreen;
    this.networkChoiceIv = networkChoiceIv;
    this.operationBtnContainer = operationBtnContainer;
    this.seekBarLayout = seekBarLayout;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutPlaybackMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutPlaybackMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classic_layout_playback_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutPlaybackMenuBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order shown; for example, if fullScreen_iv and iv_danmu_switch are found
    // but ll_bottom_menu is not, id holds R.id.ll_bottom_menu when the block is left and the
    // message names it.
    missingId: {
      id = R.id.fullScreen_iv;
      ImageView fullScreenIv = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenIv == null) {
        break missingId;
      }

      id = R.id.iv_danmu_switch;
      ImageView ivDanmuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmuSwitch == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_input_fullScreen;
      LinearLayout llInputFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (llInputFullScreen == null) {
        break missingId;
      }

      id = R.id.network_choice_iv;
      ImageView networkChoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (networkChoiceIv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else ClassCastException is thrown before any later
      // lookup runs.
      LinearLayout operationBtnContainer = (LinearLayout) rootView;

      id = R.id.seek_bar_layout;
      // Looked up as a plain View and handed to the nested binding; the null check here means a
      // missing section is reported under seek_bar_layout.
      View seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }
      // Runs before tv_speed is looked up, so any exception raised while binding the section
      // surfaces even when tv_speed is also missing.
      ClassicLayoutPlaybackSeekBarBinding binding_seekBarLayout = ClassicLayoutPlaybackSeekBarBinding.bind(seekBarLayout);

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new ClassicLayoutPlaybackMenuBottomBinding((LinearLayout) rootView, fullScreenIv,
          ivDanmuSwitch, llBottomMenu, llInputFullScreen, networkChoiceIv, operationBtnContainer,
          binding_seekBarLayout, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
