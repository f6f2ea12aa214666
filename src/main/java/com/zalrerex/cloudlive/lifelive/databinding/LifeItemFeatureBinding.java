/*
 * Declares the abstract binding for the feature grid item: two public text views, the feature and
 * click handler a subclass binds, and static factories. Every inflate overload ends in
 * inflateInternal with the life_item_feature layout, and the bind overloads wrap a view already
 * inflated from that layout.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.bean.FeatureItem;

public abstract class LifeItemFeatureBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the views the subclass found; tvFavorNum shows the unread
   * count and tvFeature the title and icon.
   */
  @NonNull
  public final TextView tvFavorNum;

  @NonNull
  public final TextView tvFeature;

  @Bindable
  protected FeatureItem mFeature;

  @Bindable
  protected BaseDatabindingRecyclerViewAdapter.ItemClickHandler mClickHandler;

  /**
   * Subclasses pass the two views in this order: count view first, title view second.
   */
  protected LifeItemFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFavorNum, TextView tvFeature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFavorNum = tvFavorNum;
    this.tvFeature = tvFeature;
  }

  public abstract void setFeature(@Nullable FeatureItem Feature);

  @Nullable
  public FeatureItem getFeature() {
    return mFeature;
  }

  public abstract void setClickHandler(
      @Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler ClickHandler);

  @Nullable
  public BaseDatabindingRecyclerViewAdapter.ItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LifeItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LifeItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LifeItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LifeItemFeatureBinding>inflateInternal(inflater, R.layout.life_item_feature, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LifeItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the returned root view.
    return ViewDataBinding.<LifeItemFeatureBinding>inflateInternal(inflater, R.layout.life_item_feature, null, false, component);
  }

  public static LifeItemFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeItemFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from life_item_feature.
    return (LifeItemFeatureBinding)bind(component, view, R.layout.life_item_feature);
  }
}
