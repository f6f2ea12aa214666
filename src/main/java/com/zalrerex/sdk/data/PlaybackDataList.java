/*
 * Keeps timed items in time-ordered chunks (TimedDataCache), each built by addSegment from one
 * list plus the current filter, and shows at most three neighbouring chunks at once. seekToTime,
 * addSegment, loadNext and loadPrevious take lock, pick the chunk to work around, let
 * refreshWindow rebuild windowItems and release chunks that fall out, then startLoad hands a copy
 * of that window to a PositionLoadTask. The task refills items, the list getItems exposes, in the
 * background and reports a list index through the two listeners. items, tempItems, previousWindow,
 * currentTime, ready and the listeners are package-private because that task reads and writes
 * them.
 */
package com.zalrerex.sdk.data;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zalrerex.sdk.event.AutoScrollListener;
import com.zalrerex.sdk.event.HtDispatchPlaybackMsgListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlaybackDataList<E extends TimedItem> {
    // 回放滚动模式枚举
    public enum ScrollMode {
        UP,             // 向上翻页模式
        DOWN,           // 向下翻页模式
        TIME,           // 基于时间的定位模式
        OTHER           // 其他模式
    }

    // 无更多数据时的提示消息常量
    private static final String NO_MORE_DATA_MSG = "没有更多数据";

    // 存储所有可见项的列表（用于UI显示）
    List<E> items = new CopyOnWriteArrayList<E>();
    // 临时缓存列表
    List<E> tempItems = new CopyOnWriteArrayList<E>();

    // 回放数据块列表（按时间排序）
    private List<TimedDataCache<E>> playbackItems = new CopyOnWriteArrayList<TimedDataCache<E>>();
    // 当前显示的数据窗口（最多3个相邻数据块）
    private List<TimedDataCache<E>> windowItems = new CopyOnWriteArrayList<TimedDataCache<E>>();
    // 上一个显示的数据窗口（供异步加载任务读取）
    List<TimedDataCache<E>> previousWindow = new CopyOnWriteArrayList<TimedDataCache<E>>();

    // 线程同步锁
    private final Object lock = new Object();
    // 创建数据块时传入的参数
    private String filter = "";
    // 当前播放时间位置
    int currentTime = 0;
    // 窗口缓冲区（用于窗口更新计算）
    private List<TimedDataCache<E>> windowBuffer = new ArrayList<>();

    // 数据就绪状态标志
    boolean ready = true;

    // 回放事件监听器
    HtDispatchPlaybackMsgListener playbackMsgListener;
    // 自动滚动监听器
    AutoScrollListener autoScrollListener;
    // 当前运行的异步任务
    private AsyncTask runningTask = null;
    int defaultIndex = 1;

    public PlaybackDataList() {
    }

    /**
     * 启动位置加载任务
     * @param type 目标索引位置
     * @param scrollUp 滚动模式
     */
    private void startLoad(int type, ScrollMode scrollUp) {
        // Locks on items, the same monitor PositionLoadTask holds while it rebuilds the list, so a
        // task is not cancelled or started in the middle of a background pass; cancel(true) also
        // keeps the old task's onPostExecute from reporting a stale index.
        synchronized (items) {
            // 取消正在运行的任务
            if (runningTask != null) {
                runningTask.cancel(true);
                runningTask = null;
            }
            int windowCount = playbackItems.size();
            if (windowCount < 1) {
                return;
            }
            // 确保索引在有效范围内
            if (type >= windowCount) {
                // Clamps the index, so a -1 from indexOf ends up as chunk 0.
                type = windowCount - 1;
            } else if (type < 0) {
                type = 0;
            }
            // 获取目标数据块
            TimedDataCache<E> dataCache = playbackItems.get(type);

            // 保存当前窗口为上一窗口
            previousWindow.clear();
            // In every caller refreshWindow has just run, so this copy holds the freshly rebuilt
            // window; the task reads only this copy during its pass.
            previousWindow.addAll(windowItems);

            // 创建并执行位置加载任务
            runningTask = new PositionLoadTask(this, scrollUp, dataCache).execute();
        }
    }

    /**
     * 插入数据块到有序列表（按时间排序）
     */
    private void insertSorted(List<TimedDataCache<E>> target, TimedDataCache<E> item) {
        if (target.size() == 0) {
            target.add(item);
        } else {
            // 查找合适的插入位置
            boolean inserted = false;
            // Walks back from the newest chunk and inserts after the first one that ends at or
            // before the new chunk's start; e.g. with [0-10] and [20-30], a chunk [12-18] stops at
            // [0-10] and lands at index 1.
            for (int i = target.size() - 1; i >= 0; i--) {
                TimedDataCache<E> e = target.get(i);
                if (e.getMaxTime() <= item.getMinTime()) {
                    target.add(i + 1, item);
                    inserted = true;
                    break;
                }
            }
            // 插入到列表头部
            if (!inserted) {
                // Reached when no chunk ends by the new chunk's start, e.g. [5-15] against [0-10]
                // and [20-30], so an overlapping chunk goes to the head.
                target.add(0, item);
            }
        }
    }

    /**
     * 刷新数据窗口（保持最多3个相邻数据块）
     */
    private void refreshWindow(int current) {
        int windowCount = playbackItems.size();
        if (windowCount < 1) {
            return;
        }
        // 确保索引范围有效
        if (current >= windowCount) {
            current = windowCount - 1;
        } else if (current < 0) {
            current = 0;
        }
        TimedDataCache<E> currentItem = playbackItems.get(current);

        windowBuffer.clear();

        // 构建三个窗口缓冲区
        if (current == 0) {
            windowBuffer.add(currentItem);
            if (current + 1 < windowCount) {
                windowBuffer.add(playbackItems.get(current + 1));
            }
            if (current + 2 < windowCount) {
                windowBuffer.add(playbackItems.get(current + 2));
            }
        } else if (current == windowCount - 1) {
            if (current - 2 >= 0) {
                windowBuffer.add(playbackItems.get(current - 2));
            }
            if (current - 1 >= 0) {
                windowBuffer.add(playbackItems.get(current - 1));
            }
            windowBuffer.add(currentItem);
        } else {
            windowBuffer.add(playbackItems.get(current - 1));
            windowBuffer.add(currentItem);
            windowBuffer.add(playbackItems.get(current + 1));
        }

        // 释放不在新窗口中的数据块
        for (TimedDataCache<E> item : windowItems) {
            if (windowBuffer.contains(item)) {
                continue;
            }
            item.release();
        }
        windowItems.clear();
        windowItems.addAll(windowBuffer);
        windowBuffer.clear();
    }

    /**
     * 获取所有可见项
     */
    public List<E> getItems() {
        // Returns the live list that PositionLoadTask clears and refills, not a copy.
        return items;
    }

    /**
     * 跳转到指定时间
     */
    public void seekToTime(int time) {
        synchronized (lock) {
            // Stored first because syncToCurrentTime and the task's TIME branch both read
            // currentTime.
            this.currentTime = time;
            syncToCurrentTime(ScrollMode.TIME);
        }
    }

    /**
     * 同步到当前时间位置
     */
    public void syncToCurrentTime(ScrollMode scrollUp) {
        int count = playbackItems.size();
        if (count == 0) {
            return;
        }
        // 查找包含当前时间的缓存块
        TimedDataCache<E> dataCache = null;
        int index = -1;
        // Searches the shown window first; a hit re-centres the window on that chunk through its
        // index in playbackItems.
        if (windowItems.size() > 0) {
            for (int i = 0; i < windowItems.size(); i++) {
                TimedDataCache<E> next = windowItems.get(i);
                if (next.containsTime(currentTime)) {
                    index = i;
                    dataCache = next;
                    break;
                }
            }
        }
        if (dataCache != null) {
            // 刷新窗口并启动加载任务
            int idx = playbackItems.indexOf(dataCache);
            refreshWindow(idx);
            startLoad(idx, scrollUp);
            return;
        }
        // 如果未找到包含当前时间的缓存块
        if (dataCache == null) {
            // Otherwise takes the first chunk that holds currentTime or starts after it, or the
            // last chunk if currentTime is past them all; with [0-10] and [20-30], time 15 and
            // time 40 both pick [20-30].
            int i = 0;
            for (; i < count; i++) {
                TimedDataCache<E> next = playbackItems.get(i);
                if (next.containsTime(currentTime) || next.getMinTime() > currentTime) {
                    index = i;
                    dataCache = next;
                    break;
                }
            }
            if (dataCache == null) {
                index = count - 1;
                dataCache = playbackItems.get(index);
            }
        }
        // 刷新窗口并启动加载任务
        refreshWindow(index);
        startLoad(index, scrollUp);
    }

    /**
     * 设置自动滚动监听器
     */
    public void setAutoScrollListener(AutoScrollListener listener) {
        this.autoScrollListener = listener;
    }

    /**
     * 设置回放消息监听器
     */
    public void setPlaybackMsgListener(HtDispatchPlaybackMsgListener listener) {
        this.playbackMsgListener = listener;
    }

    /**
     * 设置创建数据块时传入的参数
     */
    public void setFilter(String text) {
        this.filter = text;
    }

    /**
     * 添加新的数据时间片段
     */
    public void addSegment(List<E> data) {
        synchronized (lock) {
            // Each segment becomes one chunk built with the filter set at that moment; the re-sync
            // runs in OTHER mode, whose result the task reports only while ready is true.
            TimedDataCache<E> dataCache = new TimedDataCache<>(data, this.filter);
            insertSorted(playbackItems, dataCache);
            syncToCurrentTime(ScrollMode.OTHER);
        }
    }

    /**
     * 重置数据
     *
     * @param clearListener 是否清除监听器
     */
    public void reset(boolean clearListener) {
        if (null != windowItems && windowItems.size() > 0) {
            windowItems.clear();
        }
        if (clearListener) {
            playbackMsgListener = null;
            autoScrollListener = null;
        }
        ready = true;
        if (null != items && items.size() > 0) {
            items.clear();
        }
        if (null != playbackItems) {
            // Removes chunks from the end so the remaining indices stay valid through the loop,
            // clearing each one's items; currentTime and the filter keep their values.
            for (int i = playbackItems.size() - 1; i >= 0; i--) {
                TimedDataCache<E> item = playbackItems.remove(i);
                item.clearItems();
            }
        }

        TextUtils.isEmpty(filter);
    }

    /**
     * 显式释放资源
     */
    public void release() {
        // Same as reset(true), so the listeners are dropped and no further results are reported.
        reset(true);
    }

    /**
     * 加载窗口之后的数据
     */
    public void loadNext() {
        synchronized (lock) {
            if (null != windowItems && windowItems.size() >= 1) {
                // Re-centres on the window's last chunk, moving the window one chunk later: with
                // five chunks, window [0,1,2] becomes [1,2,3] and chunk 2 is the UP-mode target.
                // If that chunk is already the last one, is not in playbackItems, or there is no
                // window, the listener gets the no-more-data message instead.
                TimedDataCache<E> maxCache = windowItems.get(windowItems.size() - 1);
                int index = playbackItems.indexOf(maxCache);
                if (index > -1 && index < playbackItems.size() - 1) {
                    refreshWindow(index);
                    startLoad(index, ScrollMode.UP);
                } else {
                    if (null != playbackMsgListener) {
                        playbackMsgListener.getPlaybackMsgFail(NO_MORE_DATA_MSG);
                    }
                }
            } else {
                if (null != playbackMsgListener) {
                    playbackMsgListener.getPlaybackMsgFail(NO_MORE_DATA_MSG);
                }
            }
        }
    }

    /**
     * 加载窗口之前的数据
     */
    public void loadPrevious() {
        synchronized (lock) {
            if (null != windowItems && windowItems.size() > 0) {
                // Mirror of loadNext on the window's first chunk: [2,3,4] becomes [1,2,3] with
                // chunk 2 as the DOWN-mode target; index 0 or -1 gives the no-more-data message.
                TimedDataCache<E> minCache = windowItems.get(0);
                int index = playbackItems.indexOf(minCache);
                if (index > 0) {
                    refreshWindow(index);
                    startLoad(index, ScrollMode.DOWN);
                } else {
                    if (null != playbackMsgListener) {
                        playbackMsgListener.getPlaybackMsgFail(NO_MORE_DATA_MSG);
                    }
                }
            } else {
                if (null != playbackMsgListener) {
                    playbackMsgListener.getPlaybackMsgFail(NO_MORE_DATA_MSG);
                }
            }
        }
    }

    /**
     * 获取创建数据块时传入的参数
     */
    public String getFilter() {
        return filter;
    }
}
