/*
 * Declares the binding for the invitation dialog layout and exposes its card image, template list
 * and toolbar as final fields that the constructor sets once. Every inflate overload ends in
 * inflateInternal with this layout's resource id, and the default binding component is filled in
 * when none is given. The bind overloads attach to a view that has already been inflated, using
 * the same id. A concrete subclass supplies the view lookups, and DataBinderMapperImpl constructs
 * it when the root tag matches.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.R;

/**
 * Data-binding class for life_dialog_fragment_invitation: the invitation card picture and its template choices.
 */
public abstract class LifeDialogFragmentInvitationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInvitationCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  protected LifeDialogFragmentInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivInvitationCard, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInvitationCard = ivInvitationCard;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LifeDialogFragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeDialogFragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LifeDialogFragmentInvitationBinding>inflateInternal(inflater, R.layout.life_dialog_fragment_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static LifeDialogFragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the views unattached, so the caller must add
    // the root to a container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LifeDialogFragmentInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeDialogFragmentInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The call dispatches on the layout id, so the view must be the root of this layout. A root
    // with a different tag makes the module mapper throw instead of returning a binding.
    return (LifeDialogFragmentInvitationBinding)bind(component, view, R.layout.life_dialog_fragment_invitation);
  }
}
