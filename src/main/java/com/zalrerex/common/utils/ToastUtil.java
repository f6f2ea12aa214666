/*
 * Shows a toast through overloads that all end in toast(). The shorter overloads default to
 * gravity Gravity.CENTER and a vertical offset of 50, and the two shortest also pass duration 0,
 * which is Toast.LENGTH_SHORT. Nothing is shown when the context is null.
 */
package com.zalrerex.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, String msg) {
        show(context,msg,0,0);
    }

    public static void show(Context context, String msg, int xOffset) {
        show(context,msg,xOffset,0);
    }
    public static void show(Context context, String msg, int xOffset, int duration) {
       show(context,msg, Gravity.CENTER,xOffset,50,duration);
    }

    public static void show(Context context, String msg, int gravity, int xOffset, int yOffset, int duration) {
        toast(context,msg,gravity,xOffset,yOffset,duration);
    }

    public static void toast(Context context, String msg, int gravity, int xOffset, int yOffset, int duration) {
        Toast toast;
        if (context != null) {
            // The application context is used, so the toast keeps no reference to the caller's own
            // context, such as an Activity.
            toast = Toast.makeText(context.getApplicationContext(), msg , duration);
            toast.setText(msg);
            toast.setGravity(gravity,xOffset,yOffset);
            toast.show();
        }
    }

}
