/*
 * Wraps the inflated apply-for layout, whose LinearLayout root is also exposed as the web-view
 * root field, and looks up its one required toolbar child. Use inflate to create the view, or bind
 * on a view that already exists; in either case a missing toolbar ends in a NullPointerException
 * naming that id's resource.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.R;

public final class ApplyForLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebViewRootLayout;

  @NonNull
  public final Toolbar toolbar;

  private ApplyForLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebViewRootLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llWebViewRootLayout = llWebViewRootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyForLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyForLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters from
    // it without adding the view. Attaching happens on the next line, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.apply_for_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyForLayoutBinding bind(@NonNull View rootView) {
    // The root itself is cast and exposed as llWebViewRootLayout, so both fields refer to one
    // view, and rootView must be a LinearLayout.
    LinearLayout llWebViewRootLayout = (LinearLayout) rootView;

    int id;
    // Breaking out of the labelled block skips the return and reaches the throw with id still
    // holding the view id that was not found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ApplyForLayoutBinding((LinearLayout) rootView, llWebViewRootLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
