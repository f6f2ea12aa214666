/*
 * Wraps the questionnaire dialog layout, whose root must be a ConstraintLayout, and exposes its
 * submit button, content container, divider and two text views as fields. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and throws on the first one that is
 * absent, so a caller never receives an instance holding a null view.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.lifelive.R;

public final class LifeDialogFragmentQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LifeDialogFragmentQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout contentLayout, @NonNull View splitLine,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contentLayout = contentLayout;
    this.splitLine = splitLine;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent.
   */
  @NonNull
  public static LifeDialogFragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeDialogFragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below. Calling with attachToParent true requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.life_dialog_fragment_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeDialogFragmentQuestionnaireBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when a break leaves the labeled block it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LifeDialogFragmentQuestionnaireBinding((ConstraintLayout) rootView, btnSubmit,
          contentLayout, splitLine, tvDescription, tvTitle);
    }
    // Example: if btn_submit is found but content_layout is not, id still equals
    // R.id.content_layout, and the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
