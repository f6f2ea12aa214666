/*
 * Gives typed access to the playback bottom bar, a ConstraintLayout holding two image views, a
 * seek bar and three text views. Every inflation path ends in bind, which resolves all six
 * children by ID in a fixed order. It either returns a binding that holds every one of them or
 * throws on the first one that is missing. The public fields are final and set once in the private
 * constructor, so a binding never points at a different view after it is created.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;

/**
 * View binding for the portrait bottom bar of the playback screen: play button, times, seek bar, speed and full-screen buttons.
 */
public final class NewClassicLayoutPlaybackBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotalDuration;

  private NewClassicLayoutPlaybackBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlay, @NonNull SeekBar seekbar, @NonNull TextView tvCurrentDuration, @NonNull TextView tvSpeed, @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.seekbar = seekbar;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvSpeed = tvSpeed;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicLayoutPlaybackBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicLayoutPlaybackBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps a single path through bind,
    // whether or not the caller attaches.
    View root = inflater.inflate(R.layout.new_classic_layout_playback_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicLayoutPlaybackBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID that was looked up last. When a lookup returns null, the break lands
    // below with that ID. For example, a layout that lacks only the seek bar reports the seekbar
    // resource name after both image views were found.
    missingId: {
      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      TextView tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      return new NewClassicLayoutPlaybackBottomBarBinding((ConstraintLayout) rootView, ivFullScreen, ivPlay, seekbar, tvCurrentDuration, tvSpeed, tvTotalDuration);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
