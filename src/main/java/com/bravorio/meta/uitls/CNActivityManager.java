package com.bravorio.meta.uitls;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * The stack of open activities. BaseActivity adds each one and nothing removes them, so the stack
 * holds weak references and drops the ones already collected.
 */
public class CNActivityManager {

    private static final CNActivityManager instance = new CNActivityManager();
    private final Stack<WeakReference<Activity>> activityStack = new Stack<>();

    private CNActivityManager() {
    }

    public static CNActivityManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
        activityStack.add(new WeakReference<>(activity));
    }
}
