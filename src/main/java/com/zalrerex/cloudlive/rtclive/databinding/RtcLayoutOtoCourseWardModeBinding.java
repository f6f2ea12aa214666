/*
 * Gives a typed data binding for rtc_layout_oto_course_ward_mode, holding a RecyclerView and two
 * nested bindings for included layouts, rightOperatorRl and whiteboardOperator. Callers reach the
 * included views through those nested bindings, for example whiteboardOperator.whiteboardFl. The
 * inflate overloads route to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind, with this layout's id.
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
 * Data-binding class for rtc_layout_oto_course_ward_mode (one-to-one courseware mode: the two pictures beside the whiteboard).
 */
public abstract class RtcLayoutOtoCourseWardModeBinding extends ViewDataBinding {
    /**
     * Slot 1 of the subclass's array, the view with id rv_video; the binding sets no adapter or
     * layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVideo;

    /**
     * Binding of the included rtc_layout_live_otm_right_oprator layout, taken from slot 2; its own
     * views are reached through its fields.
     */
    @NonNull
    public final RtcLayoutLiveOtmRightOpratorBinding rightOperatorRl;

    /**
     * Binding of the included rtc_layout_whiteboard_oprator_parent, taken from slot 3. The
     * subclass makes itself this binding's container, so this binding's rebinds run inside the
     * parent's pass.
     */
    @NonNull
    public final RtcLayoutWhiteboardOpratorParentBinding whiteboardOperator;


    protected RtcLayoutOtoCourseWardModeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvVideo, RtcLayoutLiveOtmRightOpratorBinding rightOperatorRl, RtcLayoutWhiteboardOpratorParentBinding whiteboardOperator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVideo = rvVideo;
        this.rightOperatorRl = rightOperatorRl;
        this.whiteboardOperator = whiteboardOperator;
    }

    @NonNull
    public static RtcLayoutOtoCourseWardModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcLayoutOtoCourseWardModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcLayoutOtoCourseWardModeBinding>inflateInternal(inflater, R.layout.rtc_layout_oto_course_ward_mode, root, attachToRoot, component);
    }

    @NonNull
    public static RtcLayoutOtoCourseWardModeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller adds the root to a container itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcLayoutOtoCourseWardModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutOtoCourseWardModeBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcLayoutOtoCourseWardModeBinding) bind(component, view, R.layout.rtc_layout_oto_course_ward_mode);
    }
}
