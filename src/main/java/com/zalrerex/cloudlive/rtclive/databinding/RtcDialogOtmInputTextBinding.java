/*
 * Gives callers a typed handle on the rtc_dialog_otm_input_text layout. The inflate overloads
 * create a fresh view tree together with its binding, while the bind overloads wrap a tree that
 * was inflated elsewhere. Each shorter overload fills in the default DataBindingComponent and
 * delegates to the four-argument inflate or the two-argument bind. Those two hand the layout id to
 * ViewDataBinding, which returns the concrete subclass that actually locates the views.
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
 * Data-binding class for rtc_dialog_otm_input_text (the chat input of the RTC screens); its views have no ids that a caller looks up.
 */
public abstract class RtcDialogOtmInputTextBinding extends ViewDataBinding {

    protected RtcDialogOtmInputTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RtcDialogOtmInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcDialogOtmInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcDialogOtmInputTextBinding>inflateInternal(inflater, R.layout.rtc_dialog_otm_input_text, root, attachToRoot, component);
    }

    @NonNull
    public static RtcDialogOtmInputTextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root whose layout_ attributes
        // are not applied until a caller adds it to a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcDialogOtmInputTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcDialogOtmInputTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcDialogOtmInputTextBinding) bind(component, view, R.layout.rtc_dialog_otm_input_text);
    }
}
