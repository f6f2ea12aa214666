/*
 * Playback speed option whose label is fixed while the selected flag can change, so a list can
 * mark one chosen row through setSelect.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.bean;

/**
 * 倍速选项：显示名称和是否选中
 */
public class SpeedBean {
    private String name;
    private boolean isSelect;

    public SpeedBean(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
