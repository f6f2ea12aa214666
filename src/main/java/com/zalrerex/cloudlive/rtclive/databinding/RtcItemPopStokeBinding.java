/*
 * Binds the rtc_item_pop_stoke layout and exposes its one DotView as stokeDv. There are no
 * variables, so a caller configures that view directly. The inflate overloads pass this layout id
 * to inflateInternal, and the bind overloads pass it to ViewDataBinding.bind, each substituting
 * the default binding component when the caller supplies none.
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
 * Data-binding class for rtc_item_pop_stoke (a stroke width of the draw bar).
 */
public abstract class RtcItemPopStokeBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass has already looked up.
     */
    @NonNull
    public final com.zalrerex.widget.DotView stokeDv;


    /**
     * The subclass must resolve stokeDv from its mapping before calling this constructor.
     */
    protected RtcItemPopStokeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zalrerex.widget.DotView stokeDv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stokeDv = stokeDv;
    }

    @NonNull
    public static RtcItemPopStokeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcItemPopStokeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcItemPopStokeBinding>inflateInternal(inflater, R.layout.rtc_item_pop_stoke, root, attachToRoot, component);
    }

    @NonNull
    public static RtcItemPopStokeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the root and parent layout params
        // apply only then.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcItemPopStokeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcItemPopStokeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated rtc_item_pop_stoke for the cast to
        // hold.
        return (RtcItemPopStokeBinding) bind(component, view, R.layout.rtc_item_pop_stoke);
    }
}
