/*
 * Base data-binding type for the activity_new_scan_qr layout, exposing the camera SurfaceView, the
 * viewfinder overlay, the title bar and the picture-scan text view as fields. The static inflate
 * and bind methods hand the layout id to ViewDataBinding, which creates the matching subclass.
 * pictureScan is a bindable command whose setter each subclass supplies.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.rtclive.base.binding.command.BindingCommand;
import com.zalrerex.libqrcode.ViewfinderView;
import com.zalrerex.widget.round.RoundTextView;
import com.zalrerex.widget.titlebar.CommonTitleBar;

public abstract class ActivityNewScanQrBinding extends ViewDataBinding {

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RoundTextView tvPictureScan;

    @NonNull
    public final ViewfinderView viewfinderView;

    /**
     * Written by the subclass's setPictureScan and returned by getPictureScan.
     */
    @Bindable
    protected BindingCommand mPictureScan;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the views arrive
     * already cast from its bindings array.
     */
    protected ActivityNewScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SurfaceView surfaceView, CommonTitleBar titleBar, RoundTextView tvPictureScan,
            ViewfinderView viewfinderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.surfaceView = surfaceView;
        this.titleBar = titleBar;
        this.tvPictureScan = tvPictureScan;
        this.viewfinderView = viewfinderView;
    }

    public abstract void setPictureScan(@Nullable BindingCommand pictureScan);

    @Nullable
    public BindingCommand getPictureScan() {
        return mPictureScan;
    }

    @NonNull
    public static ActivityNewScanQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Overloads without a component use the app's default DataBindingComponent, which may be
        // null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewScanQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewScanQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding, attaching the root to
        // parent only when attachToParent is true.
        return ViewDataBinding.<ActivityNewScanQrBinding>inflateInternal(inflater, R.layout.activity_new_scan_qr, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNewScanQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityNewScanQrBinding>inflateInternal(inflater, R.layout.activity_new_scan_qr, null, false, component);
    }

    public static ActivityNewScanQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewScanQrBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for a view already inflated from this layout; the cast assumes that
        // layout.
        return (ActivityNewScanQrBinding)bind(component, view, R.layout.activity_new_scan_qr);
    }
}
