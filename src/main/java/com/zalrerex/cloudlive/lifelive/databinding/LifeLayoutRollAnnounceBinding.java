/*
 * Gives typed access to the scrolling announcement layout: a ConstraintLayout root, a close image,
 * an icon and a MarqueeTextView. Callers either inflate the layout, which optionally adds it to a
 * parent and then binds it, or bind a view they already have. bind resolves the three children in
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.widget.MarqueeTextView;

public final class LifeLayoutRollAnnounceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, unlike ivIcon. A view of an unrelated class under this id fails
   * with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MarqueeTextView marqueeView;

  private LifeLayoutRollAnnounceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull MarqueeTextView marqueeView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeLayoutRollAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeLayoutRollAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the caller must pass a non-null
    // parent, since parent.addView would otherwise throw.
    View root = inflater.inflate(R.layout.life_layout_roll_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeLayoutRollAnnounceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the view that was missing;
    // reaching the return means all three were found.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      // MarqueeTextView comes from com.zalrerex.widget. The layout has to use that class for this
      // id.
      MarqueeTextView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new LifeLayoutRollAnnounceBinding((ConstraintLayout) rootView, ivClose, ivIcon,
          marqueeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
