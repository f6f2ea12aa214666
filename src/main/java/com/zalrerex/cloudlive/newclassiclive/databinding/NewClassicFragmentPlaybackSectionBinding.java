/*
 * Wraps the chapter tab layout, a single RecyclerView that is both the root and the recyclerview
 * field. inflate produces the view, optionally adds it to parent, and delegates to bind, which
 * rejects null and casts the view.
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
 * View binding for the chapter tab: one list.
 */
public final class NewClassicFragmentPlaybackSectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private NewClassicFragmentPlaybackSectionBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicFragmentPlaybackSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicFragmentPlaybackSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the RecyclerView root rather than parent, which
    // is what bind requires.
    View root = inflater.inflate(R.layout.new_classic_fragment_playback_section, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicFragmentPlaybackSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the root itself is the list, this cast replaces a lookup; any other view type throws
    // ClassCastException.
    RecyclerView recyclerview = (RecyclerView) rootView;

    return new NewClassicFragmentPlaybackSectionBinding((RecyclerView) rootView, recyclerview);
  }
}
