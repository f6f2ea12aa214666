package com.zalrerex.sdk.presenter;

/**
 * Receives the commands decoded by VideoCmdParser. reenter is true when the command's lp field is
 * 1.
 */
public interface VideoDispatcher {
    //打开相机
    void openCamera();

    //关闭相机
    void closeCamera();

    //开始摄像头流
    void cameraVideoStart(String streamData);

    //开始视频流  lp 是否重新加入房间
    void cameraVideoStart(String streamData, boolean reenter);

    //停摄像头流
    void cameraVideoStop();

    //开始共享桌面视频流
    void startShareDesktopVideo(String videoCmd);

    //开始共享桌面视频流
    void startShareDesktopVideo(String videoCmd, boolean reenter);

    //停共享桌面视频流
    void stopShareDesktopVideo();
}
