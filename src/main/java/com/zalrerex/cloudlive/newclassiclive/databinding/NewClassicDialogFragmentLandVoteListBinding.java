/*
 * Binds the landscape vote-list dialog layout, whose root FrameLayout is itself the container.
 * inflate creates the layout and passes the root to bind. bind performs no child lookup and
 * returns a binding in which getRoot and fragmentContainer are the same view.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.cloudlive.newclassiclive.R;

public final class NewClassicDialogFragmentLandVoteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private NewClassicDialogFragmentLandVoteListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicDialogFragmentLandVoteListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicDialogFragmentLandVoteListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root comes back rather than the parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.new_classic_dialog_fragment_land_vote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicDialogFragmentLandVoteListBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null root is the only case this method reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the container, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new NewClassicDialogFragmentLandVoteListBinding((FrameLayout) rootView,
        fragmentContainer);
  }
}
