package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnCancelListener (com.github.li-xiaojun:XPopup). */
public interface OnCancelListener {
    void onCancel();
}
