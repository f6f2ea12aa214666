/*
 * Abstract data-binding holder for the speaker-mode layout. It gives typed access to fifteen of
 * the layout's views, among them several FrameLayout containers, a RecyclerView, a ProgressBar, a
 * ProcessView and a RoundLinearLayout. Callers go through inflate or bind, and the short overloads
 * fill in DataBindingUtil's default component. The deprecated overloads pass the layout ID to
 * ViewDataBinding, which creates the concrete binding. That binding collects the views and hands
 * them to the protected constructor.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.ProcessView;
import com.zalrerex.widget.round.RoundImageView;
import com.zalrerex.widget.round.RoundLinearLayout;

/**
 * rtc_layout_speaker_mode.xml 中带有 ID 的 View 的直接引用。
 */
public abstract class RtcLayoutSpeakerModeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flSpeakerAllClose;

    @NonNull
    public final FrameLayout flVideoLayout;

    @NonNull
    public final FrameLayout flVideoParent;

    @NonNull
    public final RoundImageView fullExitScreen;

    @NonNull
    public final ImageView ivSpeakerAllCloseAvatar;

    @NonNull
    public final ImageView ivSpeakerAudio;

    @NonNull
    public final ProcessView ivSpeakerAudioProcess;

    @NonNull
    public final ImageView ivSpeakerLogo;

    /**
     * RtcLayoutSpeakerModeBindingImpl fills this field from slot 0, so it holds the layout's root
     * view rather than a child.
     */
    @NonNull
    public final FrameLayout liveStatus;

    @NonNull
    public final RoundLinearLayout llBottom;

    @NonNull
    public final ProgressBar progressSpeakerLoading;

    @NonNull
    public final TextView rtcSpeakerModeTvName;

    @NonNull
    public final FrameLayout rtcSpeakerRvVideoParent;

    @NonNull
    public final RecyclerView rvVideo;

    @NonNull
    public final FrameLayout videoLayout;

    /**
     * Parameters are ordered alphabetically by field name, and RtcLayoutSpeakerModeBindingImpl
     * passes its views positionally in that order. Adding or reordering a view therefore means
     * changing both lists together. Swapping two views of the same type, such as two FrameLayouts,
     * would still compile but bind the wrong view to each field.
     */
    protected RtcLayoutSpeakerModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flSpeakerAllClose, FrameLayout flVideoLayout, FrameLayout flVideoParent,
            RoundImageView fullExitScreen, ImageView ivSpeakerAllCloseAvatar,
            ImageView ivSpeakerAudio, ProcessView ivSpeakerAudioProcess, ImageView ivSpeakerLogo,
            FrameLayout liveStatus, RoundLinearLayout llBottom, ProgressBar progressSpeakerLoading,
            TextView rtcSpeakerModeTvName, FrameLayout rtcSpeakerRvVideoParent,
            RecyclerView rvVideo, FrameLayout videoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSpeakerAllClose = flSpeakerAllClose;
        this.flVideoLayout = flVideoLayout;
        this.flVideoParent = flVideoParent;
        this.fullExitScreen = fullExitScreen;
        this.ivSpeakerAllCloseAvatar = ivSpeakerAllCloseAvatar;
        this.ivSpeakerAudio = ivSpeakerAudio;
        this.ivSpeakerAudioProcess = ivSpeakerAudioProcess;
        this.ivSpeakerLogo = ivSpeakerLogo;
        this.liveStatus = liveStatus;
        this.llBottom = llBottom;
        this.progressSpeakerLoading = progressSpeakerLoading;
        this.rtcSpeakerModeTvName = rtcSpeakerModeTvName;
        this.rtcSpeakerRvVideoParent = rtcSpeakerRvVideoParent;
        this.rvVideo = rvVideo;
        this.videoLayout = videoLayout;
    }

    @NonNull
    public static RtcLayoutSpeakerModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RtcLayoutSpeakerModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RtcLayoutSpeakerModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcLayoutSpeakerModeBinding>inflateInternal(inflater, R.layout.rtc_layout_speaker_mode, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RtcLayoutSpeakerModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the view comes back detached.
        return ViewDataBinding.<RtcLayoutSpeakerModeBinding>inflateInternal(inflater, R.layout.rtc_layout_speaker_mode, null, false, component);
    }

    public static RtcLayoutSpeakerModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcLayoutSpeakerModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells ViewDataBinding which binding to build for an already inflated view;
        // the cast narrows its general return type.
        return (RtcLayoutSpeakerModeBinding)bind(component, view, R.layout.rtc_layout_speaker_mode);
    }
}
