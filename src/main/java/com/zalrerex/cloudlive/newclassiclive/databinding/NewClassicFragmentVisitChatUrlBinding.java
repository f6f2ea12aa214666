/*
 * Holds typed references to the views of the visit-chat-URL layout: a ConstraintLayout root, a
 * close image, cancel and confirm texts, a title and a URL text. Both inflate methods inflate the
 * layout and then hand the root to bind. bind can also wrap a view tree the caller already has.
 * bind looks up each required child by id in a fixed order and builds the instance only when all
 * five are found; otherwise it throws, naming the first id that was missing. All fields are final,
 * so a binding keeps the same views for its whole life.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.widget.round.RoundTextView;

public final class NewClassicFragmentVisitChatUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundTextView tvUrl;

  private NewClassicFragmentVisitChatUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull BLTextView tvCancel, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull RoundTextView tvUrl) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicFragmentVisitChatUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container to build layout params against; the caller must
    // add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicFragmentVisitChatUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params here. Attaching
    // happens below, and only when asked. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.new_classic_fragment_visit_chat_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicFragmentVisitChatUrlBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id is assigned before
    // each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      RoundTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NewClassicFragmentVisitChatUrlBinding((ConstraintLayout) rootView, ivClose,
          tvCancel, tvConfirm, tvTitle, tvUrl);
    }
    // Turns the numeric id into its package:type/name form for the message. For example, if only
    // tv_url is absent, id is still R.id.tv_url here and its full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
