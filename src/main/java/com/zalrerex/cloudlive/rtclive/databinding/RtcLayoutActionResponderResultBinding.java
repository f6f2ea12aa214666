/*
 * Wraps the rtc_layout_action_responder_result layout, which has the same four children as the
 * no-result variant: cancel, an icon and labels for people and result under a RoundRelativeLayout
 * root. Callers inflate it or bind an existing view, and in both cases bind looks each child up by
 * id a single time and keeps the references in public final fields. Construction is private, so
 * bind is the only way an instance is made, and it fails fast rather than returning partial
 * references.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.round.RoundRelativeLayout;

public final class RtcLayoutActionResponderResultBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvResponderPeople;

  @NonNull
  public final TextView tvResponderResult;

  private RtcLayoutActionResponderResultBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull ImageView ivIcon, @NonNull TextView tvResponderPeople,
      @NonNull TextView tvResponderResult) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ivIcon = ivIcon;
    this.tvResponderPeople = tvResponderPeople;
    this.tvResponderResult = tvResponderResult;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcLayoutActionResponderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcLayoutActionResponderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rtc_layout_action_responder_result, parent, false);
    // addView runs only after inflation finishes, so bind sees a complete tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcLayoutActionResponderResultBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that, on a break, id names the child that
      // was not found.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_responder_people;
      TextView tvResponderPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvResponderPeople == null) {
        break missingId;
      }

      id = R.id.tv_responder_result;
      TextView tvResponderResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResponderResult == null) {
        break missingId;
      }

      return new RtcLayoutActionResponderResultBinding((RoundRelativeLayout) rootView, cancel,
          ivIcon, tvResponderPeople, tvResponderResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
