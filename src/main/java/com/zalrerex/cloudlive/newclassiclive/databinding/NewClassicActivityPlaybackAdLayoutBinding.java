/*
 * Binds the playback ad overlay. inflate builds it from
 * R.layout.new_classic_activity_playback_ad_layout, and bind collects the ad container, the
 * full-screen and back icons, the countdown text and the skip text. The root is stored twice, as
 * rootView and as flAdParent, so callers can treat the whole overlay as the ad's parent frame. The
 * playback screen binding calls bind on its included copy of this layout.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.widget.round.RoundImageView;

public final class NewClassicActivityPlaybackAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flAdParent;

  @NonNull
  public final RoundImageView ivAdFullScreen;

  @NonNull
  public final RoundImageView ivAdGoBack;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSkipAd;

  private NewClassicActivityPlaybackAdLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAd, @NonNull FrameLayout flAdParent,
      @NonNull RoundImageView ivAdFullScreen, @NonNull RoundImageView ivAdGoBack,
      @NonNull TextView tvCountDown, @NonNull TextView tvSkipAd) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.flAdParent = flAdParent;
    this.ivAdFullScreen = ivAdFullScreen;
    this.ivAdGoBack = ivAdGoBack;
    this.tvCountDown = tvCountDown;
    this.tvSkipAd = tvSkipAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicActivityPlaybackAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicActivityPlaybackAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.new_classic_activity_playback_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicActivityPlaybackAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the ad frame, the two icons and the two texts are searched for; the root itself is
      // never looked up by ID.
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      // The root view itself is the ad parent container
      FrameLayout flAdParent = (FrameLayout) rootView;

      id = R.id.iv_ad_full_screen;
      RoundImageView ivAdFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_ad_go_back;
      RoundImageView ivAdGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAdGoBack == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_skip_ad;
      TextView tvSkipAd = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipAd == null) {
        break missingId;
      }

      // flAdParent and rootView are the same object, so getRoot() returns flAdParent. A root that
      // is not a FrameLayout fails with a ClassCastException at the earlier cast, after fl_ad has
      // been found.
      return new NewClassicActivityPlaybackAdLayoutBinding((FrameLayout) rootView, flAd, flAdParent,
          ivAdFullScreen, ivAdGoBack, tvCountDown, tvSkipAd);
    }
    // The ID left by the failing lookup names the view in the message; for example, when only
    // tv_skip_ad is absent, the error names tv_skip_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
