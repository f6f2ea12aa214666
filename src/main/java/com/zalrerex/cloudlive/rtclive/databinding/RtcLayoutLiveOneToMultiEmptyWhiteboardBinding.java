/*
 * Gives callers a typed binding for rtc_layout_live_one_to_multi_empty_whiteboard, whose one
 * exposed view, rlEmptyWhiteboard, is a RelativeLayout supplied by the subclass. Inflation goes
 * through inflateInternal with the layout's resource id, using the default component unless one is
 * passed. bind wraps a view that was already inflated from the same layout, and each method
 * returns its result cast to this type.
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
 * Data-binding class for rtc_layout_live_one_to_multi_empty_whiteboard (the empty-whiteboard view that the mix class moves between the whiteboard and the camera video).
 */
public abstract class RtcLayoutLiveOneToMultiEmptyWhiteboardBinding extends ViewDataBinding {
    /**
     * RtcLayoutLiveOneToMultiEmptyWhiteboardBindingImpl passes the root itself here, the same
     * object getRoot() returns.
     */
    @NonNull
    public final android.widget.RelativeLayout rlEmptyWhiteboard;

    protected RtcLayoutLiveOneToMultiEmptyWhiteboardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlEmptyWhiteboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlEmptyWhiteboard = rlEmptyWhiteboard;
    }

    @NonNull
    public static RtcLayoutLiveOneToMultiEmptyWhiteboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcLayoutLiveOneToMultiEmptyWhiteboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the root to the given parent; false only uses the parent, if any,
        // for layout params.
        return ViewDataBinding.<RtcLayoutLiveOneToMultiEmptyWhiteboardBinding>inflateInternal(inflater, R.layout.rtc_layout_live_one_to_multi_empty_whiteboard, root, attachToRoot, component);
    }

    @NonNull
    public static RtcLayoutLiveOneToMultiEmptyWhiteboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and not attached: the caller must add the returned root to a container
        // itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcLayoutLiveOneToMultiEmptyWhiteboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutLiveOneToMultiEmptyWhiteboardBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcLayoutLiveOneToMultiEmptyWhiteboardBinding) bind(component, view, R.layout.rtc_layout_live_one_to_multi_empty_whiteboard);
    }
}
