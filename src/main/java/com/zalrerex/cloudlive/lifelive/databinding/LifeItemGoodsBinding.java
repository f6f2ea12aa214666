/*
 * Declares the abstract binding for the life_item_goods row. It holds typed references to eight
 * child views and two bindable variables, a goods entry and a click handler, whose setters a
 * subclass implements. Each static inflate overload ends in inflateInternal with that layout id,
 * and each bind overload ends in ViewDataBinding.bind. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so the binding class comes from the default mapping
 * for that layout.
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

@SuppressWarnings("unchecked")
public abstract class LifeItemGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLink;

  @NonNull
  public final ImageView ivQRcode;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQrcodeTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Goods entry shown by this row. It is read back through getGoods and written by the subclass's
   * setGoods, which also schedules a rebind.
   */
  @Bindable
  protected LifeConfig.GoodsBean mGoods;

  /**
   * Receives taps and long presses on this row. It may stay null, and then the subclass callbacks
   * do nothing.
   */
  @Bindable
  protected BaseDatabindingRecyclerViewAdapter.ItemClickHandler mClickHandler;

  /**
   * The subclass passes the views already cast from its mapped bindings array, so nothing is
   * looked up by id here. _localFieldCount is the number of observable fields the subclass
   * watches.
   */
  protected LifeItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLink, ImageView ivQRcode, ImageView ivThumbnail, TextView tvLabel,
      TextView tvOriginalPrice, TextView tvPrice, TextView tvQrcodeTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLink = btnLink;
    this.ivQRcode = ivQRcode;
    this.ivThumbnail = ivThumbnail;
    this.tvLabel = tvLabel;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvQrcodeTips = tvQrcodeTips;
    this.tvTitle = tvTitle;
  }

  public abstract void setGoods(@Nullable LifeConfig.GoodsBean goods);

  @Nullable
  public LifeConfig.GoodsBean getGoods() {
    return mGoods;
  }

  public abstract void setClickHandler(@Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler);

  @Nullable
  public BaseDatabindingRecyclerViewAdapter.ItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Inflates a detached row with a null parent and attachToRoot false, using the default binding
   * component.
   */
  @NonNull
  public static LifeItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If a parent is given with attachToRoot false, the root's layout params are resolved against
   * that parent without adding the row to it.
   */
  @NonNull
  public static LifeItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next overload, always with
   * R.layout.life_item_goods.
   */
  @NonNull
  @Deprecated
  public static LifeItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.life_item_goods, root, attachToRoot, component);
  }

  /**
   * Same as above with no parent, so the row is never attached.
   */
  @NonNull
  @Deprecated
  public static LifeItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.life_item_goods, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from life_item_goods, using the default component.
   */
  @NonNull
  public static LifeItemGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LifeItemGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from life_item_goods, because bind picks the binding
    // class by that layout id.
    return (LifeItemGoodsBinding)bind(component, view, R.layout.life_item_goods);
  }
}
