/*
 * Binds the reply tip layout: a LinearLayout root that holds an ImageView with the id iv_remove.
 * bind checks only for iv_remove. The tip layout reference is the root itself, so getRoot and
 * llTipLayout return the same LinearLayout.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicLayoutReplyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llTipLayout;

  private ClassicLayoutReplyTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemove, @NonNull LinearLayout llTipLayout) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.llTipLayout = llTipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutReplyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutReplyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does. parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.classic_layout_reply_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutReplyTipBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so iv_remove is the only id this block can break out with.
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because the child search does not match the root. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llTipLayout = (LinearLayout) rootView;

      return new ClassicLayoutReplyTipBinding((LinearLayout) rootView, ivRemove, llTipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
