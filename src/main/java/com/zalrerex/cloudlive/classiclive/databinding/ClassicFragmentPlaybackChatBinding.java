/*
 * Binds the playback chat fragment layout: a linear-layout root holding a chat list and a
 * swipe-to-refresh container. bind resolves the list first and then the refresh layout, and builds
 * the instance only when both are found. Callers can therefore use swipe and chatLv without null
 * checks.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicFragmentPlaybackChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView chatLv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private ClassicFragmentPlaybackChatBinding(@NonNull LinearLayout rootView,
      @NonNull ListView chatLv, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.chatLv = chatLv;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicFragmentPlaybackChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicFragmentPlaybackChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the explicit addView below honours attachToParent, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.classic_fragment_playback_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicFragmentPlaybackChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chat_lv;
      ListView chatLv = ViewBindings.findChildViewById(rootView, id);
      if (chatLv == null) {
        break missingId;
      }

      id = R.id.swipe;
      // The lookup searches the views under the root, so the swipe layout need not be a direct
      // child. The assignment types the result as SwipeRefreshLayout.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new ClassicFragmentPlaybackChatBinding((LinearLayout) rootView, chatLv, swipe);
    }
    // Only the first missing id is named: if chat_lv is absent, swipe is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
