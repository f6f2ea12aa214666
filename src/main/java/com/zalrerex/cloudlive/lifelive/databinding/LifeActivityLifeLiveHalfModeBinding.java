/*
 * Gives typed access to the views of the half-mode live screen layout. inflate turns the layout
 * resource into a view tree, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each child by id, wraps each included sub-layout in its own binding object, and passes
 * everything to the private constructor. Every field is final and assigned once, so a binding
 * always refers to the exact tree it was bound from, and getRoot returns that tree's root
 * ConstraintLayout.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.view.DraggableAutoEdgeImageView;
import com.zalrerex.cloudlive.lifelive.view.FavorLayout;
import com.zalrerex.comon_ui.view.LuckyBagCompleteView;
import com.zalrerex.comon_ui.view.LuckyBagView;
import com.zalrerex.comon_ui.view.MoveFrameLayout;
import com.zalrerex.widget.MultipleStatusLayout;
import com.youth.banner.Banner;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class LifeActivityLifeLiveHalfModeBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view handed to bind; getRoot returns it, and it is the
   * view to pass to setContentView or to add to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is guaranteed non-null because bind throws before construction if any
   * lookup fails.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clContentArea;

  @NonNull
  public final ConstraintLayout clSmallContentOperation;

  @NonNull
  public final ConstraintLayout constraintLayoutMemberLuckyBag;

  /**
   * Holds a nested binding rather than a view; its own getRoot is the included view found under
   * content_area_bottom_bar, and its children are reached through it.
   */
  @NonNull
  public final LifeLayoutVideoBottomBarBinding contentAreaBottomBar;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final FavorLayout favorLayout;

  @NonNull
  public final FrameLayout flRecommendGoods;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A ConstraintLayout Group is a helper with no drawing of its own; changing its visibility
   * changes the visibility of every view it references together.
   */
  @NonNull
  public final Group groupSmallContentTopOperation;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final DraggableAutoEdgeImageView ivSmallContentDragger;

  @NonNull
  public final BLImageView ivSmallContentFullScreen;

  @NonNull
  public final ImageView ivSmallContentMinimize;

  @NonNull
  public final ImageView ivSmallContentSwitch;

  /**
   * Nested binding for the included audio layout, built from the view with id layout_audio.
   */
  @NonNull
  public final LifeLayoutAudioLiveBinding layoutAudio;

  @NonNull
  public final LifeLayoutBottomBarBinding layoutBottomBar;

  @NonNull
  public final LifeLayoutSideBarBinding layoutSideBar;

  /**
   * Despite the ll prefix this is a nested binding, not a LinearLayout; use its getRoot for the
   * view itself.
   */
  @NonNull
  public final LifeHalfModeMemberEnterTipsBinding llEnterTips;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LuckyBagView luckyBagView;

  @NonNull
  public final FrameLayout mainContentContainer;

  @NonNull
  public final MultipleStatusLayout multipleStatusLayout;

  /**
   * Nested binding wrapping the included view with id popupClickNotice.
   */
  @NonNull
  public final LifePopupClickNoticeLayoutBinding popupClickNotice;

  @NonNull
  public final FrameLayout smallContentContainer;

  @NonNull
  public final FrameLayout smallContentFullContainer;

  @NonNull
  public final MoveFrameLayout smallContentLayout;

  /**
   * Nested binding wrapping the included view with id tool_bar.
   */
  @NonNull
  public final LifeLayoutToolBarBinding toolBar;

  @NonNull
  public final LuckyBagCompleteView tvLuckyBagComplete;

  @NonNull
  public final BLTextView tvMember;

  /**
   * Reference to the stub as it sat in the tree at bind time; once the stub is inflated it removes
   * itself from its parent, so the inflated content must be taken from the view that inflate()
   * returns, not from this field.
   */
  @NonNull
  public final ViewStub viewStubLiveStop;

  @NonNull
  public final ViewStub viewStubLiveWait;

  /**
   * Private so that bind is the only way to build an instance, which is what makes the non-null
   * guarantee on every field hold.
   */
  private LifeActivityLifeLiveHalfModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout clContentArea,
      @NonNull ConstraintLayout clSmallContentOperation,
      @NonNull ConstraintLayout constraintLayoutMemberLuckyBag,
      @NonNull LifeLayoutVideoBottomBarBinding contentAreaBottomBar,
      @NonNull DanmakuView danmakuView, @NonNull FavorLayout favorLayout,
      @NonNull FrameLayout flRecommendGoods, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Group groupSmallContentTopOperation, @NonNull ImageView ivIntro,
      @NonNull DraggableAutoEdgeImageView ivSmallContentDragger,
      @NonNull BLImageView ivSmallContentFullScreen, @NonNull ImageView ivSmallContentMinimize,
      @NonNull ImageView ivSmallContentSwitch, @NonNull LifeLayoutAudioLiveBinding layoutAudio,
      @NonNull LifeLayoutBottomBarBinding layoutBottomBar,
      @NonNull LifeLayoutSideBarBinding layoutSideBar,
      @NonNull LifeHalfModeMemberEnterTipsBinding llEnterTips, @NonNull LinearLayout llNotice,
      @NonNull LuckyBagView luckyBagView, @NonNull FrameLayout mainContentContainer,
      @NonNull MultipleStatusLayout multipleStatusLayout,
      @NonNull LifePopupClickNoticeLayoutBinding popupClickNotice,
      @NonNull FrameLayout smallContentContainer, @NonNull FrameLayout smallContentFullContainer,
      @NonNull MoveFrameLayout smallContentLayout, @NonNull LifeLayoutToolBarBinding toolBar,
      @NonNull LuckyBagCompleteView tvLuckyBagComplete, @NonNull BLTextView tvMember,
      @NonNull ViewStub viewStubLiveStop, @NonNull ViewStub viewStubLiveWait) {
    this.rootView = rootView;
    this.banner = banner;
    this.clContentArea = clContentArea;
    this.clSmallContentOperation = clSmallContentOperation;
    this.constraintLayoutMemberLuckyBag = constraintLayoutMemberLuckyBag;
    this.contentAreaBottomBar = contentAreaBottomBar;
    this.danmakuView = danmakuView;
    this.favorLayout = favorLayout;
    this.flRecommendGoods = flRecommendGoods;
    this.fragmentContainer = fragmentContainer;
    this.groupSmallContentTopOperation = groupSmallContentTopOperation;
    this.ivIntro = ivIntro;
    this.ivSmallContentDragger = ivSmallContentDragger;
    this.ivSmallContentFullScreen = ivSmallContentFullScreen;
    this.ivSmallContentMinimize = ivSmallContentMinimize;
    this.ivSmallContentSwitch = ivSmallContentSwitch;
    this.layoutAudio = layoutAudio;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutSideBar = layoutSideBar;
    this.llEnterTips = llEnterTips;
    this.llNotice = llNotice;
    this.luckyBagView = luckyBagView;
    this.mainContentContainer = mainContentContainer;
    this.multipleStatusLayout = multipleStatusLayout;
    this.popupClickNotice = popupClickNotice;
    this.smallContentContainer = smallContentContainer;
    this.smallContentFullContainer = smallContentFullContainer;
    this.smallContentLayout = smallContentLayout;
    this.toolBar = toolBar;
    this.tvLuckyBagComplete = tvLuckyBagComplete;
    this.tvMember = tvMember;
    this.viewStubLiveStop = viewStubLiveStop;
    this.viewStubLiveWait = viewStubLiveWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same object as the root view passed to bind, so repeated calls never create
    // views.
    return rootView;
  }

  @NonNull
  public static LifeActivityLifeLiveHalfModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with a null parent the layout_* attributes on the
    // layout's root element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeActivityLifeLiveHalfModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent; attaching is done by hand just below when requested.
    View root = inflater.inflate(R.layout.life_activity_life_live_half_mode, parent, false);
    // When attachToParent is true a non-null parent is a precondition, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the inflated tree goes through the same lookups and failure
    // handling as a tree bound directly.
    return bind(root);
  }

  @NonNull
  public static LifeActivityLifeLiveHalfModeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with an exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return; id still holds the
    // id that failed, which the code after the block turns into the error message.
    missingId: {
      // For example, if the layout lacks a banner, id stays R.id.banner, the block is left at
      // once, and no later view is looked up.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_content_area;
      ConstraintLayout clContentArea = ViewBindings.findChildViewById(rootView, id);
      if (clContentArea == null) {
        break missingId;
      }

      id = R.id.cl_small_content_operation;
      ConstraintLayout clSmallContentOperation = ViewBindings.findChildViewById(rootView, id);
      if (clSmallContentOperation == null) {
        break missingId;
      }

      id = R.id.constraintLayout_member_lucky_bag;
      ConstraintLayout constraintLayoutMemberLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMemberLuckyBag == null) {
        break missingId;
      }

      id = R.id.content_area_bottom_bar;
      // Included layouts are found as plain View, because only the nested binding class knows
      // their inner structure.
      View contentAreaBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (contentAreaBottomBar == null) {
        break missingId;
      }
      // Wrapping happens as soon as the included view is found, before the remaining lookups, so
      // the nested binding is built even if a later lookup fails and the whole bind then throws.
      LifeLayoutVideoBottomBarBinding binding_contentAreaBottomBar = LifeLayoutVideoBottomBarBinding.bind(contentAreaBottomBar);

      id = R.id.danmaku_view;
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.favorLayout;
      FavorLayout favorLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorLayout == null) {
        break missingId;
      }

      id = R.id.flRecommendGoods;
      FrameLayout flRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (flRecommendGoods == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.group_small_content_top_operation;
      // The Group is found like any other child because it sits in the hierarchy as a view, even
      // though it only tracks other views' ids.
      Group groupSmallContentTopOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupSmallContentTopOperation == null) {
        break missingId;
      }

      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.iv_small_content_dragger;
      DraggableAutoEdgeImageView ivSmallContentDragger = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallContentDragger == null) {
        break missingId;
      }

      id = R.id.iv_small_content_full_screen;
      BLImageView ivSmallContentFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallContentFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_small_content_minimize;
      ImageView ivSmallContentMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallContentMinimize == null) {
        break missingId;
      }

      id = R.id.iv_small_content_switch;
      ImageView ivSmallContentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallContentSwitch == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      View layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }
      LifeLayoutAudioLiveBinding binding_layoutAudio = LifeLayoutAudioLiveBinding.bind(layoutAudio);

      id = R.id.layout_bottom_bar;
      View layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }
      LifeLayoutBottomBarBinding binding_layoutBottomBar = LifeLayoutBottomBarBinding.bind(layoutBottomBar);

      id = R.id.layoutSideBar;
      View layoutSideBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSideBar == null) {
        break missingId;
      }
      LifeLayoutSideBarBinding binding_layoutSideBar = LifeLayoutSideBarBinding.bind(layoutSideBar);

      id = R.id.ll_enter_tips;
      View llEnterTips = ViewBindings.findChildViewById(rootView, id);
      if (llEnterTips == null) {
        break missingId;
      }
      LifeHalfModeMemberEnterTipsBinding binding_llEnterTips = LifeHalfModeMemberEnterTipsBinding.bind(llEnterTips);

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.luckyBagView;
      LuckyBagView luckyBagView = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagView == null) {
        break missingId;
      }

      id = R.id.main_content_container;
      FrameLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.multiple_status_layout;
      MultipleStatusLayout multipleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusLayout == null) {
        break missingId;
      }

      id = R.id.popupClickNotice;
      View popupClickNotice = ViewBindings.findChildViewById(rootView, id);
      if (popupClickNotice == null) {
        break missingId;
      }
      LifePopupClickNoticeLayoutBinding binding_popupClickNotice = LifePopupClickNoticeLayoutBinding.bind(popupClickNotice);

      id = R.id.small_content_container;
      FrameLayout smallContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallContentContainer == null) {
        break missingId;
      }

      id = R.id.small_content_full_container;
      FrameLayout smallContentFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallContentFullContainer == null) {
        break missingId;
      }

      id = R.id.small_content_layout;
      MoveFrameLayout smallContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallContentLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      LifeLayoutToolBarBinding binding_toolBar = LifeLayoutToolBarBinding.bind(toolBar);

      id = R.id.tv_lucky_bag_complete;
      LuckyBagCompleteView tvLuckyBagComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBagComplete == null) {
        break missingId;
      }

      id = R.id.tv_member;
      BLTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.view_stub_live_stop;
      // Stubs are only found while still uninflated, so bind has to run on a fresh tree; after a
      // stub is inflated, looking it up by its own id fails.
      ViewStub viewStubLiveStop = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLiveStop == null) {
        break missingId;
      }

      id = R.id.view_stub_live_wait;
      ViewStub viewStubLiveWait = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLiveWait == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast assumes the root element of the layout is
      // a ConstraintLayout and throws ClassCastException for any other root view.
      return new LifeActivityLifeLiveHalfModeBinding((ConstraintLayout) rootView, banner,
          clContentArea, clSmallContentOperation, constraintLayoutMemberLuckyBag,
          binding_contentAreaBottomBar, danmakuView, favorLayout, flRecommendGoods, fragmentContainer,
          groupSmallContentTopOperation, ivIntro, ivSmallContentDragger, ivSmallContentFullScreen,
          ivSmallContentMinimize, ivSmallContentSwitch, binding_layoutAudio, binding_layoutBottomBar,
          binding_layoutSideBar, binding_llEnterTips, llNotice, luckyBagView, mainContentContainer,
          multipleStatusLayout, binding_popupClickNotice, smallContentContainer,
          smallContentFullContainer, smallContentLayout, binding_toolBar, tvLuckyBagComplete,
          tvMember, viewStubLiveStop, viewStubLiveWait);
    }
    // The id is turned into a readable name for the message. For example, a missing banner yields
    // "Missing required view with ID: com.zalrerex.cloudlive.lifelive:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the id, so a layout that drops
    // or renames a required id fails at bind time, not at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
