/*
 * Holds typed references to the landscape "more" dialog layout: a ConstraintLayout root with a
 * close ImageView, a MorePanel and a title TextView. inflate creates the layout and passes its
 * root to bind. bind resolves the three children in order, then returns a binding whose fields
 * never change, or throws naming the first missing id.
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
import com.zalrerex.cloudlive.newclassiclive.widget.input.MorePanel;

public final class NewClassicDialogFragmentLandMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MorePanel morePanel;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only place an instance is created, and it does so only once all three
   * children are found.
   */
  private NewClassicDialogFragmentLandMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull MorePanel morePanel, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.morePanel = morePanel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicDialogFragmentLandMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicDialogFragmentLandMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from parent's layout
    // params while still returning the root itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.new_classic_dialog_fragment_land_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicDialogFragmentLandMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id in place; if morePanel is
      // missing, title is never searched for.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.morePanel;
      MorePanel morePanel = ViewBindings.findChildViewById(rootView, id);
      if (morePanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new NewClassicDialogFragmentLandMoreBinding((ConstraintLayout) rootView, ivClose,
          morePanel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
