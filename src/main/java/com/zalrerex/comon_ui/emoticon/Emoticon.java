/*
 * Pairs an image resource id with the text code that stands for it.
 */
package com.zalrerex.comon_ui.emoticon;

/**
 * 表情：图片资源与它在文本中的字符，如 "[微笑]"
 */
public class Emoticon {
    public int resId;
    public String character;

    public Emoticon(int resId, String character) {
        this.resId = resId;
        this.character = character;
    }
}
