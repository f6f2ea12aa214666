/*
 * Holds typed references to the views of the playback-only video layout, so callers avoid repeated
 * lookups. A caller gets an instance from one of the inflate methods, which inflate the layout and
 * pass the root to bind, or calls bind directly on a view inflated elsewhere. bind resolves each
 * required child by id and wraps the two included sub-layouts in their own binding objects. If a
 * view is missing, it throws a NullPointerException that names the first id it cannot find. Every
 * reference is final and is set once in the private constructor.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;
import com.zalrerex.widget.MultipleStatusLayout;

public final class ClassicLayoutPlaybackOnlyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ClassicLayoutMenuTopBinding menuTopLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout playContainer;

  @NonNull
  public final ClassicLayoutPlaybackMenuBottomBinding playbackMenuBottomLayout;

  @NonNull
  public final MultipleStatusLayout statusLayout;

  @NonNull
  public final FrameLayout videoContainer;

  private ClassicLayoutPlaybackOnlyVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ClassicLayoutMenuTopBinding menuTopLayout,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout playContainer,
      @NonNull ClassicLayoutPlaybackMenuBottomBinding playbackMenuBottomLayout,
      @NonNull MultipleStatusLayout statusLayout, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.menuTopLayout = menuTopLayout;
    this.parentLayout = parentLayout;
    this.playContainer = playContainer;
    this.playbackMenuBottomLayout = playbackMenuBottomLayout;
    this.statusLayout = statusLayout;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutPlaybackOnlyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutPlaybackOnlyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view; the addView below attaches it, which
    // lets parent supply layout params even when attachToParent is false. parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.classic_layout_playback_only_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutPlaybackOnlyVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each check that fails breaks out of this labeled block with id still holding the view it
    // failed on, so the code after the block can name that exact id. Views are checked in this
    // order and only the first missing one is reported. For example, if iv_play exists but
    // menu_top_layout does not, id is R.id.menu_top_layout when the exception is built.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.menu_top_layout;
      View menuTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuTopLayout == null) {
        break missingId;
      }
      // Hands the included top-menu view to its own binding's bind, so the nested binding is built
      // before the remaining lookups run.
      ClassicLayoutMenuTopBinding binding_menuTopLayout = ClassicLayoutMenuTopBinding.bind(menuTopLayout);

      id = R.id.parent_Layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // This is the root itself, not a child. The child lookup searches below rootView, so this
      // reference comes from a cast, which throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout playContainer = (LinearLayout) rootView;

      id = R.id.playback_menu_bottom_layout;
      View playbackMenuBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackMenuBottomLayout == null) {
        break missingId;
      }
      ClassicLayoutPlaybackMenuBottomBinding binding_playbackMenuBottomLayout = ClassicLayoutPlaybackMenuBottomBinding.bind(playbackMenuBottomLayout);

      id = R.id.status_layout;
      MultipleStatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast here repeats the one above.
      return new ClassicLayoutPlaybackOnlyVideoBinding((LinearLayout) rootView, ivPlay,
          binding_menuTopLayout, parentLayout, playContainer, binding_playbackMenuBottomLayout,
          statusLayout, videoContainer);
    }
    // getResourceName gives the full package:id/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
