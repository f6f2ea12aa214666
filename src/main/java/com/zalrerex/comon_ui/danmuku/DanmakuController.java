/*
 * Wraps a danmaku view behind one controller. initDanmakuView must come first: it stores the view,
 * builds the DanmakuContext, prepares the view with a parser and starts playback in the prepared
 * callback. Until then mDanmakuContext is null, so both addDanmaku overloads need init to have
 * run. Both overloads create right-to-left scrolling items timed 1200 ms after the view's current
 * time. After release clears the view, show, hide, pause and resume do nothing and isShown returns
 * false.
 */
package com.zalrerex.comon_ui.danmuku;

import android.content.Context;

import com.zalrerex.common.interfaces.IOTask;
import com.zalrerex.common.utils.RxUtils;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * 弹幕控制器类，代理{@link master.flame.danmaku.controller.IDanmakuView}
 * 封装业务内实现，对外隐藏实现细节
 *
 */
public class DanmakuController {
    /**
     * volatile because addDanmaku(DanmuItem) reads this on an IO thread while release may clear it
     * from another thread.
     */
    private volatile IDanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;
    private BaseDanmakuParser mParser;
    public DanmakuController(){

    }

    /**
     * Runs on an IO thread via RxUtils. The field is copied into a local once, so a release on
     * another thread cannot null it between the check and the calls below. No text is set; the
     * DanmuItem rides along as the danmaku's tag.
     */
    public void addDanmaku(final DanmuItem danmuItem) {
        RxUtils.doOnIOThread(new IOTask<Object>() {
            @Override
            public void doOnIOThread() {
                Thread thread = Thread.currentThread();
                String threadName = thread.getName();
                final IDanmakuView danmakuView = mDanmakuView;
                BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                if (danmaku == null || danmakuView == null) {
                    return;
                }
                danmaku.padding = 5;
                danmaku.priority = 0;
                danmaku.isLive = true;
                // Scheduling 1200 ms ahead of the view's clock makes the item enter shortly after
                // it is added.
                long time = danmakuView.getCurrentTime() + 1200;
                danmaku.setTime(time);
                danmaku.setTag(danmuItem);

                danmakuView.addDanmaku(danmaku);
            }
        });
    }

    /**
     * Runs on the caller's thread, unlike the DanmuItem overload, and draws plain red text with a
     * white shadow.
     */
    public void addDanmaku(String content) {
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku
                .TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = true;
        long time = mDanmakuView.getCurrentTime() + 1200;
        danmaku.setTime(time);
        danmaku.textColor = 0xffff0000;
        danmaku.textShadowColor = 0xffffffff;
        mDanmakuView.addDanmaku(danmaku);
    }

    public void initDanmakuView(Context context, IDanmakuView mDanmakuView) {
        this.mDanmakuView = mDanmakuView;
        // 最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Scrolling danmaku are capped at 10 lines on screen.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 10);
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuContext = DanmakuContext.create();
        mDanmakuContext.setDanmakuBold(true);
        // 设置弹幕滚动速度系数,只对滚动弹幕有效
        mDanmakuContext.setDanmakuStyle(2, 3).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setCacheStuffer(new DanmuViewStuffer(context),
                        null)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(20);

        if (mDanmakuView != null) {
            mParser = new DefaultDanmakuParser();
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    // Playback starts only after preparation finishes, so items added earlier are
                    // just queued.
                    DanmakuController.this.mDanmakuView.start();
                }
            });
            mDanmakuView.prepare(mParser, mDanmakuContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    public boolean isShown() {
        return mDanmakuView == null ? false : mDanmakuView.isShown();
    }

    /**
     * Pausing is done only on a prepared view, and resume below also requires that it is paused.
     */
    public void pause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    /**
     * After this, the view reference is null, so every later lifecycle call is skipped by its null
     * check.
     */
    public void release() {
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }

    public void resume() {
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    public void show() {
        if (mDanmakuView != null) {
            mDanmakuView.show();
        }
    }

    public void hide() {
        if (mDanmakuView != null) {
            mDanmakuView.hide();
        }
    }
}
