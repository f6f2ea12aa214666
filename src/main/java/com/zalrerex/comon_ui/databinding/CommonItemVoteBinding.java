/*
 * Abstract data binding for a vote list item. It holds four views and two bindable variables: a
 * LiveVoteData and a BaseDatabindingRecyclerViewAdapter.ItemClickHandler. Subclasses implement
 * setData and setClickHandler, while the getters just return the stored fields, which are null
 * until set. Every inflate overload ends in inflateInternal for common_item_vote, using
 * DataBindingUtil's default component when none is passed. bind wraps a view that already exists.
 * The concrete instance is created by the data binding library.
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
import com.zalrerex.comon_ui.adapter.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.comon_ui.bean.LiveVoteData;
import com.zalrerex.widget.round.RoundTextView;

public abstract class CommonItemVoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final RoundTextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by a subclass setData. The getter returns whatever was last stored, including
   * null.
   */
  @Bindable
  protected LiveVoteData mData;

  /**
   * Stored separately from mData, so the handler and the item can be set in either order.
   */
  @Bindable
  protected BaseDatabindingRecyclerViewAdapter.ItemClickHandler mClickHandler;

  protected CommonItemVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvLabel, RoundTextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvLabel = tvLabel;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass provides the storage and rebind scheduling; this class only declares the
   * contract.
   */
  public abstract void setData(@Nullable LiveVoteData data);

  @Nullable
  public LiveVoteData getData() {
    return mData;
  }

  /**
   * As with setData, the subclass must store the handler into mClickHandler for getClickHandler to
   * return it.
   */
  public abstract void setClickHandler(@Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler);

  @Nullable
  public BaseDatabindingRecyclerViewAdapter.ItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static CommonItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemVoteBinding>inflateInternal(inflater, R.layout.common_item_vote, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<CommonItemVoteBinding>inflateInternal(inflater, R.layout.common_item_vote, null, false, component);
  }

  public static CommonItemVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from common_item_vote.
    return (CommonItemVoteBinding)bind(component, view, R.layout.common_item_vote);
  }
}
