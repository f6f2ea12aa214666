/*
 * Binds the playback load-failure layout, a FrameLayout root with a single TextView, to an object
 * that exposes that TextView as a final field. inflate builds the tree and defers to bind, which
 * checks that load_fail_tv exists before constructing. With only one required child, the labeled
 * block has a single exit to the error path.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;

public final class NewClassicPlaybackLoadFailedLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadFailTv;

  private NewClassicPlaybackLoadFailedLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loadFailTv) {
    this.rootView = rootView;
    this.loadFailTv = loadFailTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicPlaybackLoadFailedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicPlaybackLoadFailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that addView just below can add it. The parent is
    // still used for layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.new_classic_playback_load_failed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicPlaybackLoadFailedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.load_fail_tv;
      TextView loadFailTv = ViewBindings.findChildViewById(rootView, id);
      if (loadFailTv == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other type throws ClassCastException.
      return new NewClassicPlaybackLoadFailedLayoutBinding((FrameLayout) rootView, loadFailTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
