/*
 * Abstract binding for the QR code dialog, exposing the close image, the QR image and the label as
 * public final views. Inflation goes through inflateInternal and wrapping through the base bind,
 * both with the qrcode layout id. The overloads without a component supply DataBindingUtil's
 * default. The concrete subclass in this package sets nothing on these views, so the caller must
 * fill the image and the label and handle the close tap.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;

/**
 * Data-binding class for life_dialog_fragment_qrcode: a QR code with its label and close button.
 */
public abstract class LifeDialogFragmentQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQRcode;

  @NonNull
  public final TextView tvLabel;

  /**
   * ivClose and ivQRcode share a type, so passing them in the wrong order compiles but puts the QR
   * image and the close handler on the wrong views.
   */
  protected LifeDialogFragmentQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivQRcode, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivQRcode = ivQRcode;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static LifeDialogFragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeDialogFragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the inflate and bind paths use this same layout id; changing it in one place only would
    // break the other.
    return ViewDataBinding.<LifeDialogFragmentQrcodeBinding>inflateInternal(inflater, R.layout.life_dialog_fragment_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static LifeDialogFragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LifeDialogFragmentQrcodeBinding bind(@NonNull View view) {
    // bind wraps a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeDialogFragmentQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LifeDialogFragmentQrcodeBinding)bind(component, view, R.layout.life_dialog_fragment_qrcode);
  }
}
