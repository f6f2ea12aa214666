/*
 * Supplies a per-install identifier: it reads one saved in shared preferences and, when none is
 * stored, hashes the build fields plus a random UUID into a 32-character uppercase hex string and
 * saves it. The getter is synchronized so two concurrent first calls in one process cannot each
 * save a different id.
 */
package com.zalrerex.cloudlive.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zalrerex.utils.SharedPreferencesUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public class UniqueIdWrapper {

    private final static String NAME = "uniqueId";

    private static String generateUniqueId() {
        String deviceFingerprint = getDeviceFingerprint();
        String raw = deviceFingerprint + "|" + UUID.randomUUID().toString();
        String hash = md5(raw);
        // If hashing fails, md5 returns an empty string and a dash-free uppercase random UUID,
        // also 32 characters, is used instead.
        return TextUtils.isEmpty(hash) ? UUID.randomUUID().toString().replace("-", "").toUpperCase() : hash;
    }

    private static String getDeviceFingerprint() {
        return safeValue(Build.BOARD) + "|"
                + safeValue(Build.BRAND) + "|"
                + safeValue(Build.DEVICE) + "|"
                + safeValue(Build.HARDWARE) + "|"
                + safeValue(Build.ID) + "|"
                + safeValue(Build.MANUFACTURER) + "|"
                + safeValue(Build.MODEL) + "|"
                + safeValue(Build.PRODUCT);
    }

    /**
     * 从本地获取，如果没有就生成并保存
     */
    public static synchronized String getUniqueId(Context mContext) {
        // Without a context nothing is read or saved, so each such call returns a new id.
        if (mContext == null) {
            return generateUniqueId();
        }

        String uuid = SharedPreferencesUtil.getString(mContext, NAME, NAME);
        // An empty value or one equal to NAME counts as no stored id.
        if (!TextUtils.isEmpty(uuid) && !NAME.equals(uuid)) {
            return uuid;
        }

        uuid = generateUniqueId();
        SharedPreferencesUtil.saveString(mContext, NAME, NAME, uuid);

        return uuid;
    }

    private static String md5(String raw) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(raw.getBytes(StandardCharsets.UTF_8));
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking maps a signed byte to 0–255, e.g. -1 becomes 255 and prints as "ff"; a
                // byte of 10 gives "a", padded below to "0a", so each byte adds exactly two
                // digits.
                int i = b & 0xff;
                String hexString = Integer.toHexString(i);
                if (hexString.length() == 1) {
                    sb.append("0");
                }
                sb.append(hexString);
            }
            return sb.toString().toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }

    private static String safeValue(String value) {
        return value == null ? "" : value;
    }

}
