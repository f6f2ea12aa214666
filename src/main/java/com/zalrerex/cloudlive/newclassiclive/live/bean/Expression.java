/*
 * Immutable pair of an expression's image resource id and its display name, set once in the
 * constructor and only read afterwards.
 */
package com.zalrerex.cloudlive.newclassiclive.live.bean;

/**
 * 表情：图片资源和名称
 */
public class Expression {
    private final int resId;
    private final String resName;

    public Expression(int resId, String resName) {
        this.resId = resId;
        this.resName = resName;
    }

    public int getResId() {
        return resId;
    }

    public String getResName() {
        return resName;
    }
}
