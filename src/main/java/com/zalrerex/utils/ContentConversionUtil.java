package com.zalrerex.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts stored chat content to the form the chat views show.
 */
public class ContentConversionUtil {
    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>", Pattern.CASE_INSENSITIVE);

    private ContentConversionUtil() {
    }

    /**
     * Replaces every HTML image tag by the chat's image marker, e.g.
     * {@code <img src="https://h/a.png">} becomes "[IMG]https://h/a.png[/IMG]". Other text is kept.
     */
    public static String replaceImgUrlInContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        Matcher matcher = IMG_TAG.matcher(content);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(buffer, Matcher.quoteReplacement("[IMG]" + matcher.group(1) + "[/IMG]"));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }
}
