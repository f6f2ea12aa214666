package com.zalrerex.sdk.rtc.interfaces;

import android.view.View;

import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

/**
 * 上台成员变化监听
 */
public interface OnRtcMemberListener {
    /**
     * 用户上台，view为其视频画面
     */
    void onUp(RtcUserEntity userEntity, View view);

    /**
     * 上台用户信息或画面更新
     */
    void onUpdate(RtcUserEntity userEntity, View view);

    /**
     * 用户下台
     */
    void onDown(RtcUserEntity userEntity);

    /**
     * 用户掉线
     */
    void onOffline(RtcUserEntity userEntity, int offlineRole);

    /**
     * 用户被踢下台
     */
    void onKick(RtcUserEntity userEntity);

    /**
     * 收到上台邀请
     */
    void onInvite();

    /**
     * 上台邀请被取消
     */
    void onInviteCancel();

    /**
     * 上台申请被拒绝
     */
    void rejectApply();
}
