/*
 * Parses nothing: parse() always returns a new empty Danmakus, so any item shown must be added at
 * runtime.
 */
package com.zalrerex.comon_ui.danmuku;

import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DefaultDanmakuParser extends BaseDanmakuParser {
    @Override
    protected Danmakus parse() {
        return new Danmakus();
    }
}
