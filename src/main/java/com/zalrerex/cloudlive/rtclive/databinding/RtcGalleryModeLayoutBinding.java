/*
 * Typed binding for the gallery-mode layout, exposing a RecyclerView and a FrameLayout as final
 * fields. The static inflate and bind overloads add the default DataBindingComponent and reach the
 * four-argument inflate or the two-argument bind, which hand the layout id to ViewDataBinding. The
 * subclass it returns finds both views by id and passes them to the protected constructor.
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
 * Data-binding class for rtc_gallery_mode_layout (gallery mode: the members' pictures in a grid).
 */
public abstract class RtcGalleryModeLayoutBinding extends ViewDataBinding {
    /**
     * The binding only holds the RecyclerView; setting an adapter or layout manager is left to the
     * caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGalleryVideo;

    @NonNull
    public final android.widget.FrameLayout liveStatus;


    /**
     * Arguments arrive in slot order, the RecyclerView from slot 1 and the FrameLayout from slot
     * 2; the fields are final and keep those views for the binding's life.
     */
    protected RtcGalleryModeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvGalleryVideo, android.widget.FrameLayout liveStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGalleryVideo = rvGalleryVideo;
        this.liveStatus = liveStatus;
    }

    @NonNull
    public static RtcGalleryModeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcGalleryModeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcGalleryModeLayoutBinding>inflateInternal(inflater, R.layout.rtc_gallery_mode_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RtcGalleryModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcGalleryModeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcGalleryModeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcGalleryModeLayoutBinding) bind(component, view, R.layout.rtc_gallery_mode_layout);
    }
}
