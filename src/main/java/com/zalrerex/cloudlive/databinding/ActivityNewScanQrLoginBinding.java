/*
 * Base data-binding type for the activity_new_scan_qr_login layout, exposing the login button, the
 * nickname and password edit texts, the logo, their row layouts, the title bar and the version
 * text. A LoginViewModel is its bindable variable, set through the abstract setter a subclass
 * implements and read back through getLoginViewModel. The static inflate and bind overloads pass
 * the layout id to ViewDataBinding, which creates the matching subclass.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.zalrerex.widget.titlebar.CommonTitleBar;

public abstract class ActivityNewScanQrLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final ClearEditText ctvNickname;

    @NonNull
    public final ClearEditText ctvPassword;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llNickname;

    @NonNull
    public final LinearLayout llPassword;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView versionTv;

    /**
     * Returned by getLoginViewModel; it stays null unless a subclass assigns it.
     */
    @Bindable
    protected LoginViewModel mLoginViewModel;

    /**
     * The views are passed in already located by the subclass, and _localFieldCount sets how many
     * observable slots the base class tracks.
     */
    protected ActivityNewScanQrLoginBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnLogin, ClearEditText ctvNickname,
            ClearEditText ctvPassword, ImageView ivLogo, LinearLayout llNickname,
            LinearLayout llPassword, CommonTitleBar titleBar, TextView versionTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.ctvNickname = ctvNickname;
        this.ctvPassword = ctvPassword;
        this.ivLogo = ivLogo;
        this.llNickname = llNickname;
        this.llPassword = llPassword;
        this.titleBar = titleBar;
        this.versionTv = versionTv;
    }

    /**
     * Implemented by the subclass, which decides how a new view model reaches the views.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @NonNull
    public static ActivityNewScanQrLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Overloads without a component forward to the deprecated ones using the default
        // DataBindingComponent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewScanQrLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewScanQrLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates activity_new_scan_qr_login and returns its binding; passing a
        // parent without attaching still lets the root take layout params from it.
        return ViewDataBinding.<ActivityNewScanQrLoginBinding>inflateInternal(inflater, R.layout.activity_new_scan_qr_login, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNewScanQrLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityNewScanQrLoginBinding>inflateInternal(inflater, R.layout.activity_new_scan_qr_login, null, false, component);
    }

    public static ActivityNewScanQrLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewScanQrLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for a view already inflated from this layout; the cast assumes that
        // layout.
        return (ActivityNewScanQrLoginBinding)bind(component, view, R.layout.activity_new_scan_qr_login);
    }
}
