/*
 * Abstract data-binding class for the document list layout. Its static inflate and bind methods go
 * through ViewDataBinding, which inflates common_fragment_document_dowmload and resolves the
 * concrete subclass that maps the views. The three short overloads fill in the default binding
 * component. They then delegate to the deprecated forms that take a component explicitly.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.comon_ui.R;

/**
 * Data-binding base for common_fragment_document_dowmload: the list of the class documents to
 * download.
 */
public abstract class CommonFragmentDocumentDowmloadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Subclasses pass the mapped RecyclerView and the count of observed local fields, which
   * ViewDataBinding uses to size its listener slots.
   */
  protected CommonFragmentDocumentDowmloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static CommonFragmentDocumentDowmloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentDocumentDowmloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentDocumentDowmloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFragmentDocumentDowmloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding for it, typed by the
    // generic argument.
    return ViewDataBinding.<CommonFragmentDocumentDowmloadBinding>inflateInternal(inflater, R.layout.common_fragment_document_dowmload, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonFragmentDocumentDowmloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonFragmentDocumentDowmloadBinding>inflateInternal(inflater, R.layout.common_fragment_document_dowmload, null, false, component);
  }

  @Deprecated
  public static CommonFragmentDocumentDowmloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the layout id, so the view passed must be the root of
    // common_fragment_document_dowmload.
    return (CommonFragmentDocumentDowmloadBinding)bind(component, view, R.layout.common_fragment_document_dowmload);
  }
}
