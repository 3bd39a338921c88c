package com.bravorio.meta.plugin;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.uitls.Amap71Utils;
import com.bravorio.meta.uitls.Amap71Utils2;
import com.bravorio.meta.uitls.Amap71Utils3;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.music.engine.utils.ToastUtils;

public class AmapPlugin {

    public static void showMap(Context context, int x, int y, int w, int h) {
        if (is71()) {
            Amap71Utils2.showMap(context, x, y, w, h);
        } else {
            Amap71Utils.showMap(context, x, y, w, h);
        }
    }

    public static boolean is71() {
        return MetaSet.getMapVersion().equals("7.1");
    }

    public static boolean is75() {
        return MetaSet.getMapVersion().equals("7.5");
    }

    private static boolean isVip;
    private static int SP_MODLE;

    public static void showMap(Context context, View view) {
        isVip = SpUtils.getBoolean(SpUtils.IS_VIP, false);
        SP_MODLE = SpUtils.getInt(SpUtils.SP_MODLE, 0);
        if (isVip) {
            if (SP_MODLE == 0) {
                Amap71Utils.showMap(context, view);
            } else if (SP_MODLE == 1) {
                Amap71Utils2.showMap(context, view);
            }else if (SP_MODLE == 2) {
                Amap71Utils3.showMap(context, view);
            }
        }
        if (!isVip) {
            ToastUtils.show("该功能需要VIP会员，请开通VIP会员");
        }
    }

    public static void hideMap(Context context) {
        if (is71()) {
            Amap71Utils2.hideMap(context);
        } else {
            Amap71Utils.hideMap(context);
        }
    }

    public static void jumpMap() {
        String packageName = SpUtils.getString(SpUtils.getInt(SpUtils.SP_MODLE, 0) + "_" + SpUtils.SP_APP1, "");
        int index = packageName.lastIndexOf("&");
        MetaUtils.startAppAndComeback(ActivityUtils.getTopActivity(), packageName.substring(index + 1, packageName.length()));
    }
}
