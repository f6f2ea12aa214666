/*
 * Background pass behind PlaybackDataList.startLoad: doInBackground joins the items of each chunk
 * in owner.previousWindow into tempItems, copies them into owner.items, and works out which index
 * to show from the target chunk and the mode. onPostExecute, on the main thread, hands that index
 * to the playback or auto-scroll listener. Both phases hold the owner.items monitor, the one
 * startLoad takes before cancelling or starting a task.
 */
package com.zalrerex.sdk.data;

import android.os.AsyncTask;

import java.util.List;

class PositionLoadTask extends AsyncTask<Void, Void, Integer> {
    final PlaybackDataList owner;
    final PlaybackDataList.ScrollMode mode;
    final TimedDataCache target;
    PositionLoadTask(PlaybackDataList owner,PlaybackDataList.ScrollMode mode,TimedDataCache target){
        this.owner = owner;
        this.mode = mode;
        this.target = target;
    }
    @Override
    protected Integer doInBackground(Void... voids) {
        Integer result;
        synchronized (owner.items) {
            int position = 0;
            try {
                if (owner.previousWindow.size() > 0) { // 若有上一窗口的数据
                    owner.tempItems.clear();
                    boolean recordIndex = false;
                    int count = owner.previousWindow.size();
                    for (int i = 0; i < count; i++) {
                        if (isCancelled()) {
                            return 0;
                        }
                        // Rechecks the size on each pass, so a shorter list yields null instead of
                        // an index error.
                        TimedDataCache next = owner.previousWindow.size() > i
                                ? (TimedDataCache) owner.previousWindow.get(i) : null;
                        if (null != next) {
                            List nextItem = next.getItems();
                            if (null != nextItem && nextItem.size() > 0) {
                                owner.tempItems.addAll(nextItem);
                            }
                            // 记录目标索引（当超过目标时，后续数据索引停止变化）
                            if (next != target && !recordIndex) {
                                position += next.getItemCount();
                                continue;
                            }
                            if (next == target) {
                                // With chunks of 10, 8 and 5 items and the middle one as target:
                                // UP gives 10+8+1 = 19, the first item of the third chunk; DOWN
                                // gives 10-1 = 9, the last item of the first; TIME and OTHER give
                                // 10 plus the target's own index for currentTime.
                                switch (mode) {
                                    case UP:
                                        position += next.getItemCount() + 1;
                                        break;
                                    case DOWN:
                                        if (position > 0) {
                                            position--;
                                        }
                                        break;
                                    case TIME:
                                    case OTHER:
                                        position += next.findIndexAtTime(owner.currentTime);
                                        break;
                                }
                                recordIndex = true;
                            }
                        }
                    }
                }
                // owner.items is replaced only when tempItems holds something.
                if (owner.tempItems.size() > 0) {
                    owner.items.clear();
                    owner.items.addAll(owner.tempItems);
                }
                // Clamps into the list: a target not found in the window leaves the sum of all
                // counts, cut to the last index, and an empty list gives 0; any exception also
                // yields 0.
                if (owner.items.size() <= position) {
                    position = owner.items.size() - 1;
                }
                if (position < 0) {
                    position = 0;
                }
                result = position;
            } catch (Exception e) {
                e.printStackTrace();
                result = 0;
            }
            return result;
        }
    }

    @Override
    protected void onPostExecute(Integer integer) {
        // A cancelled task normally gets onCancelled instead; this check also drops its result, so
        // only the newest task reports.
        if (isCancelled()) {
            return;
        }
        synchronized (owner.items) {
            try {
                // UP and DOWN report through getPlaybackMsgSuccess, TIME scrolls through the
                // auto-scroll listener, and OTHER reports only while owner.ready is true; none
                // fires for an empty list or without its listener.
                switch (mode) {
                    case UP:
                    case DOWN:
                        if (null != owner.playbackMsgListener && owner.items.size() > 0 && integer >= 0) {
                            owner.playbackMsgListener.getPlaybackMsgSuccess(integer);
                        }
                        break;
                    case TIME:
                        if (null != owner.autoScrollListener && owner.items.size() > 0 && integer >= 0) {
                            owner.autoScrollListener.scrollToItem(integer);
                        }
                        break;
                    case OTHER:
                        if (owner.ready && null != owner.playbackMsgListener && owner.items.size() > 0 && integer >= 0){
                            owner.playbackMsgListener.getPlaybackMsgSuccess(integer);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
