// Host stand-in (Robolectric shadow) for the device camera (android.hardware.Camera). Under
// Robolectric there is no camera: this device has one back camera whose preview delivers, as NV21
// frames of the preview size, the picture in the image file named by the system property
// camera.frames.image (PNG/JPEG, scaled to fit the frame on a white ground). No property, no
// frames. Frames go to the preview callbacks (one-shot, repeating, with buffer) on the looper of
// the thread that uses the camera, while the preview runs on a preview display, as on a device.
// The app's own scan code (libqrcode) opens the camera and decodes the frames with ZXing.
// Enabled in robolectric.properties (shadows=host.ShadowFramesCamera).
package host;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

@Implements(Camera.class)
public class ShadowFramesCamera extends ShadowCamera {

    /** System property naming the image file that the camera sees. */
    public static final String FRAMES_IMAGE_PROPERTY = "camera.frames.image";

    private static final int MODE_NONE = 0;
    private static final int MODE_ONE_SHOT = 1;
    private static final int MODE_REPEATING = 2;
    private static final int MODE_WITH_BUFFER = 3;
    private static final long FRAME_INTERVAL_MS = 33L;

    private static final Map<String, byte[]> FRAME_CACHE = new HashMap<>();

    @RealObject
    private Camera camera;

    private Camera.PreviewCallback frameCallback;
    private int mode = MODE_NONE;
    private final ArrayDeque<byte[]> buffers = new ArrayDeque<>();
    private Handler handler;
    private boolean frameScheduled;

    private final Runnable deliverFrame = new Runnable() {
        @Override
        public void run() {
            frameScheduled = false;
            deliver();
        }
    };

    @Implementation
    protected static int getNumberOfCameras() {
        int added = ShadowCamera.getNumberOfCameras();
        return added > 0 ? added : 1;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        if (ShadowCamera.getNumberOfCameras() > 0) {
            ShadowCamera.getCameraInfo(cameraId, cameraInfo);
            return;
        }
        // A phone's back camera: sensor mounted landscape, 90 degrees from the portrait screen.
        cameraInfo.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        cameraInfo.orientation = 90;
        cameraInfo.canDisableShutterSound = true;
    }

    @Implementation
    @Override
    protected void setPreviewCallback(Camera.PreviewCallback cb) {
        super.setPreviewCallback(cb);
        setFrameCallback(cb, MODE_REPEATING);
    }

    @Implementation
    @Override
    protected void setOneShotPreviewCallback(Camera.PreviewCallback cb) {
        super.setOneShotPreviewCallback(cb);
        setFrameCallback(cb, MODE_ONE_SHOT);
    }

    @Implementation
    @Override
    protected void setPreviewCallbackWithBuffer(Camera.PreviewCallback cb) {
        super.setPreviewCallbackWithBuffer(cb);
        setFrameCallback(cb, MODE_WITH_BUFFER);
    }

    @Implementation
    @Override
    protected void addCallbackBuffer(byte[] callbackBuffer) {
        super.addCallbackBuffer(callbackBuffer);
        buffers.add(callbackBuffer);
        schedule();
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        schedule();
    }

    @Implementation
    @Override
    protected void stopPreview() {
        super.stopPreview();
        unschedule();
    }

    @Implementation
    @Override
    protected void release() {
        super.release();
        frameCallback = null;
        mode = MODE_NONE;
        buffers.clear();
        unschedule();
    }

    private void setFrameCallback(Camera.PreviewCallback cb, int newMode) {
        frameCallback = cb;
        mode = cb == null ? MODE_NONE : newMode;
        if (cb == null) {
            unschedule();
        } else {
            schedule();
        }
    }

    private Handler handler() {
        if (handler == null) {
            Looper looper = Looper.myLooper();
            handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        }
        return handler;
    }

    private boolean canDeliver() {
        return frameCallback != null && isPreviewing() && !isReleased() && getPreviewDisplay() != null
                && System.getProperty(FRAMES_IMAGE_PROPERTY) != null;
    }

    private void schedule() {
        if (frameScheduled || !canDeliver()) {
            return;
        }
        frameScheduled = true;
        handler().postDelayed(deliverFrame, mode == MODE_ONE_SHOT ? 0 : FRAME_INTERVAL_MS);
    }

    private void unschedule() {
        if (handler != null) {
            handler.removeCallbacks(deliverFrame);
        }
        frameScheduled = false;
    }

    private void deliver() {
        if (!canDeliver()) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = frame(System.getProperty(FRAMES_IMAGE_PROPERTY), size.width, size.height);
        if (frame == null) {
            return;
        }
        Camera.PreviewCallback cb = frameCallback;
        byte[] data;
        if (mode == MODE_WITH_BUFFER) {
            byte[] buffer = buffers.poll();
            if (buffer == null || buffer.length < frame.length) {
                // No free buffer of the frame's size: the frame is dropped, as on a device.
                return;
            }
            System.arraycopy(frame, 0, buffer, 0, frame.length);
            data = buffer;
        } else {
            data = frame.clone();
        }
        if (mode == MODE_ONE_SHOT) {
            frameCallback = null;
            mode = MODE_NONE;
            super.setOneShotPreviewCallback(null);
        }
        cb.onPreviewFrame(data, camera);
        if (mode == MODE_REPEATING || mode == MODE_WITH_BUFFER) {
            schedule();
        }
    }

    /** The image as an NV21 frame of width x height (Y plane, then interleaved V/U at 128). */
    private static synchronized byte[] frame(String path, int width, int height) {
        File file = new File(path);
        String key = file.getAbsolutePath() + "|" + file.lastModified() + "|" + width + "x" + height;
        byte[] cached = FRAME_CACHE.get(key);
        if (cached != null) {
            return cached;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(file);
        } catch (IOException e) {
            System.err.println("camera stand-in: cannot read " + path + ": " + e);
            return null;
        }
        if (image == null) {
            System.err.println("camera stand-in: not an image: " + path);
            return null;
        }
        BufferedImage canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        double scale = Math.min((double) width / image.getWidth(), (double) height / image.getHeight());
        int w = Math.max(1, (int) Math.round(image.getWidth() * scale));
        int h = Math.max(1, (int) Math.round(image.getHeight() * scale));
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, (width - w) / 2, (height - h) / 2, w, h, null);
        g.dispose();

        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = canvas.getRGB(x, y);
                int r = (rgb >> 16) & 0xff;
                int gr = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                nv21[y * width + x] = (byte) (((66 * r + 129 * gr + 25 * b + 128) >> 8) + 16);
            }
        }
        for (int i = width * height; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        FRAME_CACHE.put(key, nv21);
        return nv21;
    }
}
