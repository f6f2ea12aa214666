/*
 * Binds a system message row layout with two required children, an ImageView and a TextView, to
 * final fields. Both inflate overloads end in bind, which finds icon and then system_msg under the
 * root. bind builds the binding only when both exist, so neither field is ever null on a returned
 * instance. A missing child raises a NullPointerException naming its id.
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

public final class ClassicItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView systemMsg;

  private ClassicItemSystemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView systemMsg) {
    this.rootView = rootView;
    this.icon = icon;
    this.systemMsg = systemMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the row root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.classic_item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicItemSystemMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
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

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ClassicItemSystemMessageBinding((LinearLayout) rootView, icon, systemMsg);
    }
    // id is the one whose lookup returned null, converted to a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
