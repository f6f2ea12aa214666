/*
 * Abstract data-binding base for the course-list layout, which has a toolbar row, a tab layout
 * over a ViewPager, and an included network-error tip layout. It exposes typed fields that a
 * generated subclass fills in through the protected constructor. The static inflate and bind
 * helpers all pass the layout id to ViewDataBinding, either with the default binding component or
 * with one supplied by the caller.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding;

public abstract class ActivityCouseListBinding extends ViewDataBinding {

  @NonNull
  public final CommonTabLayout commonTablayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * The included tip layout, held as its own binding object rather than as a plain view.
   */
  @NonNull
  public final RtcLayoutNetWorkErrorTipsBinding tipNetWorkError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields the
   * binding tracks; the Impl subclass passes 1, for the included binding.
   */
  protected ActivityCouseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout commonTablayout, ImageView ivAdd, RelativeLayout rlToolbar,
      RtcLayoutNetWorkErrorTipsBinding tipNetWorkError, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTablayout = commonTablayout;
    this.ivAdd = ivAdd;
    this.rlToolbar = rlToolbar;
    this.tipNetWorkError = tipNetWorkError;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, again with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCouseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_couse_list and returns the binding created for
    // that layout, typed by the explicit type argument.
    return ViewDataBinding.<ActivityCouseListBinding>inflateInternal(inflater, R.layout.activity_couse_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouseListBinding>inflateInternal(inflater, R.layout.activity_couse_list, null, false, component);
  }

  @Deprecated
  public static ActivityCouseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id; the cast fails if the view was
    // inflated from a different layout.
    return (ActivityCouseListBinding)bind(component, view, R.layout.activity_couse_list);
  }
}
