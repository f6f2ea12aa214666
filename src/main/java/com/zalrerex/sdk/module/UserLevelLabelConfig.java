/*
 * Holds level-label switches and a map of named level categories; getLevelCategory picks one of
 * them using levelType as the key.
 */
package com.zalrerex.sdk.module;

import android.text.TextUtils;

import java.util.Map;

public class UserLevelLabelConfig {
    private boolean enable;
    private String levelType;
    private boolean userEnable;
    private Map<String, UserLevelCategory> levelCategoryMap;

    /**
     * Returns null when the map is unset, when levelType is null or empty, or when levelType is a
     * key absent from the map.
     */
    public UserLevelCategory getLevelCategory() {
        if (levelCategoryMap != null && !TextUtils.isEmpty(levelType)) {
            return levelCategoryMap.get(levelType);
        }
        return null;
    }

    public String getLevelType() {
        return levelType;
    }

    public boolean isEnable() {

        return enable;
    }

    public boolean isUserEnable() {
        return userEnable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setLevelCategoryMap(Map<String, UserLevelCategory> levelCategoryMap) {
        this.levelCategoryMap = levelCategoryMap;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public void setUserEnable(boolean userEnable) {
        this.userEnable = userEnable;
    }
}
