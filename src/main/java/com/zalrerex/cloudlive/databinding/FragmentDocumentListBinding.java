/*
 * Abstract binding for fragment_document_list with one view field, the SwipeRecyclerView, set once
 * by the generated implementation's constructor. The static factories inflate the layout or bind
 * an existing view. Overloads without a component supply DataBindingUtil's default one, and the
 * deprecated ones pass this layout's id to ViewDataBinding.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zalrerex.cloudlive.R;

/**
 * Data-binding base for fragment_document_list: the list of downloaded documents, whose rows
 * open a swipe menu.
 */
public abstract class FragmentDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerview;

  /**
   * _localFieldCount sizes the observable-field slots; the implementation passes 0 and the view
   * from its slot 1.
   */
  protected FragmentDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding comes back either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDocumentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentListBinding>inflateInternal(inflater, R.layout.fragment_document_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentListBinding>inflateInternal(inflater, R.layout.fragment_document_list, null, false, component);
  }

  @Deprecated
  public static FragmentDocumentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id and narrows it to this type.
    return (FragmentDocumentListBinding)bind(component, view, R.layout.fragment_document_list);
  }
}
