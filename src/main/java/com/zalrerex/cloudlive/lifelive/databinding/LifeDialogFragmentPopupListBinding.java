/*
 * Abstract binding for the pop-up list dialog, holding its list, its empty-state text and its
 * title as public final views. The constructor takes them in the order recyclerView, tvEmpty,
 * tvTitle, and a subclass must follow that order when it passes the found views up. Creation goes
 * through inflateInternal or the base bind with the popup_list layout id, and the shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.R;

/**
 * Data-binding class for life_dialog_fragment_popup_list: the pop-ups shown so far.
 */
public abstract class LifeDialogFragmentPopupListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvEmpty and tvTitle are both TextViews, so passing them in swapped order still compiles but
   * binds each field to the other view.
   */
  protected LifeDialogFragmentPopupListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvEmpty, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LifeDialogFragmentPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeDialogFragmentPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which layout is inflated, so it must stay the same as the one
    // used by bind below.
    return ViewDataBinding.<LifeDialogFragmentPopupListBinding>inflateInternal(inflater, R.layout.life_dialog_fragment_popup_list, root, attachToRoot, component);
  }

  @NonNull
  public static LifeDialogFragmentPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    // The null root and false flag return a detached view for the caller to add.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LifeDialogFragmentPopupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeDialogFragmentPopupListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LifeDialogFragmentPopupListBinding)bind(component, view, R.layout.life_dialog_fragment_popup_list);
  }
}
