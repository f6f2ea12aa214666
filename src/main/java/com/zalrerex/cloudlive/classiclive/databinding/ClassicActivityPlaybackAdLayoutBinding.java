/*
 * Binds the views of the playback advertisement overlay layout, whose root is a FrameLayout.
 * inflate builds the layout and passes its root to bind. ClassicActivityPlaybackBinding.bind also
 * calls bind on the overlay view included in the playback screen. bind checks five children by id
 * in a fixed order and throws, naming the first one it cannot find.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;
import com.zalrerex.widget.round.RoundImageView;

public final class ClassicActivityPlaybackAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  /**
   * Same object as rootView, so it is always present once bind returns.
   */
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

  private ClassicActivityPlaybackAdLayoutBinding(@NonNull FrameLayout rootView,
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
  public static ClassicActivityPlaybackAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicActivityPlaybackAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is the overlay root itself, not the
    // parent. A non-null parent only lends its LayoutParams.
    View root = inflater.inflate(R.layout.classic_activity_playback_ad_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicActivityPlaybackAdLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Order here is fl_ad, iv_ad_full_screen, iv_ad_go_back, tv_count_down, tv_skip_ad. With only
    // tv_skip_ad absent, the first four succeed and the error names tv_skip_ad.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, since the lookups only search below
      // the root. This is the one field without a null check.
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

      // flAdParent and the first argument are the same FrameLayout, so getRoot and flAdParent
      // return one object.
      return new ClassicActivityPlaybackAdLayoutBinding((FrameLayout) rootView, flAd, flAdParent,
          ivAdFullScreen, ivAdGoBack, tvCountDown, tvSkipAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
