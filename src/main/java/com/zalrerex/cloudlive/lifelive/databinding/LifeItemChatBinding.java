/*
 * Binding type for a chat row. It exposes the row's picture, avatar, role mark and text views,
 * plus a bindable chat entity whose setter the concrete subclass implements. The inflate and bind
 * entry points use R.layout.life_item_chat with the default component only, and take no component
 * argument.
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

/**
 * Data-binding class for life_item_chat: a chat message over the live. The text is set by the
 * list's bind step; the avatar, the role mark and a picture follow chatInfo.
 */
public abstract class LifeItemChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvContent;

  /**
   * Holds the current chat entity, which is null until one is set.
   */
  @Bindable
  protected ChatEntity mChatInfo;

  protected LifeItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView ivAvator, ImageView ivMark, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivAvator = ivAvator;
    this.ivMark = ivMark;
    this.tvContent = tvContent;
  }

  /**
   * Implemented by the concrete binding, and accepts null.
   */
  public abstract void setChatInfo(@Nullable ChatEntity chatInfo);

  @Nullable
  public ChatEntity getChatInfo() {
    // Returns the stored field as it is, possibly null.
    return mChatInfo;
  }

  @NonNull
  public static LifeItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<LifeItemChatBinding>inflateInternal(inflater, R.layout.life_item_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LifeItemChatBinding bind(@NonNull View view) {
    // The cast relies on the base bind returning the binding registered for life_item_chat.
    return (LifeItemChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.life_item_chat);
  }
}
