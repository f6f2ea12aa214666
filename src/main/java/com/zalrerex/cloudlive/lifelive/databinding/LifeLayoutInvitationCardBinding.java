/*
 * Binding type for the invitation card layout, exposing three images and five texts as final
 * fields that the subclass fills through the constructor. The inflate and bind overloads all route
 * to the base inflateInternal or bind with R.layout.life_layout_invitation_card. They use the
 * default component unless one is passed.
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

import com.zalrerex.cloudlive.lifelive.R;

/**
 * Data-binding class for life_layout_invitation_card: the card drawn into the invitation picture.
 */
public abstract class LifeLayoutInvitationCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhuboName;

  /**
   * Parameters follow field order: three ImageViews, then five TextViews. Since same-typed views
   * are interchangeable to the compiler, a subclass must pass them in exactly this order.
   */
  protected LifeLayoutInvitationCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvator, ImageView ivBg, ImageView ivQrcode, TextView tvDescription, TextView tvName, TextView tvTime, TextView tvTitle, TextView tvZhuboName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvator = ivAvator;
    this.ivBg = ivBg;
    this.ivQrcode = ivQrcode;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZhuboName = tvZhuboName;
  }

  @NonNull
  public static LifeLayoutInvitationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeLayoutInvitationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach flag goes to the inflater, so with true the card is also added to root.
    return ViewDataBinding.<LifeLayoutInvitationCardBinding>inflateInternal(inflater, R.layout.life_layout_invitation_card, root, attachToRoot, component);
  }

  @NonNull
  public static LifeLayoutInvitationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and never attaches, so the card is inflated detached with no layout params
    // from a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LifeLayoutInvitationCardBinding bind(@NonNull View view) {
    // Uses the process-wide default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeLayoutInvitationCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id.
    return (LifeLayoutInvitationCardBinding)bind(component, view, R.layout.life_layout_invitation_card);
  }
}
