/*
 * Binds the classic_layout_load_fail layout, a FrameLayout root with a single TextView. inflate
 * builds the tree and passes its root to bind. bind resolves load_fail_tv by id and throws, naming
 * that id, if it is absent.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicLayoutLoadFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadFailTv;

  private ClassicLayoutLoadFailBinding(@NonNull FrameLayout rootView,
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
  public static ClassicLayoutLoadFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutLoadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but not attached, so the inflated root is what comes
    // back. Attaching is done separately below.
    View root = inflater.inflate(R.layout.classic_layout_load_fail, parent, false);
    // A true attachToParent with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutLoadFailBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.load_fail_tv;
      TextView loadFailTv = ViewBindings.findChildViewById(rootView, id);
      if (loadFailTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout, otherwise
      // ClassCastException is thrown.
      return new ClassicLayoutLoadFailBinding((FrameLayout) rootView, loadFailTv);
    }
    // This line is reached only by a break, with id still holding load_fail_tv. It becomes a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
