/*
 * Declares the data-binding type for rtc_layout_action_turntable, giving typed access to a
 * RoundImageView cancel button and an ImageView dial. The shorter inflate and bind overloads fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the overloads that take a component,
 * which hand the layout id to ViewDataBinding. The base class builds the concrete subclass, so
 * this type only fixes the field set and the layout it belongs to.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.round.RoundImageView;

public abstract class RtcLayoutActionTurntableBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView cancel;

  @NonNull
  public final ImageView ivDialTurntable;

  protected RtcLayoutActionTurntableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView cancel, ImageView ivDialTurntable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.ivDialTurntable = ivDialTurntable;
  }

  @NonNull
  public static RtcLayoutActionTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is built detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcLayoutActionTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RtcLayoutActionTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, inflateInternal adds the root to parent, yet the value returned is
    // still this binding rather than the parent.
    return ViewDataBinding.<RtcLayoutActionTurntableBinding>inflateInternal(inflater, R.layout.rtc_layout_action_turntable, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RtcLayoutActionTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RtcLayoutActionTurntableBinding>inflateInternal(inflater, R.layout.rtc_layout_action_turntable, null, false, component);
  }

  public static RtcLayoutActionTurntableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcLayoutActionTurntableBinding bind(@NonNull View view, @Nullable Object component) {
    return (RtcLayoutActionTurntableBinding)bind(component, view, R.layout.rtc_layout_action_turntable);
  }
}
