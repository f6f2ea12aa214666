/*
 * Binds the landscape chat item layout: a BLConstraintLayout root with one content text. Both
 * inflate overloads end in bind. bind requires tv_content and throws, naming that id, when the
 * lookup returns null. getRoot returns the root with its concrete type, so callers need no cast.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.zalrerex.cloudlive.newclassiclive.R;

public final class NewClassicItemLandChatBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  private NewClassicItemLandChatBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicItemLandChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicItemLandChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; when attachToParent is true, the view is added below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.new_classic_item_land_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicItemLandChatBinding bind(@NonNull View rootView) {
    int id;
    // The only exit from this block is a null tv_content, so id always equals R.id.tv_content on
    // the error path.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a BLConstraintLayout.
      return new NewClassicItemLandChatBinding((BLConstraintLayout) rootView, tvContent);
    }
    // Builds the message from the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
