/*
 * Binding type for one recommended-goods row, with thumbnail, title and price views and two
 * bindable variables: the click handler and the goods bean. The concrete binding implements the
 * abstract setters and uses both values when binding and on taps. The getters return the stored
 * fields. Inflate and bind go through R.layout.life_item_recommend_goods with the default
 * component.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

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

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.sdk.config.LifeConfig;

/**
 * Data-binding class for life_item_recommend_goods: one recommended good (picture, name, price); a tap goes to the click handler with the good.
 */
public abstract class LifeItemRecommendGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives taps on the row; while it is null, the concrete binding ignores taps.
   */
  @Bindable
  protected BaseDatabindingRecyclerViewAdapter.ItemClickHandler mClickHandler;

  /**
   * Supplies the picture, name and price, and is the object handed to the click handler on a tap.
   */
  @Bindable
  protected LifeConfig.GoodsBean mGoods;

  /**
   * The views arrive in thumbnail, price, title order, which the concrete binding takes from slots
   * 1, 3 and 2.
   */
  protected LifeItemRecommendGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivThumbnail, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding, which stores the handler and marks it dirty.
   */
  public abstract void setClickHandler(@Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler);

  @Nullable
  public BaseDatabindingRecyclerViewAdapter.ItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Implemented by the concrete binding, which stores the bean and schedules the views to refresh.
   */
  public abstract void setGoods(@Nullable LifeConfig.GoodsBean goods);

  @Nullable
  public LifeConfig.GoodsBean getGoods() {
    return mGoods;
  }

  @NonNull
  public static LifeItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<LifeItemRecommendGoodsBinding>inflateInternal(inflater, R.layout.life_item_recommend_goods, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LifeItemRecommendGoodsBinding bind(@NonNull View view) {
    // The cast relies on the base bind returning the binding registered for this row layout.
    return (LifeItemRecommendGoodsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.life_item_recommend_goods);
  }
}
