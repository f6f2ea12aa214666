/*
 * Holds typed references to the landscape playback layout: its root ConstraintLayout and eighteen
 * child views found by id. Both inflate overloads inflate new_classic_activity_playback_land and
 * pass the root to bind. bind looks up every child in a fixed order and then either builds the
 * binding or throws, naming the first id it could not find. Callers read the public final fields
 * directly. The private constructor sets them once, so a binding stays tied to the single view
 * tree it was built from.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.comon_ui.view.FadingEdgeRecyclerView;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class NewClassicActivityPlaybackLandBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind calls the constructor
   * only after all eighteen lookups have succeeded.
   */
  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final ImageView ivLandBack;

  @NonNull
  public final BLImageView ivLandBarrage;

  @NonNull
  public final BLImageView ivLandChatSwitch;

  @NonNull
  public final ImageView ivLandDownload;

  @NonNull
  public final BLImageView ivLandPlay;

  @NonNull
  public final ImageView ivLandRefresh;

  @NonNull
  public final BLImageView ivLandVideoWindow;

  @NonNull
  public final ImageView ivLandscapeMore;

  @NonNull
  public final FadingEdgeRecyclerView landChat;

  @NonNull
  public final SeekBar landSeekbar;

  @NonNull
  public final BLConstraintLayout landscapeBottomBar;

  @NonNull
  public final ConstraintLayout landscapeToolbar;

  @NonNull
  public final TextView tvLandCurrentDuration;

  @NonNull
  public final TextView tvLandSection;

  @NonNull
  public final TextView tvLandSpeed;

  @NonNull
  public final TextView tvLandTitle;

  @NonNull
  public final TextView tvLandTotalDuration;

  /**
   * Private, so instances come only from bind, either directly or through inflate; the parameter
   * order must match the argument list at the end of bind.
   */
  private NewClassicActivityPlaybackLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull DanmakuView danmakuView, @NonNull ImageView ivLandBack,
      @NonNull BLImageView ivLandBarrage, @NonNull BLImageView ivLandChatSwitch,
      @NonNull ImageView ivLandDownload, @NonNull BLImageView ivLandPlay,
      @NonNull ImageView ivLandRefresh, @NonNull BLImageView ivLandVideoWindow,
      @NonNull ImageView ivLandscapeMore, @NonNull FadingEdgeRecyclerView landChat,
      @NonNull SeekBar landSeekbar, @NonNull BLConstraintLayout landscapeBottomBar,
      @NonNull ConstraintLayout landscapeToolbar, @NonNull TextView tvLandCurrentDuration,
      @NonNull TextView tvLandSection, @NonNull TextView tvLandSpeed, @NonNull TextView tvLandTitle,
      @NonNull TextView tvLandTotalDuration) {
    this.rootView = rootView;
    this.danmakuView = danmakuView;
    this.ivLandBack = ivLandBack;
    this.ivLandBarrage = ivLandBarrage;
    this.ivLandChatSwitch = ivLandChatSwitch;
    this.ivLandDownload = ivLandDownload;
    this.ivLandPlay = ivLandPlay;
    this.ivLandRefresh = ivLandRefresh;
    this.ivLandVideoWindow = ivLandVideoWindow;
    this.ivLandscapeMore = ivLandscapeMore;
    this.landChat = landChat;
    this.landSeekbar = landSeekbar;
    this.landscapeBottomBar = landscapeBottomBar;
    this.landscapeToolbar = landscapeToolbar;
    this.tvLandCurrentDuration = tvLandCurrentDuration;
    this.tvLandSection = tvLandSection;
    this.tvLandSpeed = tvLandSpeed;
    this.tvLandTitle = tvLandTitle;
    this.tvLandTotalDuration = tvLandTotalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicActivityPlaybackLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params and
    // nothing is attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicActivityPlaybackLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attachment stays false here and is done by addView below, so inflate returns the layout root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.new_classic_activity_playback_land, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the same tree in both cases.
    return bind(root);
  }

  @NonNull
  public static NewClassicActivityPlaybackLandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if iv_land_play is absent, the block exits there with id equal to
      // R.id.iv_land_play, and the nine views after it are never looked up.
      id = R.id.danmakuView;
      // findChildViewById searches below rootView and returns null when nothing matches. A match
      // of the wrong class fails with ClassCastException at this assignment instead of reaching
      // the break.
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.iv_land_back;
      ImageView ivLandBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLandBack == null) {
        break missingId;
      }

      id = R.id.iv_land_barrage;
      BLImageView ivLandBarrage = ViewBindings.findChildViewById(rootView, id);
      if (ivLandBarrage == null) {
        break missingId;
      }

      id = R.id.iv_land_chat_switch;
      BLImageView ivLandChatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLandChatSwitch == null) {
        break missingId;
      }

      id = R.id.iv_land_download;
      ImageView ivLandDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivLandDownload == null) {
        break missingId;
      }

      id = R.id.iv_land_play;
      BLImageView ivLandPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivLandPlay == null) {
        break missingId;
      }

      id = R.id.iv_land_refresh;
      ImageView ivLandRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivLandRefresh == null) {
        break missingId;
      }

      id = R.id.iv_land_video_window;
      BLImageView ivLandVideoWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivLandVideoWindow == null) {
        break missingId;
      }

      id = R.id.iv_landscape_more;
      ImageView ivLandscapeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeMore == null) {
        break missingId;
      }

      id = R.id.land_chat;
      FadingEdgeRecyclerView landChat = ViewBindings.findChildViewById(rootView, id);
      if (landChat == null) {
        break missingId;
      }

      id = R.id.land_seekbar;
      SeekBar landSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (landSeekbar == null) {
        break missingId;
      }

      id = R.id.landscape_bottom_bar;
      BLConstraintLayout landscapeBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (landscapeBottomBar == null) {
        break missingId;
      }

      id = R.id.landscape_toolbar;
      ConstraintLayout landscapeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (landscapeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_land_current_duration;
      TextView tvLandCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLandCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_land_section;
      TextView tvLandSection = ViewBindings.findChildViewById(rootView, id);
      if (tvLandSection == null) {
        break missingId;
      }

      id = R.id.tv_land_speed;
      TextView tvLandSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLandSpeed == null) {
        break missingId;
      }

      id = R.id.tv_land_title;
      TextView tvLandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandTitle == null) {
        break missingId;
      }

      id = R.id.tv_land_total_duration;
      TextView tvLandTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLandTotalDuration == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new NewClassicActivityPlaybackLandBinding((ConstraintLayout) rootView, danmakuView,
          ivLandBack, ivLandBarrage, ivLandChatSwitch, ivLandDownload, ivLandPlay, ivLandRefresh,
          ivLandVideoWindow, ivLandscapeMore, landChat, landSeekbar, landscapeBottomBar,
          landscapeToolbar, tvLandCurrentDuration, tvLandSection, tvLandSpeed, tvLandTitle,
          tvLandTotalDuration);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends with something like id/land_seekbar rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
