/*
 * Declares the data binding type for the document download dialog layout, exposing its fragment
 * container and its title view as final fields set by the constructor. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the common_dialog_fragment_document_download layout, and
 * the overloads without a component fill in DataBindingUtil's default one; bind likewise resolves
 * an existing view against the same layout id. The class is abstract, so instances come from a
 * concrete subclass that supplies the mapped views.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.comon_ui.R;

public abstract class CommonDialogFragmentDocumentDownloadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is handed on to ViewDataBinding; the subclass passes zero, and its
   * onFieldChange reacts to nothing.
   */
  protected CommonDialogFragmentDocumentDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonDialogFragmentDocumentDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogFragmentDocumentDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogFragmentDocumentDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The component argument is forwarded as given; callers without one get the default through
    // the non-deprecated overloads above.
    return ViewDataBinding.<CommonDialogFragmentDocumentDownloadBinding>inflateInternal(inflater, R.layout.common_dialog_fragment_document_download, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CommonDialogFragmentDocumentDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogFragmentDocumentDownloadBinding>inflateInternal(inflater, R.layout.common_dialog_fragment_document_download, null, false, component);
  }

  public static CommonDialogFragmentDocumentDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogFragmentDocumentDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonDialogFragmentDocumentDownloadBinding)bind(component, view, R.layout.common_dialog_fragment_document_download);
  }
}
