/*
 * Binds the pop_tips layout to typed fields. inflate builds the view tree from R.layout.pop_tips
 * and passes its root to bind. bind looks up five child views by resource id and stores them, with
 * the root, in a holder whose fields cannot be reassigned. Callers then use the public final
 * fields and getRoot instead of calling findViewById. The ids are checked in a fixed order, and
 * bind stops at the first one that is absent, so a layout missing several of them reports only the
 * earliest.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.R;
import com.zalrerex.widget.round.RoundLinearLayout;
import com.zalrerex.widget.round.RoundTextView;

public final class PopTipsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView tvCancle;

  @NonNull
  public final RoundTextView tvCenter;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PopTipsBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundTextView tvCancle,
      @NonNull RoundTextView tvCenter, @NonNull RoundTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvCenter = tvCenter;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params and
    // addView below does the attaching. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block with id naming the failing resource,
    // which skips the constructor. Control reaches the code after the block only through such a
    // break.
    missingId: {
      id = R.id.tv_cancle;
      // findChildViewById searches the descendants of rootView, not rootView itself, and it
      // returns null when rootView is not a ViewGroup.
      RoundTextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_center;
      RoundTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RoundLinearLayout; any other root type
      // throws ClassCastException here.
      return new PopTipsBinding((RoundLinearLayout) rootView, tvCancle, tvCenter, tvConfirm,
          tvContent, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if only
    // tv_center is absent the message ends in "id/tv_center".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
