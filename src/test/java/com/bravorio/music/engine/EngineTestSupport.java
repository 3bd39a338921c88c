package com.bravorio.music.engine;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import java.lang.reflect.Field;

/**
 * Starts the music engine on this test's Application, as LauncherApplication does; MetaMusic keeps
 * the first Application it gets, which in a test JVM is an earlier test's.
 */
public final class EngineTestSupport {

    private EngineTestSupport() {
    }

    public static Application startEngine() throws Exception {
        // lyric searches and the rest reach only the stand-in server
        StandInServer.start();
        forgetEarlierApplication();
        Application application = RuntimeEnvironment.getApplication();
        MetaMusic.init(application);
        return application;
    }

    /**
     * Drops the engine's hold on an earlier test's Application: its manager (whose receivers
     * Robolectric has already dropped) and MetaMusic's Application.
     */
    public static void forgetEarlierApplication() throws ReflectiveOperationException {
        Field app = MetaMusic.class.getDeclaredField("sApp");
        app.setAccessible(true);
        if (app.get(null) != null) {
            // The earlier test's manager goes, with its receivers and pollers on its Application.
            try {
                MusicPlayManager.getInstance().destroy();
            } catch (IllegalArgumentException robolectricDroppedItsReceivers) {
            }
            MusicPlayManager.getInstance().mIPlayerManager = null;
        }
        app.set(null, null);
    }
}
