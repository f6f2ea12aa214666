// Stand-in for XPopup (com.lxj:xpopup, not served): the options a XPopup.Builder collects for one
// popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public Boolean hasShadowBg = true;
    public Boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public PopupPosition popupPosition = null;
}
