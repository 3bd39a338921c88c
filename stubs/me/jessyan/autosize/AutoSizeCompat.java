package me.jessyan.autosize;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize): rescales the density of a
 * Resources so that the screen width spans the given design width in dp.
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float targetDensity = metrics.widthPixels / designWidthInDp;
        // Font scale as the system has it.
        float fontRatio = system.density > 0 ? system.scaledDensity / system.density : 1f;
        metrics.density = targetDensity;
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = targetDensity * fontRatio;
        Configuration configuration = resources.getConfiguration();
        configuration.screenWidthDp = (int) (metrics.widthPixels / targetDensity);
        configuration.screenHeightDp = (int) (metrics.heightPixels / targetDensity);
    }
}
