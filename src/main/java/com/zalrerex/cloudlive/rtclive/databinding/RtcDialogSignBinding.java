/*
 * Exposes the sign layout's three text views as final public fields, so callers reach them without
 * findViewById. The static inflate and bind overloads fill in the default DataBindingComponent and
 * route to the four-argument inflate or the two-argument bind, which hand the layout id to
 * ViewDataBinding. The returned subclass looks the views up by id and passes them into the
 * protected constructor.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

/**
 * Data-binding class for rtc_dialog_sign (sign-in: count-down, sign and cancel).
 */
public abstract class RtcDialogSignBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView signText;

    @NonNull
    public final android.widget.TextView cancel;

    @NonNull
    public final android.widget.TextView tvCountDownTime;


    /**
     * Only a subclass calls this, passing the views in the slot order of its id map, 1 to 3; being
     * final, the fields keep pointing at those views for as long as the binding lives.
     */
    protected RtcDialogSignBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView signText, android.widget.TextView cancel, android.widget.TextView tvCountDownTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signText = signText;
        this.cancel = cancel;
        this.tvCountDownTime = tvCountDownTime;
    }

    @NonNull
    public static RtcDialogSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcDialogSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcDialogSignBinding>inflateInternal(inflater, R.layout.rtc_dialog_sign, root, attachToRoot, component);
    }

    @NonNull
    public static RtcDialogSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcDialogSignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcDialogSignBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcDialogSignBinding) bind(component, view, R.layout.rtc_dialog_sign);
    }
}
