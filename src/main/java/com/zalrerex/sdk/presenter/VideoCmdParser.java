/*
 * Parses JSON video commands, given as text or as a JSONObject, whose "t" field is 101–104,
 * 201–204 or 151, and forwards them to a VideoDispatcher as camera open, close, start and stop or
 * desktop-share start and stop calls. Start commands save their JSON in MtConfig.videoCmd. Command
 * 151 reuses that saved JSON to swap between camera and desktop streams when MtConfig.modeType is
 * 6, and it also raises a VideoModeManager mode change. An "lp" value of 1 is passed as reenter on
 * starts and suppresses stops. Codes 203 and 204 pass the check but match no case.
 */
package com.zalrerex.sdk.presenter;

import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.VideoModeManager;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCmdParser {
    VideoDispatcher dispatcher;          //视频指令分发器

    /**
     * 多媒体相关指令分发
     */
    private IMultiMediaViewDispatcher multiMediaDispatcher;

    private boolean pendingVideo = false;

    public VideoCmdParser(VideoDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setMultiMediaDispatcher(IMultiMediaViewDispatcher multiMediaDispacher) {
        this.multiMediaDispatcher = multiMediaDispacher;
    }

    /**
     * 获得指令类型
     */
    public int getCmdType(JSONObject json) {
        // A null json throws inside the try and gives -1; a missing or non-numeric "t" gives 0
        // through optInt.
        int t;
        try {
            t = json.optInt("t");
        } catch (Exception e) {
            t = -1;
        }
        return t;
    }

    /**
     * 将字符串转为int，为空返回默认值，失败返回0
     */
    public int getInt(String text, int defaultValue) {
        // Examples: "12" gives 12, "" or null gives defaultValue, and "abc" gives 0.
        int t;
        try {
            if (!TextUtils.isEmpty(text)) {
                t = Integer.parseInt(text);
            } else {
                t = defaultValue;
            }
        } catch (Exception e) {
            t = 0;
        }
        return t;
    }


    /**
     * 是否是相机
     */
    public boolean isCamera(JSONObject json) {
        // True only for the exact string "2|0".
        String compound = json.optString("c");
        if (!TextUtils.isEmpty(compound)) {
            return "2|0".equals(compound);
        }
        return false;
    }

    /**
     * 判断指令类型
     */
    public boolean isCmdType(JSONObject json, int cmdType) {
        // isDigitsOnly rejects "-1" or "1.0" before parsing; a digit string beyond int range makes
        // parseInt throw NumberFormatException.
        String t = json.optString("t");
        if (TextUtils.isEmpty(t)) {
            return false;
        }
        if (!TextUtils.isDigitsOnly(t)) {
            return false;
        }
        return Integer.parseInt(t) == cmdType;
    }

    /**
     * 是否是切换模式指令 151
     */
    public boolean isSwitchLiveModeCmd(JSONObject json) {
        String type = json.optString("t");
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if (!TextUtils.isDigitsOnly(type)) {
            return false;
        }
        return Integer.parseInt(type) == 151;
    }

    /**
     * 是否是视频指令
     */
    public boolean isVideoCmd(String text) {
        // Malformed JSON is logged and treated as not a video command.
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        JSONObject parseObject = null;
        try {
            parseObject = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (parseObject == null) {
            return false;
        }
        return isVideoCmd(parseObject);
    }

    /**
     * 是否是视频指令
     */
    public boolean isVideoCmd(JSONObject json) {
        String type = json.optString("t");
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if (!TextUtils.isDigitsOnly(type)) {
            return false;
        }
        // Examples: "102" and "151" pass, while "105" and "200" do not.
        int promptCode = Integer.parseInt(type);
        return (promptCode >= 101
                && promptCode <= 104)
                || (promptCode >= 201
                && promptCode <= 204) || promptCode == 151;
    }


    public void parse(String videoCmd) {
        if (TextUtils.isEmpty(videoCmd)) {
            return;
        }

        JSONObject parseObject = null;
        try {
            parseObject = new JSONObject(videoCmd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (parseObject == null) {
            return;
        }

        parse(parseObject);
    }

    /**
     * "lp" defaults to 0 when absent, so only an explicit 1 counts as re-entry.
     */
    public void parse(JSONObject jsonObject) {
        if (!isVideoCmd(jsonObject) || dispatcher == null) {
            return;
        }
        int operateType = jsonObject.optInt("t");
        int isLp = jsonObject.optInt("lp", 0);
        switch (operateType) {
            case 151:
                // applyVideoCommand runs first; the mode event fires only when the current mode
                // differs, so "0|2" and "0|1" move mode 0 to 1, and "2|0" and "1|0" move 1 to 0.
                String compound = jsonObject.optString("c", "");
                applyVideoCommand(compound);

                if ("0|2".equals(compound) || "0|1".equals(compound)) {
                    if (VideoModeManager.getCurrentMode() == 0) {
                        VideoModeManager.sendVideoModeChangeEvent(VideoModeManager.getCurrentMode(), 1);
                    }
                } else if ("2|0".equals(compound) || "1|0".equals(compound)) {
                    if (VideoModeManager.getCurrentMode() == 1) {
                        VideoModeManager.sendVideoModeChangeEvent(VideoModeManager.getCurrentMode(), 0);
                    }
                }
                break;
            case 101:
                dispatcher.openCamera();
                break;

            case 103:
                // Saved so a later 151 command can restart this stream.
                MtConfig.videoCmd = jsonObject.toString();
                dispatcher.cameraVideoStart(jsonObject.toString(), isLp == 1);
                break;

            case 104:
                if (isLp != 1) {  //判断lp是否等于1

                    dispatcher.cameraVideoStop();
                }
                pendingVideo = false;
                break;

            case 201:
                MtConfig.videoCmd = jsonObject.toString();
                dispatcher.startShareDesktopVideo(jsonObject.toString(), isLp == 1);
                break;

            case 202://停止共享桌面视频
                //重新加入房间时不停止视频
                if (isLp != 1) {
                    dispatcher.stopShareDesktopVideo();
                }
                pendingVideo = false;
                break;
            case 102:
                dispatcher.closeCamera();
                break;
        }
    }

    /**
     * Acts only when MtConfig.modeType is 6 and restarts streams from the last saved start
     * command. When switching back to the camera, it reopens the camera 1000 ms later on the main
     * handler and checks dispatcher again, because release may have nulled it in between.
     */
    private void applyVideoCommand(String compound) {
        if (MtConfig.modeType != 6) {
            return;
        }

        if (TextUtils.isEmpty(compound) || dispatcher == null) {
            return;
        }

        if ("0|2".equals(compound) || "0|1".equals(compound)) {
            dispatcher.cameraVideoStop();
            dispatcher.startShareDesktopVideo(MtConfig.videoCmd);
        } else if ("2|0".equals(compound) || "1|0".equals(compound)) {
            dispatcher.stopShareDesktopVideo();
            dispatcher.cameraVideoStart(MtConfig.videoCmd);
            //延时打开摄像头
            HandlerUtil.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dispatcher != null) {
                        dispatcher.openCamera();
                    }
                }
            }, 1000);
        }
    }

    /**
     * Once dispatcher is null, parse returns early and any delayed camera-open task skips its
     * call.
     */
    public void release() {
        dispatcher = null;
    }

}
