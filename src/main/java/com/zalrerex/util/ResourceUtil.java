package com.zalrerex.util;

import android.content.Context;

/**
 * Resource ids looked up by name at run time, in the app's own package (0 when there is none).
 */
public class ResourceUtil {

    public static int getStringId(Context context, String name) {
        return getId(context, name, "string");
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    /**
     * A picture: a drawable, else a mipmap of that name.
     */
    public static int getImageId(Context context, String name) {
        int id = getId(context, name, "drawable");
        return id != 0 ? id : getId(context, name, "mipmap");
    }

    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
