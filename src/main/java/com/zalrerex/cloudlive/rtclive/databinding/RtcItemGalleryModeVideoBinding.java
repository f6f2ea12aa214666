/*
 * Abstract binding for rtc_item_gallery_mode_video. It holds eleven views found by id and a
 * nullable VideoStatusData variable, which a subclass sets through the abstract setVideoData. The
 * inflate overloads end in the four-argument one, which calls ViewDataBinding.inflateInternal with
 * the layout id, and the bind overloads end in the two-argument one. The subclass passes the views
 * in constructor order from fixed slots of its id table, so the field list, the parameter order
 * and that table must change together.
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
 * Data-binding class for rtc_item_gallery_mode_video (a member's picture in gallery mode).
 */
public abstract class RtcItemGalleryModeVideoBinding extends ViewDataBinding {
    /**
     * Slot 1 of the subclass's id table, id iv_audio.
     */
    @NonNull
    public final android.widget.ImageView ivAudio;

    /**
     * FrameLayout at slot 2, id all_close.
     */
    @NonNull
    public final android.widget.FrameLayout allClose;

    /**
     * ProgressBar at slot 3, id progress_loading.
     */
    @NonNull
    public final android.widget.ProgressBar progressLoading;

    /**
     * Slot 4, id iv_all_close_avatar.
     */
    @NonNull
    public final android.widget.ImageView ivAllCloseAvatar;

    /**
     * LinearLayout at slot 5, id award_ll.
     */
    @NonNull
    public final android.widget.LinearLayout awardLl;

    /**
     * Slot 6, id tv_award_count.
     */
    @NonNull
    public final android.widget.TextView tvAwardCount;

    /**
     * A ProcessView from the com.zalrerex.widget package, at slot 7, id iv_audio_process.
     */
    @NonNull
    public final com.zalrerex.widget.ProcessView ivAudioProcess;

    /**
     * FrameLayout at slot 8, id video_layout.
     */
    @NonNull
    public final android.widget.FrameLayout videoLayout;

    /**
     * A RoundLinearLayout from the widget round package, at slot 9, id ll_bottom.
     */
    @NonNull
    public final com.zalrerex.widget.round.RoundLinearLayout llBottom;

    /**
     * Slot 10, id iv_rtc_full_exit_screen.
     */
    @NonNull
    public final android.widget.ImageView ivRtcFullExitScreen;

    /**
     * Slot 11. It is the only view the subclass writes during a binding pass, and it gets the
     * member's nickname.
     */
    @NonNull
    public final android.widget.TextView tvName;


    /**
     * The parameter order is the slot order 1 to 11 of the subclass's table, so reordering the
     * parameters means reordering the casts there as well.
     */
    protected RtcItemGalleryModeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAudio, android.widget.FrameLayout allClose, android.widget.ProgressBar progressLoading, android.widget.ImageView ivAllCloseAvatar, android.widget.LinearLayout awardLl, android.widget.TextView tvAwardCount, com.zalrerex.widget.ProcessView ivAudioProcess, android.widget.FrameLayout videoLayout, com.zalrerex.widget.round.RoundLinearLayout llBottom, android.widget.ImageView ivRtcFullExitScreen, android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudio = ivAudio;
        this.allClose = allClose;
        this.progressLoading = progressLoading;
        this.ivAllCloseAvatar = ivAllCloseAvatar;
        this.awardLl = awardLl;
        this.tvAwardCount = tvAwardCount;
        this.ivAudioProcess = ivAudioProcess;
        this.videoLayout = videoLayout;
        this.llBottom = llBottom;
        this.ivRtcFullExitScreen = ivRtcFullExitScreen;
        this.tvName = tvName;
    }

    /**
     * Read by getVideoData and by the subclass's binding pass. It is null until setVideoData is
     * called.
     */
    @Nullable
    protected com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData mVideoData;

    /**
     * The concrete subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setVideoData(@Nullable com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData videoData);

    @Nullable
    public com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData getVideoData() {
        return mVideoData;
    }

    @NonNull
    public static RtcItemGalleryModeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcItemGalleryModeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated; the component given here is used for this layout in place of the
        // default.
        return ViewDataBinding.<RtcItemGalleryModeVideoBinding>inflateInternal(inflater, R.layout.rtc_item_gallery_mode_video, root, attachToRoot, component);
    }

    @NonNull
    public static RtcItemGalleryModeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is not attached and gets no container layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcItemGalleryModeVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcItemGalleryModeVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of an rtc_item_gallery_mode_video layout.
        return (RtcItemGalleryModeVideoBinding) bind(component, view, R.layout.rtc_item_gallery_mode_video);
    }
}
