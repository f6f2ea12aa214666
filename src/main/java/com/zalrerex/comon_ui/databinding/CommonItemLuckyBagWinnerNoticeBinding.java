/*
 * Abstract data binding for a lucky bag winner notice row, holding an icon ImageView and a content
 * TextView. It declares no bindable variables, so its views are filled only by code that uses the
 * public fields. All inflate overloads reach inflateInternal with
 * common_item_lucky_bag_winner_notice, using DataBindingUtil's default component when none is
 * given. bind wraps a view that already exists. The concrete instance comes from the data binding
 * library through CommonItemLuckyBagWinnerNoticeBindingImpl.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.comon_ui.R;

public abstract class CommonItemLuckyBagWinnerNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its observable-field tracking from
   * it.
   */
  protected CommonItemLuckyBagWinnerNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @NonNull
  public static CommonItemLuckyBagWinnerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemLuckyBagWinnerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemLuckyBagWinnerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload forwards attachToRoot and the component unchanged to the library.
    return ViewDataBinding.<CommonItemLuckyBagWinnerNoticeBinding>inflateInternal(inflater, R.layout.common_item_lucky_bag_winner_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonItemLuckyBagWinnerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonItemLuckyBagWinnerNoticeBinding>inflateInternal(inflater, R.layout.common_item_lucky_bag_winner_notice, null, false, component);
  }

  public static CommonItemLuckyBagWinnerNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemLuckyBagWinnerNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout.
    return (CommonItemLuckyBagWinnerNoticeBinding)bind(component, view, R.layout.common_item_lucky_bag_winner_notice);
  }
}
