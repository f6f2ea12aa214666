/*
 * Gives callers a typed binding for rtc_layout_action_lottery, holding its one id'd view,
 * rvLottery, as a BlockTouchRecyclerView supplied by the subclass. The inflate overloads route
 * through the four-argument one into inflateInternal. The bind overloads attach to a view already
 * inflated from the same layout and cast the result to this type.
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
 * Data-binding class for rtc_layout_action_lottery (the lottery drawing its names).
 */
public abstract class RtcLayoutActionLotteryBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so the same view instance stays bound for the
     * binding's life.
     */
    @NonNull
    public final com.zalrerex.widget.recycleview.BlockTouchRecyclerView rvLottery;


    protected RtcLayoutActionLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zalrerex.widget.recycleview.BlockTouchRecyclerView rvLottery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvLottery = rvLottery;
    }

    @NonNull
    public static RtcLayoutActionLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcLayoutActionLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcLayoutActionLotteryBinding>inflateInternal(inflater, R.layout.rtc_layout_action_lottery, root, attachToRoot, component);
    }

    @NonNull
    public static RtcLayoutActionLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and not attached, with the default DataBindingComponent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcLayoutActionLotteryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutActionLotteryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from rtc_layout_action_lottery.
        return (RtcLayoutActionLotteryBinding) bind(component, view, R.layout.rtc_layout_action_lottery);
    }
}
