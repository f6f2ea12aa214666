package com.zalrerex.sdk.rtc.desktop;

import org.json.JSONObject;

/**
 * 互动模式下的桌面共享切换指令分发
 * <p>
 * A mode-switch command (type 151) carries "from|to" in "c": "0|1" or "0|2" switches to the
 * desktop share, "1|0" or "2|0" back to the camera.
 */
public class RtcDesktopDispatcher {
    private OnRtcDesktopListener listener;

    public void setOnRtcDesktopListener(OnRtcDesktopListener listener) {
        this.listener = listener;
    }

    public void dispatch(JSONObject cmd) {
        if (cmd == null || listener == null) {
            return;
        }
        String compound = cmd.optString("c", "");
        if ("0|1".equals(compound) || "0|2".equals(compound)) {
            listener.startRtcDesktop();
        } else if ("1|0".equals(compound) || "2|0".equals(compound)) {
            listener.stopRtcDesktop(false);
        }
    }

    public interface OnRtcDesktopListener {
        void startRtcDesktop();

        void stopRtcDesktop(boolean fromInitSwitch);
    }
}
