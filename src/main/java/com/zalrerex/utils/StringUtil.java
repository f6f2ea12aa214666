package com.zalrerex.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

/**
 * String helpers for parsing server values.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * The decimal value of str, or 0 when str is empty or not an integer.
     */
    public static int getInt(String str) {
        return getInt(str, 0);
    }

    /**
     * The decimal value of str, or defaultValue when str is empty or not an integer.
     */
    public static int getInt(String str, int defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The value of str, or 0 when str is empty or not a number.
     */
    public static float getFloat(String str) {
        return getFloat(str, 0f);
    }

    /**
     * The value of str, or defaultValue when str is empty or not a number.
     */
    public static float getFloat(String str, float defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * True for an optional minus sign followed by decimal digits only, e.g. "12" or "-3", not "1.5".
     */
    public static boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        int start = str.charAt(0) == '-' ? 1 : 0;
        if (start == str.length()) {
            return false;
        }
        for (int i = start; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when str is, as a whole, a strict JSON object or JSON array. (org.json here would also
     * take a chat text such as "[smile]hi", an emoticon code first, for an array.)
     */
    public static boolean isJson(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String text = str.trim();
        if (!text.startsWith("{") && !text.startsWith("[")) {
            return false;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(false);
            reader.skipValue();
            return reader.peek() == JsonToken.END_DOCUMENT;
        } catch (IOException | IllegalStateException e) {
            return false;
        }
    }

    /**
     * The host part of a URL, e.g. "a.example" for "https://a.example/x.php?y=1"; "" when there
     * is none.
     */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /**
     * Turns the HTML character references the server escapes text with back into characters:
     * &lt; &gt; &amp; &quot; &apos; &nbsp; and numeric ones such as &#39; or &#x27;. Anything else
     * is left as it is.
     */
    public static String changeChar(String str) {
        if (TextUtils.isEmpty(str) || str.indexOf('&') < 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            int end = c == '&' ? str.indexOf(';', i) : -1;
            if (end > i + 1 && end - i <= 10) {
                String ref = str.substring(i + 1, end);
                String value = resolveReference(ref);
                if (value != null) {
                    sb.append(value);
                    i = end + 1;
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    private static String resolveReference(String ref) {
        switch (ref) {
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "amp":
                return "&";
            case "quot":
                return "\"";
            case "apos":
                return "'";
            case "nbsp":
                return "\u00A0";
            default:
                break;
        }
        if (ref.startsWith("#")) {
            try {
                int codePoint = ref.startsWith("#x") || ref.startsWith("#X")
                        ? Integer.parseInt(ref.substring(2), 16)
                        : Integer.parseInt(ref.substring(1));
                return new String(Character.toChars(codePoint));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
