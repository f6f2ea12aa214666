/*
 * Abstract binding for rtc_item_chat_broadcast. It holds an icon, a top LinearLayout and three
 * text views, plus a nullable BroadcastEntity variable whose setter a subclass must provide. The
 * static inflate and bind go straight to ViewDataBinding with the layout id and the default
 * component, so there are no overloads that take a component here.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.sdk.module.BroadcastEntity;

/**
 * Data-binding class for rtc_item_chat_broadcast: a broadcast in the chat, its message and time.
 */
public abstract class RtcItemChatBroadcastBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvParams;

    @NonNull
    public final TextView tvTime;

    /**
     * Read by getBroadcastEntity. It is protected so a subclass can assign it, and it stays null
     * until one does.
     */
    @Nullable
    protected BroadcastEntity mBroadcastEntity;

    /**
     * The view arguments are stored in the order given, so a subclass must pass them in this same
     * order.
     */
    protected RtcItemChatBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, LinearLayout llTop, TextView tvContent, TextView tvParams, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.llTop = llTop;
        this.tvContent = tvContent;
        this.tvParams = tvParams;
        this.tvTime = tvTime;
    }

    /**
     * The base class leaves open how the value is stored and whether it triggers a rebind.
     */
    public abstract void setBroadcastEntity(@Nullable BroadcastEntity broadcastEntity);

    @Nullable
    public BroadcastEntity getBroadcastEntity() {
        return mBroadcastEntity;
    }

    @NonNull
    public static RtcItemChatBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id passed here decides which binding type inflateInternal produces for the
        // inflated views.
        return ViewDataBinding.<RtcItemChatBroadcastBinding>inflateInternal(inflater, R.layout.rtc_item_chat_broadcast, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RtcItemChatBroadcastBinding bind(@NonNull View view) {
        // The cast holds only if the view is the root of an rtc_item_chat_broadcast layout.
        return (RtcItemChatBroadcastBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rtc_item_chat_broadcast);
    }
}
