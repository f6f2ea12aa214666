/*
 * Binds the landscape question item layout: a ConstraintLayout root holding one RecyclerView.
 * inflate inflates the layout unattached, adds it to parent only on request, and calls bind. bind
 * requires question_recyclerview and throws a NullPointerException naming that id if it is absent.
 * This class only exposes the list view; setting its adapter and layout manager is left to the
 * caller.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;

public final class NewClassicItemLandQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView questionRecyclerview;

  private NewClassicItemLandQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView questionRecyclerview) {
    this.rootView = rootView;
    this.questionRecyclerview = questionRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicItemLandQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicItemLandQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.new_classic_item_land_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicItemLandQuestionBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, a break here always means question_recyclerview was not found.
    missingId: {
      id = R.id.question_recyclerview;
      RecyclerView questionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws before a binding is built.
      return new NewClassicItemLandQuestionBinding((ConstraintLayout) rootView,
          questionRecyclerview);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
