/*
 * Typed binding for the responder layout, whose only looked-up view is the FrameLayout
 * flResponder. inflate creates the tree and bind wraps one that already exists. The short
 * overloads supply the default DataBindingComponent and reach the four-argument inflate or the
 * two-argument bind, which pass the layout id to ViewDataBinding and get back the subclass that
 * finds the frame and hands it to the constructor.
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
 * Data-binding class for rtc_fragment_responder (the responder view holder).
 */
public abstract class RtcFragmentResponderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flResponder;


    /**
     * Called only by a subclass; the frame comes from slot 1 of the subclass's id map and stays
     * fixed in the final field.
     */
    protected RtcFragmentResponderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flResponder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flResponder = flResponder;
    }

    @NonNull
    public static RtcFragmentResponderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcFragmentResponderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<RtcFragmentResponderBinding>inflateInternal(inflater, R.layout.rtc_fragment_responder, root, attachToRoot, component);
    }

    @NonNull
    public static RtcFragmentResponderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcFragmentResponderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcFragmentResponderBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcFragmentResponderBinding) bind(component, view, R.layout.rtc_fragment_responder);
    }
}
