/*
 * Gives the courseware page layout a binding type with inflate and bind entry points, and exposes
 * no view fields. Every overload ends in the base inflateInternal or bind with
 * R.layout.life_fragment_ppt, so callers get only the root and the binding lifecycle.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;

/**
 * Data-binding class for life_fragment_ppt: the courseware page.
 */
public abstract class LifeFragmentPptBinding extends ViewDataBinding {
  protected LifeFragmentPptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LifeFragmentPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which may be null, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeFragmentPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach flag goes to the inflater, so with true the new view is also added to root.
    return ViewDataBinding.<LifeFragmentPptBinding>inflateInternal(inflater, R.layout.life_fragment_ppt, root, attachToRoot, component);
  }

  @NonNull
  public static LifeFragmentPptBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the layout is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LifeFragmentPptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeFragmentPptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for life_fragment_ppt.
    return (LifeFragmentPptBinding)bind(component, view, R.layout.life_fragment_ppt);
  }
}
