/*
 * Holds one page's state: its index, background image url or colour, scroll position, last page
 * command, and lists of images, drawings and undone drawings. The lists are final and returned as
 * they are, so callers change them in place.
 */
package com.zalrerex.whiteboard.model;

import com.zalrerex.whiteboard.drawable.CBitmap;
import com.zalrerex.whiteboard.drawable.CDrawable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 白板的一页：背景（PPT图片或底色）与页面上的图片、绘制
 */
public class PageBean {
    private final int pageIndex;
    private String url;
    /**
     * Zero means no background colour is painted.
     */
    private int backgroundColor;
    /**
     * In page units, the same units as the view's scroll.
     */
    private float scrollY;
    /**
     * The page command that last showed this page.
     */
    private JSONObject command;
    private final List<CBitmap> images = new ArrayList<>();
    private final List<CDrawable> drawables = new ArrayList<>();
    /**
     * Drawables taken off by undo, most recent last, for redo.
     */
    private final List<CDrawable> undoneDrawables = new ArrayList<>();

    public PageBean(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getScrollY() {
        return scrollY;
    }

    public void setScrollY(float scrollY) {
        this.scrollY = scrollY;
    }

    public JSONObject getCommand() {
        return command;
    }

    public void setCommand(JSONObject command) {
        this.command = command;
    }

    public List<CBitmap> getImages() {
        return images;
    }

    public List<CDrawable> getDrawables() {
        return drawables;
    }

    public List<CDrawable> getUndoneDrawables() {
        return undoneDrawables;
    }

    /**
     * Drawings hidden by the eraser still count, and undone ones do not.
     */
    public boolean hasDrawData() {
        return !drawables.isEmpty() || !images.isEmpty();
    }

    /**
     * 清除页面上的图片与绘制
     */
    public void clearDraw() {
        images.clear();
        drawables.clear();
        // Emptying the undone list as well keeps redo from bringing back a cleared drawing.
        undoneDrawables.clear();
    }
}
