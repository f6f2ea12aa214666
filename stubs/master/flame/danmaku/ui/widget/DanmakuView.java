// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served): the danmaku
// view. prepare() reads the parser's items and reports prepared(); start() runs the view's clock
// (paused by pause(), continued by resume()); each frame draws the items whose time has come
// through the context's cache stuffer: scrolling items cross from right to left over their
// duration, each on the first free line (up to the context's line limit), top-fixed items sit
// centred at the top. hide()/show() stop and restart drawing; release() stops everything.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * The frame runnable redraws on the view's own thread every 16 ms. The library instead runs its
 * clock on a separate draw-handler thread that it starts for the view.
 */
public class DanmakuView extends View implements IDanmakuView {
    private static final long FRAME_INTERVAL = 16;

    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Map<BaseDanmaku, Integer> lines = new HashMap<>();
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private Danmakus danmakus = new Danmakus();
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean danmakuVisible = true;
    private boolean drawingCacheEnabled;
    private long clockBase;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!started || paused) {
                return;
            }
            timer.update(clockNow());
            if (callback != null) {
                callback.updateTimer(timer);
            }
            invalidate();
            postDelayed(this, FRAME_INTERVAL);
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private long clockNow() {
        return SystemClock.uptimeMillis() - clockBase;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        danmakus = parser != null ? parser.getDanmakus() : new Danmakus();
        for (BaseDanmaku item : danmakus.snapshot()) {
            item.setTimer(timer);
        }
        prepared = true;
        post(() -> {
            if (callback != null && prepared) {
                callback.prepared();
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void start() {
        if (!prepared) {
            return;
        }
        clockBase = SystemClock.uptimeMillis() - timer.currMillisecond;
        started = true;
        paused = false;
        removeCallbacks(frame);
        post(frame);
    }

    @Override
    public void pause() {
        if (!started || paused) {
            return;
        }
        timer.update(clockNow());
        paused = true;
        removeCallbacks(frame);
    }

    @Override
    public void resume() {
        if (!started || !paused) {
            return;
        }
        clockBase = SystemClock.uptimeMillis() - timer.currMillisecond;
        paused = false;
        post(frame);
    }

    @Override
    public void release() {
        started = false;
        prepared = false;
        removeCallbacks(frame);
        for (BaseDanmaku item : danmakus.snapshot()) {
            releaseItem(item);
        }
        danmakus.clear();
        lines.clear();
        if (config != null && config.getCacheStuffer() != null) {
            config.getCacheStuffer().clearCaches();
        }
        if (callback != null) {
            callback.drawingFinished();
        }
        invalidate();
    }

    @Override
    public void show() {
        danmakuVisible = true;
        invalidate();
    }

    @Override
    public void hide() {
        danmakuVisible = false;
        invalidate();
    }

    @Override
    public boolean isShown() {
        return danmakuVisible && super.isShown();
    }

    @Override
    public long getCurrentTime() {
        return started && !paused ? clockNow() : timer.currMillisecond;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        item.setTimer(timer);
        danmakus.addItem(item);
        postInvalidate();
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        // Only the flag is kept, and drawing never reads it, because onDraw always passes false to
        // the stuffer. In the library, this setting chooses whether items are drawn from cached
        // bitmaps.
        drawingCacheEnabled = enable;
    }

    public boolean isDanmakuDrawingCacheEnabled() {
        return drawingCacheEnabled;
    }

    private void releaseItem(BaseDanmaku item) {
        lines.remove(item);
        BaseCacheStuffer stuffer = config == null ? null : config.getCacheStuffer();
        if (stuffer != null) {
            stuffer.releaseResource(item);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || !danmakuVisible || config == null) {
            return;
        }
        BaseCacheStuffer stuffer = config.getCacheStuffer();
        if (stuffer == null) {
            return;
        }
        long now = timer.currMillisecond;
        List<BaseDanmaku> items = danmakus.snapshot();
        for (BaseDanmaku item : items) {
            if (item.isTimeOut(now)) {
                danmakus.removeItem(item);
                releaseItem(item);
                continue;
            }
            if (now < item.getTime()) {
                continue;
            }
            if (!item.isMeasured()) {
                stuffer.prepare(item, false);
                stuffer.measure(item, paint, false);
            }
            Integer line = lines.get(item);
            if (line == null) {
                line = freeLine(item, now);
                if (line < 0) {
                    // No line free and overlapping is not allowed: the item is dropped.
                    danmakus.removeItem(item);
                    releaseItem(item);
                    continue;
                }
                lines.put(item, line);
            }
            float top = line * (item.paintHeight + config.getDanmakuMargin());
            float left;
            if (item.getType() == BaseDanmaku.TYPE_SCROLL_RL
                    || item.getType() == BaseDanmaku.TYPE_SCROLL_LR) {
                float progress = (now - item.getTime()) / (float) item.getDuration();
                float distance = (getWidth() + item.paintWidth) * progress;
                left = item.getType() == BaseDanmaku.TYPE_SCROLL_RL ? getWidth() - distance
                        : distance - item.paintWidth;
            } else {
                left = (getWidth() - item.paintWidth) / 2;
                if (item.getType() == BaseDanmaku.TYPE_FIX_BOTTOM) {
                    top = getHeight() - top - item.paintHeight;
                }
            }
            stuffer.drawDanmaku(item, canvas, left, top, false, null);
            if (!item.isShown()) {
                item.setShown(true);
                if (callback != null) {
                    callback.danmakuShown(item);
                }
            }
        }
    }

    /** The first line whose last item has cleared the right edge; -1 if none may be used. */
    private int freeLine(BaseDanmaku item, long now) {
        int maxLines = config.getMaximumLines(item.getType());
        float lineHeight = item.paintHeight + config.getDanmakuMargin();
        int fitLines = lineHeight > 0 && getHeight() > 0 ? (int) (getHeight() / lineHeight) : 1;
        int limit = Math.max(1, maxLines > 0 ? Math.min(maxLines, fitLines) : fitLines);
        for (int line = 0; line < limit; line++) {
            boolean free = true;
            for (Map.Entry<BaseDanmaku, Integer> entry : lines.entrySet()) {
                if (entry.getValue() != line || entry.getKey().getType() != item.getType()) {
                    continue;
                }
                BaseDanmaku other = entry.getKey();
                float progress = (now - other.getTime()) / (float) other.getDuration();
                float right = getWidth() - (getWidth() + other.paintWidth) * progress
                        + other.paintWidth;
                if (right > getWidth() || item.getType() == BaseDanmaku.TYPE_FIX_TOP
                        || item.getType() == BaseDanmaku.TYPE_FIX_BOTTOM) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return line;
            }
        }
        return config.isPreventOverlapping(item.getType()) ? -1 : 0;
    }
}
