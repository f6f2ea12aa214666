/*
 * Holds the empty-state layout's RelativeLayout root and its single tips TextView. Every inflate
 * path ends in bind, which checks for tv_tips and either builds the holder or throws an exception
 * naming the missing ID.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.rtclive.R;

/**
 * 自动生成的绑定器类，包括来自 layout 的所有带有 ID 的 View 属性。
 */
public final class RtcLayoutRtcUpEmptyViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTips;

    private RtcLayoutRtcUpEmptyViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RtcLayoutRtcUpEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root has no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RtcLayoutRtcUpEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root and not the parent.
        // The parent only supplies layout params, and attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.rtc_layout_rtc_up_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RtcLayoutRtcUpEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            // A null lookup jumps past the return to the code that turns the ID into its resource
            // name for the exception message.
            if (tvTips == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type throws ClassCastException.
            return new RtcLayoutRtcUpEmptyViewBinding((RelativeLayout) rootView, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
