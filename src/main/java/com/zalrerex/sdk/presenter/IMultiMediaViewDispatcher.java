/*
 * InterActionDispatcher calls one method per multimedia action, passing event fields.
 */
package com.zalrerex.sdk.presenter;

/**
 * 多媒体（插播音视频）指令分发
 */
public interface IMultiMediaViewDispatcher {
    void onApplicate(String url, int id, int docType, String title);

    void onPause(int pos);

    void onPlay(String url, int pos);

    void onSeek(int pos);

    void onStop();
}
