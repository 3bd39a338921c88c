package com.bravorio.meta.app;

import com.bravorio.music.engine.EngineTestSupport;

/**
 * The Application of tests (robolectric.properties): LauncherApplication, after the music
 * engine lets go of the previous test's Application, which it keeps in statics.
 */
public class TestLauncherApplication extends LauncherApplication {

    @Override
    public void onCreate() {
        try {
            EngineTestSupport.forgetEarlierApplication();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
