/*
 * Holds the callbacks of three in-room tools; InterActionDispatcher fetches each from
 * ListenerManager by its key and calls it with fields read from the event.
 */
package com.zalrerex.sdk.presenter;

/**
 * 互动工具（转盘、抢答、计时器）的事件监听
 */
public interface IInterAction {

    /**
     * 转盘
     */
    interface IDialListener {
        /**
         * angle is where the dial stops, in degrees; isMe is true when the event's xid equals the
         * user's own xid.
         */
        void onStart(int angle, int total, int duration, boolean isMe);

        void onClose();

        void onApplicate();
    }

    /**
     * 抢答
     */
    interface IResponderListener {
        void onResponder(boolean isMe, String nickname, int duration);

        void onEnd();

        void onStart(long startTime);

        void onClose();

        void onApplicate();
    }

    /**
     * 计时器
     */
    interface ITimerListener {
        void onStart(int duration, int remain);

        void onReReady();

        void onPause(int remain);

        void onEnd();

        void onClose();

        void onApplicate();
    }
}
