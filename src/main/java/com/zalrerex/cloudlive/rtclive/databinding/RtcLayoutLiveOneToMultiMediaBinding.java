/*
 * Gives callers a typed binding for rtc_layout_live_one_to_multi_media with four id'd views: a
 * FrameLayout, a RotateImageView, a SeekBar and a TextView, passed into the constructor by the
 * subclass in that order. The inflate overloads funnel into inflateInternal with the layout's
 * resource id, defaulting to DataBindingUtil's default component. The bind overloads wrap a view
 * already inflated from the same layout.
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
 * Data-binding class for rtc_layout_live_one_to_multi_media (the inserted audio or video played over the whiteboard).
 */
public abstract class RtcLayoutLiveOneToMultiMediaBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flMultiMedia;

    @NonNull
    public final com.zalrerex.widget.RotateImageView ivMultiMediaDoctype;

    /**
     * A plain SeekBar; its range and listeners are not set by the binding.
     */
    @NonNull
    public final android.widget.SeekBar timeProgress;

    @NonNull
    public final android.widget.TextView tvTime;


    /**
     * Each field is final and set once here, so the views a caller gets stay the same for the
     * binding's life.
     */
    protected RtcLayoutLiveOneToMultiMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flMultiMedia, com.zalrerex.widget.RotateImageView ivMultiMediaDoctype, android.widget.SeekBar timeProgress, android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMultiMedia = flMultiMedia;
        this.ivMultiMediaDoctype = ivMultiMediaDoctype;
        this.timeProgress = timeProgress;
        this.tvTime = tvTime;
    }

    @NonNull
    public static RtcLayoutLiveOneToMultiMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcLayoutLiveOneToMultiMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the newly inflated root; with attachToRoot false, the root stays
        // outside the given parent.
        return ViewDataBinding.<RtcLayoutLiveOneToMultiMediaBinding>inflateInternal(inflater, R.layout.rtc_layout_live_one_to_multi_media, root, attachToRoot, component);
    }

    @NonNull
    public static RtcLayoutLiveOneToMultiMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcLayoutLiveOneToMultiMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutLiveOneToMultiMediaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from rtc_layout_live_one_to_multi_media.
        return (RtcLayoutLiveOneToMultiMediaBinding) bind(component, view, R.layout.rtc_layout_live_one_to_multi_media);
    }
}
