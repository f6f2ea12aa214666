/*
 * Declares the binding for life_layout_live_stop, holding its clock image and label. It has no
 * variables. Every inflate overload ends in inflateInternal, and every bind overload ends in the
 * base bind, both for this one layout.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;

/**
 * Data-binding class for life_layout_live_stop: shown once the live has ended.
 */
public abstract class LifeLayoutLiveStopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final TextView tvLabel;

  protected LifeLayoutLiveStopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClock, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClock = ivClock;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static LifeLayoutLiveStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, as does each overload that takes no
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeLayoutLiveStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. The other overloads pass the default component here.
    return ViewDataBinding.<LifeLayoutLiveStopBinding>inflateInternal(inflater, R.layout.life_layout_live_stop, root, attachToRoot, component);
  }

  @NonNull
  public static LifeLayoutLiveStopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the root view itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LifeLayoutLiveStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeLayoutLiveStopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of this layout.
    return (LifeLayoutLiveStopBinding)bind(component, view, R.layout.life_layout_live_stop);
  }
}
