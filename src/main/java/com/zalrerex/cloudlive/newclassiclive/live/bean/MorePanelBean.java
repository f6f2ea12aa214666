/*
 * Immutable item for the more panel: an icon resource id and a name, both fixed at construction
 * and exposed through two getters.
 */
package com.zalrerex.cloudlive.newclassiclive.live.bean;

/**
 * 更多面板的一项：图标资源和名称
 */
public class MorePanelBean {
    private final int resId;
    private final String resName;

    public MorePanelBean(int resId, String resName) {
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
