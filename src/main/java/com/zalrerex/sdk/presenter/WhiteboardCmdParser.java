/*
 * Turns whiteboard command text into calls on a WhiteboardDispatcher. The raw string is parsed to
 * JSON and its "t" field is checked as a whiteboard type. parse then routes on that number,
 * reading the page id from "p" and the payload from "c". The dispatcher is the only state; once
 * release sets it to null, parse, clearPage and resetWebView do nothing.
 */
package com.zalrerex.sdk.presenter;

import android.text.TextUtils;

import com.zalrerex.sdk.consts.OptCmdType;
import com.zalrerex.sdk.model.bean.DrawBean;

import org.json.JSONException;
import org.json.JSONObject;

public class WhiteboardCmdParser {
    private WhiteboardDispatcher dispatcher;

    public WhiteboardCmdParser(WhiteboardDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void clearPage() {
        if (dispatcher != null) {
            dispatcher.clearPage();
        }
    }

    public boolean isWhiteboardCmd(String cmd) {
        // Empty text or malformed JSON gives false; the parse error is only printed.
        if (TextUtils.isEmpty(cmd)) return false;

        JSONObject json = null;
        try {
            json = new JSONObject(cmd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (json == null) return false;

        return isWhiteboardCmd(json);
    }

    public boolean isWhiteboardCmd(JSONObject json) {
        String type = json.optString("t");

        // A missing "t", or one with a non-digit character such as "-5" or "3a", is rejected
        // before the int parse.
        if (TextUtils.isEmpty(type) || !TextUtils.isDigitsOnly(type)) return false;

        int typeNum = Integer.parseInt(type);

        return OptCmdType.isSliderOptType(typeNum) || //翻页信息
                OptCmdType.isDrawboardType(typeNum) || //绘制信息
                OptCmdType.isClearType(typeNum) || typeNum == 1113 || typeNum == 161;  //清屏命令
    }

    public void parse(String cmd) {
        if (TextUtils.isEmpty(cmd)) return;

        JSONObject json = null;
        try {
            json = new JSONObject(cmd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (json == null) return;

        parse(json);
    }

    public void parse(JSONObject json) {
        if (!isWhiteboardCmd(json)) return;

        if (dispatcher == null) return;

        int type = json.optInt("t");
        // A missing "p" becomes -1, which the page id check below rejects.
        int pid = json.optInt("p", -1);
        String cmd = json.optString("c");

        // Type 161 is handled before the page id check, so it takes effect even when "p" is
        // absent.
        if (type == 161) {
            dispatcher.clearAllDraw();
            return;
        }

        if (pid < 0) return;

        switch (type) {
            case 31:
                // The whole command is re-read as a DrawBean whose d list holds one JSON string
                // per drawing. Each entry carries its own "t" and "c" but uses the outer page id.
                DrawBean drawBean = DrawBean.objectFromData(json.toString());

                if (drawBean == null || drawBean.d == null || drawBean.d.size() <= 0)
                    break;

                for (String p : drawBean.d) {
                    // A malformed entry is printed and skipped, so the rest of the batch is still
                    // drawn.
                    try {
                        JSONObject obj = new JSONObject(p);
                        int t = obj.optInt("t");
                        String c = obj.optString("c");
                        dispatcher.addDrawData(pid, t, c);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 1:
                //清屏命令
                dispatcher.clearPage();
                break;
            case 51:
                //切换页面
                String region = json.optString("hd", "t");

                dispatcher.gotoPage(cmd, region, json);
                break;
            case 11:
                //添加背景图片
                dispatcher.addImageData(pid, cmd);
                break;
            case 1111:
            case 1113:
                dispatcher.preloadPage(cmd);
                break;
            // Types that pass isWhiteboardCmd but match no case above end up here, and are dropped
            // unless they are draw types.
            default:
                if (OptCmdType.isDrawboardType(type)) {
                    dispatcher.addDrawData(pid, type, cmd);
                }
        }
    }

    public void release() {
        dispatcher = null;
    }

    public void resetWebView() {
        if (dispatcher != null) {
            dispatcher.resetWebView();
        }
    }
}
