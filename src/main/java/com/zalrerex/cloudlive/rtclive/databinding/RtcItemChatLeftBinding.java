/*
 * Base binding for the rtc_item_chat_left layout. It holds seven view references and the bound
 * ChatEntity, and offers static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.rtc_item_chat_left, and every bind overload ends
 * in the ViewDataBinding bind lookup for the same layout. The returned object is whichever
 * concrete subclass the data binding library maps to that layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.widget.round.RoundTextView;

public abstract class RtcItemChatLeftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivPhotoEnlarge;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftMsg;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final RoundTextView tvRole;

  /**
   * getChatEntity returns this field; in the concrete class only setChatEntity writes it, so it is
   * null until that setter runs.
   */
  @Bindable
  protected ChatEntity mChatEntity;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observed fields the subclass tracks.
   * The views arrive already cast by the subclass.
   */
  protected RtcItemChatLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, ImageView ivPhotoEnlarge, ImageView leftImage, TextView leftMsg,
      ConstraintLayout rightLayout, TextView tvNickname, RoundTextView tvRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.ivPhotoEnlarge = ivPhotoEnlarge;
    this.leftImage = leftImage;
    this.leftMsg = leftMsg;
    this.rightLayout = rightLayout;
    this.tvNickname = tvNickname;
    this.tvRole = tvRole;
  }

  /**
   * The shown implementation stores the entity and schedules a rebind, so the views change on the
   * next binding pass, not during this call.
   */
  public abstract void setChatEntity(@Nullable ChatEntity chatEntity);

  @Nullable
  public ChatEntity getChatEntity() {
    return mChatEntity;
  }

  @NonNull
  public static RtcItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the three-argument overload
    // supplies one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RtcItemChatLeftBinding>inflateInternal(inflater, R.layout.rtc_item_chat_left, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RtcItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<RtcItemChatLeftBinding>inflateInternal(inflater, R.layout.rtc_item_chat_left, null, false, component);
  }

  public static RtcItemChatLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcItemChatLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id, so the view must be the root of an inflated
    // rtc_item_chat_left layout.
    return (RtcItemChatLeftBinding)bind(component, view, R.layout.rtc_item_chat_left);
  }
}
