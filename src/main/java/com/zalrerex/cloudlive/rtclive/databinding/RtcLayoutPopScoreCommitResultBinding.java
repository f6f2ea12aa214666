/*
 * Wraps the score-commit result layout so callers can reach its RoundLinearLayout root and four
 * child views as typed fields. Both inflate overloads end in bind, which looks up each required
 * child by ID and builds the holder through the private constructor. bind can also be called on a
 * view inflated elsewhere. The holder keeps no state beyond final view references set once at
 * construction.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.round.RoundLinearLayout;

/**
 * 自动生成的绑定器类，包括来自 layout 的所有带有 ID 的 View 属性。
 */
public final class RtcLayoutPopScoreCommitResultBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvCountDownTime;

    @NonNull
    public final TextView tvTips;

    private RtcLayoutPopScoreCommitResultBinding(@NonNull RoundLinearLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvCommit,
            @NonNull TextView tvCountDownTime, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvCommit = tvCommit;
        this.tvCountDownTime = tvCountDownTime;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RtcLayoutPopScoreCommitResultBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RtcLayoutPopScoreCommitResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater returns the
        // layout's own root rather than the parent, and the parent only supplies layout params.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.rtc_layout_pop_score_commit_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RtcLayoutPopScoreCommitResultBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before testing it, so breaking out of this labeled block
        // leaves id naming the first child not found. For example, if tv_count_down_time is
        // missing, checking stops there and the exception names that resource.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_count_down_time;
            TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTime == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root must itself be a RoundLinearLayout; any other root type throws
            // ClassCastException here.
            return new RtcLayoutPopScoreCommitResultBinding((RoundLinearLayout) rootView, ivIcon,
                    tvCommit, tvCountDownTime, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
