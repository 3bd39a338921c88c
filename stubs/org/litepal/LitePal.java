package org.litepal;

import android.content.Context;

/**
 * Stand-in for LitePal's entry class (org.litepal.guolindev:core). The code calls only
 * initialize, which keeps the context that LitePalApplication.getContext returns.
 */
public class LitePal {

    public static void initialize(Context context) {
        LitePalApplication.sContext = context;
    }
}
