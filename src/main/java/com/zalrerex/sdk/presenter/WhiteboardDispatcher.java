/*
 * Receives the decoded whiteboard commands from WhiteboardCmdParser, one method per command kind;
 * WhiteboardPresenterImpl implements it.
 */
package com.zalrerex.sdk.presenter;

import org.json.JSONObject;

public interface WhiteboardDispatcher {
    void clearPage();

    void gotoPage(String cmd, String region, JSONObject json);

    void addDrawData(int pid, int type, String cmd);

    void clearPageDraw(int pageId);

    void clearAllDraw();

    void addImageData(int pid, String cmd);

    void preloadPage(String cmd);

    void resetWebView();
}
