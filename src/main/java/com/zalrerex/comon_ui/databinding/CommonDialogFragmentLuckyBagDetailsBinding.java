/*
 * Holds the ten views of the lucky bag details layout after one inflate-and-bind pass. inflate
 * builds the tree, and bind finds each required child under the root and passes them to the
 * private constructor; the instance then only exposes them. A missing child stops binding with a
 * NullPointerException that names that child's resource. Callers fill the texts and picture and
 * hook up the buttons through the public fields.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;

/**
 * Lucky bag details: the prize picture and name, the counts, the task, the watch-time row, the
 * countdown and the action button.
 */
public final class CommonDialogFragmentLuckyBagDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupWatchTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvLuckyBagCount;

  @NonNull
  public final TextView tvLuckyBagName;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvWatchTime;

  @NonNull
  public final TextView tvWatchTimeState;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null. The
   * argument order follows the fields, not the lookup order.
   */
  private CommonDialogFragmentLuckyBagDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupWatchTime, @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvBtn, @NonNull TextView tvCountDown, @NonNull TextView tvLuckyBagCount, @NonNull TextView tvLuckyBagName, @NonNull TextView tvTaskContent, @NonNull TextView tvWatchTime, @NonNull TextView tvWatchTimeState) {
    this.rootView = rootView;
    this.groupWatchTime = groupWatchTime;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvBtn = tvBtn;
    this.tvCountDown = tvCountDown;
    this.tvLuckyBagCount = tvLuckyBagCount;
    this.tvLuckyBagName = tvLuckyBagName;
    this.tvTaskContent = tvTaskContent;
    this.tvWatchTime = tvWatchTime;
    this.tvWatchTimeState = tvWatchTimeState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogFragmentLuckyBagDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogFragmentLuckyBagDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root the parent's layout
    // params. Adding it by hand afterwards yields the same tree as attaching during inflation.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.common_dialog_fragment_lucky_bag_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogFragmentLuckyBagDetailsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it still holds the id that was not found.
    // Lookups run close button, icon, name, count, task, watch-time group, watch time, state,
    // countdown, button. Only the first missing view is reported: if both tv_count_down and tv_btn
    // are absent, the message names tv_count_down.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_lucky_bag_name;
      TextView tvLuckyBagName = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBagName == null) {
        break missingId;
      }

      id = R.id.tv_lucky_bag_count;
      TextView tvLuckyBagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBagCount == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView tvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.group_watch_time;
      // findChildViewById searches below the root, so the root view itself never matches one of
      // these ids.
      LinearLayout groupWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (groupWatchTime == null) {
        break missingId;
      }

      id = R.id.tv_watch_time;
      TextView tvWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTime == null) {
        break missingId;
      }

      id = R.id.tv_watch_time_state;
      TextView tvWatchTimeState = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTimeState == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      return new CommonDialogFragmentLuckyBagDetailsBinding((LinearLayout) rootView, groupWatchTime, ivClose, ivIcon, tvBtn, tvCountDown, tvLuckyBagCount, tvLuckyBagName, tvTaskContent, tvWatchTime, tvWatchTimeState);
    }
    // Reached only by a break; the resource name turns the numeric id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
