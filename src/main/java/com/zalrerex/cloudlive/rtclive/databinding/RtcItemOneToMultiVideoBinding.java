/*
 * Abstract binding for rtc_item_one_to_multi_video. It holds twelve views found by id and a
 * nullable VideoStatusData variable, whose setter is left to a subclass. The inflate overloads end
 * in the four-argument one, which passes the layout id to ViewDataBinding.inflateInternal, and the
 * bind overloads end in the two-argument one. The subclass casts its bindings slots 1 to 12 in
 * constructor parameter order, so the field list, that order and its id table must stay in step.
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
 * Data-binding class for rtc_item_one_to_multi_video (a member's picture in the video row).
 */
public abstract class RtcItemOneToMultiVideoBinding extends ViewDataBinding {
    /**
     * Slot 1 of the subclass's id table, id iv_all_close_avatar.
     */
    @NonNull
    public final android.widget.ImageView ivAllCloseAvatar;

    /**
     * LinearLayout at slot 2, id award_ll.
     */
    @NonNull
    public final android.widget.LinearLayout awardLl;

    /**
     * Slot 3, id iv_rtc_full_exit_screen.
     */
    @NonNull
    public final android.widget.ImageView ivRtcFullExitScreen;

    /**
     * Slot 4, id tv_award_count.
     */
    @NonNull
    public final android.widget.TextView tvAwardCount;

    /**
     * A ProcessView from the com.zalrerex.widget package, at slot 5, id iv_audio_process.
     */
    @NonNull
    public final com.zalrerex.widget.ProcessView ivAudioProcess;

    /**
     * FrameLayout at slot 6, id video_layout.
     */
    @NonNull
    public final android.widget.FrameLayout videoLayout;

    /**
     * A RoundLinearLayout from the widget round package, at slot 7, id ll_bottom.
     */
    @NonNull
    public final com.zalrerex.widget.round.RoundLinearLayout llBottom;

    /**
     * FrameLayout at slot 8, id all_close.
     */
    @NonNull
    public final android.widget.FrameLayout allClose;

    /**
     * ProgressBar at slot 9, id progress_loading.
     */
    @NonNull
    public final android.widget.ProgressBar progressLoading;

    /**
     * Slot 10, id iv_audio.
     */
    @NonNull
    public final android.widget.ImageView ivAudio;

    /**
     * Slot 11, id iv_draw. This layout has it and the gallery-mode layout does not.
     */
    @NonNull
    public final android.widget.ImageView ivDraw;

    /**
     * Slot 12, id tv_name.
     */
    @NonNull
    public final android.widget.TextView tvName;


    /**
     * The parameters follow slots 1 to 12, so swapping two of them means swapping the matching
     * casts in the subclass.
     */
    protected RtcItemOneToMultiVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAllCloseAvatar, android.widget.LinearLayout awardLl, android.widget.ImageView ivRtcFullExitScreen, android.widget.TextView tvAwardCount, com.zalrerex.widget.ProcessView ivAudioProcess, android.widget.FrameLayout videoLayout, com.zalrerex.widget.round.RoundLinearLayout llBottom, android.widget.FrameLayout allClose, android.widget.ProgressBar progressLoading, android.widget.ImageView ivAudio, android.widget.ImageView ivDraw, android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAllCloseAvatar = ivAllCloseAvatar;
        this.awardLl = awardLl;
        this.ivRtcFullExitScreen = ivRtcFullExitScreen;
        this.tvAwardCount = tvAwardCount;
        this.ivAudioProcess = ivAudioProcess;
        this.videoLayout = videoLayout;
        this.llBottom = llBottom;
        this.allClose = allClose;
        this.progressLoading = progressLoading;
        this.ivAudio = ivAudio;
        this.ivDraw = ivDraw;
        this.tvName = tvName;
    }

    /**
     * Read by getVideoData. It is protected so the subclass's setter can store into it, and it is
     * null until that happens.
     */
    @Nullable
    protected com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData mVideoData;

    /**
     * Abstract; the concrete subclass decides what storing the value involves.
     */
    public abstract void setVideoData(@Nullable com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData videoData);

    /**
     * Returns the field as last stored, without touching the views.
     */
    @Nullable
    public com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData getVideoData() {
        return mVideoData;
    }

    @NonNull
    public static RtcItemOneToMultiVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcItemOneToMultiVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated; the explicit component replaces the default for this inflation.
        return ViewDataBinding.<RtcItemOneToMultiVideoBinding>inflateInternal(inflater, R.layout.rtc_item_one_to_multi_video, root, attachToRoot, component);
    }

    @NonNull
    public static RtcItemOneToMultiVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is returned detached and has no container layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcItemOneToMultiVideoBinding bind(@NonNull View view) {
        // Uses the default component, then takes the two-argument path.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcItemOneToMultiVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of an rtc_item_one_to_multi_video layout.
        return (RtcItemOneToMultiVideoBinding) bind(component, view, R.layout.rtc_item_one_to_multi_video);
    }
}
