/*
 * Declares the data-binding type for the winning lottery layout. It holds its close image, the
 * text view that leads to the winners, and a lottery result for the implementation to display. The
 * static factories either supply DataBindingUtil's default component or accept one. Each ends in
 * ViewDataBinding, which builds the implementation that fits the inflated layout. setLottery
 * writes the result and getLottery returns the last one written.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.comon_ui.R;
import com.zalrerex.sdk.module.LotteryResult;

/**
 * Data-binding base for common_fragment_winning_lottery: the winning page, its close button and the
 * link to the winners; the lottery variable gives the prize line.
 */
public abstract class CommonFragmentWinningLotteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLotteryWinningClose;

  @NonNull
  public final TextView tvLotteryViewWinning;

  @Bindable
  protected LotteryResult mLottery;

  protected CommonFragmentWinningLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLotteryWinningClose, TextView tvLotteryViewWinning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLotteryWinningClose = ivLotteryWinningClose;
    this.tvLotteryViewWinning = tvLotteryViewWinning;
  }

  /**
   * Does not update the views at once: implementations mark the value dirty and schedule a rebind.
   */
  public abstract void setLottery(@Nullable LotteryResult lottery);

  @Nullable
  public LotteryResult getLottery() {
    return mLottery;
  }

  /**
   * Non-deprecated entry point; it only fills in the default binding component.
   */
  @NonNull
  public static CommonFragmentWinningLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentWinningLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentWinningLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds from the layout resource id, so the landscape variant of the layout can produce its own
   * implementation class.
   */
  @NonNull
  @Deprecated
  public static CommonFragmentWinningLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonFragmentWinningLotteryBinding>inflateInternal(inflater, R.layout.common_fragment_winning_lottery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonFragmentWinningLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonFragmentWinningLotteryBinding>inflateInternal(inflater, R.layout.common_fragment_winning_lottery, null, false, component);
  }

  /**
   * Expects a view inflated from common_fragment_winning_lottery; the result is cast to this type.
   */
  @Deprecated
  public static CommonFragmentWinningLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonFragmentWinningLotteryBinding)bind(component, view, R.layout.common_fragment_winning_lottery);
  }
}
