/*
 * Binds the views of the playback screen layout, whose root is a FrameLayout, and exposes them as
 * final fields. inflate builds the layout and passes its root to bind. bind looks up each child in
 * field order and throws, naming the first id it cannot find. Three entries are nested bindings
 * rather than views: the ad overlay, the top menu and the playback bottom menu. Each is built by
 * passing the view found under its id to that binding's own bind. The top-menu binding type is the
 * same one the live screen binding uses.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;
import com.zalrerex.cloudlive.classiclive.playback.view.PlaybackMessageView;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class ClassicActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding over the included ad overlay. Its views, including its root as flAdParent, are reached
   * through this object.
   */
  @NonNull
  public final ClassicActivityPlaybackAdLayoutBinding activityPlaybackAdLayout;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final FrameLayout desktopVideoContainer;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ClassicLayoutMenuTopBinding menuTopLayout;

  @NonNull
  public final LinearLayout playContainer;

  /**
   * Binding over the included playback bottom-menu layout, built from the view found under
   * playback_menu_bottom_layout.
   */
  @NonNull
  public final ClassicLayoutPlaybackMenuBottomBinding playbackMenuBottomLayout;

  @NonNull
  public final FrameLayout pptContainer;

  @NonNull
  public final RelativeLayout pptLayout;

  @NonNull
  public final PlaybackMessageView tabContainer;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Private, so every instance comes from bind, after all eleven entries have resolved.
   */
  private ClassicActivityPlaybackBinding(@NonNull FrameLayout rootView,
      @NonNull ClassicActivityPlaybackAdLayoutBinding activityPlaybackAdLayout,
      @NonNull DanmakuView danmakuView, @NonNull FrameLayout desktopVideoContainer,
      @NonNull ImageView ivPlay, @NonNull ClassicLayoutMenuTopBinding menuTopLayout,
      @NonNull LinearLayout playContainer,
      @NonNull ClassicLayoutPlaybackMenuBottomBinding playbackMenuBottomLayout,
      @NonNull FrameLayout pptContainer, @NonNull RelativeLayout pptLayout,
      @NonNull PlaybackMessageView tabContainer, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.activityPlaybackAdLayout = activityPlaybackAdLayout;
    this.danmakuView = danmakuView;
    this.desktopVideoContainer = desktopVideoContainer;
    this.ivPlay = ivPlay;
    this.menuTopLayout = menuTopLayout;
    this.playContainer = playContainer;
    this.playbackMenuBottomLayout = playbackMenuBottomLayout;
    this.pptContainer = pptContainer;
    this.pptLayout = pptLayout;
    this.tabContainer = tabContainer;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without container LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the screen's own root. Attaching, if requested,
    // happens below.
    View root = inflater.inflate(R.layout.classic_activity_playback, parent, false);
    // A true attachToParent with a null parent throws from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicActivityPlaybackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checks run top to bottom. If activity_playback_ad_layout is present but its tv_count_down is
    // missing, the nested bind throws with that inner id, and danmaku_view and the later ids are
    // never checked.
    missingId: {
      id = R.id.activity_playback_ad_layout;
      View activityPlaybackAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPlaybackAdLayout == null) {
        break missingId;
      }
      // Binding the overlay here means its five required children are verified as part of binding
      // this screen, not later when first used.
      ClassicActivityPlaybackAdLayoutBinding binding_activityPlaybackAdLayout = ClassicActivityPlaybackAdLayoutBinding.bind(activityPlaybackAdLayout);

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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.menu_top_layout;
      // Fetched as a plain View and then wrapped by ClassicLayoutMenuTopBinding.bind, which
      // receives it as the included layout's root.
      View menuTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuTopLayout == null) {
        break missingId;
      }
      ClassicLayoutMenuTopBinding binding_menuTopLayout = ClassicLayoutMenuTopBinding.bind(menuTopLayout);

      id = R.id.play_container;
      LinearLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.playback_menu_bottom_layout;
      View playbackMenuBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackMenuBottomLayout == null) {
        break missingId;
      }
      ClassicLayoutPlaybackMenuBottomBinding binding_playbackMenuBottomLayout = ClassicLayoutPlaybackMenuBottomBinding.bind(playbackMenuBottomLayout);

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
      PlaybackMessageView tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when every lookup and nested bind has succeeded. The three nested bindings
      // are passed in place of their raw views.
      return new ClassicActivityPlaybackBinding((FrameLayout) rootView, binding_activityPlaybackAdLayout,
          danmakuView, desktopVideoContainer, ivPlay, binding_menuTopLayout, playContainer,
          binding_playbackMenuBottomLayout, pptContainer, pptLayout, tabContainer, videoContainer);
    }
    // Converts the failing int id to its resource name for the message. The failure surfaces as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
