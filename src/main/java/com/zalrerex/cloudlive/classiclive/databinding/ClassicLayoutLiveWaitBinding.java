/*
 * Binds classic_layout_live_wait, exposing only its FrameLayout root. No children are looked up,
 * so bind reduces to a null check and a cast.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicLayoutLiveWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ClassicLayoutLiveWaitBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutLiveWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutLiveWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without being attached, so the root view itself is
    // returned. attachToParent true then calls addView on the parent, which must not be null.
    View root = inflater.inflate(R.layout.classic_layout_live_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutLiveWaitBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView", not at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a FrameLayout makes this cast throw ClassCastException.
    return new ClassicLayoutLiveWaitBinding((FrameLayout) rootView);
  }
}
