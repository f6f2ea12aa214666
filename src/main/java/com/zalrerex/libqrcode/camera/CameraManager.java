/*
 * Owns one android.hardware.Camera for scanning. openDriver picks and configures the back camera
 * and attaches it to the preview surface; startPreview starts frames and, where needed, a
 * repeating focus loop. requestPreviewFrame hands out one frame per call, and stopPreview then
 * closeDriver undo the setup. Every public method but getFramingRect is synchronized on the
 * instance, so the camera, previewing flag and preview size change under one lock; getFramingRect
 * is a pure function shared with the decoder and the viewfinder.
 */
package com.zalrerex.libqrcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * 相机管理：打开后置相机、配置预览、按需取一帧预览数据（NV21）交给解码
 */
public final class CameraManager {

    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    private final Context context;
    /**
     * Runs the delayed focus rounds; stopPreview clears it, which ends the loop.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private boolean previewing;
    /**
     * True only when the camera uses FOCUS_MODE_AUTO, which needs repeated autoFocus calls;
     * continuous focus needs none.
     */
    private boolean autoFocus;
    /**
     * The preview size the camera actually uses, set by configure; requestPreviewFrame reports it
     * as each frame's width and height.
     */
    private Point previewSize;

    public CameraManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * 打开相机（优先后置）并把预览输出到 holder
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            int count = Camera.getNumberOfCameras();
            if (count == 0) {
                throw new IOException("No camera");
            }
            // Falls back to camera 0 when no camera faces back.
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            // Read again for the chosen id, because after a loop with no back camera info still
            // holds the last camera's data.
            Camera.getCameraInfo(cameraId, info);
            Camera theCamera = Camera.open(cameraId);
            if (theCamera == null) {
                throw new IOException("Camera " + cameraId + " could not be opened");
            }
            try {
                // A failed configure releases the camera before rethrowing, so a failed open does
                // not keep the device camera.
                configure(theCamera, info);
            } catch (RuntimeException e) {
                theCamera.release();
                throw e;
            }
            camera = theCamera;
        }
        // Runs on every openDriver, also when the camera was already open, so a new holder
        // replaces the old one.
        camera.setPreviewDisplay(holder);
    }

    private void configure(Camera theCamera, Camera.CameraInfo info) {
        Point screen = getScreenSize();
        // 相机画面为横向，按横向比较屏幕尺寸
        int screenLong = Math.max(screen.x, screen.y);
        int screenShort = Math.min(screen.x, screen.y);

        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // A size that fits the screen beats one that does not; among fitting sizes the
                // largest area wins, among others the smallest. Example: on a 1080x2340 screen,
                // 1920x1080 fits and beats 1280x720 by area, and beats 2560x1440, which does not
                // fit.
                boolean fits = size.width <= screenLong && size.height <= screenShort;
                if (best == null) {
                    best = size;
                } else {
                    boolean bestFits = best.width <= screenLong && best.height <= screenShort;
                    // Areas are long so large sizes cannot overflow int.
                    long area = (long) size.width * size.height;
                    long bestArea = (long) best.width * best.height;
                    if ((fits && !bestFits) || (fits == bestFits && (fits ? area > bestArea : area < bestArea))) {
                        best = size;
                    }
                }
            }
        }
        // With no size list the camera keeps its default size.
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        autoFocus = false;
        if (focusModes != null) {
            // Continuous focus is preferred since it needs no repeated calls; plain auto focus is
            // the fallback and turns on the loop in startPreview.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                autoFocus = true;
            }
        }
        theCamera.setParameters(parameters);
        // Example for a back camera: sensor orientation 90 with the display at rotation 0 gives
        // 90, at rotation 90 gives 0.
        theCamera.setDisplayOrientation(getDisplayOrientation(info));

        // Read back after setParameters so previewSize matches what the camera applies, not only
        // what was asked for.
        Camera.Size actual = theCamera.getParameters().getPreviewSize();
        previewSize = new Point(actual.width, actual.height);
    }

    private Point getScreenSize() {
        return new Point(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
    }

    private int getDisplayOrientation(Camera.CameraInfo info) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored: sensor orientation 270 at rotation 0 gives (360 - 270) %
            // 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            if (autoFocus) {
                requestAutoFocus();
            }
        }
    }

    public synchronized void stopPreview() {
        // Queued focus rounds are removed first so the loop cannot start again after the preview
        // stops.
        mainHandler.removeCallbacksAndMessages(null);
        if (camera != null && previewing) {
            if (autoFocus) {
                camera.cancelAutoFocus();
            }
            // Clearing the one-shot callback means a frame asked for before the stop is not
            // delivered.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // previewing is cleared here too, for callers that close without stopping the preview.
            previewing = false;
        }
    }

    private synchronized void requestAutoFocus() {
        // Checked on every round, so the loop ends once the preview stops or the camera closes.
        if (camera == null || !previewing) {
            return;
        }
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    // The next round runs 2 seconds later whether focusing succeeded or not.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestAutoFocus();
                        }
                    }, AUTO_FOCUS_INTERVAL_MS);
                }
            });
        } catch (RuntimeException e) {
            // 对焦失败时下一轮再试
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestAutoFocus();
                }
            }, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    /**
     * 取下一帧预览数据：以 handler 发送 message，obj 为 NV21 数据，arg1/arg2 为画面宽高
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        // With the camera closed or not previewing nothing is sent, so a caller waiting for a
        // reply gets none.
        if (camera != null && previewing) {
            // Captured at request time so the message reports the size in effect then.
            final Point size = previewSize;
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    if (handler != null && data != null) {
                        // arg1 is the width and arg2 the height of the landscape preview frame.
                        handler.obtainMessage(message, size.x, size.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    /**
     * 画面中央的扫码框（预览坐标），边长为短边的 5/8
     */
    public static Rect getFramingRect(int width, int height) {
        // Example: 1280x720 gives side 720*5/8 = 450, left (1280-450)/2 = 415, top (720-450)/2 =
        // 135; integer division can leave the square one pixel off center.
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // A mode the camera does not list is skipped, so torch requests on cameras without a flash
        // do nothing.
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
