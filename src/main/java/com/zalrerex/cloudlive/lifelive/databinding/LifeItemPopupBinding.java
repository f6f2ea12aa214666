/*
 * Defines the binding contract for the popup list item. It exposes the layout's four child views
 * as final fields and holds two bindable variables, a click handler and a PopupItem. A concrete
 * subclass implements the abstract setters to schedule view updates. The static factories either
 * inflate R.layout.life_item_popup or attach to an already inflated view. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads that take one.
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
import com.zalrerex.sdk.module.PopupItem;

public abstract class LifeItemPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setClickHandler, which also flags a rebind.
   * getClickHandler returns it as is, possibly null.
   */
  @Bindable
  protected BaseDatabindingRecyclerViewAdapter.ItemClickHandler mClickHandler;

  /**
   * Item shown in the row. Null is allowed, and the subclass then binds null title and image
   * values.
   */
  @Bindable
  protected PopupItem mData;

  protected LifeItemPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOpen, ImageView ivThumb, View line, TextView tvTitle) {
    // The views arrive already located by the subclass, in the order its bindings array fixes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.ivThumb = ivThumb;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind; assigning the field
   * alone would not refresh anything.
   */
  public abstract void setClickHandler(@Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler);

  @Nullable
  public BaseDatabindingRecyclerViewAdapter.ItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setData(@Nullable PopupItem data);

  @Nullable
  public PopupItem getData() {
    return mData;
  }

  @NonNull
  public static LifeItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component spares callers from supplying one. With attachToRoot true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LifeItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LifeItemPopupBinding>inflateInternal(inflater, R.layout.life_item_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LifeItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<LifeItemPopupBinding>inflateInternal(inflater, R.layout.life_item_popup, null, false, component);
  }

  public static LifeItemPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeItemPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the binding it returns.
    return (LifeItemPopupBinding)bind(component, view, R.layout.life_item_popup);
  }
}
