package com.bravorio.meta.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bravorio.meta.uitls.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import skin.support.SkinCompatManager;

@RunWith(RobolectricTestRunner.class)
public class LauncherApplicationTest {

    @Test
    public void startSetsUpTheStoresAndLoginFollowsTheStoredToken() {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        assertNotNull(SkinCompatManager.getInstance());
        assertFalse(app.isLoginState());

        SpUtils.putString(SpUtils.login_token, "{\"msg\":\"登录成功\",\"data\":{\"token\":\"t\"}}");
        app.onCreate();
        assertTrue(app.isLoginState());
    }
}
