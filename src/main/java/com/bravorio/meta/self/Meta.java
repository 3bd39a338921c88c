package com.bravorio.meta.self;

import android.app.Application;
import android.util.Log;

public class Meta {
    private static Application sApp;

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     * @param app application
     */
    public static void init(final Application app) {
        if(app==null){
            Log.e("Meta","Meta is null.");
            return;
        }

        // Only the first non-null Application is kept, and later calls are ignored.
        if (sApp == null) {
            sApp = app;
        }
    }

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    public static Application getApp() {
        // Null until init has run with a non-null app.
        return sApp;
    }
}
