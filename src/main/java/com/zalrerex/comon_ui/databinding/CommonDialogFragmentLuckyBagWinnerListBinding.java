/*
 * Binds the winners list dialog layout. inflate creates it from
 * common_dialog_fragment_lucky_bag_winner_list, and bind collects the close button and the
 * fragment container, throwing if either is absent. The two references and the root stay fixed for
 * the binding's whole life.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;

/**
 * Lucky bag winners dialog: a close button over the container of the winners list.
 */
public final class CommonDialogFragmentLuckyBagWinnerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private so that only bind can build an instance, and only after both lookups succeed.
   */
  private CommonDialogFragmentLuckyBagWinnerListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogFragmentLuckyBagWinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogFragmentLuckyBagWinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always receives this
    // layout's LinearLayout root.
    View root = inflater.inflate(R.layout.common_dialog_fragment_lucky_bag_winner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogFragmentLuckyBagWinnerListBinding bind(@NonNull View rootView) {
    int id;
    // The close button is looked up before the container, so when both are missing the message
    // names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new CommonDialogFragmentLuckyBagWinnerListBinding((LinearLayout) rootView, fragmentContainer, ivClose);
    }
    // id still holds the lookup that failed when control falls out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
