/*
 * Binds a vote row: an outer FrameLayout root, and within it a LinearLayout box that holds an icon
 * and a text. The box is a child found by id, separate from the root that getRoot returns, so
 * callers change the box through voteRoot and the whole row through getRoot. bind finds the text,
 * icon and box in that order and throws naming the first id it cannot find.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;

/**
 * View binding for a vote row: icon and text in a rounded box.
 */
public final class NewClassicItemMessageVoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView voteIcon;

  @NonNull
  public final LinearLayout voteRoot;

  private NewClassicItemMessageVoteBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent, @NonNull ImageView voteIcon, @NonNull LinearLayout voteRoot) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.voteIcon = voteIcon;
    this.voteRoot = voteRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicItemMessageVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicItemMessageVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout root comes back from the inflater rather than parent; it
    // is added to parent by hand when requested.
    View root = inflater.inflate(R.layout.new_classic_item_message_vote, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicItemMessageVoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before searching, so a break leaves the first missing id; if the
    // text and icon exist but the box does not, id is R.id.vote_root at the throw.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vote_icon;
      ImageView voteIcon = ViewBindings.findChildViewById(rootView, id);
      if (voteIcon == null) {
        break missingId;
      }

      id = R.id.vote_root;
      // The box is looked up by id as a descendant, which is why voteRoot is a separate field from
      // the FrameLayout root.
      LinearLayout voteRoot = ViewBindings.findChildViewById(rootView, id);
      if (voteRoot == null) {
        break missingId;
      }

      // The FrameLayout cast applies to the outer root only, after all three children are found;
      // another root type throws ClassCastException.
      return new NewClassicItemMessageVoteBinding((FrameLayout) rootView, tvContent, voteIcon, voteRoot);
    }
    // getResourceName gives the missing id as package:type/name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
