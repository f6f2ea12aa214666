/*
 * Declares the view fields of the custom service private chat layout, each set once by the
 * constructor. One field is a nested binding for the included input bar rather than a view. The
 * inflate and bind overloads all pass this layout id to the data binding library, and the shorter
 * ones supply the default component. Callers therefore get whatever implementation class the
 * library maps to that layout.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.zalrerex.cloudlive.lifelive.R;

public abstract class LifeFragmentCustomServiceChatPrivateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * A binding rather than a view: the input bar's child views are reached through it, and its root
   * is that binding's root.
   */
  @NonNull
  public final LifeLayoutChatPrivateInputBarBinding layoutInputBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLConstraintLayout titleBar;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount counts observed objects; the implementing class passes 1, which gives the
   * input bar its own slot.
   */
  protected LifeFragmentCustomServiceChatPrivateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack,
      LifeLayoutChatPrivateInputBarBinding layoutInputBar, RecyclerView recyclerView,
      BLConstraintLayout titleBar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutInputBar = layoutInputBar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvName = tvName;
  }

  @NonNull
  public static LifeFragmentCustomServiceChatPrivateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component is the global one from DataBindingUtil and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LifeFragmentCustomServiceChatPrivateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeFragmentCustomServiceChatPrivateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates and binds in one step. When attachToParent is true, the root is added to parent.
    return ViewDataBinding.<LifeFragmentCustomServiceChatPrivateBinding>inflateInternal(inflater, R.layout.life_fragment_custom_service_chat_private, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LifeFragmentCustomServiceChatPrivateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LifeFragmentCustomServiceChatPrivateBinding>inflateInternal(inflater, R.layout.life_fragment_custom_service_chat_private, null, false, component);
  }

  /**
   * Expects a view tree already inflated from this layout. A view from another layout maps to a
   * different binding class, which the cast rejects.
   */
  public static LifeFragmentCustomServiceChatPrivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeFragmentCustomServiceChatPrivateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LifeFragmentCustomServiceChatPrivateBinding)bind(component, view, R.layout.life_fragment_custom_service_chat_private);
  }
}
