/*
 * Abstract data-binding entry point for the rv_footer layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.rv_footer, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The data binding runtime picks the concrete subclass to
 * return from the layout id.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.R;

public abstract class RvFooterBinding extends ViewDataBinding {
  protected RvFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RvFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the view is created detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot are handed straight to the library, which decides whether
    // the view is attached to root.
    return ViewDataBinding.<RvFooterBinding>inflateInternal(inflater, R.layout.rv_footer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RvFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvFooterBinding>inflateInternal(inflater, R.layout.rv_footer, null, false, component);
  }

  public static RvFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind called here is the inherited ViewDataBinding method, not this class
    // calling itself. Its result is cast on the assumption that rv_footer maps to an
    // RvFooterBinding subclass.
    return (RvFooterBinding)bind(component, view, R.layout.rv_footer);
  }
}
