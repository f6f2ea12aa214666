/*
 * Abstract binding for fragment_privacy_policy_dialog holding its agree, content and disagree
 * TextViews, set once by the generated implementation's constructor. Its factories inflate the
 * layout or bind an existing view, adding DataBindingUtil's default component when none is given;
 * there is no inflate overload without a parent.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.R;

/**
 * Data-binding base for R.layout.fragment_privacy_policy_dialog.
 */
public abstract class FragmentPrivacyPolicyDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  /**
   * The views arrive in alphabetical order of field name; _localFieldCount sizes the
   * observable-field slots.
   */
  protected FragmentPrivacyPolicyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvContent, TextView tvDisagree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
  }

  @NonNull
  public static FragmentPrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding comes back either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyPolicyDialogBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy_dialog, root, attachToRoot, component);
  }

  public static FragmentPrivacyPolicyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyPolicyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id and narrows it to this type.
    return (FragmentPrivacyPolicyDialogBinding)bind(component, view, R.layout.fragment_privacy_policy_dialog);
  }
}
