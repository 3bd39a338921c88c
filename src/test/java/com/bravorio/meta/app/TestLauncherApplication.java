package com.bravorio.meta.app;

import com.bravorio.meta.self.Meta;
import com.bravorio.music.engine.EngineTestSupport;

import java.lang.reflect.Field;

/**
 * The Application of tests (robolectric.properties): LauncherApplication, after the music
 * engine and Meta let go of the previous test's Application, which they keep in statics.
 */
public class TestLauncherApplication extends LauncherApplication {

    @Override
    public void onCreate() {
        try {
            EngineTestSupport.forgetEarlierApplication();
            Field app = Meta.class.getDeclaredField("sApp");
            app.setAccessible(true);
            app.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The crash screen's handler ends the process; a stray exception in a test thread must
        // not end the test JVM, so the test runner's handler stays.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
