/*
 * Wraps the empty-section layout, a FrameLayout holding an ImageView and a TextView, so callers
 * reach those views through final typed fields. Both inflate overloads build the view tree and
 * hand it to bind. bind finds each child by id and creates the instance only once every child is
 * found. bind also works on a root that was inflated elsewhere.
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

public final class NewClassicLayoutSectionEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvEmpty;

  private NewClassicLayoutSectionEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iv, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicLayoutSectionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicLayoutSectionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching happens on the next
    // lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.new_classic_layout_section_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicLayoutSectionEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. For
    // example, if tv_empty is absent, the exception names the tv_empty resource.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new NewClassicLayoutSectionEmptyBinding((FrameLayout) rootView, iv, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
