/*
 * Wraps one inflated row layout and exposes its eleven child views as final fields, so callers
 * reach them without searching by id each time. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up every required child by id and only then calls the private
 * constructor, so a binding never exists with a null field. A missing child stops binding with a
 * NullPointerException naming the first id not found. A root that is not a LinearLayout fails the
 * cast in bind.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicItemLivewDownloadBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree, handed out only through getRoot; every other field is a
   * view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageView ivShringimage;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPlaybackTitle;

  @NonNull
  public final TextView tvTotalSie;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor itself checks nothing.
   */
  private ClassicItemLivewDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDownload, @NonNull Button btnPlay, @NonNull CheckBox cbDelete,
      @NonNull ImageView ivShringimage, @NonNull LinearLayout llStatus,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDownloadStatus,
      @NonNull TextView tvDuration, @NonNull TextView tvPercent, @NonNull TextView tvPlaybackTitle,
      @NonNull TextView tvTotalSie) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnPlay = btnPlay;
    this.cbDelete = cbDelete;
    this.ivShringimage = ivShringimage;
    this.llStatus = llStatus;
    this.progressBar = progressBar;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvDuration = tvDuration;
    this.tvPercent = tvPercent;
    this.tvPlaybackTitle = tvPlaybackTitle;
    this.tvTotalSie = tvTotalSie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicItemLivewDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicItemLivewDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view separately, because inflate with attach set to
    // true returns the parent rather than the row, and bind needs the row's own root. The parent
    // is still passed so the root's layout params are generated for that container.
    View root = inflater.inflate(R.layout.classic_item_livew_download, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicItemLivewDownloadBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    // Lookups run in this fixed order, so if both btn_play and tv_percent are absent, the
    // exception names btn_play, the first one reached.
    missingId: {
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.iv_shringimage;
      ImageView ivShringimage = ViewBindings.findChildViewById(rootView, id);
      if (ivShringimage == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_playback_title;
      TextView tvPlaybackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackTitle == null) {
        break missingId;
      }

      id = R.id.tv_totalSie;
      TextView tvTotalSie = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSie == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ClassicItemLivewDownloadBinding((LinearLayout) rootView, btnDownload, btnPlay,
          cbDelete, ivShringimage, llStatus, progressBar, tvDownloadStatus, tvDuration, tvPercent,
          tvPlaybackTitle, tvTotalSie);
    }
    // Reached only through a break, with id still holding the id that just failed; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
