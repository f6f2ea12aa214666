/*
 * Abstract binding for the life_item_chat_private_left layout. It exposes the avatar image and
 * three text views, plus a bindable ChatEntity kept in mData. Subclasses implement setData, and
 * getData returns whatever was last stored. Every static inflate and bind overload ends in the
 * data binding library's inflateInternal or bind with this layout id, using the default component
 * when none is given.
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
import com.zalrerex.sdk.module.ChatEntity;

public abstract class LifeItemChatPrivateLeftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected ChatEntity mData;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The four views are
   * assigned once here and never reassigned.
   */
  protected LifeItemChatPrivateLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvator, TextView tvContent, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvator = ivAvator;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setData(@Nullable ChatEntity data);

  @Nullable
  public ChatEntity getData() {
    return mData;
  }

  @NonNull
  public static LifeItemChatPrivateLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LifeItemChatPrivateLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeItemChatPrivateLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library builds for it,
    // cast to this type.
    return ViewDataBinding.<LifeItemChatPrivateLeftBinding>inflateInternal(inflater, R.layout.life_item_chat_private_left, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LifeItemChatPrivateLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LifeItemChatPrivateLeftBinding>inflateInternal(inflater, R.layout.life_item_chat_private_left, null, false, component);
  }

  public static LifeItemChatPrivateLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeItemChatPrivateLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of life_item_chat_private_left; bind finds the binding
    // class from the layout id.
    return (LifeItemChatPrivateLeftBinding)bind(component, view, R.layout.life_item_chat_private_left);
  }
}
