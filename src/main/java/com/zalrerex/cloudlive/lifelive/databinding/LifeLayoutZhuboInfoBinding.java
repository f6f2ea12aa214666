/*
 * Declares the data-binding base for the zhubo info layout: four typed child views (a follow
 * button, an avatar image, a members text and a name text) and a bindable LifeLiveViewModel
 * variable. The static inflate and bind methods go through ViewDataBinding with this layout's id
 * and return an instance typed as this abstract class. setViewmodel is left abstract for that
 * concrete binding to implement. The no-component overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;

public abstract class LifeLayoutZhuboInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the view model that getViewmodel returns. It may be null, since setViewmodel accepts
   * null.
   */
  @Bindable
  protected LifeLiveViewModel mViewmodel;

  protected LifeLayoutZhuboInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFollow, ImageView ivAvator, TextView tvMembers, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.ivAvator = ivAvator;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
  }

  public abstract void setViewmodel(@Nullable LifeLiveViewModel viewmodel);

  @Nullable
  public LifeLiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LifeLayoutZhuboInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil, so callers of the non-deprecated
    // overloads pass no component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LifeLayoutZhuboInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LifeLayoutZhuboInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates life_layout_zhubo_info with root and attachToRoot passed straight
    // through and returns the binding built for it.
    return ViewDataBinding.<LifeLayoutZhuboInfoBinding>inflateInternal(inflater, R.layout.life_layout_zhubo_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LifeLayoutZhuboInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LifeLayoutZhuboInfoBinding>inflateInternal(inflater, R.layout.life_layout_zhubo_info, null, false, component);
  }

  public static LifeLayoutZhuboInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeLayoutZhuboInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind looks up the binding for this layout id on the given view, and the
    // cast assumes the result is of this type.
    return (LifeLayoutZhuboInfoBinding)bind(component, view, R.layout.life_layout_zhubo_info);
  }
}
