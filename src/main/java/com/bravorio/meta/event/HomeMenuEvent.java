package com.bravorio.meta.event;

/**
 * desc   : 头盔菜单操作事件
 */
public class HomeMenuEvent {
}
