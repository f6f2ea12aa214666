/*
 * Abstract data-binding base for the login layout. It holds typed references to its buttons, text
 * inputs, image views, layout rows and text views, plus a bindable LoginViewModel variable. A
 * generated subclass supplies the views through the protected constructor and implements the
 * variable setter. The static inflate and bind helpers pass R.layout.activity_login to
 * ViewDataBinding, either with the default component or with one given by the caller.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.extra.login.LoginViewModel;
import com.zalrerex.widget.ClearEditText;
import com.zalrerex.widget.round.RoundLinearLayout;
import com.zyp.cardview.YcCardView;

public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final YcCardView cardView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * The three ClearEditText fields, for account, nickname and password, each sit inside a matching
   * LinearLayout row (llAccount, llNickname, llPassword).
   */
  @NonNull
  public final ClearEditText ctvAccount;

  @NonNull
  public final ClearEditText ctvNickname;

  @NonNull
  public final ClearEditText ctvPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPassword;

  /**
   * Unlike the other ll-prefixed fields, this one is a RoundLinearLayout rather than a plain
   * LinearLayout.
   */
  @NonNull
  public final RoundLinearLayout llScanQr;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView versionTv;

  /**
   * The layout variable; it is stored here, but only the subclass's setLoginViewModel writes it.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The parameter order is the contract with the generated subclass, which must pass views in
   * exactly this order; each is stored unchanged into its final field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, YcCardView cardView, CheckBox cbCheck, ClearEditText ctvAccount,
      ClearEditText ctvNickname, ClearEditText ctvPassword, ImageView ivBack, ImageView ivBg,
      ImageView ivLogo, LinearLayout llAccount, LinearLayout llBottom, LinearLayout llNickname,
      LinearLayout llPassword, RoundLinearLayout llScanQr, TextView textView3, TextView tvIcp,
      TextView tvPrivacyPolicy, TextView tvServiceAgreement, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cardView = cardView;
    this.cbCheck = cbCheck;
    this.ctvAccount = ctvAccount;
    this.ctvNickname = ctvNickname;
    this.ctvPassword = ctvPassword;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.llAccount = llAccount;
    this.llBottom = llBottom;
    this.llNickname = llNickname;
    this.llPassword = llPassword;
    this.llScanQr = llScanQr;
    this.textView3 = textView3;
    this.tvIcp = tvIcp;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceAgreement = tvServiceAgreement;
    this.versionTv = versionTv;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the login layout and returns the binding created for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with the login layout id; the cast fails if the view came
    // from another layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  @Nullable
  public LoginViewModel getLoginViewModel() {
    // Returns null until a view model has been set through setLoginViewModel.
    return mLoginViewModel;
  }

  /**
   * Declared abstract here; the concrete subclass implements it, and this class only exposes the
   * stored value through getLoginViewModel.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);
}
