/*
 * Declares the data-binding base for the signing-in layout, holding an avatar image, a TimerView
 * and three text views as final fields. Every static factory funnels into ViewDataBinding. The
 * inflate variants call inflateInternal with R.layout.common_layout_signing_in, and the bind
 * variants call ViewDataBinding.bind, which returns the binding registered for that layout, cast
 * to this type. The overloads without a component supply DataBindingUtil.getDefaultComponent(), so
 * the deprecated ones are the only way to pass a binding component explicitly.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.comon_ui.R;
import com.zalrerex.widget.TimerView;

public abstract class CommonLayoutSigningInBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAvator;
    @NonNull
    public final TimerView timerView;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;

    /**
     * Subclasses resolve the views and pass them in; _localFieldCount tells ViewDataBinding how
     * many observable fields it tracks.
     */
    protected CommonLayoutSigningInBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView ivAvator, TimerView timerView, TextView tvLabel, TextView tvTips,
                                           TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvator = ivAvator;
        this.timerView = timerView;
        this.tvLabel = tvLabel;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CommonLayoutSigningInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonLayoutSigningInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the layout's own root becomes the binding's root.
        return (CommonLayoutSigningInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_signing_in,
                null, false, bindingComponent);
    }

    @NonNull
    public static CommonLayoutSigningInBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonLayoutSigningInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CommonLayoutSigningInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_signing_in,
                root, attachToRoot, bindingComponent);
    }

    public static CommonLayoutSigningInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonLayoutSigningInBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding returned for this layout is not a
        // CommonLayoutSigningInBinding.
        return (CommonLayoutSigningInBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.common_layout_signing_in);
    }
}
