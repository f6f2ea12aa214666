/*
 * Declares the abstract binding for the life_item_invitation row. It keeps four child views and
 * two bindable variables, an InvitationItem and an int position, and leaves their setters to the
 * subclass. The inflate overloads reach inflateInternal with that layout id, and the bind
 * overloads reach ViewDataBinding.bind. Both default the component to
 * DataBindingUtil.getDefaultComponent() when none is given.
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
import com.zalrerex.sdk.module.InvitationItem;

@SuppressWarnings("unchecked")
public abstract class LifeItemInvitationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvInviteCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  /**
   * Row data. When it is null, the subclass formats an invite count of 0 and passes null for the
   * name and the avatar.
   */
  @Bindable
  protected InvitationItem mInfo;

  /**
   * The position is a primitive int, so it reads 0 until setPostion is called and can never be
   * null.
   */
  @Bindable
  protected int mPostion;

  /**
   * The views arrive already cast from the subclass's bindings array.
   */
  protected LifeItemInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvator, TextView tvInviteCount, TextView tvName, TextView tvRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvator = ivAvator;
    this.tvInviteCount = tvInviteCount;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
  }

  public abstract void setInfo(@Nullable InvitationItem info);

  @Nullable
  public InvitationItem getInfo() {
    return mInfo;
  }

  public abstract void setPostion(int postion);

  public int getPostion() {
    return mPostion;
  }

  /**
   * Inflates a detached row, with no parent and not attached.
   */
  @NonNull
  public static LifeItemInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent given with attachToRoot false only supplies layout params to the root.
   */
  @NonNull
  public static LifeItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next overload, with
    // R.layout.life_item_invitation.
    return inflateInternal(inflater, R.layout.life_item_invitation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LifeItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.life_item_invitation, null, false, component);
  }

  /**
   * Wraps a view already inflated from life_item_invitation.
   */
  @NonNull
  public static LifeItemInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LifeItemInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view of that layout, because bind chooses the class by layout id.
    return (LifeItemInvitationBinding)bind(component, view, R.layout.life_item_invitation);
  }
}
