package com.bravorio.meta.app;

import com.bravorio.meta.self.Meta;
import com.bravorio.music.engine.EngineTestSupport;

import java.lang.reflect.Field;

/**
 * The Application of every Robolectric test (robolectric.properties): LauncherApplication, after
 * the statics that outlive a test (Meta's Application, the music engine's Application and manager)
 * are put back to a new process's state, so that nothing reaches the previous test's Application.
 */
public class TestLauncherApplication extends LauncherApplication {

    @Override
    public void onCreate() {
        try {
            Field app = Meta.class.getDeclaredField("sApp");
            app.setAccessible(true);
            app.set(null, null);
            EngineTestSupport.forgetEarlierApplication();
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
