/*
 * Holds typed references to the notice layout's root and five child views: close, top-left and
 * top-right images plus content and title texts. inflate creates the tree, attaches it to the
 * parent only when asked, and then calls bind. bind looks up each child in a fixed order and
 * either builds the binding or throws, naming the first absent id. The root is cast to
 * ConstraintLayout, so bind must be given a view of that type.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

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

import com.zalrerex.cloudlive.lifelive.R;

public final class LifeLayoutNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTL;

  @NonNull
  public final ImageView ivTR;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LifeLayoutNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTL, @NonNull ImageView ivTR, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTL = ivTL;
    this.ivTR = ivTR;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeLayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeLayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, yet the parent still supplies layout
    // params. The explicit addView below does the attaching, so bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.life_layout_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeLayoutNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the first null breaks out with id naming that view, so only one
    // missing view is reported. Example: if tvContent is missing, the exception names tvContent's
    // resource and tv_title is never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTL;
      ImageView ivTL = ViewBindings.findChildViewById(rootView, id);
      if (ivTL == null) {
        break missingId;
      }

      id = R.id.ivTR;
      ImageView ivTR = ViewBindings.findChildViewById(rootView, id);
      if (ivTR == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The resource id is tv_title, while the field is tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LifeLayoutNoticeBinding((ConstraintLayout) rootView, ivClose, ivTL, ivTR,
          tvContent, tvTitle);
    }
    // Reached only through a break. The NullPointerException message ends with the full resource
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
