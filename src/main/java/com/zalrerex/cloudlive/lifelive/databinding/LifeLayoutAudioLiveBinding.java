/*
 * Binding type for the audio-only live layout, exposing an audio image, an avatar image and a tips
 * text as final fields that the subclass fills through the constructor. The inflate and bind
 * overloads all route to the base inflateInternal or bind with R.layout.life_layout_audio_live.
 * They use the default component unless one is passed.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;

/**
 * Data-binding class for life_layout_audio_live: shown instead of the video while the live is audio only.
 */
public abstract class LifeLayoutAudioLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters follow field order; the two ImageViews share a type, so passing them swapped would
   * still compile.
   */
  protected LifeLayoutAudioLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAudio, ImageView ivAvator, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudio = ivAudio;
    this.ivAvator = ivAvator;
    this.tvTips = tvTips;
  }

  @NonNull
  public static LifeLayoutAudioLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeLayoutAudioLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach flag goes to the inflater, so with true the inflated layout is also added to
    // root.
    return ViewDataBinding.<LifeLayoutAudioLiveBinding>inflateInternal(inflater, R.layout.life_layout_audio_live, root, attachToRoot, component);
  }

  @NonNull
  public static LifeLayoutAudioLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and never attaches, so the caller must place the returned root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LifeLayoutAudioLiveBinding bind(@NonNull View view) {
    // Uses the process-wide default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeLayoutAudioLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id.
    return (LifeLayoutAudioLiveBinding)bind(component, view, R.layout.life_layout_audio_live);
  }
}
