/*
 * Wraps the playback download list layout, whose FrameLayout root holds two buttons, two image
 * views, a list view, a progress bar, two containers and a text view. Inflate loads
 * R.layout.classic_layout_playback_download_list and calls bind. bind resolves the nine child IDs
 * in declaration order and passes them with the root to the private constructor. The fields are
 * final and set only there, so a binding holds every view or is never created, and the first
 * absent ID aborts with a NullPointerException naming it.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicLayoutPlaybackDownloadListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAllSelect;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ListView lvPlayList;

  @NonNull
  public final ProgressBar pbDelete;

  @NonNull
  public final LinearLayout rlEditor;

  @NonNull
  public final RelativeLayout rlEditorS;

  @NonNull
  public final TextView tvEditor;

  private ClassicLayoutPlaybackDownloadListBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAllSelect, @NonNull Button btnDelete, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ListView lvPlayList, @NonNull ProgressBar pbDelete,
      @NonNull LinearLayout rlEditor, @NonNull RelativeLayout rlEditorS,
      @NonNull TextView tvEditor) {
    this.rootView = rootView;
    this.btnAllSelect = btnAllSelect;
    this.btnDelete = btnDelete;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.lvPlayList = lvPlayList;
    this.pbDelete = pbDelete;
    this.rlEditor = rlEditor;
    this.rlEditorS = rlEditorS;
    this.tvEditor = tvEditor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutPlaybackDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutPlaybackDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classic_layout_playback_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutPlaybackDownloadListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup exits this block with id left at the ID just tried; for example, with
    // btn_all_select through lv_playList present and pb_delete absent, the thrown message names
    // pb_delete.
    missingId: {
      id = R.id.btn_all_select;
      Button btnAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnAllSelect == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lv_playList;
      ListView lvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (lvPlayList == null) {
        break missingId;
      }

      id = R.id.pb_delete;
      ProgressBar pbDelete = ViewBindings.findChildViewById(rootView, id);
      if (pbDelete == null) {
        break missingId;
      }

      id = R.id.rl_editor;
      // findChildViewById takes its return type from the variable, so if the view under rl_editor
      // is not a LinearLayout the assignment throws ClassCastException instead of breaking out.
      LinearLayout rlEditor = ViewBindings.findChildViewById(rootView, id);
      if (rlEditor == null) {
        break missingId;
      }

      id = R.id.rl_editor_s;
      RelativeLayout rlEditorS = ViewBindings.findChildViewById(rootView, id);
      if (rlEditorS == null) {
        break missingId;
      }

      id = R.id.tv_editor;
      TextView tvEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvEditor == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root must be a FrameLayout, or
      // this cast throws ClassCastException.
      return new ClassicLayoutPlaybackDownloadListBinding((FrameLayout) rootView, btnAllSelect,
          btnDelete, ivBack, ivDelete, lvPlayList, pbDelete, rlEditor, rlEditorS, tvEditor);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
