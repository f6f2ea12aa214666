/*
 * Entry point for the bottom bar layout of the one-to-one screen. The static inflate and bind
 * methods fill in the default DataBindingComponent when the caller gives none, then hand the
 * layout id to ViewDataBinding, which creates the concrete subclass for it. No view fields are
 * declared here, so callers reach the views only through getRoot().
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
 * Data-binding class for rtc_layout_live_one_to_one_bottom_bar (the bottom bar of the one-to-one screen); its views have no ids that a caller looks up.
 */
public abstract class RtcLayoutLiveOneToOneBottomBarBinding extends ViewDataBinding {

    /**
     * Subclasses pass how many observable fields they track; each subclass shown here passes 0.
     */
    protected RtcLayoutLiveOneToOneBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RtcLayoutLiveOneToOneBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcLayoutLiveOneToOneBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcLayoutLiveOneToOneBottomBarBinding>inflateInternal(inflater, R.layout.rtc_layout_live_one_to_one_bottom_bar, root, attachToRoot, component);
    }

    @NonNull
    public static RtcLayoutLiveOneToOneBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not apply the root element's layout_*
        // attributes, so the caller must set layout params when it adds the view.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcLayoutLiveOneToOneBottomBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutLiveOneToOneBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout. The cast holds only because this layout id
        // maps to a subclass of this type.
        return (RtcLayoutLiveOneToOneBottomBarBinding) bind(component, view, R.layout.rtc_layout_live_one_to_one_bottom_bar);
    }
}
