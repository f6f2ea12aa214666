/*
 * Exposes the views of the common_dialog_fragment_popup_ad layout, together with the PopupItem
 * bound to it, and supplies static inflate and bind entry points. Each entry point without a
 * component argument fills in DataBindingUtil's default component and forwards to the deprecated
 * overload, which hands the layout id to ViewDataBinding. The concrete subclass assigns the view
 * fields and implements setData. mData holds the item last passed to setData, and getData returns
 * it.
 */
package com.zalrerex.comon_ui.databinding;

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

import com.zalrerex.comon_ui.R;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.widget.round.RoundTextView;

public abstract class CommonDialogFragmentPopupAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * Protected so that the subclass's setData can store the item before it schedules a rebind;
   * stays null until setData is first called.
   */
  @Bindable
  protected PopupItem mData;

  /**
   * Receives child views the subclass has already located; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected CommonDialogFragmentPopupAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivPopup, RoundTextView tvSave,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivPopup = ivPopup;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  /**
   * Implemented by the subclass, which stores the item, marks it dirty and requests a rebind of
   * the time label.
   */
  public abstract void setData(@Nullable PopupItem data);

  @Nullable
  public PopupItem getData() {
    return mData;
  }

  @NonNull
  public static CommonDialogFragmentPopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogFragmentPopupAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogFragmentPopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root has no parent.
    return ViewDataBinding.<CommonDialogFragmentPopupAdBinding>inflateInternal(inflater, R.layout.common_dialog_fragment_popup_ad, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CommonDialogFragmentPopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommonDialogFragmentPopupAdBinding>inflateInternal(inflater, R.layout.common_dialog_fragment_popup_ad, root, attachToRoot, bindingComponent);
  }

  public static CommonDialogFragmentPopupAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static CommonDialogFragmentPopupAdBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so view must be the root of this layout.
    return (CommonDialogFragmentPopupAdBinding)bind(bindingComponent, view, R.layout.common_dialog_fragment_popup_ad);
  }
}
