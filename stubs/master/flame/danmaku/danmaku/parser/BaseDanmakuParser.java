// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served): reads the
// danmaku items a view starts with.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    private Danmakus danmakus;

    protected abstract Danmakus parse();

    /** The parsed items; parse runs once, on the first call. */
    public Danmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
            if (danmakus == null) {
                danmakus = new Danmakus();
            }
        }
        return danmakus;
    }

    public void release() {
        danmakus = null;
    }
}
