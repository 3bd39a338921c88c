/*
 * Splits a map region between two map apps, one per screen, broadcasting a show action to each
 * package stored under the "1_" preference keys. The first app spans from the region's left edge
 * to left plus the stored second width. The second starts after the stored pacing gap and runs to
 * the region's right edge. The view-based entry measures the view after one layout pass and passes
 * its right and bottom edges in as width and height.
 */
package com.bravorio.meta.uitls;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 用于上两个屏
 */
public class Amap71Utils2 {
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

    /**
     * 显示地图
     */
    public static void showMap(Context context, int x, int y, int width, int height) {
        String packageStr = SpUtils.getString("1_" + SpUtils.SP_APP1, "");
        Log.d("Amap71Utils2", packageStr);
        String pkg1 = packageStr.substring(packageStr.lastIndexOf("&") + 1, packageStr.length());

        // Both default to 0 when unset. That makes the first span zero wide and starts the second
        // at the region's left.
        int app2_pacing = SpUtils.getInt("1_" + SpUtils.SP_APP2_PACING, 0);
        int app2_width = SpUtils.getInt("1_" + SpUtils.SP_APP2_WIDTH, 0);
        int app1_right = x + width;
        // Simplifies to x + app2_width. With x=0 and app2_width=800, the first app ends at 800.
        int last_right = app1_right - (width - app2_width);
        sendMapBroadcast(context, pkg1, x, y, last_right, height);
        String packageStr2 = SpUtils.getString("1_" + SpUtils.SP_APP2, "");
        // Left simplifies to x + app2_width + app2_pacing, so with a pacing of 20 it starts at
        // 820. Its right is the width argument, which the view path fills with the right edge.
        sendMapBroadcast(context, packageStr2.substring(packageStr2.lastIndexOf("&") + 1, packageStr2.length()), app1_right + app2_pacing - (width - app2_width), y, width, height);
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

                    showMap(context, left, top, right, bottom);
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
        context.sendBroadcast(intent2);
    }
}
