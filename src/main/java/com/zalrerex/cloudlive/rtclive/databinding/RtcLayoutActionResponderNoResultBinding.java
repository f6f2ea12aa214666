/*
 * Binds the rtc_layout_action_responder_no_result layout: a RoundRelativeLayout root holding a
 * cancel image, an icon and two labels for people and result. inflate builds the view tree and
 * hands its root to bind, which resolves the four children by id and stores them in final fields
 * exposed to callers. A missing child aborts binding with a NullPointerException naming the
 * resource, so a returned instance never has null views.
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

public final class RtcLayoutActionResponderNoResultBinding implements ViewBinding {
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

  private RtcLayoutActionResponderNoResultBinding(@NonNull RoundRelativeLayout rootView,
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
  public static RtcLayoutActionResponderNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcLayoutActionResponderNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; if attachToParent is set it is added afterwards with
    // addView, which keeps the value passed to bind equal to the layout's own RoundRelativeLayout.
    View root = inflater.inflate(R.layout.rtc_layout_action_responder_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcLayoutActionResponderNoResultBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in the order cancel, iv_icon, tv_responder_people, tv_responder_result; only the
    // first absent one is reported, since the break skips the rest.
    missingId: {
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

      return new RtcLayoutActionResponderNoResultBinding((RoundRelativeLayout) rootView, cancel,
          ivIcon, tvResponderPeople, tvResponderResult);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
