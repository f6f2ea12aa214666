/*
 * Binds one entry inside a question group, a ConstraintLayout root holding a divider, an avatar
 * image and a content text. Each inflate call ends in bind, which looks up the three children in a
 * fixed order and stops at the first one not found. The divider is typed only as View, so any view
 * type with that id is accepted, while the avatar and content lookups expect ImageView and
 * TextView.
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

import com.zalrerex.cloudlive.newclassiclive.R;

/**
 * View binding for one question or answer inside a question group.
 */
public final class NewClassicItemMessageQuestionInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  private NewClassicItemMessageQuestionInnerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull ImageView ivAvatar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicItemMessageQuestionInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicItemMessageQuestionInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.new_classic_item_message_question_inner, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicItemMessageQuestionInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order divider, avatar, content, and each sets id before searching;
    // for example, a layout with a divider but no avatar breaks with id equal to R.id.iv_avatar,
    // and the content text is never looked up.
    missingId: {
      id = R.id.divider;
      // The View type means that any view with this id is accepted as the divider, with no cast
      // that can fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found; another root
      // type throws ClassCastException.
      return new NewClassicItemMessageQuestionInnerBinding((ConstraintLayout) rootView, divider, ivAvatar, tvContent);
    }
    // The resource name of the first missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
