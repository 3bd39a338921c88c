package com.bravorio.meta.app;

import android.app.Application;

/**
 * The program's Application: holds itself for the code that needs a Context anywhere, and the
 * login state.
 */
public class LauncherApplication extends Application {

    private static LauncherApplication application;
    private boolean loginState;

    public static LauncherApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public boolean isLoginState() {
        return loginState;
    }

    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }
}
