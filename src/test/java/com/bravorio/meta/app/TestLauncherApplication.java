package com.bravorio.meta.app;

import com.bravorio.meta.self.Meta;
import com.bravorio.music.engine.EngineTestSupport;
import com.luck.picture.lib.utils.DoubleUtils;

import java.lang.reflect.Field;

/**
 * The Application of every Robolectric test (robolectric.properties). Robolectric makes a new
 * Application for each test within one JVM, while static singletons stay; they are put back to a
 * new process's state before LauncherApplication starts, so that the music engine does not reach
 * the previous test's Application.
 */
public class TestLauncherApplication extends LauncherApplication {

    @Override
    public void onCreate() {
        set(Meta.class, null, "sApp", null);
        // The picker ignores a tap within 600 ms of its last one, by a clock each test starts anew.
        set(DoubleUtils.class, null, "lastClickTime", 0L);
        try {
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

    private static void set(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
