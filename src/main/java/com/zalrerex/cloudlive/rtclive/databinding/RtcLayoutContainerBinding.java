/*
 * Binds the container layout through view binding. inflate loads rtc_layout_container and passes
 * the root to bind, which checks for four icon views in a fixed order. The root LinearLayout is
 * also exposed as activitySmallContainer, so getRoot() and that field refer to the same object.
 * The first icon that cannot be found stops the lookup, and a NullPointerException names its
 * resource.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.rtclive.R;

public final class RtcLayoutContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySmallContainer;

  @NonNull
  public final ImageView audioSwitchIv;

  @NonNull
  public final ImageView chatIv;

  @NonNull
  public final ImageView downPlatformIv;

  @NonNull
  public final ImageView videoSwitchIv;

  private RtcLayoutContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySmallContainer, @NonNull ImageView audioSwitchIv,
      @NonNull ImageView chatIv, @NonNull ImageView downPlatformIv,
      @NonNull ImageView videoSwitchIv) {
    this.rootView = rootView;
    this.activitySmallContainer = activitySmallContainer;
    this.audioSwitchIv = audioSwitchIv;
    this.chatIv = chatIv;
    this.downPlatformIv = downPlatformIv;
    this.videoSwitchIv = videoSwitchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcLayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcLayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params. When attachToParent
    // is true, addView then attaches the view, and parent must not be null.
    View root = inflater.inflate(R.layout.rtc_layout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcLayoutContainerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first absent view in the order
    // audio, chat, down platform, video.
    int id;
    missingId: {
      // activitySmallContainer is the root itself rather than a child found by id, so it can never
      // be the missing view. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout activitySmallContainer = (LinearLayout) rootView;

      id = R.id.audio_switch_iv;
      ImageView audioSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitchIv == null) {
        break missingId;
      }

      id = R.id.chat_iv;
      ImageView chatIv = ViewBindings.findChildViewById(rootView, id);
      if (chatIv == null) {
        break missingId;
      }

      id = R.id.down_platform_iv;
      ImageView downPlatformIv = ViewBindings.findChildViewById(rootView, id);
      if (downPlatformIv == null) {
        break missingId;
      }

      id = R.id.video_switch_iv;
      ImageView videoSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitchIv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The same root object fills both the
      // rootView and activitySmallContainer arguments.
      return new RtcLayoutContainerBinding((LinearLayout) rootView, activitySmallContainer,
          audioSwitchIv, chatIv, downPlatformIv, videoSwitchIv);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
