/*
 * Holds four int codes for desktop layout modes, numbered consecutively from 301 to 304; the class
 * has no state or methods.
 */
package com.bravorio.meta.entity;

/**
 * desc   : 桌面模式
 */
public class DesktopMode {
    public static final int DESKMPDE_HORIZONTAl_NORMAL = 301;//模式一：左图右应用形式

    public static final int DESKMPDE_VERTICAL_NORMAL = 302;//模式二：上应用下图标形式

    public static final int DESKMPDE_HORIZONTAl_IOS = 303;//模式三：左图右应用只显示应用

    public static final int DESKMPDE_VERTICAL_IOS = 304;//模式四：图标应用整体属于一体
}
