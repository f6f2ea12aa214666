/*
 * Gives typed access to the one text view of the rtc_item_cdn_line row and builds a binding either
 * by inflating that layout or by attaching to a view already inflated from it. Every inflate
 * overload ends in the four-argument one, which hands the layout id to
 * ViewDataBinding.inflateInternal. Every bind overload ends in the two-argument one. The overloads
 * without a component use DataBindingUtil's default component.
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
 * Data-binding class for rtc_item_cdn_line (one row of the CDN line pop-up).
 */
public abstract class RtcItemCdnLineBinding extends ViewDataBinding {
    /**
     * Filled once from slot 1 of the binding array that the subclass builds; final, so it points
     * at the same view for the binding's life.
     */
    @NonNull
    public final android.widget.TextView tvContent;


    /**
     * The local field count goes straight to ViewDataBinding; the subclass passes 0 because the
     * row observes no fields.
     */
    protected RtcItemCdnLineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the row is returned
     * unattached.
     */
    @NonNull
    public static RtcItemCdnLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcItemCdnLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcItemCdnLineBinding>inflateInternal(inflater, R.layout.rtc_item_cdn_line, root, attachToRoot, component);
    }

    /**
     * With no parent the row gets no layout params from a container until one adds it.
     */
    @NonNull
    public static RtcItemCdnLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcItemCdnLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view is the root of an rtc_item_cdn_line layout, because the
     * lookup is by that layout id.
     */
    @Deprecated
    public static RtcItemCdnLineBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcItemCdnLineBinding) bind(component, view, R.layout.rtc_item_cdn_line);
    }
}
