/*
 * Holds typed references to the image and text view of a shared image-plus-text layout whose root
 * is a ConstraintLayout. inflate creates the layout and hands it to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.zalrerex.cloudlive.databinding;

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

import com.zalrerex.cloudlive.R;

public final class CommonLayoutImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommon;

  @NonNull
  public final TextView tvCommon;

  private CommonLayoutImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommon, @NonNull TextView tvCommon) {
    this.rootView = rootView;
    this.ivCommon = ivCommon;
    this.tvCommon = tvCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout parameters; the view is added by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.common_layout_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutImageTextBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order, image then text, and id is reassigned before each lookup, so
    // on a break it names the view that was missing. The root cast below assumes a
    // ConstraintLayout.
    missingId: {
      id = R.id.iv_common;
      ImageView ivCommon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommon == null) {
        break missingId;
      }

      id = R.id.tv_common;
      TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      return new CommonLayoutImageTextBinding((ConstraintLayout) rootView, ivCommon, tvCommon);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
