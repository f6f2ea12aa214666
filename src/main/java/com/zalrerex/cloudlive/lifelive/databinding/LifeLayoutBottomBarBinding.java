/*
 * Wraps an inflated bottom-bar layout whose root is a FrameLayout and exposes its twelve child
 * views as final fields. Either inflate overload loads the layout and hands the root to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only after every
 * lookup has succeeded. The first id that is not found aborts with a NullPointerException naming
 * that id's resource. getRoot returns the same root view that bind received.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.view.ChatInputBox;

public final class LifeLayoutBottomBarBinding implements ViewBinding {
  /**
   * The layout root, typed as a FrameLayout because bind casts the view it receives to that type;
   * a root of any other type makes bind throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatInputBox chatInputBox;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final FrameLayout flMore;

  /**
   * A ConstraintLayout Group, so changing its visibility applies that visibility to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupGoods;

  @NonNull
  public final ImageView ivFavor;

  @NonNull
  public final BLImageView ivGoods;

  @NonNull
  public final BLImageView ivMenu;

  @NonNull
  public final BLImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvFavorNum;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvInput;

  private LifeLayoutBottomBarBinding(@NonNull FrameLayout rootView,
      @NonNull ChatInputBox chatInputBox, @NonNull ConstraintLayout clBottomBar,
      @NonNull FrameLayout flMore, @NonNull Group groupGoods, @NonNull ImageView ivFavor,
      @NonNull BLImageView ivGoods, @NonNull BLImageView ivMenu, @NonNull BLImageView ivMore,
      @NonNull ImageView ivShare, @NonNull TextView tvFavorNum, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.chatInputBox = chatInputBox;
    this.clBottomBar = clBottomBar;
    this.flMore = flMore;
    this.groupGoods = groupGoods;
    this.ivFavor = ivFavor;
    this.ivGoods = ivGoods;
    this.ivMenu = ivMenu;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.tvFavorNum = tvFavorNum;
    this.tvGoodsNum = tvGoodsNum;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached, and LayoutInflater cannot turn its layout_
    // attributes into LayoutParams because it has no parent to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater then returns
    // the layout's own root rather than the parent, which is what bind needs. The parent is still
    // passed so that the root gets LayoutParams generated by it. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.life_layout_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeLayoutBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so after a break id holds exactly the id that
      // failed. For example, if chatInputBox is absent, id stays R.id.chatInputBox and the
      // exception names it. ViewBindings.findChildViewById searches the views beneath rootView,
      // not rootView itself.
      id = R.id.chatInputBox;
      ChatInputBox chatInputBox = ViewBindings.findChildViewById(rootView, id);
      if (chatInputBox == null) {
        break missingId;
      }

      id = R.id.clBottomBar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.flMore;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.group_goods;
      Group groupGoods = ViewBindings.findChildViewById(rootView, id);
      if (groupGoods == null) {
        break missingId;
      }

      id = R.id.ivFavor;
      ImageView ivFavor = ViewBindings.findChildViewById(rootView, id);
      if (ivFavor == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      BLImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      BLImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMore;
      BLImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvFavorNum;
      TextView tvFavorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorNum == null) {
        break missingId;
      }

      id = R.id.tvGoodsNum;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast assumes the layout root is a
      // FrameLayout.
      return new LifeLayoutBottomBarBinding((FrameLayout) rootView, chatInputBox, clBottomBar,
          flMore, groupGoods, ivFavor, ivGoods, ivMenu, ivMore, ivShare, tvFavorNum, tvGoodsNum,
          tvInput);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
