/*
 * Wraps the photo-viewing layout, whose root view is itself a PhotoView. inflate loads
 * R.layout.common_layout_photo_view and calls bind, which casts that root once for each field with
 * no child lookups.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrerex.comon_ui.R;

/**
 * 主要用于图片查看
 *
 */
public final class CommonLayoutPhotoViewBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView ivPhoto;

  private CommonLayoutPhotoViewBinding(@NonNull PhotoView rootView, @NonNull PhotoView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutPhotoViewBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at run time, so this check throws with the
    // parameter name before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivPhoto and rootView end up as the same object, so getRoot() and ivPhoto reach the same
    // view. No search is needed because the layout's root is the photo view.
    PhotoView ivPhoto = (PhotoView) rootView;

    return new CommonLayoutPhotoViewBinding((PhotoView) rootView, ivPhoto);
  }
}
