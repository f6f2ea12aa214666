/*
 * Wraps the album tab layout, whose root is a RecyclerView that also serves as the recyclerview
 * field. inflate builds the view, adds it to parent only when asked, and passes it to bind, which
 * checks it for null and casts it.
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
 * View binding for the album tab: one list.
 */
public final class NewClassicFragmentPlaybackAlbumBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private NewClassicFragmentPlaybackAlbumBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicFragmentPlaybackAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicFragmentPlaybackAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the RecyclerView root itself, which bind casts
    // directly.
    View root = inflater.inflate(R.layout.new_classic_fragment_playback_album, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicFragmentPlaybackAlbumBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search happens; the root is the list, and a root of another type throws
    // ClassCastException here.
    RecyclerView recyclerview = (RecyclerView) rootView;

    return new NewClassicFragmentPlaybackAlbumBinding((RecyclerView) rootView, recyclerview);
  }
}
