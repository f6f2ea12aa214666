/*
 * Entry point for the left-hand operator layout. The inflate and bind overloads supply the default
 * DataBindingComponent where it is missing and pass the layout id to ViewDataBinding, which
 * returns the concrete subclass for that id. No view fields are declared, so callers work through
 * getRoot().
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
 * Data-binding class for rtc_layout_live_otm_left_oprator (the left-hand column beside the whiteboard; no views of its own are bound).
 */
public abstract class RtcLayoutLiveOtmLeftOpratorBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable slots to reserve; the shown subclass passes 0.
     */
    protected RtcLayoutLiveOtmLeftOpratorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RtcLayoutLiveOtmLeftOpratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcLayoutLiveOtmLeftOpratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcLayoutLiveOtmLeftOpratorBinding>inflateInternal(inflater, R.layout.rtc_layout_live_otm_left_oprator, root, attachToRoot, component);
    }

    @NonNull
    public static RtcLayoutLiveOtmLeftOpratorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached and its XML
        // layout_* attributes are not applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcLayoutLiveOtmLeftOpratorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutLiveOtmLeftOpratorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the inflated root of this layout for the cast target to be produced.
        return (RtcLayoutLiveOtmLeftOpratorBinding) bind(component, view, R.layout.rtc_layout_live_otm_left_oprator);
    }
}
