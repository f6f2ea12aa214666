/*
 * Declares the binding for one invitation template item. It holds the check mark, thumbnail and
 * mask views and two bound variables, a click handler and the item's data. The implementing class
 * supplies the setters, so that a change can mark itself dirty and schedule a rebind. inflate and
 * bind build it with the default binding component.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;

/**
 * Data-binding class for life_layout_item_invitation_template: one card template to pick; the picked one shows the mark over a mask.
 */
public abstract class LifeLayoutItemInvitationTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final View viewMask;

  /**
   * Read only when the item's root is tapped, not during a pass. It may be null, in which case a
   * tap does nothing.
   */
  @Bindable
  protected BaseDatabindingRecyclerViewAdapter.ItemClickHandler mClickHandler;

  /**
   * Held as Object so that any item type can be bound. It is passed to the click handler
   * unchanged.
   */
  @Bindable
  protected Object mData;

  protected LifeLayoutItemInvitationTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheck, ImageView ivThumbnail, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivThumbnail = ivThumbnail;
    this.viewMask = viewMask;
  }

  public abstract void setClickHandler(@Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler);

  @Nullable
  public BaseDatabindingRecyclerViewAdapter.ItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    return mData;
  }

  @NonNull
  public static LifeLayoutItemInvitationTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates life_layout_item_invitation_template with the default component. The view is added
    // to root only when attachToRoot is true.
    return ViewDataBinding.<LifeLayoutItemInvitationTemplateBinding>inflateInternal(inflater, R.layout.life_layout_item_invitation_template, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LifeLayoutItemInvitationTemplateBinding bind(@NonNull View view) {
    // Casts the result of the base bind for this layout id, so the view must be the root of that
    // layout.
    return (LifeLayoutItemInvitationTemplateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.life_layout_item_invitation_template);
  }
}
