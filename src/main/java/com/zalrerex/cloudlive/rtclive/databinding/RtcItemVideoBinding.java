/*
 * Gives callers a typed binding for rtc_item_video. The layout exposes no id'd views, so the
 * binding carries only the root, reached through getRoot(). The static inflate overloads all
 * funnel into inflateInternal with the default component, and bind attaches to a view already
 * inflated from this layout.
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
 * Data-binding class for rtc_item_video (a member's video row); its views have no ids that a caller looks up.
 */
public abstract class RtcItemVideoBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the subclass has none to pass; the local field count goes
     * straight to ViewDataBinding.
     */
    protected RtcItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RtcItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcItemVideoBinding>inflateInternal(inflater, R.layout.rtc_item_video, root, attachToRoot, component);
    }

    @NonNull
    public static RtcItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false: the root is returned detached and without a parent's
        // layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcItemVideoBinding) bind(component, view, R.layout.rtc_item_video);
    }
}
