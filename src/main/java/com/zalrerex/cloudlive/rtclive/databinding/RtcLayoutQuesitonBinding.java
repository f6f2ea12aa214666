/*
 * Abstract data-binding holder for the question layout, exposing its LinearLayout and RecyclerView
 * as public final fields. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads. Those hand the layout ID to
 * ViewDataBinding, which creates the concrete binding. A subclass such as
 * RtcLayoutQuesitonBindingImpl supplies the views through the protected constructor.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.R;

/**
 * rtc_layout_quesiton.xml 中带有 ID 的 View 的直接引用。
 */
public abstract class RtcLayoutQuesitonBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llLanchQuestion;

    @NonNull
    public final RecyclerView rvQuestion;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable local fields the
     * binding tracks. The views after it are assigned positionally, so a subclass must pass them
     * in this order.
     */
    protected RtcLayoutQuesitonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llLanchQuestion, RecyclerView rvQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLanchQuestion = llLanchQuestion;
        this.rvQuestion = rvQuestion;
    }

    @NonNull
    public static RtcLayoutQuesitonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not supply one, then uses the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RtcLayoutQuesitonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RtcLayoutQuesitonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcLayoutQuesitonBinding>inflateInternal(inflater, R.layout.rtc_layout_quesiton, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RtcLayoutQuesitonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the inflated view stays detached for the
        // caller to place.
        return ViewDataBinding.<RtcLayoutQuesitonBinding>inflateInternal(inflater, R.layout.rtc_layout_quesiton, null, false, component);
    }

    public static RtcLayoutQuesitonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutQuesitonBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells ViewDataBinding which binding to build for an already inflated view;
        // the cast narrows its general return type.
        return (RtcLayoutQuesitonBinding)bind(component, view, R.layout.rtc_layout_quesiton);
    }
}
