/*
 * Base binding for the rtc_item_chat_right layout. It keeps four view references (iv1,
 * rightLayout, rightMsg, tvNickname) and two bindable values, a ChatEntity and a MemberRole, each
 * with an abstract setter and a plain getter. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in the ViewDataBinding bind lookup, both
 * keyed by R.layout.rtc_item_chat_right. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.zalrerex.sdk.consts.MemberRole;
import com.zalrerex.sdk.module.ChatEntity;

public abstract class RtcItemChatRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView rightMsg;

  @NonNull
  public final TextView tvNickname;

  /**
   * getChatEntity returns this reference as stored, not a copy, so changes made to the returned
   * entity are changes to the bound one.
   */
  @Bindable
  protected ChatEntity mChatEntity;

  /**
   * A second bindable value beside mChatEntity; getMemberRole returns it as stored, the same
   * reference.
   */
  @Bindable
  protected MemberRole mMemberRole;

  protected RtcItemChatRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, ConstraintLayout rightLayout, TextView rightMsg, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.rightLayout = rightLayout;
    this.rightMsg = rightMsg;
    this.tvNickname = tvNickname;
  }

  /**
   * Abstract, so how and when a new entity reaches the views is decided by the concrete subclass.
   */
  public abstract void setChatEntity(@Nullable ChatEntity chatEntity);

  @Nullable
  public ChatEntity getChatEntity() {
    return mChatEntity;
  }

  /**
   * Also abstract; the subclass decides how a role change reaches the views.
   */
  public abstract void setMemberRole(@Nullable MemberRole memberRole);

  @Nullable
  public MemberRole getMemberRole() {
    return mMemberRole;
  }

  @NonNull
  public static RtcItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RtcItemChatRightBinding>inflateInternal(inflater, R.layout.rtc_item_chat_right, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RtcItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null parent and attachToRoot false, no container layout params are
    // applied to the root.
    return ViewDataBinding.<RtcItemChatRightBinding>inflateInternal(inflater, R.layout.rtc_item_chat_right, null, false, component);
  }

  public static RtcItemChatRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcItemChatRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id, so the view must be the root of an inflated
    // rtc_item_chat_right layout.
    return (RtcItemChatRightBinding)bind(component, view, R.layout.rtc_item_chat_right);
  }
}
