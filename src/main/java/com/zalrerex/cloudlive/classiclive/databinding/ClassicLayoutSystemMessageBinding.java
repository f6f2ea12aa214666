/*
 * Binds the system message layout: an icon ImageView and a system_msg TextView under a
 * LinearLayout root. inflate builds the tree and calls bind. bind looks up icon and then
 * system_msg, and either returns a binding holding both or throws a NullPointerException that
 * names the first missing id.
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

public final class ClassicLayoutSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView systemMsg;

  private ClassicLayoutSystemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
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
  public static ClassicLayoutSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call does not attach the view; the addView below does. So attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.classic_layout_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutSystemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that failed. For example, with icon present and
    // system_msg absent, the exception names system_msg.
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

      // Both children were found. The root cast fails with ClassCastException if the layout's root
      // is not a LinearLayout.
      return new ClassicLayoutSystemMessageBinding((LinearLayout) rootView, icon, systemMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
