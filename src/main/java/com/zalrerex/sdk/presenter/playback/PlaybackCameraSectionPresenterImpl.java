/*
 * Converts the camera entries of a playback command into CameraOperateInfo items and stores the
 * list on the PlaybackInfo singleton. The type becomes a string and the start time is turned from
 * seconds into milliseconds. A null input list is passed on as null, and null entries are skipped.
 */
package com.zalrerex.sdk.presenter.playback;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.model.bean.PlaybackCommandBean;
import com.zalrerex.sdk.module.CameraOperateInfo;
import com.zalrerex.sdk.module.PlaybackInfo;

import java.util.ArrayList;

public class PlaybackCameraSectionPresenterImpl{
    public void setData(ArrayList<PlaybackCommandBean.CameraData> cameraDataArrayList) {
        ZalreRexLogger.i("解析摄像头数据");
        ArrayList<CameraOperateInfo> cameraOperateInfoList = null;
        if (cameraDataArrayList != null){
            cameraOperateInfoList = new ArrayList<>();
            for (PlaybackCommandBean.CameraData data : cameraDataArrayList){
                if(data == null) continue;
                CameraOperateInfo info = new CameraOperateInfo();
                info.setType("" + data.t);
                // The cast truncates, e.g. st 2.5 gives 2500 and st 0.0004 gives 0.
                info.setTime((int) (data.st * 1000.0));
                cameraOperateInfoList.add(info);
            }
        }

        PlaybackInfo.getInstance().setCameraOperateInfoList(cameraOperateInfoList);
    }
}
