/*
 * Binds the broadcast item layout: a BLLinearLayout root holding a content text and an icon. Both
 * inflate paths finish in bind, which finds the two children by id and throws, naming the first
 * one absent. The root is exposed twice, through getRoot and through the public broadcastRoot
 * field, and both refer to the same object.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.zalrerex.cloudlive.newclassiclive.R;

public final class NewClassicItemBroadcastBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView broadcastContent;

  @NonNull
  public final ImageView broadcastIcon;

  /**
   * Same instance as rootView. It comes from the root itself rather than from a child lookup, so
   * it has no id to check.
   */
  @NonNull
  public final BLLinearLayout broadcastRoot;

  private NewClassicItemBroadcastBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView broadcastContent, @NonNull ImageView broadcastIcon,
      @NonNull BLLinearLayout broadcastRoot) {
    this.rootView = rootView;
    this.broadcastContent = broadcastContent;
    this.broadcastIcon = broadcastIcon;
    this.broadcastRoot = broadcastRoot;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicItemBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicItemBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching is done separately when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.new_classic_item_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicItemBroadcastBinding bind(@NonNull View rootView) {
    int id;
    // Content is looked up before the icon, and id is set before each lookup. If both are missing,
    // the message names broadcast_content.
    missingId: {
      id = R.id.broadcast_content;
      TextView broadcastContent = ViewBindings.findChildViewById(rootView, id);
      if (broadcastContent == null) {
        break missingId;
      }

      id = R.id.broadcast_icon;
      ImageView broadcastIcon = ViewBindings.findChildViewById(rootView, id);
      if (broadcastIcon == null) {
        break missingId;
      }

      // The root itself cannot be missing, so this step sits after the checks and only casts. A
      // root that is not a BLLinearLayout throws ClassCastException.
      BLLinearLayout broadcastRoot = (BLLinearLayout) rootView;

      return new NewClassicItemBroadcastBinding((BLLinearLayout) rootView, broadcastContent,
          broadcastIcon, broadcastRoot);
    }
    // Resolves the id left by the failed lookup to its resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
