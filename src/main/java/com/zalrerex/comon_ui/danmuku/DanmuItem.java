/*
 * Holds an avatar bitmap and text for one danmaku item; the text-only constructor leaves the
 * avatar null, so getAvatar callers must handle null.
 */
package com.zalrerex.comon_ui.danmuku;

import android.graphics.Bitmap;

public class DanmuItem {
    private Bitmap avatarBmp;
    private CharSequence content;

    public DanmuItem(Bitmap avatarBmp, CharSequence content) {
        this.avatarBmp = avatarBmp;
        this.content = content;
    }

    public DanmuItem(String content) {
        this.content = content;
    }

    public Bitmap getAvatar() {
        return avatarBmp;
    }

    public CharSequence getContent() {
        return content;
    }

}
