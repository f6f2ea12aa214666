/*
 * Binds the common_dialog_fragment_prevent_cheating_sign_success layout, whose root
 * ConstraintLayout holds a single required ImageView. The inflate methods inflate without
 * attaching, add the root to the parent only when asked, and then call bind. bind looks up the
 * image by id and throws a NullPointerException carrying the resource name of that id when the
 * image is absent.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;

public final class CommonDialogFragmentPreventCheatingSignSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  private CommonDialogFragmentPreventCheatingSignSuccessBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogFragmentPreventCheatingSignSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogFragmentPreventCheatingSignSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done separately,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.common_dialog_fragment_prevent_cheating_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogFragmentPreventCheatingSignSuccessBinding bind(
      @NonNull View rootView) {
    int id;
    // A break skips the constructor call and falls through to the exception, with id still set to
    // the id that was not found.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new CommonDialogFragmentPreventCheatingSignSuccessBinding((ConstraintLayout) rootView,
          ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
