/*
 * Abstract data-binding holder for the mode-switch tips layout, exposing a RelativeLayout, a
 * TextView and a GifImageView. The short inflate and bind overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass the layout ID to ViewDataBinding
 * to create the concrete binding. RtcLayoutSwithModeTipsBindingImpl supplies the views through the
 * protected constructor.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.GifImageView;

/**
 * rtc_layout_swith_mode_tips.xml 中带有 ID 的 View 的直接引用。
 */
public abstract class RtcLayoutSwithModeTipsBinding extends ViewDataBinding {
    /**
     * RtcLayoutSwithModeTipsBindingImpl fills this field from slot 0, so it is the layout's root
     * and not a child.
     */
    @NonNull
    public final RelativeLayout flSwitchMode;

    @NonNull
    public final TextView modeTextTv;

    @NonNull
    public final GifImageView progress;

    /**
     * The views are assigned positionally, so a subclass must pass them in this parameter order.
     */
    protected RtcLayoutSwithModeTipsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout flSwitchMode, TextView modeTextTv,
            GifImageView progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSwitchMode = flSwitchMode;
        this.modeTextTv = modeTextTv;
        this.progress = progress;
    }

    @NonNull
    public static RtcLayoutSwithModeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RtcLayoutSwithModeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RtcLayoutSwithModeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcLayoutSwithModeTipsBinding>inflateInternal(inflater, R.layout.rtc_layout_swith_mode_tips, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RtcLayoutSwithModeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the view comes back detached.
        return ViewDataBinding.<RtcLayoutSwithModeTipsBinding>inflateInternal(inflater, R.layout.rtc_layout_swith_mode_tips, null, false, component);
    }

    public static RtcLayoutSwithModeTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutSwithModeTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells ViewDataBinding which binding to build for the given view; the cast
        // narrows its general return type.
        return (RtcLayoutSwithModeTipsBinding)bind(component, view, R.layout.rtc_layout_swith_mode_tips);
    }
}
