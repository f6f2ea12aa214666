/*
 * Declares the data-binding type for the winners list layout; it holds the close image and the
 * list view and has no variables to set. Its static inflate and bind methods either supply
 * DataBindingUtil's default binding component or take one. All of them end in ViewDataBinding,
 * which creates the implementation that matches the inflated layout.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.comon_ui.R;

/**
 * Data-binding base for common_fragment_winning_list_lottery: the winners list and its close button.
 */
public abstract class CommonFragmentWinningListLotteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLotteryWinningListClose;

  @NonNull
  public final RecyclerView rvLotteryWinningList;

  /**
   * _localFieldCount is the number of observed fields an implementation tracks; the implementation
   * in this package passes zero.
   */
  protected CommonFragmentWinningListLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLotteryWinningListClose, RecyclerView rvLotteryWinningList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLotteryWinningListClose = ivLotteryWinningListClose;
    this.rvLotteryWinningList = rvLotteryWinningList;
  }

  /**
   * Convenience form: it delegates with the default component, which the deprecated overloads take
   * explicitly.
   */
  @NonNull
  public static CommonFragmentWinningListLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static CommonFragmentWinningListLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentWinningListLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFragmentWinningListLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonFragmentWinningListLotteryBinding>inflateInternal(inflater, R.layout.common_fragment_winning_list_lottery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonFragmentWinningListLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonFragmentWinningListLotteryBinding>inflateInternal(inflater, R.layout.common_fragment_winning_list_lottery, null, false, component);
  }

  /**
   * The layout id passed here, not the view, selects the binding type, so the view must come from
   * this layout.
   */
  @Deprecated
  public static CommonFragmentWinningListLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonFragmentWinningListLotteryBinding)bind(component, view, R.layout.common_fragment_winning_list_lottery);
  }
}
