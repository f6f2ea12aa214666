/*
 * Binds the inner row of the landscape question layout: a LinearLayout root with a divider, an
 * avatar and a content text. Both inflate overloads end in bind. bind checks the children in the
 * order divider, avatar, content and builds the binding only when all three are present. On the
 * first miss it throws with that view's resource name.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.widget.round.RoundImageView;

public final class NewClassicItemLandQuestionInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available on it
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  private NewClassicItemLandQuestionInnerBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull RoundImageView ivAvatar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicItemLandQuestionInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicItemLandQuestionInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching. When attachToParent is true, the explicit addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_classic_item_land_question_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicItemLandQuestionInnerBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup. For example, if the divider is missing, the block breaks at once
    // with id equal to R.id.divider, and the avatar and content are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new NewClassicItemLandQuestionInnerBinding((LinearLayout) rootView, divider, ivAvatar,
          tvContent);
    }
    // Only a break reaches this point, so id names the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
