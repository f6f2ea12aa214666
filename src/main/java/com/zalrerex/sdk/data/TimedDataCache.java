/*
 * Keeps one segment of time-stamped items in memory and mirrors it to a disk file named after its
 * time range, so the memory copy can be dropped and reloaded later. replaceItems sets the range
 * and count from the first and last items and starts an asynchronous write through CacheWriteTask,
 * which sets saved. loadFromDisk, loadAsync (through CacheReadTask) and release all check saved
 * first, so a segment that was never written keeps its items in memory.
 */
package com.zalrerex.sdk.data;

import android.text.TextUtils;

import com.zalrerex.utils.FileUtil;
import com.zalrerex.utils.StringUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TimedDataCache<E extends TimedItem> extends AbstractTimeRangeCache {
    private static String LOG_TAG = "com.zalrerex.sdk.data.b";
    /**
     * Package-private so the read and write tasks fill and serialize it directly. As a
     * CopyOnWriteArrayList, a background task's change does not disturb a reader that is iterating
     * it.
     */
    List<E> items;
    /**
     * CacheWriteTask and CacheReadTask write this on background threads; volatile makes their
     * result visible to the methods that check it.
     */
    volatile boolean saved = false;

    /**
     * With an empty cacheDir, saveToDisk writes nothing and saved stays false, so the segment
     * lives only in memory.
     */
    public TimedDataCache(List<E> items) {
        this(items, "");
    }

    public TimedDataCache(List<E> items, String cacheDir) {
        this.items = new CopyOnWriteArrayList<>();
        this.cacheDir = cacheDir;
        replaceItems(items);
    }

    @Override
    protected synchronized void saveToDisk() {

        if (!TextUtils.isEmpty(cacheFileName) && !TextUtils.isEmpty(cacheDir) && items != null) {
            String outFileName = cacheDir + File.separator + cacheFileName;

            new CacheWriteTask(this, outFileName).execute();
        }
    }

    @Override
    protected synchronized void loadAsync(DataLoadCallback loadCallback) {
        if (!saved) {
            return;
        }

        new CacheReadTask(this, loadCallback).execute(cacheDir + File.separator + cacheFileName);
    }

    /**
     * Needs a non-empty list in ascending time order: get(0) throws on an empty list, and the
     * range comes from the first and last items. Non-integer times are rounded. A first time of
     * 12.6 and a last of 40 give minTime 13, maxTime 40 and the file cache_13_40.txt.
     */
    public void replaceItems(List<E> items) {
        //清空旧的数据
        this.items.clear();
        this.items.addAll(items);

        String startTimeStr = this.items.get(0).getShowTime();
        String endTimeStr = this.items.get(this.items.size()-1).getShowTime();
        minTime = StringUtil.isInteger(startTimeStr) ? Integer.valueOf(startTimeStr) : Math.round(Float.valueOf(startTimeStr));
        maxTime = StringUtil.isInteger(endTimeStr) ? Integer.valueOf(endTimeStr) : Math.round(Float.valueOf(endTimeStr));
        itemCount = this.items.size();
        cacheFileName = "cache_" + minTime + "_" + maxTime + ".txt";

        saveToDisk();
    }

    @Override
    protected synchronized void loadFromDisk() {
        if (!saved) {
            return;
        }
        String inFileName = cacheDir + File.separator + cacheFileName;
        Object result = FileUtil.readFromDisk(inFileName);

        if (result != null && ((List) result).size() > 0) {
            if (items.size() > 0) {
                items.clear();
            }
            items.addAll((List<E>) result);
        }
    }

    /**
     * Items already in memory are delivered at once. If a disk copy was saved, the callback fires
     * a second time after CacheReadTask reloads the file.
     */
    public void loadWithCallback(DataLoadCallback<E> loadCallback) {
        if (items.size() > 0 && loadCallback != null) {
            loadCallback.onDataLoaded(items);
        }
        loadAsync(loadCallback);
    }

    /**
     * Clears memory only once a disk copy is saved; an unsaved segment keeps its items.
     */
    @Override
    public void release() {
        //清掉内存缓存
        if (saved) {
            clearItems();
        }
    }

    /**
     * Returns the index of the last item whose time is at or before the given time, scanning from
     * the start and stopping at the first later item. Item times 0, 5 and 10 with time 7 give 1.
     * Times outside the range clamp to the first or last index, and with no items a time at or
     * past maxTime gives -1.
     */
    public int findIndexAtTime(int time) {

        if (time <= minTime) {
            return 0;
        }

        if (time >= maxTime) {
            return items.size() - 1;
        }

        int result = 0;

        for (int i = 0, size = items.size(); i < size; i++) {
            E item = items.get(i);
            String showTime = item.getShowTime();
            int itemTime = StringUtil.isInteger(showTime) ? Integer.valueOf(showTime) : Math.round(Float.valueOf(showTime));

            if (itemTime <= time) {
                //时间递增
                result = i;
            } else {
                break;
            }
        }

        return result;
    }

    /**
     * When memory is empty, this reloads from disk synchronously. The reload is skipped unless
     * saved is true, so the returned list can still be empty.
     */
    public List<E> getItems() {
        if (items.size() > 0) {
            return items;
        }
        loadFromDisk();

        return items;
    }

    public void clearItems() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }
}
