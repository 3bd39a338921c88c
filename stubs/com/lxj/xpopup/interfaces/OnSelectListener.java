package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnSelectListener (com.github.li-xiaojun:XPopup). */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
