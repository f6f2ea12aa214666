/*
 * Abstract data binding for a lottery winner list row, exposing the tvWinNum TextView and a
 * bindable LotteryResult.ResultItem. Every inflate overload ends in inflateInternal with the same
 * layout, using DataBindingUtil's default component when none is passed. bind does the same for a
 * view that already exists. The concrete binding object comes from the data binding library, and
 * CommonItemLotteryWiningListBindingImpl is the subclass that implements setResultItem. Callers
 * assign the item through setResultItem or setVariable. getResultItem only returns the stored
 * field, which is null until an item is set.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.comon_ui.R;
import com.zalrerex.sdk.module.LotteryResult;

public abstract class CommonItemLotteryWiningListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWinNum;

  @Bindable
  protected LotteryResult.ResultItem mResultItem;

  protected CommonItemLotteryWiningListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvWinNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWinNum = tvWinNum;
  }

  /**
   * Subclasses store the item, mark it dirty and schedule a rebind, so the view text follows the
   * item.
   */
  public abstract void setResultItem(@Nullable LotteryResult.ResultItem resultItem);

  @Nullable
  public LotteryResult.ResultItem getResultItem() {
    return mResultItem;
  }

  @NonNull
  public static CommonItemLotteryWiningListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemLotteryWiningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemLotteryWiningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root together with attachToRoot true is left to inflateInternal to handle.
    return ViewDataBinding.<CommonItemLotteryWiningListBinding>inflateInternal(inflater, R.layout.common_item_lottery_wining_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonItemLotteryWiningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonItemLotteryWiningListBinding>inflateInternal(inflater, R.layout.common_item_lottery_wining_list, null, false, component);
  }

  public static CommonItemLotteryWiningListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemLotteryWiningListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from common_item_lottery_wining_list.
    return (CommonItemLotteryWiningListBinding)bind(component, view, R.layout.common_item_lottery_wining_list);
  }
}
