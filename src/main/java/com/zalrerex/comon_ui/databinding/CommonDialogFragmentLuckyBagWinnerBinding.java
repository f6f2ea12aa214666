/*
 * Binds the lucky bag result layout, whose root is a FrameLayout holding the result card and a
 * separate fragment container. inflate builds the tree from
 * common_dialog_fragment_lucky_bag_winner and hands it to bind. bind resolves the nine required
 * children in a fixed order, then builds the binding or throws for the first one absent. The
 * instance is read-only after construction and holds no state beyond these references.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;

/**
 * Lucky bag result: the result card (picture, title, prize, tip, button and the link to the
 * winners) and a container that takes its place for the winners list or the contact form.
 */
public final class CommonDialogFragmentLuckyBagWinnerBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to it; the root of a layout of another type
   * fails with ClassCastException before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id and required like the leaf views, so a layout without constraint_layout fails
   * binding even when all the card's children are present.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLuckyViewer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private CommonDialogFragmentLuckyBagWinnerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvBtn, @NonNull TextView tvContent, @NonNull TextView tvLuckyViewer, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvLuckyViewer = tvLuckyViewer;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogFragmentLuckyBagWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogFragmentLuckyBagWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind always receives the layout's own root rather
    // than the parent. That is what the cast in bind expects.
    View root = inflater.inflate(R.layout.common_dialog_fragment_lucky_bag_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogFragmentLuckyBagWinnerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close button, card, icon, title, content, tip, button, winners link,
    // container. id tracks the current lookup, so a break reports the first missing view: a layout
    // lacking both tv_tip and fragment_container names tv_tip.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_lucky_viewer;
      TextView tvLuckyViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyViewer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new CommonDialogFragmentLuckyBagWinnerBinding((FrameLayout) rootView, constraintLayout, fragmentContainer, ivClose, ivIcon, tvBtn, tvContent, tvLuckyViewer, tvTip, tvTitle);
    }
    // getResourceName gives the package:type/name form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
