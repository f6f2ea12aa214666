/*
 * Declares the data-binding class for the float-layer layout. It holds plain child views as final
 * fields, included layouts as nested bindings (among them the bottom bar, typed as
 * LifeLayoutBottomBarBinding), and a bindable LifeLiveViewModel. A concrete subclass supplies
 * setViewmodel, while getViewmodel just returns the stored mViewmodel. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.life_layout_float_layer. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalrerex.cloudlive.lifelive.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.view.FavorLayout;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.comon_ui.view.LuckyBagCompleteView;
import com.zalrerex.comon_ui.view.LuckyBagView;

public abstract class LifeLayoutFloatLayerBinding extends ViewDataBinding {
  @NonNull
  public final FavorLayout favorLayout;

  @NonNull
  public final ImageView image;

  /**
   * The included bottom bar, typed as the view-binding class LifeLayoutBottomBarBinding, so its
   * views are reached through nested fields such as layoutBottomBar.tvInput.
   */
  @NonNull
  public final LifeLayoutBottomBarBinding layoutBottomBar;

  @NonNull
  public final LifeLayoutSideBarBinding layoutSideBar;

  @NonNull
  public final LifeLayoutZhuboInfoBinding layoutZhuboInfo;

  @NonNull
  public final LifeMemberEnterTipsBinding llEnterTips;

  @NonNull
  public final LuckyBagView luckyBagView;

  @NonNull
  public final LifePopupClickNoticeLayoutBinding popupClickNotice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvInvitationList;

  @NonNull
  public final LuckyBagCompleteView tvLuckyBagComplete;

  /**
   * Stays null until something assigns it; getViewmodel returns it exactly as stored.
   */
  @Bindable
  protected LifeLiveViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the nested bindings arrive already
   * constructed.
   */
  protected LifeLayoutFloatLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FavorLayout favorLayout, ImageView image, LifeLayoutBottomBarBinding layoutBottomBar,
      LifeLayoutSideBarBinding layoutSideBar, LifeLayoutZhuboInfoBinding layoutZhuboInfo,
      LifeMemberEnterTipsBinding llEnterTips, LuckyBagView luckyBagView,
      LifePopupClickNoticeLayoutBinding popupClickNotice, RecyclerView recyclerView,
      TextView tvInvitationList, LuckyBagCompleteView tvLuckyBagComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorLayout = favorLayout;
    this.image = image;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutSideBar = layoutSideBar;
    this.layoutZhuboInfo = layoutZhuboInfo;
    this.llEnterTips = llEnterTips;
    this.luckyBagView = luckyBagView;
    this.popupClickNotice = popupClickNotice;
    this.recyclerView = recyclerView;
    this.tvInvitationList = tvInvitationList;
    this.tvLuckyBagComplete = tvLuckyBagComplete;
  }

  /**
   * Abstract here, so the concrete binding decides how the view model is stored and bound to
   * views.
   */
  public abstract void setViewmodel(@Nullable LifeLiveViewModel viewmodel);

  @Nullable
  public LifeLiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LifeLayoutFloatLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the default component, so the
    // inflated view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LifeLayoutFloatLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LifeLayoutFloatLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.<LifeLayoutFloatLayerBinding>inflateInternal(inflater, R.layout.life_layout_float_layer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LifeLayoutFloatLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LifeLayoutFloatLayerBinding>inflateInternal(inflater, R.layout.life_layout_float_layer, null, false, component);
  }

  public static LifeLayoutFloatLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeLayoutFloatLayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the result is cast to this
    // type.
    return (LifeLayoutFloatLayerBinding)bind(component, view, R.layout.life_layout_float_layer);
  }
}
