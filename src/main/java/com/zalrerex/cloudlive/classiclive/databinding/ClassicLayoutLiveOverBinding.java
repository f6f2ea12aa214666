/*
 * Binds classic_layout_live_over, whose FrameLayout root is the only view exposed. The layout has
 * no id-bearing children to resolve, so bind just checks and casts the root.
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

public final class ClassicLayoutLiveOverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ClassicLayoutLiveOverBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutLiveOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutLiveOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params. The returned value is
    // then the root, not the parent.
    View root = inflater.inflate(R.layout.classic_layout_live_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutLiveOverBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FrameLayout.
    return new ClassicLayoutLiveOverBinding((FrameLayout) rootView);
  }
}
