/*
 * Binds the bottom menu layout: under a RelativeLayout root sit three ImageViews, a LinearLayout
 * and a FullScreenInputBarView. inflate builds classic_layout_menu_bottom and passes its root to
 * bind. bind resolves the five children in a fixed order and returns a binding only if every one
 * is present. Otherwise it throws with the resource name of the first missing id, so a layout
 * lacking several views reports only the earliest in that order.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;
import com.zalrerex.cloudlive.classiclive.common.view.FullScreenInputBarView;

public final class ClassicLayoutMenuBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullScreenIv;

  @NonNull
  public final ImageView ivDanmuSwitch;

  /**
   * A container found by id among the root's descendants. It is a separate view from the
   * RelativeLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout llBottomMenu;

  /**
   * Typed as the module's own FullScreenInputBarView, so the view carrying ll_input_fullScreen
   * must be of that class for the lookup to assign here.
   */
  @NonNull
  public final FullScreenInputBarView llInputFullScreen;

  @NonNull
  public final ImageView networkChoiceIv;

  private ClassicLayoutMenuBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fullScreenIv, @NonNull ImageView ivDanmuSwitch,
      @NonNull LinearLayout llBottomMenu, @NonNull FullScreenInputBarView llInputFullScreen,
      @NonNull ImageView networkChoiceIv) {
    this.rootView = rootView;
    this.fullScreenIv = fullScreenIv;
    this.ivDanmuSwitch = ivDanmuSwitch;
    this.llBottomMenu = llBottomMenu;
    this.llInputFullScreen = llInputFullScreen;
    this.networkChoiceIv = networkChoiceIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but attach is false so the inflated root is returned
    // rather than the parent. Attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.classic_layout_menu_bottom, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutMenuBottomBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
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
      // The generic lookup takes its target type from this declaration. A view of another class
      // under this id fails at this assignment.
      FullScreenInputBarView llInputFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (llInputFullScreen == null) {
        break missingId;
      }

      id = R.id.network_choice_iv;
      ImageView networkChoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (networkChoiceIv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ClassicLayoutMenuBottomBinding((RelativeLayout) rootView, fullScreenIv,
          ivDanmuSwitch, llBottomMenu, llInputFullScreen, networkChoiceIv);
    }
    // Only a break reaches this line, so id holds the failed lookup. For example, if
    // ll_bottom_menu and network_choice_iv are both missing, the first two checks pass and the
    // message names ll_bottom_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
