/*
 * Holds typed references to the views the live-watch screen layout needs, so screen code reads
 * fields such as the video containers, lottery and sign buttons, input panel and lucky-bag views
 * without repeated lookups. The inflate overloads inflate the layout resource and pass its root to
 * bind. bind looks up each required child by id in a fixed order and wraps the three included
 * layouts in their own binding classes. It then either returns a fully populated instance or
 * throws, naming the first missing id. All fields are final and set once in the private
 * constructor, so an instance never changes after bind returns.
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
import com.zalrerex.cloudlive.newclassiclive.widget.input.InputPanel;
import com.zalrerex.comon_ui.view.LuckyBagCompleteView;
import com.zalrerex.comon_ui.view.LuckyBagView;
import com.zalrerex.comon_ui.view.MoveFrameLayout;

public final class NewClassicActivityLiveWatchBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout of the inflated layout; getRoot returns it, and bind casts the passed
   * root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included bottom bar layout rather than a raw view; its own fields give access
   * to the bar's children, and it is built by NewClassicLiveBottomBarBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final NewClassicLiveBottomBarBinding bottomBar;

  @NonNull
  public final LinearLayout btnLottery;

  @NonNull
  public final LinearLayout btnPopupList;

  @NonNull
  public final LinearLayout btnSign;

  @NonNull
  public final LinearLayout btnVoteList;

  @NonNull
  public final ConstraintLayout constraintLayoutMemberLuckyBag;

  @NonNull
  public final FrameLayout flInterAction;

  @NonNull
  public final FrameLayout fullContainer;

  /**
   * Custom input panel type; bind assigns the looked-up view straight to this type, so a view of
   * another class under input_bar fails with ClassCastException.
   */
  @NonNull
  public final InputPanel inputBar;

  @NonNull
  public final FrameLayout interactionLayout;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final ImageView ivSwitchVideo;

  @NonNull
  public final ImageView ivVideoFull;

  /**
   * Binding for the included layout found under land_layout, created by
   * NewClassicActivityLiveWatchLandBinding.bind.
   */
  @NonNull
  public final NewClassicActivityLiveWatchLandBinding landLayout;

  @NonNull
  public final LinearLayout llInteractive;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LuckyBagView luckyBagView;

  @NonNull
  public final FrameLayout networkContainer;

  @NonNull
  public final FrameLayout pptContainer;

  @NonNull
  public final FrameLayout pptLayout;

  /**
   * Binding for the included layout found under tool_bar, created by
   * NewClassicLiveWatchToolBarBinding.bind.
   */
  @NonNull
  public final NewClassicLiveWatchToolBarBinding toolBar;

  @NonNull
  public final LuckyBagCompleteView tvLuckyBagComplete;

  @NonNull
  public final TextView tvVoteTip;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final MoveFrameLayout videoContainerParent;

  @NonNull
  public final FrameLayout videoNetworkContainer;

  @NonNull
  public final ConstraintLayout videoOperation;

  @NonNull
  public final FrameLayout warmupVideoContainer;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the arguments are only stored, in the same order as the fields.
   */
  private NewClassicActivityLiveWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewClassicLiveBottomBarBinding bottomBar, @NonNull LinearLayout btnLottery,
      @NonNull LinearLayout btnPopupList, @NonNull LinearLayout btnSign,
      @NonNull LinearLayout btnVoteList,
      @NonNull ConstraintLayout constraintLayoutMemberLuckyBag,
      @NonNull FrameLayout flInterAction, @NonNull FrameLayout fullContainer,
      @NonNull InputPanel inputBar, @NonNull FrameLayout interactionLayout,
      @NonNull ImageView ivPopup, @NonNull ImageView ivSwitchVideo,
      @NonNull ImageView ivVideoFull, @NonNull NewClassicActivityLiveWatchLandBinding landLayout,
      @NonNull LinearLayout llInteractive, @NonNull LinearLayout llNetwork,
      @NonNull LinearLayout llNotice, @NonNull LuckyBagView luckyBagView,
      @NonNull FrameLayout networkContainer, @NonNull FrameLayout pptContainer,
      @NonNull FrameLayout pptLayout, @NonNull NewClassicLiveWatchToolBarBinding toolBar,
      @NonNull LuckyBagCompleteView tvLuckyBagComplete, @NonNull TextView tvVoteTip,
      @NonNull FrameLayout videoContainer, @NonNull MoveFrameLayout videoContainerParent,
      @NonNull FrameLayout videoNetworkContainer, @NonNull ConstraintLayout videoOperation,
      @NonNull FrameLayout warmupVideoContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnLottery = btnLottery;
    this.btnPopupList = btnPopupList;
    this.btnSign = btnSign;
    this.btnVoteList = btnVoteList;
    this.constraintLayoutMemberLuckyBag = constraintLayoutMemberLuckyBag;
    this.flInterAction = flInterAction;
    this.fullContainer = fullContainer;
    this.inputBar = inputBar;
    this.interactionLayout = interactionLayout;
    this.ivPopup = ivPopup;
    this.ivSwitchVideo = ivSwitchVideo;
    this.ivVideoFull = ivVideoFull;
    this.landLayout = landLayout;
    this.llInteractive = llInteractive;
    this.llNetwork = llNetwork;
    this.llNotice = llNotice;
    this.luckyBagView = luckyBagView;
    this.networkContainer = networkContainer;
    this.pptContainer = pptContainer;
    this.pptLayout = pptLayout;
    this.toolBar = toolBar;
    this.tvLuckyBagComplete = tvLuckyBagComplete;
    this.tvVoteTip = tvVoteTip;
    this.videoContainer = videoContainer;
    this.videoContainerParent = videoContainerParent;
    this.videoNetworkContainer = videoNetworkContainer;
    this.videoOperation = videoOperation;
    this.warmupVideoContainer = warmupVideoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicActivityLiveWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not applied until it
    // is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicActivityLiveWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout parameters be generated for that
    // parent, while the add is done separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.new_classic_activity_live_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicActivityLiveWatchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup first stores its resource id in id, so a break leaves id naming the view that
    // was not found; only the first missing view in this order is reported, even if later ones are
    // also missing.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Included layouts are found as plain views and then bound by their own class; that bind may
      // itself throw for a missing child inside the included layout, before any of the remaining
      // lookups here run.
      NewClassicLiveBottomBarBinding bindingBottomBar = NewClassicLiveBottomBarBinding.bind(bottomBar);

      id = R.id.btnLottery;
      LinearLayout btnLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnLottery == null) {
        break missingId;
      }

      id = R.id.btnPopupList;
      LinearLayout btnPopupList = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupList == null) {
        break missingId;
      }

      // For example, if btnSign is absent, id holds R.id.btnSign at the break, the lookups after
      // it never run, and the exception message names btnSign's resource.
      id = R.id.btnSign;
      LinearLayout btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btnVoteList;
      LinearLayout btnVoteList = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteList == null) {
        break missingId;
      }

      id = R.id.constraintLayout_member_lucky_bag;
      ConstraintLayout constraintLayoutMemberLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMemberLuckyBag == null) {
        break missingId;
      }

      id = R.id.fl_inter_action;
      FrameLayout flInterAction = ViewBindings.findChildViewById(rootView, id);
      if (flInterAction == null) {
        break missingId;
      }

      id = R.id.full_container;
      FrameLayout fullContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.input_bar;
      InputPanel inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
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
      // The landscape view is bound immediately after it is found, so a fault inside it stops bind
      // before ll_interactive is looked up.
      NewClassicActivityLiveWatchLandBinding bindingLandLayout = NewClassicActivityLiveWatchLandBinding.bind(landLayout);

      id = R.id.ll_interactive;
      LinearLayout llInteractive = ViewBindings.findChildViewById(rootView, id);
      if (llInteractive == null) {
        break missingId;
      }

      id = R.id.ll_network;
      LinearLayout llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.luckyBagView;
      // Like the input panel, LuckyBagView, LuckyBagCompleteView and MoveFrameLayout below are
      // custom classes, and a view of a different class under their ids throws ClassCastException
      // on assignment.
      LuckyBagView luckyBagView = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagView == null) {
        break missingId;
      }

      id = R.id.network_container;
      FrameLayout networkContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkContainer == null) {
        break missingId;
      }

      id = R.id.ppt_container;
      FrameLayout pptContainer = ViewBindings.findChildViewById(rootView, id);
      if (pptContainer == null) {
        break missingId;
      }

      id = R.id.ppt_layout;
      FrameLayout pptLayout = ViewBindings.findChildViewById(rootView, id);
      if (pptLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The tool bar view is bound the same way as the other included layouts.
      NewClassicLiveWatchToolBarBinding bindingToolBar = NewClassicLiveWatchToolBarBinding.bind(toolBar);

      id = R.id.tv_lucky_bag_complete;
      LuckyBagCompleteView tvLuckyBagComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBagComplete == null) {
        break missingId;
      }

      id = R.id.tv_vote_tip;
      TextView tvVoteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTip == null) {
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

      id = R.id.warmup_video_container;
      FrameLayout warmupVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (warmupVideoContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to ConstraintLayout, so a
      // layout whose top element is another type throws ClassCastException here.
      return new NewClassicActivityLiveWatchBinding((ConstraintLayout) rootView, bindingBottomBar,
          btnLottery, btnPopupList, btnSign, btnVoteList, constraintLayoutMemberLuckyBag,
          flInterAction, fullContainer, inputBar, interactionLayout, ivPopup, ivSwitchVideo,
          ivVideoFull, bindingLandLayout, llInteractive, llNetwork, llNotice, luckyBagView,
          networkContainer, pptContainer, pptLayout, bindingToolBar, tvLuckyBagComplete, tvVoteTip,
          videoContainer, videoContainerParent, videoNetworkContainer, videoOperation,
          warmupVideoContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows a
    // readable id; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
