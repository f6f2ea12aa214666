/*
 * Binds the document download dialog layout, made of a fragment container, a title and a plain
 * view, to typed fields. Every inflate overload ends in inflateInternal with the
 * rtc_dialog_fragment_document_download layout, and every bind overload in the base class bind. A
 * concrete subclass fills the fields through the protected constructor. Overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

public abstract class RtcDialogFragmentDocumentDownloadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  /**
   * The local field count goes unchanged to ViewDataBinding, which sizes its observed field table
   * from it.
   */
  protected RtcDialogFragmentDocumentDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, TextView title, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.title = title;
    this.view = view;
  }

  @NonNull
  public static RtcDialogFragmentDocumentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcDialogFragmentDocumentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root, which must then be a real
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcDialogFragmentDocumentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here, with the layout id fixed to
    // rtc_dialog_fragment_document_download.
    return ViewDataBinding.<RtcDialogFragmentDocumentDownloadBinding>inflateInternal(inflater, R.layout.rtc_dialog_fragment_document_download, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RtcDialogFragmentDocumentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same call with no parent and attachToRoot false.
    return ViewDataBinding.<RtcDialogFragmentDocumentDownloadBinding>inflateInternal(inflater, R.layout.rtc_dialog_fragment_document_download, null, false, component);
  }

  public static RtcDialogFragmentDocumentDownloadBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcDialogFragmentDocumentDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from this layout.
    return (RtcDialogFragmentDocumentDownloadBinding)bind(component, view, R.layout.rtc_dialog_fragment_document_download);
  }
}
