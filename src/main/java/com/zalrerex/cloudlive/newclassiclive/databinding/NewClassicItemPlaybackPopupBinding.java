/*
 * Declares the data-binding type for a playback popup row. It holds the four child views as final
 * fields and keeps the two bindable variables, the click handler and the PopupItem, which the
 * getters here return and the abstract setters store. The inflate and bind factories are the way
 * to obtain an instance: the two plain overloads pass the default binding component from
 * DataBindingUtil, and the deprecated overloads take an explicit component, with all of them keyed
 * to the new_classic_item_playback_popup layout id.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.comon_ui.adapter.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.sdk.module.PopupItem;

/**
 * Base binding for one row of the playback popup list: thumbnail, title and an open button. The
 * concrete subclass binds the PopupItem and the click handler onto them.
 */
public abstract class NewClassicItemPlaybackPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  /**
   * The getters return these fields as stored, so each is null until something assigns it.
   */
  @Bindable
  protected BaseDatabindingRecyclerViewAdapter.ItemClickHandler mClickHandler;

  @Bindable
  protected PopupItem mData;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; this constructor
   * only adds the four view references.
   */
  protected NewClassicItemPlaybackPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOpen, ImageView ivThumb, View line, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.ivThumb = ivThumb;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickHandler(
      @Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler);

  @Nullable
  public BaseDatabindingRecyclerViewAdapter.ItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setData(@Nullable PopupItem data);

  @Nullable
  public PopupItem getData() {
    return mData;
  }

  @NonNull
  public static NewClassicItemPlaybackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was registered with
    // DataBindingUtil, possibly null, and that value is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewClassicItemPlaybackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Unlike the plain view bindings, attaching is left to inflateInternal, which receives root
    // and attachToRoot as given together with this layout id.
    return ViewDataBinding.<NewClassicItemPlaybackPopupBinding>inflateInternal(inflater, R.layout.new_classic_item_playback_popup, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NewClassicItemPlaybackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with the default component; it never attaches and has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewClassicItemPlaybackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null root and false flag mean the inflated row is not attached to anything and is not
    // measured against a parent.
    return ViewDataBinding.<NewClassicItemPlaybackPopupBinding>inflateInternal(inflater, R.layout.new_classic_item_playback_popup, null, false, bindingComponent);
  }

  public static NewClassicItemPlaybackPopupBinding bind(@NonNull View view) {
    // bind looks up an existing view and uses the default component, like the plain inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewClassicItemPlaybackPopupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The superclass bind works from the layout id, and the cast assumes the binding it returns is
    // of this type.
    return (NewClassicItemPlaybackPopupBinding)bind(bindingComponent, view, R.layout.new_classic_item_playback_popup);
  }
}
