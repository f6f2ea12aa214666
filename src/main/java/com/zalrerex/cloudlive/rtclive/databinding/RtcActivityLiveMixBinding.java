/*
 * An abstract data binding for the rtc_activity_live_mix layout. It exposes the layout's views,
 * and the bindings of the layouts it includes, as final fields. The static inflate methods build
 * the binding from a LayoutInflater, and the bind methods wrap a view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil's default component to one
 * that takes it. Concrete subclasses hand the resolved views to the protected constructor.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.R;

public abstract class RtcActivityLiveMixBinding extends ViewDataBinding {

    /**
     * Fields whose type is another binding class belong to included layouts. The others are plain
     * views.
     */
    @NonNull
    public final RtcLayoutBottomBarBinding bottomBar;
    @NonNull
    public final FrameLayout flFullScreen;
    @NonNull
    public final FrameLayout flRmtpVideo;
    @NonNull
    public final FrameLayout flRmtpVideoParent;
    @NonNull
    public final RtcLayoutSwithModeTipsBinding includeFlSwitchMode;
    @NonNull
    public final RtcLayoutLiveOtmLeftOpratorBinding leftOpratorRl;
    @NonNull
    public final RtcLayoutNetWorkErrorTipsBinding llBadNetStatus;
    @NonNull
    public final LinearLayout llParent;
    @NonNull
    public final RtcLayoutLiveOtmRightOpratorBinding rightOpratorRl;
    @NonNull
    public final RecyclerView rvVideo;
    @NonNull
    public final RtcToolBarBinding toolBar;
    @NonNull
    public final RtcLayoutWhiteboardOpratorParentBinding whiboardOprator;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. It goes straight to
     * ViewDataBinding along with the component and root.
     */
    protected RtcActivityLiveMixBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RtcLayoutBottomBarBinding bottomBar, FrameLayout flFullScreen, FrameLayout flRmtpVideo,
        FrameLayout flRmtpVideoParent, RtcLayoutSwithModeTipsBinding includeFlSwitchMode,
        RtcLayoutLiveOtmLeftOpratorBinding leftOpratorRl,
        RtcLayoutNetWorkErrorTipsBinding llBadNetStatus, LinearLayout llParent,
        RtcLayoutLiveOtmRightOpratorBinding rightOpratorRl, RecyclerView rvVideo,
        RtcToolBarBinding toolBar, RtcLayoutWhiteboardOpratorParentBinding whiboardOprator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.flFullScreen = flFullScreen;
        this.flRmtpVideo = flRmtpVideo;
        this.flRmtpVideoParent = flRmtpVideoParent;
        this.includeFlSwitchMode = includeFlSwitchMode;
        this.leftOpratorRl = leftOpratorRl;
        this.llBadNetStatus = llBadNetStatus;
        this.llParent = llParent;
        this.rightOpratorRl = rightOpratorRl;
        this.rvVideo = rvVideo;
        this.toolBar = toolBar;
        this.whiboardOprator = whiboardOprator;
    }

    @NonNull
    public static RtcActivityLiveMixBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and
        // attachToRoot set to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RtcActivityLiveMixBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. When attachToRoot is true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RtcActivityLiveMixBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates rtc_activity_live_mix and returns the binding for it, typed to
        // this class.
        return ViewDataBinding.<RtcActivityLiveMixBinding>inflateInternal(inflater, R.layout.rtc_activity_live_mix, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RtcActivityLiveMixBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return ViewDataBinding.<RtcActivityLiveMixBinding>inflateInternal(inflater, R.layout.rtc_activity_live_mix, null, false, component);
    }

    public static RtcActivityLiveMixBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from rtc_activity_live_mix, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcActivityLiveMixBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the binder which binding to build for this view.
        return (RtcActivityLiveMixBinding)bind(component, view, R.layout.rtc_activity_live_mix);
    }
}
