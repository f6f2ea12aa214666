/*
 * Builds a typed holder for the new_classic_dialog_fragment_land_album layout: its
 * ConstraintLayout root, a FrameLayout and a close ImageView. Both inflate overloads end in the
 * three-argument one, which inflates the layout and hands its root to bind. bind looks each view
 * up by id, then either builds the holder or throws, naming the first id it could not find.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;

/**
 * View binding for the landscape album panel: close button over a fragment container.
 */
public final class NewClassicDialogFragmentLandAlbumBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivClose;

  private NewClassicDialogFragmentLandAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicDialogFragmentLandAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicDialogFragmentLandAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand lets parent supply layout params for the root
    // without attaching it. Calling this with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.new_classic_dialog_fragment_land_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicDialogFragmentLandAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so after a break it names the first missing view.
    // For example, a layout with fragment_container but no iv_close reports iv_close.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // children were found.
      return new NewClassicDialogFragmentLandAlbumBinding((ConstraintLayout) rootView, fragmentContainer, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
