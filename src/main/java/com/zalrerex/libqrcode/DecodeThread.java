/*
 * Decodes camera frames away from the main thread. CaptureHelper starts the thread and gets its
 * handler; each MSG_DECODE carries one NV21 frame with its width and height. handleMessage answers
 * resultHandler with exactly one MSG_DECODE_SUCCEEDED holding the Result or one MSG_DECODE_FAILED.
 * A frame is tried as it is, then turned 90 degrees if vertical codes are on, and each of these is
 * tried again inverted if inverted codes are on, so up to four ZXing passes run per frame.
 */
package com.zalrerex.libqrcode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zalrerex.libqrcode.camera.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 解码线程：把相机预览帧（NV21）交给 ZXing 识别，结果发回 resultHandler
 */
final class DecodeThread extends HandlerThread implements Handler.Callback {

    static final int MSG_DECODE = 1;
    static final int MSG_DECODE_SUCCEEDED = 2;
    static final int MSG_DECODE_FAILED = 3;

    private final Handler resultHandler;
    private final boolean fullScreenScan;
    private final boolean supportVerticalCode;
    private final boolean supportLuminanceInvert;
    /**
     * One reader serves every frame; its hints are set once in the constructor and decodeWithState
     * reuses them.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Handler handler;

    DecodeThread(Handler resultHandler, boolean fullScreenScan, boolean supportVerticalCode,
                 boolean supportLuminanceInvert) {
        super("QRDecode");
        this.resultHandler = resultHandler;
        this.fullScreenScan = fullScreenScan;
        this.supportVerticalCode = supportVerticalCode;
        this.supportLuminanceInvert = supportLuminanceInvert;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE,
                BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    /**
     * Made on first use and synchronized so only one handler is created; getLooper needs the
     * thread already started.
     */
    synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getLooper(), this);
        }
        return handler;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != MSG_DECODE) {
            return false;
        }
        Result result = decode((byte[]) msg.obj, msg.arg1, msg.arg2);
        if (result != null) {
            // Exactly one reply per request, which CaptureHelper relies on to ask for the next
            // frame.
            resultHandler.obtainMessage(MSG_DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            resultHandler.sendEmptyMessage(MSG_DECODE_FAILED);
        }
        return true;
    }

    private Result decode(byte[] data, int width, int height) {
        Result result = decode(buildSource(data, width, height));
        if (result == null && supportVerticalCode) {
            // 竖向的条码：把画面旋转90度再识别一次
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[y * width + x];
                }
            }
            // Width and height swap for the turned image.
            result = decode(buildSource(rotated, height, width));
        }
        return result;
    }

    private Result decode(LuminanceSource source) {
        Result result = decodeOnce(source);
        if (result == null && supportLuminanceInvert) {
            // 反色（深底浅码）
            result = decodeOnce(source.invert());
        }
        return result;
    }

    private Result decodeOnce(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // reset runs after every attempt, found or not, so no reader state carries into the
            // next pass.
            reader.reset();
        }
    }

    private LuminanceSource buildSource(byte[] data, int width, int height) {
        if (fullScreenScan) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        // The square is computed on the frame's own size, e.g. a 1280x720 frame gives a 450-pixel
        // square at left 415, top 135; only that region is binarized and decoded.
        Rect rect = CameraManager.getFramingRect(width, height);
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }
}
