package com.bravorio.crash.engine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.bravorio.crash.engine.activity.DefaultErrorActivity;
import com.bravorio.crash.engine.config.CaocConfig;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches uncaught exceptions and shows the crash screen (DefaultErrorActivity, or the configured
 * one) in a new task instead of the system's crash dialog, then ends the crashed process.
 */
public final class CustomActivityOnCrash {

    private static final String TAG = "CustomActivityOnCrash";
    static final String EXTRA_CONFIG = "com.bravorio.crash.engine.EXTRA_CONFIG";
    static final String EXTRA_STACK_TRACE = "com.bravorio.crash.engine.EXTRA_STACK_TRACE";
    static final String EXTRA_CRASH_TIME = "com.bravorio.crash.engine.EXTRA_CRASH_TIME";

    private static CaocConfig config = new CaocConfig();
    private static Application application;

    private CustomActivityOnCrash() {
    }

    /**
     * Installs the handler once; later calls keep the first one.
     */
    public static void install(Context context) {
        if (application != null) {
            return;
        }
        application = (Application) context.getApplicationContext();
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Class<? extends Activity> errorActivity = config.getErrorActivityClass() != null
                    ? config.getErrorActivityClass() : DefaultErrorActivity.class;
            // A crash of the crash screen itself goes to the system, or it would loop.
            if (!config.isEnabled() || isStackTraceFrom(throwable, errorActivity)) {
                if (oldHandler != null) {
                    oldHandler.uncaughtException(thread, throwable);
                }
                return;
            }
            Log.e(TAG, "App has crashed, starting " + errorActivity.getName(), throwable);
            if (config.getRestartActivityClass() == null) {
                CaocConfig.Builder.create().restartActivity(guessRestartActivityClass(application)).apply();
            }
            application.startActivity(createErrorIntent(application, errorActivity, throwable));
            killCurrentProcess();
        });
    }

    public static CaocConfig getConfig() {
        return config;
    }

    public static void setConfig(CaocConfig newConfig) {
        config = newConfig;
    }

    static Intent createErrorIntent(Context context, Class<? extends Activity> errorActivity, Throwable throwable) {
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        Intent intent = new Intent(context, errorActivity);
        intent.putExtra(EXTRA_STACK_TRACE, sw.toString());
        intent.putExtra(EXTRA_CONFIG, config);
        intent.putExtra(EXTRA_CRASH_TIME, new Date().getTime());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * The activity the system starts for this package (its launch intent), or null.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> guessRestartActivityClass(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static boolean isStackTraceFrom(Throwable throwable, Class<? extends Activity> activityClass) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                if (element.getClassName().equals(activityClass.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static CaocConfig getConfigFromIntent(Intent intent) {
        return (CaocConfig) intent.getSerializableExtra(EXTRA_CONFIG);
    }

    public static String getStackTraceFromIntent(Intent intent) {
        return intent.getStringExtra(EXTRA_STACK_TRACE);
    }

    /**
     * Build, app version, device, crash time and the stack trace, as one text to read or copy.
     */
    public static String getAllErrorDetailsFromIntent(Context context, Intent intent) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        StringBuilder details = new StringBuilder();
        details.append("Build version: ").append(getVersionName(context)).append('\n');
        long crashTime = intent.getLongExtra(EXTRA_CRASH_TIME, 0);
        if (crashTime != 0) {
            details.append("Crash date: ").append(format.format(new Date(crashTime))).append('\n');
        }
        details.append("Current date: ").append(format.format(new Date())).append('\n');
        details.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(" (Android ").append(Build.VERSION.RELEASE).append(")\n\n");
        details.append("Stack trace:\n").append(getStackTraceFromIntent(intent));
        return details.toString();
    }

    private static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "Unknown";
        }
    }

    public static void restartApplication(Activity activity, CaocConfig config) {
        Intent intent = new Intent(activity, config.getRestartActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
        killCurrentProcess();
    }

    public static void closeApplication(Activity activity, CaocConfig config) {
        activity.finish();
        killCurrentProcess();
    }

    private static void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
