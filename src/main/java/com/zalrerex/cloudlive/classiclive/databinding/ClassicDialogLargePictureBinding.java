/*
 * Binds a LinearLayout-rooted layout that has one required ImageView, ivLargeImage. inflate
 * creates the layout and passes its root to bind, which finds that child by id or throws, naming
 * it.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicDialogLargePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLargeImage;

  private ClassicDialogLargePictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLargeImage) {
    this.rootView = rootView;
    this.ivLargeImage = ivLargeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicDialogLargePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicDialogLargePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's own root for bind to cast and
    // search.
    View root = inflater.inflate(R.layout.classic_dialog_large_picture, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicDialogLargePictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // With one required view, the only failure this block can report is a missing iv_large_image.
    missingId: {
      id = R.id.iv_large_image;
      ImageView ivLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ClassicDialogLargePictureBinding((LinearLayout) rootView, ivLargeImage);
    }
    // Builds the message from the id's resource name, so it reads as the iv_large_image name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
