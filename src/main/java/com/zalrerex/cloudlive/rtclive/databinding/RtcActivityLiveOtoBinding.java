/*
 * Binds the one-to-one live activity layout to typed fields so callers reach its views and
 * included sub-layouts without looking them up by id. Each inflate overload funnels into
 * inflateInternal with the rtc_activity_live_oto layout, and each bind overload into the base
 * class bind. Both paths fill every field through the protected constructor, which a concrete
 * subclass supplies. The overloads without a component argument pass DataBindingUtil's default
 * component.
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

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.MultipleStatusLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Abstract holder of the layout's views; a concrete subclass builds it and drives rebinding.
 */
public abstract class RtcActivityLiveOtoBinding extends ViewDataBinding {
  /**
   * The four fields typed as bindings (bottomBar, llBadNetStatus, otmRoll, toolBar) hold the
   * bindings of included layouts rather than plain views.
   */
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
  public final FrameLayout liveModeLayoutContainer;

  @NonNull
  public final RtcLayoutNetWorkErrorTipsBinding llBadNetStatus;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MultipleStatusLayout mlMultiStatus;

  @NonNull
  public final RtcLayoutOtmRollBinding otmRoll;

  @NonNull
  public final RtcToolBarBinding toolBar;

  /**
   * The local field count is handed straight to ViewDataBinding, which sizes its table of observed
   * fields from it; the other arguments are stored unchanged.
   */
  protected RtcActivityLiveOtoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RtcLayoutBottomBarBinding bottomBar, DanmakuView dkvDanmu, FrameLayout flFullScreen,
      FrameLayout flInterAction, FrameLayout flLottery, FrameLayout liveModeLayoutContainer,
      RtcLayoutNetWorkErrorTipsBinding llBadNetStatus, LinearLayout llContainer,
      MultipleStatusLayout mlMultiStatus, RtcLayoutOtmRollBinding otmRoll,
      RtcToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.dkvDanmu = dkvDanmu;
    this.flFullScreen = flFullScreen;
    this.flInterAction = flInterAction;
    this.flLottery = flLottery;
    this.liveModeLayoutContainer = liveModeLayoutContainer;
    this.llBadNetStatus = llBadNetStatus;
    this.llContainer = llContainer;
    this.mlMultiStatus = mlMultiStatus;
    this.otmRoll = otmRoll;
    this.toolBar = toolBar;
  }

  @NonNull
  public static RtcActivityLiveOtoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds the returned root to a view
    // tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcActivityLiveOtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be a real parent for the inflated view to be added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcActivityLiveOtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All other inflate overloads end here, with the layout id fixed to rtc_activity_live_oto.
    return ViewDataBinding.<RtcActivityLiveOtoBinding>inflateInternal(inflater, R.layout.rtc_activity_live_oto, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RtcActivityLiveOtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RtcActivityLiveOtoBinding>inflateInternal(inflater, R.layout.rtc_activity_live_oto, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout; the default component stands in for the explicit
   * one.
   */
  public static RtcActivityLiveOtoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcActivityLiveOtoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from this same layout.
    return (RtcActivityLiveOtoBinding)bind(component, view, R.layout.rtc_activity_live_oto);
  }
}
