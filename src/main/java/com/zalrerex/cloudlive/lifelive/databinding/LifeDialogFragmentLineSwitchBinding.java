/*
 * Abstract binding for the line-switch dialog that exposes its segment tab view and sends every
 * way of creating it through the data binding library. The short inflate and bind overloads fill
 * in DataBindingUtil's default component and delegate to the deprecated overloads, which resolve
 * the layout by its resource id. A subclass supplies the found view and the local field count
 * through the protected constructor.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.zalrerex.cloudlive.lifelive.R;

/**
 * Data-binding class for life_dialog_fragment_line_switch: one segment per video line.
 */
public abstract class LifeDialogFragmentLineSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SegmentTabLayout tlLine;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * subclass in this package passes 0.
   */
  protected LifeDialogFragmentLineSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, SegmentTabLayout tlLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlLine = tlLine;
  }

  @NonNull
  public static LifeDialogFragmentLineSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeDialogFragmentLineSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LifeDialogFragmentLineSwitchBinding>inflateInternal(inflater, R.layout.life_dialog_fragment_line_switch, root, attachToRoot, component);
  }

  @NonNull
  public static LifeDialogFragmentLineSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false returns a detached view whose layout params the inflater
    // did not derive from any parent; the caller must add it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LifeDialogFragmentLineSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeDialogFragmentLineSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (LifeDialogFragmentLineSwitchBinding)bind(component, view, R.layout.life_dialog_fragment_line_switch);
  }
}
