/*
 * Declares the abstract binding for the life_item_life_broadcast row. It exposes a single
 * TextView, tvContent, and declares no bindable variables, so callers set its text directly. The
 * inflate and bind overloads resolve the layout through inflateInternal and ViewDataBinding.bind,
 * using the default component when none is given.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;

@SuppressWarnings("unchecked")
public abstract class LifeItemLifeBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Only one view is passed in. The subclass takes it from slot 0, which is the layout's root.
   */
  protected LifeItemLifeBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * Inflates a detached row with the default component.
   */
  @NonNull
  public static LifeItemLifeBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent given with attachToRoot false only supplies layout params.
   */
  @NonNull
  public static LifeItemLifeBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeItemLifeBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next overload, with
    // R.layout.life_item_life_broadcast.
    return inflateInternal(inflater, R.layout.life_item_life_broadcast, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LifeItemLifeBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.life_item_life_broadcast, null, false, component);
  }

  /**
   * Wraps a view already inflated from life_item_life_broadcast.
   */
  @NonNull
  public static LifeItemLifeBroadcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LifeItemLifeBroadcastBinding bind(@NonNull View view, @Nullable Object component) {
    return (LifeItemLifeBroadcastBinding)bind(component, view, R.layout.life_item_life_broadcast);
  }
}
