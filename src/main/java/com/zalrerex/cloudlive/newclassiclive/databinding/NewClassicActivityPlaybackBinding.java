/*
 * Binds the main playback screen, which nests four other bindings: the ad overlay, the top and
 * bottom bars, and the landscape layout. bind looks up each included root by ID and calls that
 * layout's own bind on it. A view missing inside an include therefore surfaces as the inner
 * binding's NullPointerException before the outer lookups continue. Plain views, such as the PPT,
 * video, network and full-screen containers and the popup list button with its icons, are found
 * directly. The result gives one entry point to the whole tree.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.comon_ui.view.MoveFrameLayout;

/**
 * Fields for included layouts hold bindings rather than views; reach an include's root view
 * through its getRoot.
 */
public final class NewClassicActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the activity_playback_ad_layout include; that binding's bind casts the include root
   * to FrameLayout, so the include must have a FrameLayout at its top.
   */
  @NonNull
  public final NewClassicActivityPlaybackAdLayoutBinding activityPlaybackAdLayout;

  @NonNull
  public final NewClassicLayoutPlaybackBottomBarBinding bottomLayout;

  @NonNull
  public final LinearLayout btnPopupList;

  @NonNull
  public final FrameLayout desktopVideoContainer;

  @NonNull
  public final FrameLayout fullContainer;

  @NonNull
  public final FrameLayout interactionLayout;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final ImageView ivSwitchVideo;

  @NonNull
  public final ImageView ivVideoFull;

  @NonNull
  public final NewClassicActivityPlaybackLandBinding landLayout;

  @NonNull
  public final FrameLayout pptContainer;

  @NonNull
  public final ConstraintLayout pptLayout;

  @NonNull
  public final NewClassicLayoutPlaybackTopBarBinding topLayout;

  @NonNull
  public final TextView tvPopupTitle;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Typed as MoveFrameLayout, so the view with ID video_container_parent must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MoveFrameLayout videoContainerParent;

  @NonNull
  public final FrameLayout videoNetworkContainer;

  @NonNull
  public final ConstraintLayout videoOperation;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after every
   * lookup and nested bind succeeds.
   */
  private NewClassicActivityPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewClassicActivityPlaybackAdLayoutBinding activityPlaybackAdLayout,
      @NonNull NewClassicLayoutPlaybackBottomBarBinding bottomLayout,
      @NonNull LinearLayout btnPopupList, @NonNull FrameLayout desktopVideoContainer,
      @NonNull FrameLayout fullContainer, @NonNull FrameLayout interactionLayout,
      @NonNull ImageView ivPopup, @NonNull ImageView ivSwitchVideo, @NonNull ImageView ivVideoFull,
      @NonNull NewClassicActivityPlaybackLandBinding landLayout,
      @NonNull FrameLayout pptContainer, @NonNull ConstraintLayout pptLayout,
      @NonNull NewClassicLayoutPlaybackTopBarBinding topLayout, @NonNull TextView tvPopupTitle,
      @NonNull FrameLayout videoContainer, @NonNull MoveFrameLayout videoContainerParent,
      @NonNull FrameLayout videoNetworkContainer, @NonNull ConstraintLayout videoOperation) {
    this.rootView = rootView;
    this.activityPlaybackAdLayout = activityPlaybackAdLayout;
    this.bottomLayout = bottomLayout;
    this.btnPopupList = btnPopupList;
    this.desktopVideoContainer = desktopVideoContainer;
    this.fullContainer = fullContainer;
    this.interactionLayout = interactionLayout;
    this.ivPopup = ivPopup;
    this.ivSwitchVideo = ivSwitchVideo;
    this.ivVideoFull = ivVideoFull;
    this.landLayout = landLayout;
    this.pptContainer = pptContainer;
    this.pptLayout = pptLayout;
    this.topLayout = topLayout;
    this.tvPopupTitle = tvPopupTitle;
    this.videoContainer = videoContainer;
    this.videoContainerParent = videoContainerParent;
    this.videoNetworkContainer = videoNetworkContainer;
    this.videoOperation = videoOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern as the other bindings: parent is used only for layout params, and when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.new_classic_activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicActivityPlaybackBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it pointing at the absent view for the error
    // below.
    int id;
    missingId: {
      // Included layouts are fetched as plain View and then handed to their own binding's bind;
      // the ID is set first, so a null here names activity_playback_ad_layout.
      id = R.id.activity_playback_ad_layout;
      View activityPlaybackAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPlaybackAdLayout == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining outer lookups; if the ad layout
      // lacks tv_skip_ad, the thrown error names tv_skip_ad and bottom_layout is never searched.
      NewClassicActivityPlaybackAdLayoutBinding binding_activityPlaybackAdLayout = NewClassicActivityPlaybackAdLayoutBinding.bind(activityPlaybackAdLayout);

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Runs only after the ad layout has bound successfully; a failure inside the bottom bar ends
      // bind with that binding's own exception.
      NewClassicLayoutPlaybackBottomBarBinding binding_bottomLayout = NewClassicLayoutPlaybackBottomBarBinding.bind(bottomLayout);

      id = R.id.btnPopupList;
      LinearLayout btnPopupList = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupList == null) {
        break missingId;
      }

      id = R.id.desktop_video_container;
      FrameLayout desktopVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (desktopVideoContainer == null) {
        break missingId;
      }

      id = R.id.full_container;
      FrameLayout fullContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.interaction_layout;
      FrameLayout interactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (interactionLayout == null) {
        break missingId;
      }

      id = R.id.iv_popup;
      ImageView ivPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivPopup == null) {
        break missingId;
      }

      id = R.id.iv_switch_video;
      ImageView ivSwitchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_full;
      ImageView ivVideoFull = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFull == null) {
        break missingId;
      }

      id = R.id.land_layout;
      View landLayout = ViewBindings.findChildViewById(rootView, id);
      if (landLayout == null) {
        break missingId;
      }
      // Binding the landscape include here means its children are checked before ppt_container and
      // the later outer IDs.
      NewClassicActivityPlaybackLandBinding binding_landLayout = NewClassicActivityPlaybackLandBinding.bind(landLayout);

      id = R.id.ppt_container;
      FrameLayout pptContainer = ViewBindings.findChildViewById(rootView, id);
      if (pptContainer == null) {
        break missingId;
      }

      // The ID is ppt_Layout with a capital L; resource names are case-sensitive, so the layout
      // must spell it exactly this way.
      id = R.id.ppt_Layout;
      ConstraintLayout pptLayout = ViewBindings.findChildViewById(rootView, id);
      if (pptLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Last nested bind; once it returns, the remaining lookups are plain views.
      NewClassicLayoutPlaybackTopBarBinding binding_topLayout = NewClassicLayoutPlaybackTopBarBinding.bind(topLayout);

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_container_parent;
      MoveFrameLayout videoContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerParent == null) {
        break missingId;
      }

      id = R.id.video_network_container;
      FrameLayout videoNetworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoNetworkContainer == null) {
        break missingId;
      }

      id = R.id.video_operation;
      ConstraintLayout videoOperation = ViewBindings.findChildViewById(rootView, id);
      if (videoOperation == null) {
        break missingId;
      }

      // Reached only when all eighteen outer lookups and the four nested binds succeed; rootView
      // is cast to ConstraintLayout only here.
      return new NewClassicActivityPlaybackBinding((ConstraintLayout) rootView,
          binding_activityPlaybackAdLayout, binding_bottomLayout, btnPopupList,
          desktopVideoContainer, fullContainer, interactionLayout, ivPopup, ivSwitchVideo,
          ivVideoFull, binding_landLayout, pptContainer, pptLayout, binding_topLayout, tvPopupTitle,
          videoContainer, videoContainerParent, videoNetworkContainer, videoOperation);
    }
    // Only failures of this class's own lookups reach here; failures inside an include have
    // already thrown from the nested bind with that include's missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
