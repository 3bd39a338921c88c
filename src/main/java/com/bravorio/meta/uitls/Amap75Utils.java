/*
 * Positions or hides a map through MapUtil's companion object. Unlike the broadcast helpers, the
 * view-based entry passes the true width and height, and it reads the view's screen position in a
 * posted runnable rather than in a layout listener.
 */
package com.bravorio.meta.uitls;

import android.content.Context;
import android.view.View;

/**
 * amap75 的工具类
 */
public class Amap75Utils {

    /**
     * 展示地图位置
     */
    public static void showMap(Context context, int x, int y, int width, int height) {
        MapUtil.Companion.showMap(x, y, width, height);
    }

    /**
     * 展示地图
     */
    public static void showMap(Context context, View view) {
        try {
            // Posting defers the location and size reads until after pending layout work on the
            // view's queue.
            view.post(new Runnable() {
                @Override
                public void run() {
                    int[] view_location = new int[2];
                    view.getLocationOnScreen(view_location);//获取View在屏幕上的坐标
                    int left = view_location[0];
                    int top = view_location[1];
                    //计算兑换坐标范围
                    int width = view.getWidth();
                    int height = view.getHeight();
                    // Here width and height are sizes, so a 300 by 200 view at (100, 50) sends
                    // 100, 50, 300, 200.
                    showMap(context, left, top, width, height);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏地图
     */
    public static void hideMap(Context context) {
        MapUtil.Companion.hideMap();
    }
}
