/*
 * Binds one album list item: a relative-layout root with text views for duration, live name, a
 * playing label and title, plus a thumbnail image. bind checks the five children in field order.
 * It also exposes the root under a second name, itemLayout, so either field reaches the same view.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicItemAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView duration;

  /**
   * Refers to the same RelativeLayout as rootView once the instance is built by bind.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView liveName;

  @NonNull
  public final TextView playingLabel;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvTitle;

  private ClassicItemAlbumBinding(@NonNull RelativeLayout rootView, @NonNull TextView duration,
      @NonNull RelativeLayout itemLayout, @NonNull TextView liveName,
      @NonNull TextView playingLabel, @NonNull ImageView thumbnail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.duration = duration;
    this.itemLayout = itemLayout;
    this.liveName = liveName;
    this.playingLabel = playingLabel;
    this.thumbnail = thumbnail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when asked for, is done separately so the
    // returned view is the item root.
    View root = inflater.inflate(R.layout.classic_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicItemAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The item layout is the root view itself.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      // itemLayout needs no lookup or null check, so id is not changed for it and a later failure
      // reports only real child ids.
      id = R.id.live_name;
      TextView liveName = ViewBindings.findChildViewById(rootView, id);
      if (liveName == null) {
        break missingId;
      }

      id = R.id.playing_label;
      TextView playingLabel = ViewBindings.findChildViewById(rootView, id);
      if (playingLabel == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast once for itemLayout and again here. A root that is not a RelativeLayout
      // therefore throws ClassCastException right after duration is found, before live_name and
      // the remaining views are checked.
      return new ClassicItemAlbumBinding((RelativeLayout) rootView, duration,
          itemLayout, liveName, playingLabel, thumbnail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
