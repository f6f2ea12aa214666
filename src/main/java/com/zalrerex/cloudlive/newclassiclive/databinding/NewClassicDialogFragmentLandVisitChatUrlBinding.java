/*
 * Binds the landscape visit-chat-URL dialog layout, a ConstraintLayout root containing one
 * FrameLayout. inflate creates the layout and passes its root to bind. bind returns the binding
 * when the container exists, or otherwise throws with the missing id's resource name.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;

public final class NewClassicDialogFragmentLandVisitChatUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Only bind creates instances, and only after the container lookup succeeds, so both fields are
   * non-null.
   */
  private NewClassicDialogFragmentLandVisitChatUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicDialogFragmentLandVisitChatUrlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent: nothing is attached, and the root's layout_ attributes yield no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicDialogFragmentLandVisitChatUrlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attach stays false so inflate returns the layout
    // root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.new_classic_dialog_fragment_land_visit_chat_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicDialogFragmentLandVisitChatUrlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // This is the only lookup, so fragment_container is the only id that can end up in the
      // message.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new NewClassicDialogFragmentLandVisitChatUrlBinding((ConstraintLayout) rootView,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
