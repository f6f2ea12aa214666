/*
 * Declares the typed view fields of the rtc_tool_bar layout on top of the data binding runtime.
 * Every static factory routes to ViewDataBinding.inflateInternal or bind with that layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so they
 * behave like the deprecated overloads given that default. The data binding runtime decides which
 * concrete subclass is built for the layout; the constructor only stores the views it is handed.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

public abstract class RtcToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivLineSelect;

  @NonNull
  public final ImageView ivNetState;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final ConstraintLayout rlToolbar;

  @NonNull
  public final ImageView timeIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  protected RtcToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ImageView ivLineSelect, ImageView ivNetState, ImageView ivSetting,
      ImageView refreshIv, ConstraintLayout rlToolbar, ImageView timeIv, TextView timeTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.ivLineSelect = ivLineSelect;
    this.ivNetState = ivNetState;
    this.ivSetting = ivSetting;
    this.refreshIv = refreshIv;
    this.rlToolbar = rlToolbar;
    this.timeIv = timeIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static RtcToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as RtcToolBarBinding without a check here, so this holds only if the
    // runtime maps rtc_tool_bar to a subclass of this type.
    return ViewDataBinding.<RtcToolBarBinding>inflateInternal(inflater, R.layout.rtc_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RtcToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RtcToolBarBinding>inflateInternal(inflater, R.layout.rtc_tool_bar, null, false, component);
  }

  public static RtcToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes rtc_tool_bar as the expected layout and casts whatever binding the runtime returns
    // for this view.
    return (RtcToolBarBinding)bind(component, view, R.layout.rtc_tool_bar);
  }
}
