/*
 * Adapts a tab config entry to the FlycoTabLayout CustomTabEntity interface, taking the title from
 * the config bean and the icons from resource ids given at construction.
 */
package com.zalrerex.cloudlive.lifelive.bean;

import com.zalrerex.sdk.config.LifeConfig;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    protected int selectedIcon;
    protected int unSelectedIcon;
    private LifeConfig.ContentBean.TabDataBean data;

    public TabEntity(LifeConfig.ContentBean.TabDataBean data, int selectedIcon, int unSelectedIcon) {
        this.data = data;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public LifeConfig.ContentBean.TabDataBean getData() {
        return data;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        // A null bean gives an empty title instead of throwing.
        return data != null ? data.title : "";
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
