/*
 * Binding for the right-hand operator panel. The inflate and bind methods resolve the layout id
 * and a default component. The concrete subclass passes the layout's five views with ids into the
 * protected constructor, which stores them in public final fields for callers to wire listeners
 * and state on. The fields are assigned once and never change afterwards.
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
 * Data-binding class for rtc_layout_live_otm_right_oprator (the right-hand tools beside the whiteboard).
 */
public abstract class RtcLayoutLiveOtmRightOpratorBinding extends ViewDataBinding {
    /**
     * The container of the panel's controls, found by R.id.ll_right_oprator.
     */
    @NonNull
    public final android.widget.LinearLayout llRightOprator;

    /**
     * An ExpandableSelector from the karumi library, found by R.id.es_draw_type.
     */
    @NonNull
    public final com.karumi.expandableselector.ExpandableSelector esDrawType;

    /**
     * A plain ImageButton found by R.id.iv_eraser, not an ExpandableSelector like its siblings.
     */
    @NonNull
    public final android.widget.ImageButton ivEraser;

    /**
     * An ExpandableSelector found by R.id.es_color.
     */
    @NonNull
    public final com.karumi.expandableselector.ExpandableSelector esColor;

    /**
     * An ExpandableSelector found by R.id.es_stroke.
     */
    @NonNull
    public final com.karumi.expandableselector.ExpandableSelector esStroke;


    /**
     * The subclass passes the views already cast, in the order of slots 1 to 5. This constructor
     * only stores them, so the parameter order must match the subclass's slot order.
     */
    protected RtcLayoutLiveOtmRightOpratorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llRightOprator, com.karumi.expandableselector.ExpandableSelector esDrawType, android.widget.ImageButton ivEraser, com.karumi.expandableselector.ExpandableSelector esColor, com.karumi.expandableselector.ExpandableSelector esStroke) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRightOprator = llRightOprator;
        this.esDrawType = esDrawType;
        this.ivEraser = ivEraser;
        this.esColor = esColor;
        this.esStroke = esStroke;
    }

    @NonNull
    public static RtcLayoutLiveOtmRightOpratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcLayoutLiveOtmRightOpratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcLayoutLiveOtmRightOpratorBinding>inflateInternal(inflater, R.layout.rtc_layout_live_otm_right_oprator, root, attachToRoot, component);
    }

    @NonNull
    public static RtcLayoutLiveOtmRightOpratorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the panel root's layout_* attributes are ignored until the caller
        // supplies layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcLayoutLiveOtmRightOpratorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutLiveOtmRightOpratorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root. Its five fields are then filled from that view's
        // subtree.
        return (RtcLayoutLiveOtmRightOpratorBinding) bind(component, view, R.layout.rtc_layout_live_otm_right_oprator);
    }
}
