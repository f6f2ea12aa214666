/*
 * Wraps the chat tab layout, whose root view is itself the RecyclerView, so getRoot and rvChat
 * return the same object. Both inflate overloads end in bind, which casts the root instead of
 * searching for a child view.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.cloudlive.newclassiclive.R;

/**
 * View binding for the chat tab: one list.
 */
public final class NewClassicFragmentLiveChatBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvChat;

  private NewClassicFragmentLiveChatBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvChat) {
    this.rootView = rootView;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicFragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicFragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand, because inflating with attach set
    // returns the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.new_classic_fragment_live_chat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicFragmentLiveChatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here; a root of another view type fails this cast with
    // ClassCastException.
    RecyclerView rvChat = (RecyclerView) rootView;

    return new NewClassicFragmentLiveChatBinding((RecyclerView) rootView, rvChat);
  }
}
