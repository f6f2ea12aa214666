/*
 * Wraps the classic_item_vote_message layout, a LinearLayout root holding two TextViews and an
 * ImageView, in typed references. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and builds the instance only when all three are found. Otherwise it throws
 * with the name of the first id it could not find.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicItemVoteMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkVote;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView systemMsg;

  private ClassicItemVoteMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkVote, @NonNull ImageView icon, @NonNull TextView systemMsg) {
    this.rootView = rootView;
    this.checkVote = checkVote;
    this.icon = icon;
    this.systemMsg = systemMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicItemVoteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicItemVoteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout params from it
    // and still return the inflated root rather than the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.classic_item_vote_message, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicItemVoteMessageBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.check_vote;
      TextView checkVote = ViewBindings.findChildViewById(rootView, id);
      if (checkVote == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.system_msg;
      TextView systemMsg = ViewBindings.findChildViewById(rootView, id);
      if (systemMsg == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ClassicItemVoteMessageBinding((LinearLayout) rootView, checkVote, icon, systemMsg);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, with check_vote present but icon absent, the message carries the icon resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
