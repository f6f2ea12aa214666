package com.zalrerex.common.utils;

/**
 * File name helpers.
 */
public class FileUtils {

    /**
     * The last path segment of a path or URL, without a query or fragment; "" for an empty
     * input. For example "https://host/dir/app.apk?x=1" gives "app.apk".
     */
    public static String getFileName(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        String name = path;
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }
}
