/*
 * Binds the rtc_item_pop_color layout and exposes its one ColorView as colorCv. There are no
 * variables, so a caller sets anything on that view directly. Static inflate overloads hand this
 * layout id to inflateInternal, and bind overloads hand it to ViewDataBinding.bind, both using the
 * default binding component when none is passed. Both the default and the sw480dp subclasses fill
 * colorCv the same way.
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
 * Data-binding class for rtc_item_pop_color (a colour of the draw bar).
 */
public abstract class RtcItemPopColorBinding extends ViewDataBinding {
    /**
     * Filled once in the constructor from the view whose id is color_cv.
     */
    @NonNull
    public final com.zalrerex.widget.ColorView colorCv;


    /**
     * The subclass resolves colorCv from its slot array before calling this constructor.
     */
    protected RtcItemPopColorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zalrerex.widget.ColorView colorCv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorCv = colorCv;
    }

    @NonNull
    public static RtcItemPopColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcItemPopColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcItemPopColorBinding>inflateInternal(inflater, R.layout.rtc_item_pop_color, root, attachToRoot, component);
    }

    @NonNull
    public static RtcItemPopColorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is detached and gets no parent layout params until a caller
        // adds it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcItemPopColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcItemPopColorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds for either layout variant, since both subclasses extend this type.
        return (RtcItemPopColorBinding) bind(component, view, R.layout.rtc_item_pop_color);
    }
}
