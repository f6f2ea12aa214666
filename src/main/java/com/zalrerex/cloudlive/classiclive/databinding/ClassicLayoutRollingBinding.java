/*
 * Binds the rolling layout: a MarqueeTextView and a stop ImageView under a LinearLayout root,
 * which also serves as rollLayout. inflate inflates the layout and passes the root to bind. bind
 * resolves marquee_view and then stop_roll, and throws a NullPointerException that names the first
 * id it cannot find.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;
import com.zalrerex.widget.MarqueeTextView;

public final class ClassicLayoutRollingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeTextView marqueeView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rollLayout;

  @NonNull
  public final ImageView stopRoll;

  private ClassicLayoutRollingBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeTextView marqueeView, @NonNull LinearLayout rollLayout,
      @NonNull ImageView stopRoll) {
    this.rootView = rootView;
    this.marqueeView = marqueeView;
    this.rollLayout = rollLayout;
    this.stopRoll = stopRoll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutRollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutRollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.classic_layout_rolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutRollingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marquee_view;
      MarqueeTextView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a wrong root type throws ClassCastException
      // before stop_roll is checked.
      LinearLayout rollLayout = (LinearLayout) rootView;

      id = R.id.stop_roll;
      ImageView stopRoll = ViewBindings.findChildViewById(rootView, id);
      if (stopRoll == null) {
        break missingId;
      }

      return new ClassicLayoutRollingBinding((LinearLayout) rootView, marqueeView, rollLayout,
          stopRoll);
    }
    // If marquee_view is found but stop_roll is not, id holds R.id.stop_roll at this point, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
