/*
 * Holds typed references to the bottom-bar views of rtc_layout_bottom_bar and offers static
 * factories that inflate or bind that layout through the data binding library. Each factory
 * without a component argument fills in DataBindingUtil's default component and delegates to the
 * overload that takes one. That overload calls ViewDataBinding's bind or inflateInternal with the
 * layout id and casts the result to this type. The constructor only stores the views it is handed,
 * so a concrete subclass has to locate them in the inflated hierarchy.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.round.RoundTextView;

/**
 * Abstract with a protected constructor, so instances come from a subclass reached through the
 * static factories.
 */
public abstract class RtcLayoutBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final FrameLayout flRtc;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivDanmu;

  @NonNull
  public final ImageView ivDocumentDownload;

  @NonNull
  public final ImageView ivExchangeVideoPpt;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivRtcApply;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final RoundTextView tvChat;

  @NonNull
  public final RoundTextView tvRtcTip;

  /**
   * The first three arguments go to ViewDataBinding and each view is then stored as given. Several
   * parameters share the ImageView type, so a subclass that passes them in the wrong order would
   * compile but wire the wrong view to a field.
   */
  protected RtcLayoutBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomBar, FrameLayout flRtc, ImageView ivChat, ImageView ivDanmu,
      ImageView ivDocumentDownload, ImageView ivExchangeVideoPpt, ImageView ivFullScreen,
      ImageView ivQuestion, ImageView ivRtcApply, ImageView ivVote, RoundTextView tvChat,
      RoundTextView tvRtcTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.flRtc = flRtc;
    this.ivChat = ivChat;
    this.ivDanmu = ivDanmu;
    this.ivDocumentDownload = ivDocumentDownload;
    this.ivExchangeVideoPpt = ivExchangeVideoPpt;
    this.ivFullScreen = ivFullScreen;
    this.ivQuestion = ivQuestion;
    this.ivRtcApply = ivRtcApply;
    this.ivVote = ivVote;
    this.tvChat = tvChat;
    this.tvRtcTip = tvRtcTip;
  }

  public static RtcLayoutBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcLayoutBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes
    // that binding is of this type.
    return (RtcLayoutBottomBarBinding)bind(component, view, R.layout.rtc_layout_bottom_bar);
  }

  @NonNull
  public static RtcLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RtcLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; with true, the inflated bar is added to
    // root.
    return (RtcLayoutBottomBarBinding)inflateInternal(inflater, R.layout.rtc_layout_bottom_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RtcLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return (RtcLayoutBottomBarBinding)inflateInternal(inflater, R.layout.rtc_layout_bottom_bar, null, false, component);
  }
}
