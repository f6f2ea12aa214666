/*
 * Base for a cache that holds one time segment: the segment's inclusive time range, item count and
 * disk location. Subclasses do the loading, saving and releasing. DataLoadCallback carries items
 * back from an asynchronous load.
 */
package com.zalrerex.sdk.data;

import java.util.List;

public abstract class AbstractTimeRangeCache {

    /**
     * TimedDataCache builds this name from the time range and joins it to cacheDir to form the
     * file path.
     */
    protected String cacheFileName;
    protected String cacheDir;
    protected int minTime;
    protected int maxTime;
    protected int limit;
    protected int loadedIndex;

    protected int itemCount = 0;
    protected int loadedCount;

    protected abstract void loadFromDisk();

    protected abstract void saveToDisk();

    protected abstract void loadAsync(DataLoadCallback loadCallback);

    public abstract void release();

    /**
     * Both bounds are inclusive. With minTime 10 and maxTime 20, times 10 and 20 match and 21 does
     * not.
     */
    public boolean containsTime(int time) {
        return time >= minTime && time <= maxTime;
    }

    public interface DataLoadCallback<T> {
        void onDataLoaded(List<T> list);
    }

    public void setLoadedIndex(int loadedIndex) {
        this.loadedIndex = loadedIndex;
    }

    public void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    public int getLoadedIndex() {
        return loadedIndex;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public int getLimit() {
        return limit;
    }

    public int getItemCount() {
        return itemCount;
    }
}
