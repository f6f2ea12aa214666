/*
 * Binds the sign layout: a LinearLayout root with a Button and a count-down TextView, found by the
 * ids sign and tv_count_down_time. The inflate methods build the view tree and pass it to bind.
 * bind returns a binding only when both views exist.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicLayoutSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sign;

  @NonNull
  public final TextView tvCountDownTime;

  private ClassicLayoutSignBinding(@NonNull LinearLayout rootView, @NonNull Button sign,
      @NonNull TextView tvCountDownTime) {
    this.rootView = rootView;
    this.sign = sign;
    this.tvCountDownTime = tvCountDownTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but never receives the view from the inflater. Attachment
    // happens only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.classic_layout_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutSignBinding bind(@NonNull View rootView) {
    int id;
    // sign is checked first, so when both views are absent the message names sign, not
    // tv_count_down_time.
    missingId: {
      id = R.id.sign;
      Button sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      // The root is cast here, so it must be a LinearLayout or ClassCastException is thrown.
      return new ClassicLayoutSignBinding((LinearLayout) rootView, sign, tvCountDownTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
