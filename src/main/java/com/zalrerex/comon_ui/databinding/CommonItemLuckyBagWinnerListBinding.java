/*
 * View binding for a lucky bag winner list row, holding an avatar ImageView and name and number
 * TextViews under a ConstraintLayout root. Both inflate overloads inflate detached, optionally
 * attach to the parent, and hand the view to bind. bind finds each child in turn and throws a
 * NullPointerException naming the first one not found. The binding keeps no state beyond these
 * final view references.
 */
package com.zalrerex.comon_ui.databinding;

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

import com.zalrerex.comon_ui.R;

public final class CommonItemLuckyBagWinnerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private CommonItemLuckyBagWinnerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

   
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemLuckyBagWinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemLuckyBagWinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always sees the new view itself,
    // not its parent.
    View root = inflater.inflate(R.layout.common_item_lucky_bag_winner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemLuckyBagWinnerListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that failed. If tv_name is
    // missing, the message names tv_name, not tv_number.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // A non-ConstraintLayout root makes this cast throw ClassCastException.
      return new CommonItemLuckyBagWinnerListBinding((ConstraintLayout) rootView, ivUserAvatar,
          tvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
