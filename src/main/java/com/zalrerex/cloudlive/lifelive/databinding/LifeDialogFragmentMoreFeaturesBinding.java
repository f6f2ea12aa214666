/*
 * Abstract binding for the more-features dialog that exposes the feature RecyclerView as a public
 * final field. Every inflate overload ends in inflateInternal with the more_features layout id,
 * and every bind overload ends in the base bind with the same id. The shorter forms supply
 * DataBindingUtil's default component, and a subclass passes in the view it has already found in
 * the layout.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.R;

/**
 * Data-binding class for life_dialog_fragment_more_features: the grid of features.
 */
public abstract class LifeDialogFragmentMoreFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvFeature;

  protected LifeDialogFragmentMoreFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvFeature) {
    super(_bindingComponent, _root, _localFieldCount);
    // rcvFeature is final, so code that sets an adapter or layout manager always reaches the view
    // found when the binding was built.
    this.rcvFeature = rcvFeature;
  }

  @NonNull
  public static LifeDialogFragmentMoreFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root here, so adding it again would
    // give a view two parents, which Android rejects.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeDialogFragmentMoreFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LifeDialogFragmentMoreFeaturesBinding>inflateInternal(inflater, R.layout.life_dialog_fragment_more_features, root, attachToRoot, component);
  }

  @NonNull
  public static LifeDialogFragmentMoreFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LifeDialogFragmentMoreFeaturesBinding bind(@NonNull View view) {
    // bind wraps a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeDialogFragmentMoreFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    return (LifeDialogFragmentMoreFeaturesBinding)bind(component, view, R.layout.life_dialog_fragment_more_features);
  }
}
