/*
 * Binds the questionnaire text item layout with plain view binding. bind looks up the input field,
 * required-flag label and title by id under a ConstraintLayout root and keeps them as final
 * fields. The inflate overloads always inflate without attaching and then add the root to the
 * parent themselves, so bind always receives the item's own root. When a required child cannot be
 * found, the lookup stops and a NullPointerException names its resource id.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.zalrerex.cloudlive.lifelive.R;

public final class LifeItemQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText edtInput;

  @NonNull
  public final TextView tvRequiredFlag;

  @NonNull
  public final TextView tvTitle;

  private LifeItemQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText edtInput, @NonNull TextView tvRequiredFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.tvRequiredFlag = tvRequiredFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root rather than parent. Passing parent
    // still lets its layout params apply.
    View root = inflater.inflate(R.layout.life_item_questionnaire, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeItemQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that was
    // missing.
    missingId: {
      id = R.id.edt_input;
      BLEditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.tv_required_flag;
      TextView tvRequiredFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new LifeItemQuestionnaireBinding((ConstraintLayout) rootView, edtInput,
          tvRequiredFlag, tvTitle);
    }
    // Example: if tv_required_flag is absent, id holds R.id.tv_required_flag, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
