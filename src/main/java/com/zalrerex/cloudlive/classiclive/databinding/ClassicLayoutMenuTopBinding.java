/*
 * Wraps the inflated top-menu layout so callers reach its views through typed fields instead of
 * repeated ID lookups. Both inflate variants build the view tree from
 * R.layout.classic_layout_menu_top and pass it to bind, which looks up each child ID in turn and
 * fills the final fields through the private constructor. The root is a RelativeLayout that is
 * also exposed as titleBar, so the two are one object.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicLayoutMenuTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final ImageView ivDocumentDownload;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Holds the same object as rootView; bind casts the root instead of searching for a child, so no
   * ID is checked for it.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView videoVisibilityIv;

  private ClassicLayoutMenuTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exchange,
      @NonNull ImageView ivDocumentDownload, @NonNull ImageView ivGoBack,
      @NonNull ImageView ivRefresh, @NonNull RelativeLayout titleBar,
      @NonNull ImageView videoVisibilityIv) {
    this.rootView = rootView;
    this.exchange = exchange;
    this.ivDocumentDownload = ivDocumentDownload;
    this.ivGoBack = ivGoBack;
    this.ivRefresh = ivRefresh;
    this.titleBar = titleBar;
    this.videoVisibilityIv = videoVisibilityIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself below, so a given parent only
    // supplies layout params; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.classic_layout_menu_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutMenuTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup leaves this block with id still holding the ID just tried; for example,
    // if iv_go_back is absent after exchange and iv_document_download were found, the message
    // names iv_go_back.
    missingId: {
      id = R.id.exchange;
      ImageView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.iv_document_download;
      ImageView ivDocumentDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentDownload == null) {
        break missingId;
      }

      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout, else this cast throws ClassCastException; id is
      // left unchanged.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.video_visibility_iv;
      ImageView videoVisibilityIv = ViewBindings.findChildViewById(rootView, id);
      if (videoVisibilityIv == null) {
        break missingId;
      }

      return new ClassicLayoutMenuTopBinding((RelativeLayout) rootView, exchange,
          ivDocumentDownload, ivGoBack, ivRefresh, titleBar, videoVisibilityIv);
    }
    // Turns the numeric ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
