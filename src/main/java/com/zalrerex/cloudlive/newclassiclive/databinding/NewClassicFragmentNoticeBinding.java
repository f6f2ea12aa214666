/*
 * Binds the notice layout, a ConstraintLayout root with a close image and a notice text. Inflation
 * always goes through bind, which finds the close image first and the text second and stops at the
 * first that is missing. The binding holds these three views as final fields.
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

/**
 * View binding of the notice tab: the notice text and close.
 */
public final class NewClassicFragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNotice;

  private NewClassicFragmentNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      ivClose, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand keeps bind working on the layout
    // root instead of on parent.
    View root = inflater.inflate(R.layout.new_classic_fragment_notice, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicFragmentNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still set to the view that was not found; for example, a
    // layout lacking the notice text reaches the throw with id equal to R.id.tv_notice.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the root type of the layout; another root type throws
      // ClassCastException.
      return new NewClassicFragmentNoticeBinding((ConstraintLayout) rootView, ivClose, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
