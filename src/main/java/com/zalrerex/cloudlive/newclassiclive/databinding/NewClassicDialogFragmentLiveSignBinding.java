/*
 * Holds the views of the new_classic_dialog_fragment_live_sign layout: a FrameLayout root with a
 * close ImageView, a MultipleStatusLayout, a TimerView and a TextView. inflate builds the view
 * tree and passes its root to bind. bind looks the four views up in a fixed order and returns a
 * binding only if all of them exist. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.widget.MultipleStatusLayout;
import com.zalrerex.widget.TimerView;

/**
 * View binding of the sign-in dialog: its tip, the countdown that signs in when tapped, and close;
 * the status layout's empty view is the success page.
 */
public final class NewClassicDialogFragmentLiveSignBinding implements ViewBinding {
  /**
   * Typed FrameLayout. bind casts the given root to this type, so a root of any other type fails
   * there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MultipleStatusLayout multipleStatusLayout;

  @NonNull
  public final TimerView timerView;

  @NonNull
  public final TextView tvTip;

  private NewClassicDialogFragmentLiveSignBinding(@NonNull FrameLayout rootView, @NonNull ImageView
      ivClose, @NonNull MultipleStatusLayout multipleStatusLayout, @NonNull TimerView timerView,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.multipleStatusLayout = multipleStatusLayout;
    this.timerView = timerView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicDialogFragmentLiveSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicDialogFragmentLiveSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_classic_dialog_fragment_live_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicDialogFragmentLiveSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order iv_close, multiple_status_layout, timer_view, tv_tip. If both
    // timer_view and tv_tip are missing, the error names timer_view, because the block stops at
    // the first gap.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.multiple_status_layout;
      MultipleStatusLayout multipleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusLayout == null) {
        break missingId;
      }

      id = R.id.timer_view;
      // findChildViewById is generic, so the cast to TimerView happens at this assignment. A view
      // of another class under this id throws ClassCastException here rather than returning null.
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The arguments follow the field order, and each final field is set once.
      return new NewClassicDialogFragmentLiveSignBinding((FrameLayout) rootView, ivClose,
          multipleStatusLayout, timerView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
