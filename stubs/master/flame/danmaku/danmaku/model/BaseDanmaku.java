// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served): one danmaku
// item: its text and look, the time (on the view's clock) it enters the screen, how long it
// stays, and a tag for the caller's own data.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_FIX_BOTTOM = 4;

    /** Default time on screen of a scrolling danmaku, before the speed factor. */
    public static final long DEFAULT_DURATION = 3800;

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize = -1;
    public int padding;
    public byte priority;
    public boolean isLive;
    public Object tag;
    /** Measured size, set when the view first lays the item out. */
    public float paintWidth = -1;
    public float paintHeight = -1;

    private final int type;
    private long time;
    private long duration = DEFAULT_DURATION;
    private DanmakuTimer timer;
    private boolean shown;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTimer(DanmakuTimer timer) {
        this.timer = timer;
    }

    public DanmakuTimer getTimer() {
        return timer;
    }

    public boolean isMeasured() {
        return paintWidth >= 0 && paintHeight >= 0;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    /** Whether the item has left the screen by the given time. */
    public boolean isTimeOut(long currentTime) {
        return currentTime - time >= duration;
    }

    /** Whether the item has left the screen by its timer's time (false without a timer). */
    public boolean isTimeOut() {
        return timer != null && isTimeOut(timer.currMillisecond);
    }

    /** Whether the item is on screen at the given time. */
    public boolean isShownAt(long currentTime) {
        return currentTime >= time && !isTimeOut(currentTime);
    }
}
