/*
 * Gives callers a typed binding for rtc_layout_action_lottery_stop with its two id'd views, the
 * winners RecyclerView and the close ImageView. Both are passed in by the subclass's constructor
 * in that order. Inflating goes through the four-argument overload into inflateInternal with the
 * layout's resource id, while bind wraps a view that was already inflated from this layout.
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
 * Data-binding class for rtc_layout_action_lottery_stop (the lottery's winners).
 */
public abstract class RtcLayoutActionLotteryStopBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLotteryWinningList;

    @NonNull
    public final android.widget.ImageView ivLotteryClose;


    /**
     * The subclass passes slot 1 as the list and slot 2 as the close button; both fields are final
     * and set only here.
     */
    protected RtcLayoutActionLotteryStopBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvLotteryWinningList, android.widget.ImageView ivLotteryClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvLotteryWinningList = rvLotteryWinningList;
        this.ivLotteryClose = ivLotteryClose;
    }

    @NonNull
    public static RtcLayoutActionLotteryStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcLayoutActionLotteryStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcLayoutActionLotteryStopBinding>inflateInternal(inflater, R.layout.rtc_layout_action_lottery_stop, root, attachToRoot, component);
    }

    @NonNull
    public static RtcLayoutActionLotteryStopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcLayoutActionLotteryStopBinding bind(@NonNull View view) {
        // Same default component as inflate; the returned binding maps the view's existing
        // children rather than inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutActionLotteryStopBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcLayoutActionLotteryStopBinding) bind(component, view, R.layout.rtc_layout_action_lottery_stop);
    }
}
