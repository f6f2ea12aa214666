/*
 * Binds the rtc_item_otm_vote layout, which exposes no child views and no variables, so callers
 * reach only the root through the base class. The inflate overloads hand this layout id to
 * inflateInternal, and the bind overloads hand it to ViewDataBinding.bind. Each of them uses the
 * default binding component when none is given.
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
 * Data-binding class for rtc_item_otm_vote (a vote row of the one-to-many screen); its views have no ids that a caller looks up.
 */
public abstract class RtcItemOtmVoteBinding extends ViewDataBinding {

    /**
     * Takes no view references, only the component, the root and the observed-field count.
     */
    protected RtcItemOtmVoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RtcItemOtmVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcItemOtmVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcItemOtmVoteBinding>inflateInternal(inflater, R.layout.rtc_item_otm_vote, root, attachToRoot, component);
    }

    @NonNull
    public static RtcItemOtmVoteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcItemOtmVoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcItemOtmVoteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated rtc_item_otm_vote for the cast to
        // succeed.
        return (RtcItemOtmVoteBinding) bind(component, view, R.layout.rtc_item_otm_vote);
    }
}
