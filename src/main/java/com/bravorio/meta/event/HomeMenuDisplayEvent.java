package com.bravorio.meta.event;

/**
 * desc   : 头盔菜单是否展示
 */
public class HomeMenuDisplayEvent {
}
