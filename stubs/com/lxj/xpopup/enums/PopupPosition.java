// Stand-in for XPopup (com.lxj:xpopup, not served): where an attached popup sits relative to the
// view it is attached to.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
