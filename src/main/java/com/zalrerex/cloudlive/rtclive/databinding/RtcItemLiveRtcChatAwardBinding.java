/*
 * Abstract binding for rtc_item_live_rtc_chat_award. It has one text view and a nullable
 * AwardEntity variable whose setter a subclass must supply. The inflate overloads end in the
 * four-argument one, which calls ViewDataBinding.inflateInternal with the layout id, and the bind
 * overloads end in the two-argument one. The shorter forms use DataBindingUtil's default
 * component.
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
 * Data-binding class for rtc_item_live_rtc_chat_award (a trophy in the chat).
 */
public abstract class RtcItemLiveRtcChatAwardBinding extends ViewDataBinding {
    /**
     * Taken from slot 1 of the subclass's id table, id tv_content; final once built.
     */
    @NonNull
    public final android.widget.TextView tvContent;


    /**
     * The subclass passes a field count of 0, since it observes no fields.
     */
    protected RtcItemLiveRtcChatAwardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    /**
     * Holds the last AwardEntity a subclass stored, and getAwardEntity returns it. It is null
     * until then.
     */
    @Nullable
    protected com.zalrerex.sdk.rtc.entity.AwardEntity mAwardEntity;

    /**
     * Abstract, so storage and any view update are up to the concrete subclass.
     */
    public abstract void setAwardEntity(@Nullable com.zalrerex.sdk.rtc.entity.AwardEntity awardEntity);

    /**
     * Returns only what a setter last put in the field; it reads nothing from the views.
     */
    @Nullable
    public com.zalrerex.sdk.rtc.entity.AwardEntity getAwardEntity() {
        return mAwardEntity;
    }

    @NonNull
    public static RtcItemLiveRtcChatAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row comes back
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcItemLiveRtcChatAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated; the component passed here is used in place of the default.
        return ViewDataBinding.<RtcItemLiveRtcChatAwardBinding>inflateInternal(inflater, R.layout.rtc_item_live_rtc_chat_award, root, attachToRoot, component);
    }

    @NonNull
    public static RtcItemLiveRtcChatAwardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the row waits for a container to add it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcItemLiveRtcChatAwardBinding bind(@NonNull View view) {
        // Uses the default component, then takes the same lookup path as the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcItemLiveRtcChatAwardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of an rtc_item_live_rtc_chat_award layout.
        return (RtcItemLiveRtcChatAwardBinding) bind(component, view, R.layout.rtc_item_live_rtc_chat_award);
    }
}
