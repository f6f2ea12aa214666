/*
 * Binds the rtc_layout_award layout, a FrameLayout root with a single background ImageView. Both
 * inflate forms delegate to bind, which resolves that child by id and wraps it with the root, or
 * throws NullPointerException naming the id if it is absent.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.rtclive.R;

public final class RtcLayoutAwardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAwardBg;

  private RtcLayoutAwardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAwardBg) {
    this.rootView = rootView;
    this.ivAwardBg = ivAwardBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcLayoutAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcLayoutAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so the root passed
    // to bind is the FrameLayout itself.
    View root = inflater.inflate(R.layout.rtc_layout_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcLayoutAwardBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_award_bg;
      ImageView ivAwardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardBg == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new RtcLayoutAwardBinding((FrameLayout) rootView, ivAwardBg);
    }
    // getResourceName gives the readable name of the failing id used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
