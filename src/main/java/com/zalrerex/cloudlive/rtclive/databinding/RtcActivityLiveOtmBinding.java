/*
 * Holds the view and include-binding references of the rtc_activity_live_otm layout as public
 * final fields, which a subclass fills through the protected constructor. The static inflate
 * overloads create the view tree from that layout. The bind overloads attach to a tree that
 * already exists. The shorter overloads pass DataBindingUtil's default component on to the longer
 * ones. Include fields such as toolBar and otmRoll are nested binding objects, and the rest are
 * plain views.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.MultipleStatusLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class RtcActivityLiveOtmBinding extends ViewDataBinding {
  @NonNull
  public final RtcLayoutBottomBarBinding bottomBar;

  @NonNull
  public final DanmakuView dkvDanmu;

  @NonNull
  public final FrameLayout flFullScreen;

  @NonNull
  public final FrameLayout flInterAction;

  @NonNull
  public final FrameLayout flLottery;

  @NonNull
  public final FrameLayout flRmtpVideo;

  @NonNull
  public final FrameLayout flRmtpVideoParent;

  @NonNull
  public final RtcLayoutSwithModeTipsBinding includeFlSwitchMode;

  @NonNull
  public final FrameLayout liveModeLayoutContainer;

  @NonNull
  public final RtcLayoutNetWorkErrorTipsBinding llBadNetStatus;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final MultipleStatusLayout mlMultiStatus;

  @NonNull
  public final RtcLayoutOtmRollBinding otmRoll;

  @NonNull
  public final RtcLayoutLiveOtmRightOpratorBinding rightOpratorRl;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final RtcToolBarBinding toolBar;

  @NonNull
  public final RtcLayoutWhiteboardOpratorParentBinding whiboardOprator;

  /**
   * Parameters come in alphabetical order of the field names. Many share the FrameLayout or
   * LinearLayout type, so the compiler cannot catch two of them passed in swapped order.
   */
  protected RtcActivityLiveOtmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RtcLayoutBottomBarBinding bottomBar, DanmakuView dkvDanmu, FrameLayout flFullScreen,
      FrameLayout flInterAction, FrameLayout flLottery, FrameLayout flRmtpVideo,
      FrameLayout flRmtpVideoParent, RtcLayoutSwithModeTipsBinding includeFlSwitchMode,
      FrameLayout liveModeLayoutContainer, RtcLayoutNetWorkErrorTipsBinding llBadNetStatus,
      LinearLayout llContainer, LinearLayout llParent, MultipleStatusLayout mlMultiStatus,
      RtcLayoutOtmRollBinding otmRoll, RtcLayoutLiveOtmRightOpratorBinding rightOpratorRl,
      RecyclerView rvVideo, RtcToolBarBinding toolBar,
      RtcLayoutWhiteboardOpratorParentBinding whiboardOprator) {
    // _localFieldCount tells the base class how many include or observable fields this binding may
    // register for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.dkvDanmu = dkvDanmu;
    this.flFullScreen = flFullScreen;
    this.flInterAction = flInterAction;
    this.flLottery = flLottery;
    this.flRmtpVideo = flRmtpVideo;
    this.flRmtpVideoParent = flRmtpVideoParent;
    this.includeFlSwitchMode = includeFlSwitchMode;
    this.liveModeLayoutContainer = liveModeLayoutContainer;
    this.llBadNetStatus = llBadNetStatus;
    this.llContainer = llContainer;
    this.llParent = llParent;
    this.mlMultiStatus = mlMultiStatus;
    this.otmRoll = otmRoll;
    this.rightOpratorRl = rightOpratorRl;
    this.rvVideo = rvVideo;
    this.toolBar = toolBar;
    this.whiboardOprator = whiboardOprator;
  }

  @NonNull
  public static RtcActivityLiveOtmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcActivityLiveOtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcActivityLiveOtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates rtc_activity_live_otm and returns the binding created for it, cast
    // to this type.
    return ViewDataBinding.<RtcActivityLiveOtmBinding>inflateInternal(inflater, R.layout.rtc_activity_live_otm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RtcActivityLiveOtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RtcActivityLiveOtmBinding>inflateInternal(inflater, R.layout.rtc_activity_live_otm, null, false, component);
  }

  public static RtcActivityLiveOtmBinding bind(@NonNull View view) {
    // Uses the default component, like the short inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcActivityLiveOtmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against the rtc_activity_live_otm layout id. The cast holds only if view was
    // inflated from that layout.
    return (RtcActivityLiveOtmBinding)bind(component, view, R.layout.rtc_activity_live_otm);
  }
}
