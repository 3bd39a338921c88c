package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for LitePal's LitePalApplication (org.litepal.guolindev:core): holds the application
 * context that LitePal.initialize (or an application extending this class) hands it.
 */
public class LitePalApplication extends Application {

    static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("Application context is null. Call LitePal.initialize(Context) first.");
        }
        return sContext;
    }
}
