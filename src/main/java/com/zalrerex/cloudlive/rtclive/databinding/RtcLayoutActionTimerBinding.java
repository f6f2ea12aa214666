/*
 * Declares the data-binding type for rtc_layout_action_timer, exposing a RoundImageView cancel
 * button and a TimerView. The static inflate and bind methods only choose a binding component and
 * the layout id; ViewDataBinding's inflateInternal and bind do the actual work and return an
 * instance of a concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally never supply one.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.TimerView;
import com.zalrerex.widget.round.RoundImageView;

public abstract class RtcLayoutActionTimerBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView cancel;

  @NonNull
  public final TimerView tvTimer;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * concrete timer binding passes 0.
   */
  protected RtcLayoutActionTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView cancel, TimerView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static RtcLayoutActionTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcLayoutActionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RtcLayoutActionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RtcLayoutActionTimerBinding>inflateInternal(inflater, R.layout.rtc_layout_action_timer, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RtcLayoutActionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RtcLayoutActionTimerBinding>inflateInternal(inflater, R.layout.rtc_layout_action_timer, null, false, component);
  }

  public static RtcLayoutActionTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcLayoutActionTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the result is
    // cast to this type.
    return (RtcLayoutActionTimerBinding)bind(component, view, R.layout.rtc_layout_action_timer);
  }
}
