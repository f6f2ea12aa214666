/*
 * Hashes a file's bytes with MD5, reading 8 KB at a time, and writes the 16-byte digest as 32
 * lowercase hex characters; a missing, non-regular or unreadable file gives null.
 */
package com.zalrerex.appupdater.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件MD5工具类
 */
public class MD5Utils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 文件的MD5（32位小写十六进制）；文件不存在或读取失败时返回null
     */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Only the first len bytes of the buffer are fresh on each read, and -1 marks the end
            // of the file.
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            byte[] md5 = digest.digest();
            char[] hex = new char[md5.length * 2];
            for (int i = 0; i < md5.length; i++) {
                // Each byte gives two nibbles, and the mask undoes sign extension: 0xA5 is -91,
                // shifting gives -6 and masking gives 10, so "a"; the low nibble 5 gives "5".
                hex[i * 2] = HEX[(md5[i] >> 4) & 0xf];
                hex[i * 2 + 1] = HEX[md5[i] & 0xf];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException | IOException e) {
            return null;
        } finally {
            // in stays null if the digest lookup or the open failed; a close failure is dropped
            // because the result is already decided.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
