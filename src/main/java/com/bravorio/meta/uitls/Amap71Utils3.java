/*
 * Splits a map region across three map apps, one per screen, broadcasting a show action to each
 * package stored under the "2_" preference keys. Stored widths and pacings lay the spans out left
 * to right. The first runs from x to x plus the second width, the second starts after the first
 * pacing gap, and the third starts after both. The view-based entry measures the view after one
 * layout pass and passes its right and bottom edges in as width and height, so the third span ends
 * at the view's right edge.
 */
package com.bravorio.meta.uitls;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 用于上三个屏
 */
public class Amap71Utils3 {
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
        // All four default to 0 when unset, which makes the first two spans zero wide at x.
        int app2_width = SpUtils.getInt("2_" + SpUtils.SP_APP2_WIDTH, 0);
        int app3_width = SpUtils.getInt("2_" + SpUtils.SP_APP3_WIDTH, 0);
        int app2_pacing = SpUtils.getInt("2_" + SpUtils.SP_APP2_PACING, 0);
        int app3_pacing = SpUtils.getInt("2_" + SpUtils.SP_APP3_PACING, 0);

        String packageStr1 = SpUtils.getString("2_" + SpUtils.SP_APP1, "");
        // Each package is the text after the last '&' of its stored value, or the whole value if
        // it has no '&'.
        String pkg1 = packageStr1.substring(packageStr1.lastIndexOf("&") + 1, packageStr1.length());

        String packageStr2 = SpUtils.getString("2_" + SpUtils.SP_APP2, "");
        String pkg2 = packageStr2.substring(packageStr2.lastIndexOf("&") + 1, packageStr2.length());

        String packageStr3 = SpUtils.getString("2_" + SpUtils.SP_APP3, "");
        String pkg3 = packageStr3.substring(packageStr3.lastIndexOf("&") + 1, packageStr3.length());

        int app1_right = x + width;
        // Simplifies to x + app2_width, the first span's right edge.
        int last_right = app1_right - (width - app2_width);
        sendMapBroadcast(context, pkg1, x, y, last_right, height);
        // Left is x + app2_width + app2_pacing. Right is x + app2_width + app2_pacing +
        // app3_width. Example: x=0, widths 800 and 600, pacings 20 and 30 give 820 to 1420.
        sendMapBroadcast(context, pkg2, app1_right + app2_pacing - (width - app2_width), y, app1_right + app2_pacing + app3_width - (width - app2_width), height);
        // Left simplifies to x + app2_width + app2_pacing + app3_width + app3_pacing. Continuing
        // the example above, 0+800+20+600+30 gives 1450, and the span runs to the width argument.
        sendMapBroadcast(context, pkg3, app1_right - (width - app3_width - app2_width - app2_pacing - app3_pacing), y, width, height);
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

            // Schedules a layout pass so the one-shot listener runs.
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
