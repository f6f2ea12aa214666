// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served): makes danmaku
// items of a type, with the duration the context's scroll speed factor gives.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    public BaseDanmaku createDanmaku(int type) {
        BaseDanmaku danmaku = new BaseDanmaku(type);
        if (type == BaseDanmaku.TYPE_SCROLL_RL || type == BaseDanmaku.TYPE_SCROLL_LR) {
            danmaku.setDuration((long) (BaseDanmaku.DEFAULT_DURATION * context.scrollSpeedFactor));
        }
        return danmaku;
    }
}
