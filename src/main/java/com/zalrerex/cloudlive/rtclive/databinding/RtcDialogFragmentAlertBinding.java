/*
 * Binds an alert dialog layout holding a message text and a confirm text to typed fields.
 * Inflating always goes through bind, which looks both children up by id and throws with the
 * resource name of the first one it cannot find.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.rtclive.R;

public final class RtcDialogFragmentAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView msg;

  private RtcDialogFragmentAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView msg) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcDialogFragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcDialogFragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to parent only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.rtc_dialog_fragment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcDialogFragmentAlertBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the constructor and reaches the throw, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fits only a view whose root has that type.
      return new RtcDialogFragmentAlertBinding((LinearLayout) rootView, confirm, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
