/*
 * Declares two no-argument void callbacks named for before and after a locale change.
 */
package com.zalrerex.cloudlive.rtclive.language.core;

public interface OnLocaleChangedListener {

    void onBeforeLocaleChanged();

    void onAfterLocaleChanged();
}
