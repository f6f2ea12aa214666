/*
 * Holds typed references to the views of the rtc_layout_action_responder layout: a
 * RoundRelativeLayout root with a cancel image, a FrameLayout, a Lottie animation view and a time
 * label. Both inflate overloads funnel into bind, which looks up each child by id once so callers
 * can use the fields directly. bind either returns a fully populated instance or throws, so every
 * public field is non-null after construction.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.round.RoundRelativeLayout;

public final class RtcLayoutActionResponderBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final FrameLayout flResponder;

  @NonNull
  public final LottieAnimationView responderLottieView;

  @NonNull
  public final TextView tvTime;

  private RtcLayoutActionResponderBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull FrameLayout flResponder,
      @NonNull LottieAnimationView responderLottieView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.flResponder = flResponder;
    this.responderLottieView = responderLottieView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcLayoutActionResponderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcLayoutActionResponderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach and adds the view afterwards, so the parent only
    // shapes the root's layout params and bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.rtc_layout_action_responder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcLayoutActionResponderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path while id still
    // holds the id that failed; for example, if cancel exists but fl_responder does not, id is
    // R.id.fl_responder when the break lands.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fl_responder;
      FrameLayout flResponder = ViewBindings.findChildViewById(rootView, id);
      if (flResponder == null) {
        break missingId;
      }

      id = R.id.responder_lottie_view;
      LottieAnimationView responderLottieView = ViewBindings.findChildViewById(rootView, id);
      if (responderLottieView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RoundRelativeLayout; binding a view of another
      // type throws ClassCastException here.
      return new RtcLayoutActionResponderBinding((RoundRelativeLayout) rootView, cancel,
          flResponder, responderLottieView, tvTime);
    }
    // getResourceName turns the int id back into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
