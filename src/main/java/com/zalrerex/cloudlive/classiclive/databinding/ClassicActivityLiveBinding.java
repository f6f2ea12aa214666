/*
 * Gives typed, final references to the views of the live-room screen layout, so callers use fields
 * instead of looking up each view by id. inflate builds the layout and hands its root to bind, and
 * bind can also be called on a root the caller already has. bind resolves each required child in
 * field order. It wraps the two included menu layouts in their own binding objects. It then either
 * returns a complete instance or throws, naming the first id it could not find, so a caller never
 * receives a binding with some views unset.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;
import com.zalrerex.cloudlive.classiclive.live.view.DragFloatActionText;
import com.zalrerex.cloudlive.classiclive.live.view.LiveMessageView;
import com.zalrerex.comon_ui.input.InputBarView;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class ClassicActivityLiveBinding implements ViewBinding {
  /**
   * Root of the layout, typed FrameLayout because bind casts whatever root it is given. A root of
   * another type fails that cast with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changeTip;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final FrameLayout desktopVideoContainer;

  @NonNull
  public final FrameLayout frameLayoutAction;

  @NonNull
  public final InputBarView inputEdtLayout;

  /**
   * Not a view but a binding over the included top-menu layout, built by passing the view found
   * under menu_top_layout to ClassicLayoutMenuTopBinding.bind.
   */
  @NonNull
  public final ClassicLayoutMenuTopBinding menuTopLayout;

  /**
   * Binding over the included bottom-menu layout, built from the view found under
   * operation_btn_container, so its buttons are reached through this object's own fields.
   */
  @NonNull
  public final ClassicLayoutMenuBottomBinding operationBtnContainer;

  @NonNull
  public final LinearLayout playContainer;

  @NonNull
  public final FrameLayout pptContainer;

  @NonNull
  public final RelativeLayout pptLayout;

  @NonNull
  public final LiveMessageView tabContainer;

  @NonNull
  public final DragFloatActionText tvMember;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FrameLayout warmupVideoContainer;

  /**
   * Private, so instances come only from bind, which calls this only once every lookup has
   * returned a non-null view.
   */
  private ClassicActivityLiveBinding(@NonNull FrameLayout rootView, @NonNull TextView changeTip,
      @NonNull DanmakuView danmakuView, @NonNull FrameLayout desktopVideoContainer,
      @NonNull FrameLayout frameLayoutAction, @NonNull InputBarView inputEdtLayout,
      @NonNull ClassicLayoutMenuTopBinding menuTopLayout,
      @NonNull ClassicLayoutMenuBottomBinding operationBtnContainer,
      @NonNull LinearLayout playContainer, @NonNull FrameLayout pptContainer,
      @NonNull RelativeLayout pptLayout, @NonNull LiveMessageView tabContainer,
      @NonNull DragFloatActionText tvMember, @NonNull FrameLayout videoContainer,
      @NonNull FrameLayout warmupVideoContainer) {
    this.rootView = rootView;
    this.changeTip = changeTip;
    this.danmakuView = danmakuView;
    this.desktopVideoContainer = desktopVideoContainer;
    this.frameLayoutAction = frameLayoutAction;
    this.inputEdtLayout = inputEdtLayout;
    this.menuTopLayout = menuTopLayout;
    this.operationBtnContainer = operationBtnContainer;
    this.playContainer = playContainer;
    this.pptContainer = pptContainer;
    this.pptLayout = pptLayout;
    this.tabContainer = tabContainer;
    this.tvMember = tvMember;
    this.videoContainer = videoContainer;
    this.warmupVideoContainer = warmupVideoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container. Use the
    // three-argument form when the root will be placed into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. A non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.classic_activity_live, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The root is attached before bind, and bind only searches below the root, so attaching does
    // not change what it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicActivityLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups stop at the first absence. If both danmaku_view and tv_member are missing, id ends
    // as R.id.danmaku_view, the loop breaks there, and the message names only that one.
    missingId: {
      id = R.id.change_tip;
      TextView changeTip = ViewBindings.findChildViewById(rootView, id);
      if (changeTip == null) {
        break missingId;
      }

      id = R.id.danmaku_view;
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.desktop_video_container;
      FrameLayout desktopVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (desktopVideoContainer == null) {
        break missingId;
      }

      id = R.id.frame_layout_action;
      FrameLayout frameLayoutAction = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAction == null) {
        break missingId;
      }

      id = R.id.inputEdt_layout;
      InputBarView inputEdtLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputEdtLayout == null) {
        break missingId;
      }

      id = R.id.menu_top_layout;
      // The included layout is fetched as a plain View of unknown type and then given to its own
      // binding's bind as that layout's root.
      View menuTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuTopLayout == null) {
        break missingId;
      }
      ClassicLayoutMenuTopBinding binding_menuTopLayout = ClassicLayoutMenuTopBinding.bind(menuTopLayout);

      id = R.id.operation_btn_container;
      View operationBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationBtnContainer == null) {
        break missingId;
      }
      ClassicLayoutMenuBottomBinding binding_operationBtnContainer = ClassicLayoutMenuBottomBinding.bind(operationBtnContainer);

      id = R.id.play_container;
      LinearLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.ppt_container;
      FrameLayout pptContainer = ViewBindings.findChildViewById(rootView, id);
      if (pptContainer == null) {
        break missingId;
      }

      id = R.id.ppt_Layout;
      RelativeLayout pptLayout = ViewBindings.findChildViewById(rootView, id);
      if (pptLayout == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LiveMessageView tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tv_member;
      DragFloatActionText tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.warmup_video_container;
      FrameLayout warmupVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (warmupVideoContainer == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView is cast again here because the
      // parameter is typed View.
      return new ClassicActivityLiveBinding((FrameLayout) rootView, changeTip, danmakuView,
          desktopVideoContainer, frameLayoutAction, inputEdtLayout, binding_menuTopLayout,
          binding_operationBtnContainer, playContainer, pptContainer, pptLayout, tabContainer,
          tvMember, videoContainer, warmupVideoContainer);
    }
    // getResourceName turns the int id into its readable resource name for the message, and the
    // failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
