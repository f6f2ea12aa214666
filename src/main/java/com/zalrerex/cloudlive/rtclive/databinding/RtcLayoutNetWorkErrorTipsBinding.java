/*
 * Gives a typed data binding for the rtc_layout_net_work_error_tips layout, with one view field,
 * badNetStatusLl, and no variables. Each inflate overload ends in ViewDataBinding.inflateInternal,
 * and each bind overload ends in ViewDataBinding.bind, both given this layout's id. The result is
 * a concrete subclass, such as the two Impl classes below, cast to this type.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

/**
 * Base binding for the "network unavailable" tip bar that screens include and show while offline.
 * It has no variables; the class screens show and hide its root, badNetStatusLl.
 */
public abstract class RtcLayoutNetWorkErrorTipsBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the subclasses' binding array, which is the root view, so it is the same
   * object as getRoot().
   */
  @NonNull
  public final LinearLayout badNetStatusLl;

  /**
   * Both subclasses pass 0 for _localFieldCount because the layout has no observable fields to
   * watch.
   */
  protected RtcLayoutNetWorkErrorTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout badNetStatusLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badNetStatusLl = badNetStatusLl;
  }

  @NonNull
  public static RtcLayoutNetWorkErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RtcLayoutNetWorkErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RtcLayoutNetWorkErrorTipsBinding>inflateInternal(inflater, R.layout.rtc_layout_net_work_error_tips, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RtcLayoutNetWorkErrorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RtcLayoutNetWorkErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root's layout_ attributes give no LayoutParams until the
    // caller adds the view to a container.
    return ViewDataBinding.<RtcLayoutNetWorkErrorTipsBinding>inflateInternal(inflater, R.layout.rtc_layout_net_work_error_tips, null, false, bindingComponent);
  }

  public static RtcLayoutNetWorkErrorTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcLayoutNetWorkErrorTipsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view has to be the root of this layout, already inflated through data binding.
    return (RtcLayoutNetWorkErrorTipsBinding)bind(bindingComponent, view, R.layout.rtc_layout_net_work_error_tips);
  }
}
