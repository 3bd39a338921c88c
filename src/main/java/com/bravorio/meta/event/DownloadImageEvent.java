package com.bravorio.meta.event;

/**
 * desc   : 图片下载好了
 */
public class DownloadImageEvent {
}
