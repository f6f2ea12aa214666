/*
 * Decodes a barcode or QR code from an image file. The file is loaded scaled down, its pixels are
 * copied into a ZXing luminance source, and that is decoded with two binarizers in turn. Each
 * failure on the way, from an empty path or an unreadable image to no code found, ends in null.
 */
package com.zalrerex.libqrcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 图片识码工具
 */
public final class CodeUtils {

    /**
     * 读图时长边不超过该尺寸，避免大图占用过多内存
     */
    private static final int MAX_IMAGE_SIZE = 1024;

    private CodeUtils() {
    }

    /**
     * 识别图片文件中的二维码/条码
     *
     * @param bitmapPath 图片路径
     * @return 识别出的文本；图片无法读取或未识别出时返回null
     */
    public static String parseCode(String bitmapPath) {
        if (TextUtils.isEmpty(bitmapPath)) {
            return null;
        }
        Bitmap bitmap = decodeSampledBitmap(bitmapPath);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pixels are copied out so the bitmap can be recycled before decoding; after scaling the
        // long side is at most 1024, so the array stays bounded.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        Result result = decode(new RGBLuminanceSource(width, height, pixels));
        return result != null ? result.getText() : null;
    }

    private static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the dimensions; a missing or unreadable file gives no size and returns null
        // below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample size until the long side fits. Example: 4000x3000 checks 4000, then
        // 2000, then 1000, stopping at 4, so the image loads at about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_IMAGE_SIZE) {
            sampleSize *= 2;
        }
        // Fresh options so the bounds-only flag from the first pass is not reused.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }

    private static Result decode(LuminanceSource source) {
        // A new reader per call, so calls share no state; TRY_HARDER spends more time per image to
        // find a code.
        MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE,
                BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        try {
            // HybridBinarizer goes first; if it finds no code, GlobalHistogramBinarizer, which
            // thresholds differently, gets a second try on the same source.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            reader.reset();
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        } catch (ReaderException e) {
            reader.reset();
        }
        return null;
    }
}
