/*
 * Looks up the views of a confirmation dialog layout, a title, content text, two action texts and
 * a divider, and hands them to callers as final fields. Inflating goes through bind, which finds
 * each required child by id in a fixed order. The first child it cannot find makes it throw with
 * that id's resource name; otherwise it returns a holder whose root is the layout's
 * RoundLinearLayout.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.round.RoundLinearLayout;

public final class RtcDialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNavigate;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private RtcDialogConfirmationBinding(@NonNull RoundLinearLayout rootView, @NonNull View line2,
      @NonNull TextView tvContent, @NonNull TextView tvNavigate, @NonNull TextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line2 = line2;
    this.tvContent = tvContent;
    this.tvNavigate = tvNavigate;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching so that bind sees it alone; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.rtc_dialog_confirmation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcDialogConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it names the first missing view.
    int id;
    // Any break leaves this labelled block and falls through to the exception below.
    missingId: {
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_navigate;
      TextView tvNavigate = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigate == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RoundLinearLayout, so this binding only fits a layout whose root is of
      // that type.
      return new RtcDialogConfirmationBinding((RoundLinearLayout) rootView, line2, tvContent,
          tvNavigate, tvPositive, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
