/*
 * Abstract data-binding class for the lottery layout with its wheel and close images. The static
 * inflate and bind methods resolve through ViewDataBinding to a concrete subclass for the current
 * layout. That subclass supplies the two views to this constructor. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.comon_ui.R;

/**
 * Data-binding base for common_fragment_lottery: the lottery wheel and its close button.
 */
public abstract class CommonFragmentLotteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final ImageView ivLotteryCancel;

  /**
   * Both image views come from the subclass's view mapping; the fields are final and fixed for the
   * binding's life.
   */
  protected CommonFragmentLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLottery, ImageView ivLotteryCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLottery = ivLottery;
    this.ivLotteryCancel = ivLotteryCancel;
  }

  @NonNull
  public static CommonFragmentLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the deprecated four-argument form does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFragmentLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonFragmentLotteryBinding>inflateInternal(inflater, R.layout.common_fragment_lottery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonFragmentLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout root is inflated without parent layout params and is not
    // attached.
    return ViewDataBinding.<CommonFragmentLotteryBinding>inflateInternal(inflater, R.layout.common_fragment_lottery, null, false, component);
  }

  @Deprecated
  public static CommonFragmentLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding from the view and the lottery layout id, so the view must be that
    // layout's root.
    return (CommonFragmentLotteryBinding)bind(component, view, R.layout.common_fragment_lottery);
  }
}
