/*
 * Declares the binding for rtc_layout_data_empty, which exposes one TextView and a bindable String
 * named emptyData. getEmptyData returns the stored field, while setEmptyData is abstract and left
 * to a concrete subclass. The static factories fill in the default component when none is given
 * and delegate to ViewDataBinding's bind or inflateInternal with this layout id, casting the
 * result to this type.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

public abstract class RtcLayoutDataEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTips;

  @Bindable
  protected String mEmptyData;

  protected RtcLayoutDataEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
  }

  @Nullable
  public String getEmptyData() {
    return mEmptyData;
  }

  /**
   * Abstract because the concrete subclass stores the value and schedules the rebind that updates
   * the layout.
   */
  public abstract void setEmptyData(@Nullable String emptyData);

  public static RtcLayoutDataEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcLayoutDataEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast assumes that binding is
    // of this type.
    return (RtcLayoutDataEmptyBinding)bind(component, view, R.layout.rtc_layout_data_empty);
  }

  @NonNull
  public static RtcLayoutDataEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcLayoutDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RtcLayoutDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RtcLayoutDataEmptyBinding)inflateInternal(inflater, R.layout.rtc_layout_data_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RtcLayoutDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places getRoot() in a hierarchy.
    return (RtcLayoutDataEmptyBinding)inflateInternal(inflater, R.layout.rtc_layout_data_empty, null, false, component);
  }
}
