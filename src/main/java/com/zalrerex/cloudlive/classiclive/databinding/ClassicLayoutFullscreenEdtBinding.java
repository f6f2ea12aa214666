/*
 * Gives typed access to the full-screen input layout: an EditText, two ImageViews, an
 * ExpressionLayout from the common UI module and a nested RelativeLayout, all under a
 * RelativeLayout root. Callers get an instance from inflate, which inflates
 * classic_layout_fullscreen_edt and delegates to bind, or from bind on a view they already hold.
 * bind resolves the five children in declaration order and stops at the first one that is absent,
 * reporting its id by resource name.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;
import com.zalrerex.comon_ui.input.ExpressionLayout;

public final class ClassicLayoutFullscreenEdtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etFullScreenInput;

  @NonNull
  public final ImageView ivExpressionFullScreen;

  @NonNull
  public final ImageView ivSendFullScreen;

  @NonNull
  public final ExpressionLayout layoutExpression;

  /**
   * A child container separate from the root, even though both are RelativeLayouts. It is found by
   * id among the root's descendants, while the root is reached through getRoot.
   */
  @NonNull
  public final RelativeLayout rlInputFullScreenLayout;

  private ClassicLayoutFullscreenEdtBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etFullScreenInput, @NonNull ImageView ivExpressionFullScreen,
      @NonNull ImageView ivSendFullScreen, @NonNull ExpressionLayout layoutExpression,
      @NonNull RelativeLayout rlInputFullScreenLayout) {
    this.rootView = rootView;
    this.etFullScreenInput = etFullScreenInput;
    this.ivExpressionFullScreen = ivExpressionFullScreen;
    this.ivSendFullScreen = ivSendFullScreen;
    this.layoutExpression = layoutExpression;
    this.rlInputFullScreenLayout = rlInputFullScreenLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutFullscreenEdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutFullscreenEdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here. This way inflate returns the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.classic_layout_fullscreen_edt, parent, false);
    // When attaching, parent must not be null, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutFullscreenEdtBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.et_fullScreen_input;
      EditText etFullScreenInput = ViewBindings.findChildViewById(rootView, id);
      if (etFullScreenInput == null) {
        break missingId;
      }

      id = R.id.iv_expression_fullScreen;
      ImageView ivExpressionFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressionFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_send_fullScreen;
      ImageView ivSendFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFullScreen == null) {
        break missingId;
      }

      id = R.id.layout_expression;
      // findChildViewById is generic, so the ExpressionLayout type is fixed by this declaration. A
      // view with this id but another class would fail at this assignment.
      ExpressionLayout layoutExpression = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpression == null) {
        break missingId;
      }

      id = R.id.rl_input_fullScreen_layout;
      RelativeLayout rlInputFullScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlInputFullScreenLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element is another type throws
      // ClassCastException even when every child was found.
      return new ClassicLayoutFullscreenEdtBinding((RelativeLayout) rootView, etFullScreenInput,
          ivExpressionFullScreen, ivSendFullScreen, layoutExpression, rlInputFullScreenLayout);
    }
    // This line runs only after a break, with id left at the failed lookup. For example, if only
    // layout_expression is missing, the first three ids pass and the message names
    // layout_expression.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
