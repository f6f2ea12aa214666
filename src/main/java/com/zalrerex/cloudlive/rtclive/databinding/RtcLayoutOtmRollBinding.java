/*
 * Gives a typed data binding for rtc_layout_otm_roll, with two view fields, tvRollContent and
 * ivClose, and no variables. The inflate overloads route to ViewDataBinding.inflateInternal and
 * the bind overloads to ViewDataBinding.bind, with this layout's id. RtcLayoutOtmRollBindingImpl
 * below supplies both views from its binding array.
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
 * Data-binding class for rtc_layout_otm_roll (the roll announcement marquee).
 */
public abstract class RtcLayoutOtmRollBinding extends ViewDataBinding {
    /**
     * Slot 1 of the subclass's binding array, the view with id tv_roll_content.
     */
    @NonNull
    public final com.zalrerex.widget.MarqueeTextView tvRollContent;

    /**
     * Slot 2, the view with id iv_close; the binding attaches no listener, so a caller sets any
     * click handling itself.
     */
    @NonNull
    public final android.widget.ImageView ivClose;


    protected RtcLayoutOtmRollBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zalrerex.widget.MarqueeTextView tvRollContent, android.widget.ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRollContent = tvRollContent;
        this.ivClose = ivClose;
    }

    @NonNull
    public static RtcLayoutOtmRollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcLayoutOtmRollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcLayoutOtmRollBinding>inflateInternal(inflater, R.layout.rtc_layout_otm_roll, root, attachToRoot, component);
    }

    @NonNull
    public static RtcLayoutOtmRollBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the four-argument form directly, with no parent and no attach, so the root gets no
        // LayoutParams from a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcLayoutOtmRollBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutOtmRollBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the generic binding that the library resolves for this layout id and view.
        return (RtcLayoutOtmRollBinding) bind(component, view, R.layout.rtc_layout_otm_roll);
    }
}
