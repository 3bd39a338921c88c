package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnConfirmListener (com.github.li-xiaojun:XPopup). */
public interface OnConfirmListener {
    void onConfirm();
}
