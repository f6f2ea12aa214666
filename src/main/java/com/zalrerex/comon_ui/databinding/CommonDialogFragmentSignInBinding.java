/*
 * Exposes the views of the common_dialog_fragment_sign_in layout, where an included signing-in
 * layout sits inside a MultipleStatusLayout root. Static inflate and bind methods fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass this
 * layout's id to ViewDataBinding. The subclass locates the views and hands them to the
 * constructor.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.comon_ui.R;
import com.zalrerex.widget.MultipleStatusLayout;

public abstract class CommonDialogFragmentSignInBinding extends ViewDataBinding {
  /**
   * Nested binding for the included signing-in layout, not a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final CommonLayoutSigningInBinding layoutSigningIn;

  @NonNull
  public final MultipleStatusLayout multipleStatusLayout;

  /**
   * The subclass passes 1 as _localFieldCount, because the included binding is observed as one
   * field.
   */
  protected CommonDialogFragmentSignInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonLayoutSigningInBinding layoutSigningIn,
      MultipleStatusLayout multipleStatusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSigningIn = layoutSigningIn;
    this.multipleStatusLayout = multipleStatusLayout;
  }

  @NonNull
  public static CommonDialogFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and does not attach.
    return ViewDataBinding.<CommonDialogFragmentSignInBinding>inflateInternal(inflater, R.layout.common_dialog_fragment_sign_in, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CommonDialogFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommonDialogFragmentSignInBinding>inflateInternal(inflater, R.layout.common_dialog_fragment_sign_in, root, attachToRoot, bindingComponent);
  }

  public static CommonDialogFragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static CommonDialogFragmentSignInBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of this layout for the cast to hold.
    return (CommonDialogFragmentSignInBinding)bind(bindingComponent, view, R.layout.common_dialog_fragment_sign_in);
  }
}
