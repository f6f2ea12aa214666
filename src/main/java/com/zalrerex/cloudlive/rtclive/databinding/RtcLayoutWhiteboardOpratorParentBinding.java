/*
 * Gives a typed data binding for rtc_layout_whiteboard_oprator_parent: three FrameLayouts and two
 * nested bindings for included layouts. parentViewgroup is the root itself, whiteboardFl and
 * flDesktopLayout are views found by id, and multimediaLayout and rlEmptyWhiteboard give access to
 * the included layouts' views. RtcLayoutOtoCourseWardModeBinding includes this binding as
 * whiteboardOperator. The inflate overloads route to ViewDataBinding.inflateInternal and the bind
 * overloads to ViewDataBinding.bind, with this layout's id.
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
 * Data-binding class for rtc_layout_whiteboard_oprator_parent (the whiteboard, the shared desktop over it and the inserted media).
 */
public abstract class RtcLayoutWhiteboardOpratorParentBinding extends ViewDataBinding {
    /**
     * Slot 1, the view with id whiteboard_fl.
     */
    @NonNull
    public final android.widget.FrameLayout whiteboardFl;

    /**
     * Slot 2, the view with id fl_desktop_layout.
     */
    @NonNull
    public final android.widget.FrameLayout flDesktopLayout;

    /**
     * Binding of the included rtc_layout_live_one_to_multi_media, taken from slot 3.
     */
    @NonNull
    public final RtcLayoutLiveOneToMultiMediaBinding multimediaLayout;

    /**
     * Slot 0, the root of the layout, so the same view as getRoot().
     */
    @NonNull
    public final android.widget.FrameLayout parentViewgroup;

    /**
     * Binding of the included rtc_layout_live_one_to_multi_empty_whiteboard, taken from slot 4.
     */
    @NonNull
    public final RtcLayoutLiveOneToMultiEmptyWhiteboardBinding rlEmptyWhiteboard;


    /**
     * The parameter order differs from the slot order: the subclass passes slots 1, 2, 3, 0 and 4,
     * in that sequence.
     */
    protected RtcLayoutWhiteboardOpratorParentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout whiteboardFl, android.widget.FrameLayout flDesktopLayout, RtcLayoutLiveOneToMultiMediaBinding multimediaLayout, android.widget.FrameLayout parentViewgroup, RtcLayoutLiveOneToMultiEmptyWhiteboardBinding rlEmptyWhiteboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.whiteboardFl = whiteboardFl;
        this.flDesktopLayout = flDesktopLayout;
        this.multimediaLayout = multimediaLayout;
        this.parentViewgroup = parentViewgroup;
        this.rlEmptyWhiteboard = rlEmptyWhiteboard;
    }

    @NonNull
    public static RtcLayoutWhiteboardOpratorParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcLayoutWhiteboardOpratorParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcLayoutWhiteboardOpratorParentBinding>inflateInternal(inflater, R.layout.rtc_layout_whiteboard_oprator_parent, root, attachToRoot, component);
    }

    @NonNull
    public static RtcLayoutWhiteboardOpratorParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcLayoutWhiteboardOpratorParentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutWhiteboardOpratorParentBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcLayoutWhiteboardOpratorParentBinding) bind(component, view, R.layout.rtc_layout_whiteboard_oprator_parent);
    }
}
