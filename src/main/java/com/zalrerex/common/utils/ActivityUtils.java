package com.zalrerex.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Starts system screens for a result.
 */
public class ActivityUtils {

    /**
     * Opens the system picture picker; the chosen image comes back to the activity's
     * onActivityResult under requestCode, its Uri in the result Intent's data.
     */
    public static void jumpToPictureManager(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
