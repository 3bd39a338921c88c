package com.bravorio.meta.app;

import android.app.Application;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.Utils;
import com.bravorio.crash.engine.CustomActivityOnCrash;
import com.bravorio.meta.self.Meta;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.uitls.TypefaceUtils;
import com.bravorio.music.engine.MetaMusic;
import com.kongzue.dialogx.DialogX;
import com.tencent.mmkv.MMKV;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import skin.support.SkinCompatManager;
import skin.support.app.SkinCardViewInflater;

/**
 * The program's Application: holds itself for the code that needs a Context anywhere, and the
 * login state. onCreate starts what nothing else starts.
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
        // blankj's own start-up provider is not in this manifest.
        Utils.init(this);
        MMKV.initialize(this);
        Meta.init(this);
        MetaMusic.init(this);
        SkinCompatManager.withoutActivity(this).addInflater(new SkinCardViewInflater()).loadSkin();
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        CustomActivityOnCrash.install(this);
        DialogX.init(this);
        // The font chosen in FontActivity applies from the next start (MetaUtils.relaunchApp).
        String fontPath = TypefaceUtils.getFontPath();
        if (!fontPath.isEmpty()) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                            .setDefaultFontPath(fontPath).build()))
                    .build());
        }
        // A token stored by an earlier login counts as logged in; the server check
        // (NetworkUtils.loginDefaultCheck) clears it when it fails.
        loginState = !SpUtils.getString(SpUtils.login_token).isEmpty();
    }

    public boolean isLoginState() {
        return loginState;
    }

    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }
}
