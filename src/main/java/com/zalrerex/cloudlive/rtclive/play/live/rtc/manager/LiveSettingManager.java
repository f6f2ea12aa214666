/*
 * Stores the live room's on/off settings as booleans in a named preferences store through SPUtils,
 * under the store name given when the instance is built. Each getter passes a default that applies
 * until its setter has saved a value. Each getter and setter pair shares one literal key string,
 * so a key must be renamed on both sides together. A lazily created shared instance holds the
 * application context and store name used by every call.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.manager;

import android.content.Context;

import com.zalrerex.common.utils.SPUtils;

public class LiveSettingManager {
    private String spName;
    private static LiveSettingManager instance;

    /**
     * Double-checked locking builds the instance once, on the first call; later calls get that
     * same object and ignore the context and spName they pass, so every caller reads one store.
     */
    public static LiveSettingManager getInstance(Context context,  String spName) {
        if (instance == null){
            synchronized (LiveSettingManager.class){
                if (instance == null){
                    instance = new LiveSettingManager(context, spName);
                }
            }
        }
        return instance;
    }

    private Context mContext;

    /**
     * The constructor is public, so code can still build separate instances beside the shared one.
     * Keeping the application context stops the long-lived instance from holding onto whatever
     * shorter-lived context was passed in.
     */
    public LiveSettingManager(Context context, String spName) {
        this.mContext = context.getApplicationContext();
        this.spName = spName;
    }

    /********** 摄像头 ************/
    // 摄像头开关 获取 true：打开 false：关闭
    public boolean getCameraSp() {
        // The cast assumes the value saved under this key is a Boolean. With nothing saved yet,
        // the default true is returned, so the camera counts as on.
        return (boolean) SPUtils.get(mContext, spName, "sp_setting_camera_switch", true);
    }
    // 摄像头开关 保存 true：打开 false：关闭
    public void setCameraSp(boolean isCheck) {
        SPUtils.put(mContext, spName, "sp_setting_camera_switch", isCheck);
    }
    // 摄像头是否左右翻转 获取 true：翻转 false：不翻转
    public boolean getCameraMirrorSp() {
        return (boolean) SPUtils.get(mContext, spName, "sp_setting_mirror_switch", false);
    }
    // 摄像头是否左右翻转 保存 true：翻转 false：不翻转
    public void setCameraMirrorSp(boolean isCheck) {
        SPUtils.put(mContext, spName, "sp_setting_mirror_switch", isCheck);
    }
    // 前、后置摄像头切换 获取
    public boolean getCameraSwapSp() {
        // Defaults to false until setCameraSwapSp saves a value.
        return (boolean) SPUtils.get(mContext, spName, "sp_setting_swap_switch", false);
    }
    // 前、后置摄像头切换 保存
    public void setCameraSwapSp(boolean isCheck) {
        SPUtils.put(mContext, spName, "sp_setting_swap_switch", isCheck);
    }
    // 摄像头是否可用 获取
    public boolean getCameraDeviceStatus() {
        // With nothing saved, the device counts as usable (true).
        return (boolean) SPUtils.get(mContext, spName, "sp_setting_camera_device_status", true);
    }

    // 摄像头是否可用 设置
    public void setCameraDeviceStatus(boolean status) {
         SPUtils.put(mContext, spName, "sp_setting_camera_device_status", status);
    }


    /********** 麦克风 ************/
    // 麦克风开关 获取 true：打开 false：关闭
    public boolean getMicrophoneSp() {
        return (boolean) SPUtils.get(mContext, spName, "sp_setting_microphone_switch", true);
    }
    // 麦克风开关 保存 true：打开 false：关闭
    public void setMicrophoneSp(boolean isCheck) {
        SPUtils.put(mContext, spName, "sp_setting_microphone_switch", isCheck);
    }

    // 麦克风 获取 true：可用 false：不可用
    public boolean getMicrophoneDeviceStatus() {
        return (boolean) SPUtils.get(mContext, spName, "sp_setting_microphone_device_status", true);
    }
    // 麦克风 保存 true：可用 false：不可用
    public void setMicrophoneDeviceStatus(boolean status) {
         SPUtils.put(mContext, spName, "sp_setting_microphone_device_status", status);
    }
    // 扬声器 获取 true：打开 false：关闭
    public boolean getSpeakerSP() {
        return (boolean) SPUtils.get(mContext, spName, "sp_setting_speaker_switch", true);
    }
    // 扬声器 保存 true：打开 false：关闭
    public void setSpeakerSp(boolean isCheck) {
        SPUtils.put(mContext, spName, "sp_setting_speaker_switch", isCheck);
    }
    /**
     * The same pattern applies to the remaining pairs: the barrage toggle defaults to on, while
     * the language and beauty toggles default to off.
     */
    public boolean getBarrageSP() {
        return (boolean) SPUtils.get(mContext, spName, "sp_setting_barrage_switch", true);
    }
    public void setBarrageSp(boolean isCheck) {
        SPUtils.put(mContext, spName, "sp_setting_barrage_switch", isCheck);
    }
    public boolean getLanguageSP() {
        return (boolean) SPUtils.get(mContext, spName, "sp_setting_language_switch", false);
    }
    public void setLanguageSp(boolean isCheck) {
        SPUtils.put(mContext, spName, "sp_setting_language_switch", isCheck);
    }

    public boolean getBeautySP() {
        return (boolean) SPUtils.get(mContext, spName, "sp_setting_beauty_switch", false);
    }
    public void setBeautySp(boolean isCheck) {
        SPUtils.put(mContext, spName, "sp_setting_beauty_switch", isCheck);
    }
}
