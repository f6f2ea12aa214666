/*
 * Exposes fifteen views of the settings layout as final public fields: eight MySwitchButton
 * fields, three TextView and FrameLayout pairs for camera swap, mirror and beauty, and tvLanguage.
 * The static inflate and bind overloads fill in the default DataBindingComponent and end at the
 * four-argument inflate or the two-argument bind, which give ViewDataBinding the layout id. The
 * subclass returned looks each view up by id and passes all fifteen into the protected constructor
 * in slot order.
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
 * Data-binding class for rtc_fragmet_setting (the settings: camera, microphone, swap, mirror, beauty, speaker, barrage, language).
 */
public abstract class RtcFragmetSettingBinding extends ViewDataBinding {
    /**
     * Typed as the project's MySwitchButton rather than a platform widget, so callers use its
     * methods without a cast; the same holds for the seven fields of that type below.
     */
    @NonNull
    public final com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swCamera;

    @NonNull
    public final com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swMicrophone;

    @NonNull
    public final com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swCameraSwap;

    @NonNull
    public final com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swCameraMirror;

    @NonNull
    public final com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swCameraBeauty;

    @NonNull
    public final com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swSpeaker;

    @NonNull
    public final com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swDanmaku;

    @NonNull
    public final com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swLanguage;

    /**
     * Each of the three TextView and FrameLayout pairs fills consecutive slots (9 and 10, 11 and
     * 12, 13 and 14), matching the argument order of the constructor.
     */
    @NonNull
    public final android.widget.TextView tvCameraSwap;

    @NonNull
    public final android.widget.FrameLayout flCameraSwap;

    @NonNull
    public final android.widget.TextView tvCameraMirror;

    @NonNull
    public final android.widget.FrameLayout flCameraMirror;

    @NonNull
    public final android.widget.TextView tvCameraBeauty;

    @NonNull
    public final android.widget.FrameLayout flCameraBeauty;

    /**
     * Slot 15, the last one; the array the subclass allocates has 16 entries because slot 0 holds
     * the root.
     */
    @NonNull
    public final android.widget.TextView tvLanguage;


    /**
     * Parameter order is the contract with the subclass, which passes bindings[1] through
     * bindings[15] in this order; swapping two parameters of the same type still compiles but
     * stores the wrong view in a field.
     */
    protected RtcFragmetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swCamera, com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swMicrophone, com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swCameraSwap, com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swCameraMirror, com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swCameraBeauty, com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swSpeaker, com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swDanmaku, com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton swLanguage, android.widget.TextView tvCameraSwap, android.widget.FrameLayout flCameraSwap, android.widget.TextView tvCameraMirror, android.widget.FrameLayout flCameraMirror, android.widget.TextView tvCameraBeauty, android.widget.FrameLayout flCameraBeauty, android.widget.TextView tvLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swCamera = swCamera;
        this.swMicrophone = swMicrophone;
        this.swCameraSwap = swCameraSwap;
        this.swCameraMirror = swCameraMirror;
        this.swCameraBeauty = swCameraBeauty;
        this.swSpeaker = swSpeaker;
        this.swDanmaku = swDanmaku;
        this.swLanguage = swLanguage;
        this.tvCameraSwap = tvCameraSwap;
        this.flCameraSwap = flCameraSwap;
        this.tvCameraMirror = tvCameraMirror;
        this.flCameraMirror = flCameraMirror;
        this.tvCameraBeauty = tvCameraBeauty;
        this.flCameraBeauty = flCameraBeauty;
        this.tvLanguage = tvLanguage;
    }

    @NonNull
    public static RtcFragmetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcFragmetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root passed here only receives the tree if attachToRoot is true; the returned
        // binding is the same either way.
        return ViewDataBinding.<RtcFragmetSettingBinding>inflateInternal(inflater, R.layout.rtc_fragmet_setting, root, attachToRoot, component);
    }

    @NonNull
    public static RtcFragmetSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a tree already inflated from rtc_fragmet_setting; the library finds the views again by
     * id in that tree rather than creating new ones.
     */
    public static RtcFragmetSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcFragmetSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcFragmetSettingBinding) bind(component, view, R.layout.rtc_fragmet_setting);
    }
}
