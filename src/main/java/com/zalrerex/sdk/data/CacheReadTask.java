/*
 * Reads a saved segment file on a background thread and puts its contents into the owning cache's
 * items. The owner's list is then passed to the callback on the main thread. The file is the first
 * path argument. An exception marks the owner unsaved, so later disk loads are skipped.
 */
package com.zalrerex.sdk.data;

import android.os.AsyncTask;

import com.zalrerex.utils.FileUtil;

import java.util.List;

class CacheReadTask extends AsyncTask<String, Void, List> {
    final TimedDataCache owner;
    final AbstractTimeRangeCache.DataLoadCallback callback;

    CacheReadTask(TimedDataCache owner, AbstractTimeRangeCache.DataLoadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    protected List readCache(String... filePaths) {

        try {
            Object result = FileUtil.readFromDisk(filePaths[0]);

            // A missing or empty result leaves the owner's current items as they are.
            if (result != null && ((List) result).size() > 0) {
                if (owner.items.size() > 0) {
                    owner.items.clear();
                }
                owner.items.addAll((List<Object>) result);
            }
        } catch (Exception e) {
            owner.saved = false;
        }

        // This is the owner's live list, not a copy, so the callback sees any later changes to it.
        return owner.items;
    }

    protected void deliverResult(List result) {
        super.onPostExecute(result);

        if (callback != null) {
            callback.onDataLoaded(result);
        }
    }

    @Override
    protected List doInBackground(String... filePaths) {
        return readCache(filePaths);
    }

    @Override
    protected void onPostExecute(List result) {
        deliverResult(result);
    }
}
