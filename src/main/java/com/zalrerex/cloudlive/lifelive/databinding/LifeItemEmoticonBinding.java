/*
 * Declares the abstract binding for the emoticon list item: it holds the emoticon and click
 * handler that a subclass binds, and offers static ways to obtain a binding. Every inflate
 * overload ends in inflateInternal with the life_item_emoticon layout, and the bind overloads wrap
 * a view already inflated from that layout.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.comon_ui.emoticon.Emoticon;

public abstract class LifeItemEmoticonBinding extends ViewDataBinding {
  @Bindable
  protected Emoticon mEmoticon;

  @Bindable
  protected BaseDatabindingRecyclerViewAdapter.ItemClickHandler mClickHandler;

  /**
   * This layout exposes no child views, so only the component, root and local field count are
   * passed up.
   */
  protected LifeItemEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEmoticon(@Nullable Emoticon Emoticon);

  @Nullable
  public Emoticon getEmoticon() {
    return mEmoticon;
  }

  public abstract void setClickHandler(
      @Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler ClickHandler);

  @Nullable
  public BaseDatabindingRecyclerViewAdapter.ItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LifeItemEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LifeItemEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LifeItemEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LifeItemEmoticonBinding>inflateInternal(inflater, R.layout.life_item_emoticon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LifeItemEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<LifeItemEmoticonBinding>inflateInternal(inflater, R.layout.life_item_emoticon, null, false, component);
  }

  public static LifeItemEmoticonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeItemEmoticonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from life_item_emoticon.
    return (LifeItemEmoticonBinding)bind(component, view, R.layout.life_item_emoticon);
  }
}
