/*
 * Binds the landscape image chat layout: a ConstraintLayout root with an avatar, an image and a
 * name text. Either inflate overload inflates the layout unattached, optionally adds it to parent,
 * and then passes the root to bind. bind requires all three children, checking avatar, image and
 * name in that order, and fails on the first missing one. The resulting fields are final and
 * non-null for the life of the binding.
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
import com.zalrerex.widget.round.RoundImageView;

public final class NewClassicItemLandChatImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  private NewClassicItemLandChatImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicItemLandChatImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicItemLandChatImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. If attachToParent is true, the addView call below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.new_classic_item_land_chat_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicItemLandChatImgBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If the avatar is found but iv_image is not, the block
    // breaks with id equal to R.id.iv_image, and tv_name is never looked up.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new NewClassicItemLandChatImgBinding((ConstraintLayout) rootView, ivAvatar, ivImage,
          tvName);
    }
    // Only a failed lookup reaches this point, so the resource name reported is that of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
