/*
 * Binds the prize contact form layout. inflate creates common_fragment_lucky_bag_contact, and bind
 * finds content_layout and tv_btn under the LinearLayout root. If either is missing, bind throws a
 * NullPointerException naming the first one absent. The binding then exposes the two views and the
 * root unchanged.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;

/**
 * Prize contact form: the rows of the requested fields and the submit button.
 */
public final class CommonFragmentLuckyBagContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout distinct from the root; it is a child found by id, not the root itself.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvBtn;

  private CommonFragmentLuckyBagContactBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentLuckyBagContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentLuckyBagContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_fragment_lucky_bag_contact, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The inflater is never asked to
      // attach, so bind gets this layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentLuckyBagContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content_layout is checked before tv_btn, so it is the one named when both are missing.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      return new CommonFragmentLuckyBagContactBinding((LinearLayout) rootView, contentLayout, tvBtn);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
