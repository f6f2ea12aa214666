// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served): the displayer
// settings handed to a cache stuffer when it binds an item.
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {

    private AndroidDisplayer() {
    }

    public static class DisplayerConfig {
        public boolean isTextBold;
        public int style;
        public float strokeWidth;
    }
}
