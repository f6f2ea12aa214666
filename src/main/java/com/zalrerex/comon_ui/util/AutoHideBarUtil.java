/*
 * One instance per process runs a single timer on the main thread: startHideTimer posts
 * hideRunnable after HIDE_DELAY, resetHideTimer restarts it only while it is counting, and
 * endHideTimer cancels it. When the timer fires it clears isCounting and calls the current
 * listener; setting the listener to null also ends the timer.
 */
package com.zalrerex.comon_ui.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 操作栏自动隐藏计时：计时开始后一段时间没有重置，就通知监听者隐藏操作栏。
 */
public class AutoHideBarUtil {
    /**
     * 无操作多久后隐藏，毫秒
     */
    private static final long HIDE_DELAY = 5000;
    private static volatile AutoHideBarUtil instance;

    /**
     * The main looper runs hideBar on the UI thread whichever thread started the timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnHideBarListener onHideBarListener;
    private boolean isCounting = false;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            isCounting = false;
            if (onHideBarListener != null) {
                onHideBarListener.hideBar();
            }
        }
    };

    private AutoHideBarUtil() {
    }

    public static AutoHideBarUtil getInstance() {
        if (instance == null) {
            synchronized (AutoHideBarUtil.class) {
                if (instance == null) {
                    instance = new AutoHideBarUtil();
                }
            }
        }
        return instance;
    }

    public void setOnHideBarListener(OnHideBarListener onHideBarListener) {
        this.onHideBarListener = onHideBarListener;
        if (onHideBarListener == null) {
            endHideTimer();
        }
    }

    public void startHideTimer() {
        // Removing first keeps at most one hide pending, so repeated starts push the deadline back
        // instead of stacking.
        handler.removeCallbacks(hideRunnable);
        isCounting = true;
        handler.postDelayed(hideRunnable, HIDE_DELAY);
    }

    /**
     * 正在计时时从头开始计时；没有在计时（操作栏已隐藏）时不做处理
     */
    public void resetHideTimer() {
        if (isCounting) {
            startHideTimer();
        }
    }

    public void endHideTimer() {
        handler.removeCallbacks(hideRunnable);
        isCounting = false;
    }

    public interface OnHideBarListener {
        void hideBar();
    }
}
