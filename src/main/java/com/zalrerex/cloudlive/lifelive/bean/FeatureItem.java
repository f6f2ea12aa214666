/*
 * Holds one feature entry: an id, drawable and string resource ids for its icon and title, and a
 * mutable unread count.
 */
package com.zalrerex.cloudlive.lifelive.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class FeatureItem {
    public FeatureItem(int id, @DrawableRes int iconRes, @StringRes int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.id = id;
    }

    @DrawableRes
    public int iconRes;
    @StringRes
    public int titleRes;

    public int id;

    /**
     * Not set by the constructor, so it starts at 0.
     */
    public int unReadNum;
}
