/*
 * Declares the data-binding class for the private chat input bar layout, holding its send TextView
 * and content EditText; the data-binding runtime creates a concrete subclass of it. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.life_layout_chat_private_input_bar.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;

public abstract class LifeLayoutChatPrivateInputBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etContent;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observable fields;
   * LifeLayoutChatPrivateInputBarBindingImpl passes 0.
   */
  protected LifeLayoutChatPrivateInputBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSend, EditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etContent = etContent;
  }

  @NonNull
  public static LifeLayoutChatPrivateInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LifeLayoutChatPrivateInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; either way, the binding built
    // for this layout id is returned.
    return ViewDataBinding.<LifeLayoutChatPrivateInputBarBinding>inflateInternal(inflater, R.layout.life_layout_chat_private_input_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LifeLayoutChatPrivateInputBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LifeLayoutChatPrivateInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag leave the inflated view unattached to any parent.
    return ViewDataBinding.<LifeLayoutChatPrivateInputBarBinding>inflateInternal(inflater, R.layout.life_layout_chat_private_input_bar, null, false, component);
  }

  public static LifeLayoutChatPrivateInputBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeLayoutChatPrivateInputBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the runtime produces for this layout id to this type.
    return (LifeLayoutChatPrivateInputBarBinding)bind(component, view, R.layout.life_layout_chat_private_input_bar);
  }
}
