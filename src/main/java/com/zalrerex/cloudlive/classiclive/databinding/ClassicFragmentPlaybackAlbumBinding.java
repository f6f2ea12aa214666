/*
 * Binds the playback album fragment layout: a linear-layout root containing a single album list.
 * The object is built through inflate or bind and exposes the list and the root. bind checks the
 * one required child before constructing anything.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicFragmentPlaybackAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView albumList;

  private ClassicFragmentPlaybackAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ListView albumList) {
    this.rootView = rootView;
    this.albumList = albumList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicFragmentPlaybackAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicFragmentPlaybackAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but the inflater is never allowed to attach, so the return value stays
    // the layout root, which bind expects.
    View root = inflater.inflate(R.layout.classic_fragment_playback_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicFragmentPlaybackAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // There is one required child, so a failure here always reports album_list.
      id = R.id.album_list;
      ListView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      return new ClassicFragmentPlaybackAlbumBinding((LinearLayout) rootView, albumList);
    }
    // The exception is a NullPointerException carrying the resource name of album_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
