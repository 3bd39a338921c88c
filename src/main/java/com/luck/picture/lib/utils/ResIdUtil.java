/*
 * Looks up resource ids by name in the context's own package, with one method per resource type:
 * layout, id, color, string, drawable, anim, style and raw. Each method is a thin wrapper over
 * Resources.getIdentifier. A name that is not found returns 0, so callers must check for 0 before
 * using the id.
 */
package com.luck.picture.lib.utils;

import android.content.Context;

import androidx.annotation.NonNull;

public class ResIdUtil {
    /**
     * str is the bare resource name without a type prefix; for example, "main" resolves
     * R.layout.main.
     */
    public static int getLayoutId(@NonNull String str, @NonNull Context context) {
        return context.getResources().getIdentifier(str, "layout", context.getPackageName());
    }

    public static int getResId(@NonNull String str, @NonNull Context context) {
        return context.getResources().getIdentifier(str, "id", context.getPackageName());
    }

    public static int getColorId(@NonNull String str, @NonNull Context context) {
        return context.getResources().getIdentifier(str, "color", context.getPackageName());
    }

    public static int getStringId(@NonNull String str, @NonNull Context context) {
        return context.getResources().getIdentifier(str, "string", context.getPackageName());
    }

    public static int getDrawableId(@NonNull String str, @NonNull Context context) {
        return context.getResources().getIdentifier(str, "drawable", context.getPackageName());
    }

    public static int getAnimId(@NonNull String str, @NonNull Context context) {
        return context.getResources().getIdentifier(str, "anim", context.getPackageName());
    }

    public static int getStyleId(@NonNull String str, @NonNull Context context) {
        return context.getResources().getIdentifier(str, "style", context.getPackageName());
    }

    /**
     * Raw resources are matched by file name without the extension.
     */
    public static int getRawId(@NonNull String str, @NonNull Context context) {
        return context.getResources().getIdentifier(str, "raw", context.getPackageName());
    }
}
