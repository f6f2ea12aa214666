/*
 * Binds the quick answer sheet layout: a RoundLinearLayout root with a close image, a RecyclerView
 * and three TextViews for the countdown, the options type and submit. bind checks the five
 * children by id in a fixed order and constructs the holder only when all five are present. If one
 * is missing, the id current at that point becomes the message of a NullPointerException, so a
 * layout lacking both recyclerview and tv_submit reports recyclerview. inflate always ends in
 * bind, so it fails the same way.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;
import com.zalrerex.widget.round.RoundLinearLayout;

public final class CommonDialogFragmentQuickAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvOptionsType;

  @NonNull
  public final TextView tvSubmit;

  private CommonDialogFragmentQuickAnswerSheetBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvCountDown, @NonNull TextView tvOptionsType, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerview = recyclerview;
    this.tvCountDown = tvCountDown;
    this.tvOptionsType = tvOptionsType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogFragmentQuickAnswerSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogFragmentQuickAnswerSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout parameters
    // without inflate returning the parent itself; with a null parent and attachToParent true,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_dialog_fragment_quick_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogFragmentQuickAnswerSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that was not found.
    missingId: {
      // The lookup order matters only for which missing id is reported first.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_options_type;
      TextView tvOptionsType = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or the cast throws ClassCastException.
      return new CommonDialogFragmentQuickAnswerSheetBinding((RoundLinearLayout) rootView, ivClose,
          recyclerview, tvCountDown, tvOptionsType, tvSubmit);
    }
    // Converts the failing id into its resource name for the message; this runs only on a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
