/*
 * Asks a map app to draw itself over a screen region by broadcasting a show action with the
 * region's bounds, and hides it with a close broadcast. The target package comes from a stored
 * preference. The view-based entry waits for one layout pass to measure the view before sending.
 */
package com.bravorio.meta.uitls;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 设备墩本地显示地图
 */
public class Amap71Utils {
    private static void sendMapBroadcast(Context context, String pkgName, int left, int top, int right, int bottom) {
        Log.d("NaviUtil", "x=" + left + " y=" + top + " width=" + right + " height=" + bottom);
        Intent intent2 = new Intent("com.autonavi.plus.showmap");
        intent2.setPackage(pkgName);
        intent2.putExtra("x", left);
        intent2.putExtra("y", top);
        intent2.putExtra("w", right);
        intent2.putExtra("h", bottom);
        context.sendBroadcast(intent2);
    }

    public static void showMap(Context context, int x, int y, int width, int height) {
        // Only the text after the last '&' of the stored value is used as the package. A value
        // without '&' is used whole, since lastIndexOf returns -1.
        String packageStr = SpUtils.getString("0_" + SpUtils.SP_APP1, "");
        sendMapBroadcast(context, packageStr.substring(packageStr.lastIndexOf("&") + 1, packageStr.length()), x, y, width, height);
    }

    /**
     * 显示地图
     */
    public static void showMap(Context context, View view) {
        try {
            ViewTreeObserver vto = view.getViewTreeObserver();
            //监听事件
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    int[] view_location = new int[2];
                    view.getLocationOnScreen(view_location);//获取View在屏幕上的坐标
                    //偏移高度，除去标题栏
                    int offsetY = ImmersionBar.getStatusBarHeight(context);
                    int left = view_location[0];
                    int top = view_location[1];
                    view.requestLayout();
                    //计算兑换坐标范围
                    int right = left + view.getWidth();
                    int bottom = top + view.getHeight();

                    // Right and bottom edges go in as width and height, so the w and h extras
                    // carry edges. A 300-wide view at x=100 sends w=400.
                    showMap(context, left, top, right, bottom);
                    // Removed after the first call so the map is shown once per showMap.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏地图
     */
    public static void hideMap(Context context) {
        Intent intent2 = new Intent();
        intent2.setAction("com.autonavi.plus.closemap");
        // No package is set, so any receiver of the close action gets it.
        context.sendBroadcast(intent2);
    }
}
