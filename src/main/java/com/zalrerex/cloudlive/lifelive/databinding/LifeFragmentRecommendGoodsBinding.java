/*
 * Binding type for the recommended-goods panel layout, exposing its close icon and its goods list
 * as final fields that the subclass fills through the constructor. The inflate and bind overloads
 * all route to the base inflateInternal or bind with R.layout.life_fragment_recommend_goods. They
 * use the default component unless one is passed.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.R;

/**
 * Data-binding class for life_fragment_recommend_goods: the recommended goods.
 */
public abstract class LifeFragmentRecommendGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass the views found in the inflated tree, and the final fields are never
   * reassigned afterwards.
   */
  protected LifeFragmentRecommendGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LifeFragmentRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeFragmentRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach flag goes to the inflater, so with true the inflated panel is also added to root.
    return ViewDataBinding.<LifeFragmentRecommendGoodsBinding>inflateInternal(inflater, R.layout.life_fragment_recommend_goods, root, attachToRoot, component);
  }

  @NonNull
  public static LifeFragmentRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and never attaches, so the caller must add the root view itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LifeFragmentRecommendGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeFragmentRecommendGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id.
    return (LifeFragmentRecommendGoodsBinding)bind(component, view, R.layout.life_fragment_recommend_goods);
  }
}
