/*
 * Abstract binding for the life_item_chat_private_right layout. It has the same four views as the
 * left-side row, an avatar and content, name and time texts, plus a bindable ChatEntity in mData.
 * setData is left to the subclass, while getData just returns the stored field. The static inflate
 * and bind overloads resolve this layout id through the data binding library, falling back to its
 * default component.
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

public abstract class LifeItemChatPrivateRightBinding extends ViewDataBinding {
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
   * The subclass passes the observable-field count and the four views in this exact order. They
   * are assigned once and stay fixed.
   */
  protected LifeItemChatPrivateRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvator, TextView tvContent, TextView tvName,
      TextView tvTime) {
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
  public static LifeItemChatPrivateRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload with the default component, which inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LifeItemChatPrivateRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeItemChatPrivateRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates life_item_chat_private_right under root and returns its binding
    // cast to this type.
    return ViewDataBinding.<LifeItemChatPrivateRightBinding>inflateInternal(inflater, R.layout.life_item_chat_private_right, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LifeItemChatPrivateRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and attachToRoot false.
    return ViewDataBinding.<LifeItemChatPrivateRightBinding>inflateInternal(inflater, R.layout.life_item_chat_private_right, null, false, component);
  }

  public static LifeItemChatPrivateRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeItemChatPrivateRightBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of life_item_chat_private_right, or the cast to this type fails.
    return (LifeItemChatPrivateRightBinding)bind(component, view, R.layout.life_item_chat_private_right);
  }
}
