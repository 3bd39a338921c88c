package com.hjq.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EasyWindow (com.github.getActivity:EasyWindow): a window over an activity, added
 * through the activity's WindowManager (no overlay permission needed), found again by tag,
 * optionally draggable, and removed when cancelled or when its activity is destroyed.
 */
public class EasyWindow {

    private static final List<EasyWindow> sWindows = new ArrayList<>();

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final WindowLayout decorView;
    private final Application.ActivityLifecycleCallbacks lifecycle;
    private String tag;
    private boolean showing;

    public static EasyWindow with(Activity activity) {
        return new EasyWindow(activity);
    }

    public static boolean existShowingByTag(String tag) {
        for (EasyWindow window : sWindows) {
            if (tag.equals(window.tag) && window.showing) {
                return true;
            }
        }
        return false;
    }

    public static void cancelByTag(String tag) {
        for (EasyWindow window : new ArrayList<>(sWindows)) {
            if (tag.equals(window.tag)) {
                window.cancel();
            }
        }
    }

    private EasyWindow(Activity activity) {
        this.activity = activity;
        windowManager = activity.getWindowManager();
        decorView = new WindowLayout(activity);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        lifecycle = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == EasyWindow.this.activity) {
                    cancel();
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        };
        sWindows.add(this);
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycle);
    }

    public EasyWindow setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EasyWindow setContentView(int layoutId) {
        decorView.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutId, decorView, true);
        return this;
    }

    public EasyWindow setDraggable() {
        decorView.draggable = true;
        return this;
    }

    public EasyWindow setGravity(int gravity) {
        params.gravity = gravity;
        if (showing) {
            windowManager.updateViewLayout(decorView, params);
        }
        return this;
    }

    public EasyWindow show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        if (showing) {
            windowManager.updateViewLayout(decorView, params);
        } else {
            windowManager.addView(decorView, params);
            showing = true;
        }
        return this;
    }

    /** Removes the window; the instance is done with. */
    public void cancel() {
        if (showing) {
            windowManager.removeViewImmediate(decorView);
            showing = false;
        }
        sWindows.remove(this);
        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycle);
    }

    @SuppressLint("ViewConstructor")
    private final class WindowLayout extends FrameLayout {
        boolean draggable;
        private final int touchSlop;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private boolean dragging;

        WindowLayout(Activity activity) {
            super(activity);
            touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (!draggable) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                dragging = Math.abs(event.getRawX() - downX) > touchSlop
                        || Math.abs(event.getRawY() - downY) > touchSlop;
            }
            return dragging;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!draggable) {
                return super.onTouchEvent(event);
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && showing) {
                int absolute = Gravity.getAbsoluteGravity(params.gravity, getLayoutDirection());
                // Offsets count from the edge the gravity names.
                int signX = (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? -1 : 1;
                int signY = (absolute & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -1 : 1;
                params.x += signX * (int) (event.getRawX() - lastX);
                params.y += signY * (int) (event.getRawY() - lastY);
                windowManager.updateViewLayout(this, params);
            }
            lastX = event.getRawX();
            lastY = event.getRawY();
            return true;
        }
    }
}
