package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupAnimation (com.github.li-xiaojun:XPopup): the entry the code uses. */
public enum PopupAnimation {
    /** Grows from the popup's left-bottom corner while fading in. */
    ScaleAlphaFromLeftBottom
}
