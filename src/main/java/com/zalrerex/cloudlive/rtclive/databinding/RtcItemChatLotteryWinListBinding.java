/*
 * Base binding for the rtc_item_chat_lottery_win_list layout. It exposes the LinearLayout ll and
 * the TextView tvWinListNickName and offers static inflate and bind entry points. It declares no
 * bindable variables, so the public fields are the only handle to the two views. Each inflate
 * overload ends in ViewDataBinding.inflateInternal, and each bind overload ends in the
 * ViewDataBinding bind lookup, both keyed by R.layout.rtc_item_chat_lottery_win_list. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

public abstract class RtcItemChatLotteryWinListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvWinListNickName;

  /**
   * Both fields are final, so they keep the views passed here for the binding's whole life.
   */
  protected RtcItemChatLotteryWinListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll, TextView tvWinListNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.tvWinListNickName = tvWinListNickName;
  }

  @NonNull
  public static RtcItemChatLotteryWinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcItemChatLotteryWinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcItemChatLotteryWinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets its layout params apply to the row root; attachToRoot decides whether
    // the root is also added to that parent.
    return ViewDataBinding.<RtcItemChatLotteryWinListBinding>inflateInternal(inflater, R.layout.rtc_item_chat_lottery_win_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RtcItemChatLotteryWinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RtcItemChatLotteryWinListBinding>inflateInternal(inflater, R.layout.rtc_item_chat_lottery_win_list, null, false, component);
  }

  public static RtcItemChatLotteryWinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcItemChatLotteryWinListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout id, so the view must be the root of that layout.
    return (RtcItemChatLotteryWinListBinding)bind(component, view, R.layout.rtc_item_chat_lottery_win_list);
  }
}
