/*
 * Turns live-room camera and desktop-share/insert video commands into playback on the inherited
 * video views. Command JSON holding a single "stream" object or a "streams" array is parsed into
 * StreamBean entries and loaded into the shared MediaUrlConfig. The URL is then resolved
 * asynchronously, and the callback starts playback before notifying the VideoOperatorsDispatcher.
 * The forceMode overloads, when either view is already playing, hand that view over to the other
 * mode instead of resolving a new URL. In this class, VideoModeManager mode 0 is used for camera
 * and 1 for desktop share, and a change of mode raises pendingModeChange. Time strings from the
 * video view are passed on to LiveTimeHandler.
 */
package com.zalrerex.sdk.presenter.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.VideoModeManager;
import com.zalrerex.sdk.event.VideoOperatorsDispatcher;
import com.zalrerex.sdk.http.MediaUrlConfig;
import com.zalrerex.sdk.model.bean.StreamBean;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.widget.MtVideoView;
import com.zalrerex.utils.HandlerUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveVideoViewPresenterImpl extends VideoViewPresenterImpl implements VideoDispatcher, MtVideoView.OnDisposeTimeListener {
    /**
     * Gets outward notifications after a command has been applied; the URL callbacks and the open,
     * close and camera-stop methods return early when it is null.
     */
    VideoOperatorsDispatcher operatorsDispatcher;

    public LiveVideoViewPresenterImpl(Context context, VideoOperatorsDispatcher dispatcher) {
        super(context);
        this.operatorsDispatcher = dispatcher;
    }

    @Override
    protected void createVideoView() {
        super.createVideoView();
        // Re-registered on every new video view, so time strings from the current view keep
        // reaching onDisposeTime and then LiveTimeHandler.
        videoView.setOnDisposeTimeListener(this);
    }

    @Override
    public void cameraVideoStart(String data) {
        if (retryPolicy != null) {
            retryPolicy.cancel();
        }

        try {
            ZalreRexLogger.i("执行并解析播放摄像头视频");
            JSONObject jsonObject = new JSONObject(data);
            JSONObject stream = jsonObject.optJSONObject("stream");
            JSONArray streamsArray = jsonObject.optJSONArray("streams");
            // A command with neither field returns here, before the mode or start time is touched.
            if (stream == null && streamsArray == null) {
                return;
            }

            int lastMode = VideoModeManager.getCurrentMode();
            VideoModeManager.setCurrentMode(0);
            // The mode-change flag is raised only when arriving from another mode, e.g. from share
            // mode 1.
            if (lastMode != 0) {
                pendingModeChange = true;
            }

            // "st" defaults to 0 and becomes the start time that getPlayDuration adds to non-SEI
            // live times.
            double startTime = jsonObject.optDouble("st", 0);
            LiveTimeHandler.getInstance().setStartTime(startTime);
            final StreamBean bean;
            List<StreamBean> streams = null;
            // When both fields are present, the "streams" array wins and "stream" is ignored.
            if (streamsArray != null) {
                Gson gson = new Gson();
                streams = gson.fromJson(streamsArray.toString(), new TypeToken<List<StreamBean>>() {
                }.getType());
                bean = null;
            } else {
                bean = StreamBean.objectFromData(stream.toString());
            }

            // Cleared first so that streams from an earlier command are not mixed into this one.
            MediaUrlConfig.getInstance().reset();
            if (streams != null) {
                MediaUrlConfig.getInstance().setStreams(streams);
            } else {
                MediaUrlConfig.getInstance().setStream(bean);
            }
            MediaUrlConfig.getInstance().resolveUrl(new MediaUrlConfig.GetUrlCallback() {
                @Override
                public void onGetUrl(String url) {
                    // An empty URL ends the callback, so neither playback nor the dispatcher
                    // notification happens.
                    if (TextUtils.isEmpty(url)) return;
                    startVideo(url);
                    if (operatorsDispatcher == null) return;

                    operatorsDispatcher.cameraVideoStart();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cameraVideoStart(String data, boolean forceMode) {
        if (retryPolicy != null) {
            retryPolicy.cancel();
        }

        // True if either view is playing; only then can forceMode hand over an existing view.
        boolean shareActive = isVideoActive(videoView) || isVideoActive(desktopVideoView);

        if (shareActive && forceMode) {
            // Reuses the playing desktop view as the camera view; in this branch data is never
            // parsed and no URL is resolved.
            if (videoView == null && desktopVideoView != null) {
                videoView = desktopVideoView;
            }

            // While still in share mode, the dispatcher is told sharing stopped and the parent's
            // forced stop runs before desktopVideoView is dropped.
            if (VideoModeManager.getCurrentMode() == 1) {
                operatorsDispatcher.stopShareDesktop();
                super.stopShareDesktop(forceMode);
            }
            desktopVideoView = null;

            if (videoView == null) {
                createVideoView();
            }

            //设置回调
            videoView.setOnVideoStateChangeListener(videoStateListener);

            VideoModeManager.setCurrentMode(0);

            addVideoViewToContainer();

            // onVideoStart fires at once, while onVideoModeChanged is posted to the main handler
            // 500 ms later and rechecks the listener, which may have been cleared by then.
            if (videoChangeListener != null && !suppressStartNotify) {
                videoChangeListener.onVideoStart(0);
                if (cameraShow) {
                    showVideoView();
                }
                HandlerUtil.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (videoChangeListener != null) {
                            videoChangeListener.onVideoModeChanged();
                        }
                    }
                }, 500);
            }
            // Cleared in every forced handover, so one suppression covers a single start.
            suppressStartNotify = false;
            return;
        }

        // Without forceMode, or with no view playing, the command goes through the normal
        // parse-and-resolve path.
        cameraVideoStart(data);
    }

    @Override
    public void cameraVideoStop() {
        ZalreRexLogger.i("执行停止摄像头视频");

        if (retryPolicy != null) {
            retryPolicy.cancel();
        }

        // Playback stops before the dispatcher is told, matching the order of the start path.
        stopVideo();
        if (operatorsDispatcher == null) return;

        operatorsDispatcher.cameraVideoStop();
    }

    @Override
    public void closeCamera() {
        ZalreRexLogger.i("关闭摄像头");
        hideVideoView();
        if (operatorsDispatcher == null) return;

        operatorsDispatcher.closeCamera();
    }

    @Override
    public void onDisposeTime(String disposeTime) {
        LiveTimeHandler.getInstance().setDisposeTime(disposeTime);
    }

    @Override
    public void openCamera() {
        ZalreRexLogger.i("开启摄像头");
        showVideoView();
        if (operatorsDispatcher == null) return;

        operatorsDispatcher.openCamera();
    }

    @Override
    public void startShareDesktopVideo(String data) {
        if (retryPolicy != null) {
            retryPolicy.cancel();
        }

        try {
            ZalreRexLogger.i("执行并解析播放桌面分享或插播视频");
            // The live clock is reset before the JSON is even parsed, so an invalid command still
            // stops the clock.
            LiveTimeHandler.getInstance().reset();

            // Unlike the camera path, the mode is not set here; only pendingModeChange is raised.
            if (VideoModeManager.getCurrentMode() != VideoModeManager.orModeFeature(1)) {
                pendingModeChange = true;
            }

            JSONObject jsonObject = new JSONObject(data);
            JSONObject streamObject = jsonObject.optJSONObject("stream");
            // Converted to a string up front, so one null check covers a missing "stream" object.
            String stream = streamObject != null ? streamObject.toString() : null;
            JSONArray streamsArray = jsonObject.optJSONArray("streams");
            if (stream == null && streamsArray == null) {
                return;
            }

            final StreamBean bean;
            List<StreamBean> streams = null;
            if (streamsArray != null) {
                Gson gson = new Gson();
                streams = gson.fromJson(streamsArray.toString(), new TypeToken<List<StreamBean>>() {
                }.getType());
                bean = null;
            } else {
                bean = StreamBean.objectFromData(stream.toString());
            }

            MediaUrlConfig.getInstance().reset();
            if (streams != null) {
                MediaUrlConfig.getInstance().setStreams(streams);
            } else {
                MediaUrlConfig.getInstance().setStream(bean);
            }

            MediaUrlConfig.getInstance().resolveUrl(new MediaUrlConfig.GetUrlCallback() {
                @Override
                public void onGetUrl(String url) {
                    if (TextUtils.isEmpty(url)) return;

                    startShareDesktop(url);
                    if (operatorsDispatcher == null) return;

                    operatorsDispatcher.startShareDesktop();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ZalreRexLogger.e(e.getMessage());
        }
    }

    @Override
    public void startShareDesktopVideo(String data, boolean forceMode) {
        if (retryPolicy != null) {
            retryPolicy.cancel();
        }

        boolean cameraActive = isVideoActive(videoView) || isVideoActive(desktopVideoView);

        // Mirror of the camera handover: the playing camera view becomes the desktop view, and
        // data is not used.
        if (cameraActive && forceMode) {
            if (desktopVideoView == null && videoView != null) {
                desktopVideoView = videoView;
            }

            // While in camera mode, the dispatcher is told the camera stopped and the parent's
            // forced stop runs before videoView is cleared.
            if (VideoModeManager.getCurrentMode() == 0) {
                operatorsDispatcher.cameraVideoStop();
                super.stopVideo(forceMode);
            }
            videoView = null;

            if (desktopVideoView == null) {
                createDesktopVideoView();
            }

            desktopVideoView.setOnVideoStateChangeListener(desktopStateListener);

            desktopVideoView.setVisibility(View.VISIBLE);

            if (VideoModeManager.getCurrentMode() != VideoModeManager.orModeFeature(1)) {
                pendingModeChange = true;
            }

            addShareDesktop();

            if (videoChangeListener != null && !suppressStartNotify) {
                videoChangeListener.onVideoStart(1);
                HandlerUtil.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (videoChangeListener != null) {
                            videoChangeListener.onVideoModeChanged();
                        }
                    }
                }, 500);
            }
            // Cleared in every forced handover, so suppression lasts for one start only.
            suppressStartNotify = false;
            return;
        }

        startShareDesktopVideo(data);
    }

    @Override
    public void stopShareDesktopVideo() {
        ZalreRexLogger.i("执行停止播放桌面分享或插播视频");
        if (retryPolicy != null) {
            retryPolicy.cancel();
        }

        // The dispatcher is notified before the local share playback is stopped.
        operatorsDispatcher.stopShareDesktop();
        stopShareDesktop();
    }
}
