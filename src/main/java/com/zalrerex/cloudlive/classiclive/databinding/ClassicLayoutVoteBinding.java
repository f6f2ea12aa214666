/*
 * Binds the vote layout: two answer TextViews, an option ListView, a title, an image, a body
 * container, a vote Button and the included vote header. inflate builds the tree and calls bind.
 * bind looks up eight children in a fixed order and hands the header view to
 * ClassicLayoutVoteHeadBinding.bind. It throws a NullPointerException that names the first id it
 * cannot resolve. Every reference is set once in the private constructor and never changes.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicLayoutVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerCorrect;

  @NonNull
  public final TextView answerYourself;

  /**
   * Nested binding over the header view, which gives access to its cancel, icon, title and
   * subtitle views.
   */
  @NonNull
  public final ClassicLayoutVoteHeadBinding htVoteLayoutHead;

  @NonNull
  public final ImageView ivVoteImage;

  /**
   * Found by the id ll_vote_body, so it is a descendant view, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout llVoteBody;

  @NonNull
  public final ListView lvOption;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final Button vote;

  private ClassicLayoutVoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerCorrect, @NonNull TextView answerYourself,
      @NonNull ClassicLayoutVoteHeadBinding htVoteLayoutHead, @NonNull ImageView ivVoteImage,
      @NonNull LinearLayout llVoteBody, @NonNull ListView lvOption,
      @NonNull TextView tvContentTitle, @NonNull Button vote) {
    this.rootView = rootView;
    this.answerCorrect = answerCorrect;
    this.answerYourself = answerYourself;
    this.htVoteLayoutHead = htVoteLayoutHead;
    this.ivVoteImage = ivVoteImage;
    this.llVoteBody = llVoteBody;
    this.lvOption = lvOption;
    this.tvContentTitle = tvContentTitle;
    this.vote = vote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the conditional addView below does, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.classic_layout_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutVoteBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. The block is left at the first null, so views after it are
    // never searched. For example, if only lv_option is missing, the message names lv_option after
    // five successful lookups.
    missingId: {
      id = R.id.answer_correct;
      TextView answerCorrect = ViewBindings.findChildViewById(rootView, id);
      if (answerCorrect == null) {
        break missingId;
      }

      id = R.id.answer_yourself;
      TextView answerYourself = ViewBindings.findChildViewById(rootView, id);
      if (answerYourself == null) {
        break missingId;
      }

      id = R.id.ht_vote_layout_head;
      View htVoteLayoutHead = ViewBindings.findChildViewById(rootView, id);
      if (htVoteLayoutHead == null) {
        break missingId;
      }
      // The header binding's bind runs its own checks on cancel, iv_icon, tv_sub_title and
      // tv_title. It throws its own exception if one of them is missing, before this method looks
      // for iv_vote_image.
      ClassicLayoutVoteHeadBinding binding_htVoteLayoutHead = ClassicLayoutVoteHeadBinding.bind(htVoteLayoutHead);

      id = R.id.iv_vote_image;
      ImageView ivVoteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteImage == null) {
        break missingId;
      }

      id = R.id.ll_vote_body;
      LinearLayout llVoteBody = ViewBindings.findChildViewById(rootView, id);
      if (llVoteBody == null) {
        break missingId;
      }

      id = R.id.lv_option;
      ListView lvOption = ViewBindings.findChildViewById(rootView, id);
      if (lvOption == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.vote;
      Button vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with ClassCastException
      // even though every lookup succeeded.
      return new ClassicLayoutVoteBinding((LinearLayout) rootView, answerCorrect, answerYourself,
          binding_htVoteLayoutHead, ivVoteImage, llVoteBody, lvOption, tvContentTitle, vote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
