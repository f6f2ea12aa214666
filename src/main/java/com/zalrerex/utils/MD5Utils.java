/*
 * Produces MD5 digests of files and strings as lowercase hexadecimal text, 32 characters for a
 * full digest. getMd5ByFile maps the whole file read-only and feeds it to one shared MessageDigest
 * created in the static block. Calls on that digest are serialized on the class lock because a
 * MessageDigest keeps state between update and digest. getMd5String uses a new MessageDigest for
 * each call, and the hex helpers convert each byte through a 16-entry table.
 */
package com.zalrerex.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * Shared by all calls to getMd5ByFile; it stays null if MD5 is not available.
     */
    private static MessageDigest messageDigest = null;

    static {
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private MD5Utils() {
    }

    /**
     * 字符数组
     */
    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 字节转16进制字符串
     *
     * @param bt 字节
     * @return 16进制串
     */
    public static String byteToHex(byte bt) {
        // High nibble first, then low. Byte -1 (0xff) gives index 15 twice, "ff", and 0x0a gives
        // "0a"; masking before the shift keeps the index between 0 and 15 for negative bytes.
        return "" + HEX_DIGITS[(bt & 0xf0) >> 4] + HEX_DIGITS[bt & 0xf];
    }

    /**
     * 将字节数组转为16进制字符串
     */
    public static String bytesToHex(byte[] bts) {
        return bytesToHex(bts, 0, bts.length);
    }

    /**
     * Converts bts[start] up to bts[start + len - 1], so start + len must not exceed the array
     * length.
     */
    public static String bytesToHex(byte[] bts, int start, int len) {
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < start + len; i++) {
            builder.append(byteToHex(bts[i]));
        }
        return builder.toString();
    }

    /**
     * 获取文件的MD5值
     *
     * @param pPath 待获取md5值的文件路径
     */
    public static String getMd5ByFile(String pPath) {
        // Stays "" when the file cannot be opened or read, including when it does not exist.
        String resultStr = "";
        File file = new File(pPath);
        FileInputStream in = null;
        FileChannel ch = null;
        try {
            in = new FileInputStream(file);
            ch = in.getChannel();
            MappedByteBuffer byteBuffer = ch.map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            synchronized (MD5Utils.class) {
                messageDigest.update(byteBuffer);
                // digest() also resets the shared digest, so the next file starts from a clean
                // state.
                resultStr = bytesToHex(messageDigest.digest());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ch != null) {
                try {
                    ch.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultStr;
    }

    /**
     * 获取字符串的md5
     */
    public static String getMd5String(String pString) {
        StringBuilder result = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The string is hashed as bytes in the platform default charset.
            byte[] buffer = md.digest(pString.getBytes());
            for (byte b : buffer) {
                // Masking with 0xFF makes the value 0–255; toHexString gives one digit for values
                // below 16, so 5 becomes "5" and is padded to "05".
                String hex = Integer.toHexString(0xFF & b);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                result.append(hex);
            }
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        // Empty when MD5 is not available, since nothing was appended.
        return "" + result;
    }


}
