/*
 * Writes the owning cache's items to a file on a background thread. Whether the write succeeded is
 * recorded in owner.saved, and every later disk read checks that flag.
 */
package com.zalrerex.sdk.data;

import android.os.AsyncTask;

import com.zalrerex.utils.FileUtil;

class CacheWriteTask extends AsyncTask<Void, Void, Void> {
    final TimedDataCache owner;
    final String filePath;

    CacheWriteTask(TimedDataCache owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    protected Void writeCache(Void... voids) {

        try {

            owner.saved = FileUtil.cacheToDisk(filePath, owner.items);
        } catch (Exception e) {
            owner.saved = false;
        }

        return null;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return writeCache(voids);
    }
}
