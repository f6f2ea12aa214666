/*
 * Declares the data-binding type for the common_item_danmu layout, exposing its avatar image and
 * content text view with no bound variables. Every static inflate and bind overload ends in
 * ViewDataBinding, either with DataBindingUtil's default binding component or with one the caller
 * passes.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.comon_ui.R;

/**
 * Base binding for one danmaku item: an avatar next to the text. It has no variables; the
 * danmaku stuffer sets both views itself.
 */
public abstract class CommonItemDanmuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  /**
   * The implementation passes zero observed fields and the two views it found by id.
   */
  protected CommonItemDanmuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  /**
   * Uses the default component; root and attachToRoot mean what they mean for LayoutInflater.
   */
  @NonNull
  public static CommonItemDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommonItemDanmuBinding>inflateInternal(inflater, R.layout.common_item_danmu, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, which leaves placement to the caller.
   */
  @NonNull
  public static CommonItemDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommonItemDanmuBinding>inflateInternal(inflater, R.layout.common_item_danmu, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view of this layout, for example one that was inflated elsewhere.
   */
  public static CommonItemDanmuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here decides which binding is built for the view.
   */
  @Deprecated
  public static CommonItemDanmuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (CommonItemDanmuBinding)bind(bindingComponent, view, R.layout.common_item_danmu);
  }
}
