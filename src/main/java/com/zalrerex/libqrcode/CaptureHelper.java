/*
 * Drives camera scanning for one screen. onCreate builds the CameraManager and the torch toggle,
 * onResume opens the camera once the preview surface exists, and onPause stops the scan and closes
 * the camera. While scanning, the main thread asks for one preview frame at a time and a
 * DecodeThread decodes it. Its reply comes back to handleMessage, which either asks for the next
 * frame or stops and hands the text to the callback. The decoding flag and the handler's queued
 * messages are the shared state that keeps this to one frame in flight and one result per camera
 * session.
 */
package com.zalrerex.libqrcode;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.Result;
import com.zalrerex.libqrcode.camera.CameraManager;

import java.io.IOException;

/**
 * 相机扫码：生命周期随界面（onCreate/onResume/onPause/onDestroy），预览显示在 surfaceView 上，
 * 逐帧交给解码线程识别，识别出结果后（可选振动）回调 {@link OnCaptureCallback#onResultCallback(String)}
 */
public class CaptureHelper implements SurfaceHolder.Callback, Handler.Callback {

    private static final String TAG = "CaptureHelper";
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View ivTorch;
    /**
     * Runs handleMessage on the main thread, so replies from the decode thread and every state
     * change in this class happen on one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private SurfaceHolder surfaceHolder;
    private CameraManager cameraManager;
    private DecodeThread decodeThread;
    private OnCaptureCallback onCaptureCallback;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide whether the
     * camera can open now or must wait for the surface.
     */
    private boolean hasSurface;
    /**
     * True only while a scan runs; cleared on the first result and in onPause, so late replies
     * neither deliver a second result nor ask for more frames.
     */
    private boolean decoding;
    private boolean torchOn;

    private boolean isVibrate;
    private boolean isFullScreenScan;
    private boolean isSupportVerticalCode;
    private boolean isSupportLuminanceInvert;

    /**
     * @param ivTorch 手电筒开关，可为null
     */
    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView,
                         View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.ivTorch = ivTorch;
    }

    public void setOnCaptureCallback(OnCaptureCallback onCaptureCallback) {
        this.onCaptureCallback = onCaptureCallback;
    }

    public void onCreate() {
        surfaceHolder = surfaceView.getHolder();
        hasSurface = false;
        cameraManager = new CameraManager(activity);
        if (ivTorch != null) {
            ivTorch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag flips even when the camera is closed or has no torch mode, because
                    // setTorch then does nothing; onPause resets it.
                    torchOn = !torchOn;
                    cameraManager.setTorch(torchOn);
                    v.setSelected(torchOn);
                }
            });
        }
    }

    public void onResume() {
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            // 预览界面创建后再打开相机
            surfaceHolder.addCallback(this);
        }
    }

    public void onPause() {
        // Cleared first so nothing below, and no queued reply, can ask for another frame.
        decoding = false;
        handler.removeMessages(DecodeThread.MSG_DECODE_SUCCEEDED);
        handler.removeMessages(DecodeThread.MSG_DECODE_FAILED);
        if (decodeThread != null) {
            // quit ends the thread's looper, and join waits at most 500 ms for a decode already
            // running, so onPause cannot hang on a slow frame.
            decodeThread.quit();
            try {
                decodeThread.join(500L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            decodeThread = null;
        }
        // The preview is stopped before the camera is released, and the torch flag and view are
        // reset so the next session starts with the torch shown as off.
        cameraManager.stopPreview();
        cameraManager.closeDriver();
        torchOn = false;
        if (ivTorch != null) {
            ivTorch.setSelected(false);
        }
        // While a surface exists the callback stays registered so surfaceDestroyed can still clear
        // hasSurface; it is removed only when no surface arrived.
        if (!hasSurface) {
            surfaceHolder.removeCallback(this);
        }
    }

    public void onDestroy() {
        // Drops decode replies still queued so none reach handleMessage after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void initCamera(SurfaceHolder holder) {
        // An open camera means a session is already set up; returning here avoids starting a
        // second decode thread.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(holder);
        } catch (IOException | RuntimeException e) {
            // Without a camera no decode thread starts and no result can arrive; the failure is
            // only logged.
            Log.w(TAG, "Camera unavailable", e);
            return;
        }
        // The option flags are copied into the thread here, so changing them later takes effect
        // only the next time the camera opens.
        decodeThread = new DecodeThread(handler, isFullScreenScan, isSupportVerticalCode,
                isSupportLuminanceInvert);
        // The thread has to be started before requestDecode, because getHandler needs its looper.
        decodeThread.start();
        cameraManager.startPreview();
        decoding = true;
        requestDecode();
    }

    private void requestDecode() {
        if (decoding && decodeThread != null) {
            // The camera sends one frame to the decode thread as MSG_DECODE, and the decode thread
            // answers with exactly one success or failure message.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), DecodeThread.MSG_DECODE);
            viewfinderView.drawViewfinder();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case DecodeThread.MSG_DECODE_SUCCEEDED:
                // Only the first success while decoding counts; scanning then stays stopped until
                // onPause and onResume reopen the camera.
                if (decoding) {
                    decoding = false;
                    onResult((Result) msg.obj);
                }
                return true;
            case DecodeThread.MSG_DECODE_FAILED:
                // A failed frame at once asks for the next one; this keeps the scan loop going.
                requestDecode();
                return true;
            default:
                return false;
        }
    }

    private void onResult(Result result) {
        if (isVibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_DURATION);
            }
        }
        if (onCaptureCallback != null) {
            onCaptureCallback.onResultCallback(result.getText());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            // Opens the camera the first time the surface appears; onResume handles resumes while
            // the surface already exists.
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * 识别成功时是否振动
     */
    public CaptureHelper vibrate(boolean vibrate) {
        this.isVibrate = vibrate;
        return this;
    }

    /**
     * 是否全屏识别（否则只识别扫码框内）
     */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.isFullScreenScan = fullScreenScan;
        return this;
    }

    /**
     * 是否支持识别竖向条码
     */
    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.isSupportVerticalCode = supportVerticalCode;
        return this;
    }

    /**
     * 是否支持识别反色码（深底浅码）
     */
    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.isSupportLuminanceInvert = supportLuminanceInvert;
        return this;
    }
}
