/*
 * Wraps the chat fragment layout, a FrameLayout holding one RecyclerView, and bind throws at once
 * when that list is absent.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.lifelive.R;

public final class LifeFragmentChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvChat;

  private LifeFragmentChatBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvChat) {
    this.rootView = rootView;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a container, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens in the next step. Calling with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.life_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeFragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block keeps id at R.id.rv_chat, which the exception message then
    // names.
    missingId: {
      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new LifeFragmentChatBinding((FrameLayout) rootView, rvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
