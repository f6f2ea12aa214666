/*
 * Plain data holder for one network choice: a display name, an identifying key and an icon
 * resource id, where 0 means no icon.
 */
package com.zalrerex.sdk.module;

public class NetItem {
    private String name;          //网络名称
    private String key;           //网络标识
    /**
     * Stays 0 unless setIconId is called; ItemAdapter hides the icon for 0.
     */
    private int iconId;           //图标id

    public NetItem() {
    }

    public NetItem(String name, String key){
        this.name = name;
        this.key = key;
    }

    public int getIconId() {
        return iconId;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
