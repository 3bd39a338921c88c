package com.bravorio.meta.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravorio.meta.app.LauncherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: runs the program in Robolectric as Android would start it. Starts
 * the stand-in server, resolves the manifest's MAIN/LAUNCHER activity, drives it to resumed, runs
 * the main looper for a few seconds, opens on top what the program started of its own (the first-run
 * wizard), then writes target/screen.png of the top screen and prints the view trees and what the
 * program started. Run it with: mvn -B test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1200dp-h600dp-land", application = LauncherApplication.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + startServer());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> main = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        for (int i = 0; i < Integer.getInteger("start.seconds", 5) * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // What the program starts of its own (the first-run wizard) opens on top, as on a device.
        Activity top = activity;
        List<Intent> startedActivities = new ArrayList<>();
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            startedActivities.add(started);
            if (started.getComponent() != null && app.getPackageName().equals(started.getComponent().getPackageName())) {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                top = Robolectric.buildActivity(type, started).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
        View root = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ") of " + top.getClass().getName());
        for (Activity shown : top == activity ? new Activity[]{activity} : new Activity[]{activity, top}) {
            System.out.println("view tree of " + shown.getClass().getName() + ":");
            print(shown.getWindow().getDecorView(), "  ");
        }
        System.out.println("started activities and services:");
        for (Intent intent : startedActivities) {
            System.out.println("  activity " + intent);
        }
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("  activity " + started);
        }
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("  service " + started);
            // the program's own services run, as Android would run them
            String name = started.getComponent() == null ? "" : started.getComponent().getClassName();
            if (name.startsWith(app.getPackageName() + ".")) {
                Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create().startCommand(0, 1);
            }
        }
    }

    private static String startServer() throws Exception {
        // Outside hosts the program's libraries call on their own (the AMap location SDK's cloud)
        // go to a closed local port; the stand-in server on 127.0.0.1 is reached directly.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        return StandInServer.start();
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + view.getClass().getName() + id + text + visibility);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
