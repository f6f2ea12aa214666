/*
 * Abstract binding for the life_item_custom_service layout, exposing an avatar image and content,
 * name and time text views. It has three bindable inputs: a click handler of
 * BaseDatabindingRecyclerViewAdapter.ItemClickHandler, a PrivateChatConversationInfo as data, and
 * a ChatEntity as lastChatEntity. Each input has an abstract setter for subclasses and a getter
 * that returns the stored field. The static inflate and bind overloads pass this layout id to the
 * data binding library, using its default component when none is supplied.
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
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.PrivateChatConversationInfo;

public abstract class LifeItemCustomServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected BaseDatabindingRecyclerViewAdapter.ItemClickHandler mClickHandler;

  /**
   * The conversation item this row shows, stored by setData.
   */
  @Bindable
  protected PrivateChatConversationInfo mData;

  /**
   * Kept apart from mData so the row can show a ChatEntity alongside the conversation info.
   */
  @Bindable
  protected ChatEntity mLastChatEntity;

  /**
   * The four views are fixed here in the order avatar, content, name, time, which a subclass must
   * follow when passing them.
   */
  protected LifeItemCustomServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvator, TextView tvContent, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvator = ivAvator;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Each abstract setter is where a subclass stores its field and requests a rebind; the getters
   * only read the field.
   */
  public abstract void setClickHandler(@Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler);

  @Nullable
  public BaseDatabindingRecyclerViewAdapter.ItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setData(@Nullable PrivateChatConversationInfo data);

  @Nullable
  public PrivateChatConversationInfo getData() {
    return mData;
  }

  /**
   * The getter below returns null until a lastChatEntity has been set.
   */
  public abstract void setLastChatEntity(@Nullable ChatEntity lastChatEntity);

  @Nullable
  public ChatEntity getLastChatEntity() {
    return mLastChatEntity;
  }

  @NonNull
  public static LifeItemCustomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the default component, so it inflates with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LifeItemCustomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeItemCustomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates life_item_custom_service and returns its binding cast to this type.
    return ViewDataBinding.<LifeItemCustomServiceBinding>inflateInternal(inflater, R.layout.life_item_custom_service, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LifeItemCustomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and attachToRoot false.
    return ViewDataBinding.<LifeItemCustomServiceBinding>inflateInternal(inflater, R.layout.life_item_custom_service, null, false, component);
  }

  public static LifeItemCustomServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeItemCustomServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of life_item_custom_service for the binding returned by bind to be of
    // this type.
    return (LifeItemCustomServiceBinding)bind(component, view, R.layout.life_item_custom_service);
  }
}
