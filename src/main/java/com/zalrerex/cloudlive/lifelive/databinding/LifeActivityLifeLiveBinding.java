/*
 * Declares the abstract data-binding class for the life_activity_life_live layout. It holds typed
 * references to the layout's views, to the bindings of its two included layouts, and to
 * ViewStubProxy wrappers for two stubs inflated later. It also holds the LifeLiveViewModel
 * variable, which a concrete subclass sets through setViewmodel. The static inflate and bind
 * factories hand the layout id to ViewDataBinding, which builds the subclass and fills these
 * fields in its constructor.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.view.AdLayout;
import com.zalrerex.cloudlive.lifelive.view.ChatInputBox;
import com.zalrerex.cloudlive.lifelive.view.ClearScreenLayout;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.widget.MultipleStatusLayout;

public abstract class LifeActivityLifeLiveBinding extends ViewDataBinding {
  @NonNull
  public final AdLayout adLayout;

  @NonNull
  public final ChatInputBox chatInputBox;

  @NonNull
  public final ClearScreenLayout clearScreenLayout;

  @NonNull
  public final FrameLayout desktopVideoContainer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flRecommendGoods;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * This is a child binding for an included layout, not a plain view, so its own views and
   * variables are reached through it.
   */
  @NonNull
  public final LifeLayoutAudioLiveBinding layoutAudio;

  /**
   * This is the included float-layer binding; the concrete subclass passes the view model down to
   * it.
   */
  @NonNull
  public final LifeLayoutFloatLayerBinding layoutFloatLayer;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final MultipleStatusLayout multipleStatusLayout;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * The proxy returns a null binding until the stub is inflated, so callers must check getBinding
   * before using it.
   */
  @NonNull
  public final ViewStubProxy viewStubLiveStop;

  @NonNull
  public final ViewStubProxy viewStubLiveWait;

  @NonNull
  public final FrameLayout whiteboardContainer;

  @Bindable
  protected LifeLiveViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields this binding tracks; each view argument is
   * stored unchanged in its final field.
   */
  protected LifeActivityLifeLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdLayout adLayout, ChatInputBox chatInputBox, ClearScreenLayout clearScreenLayout,
      FrameLayout desktopVideoContainer, FrameLayout flContent, FrameLayout flRecommendGoods,
      ImageView ivBackground, ImageView ivClose, ImageView ivRefresh,
      LifeLayoutAudioLiveBinding layoutAudio, LifeLayoutFloatLayerBinding layoutFloatLayer,
      LinearLayout llNotice, MultipleStatusLayout multipleStatusLayout, FrameLayout videoContainer,
      ViewStubProxy viewStubLiveStop, ViewStubProxy viewStubLiveWait,
      FrameLayout whiteboardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.chatInputBox = chatInputBox;
    this.clearScreenLayout = clearScreenLayout;
    this.desktopVideoContainer = desktopVideoContainer;
    this.flContent = flContent;
    this.flRecommendGoods = flRecommendGoods;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivRefresh = ivRefresh;
    this.layoutAudio = layoutAudio;
    this.layoutFloatLayer = layoutFloatLayer;
    this.llNotice = llNotice;
    this.multipleStatusLayout = multipleStatusLayout;
    this.videoContainer = videoContainer;
    this.viewStubLiveStop = viewStubLiveStop;
    this.viewStubLiveWait = viewStubLiveWait;
    this.whiteboardContainer = whiteboardContainer;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind rather than updating views
   * at once.
   */
  public abstract void setViewmodel(@Nullable LifeLiveViewModel viewmodel);

  @Nullable
  public LifeLiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LifeActivityLifeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeActivityLifeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // that layout.
    return ViewDataBinding.<LifeActivityLifeLiveBinding>inflateInternal(inflater, R.layout.life_activity_life_live, root, attachToRoot, component);
  }

  @NonNull
  public static LifeActivityLifeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeActivityLifeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<LifeActivityLifeLiveBinding>inflateInternal(inflater, R.layout.life_activity_life_live, null, false, component);
  }

  public static LifeActivityLifeLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeActivityLifeLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated instead of inflating a new one; the cast assumes
    // the view came from this layout.
    return (LifeActivityLifeLiveBinding)bind(component, view, R.layout.life_activity_life_live);
  }
}
