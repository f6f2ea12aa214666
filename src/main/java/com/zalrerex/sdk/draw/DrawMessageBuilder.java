/*
 * Builds the JSON text messages that a drawing or playback session sends, with one static method
 * per kind of event. Each public builder fills an org.json object with short keys and returns its
 * string form: t for the MessageType, p for the page, c for a payload, st for the time and x for a
 * target. Board payloads in c come from buildPathString, which joins a path prefix, page, mode, a
 * six-number transform, a web colour and an index with vertical bars. A JSONException is only
 * printed, so the caller gets whatever keys were set before it.
 */
package com.zalrerex.sdk.draw;

import android.text.TextUtils;

import com.zalrerex.utils.CommonUtil;
import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.drawable.CText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawMessageBuilder {

    private static int counter;
    private static int baseId = 0x5B3C;

    /**
     * Default frame path with no prefix, index 1, MODE_DEFAULT and an identity transform; for page
     * 3 the payload begins "|3|" followed by the mode.
     */
    private static String buildDefaultPath(int page, int color) {
        return buildSegmentString(null, page, 1, color, MessageType.MODE_DEFAULT);
    }

    /**
     * The result is prefix|page|mode|sx,0,0,sx,0,ty|colour|index. The prefix is the path up to and
     * including its last slash, and ty is -(offsetY × scaleX) truncated toward zero. For example,
     * path "a/b/c.png" with scaleX 0.625 and offsetY 100 gives prefix "a/b/" and ty (int)(-62.5) =
     * -62. A path with no slash gives an empty prefix, so the string starts with a bar.
     */
    private static String buildPathString(String path, int page, int index, int color, int mode, float scaleX, float offsetY) {
        // The colour goes through CommonUtil.toWebColor before joining; the raw Android int is not
        // sent.
        int webColor = CommonUtil.toWebColor(color);
        // With no path the translation is fixed at 0, and offsetY is ignored.
        if (TextUtils.isEmpty(path))
            return "|" + page + "|" + mode + "|" + scaleX + ",0,0," + scaleX + ",0," + 0 + "|" + webColor + "|" + index;
        int i = path.lastIndexOf("/") + 1;
        if (i > path.length()) {
            i = path.length();
        }
      String templatePath = path.substring(0, i);
        return templatePath + "|" + page + "|" + mode + "|" + scaleX + ",0,0," + scaleX + ",0," + (int) (offsetY * -scaleX) + "|" + webColor + "|" + index;
    }

    /**
     * Segment strings always use scale 1.0 and no vertical offset.
     */
    private static String buildSegmentString(String path, int page, int index, int color, int mode) {
        return buildPathString(path, page, index, color, mode, 1.0f, 0);
    }

    /**
     * Shape strings always use MODE_DEFAULT; only scale and offset vary.
     */
    private static String buildShapeString(String url, int page, int addIndex, int color, float scale, float offsetY) {
        return buildPathString(url, page, addIndex, color, MessageType.MODE_DEFAULT, scale, offsetY);
    }

    public static String buildTextMessage(int page, String content, float startTime) {
        JSONObject json = new JSONObject();
        try {
            json.put("t", MessageType.TYPE_TEXT);
            json.put("p", page);
            json.put("c", "");
            // st is stored as text, so a startTime of 12.3 becomes "12.3", and c is left empty.
            json.put("st", startTime + "");
            json.put("x", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String buildMediaMessage(String url, float startTime, String vUrl, String courseId,
                                           String courseName, boolean isPpt, int pptPic, int pptTotalPage, int mediaPlaytime) {
        JSONObject json = new JSONObject();
        try {
            // org.json rejects NaN and infinite numbers, so a non-finite startTime throws here
            // first and the method returns "{}". Here st is a JSON number, not text as in the text
            // message.
            json.put("st", startTime);
            json.put("x", url);
            // Only PPT media adds the ppt key with mediaPlaytime; other media is tagged TYPE_MEDIA
            // alone.
            if (isPpt) {
                json.put("t", MessageType.TYPE_PPT_MEDIA);
                json.put("ppt", mediaPlaytime);
            } else {
                json.put("t", MessageType.TYPE_MEDIA);
            }
            json.put("liveid", courseId);
            json.put("p", -1);
            // c packs vUrl|courseName|0|pptPic|pptTotalPage for both media kinds.
            String segment = vUrl + "|" + courseName + "|0|" + pptPic + "|" + pptTotalPage;
            json.put("c", segment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String buildPlayMessage(String url, float startTime, boolean isPlay) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", url);
            json.put("st", startTime);
            json.put("c", "");
            json.put("p", -1);
            // isPlay picks TYPE_PLAY or TYPE_PAUSE; p is -1 and c is empty, as in the media
            // message.
            json.put("t", isPlay ? MessageType.TYPE_PLAY : MessageType.TYPE_PAUSE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String buildStopMessage(String mediaUrl, int part, float currentTime) {
        JSONObject json = new JSONObject();
        try {
            json.put("st", currentTime + "");
            json.put("x", mediaUrl);
            json.put("bid", part);
            // t is the literal "stop" and bid carries part, while st is the current time as text.
            json.put("t", "stop");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String encodeDrawable(CDrawable drawable) {
        // Type 5 is handled as CText, so any drawable reporting type 5 must be a CText or the cast
        // throws ClassCastException.
        return drawable.getDrawType() != 5 ? drawable.encode() : ((CText) drawable).encode();
    }

    public static String buildDrawMessage(String imageUrl, int page, float currentTime, CDrawable drawable) {
        JSONObject json = new JSONObject();
        // Encoding runs before the try, so an exception from encode reaches the caller.
        String c = encodeDrawable(drawable);
        try {
            // imageUrl must be decimal integer text and is sent as a number. parseInt throws
            // NumberFormatException, which the JSONException handler does not catch.
            json.put("x", Integer.parseInt(imageUrl));
            json.put("p", page);
            json.put("c", c);
            json.put("st", currentTime + "");
            // t comes from the drawable's draw type through MessageType.typeOf.
            json.put("t", MessageType.typeOf(drawable.getDrawType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Produces a point payload with an identity transform; page 4 and index 1 give
     * "|4|mode|1.0,0,0,1.0,0,0|colour|1".
     */
    public static String buildPointMessage(int currentPage, int addId, int color, int mode) {
        return buildPathString(null, currentPage, addId, color, mode, 1.0f, 0);
    }

    public static String buildImageMessage(String imageUrl, int currentPage, int color, float currentTime, int mode) {
        JSONObject json = new JSONObject();
        try {
            json.put("st", currentTime + "");
            json.put("x", imageUrl);
            json.put("t", MessageType.TYPE_IMAGE);
            // hd is always "f" here, and c is a point payload with index 1 on the same page.
            json.put("hd", "f");
            json.put("p", currentPage);
            json.put("c", buildPointMessage(currentPage, 1, color, mode));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String buildFrameMessage(String url, int page, int addIndex, int color, float scaleX,
                                           boolean highDef, String id, float startTime, float offsetY) {
        JSONObject json = new JSONObject();
        try {
            // An empty url, or one containing "origin", takes the default path with the page
            // unchanged and hd "t"; highDef is then ignored.
            if (TextUtils.isEmpty(url) || url.contains("origin")) {
                json.put("c", buildDefaultPath(page, color));
                json.put("hd", "t");
            } else {
                // Other URLs shift the page by one and the index by one, in both c and p. For
                // example, page 0 with addIndex 2 yields p 1 and index 3.
                page++;
                json.put("c", buildShapeString(url, page, addIndex + 1, color, scaleX, offsetY));
                if (!highDef) {
                    json.put("hd", "f");
                } else {
                    json.put("hd", "t");
                }
            }
            json.put("x", id);
            json.put("p", page);
            json.put("st", startTime + "");
            json.put("t", MessageType.TYPE_IMAGE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String buildStartMessage(String testId, int partId, String courseId) {
        JSONObject json = new JSONObject();
        try {
            // st is fixed at 0, and course_id goes alongside bid, unlike the stop message.
            json.put("st", 0);
            json.put("x", testId);
            json.put("bid", partId);
            json.put("t", "start");
            json.put("course_id", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String buildRectMessage(String testId, String color, int page, float currentTime,
                                          float scaleX, float offsetX, float offsetY) {
        JSONObject json = new JSONObject();
        try {
            json.put("st", currentTime + "");
            json.put("x", testId);
            json.put("t", MessageType.TYPE_RECT);
            json.put("p", page);
            // WBConfig.DRAW_ID is a shared counter read and incremented on each call, so
            // successive rects get ids such as "p7" then "p8". offsetX and offsetY go into the
            // transform unscaled.
            json.put("c", "p" + WBConfig.DRAW_ID++ + "|" + color + "|" + "1" + "|" + "1"
                    + "|" + scaleX + "," + 0 + "," + 0 + "," + scaleX + "," + offsetX + "," + offsetY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Returns one message per index from 1 to count, all on the same page; a count of 0 or less
     * returns an empty list.
     */
    public static List<String> buildPageMessages(String url, int page, int count, float endTime) {
        List<String> messages = new ArrayList<>();
        // A single JSONObject is reused. Every key is overwritten each round before toString, so
        // each list entry is an independent snapshot.
        JSONObject json = new JSONObject();
        if (!TextUtils.isEmpty(url)) {
            // A non-empty url shifts the page by one, once, before the loop, as buildFrameMessage
            // does.
            page++;
        }
        for (int i = 1; i <= count; i++) {
            try {
                // White 0xFFFFFFFF is passed through toWebColor, and each segment carries its loop
                // index.
                String c = buildSegmentString(url, page, i, 0xFFFFFFFF, MessageType.MODE_BLANK_PAGE);
                json.put("x", "");
                json.put("p", page);
                json.put("c", c);
                json.put("st", endTime + "");
                json.put("t", MessageType.TYPE_BLANK_PAGE);
                messages.add(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                // A failure stops the loop, so the list holds only the messages built before it.
                break;
            }
        }
        return messages;
    }

}
