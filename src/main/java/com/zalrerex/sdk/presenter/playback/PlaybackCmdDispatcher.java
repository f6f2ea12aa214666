/*
 * Forwards playback whiteboard commands to a WhiteboardCmdParser on the UI thread: receiverCmd
 * parses the JSON text on the calling thread and posts it, and clearPage posts a page clear.
 * release hands release to the parser and drops it, so work already posted finds a null parser and
 * does nothing.
 */
package com.zalrerex.sdk.presenter.playback;

import android.text.TextUtils;

import com.zalrerex.sdk.presenter.WhiteboardCmdParser;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

/**
 * 回放指令分发类
 */
public class PlaybackCmdDispatcher {
    WhiteboardCmdParser parser;

    public PlaybackCmdDispatcher(WhiteboardCmdParser parser) {
        this.parser = parser;
    }

    /**
     * 清屏
     */
    public void clearPage() {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (parser != null) {
                    parser.clearPage();
                }
            }
        });
    }

    public void receiverCmd(String string) {
        if (TextUtils.isEmpty(string)) {
            return;
        }

        try {
            // This local shadows the parser field, hence the qualified field access below;
            // malformed JSON is caught here and nothing is posted.
            final JSONObject parser = new JSONObject(string);
            String t = parser.optString("t");
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override public void run() {
                    // The field is read when the task runs, not when it is posted, because release
                    // may have cleared it in between; commands the parser does not accept as
                    // whiteboard commands are dropped.
                    if (PlaybackCmdDispatcher.this.parser != null && PlaybackCmdDispatcher.this.parser.isWhiteboardCmd(parser)) {
                        PlaybackCmdDispatcher.this.parser.parse(parser);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        if (parser != null) {
            parser.release();
            parser = null;
        }
    }
}
