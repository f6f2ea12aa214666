/*
 * An abstract data binding for the rtc_item_pop_draw layout. It exposes the root FrameLayout and
 * an ImageView as final fields. The inflate overloads build the binding from a LayoutInflater, and
 * the bind overloads wrap an inflated view. Each overload without a component argument passes
 * DataBindingUtil's default component to the fuller form. Concrete subclasses pass the two views
 * to the protected constructor.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

public abstract class RtcItemPopDrawBinding extends ViewDataBinding {

    /**
     * The layout's root frame.
     */
    @NonNull
    public final FrameLayout drawParentFl;
    @NonNull
    public final ImageView drawTypeIv;

    /**
     * Stores both views as they are given. The base class keeps the component and root.
     */
    protected RtcItemPopDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout drawParentFl, ImageView drawTypeIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawParentFl = drawParentFl;
        this.drawTypeIv = drawTypeIv;
    }

    @NonNull
    public static RtcItemPopDrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RtcItemPopDrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. The layout is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RtcItemPopDrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates rtc_item_pop_draw and returns the binding for it, typed to this
        // class.
        return ViewDataBinding.<RtcItemPopDrawBinding>inflateInternal(inflater, R.layout.rtc_item_pop_draw, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RtcItemPopDrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RtcItemPopDrawBinding>inflateInternal(inflater, R.layout.rtc_item_pop_draw, null, false, component);
    }

    public static RtcItemPopDrawBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from rtc_item_pop_draw, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcItemPopDrawBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the binder which binding to build for this view.
        return (RtcItemPopDrawBinding)bind(component, view, R.layout.rtc_item_pop_draw);
    }
}
