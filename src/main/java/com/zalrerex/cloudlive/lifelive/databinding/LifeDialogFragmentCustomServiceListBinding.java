/*
 * Declares the data binding for the custom service list dialog layout: a title, a split line, a
 * list and a fragment container. The static inflate and bind methods pass the layout id to
 * ViewDataBinding helpers, which create a concrete subclass such as
 * LifeDialogFragmentCustomServiceListBindingImpl to fill these fields. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(); the overloads that take a component are
 * deprecated.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.R;

public abstract class LifeDialogFragmentCustomServiceListBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so only a subclass fills the fields; _localFieldCount is the number of observable
   * fields the subclass tracks and is passed straight to the ViewDataBinding constructor.
   */
  protected LifeDialogFragmentCustomServiceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer, RecyclerView recyclerView,
      View splitLine, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.recyclerView = recyclerView;
    this.splitLine = splitLine;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LifeDialogFragmentCustomServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root, following
    // the usual LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeDialogFragmentCustomServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding in one step; the explicit type
    // argument fixes the return type so no cast is needed.
    return ViewDataBinding.<LifeDialogFragmentCustomServiceListBinding>inflateInternal(inflater, R.layout.life_dialog_fragment_custom_service_list, root, attachToRoot, component);
  }

  @NonNull
  public static LifeDialogFragmentCustomServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeDialogFragmentCustomServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<LifeDialogFragmentCustomServiceListBinding>inflateInternal(inflater, R.layout.life_dialog_fragment_custom_service_list, null, false, component);
  }

  public static LifeDialogFragmentCustomServiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeDialogFragmentCustomServiceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the binding matching this layout is built for the view; the cast
    // narrows the general ViewDataBinding result to this class.
    return (LifeDialogFragmentCustomServiceListBinding)bind(component, view, R.layout.life_dialog_fragment_custom_service_list);
  }
}
