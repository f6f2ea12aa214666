/*
 * Gives typed access to the eight required children of a row layout: text views, an avatar image,
 * and two views kept as plain View. Callers obtain an instance through inflate or bind, never the
 * constructor. bind checks each id in a fixed order and builds the binding only when all eight are
 * present, so every public field is non-null afterwards. getRoot returns the LinearLayout the
 * children were found under.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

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

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Typed as plain View, so whatever view class sits at the divider id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  /**
   * Also a plain View; bind still requires it, so a layout without empty_view fails even though it
   * carries no typed behaviour.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView identity;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView questionNum;

  @NonNull
  public final TextView time;

  private ClassicItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull View divider, @NonNull View emptyView, @NonNull TextView identity,
      @NonNull ImageView ivAvatar, @NonNull TextView name, @NonNull TextView questionNum,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.emptyView = emptyView;
    this.identity = identity;
    this.ivAvatar = ivAvatar;
    this.name = name;
    this.questionNum = questionNum;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand rather than by inflate, so the value passed to bind is always the
    // row root and never the parent.
    View root = inflater.inflate(R.layout.classic_item_question, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicItemQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    // Order matters only for reporting: with content and time both absent, the message names
    // content because it is checked first.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.identity;
      TextView identity = ViewBindings.findChildViewById(rootView, id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.question_num;
      TextView questionNum = ViewBindings.findChildViewById(rootView, id);
      if (questionNum == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new ClassicItemQuestionBinding((LinearLayout) rootView, content, divider, emptyView,
          identity, ivAvatar, name, questionNum, time);
    }
    // id is the one whose lookup just returned null, converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
