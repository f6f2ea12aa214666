package com.zalrerex.libqrcode;

/**
 * 扫码结果回调
 */
public interface OnCaptureCallback {

    /**
     * 扫码得到结果时在主线程回调；CaptureHelper 交出一个结果后暂停识别，界面再次 onResume 时继续
     *
     * @param result 识别出的文本
     * @return true 表示回调已自行处理该结果
     */
    boolean onResultCallback(String result);
}
