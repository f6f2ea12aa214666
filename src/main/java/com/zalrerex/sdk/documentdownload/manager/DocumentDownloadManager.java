package com.zalrerex.sdk.documentdownload.manager;

import android.content.Context;

/**
 * Downloads class documents into the app's storage. init is called once by the application.
 */
public class DocumentDownloadManager {
    private static volatile DocumentDownloadManager instance;

    private final Context context;

    private DocumentDownloadManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (DocumentDownloadManager.class) {
                if (instance == null) {
                    instance = new DocumentDownloadManager(context.getApplicationContext());
                }
            }
        }
    }
}
