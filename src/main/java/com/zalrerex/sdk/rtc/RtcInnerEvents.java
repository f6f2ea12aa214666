/*
 * Callback contract by which RtcPresenter tells the live manager about the current user's own
 * stage changes. In the shown code every onKicked, onUp and onDown call passes true, together with
 * the user's entity.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

/**
 * 当前用户上下台的内部事件（RtcPresenter通知直播管理）
 */
public class RtcInnerEvents {

    public interface OnInnerRtcListener {
        /**
         * 当前用户被踢下台
         */
        void onKicked(boolean isSuccess, RtcUserEntity rtcEntity);

        /**
         * 当前用户上台
         */
        void onUp(boolean isSuccess, RtcUserEntity rtcEntity);

        /**
         * 当前用户下台
         */
        void onDown(boolean isSuccess, RtcUserEntity rtcEntity);

        /**
         * 当前用户的上台申请被拒绝
         */
        void onRejectApply();
    }
}
