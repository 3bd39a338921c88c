package com.bravorio.meta.event;

/**
 * desc   : 地图导航的一系列操作
 */
public class AmapActionEvent {
}
