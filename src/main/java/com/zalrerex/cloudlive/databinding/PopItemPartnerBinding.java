/*
 * Base binding for a partner row: it holds the delete icon and name view found by the concrete
 * binding, plus the mParnter variable that setParnter fills and the concrete binding reads when it
 * rebinds. getParnter answers whatever was last set, or null before any set. The static factories
 * inflate or bind R.layout.pop_item_partner, using DataBindingUtil.getDefaultComponent() where no
 * component is given.
 */
package com.zalrerex.cloudlive.databinding;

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

import com.zalrerex.cloudlive.R;
import com.zalrerex.noncoresdk.bean.PartnerListBean;

/**
 * Data-binding base for pop_item_partner, a row of the partner pop-up: the partner's name and a
 * delete icon. The parnter variable holds the row's partner.
 */
public abstract class PopItemPartnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvPartnerName;

  @Bindable
  protected PartnerListBean.PartnerBean mParnter;

  protected PopItemPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel,
      TextView tvPartnerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.tvPartnerName = tvPartnerName;
  }

  /**
   * An implementation has to store the value in mParnter and mark the binding dirty; storing alone
   * would leave the name view unchanged until some other rebind.
   */
  public abstract void setParnter(@Nullable PartnerListBean.PartnerBean parnter);

  @Nullable
  public PartnerListBean.PartnerBean getParnter() {
    return mParnter;
  }

  @NonNull
  public static PopItemPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives the layout parameters, and attachToRoot decides whether the row is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopItemPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PopItemPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopItemPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopItemPartnerBinding>inflateInternal(inflater, R.layout.pop_item_partner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopItemPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopItemPartnerBinding>inflateInternal(inflater, R.layout.pop_item_partner, null, false, component);
  }

  @Deprecated
  public static PopItemPartnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopItemPartnerBinding)bind(component, view, R.layout.pop_item_partner);
  }
}
