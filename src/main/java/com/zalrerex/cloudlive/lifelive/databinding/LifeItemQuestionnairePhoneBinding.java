/*
 * Binds the phone questionnaire item with plain view binding. It finds two edit fields (edtPhone,
 * edtVerification) and four labels (tvGetVerification, tvRequiredFlag, tvTitle, tvVerification) by
 * id under a ConstraintLayout root. inflate always inflates detached and adds the root to the
 * parent itself, so bind works on the item root. bind checks the six ids in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names it.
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

public final class LifeItemQuestionnairePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText edtPhone;

  @NonNull
  public final BLEditText edtVerification;

  @NonNull
  public final TextView tvGetVerification;

  @NonNull
  public final TextView tvRequiredFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerification;

  private LifeItemQuestionnairePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText edtPhone, @NonNull BLEditText edtVerification,
      @NonNull TextView tvGetVerification, @NonNull TextView tvRequiredFlag,
      @NonNull TextView tvTitle, @NonNull TextView tvVerification) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtVerification = edtVerification;
    this.tvGetVerification = tvGetVerification;
    this.tvRequiredFlag = tvRequiredFlag;
    this.tvTitle = tvTitle;
    this.tvVerification = tvVerification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeItemQuestionnairePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeItemQuestionnairePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not parent, is returned. parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.life_item_questionnaire_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeItemQuestionnairePhoneBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this fixed order: edt_phone, edt_verification, tv_get_verification,
    // tv_required_flag, tv_title, tv_verification. When several views are missing, only the first
    // in that order is reported.
    missingId: {
      id = R.id.edt_phone;
      BLEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_verification;
      BLEditText edtVerification = ViewBindings.findChildViewById(rootView, id);
      if (edtVerification == null) {
        break missingId;
      }

      id = R.id.tv_get_verification;
      TextView tvGetVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerification == null) {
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

      id = R.id.tv_verification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new LifeItemQuestionnairePhoneBinding((ConstraintLayout) rootView, edtPhone,
          edtVerification, tvGetVerification, tvRequiredFlag, tvTitle, tvVerification);
    }
    // Example: with edt_phone present and edt_verification absent, the second check breaks out,
    // and the message names edt_verification's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
