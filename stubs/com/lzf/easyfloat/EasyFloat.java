/*
 * Stand-in for EasyFloat 2.x (com.github.princekin-f:EasyFloat): system floats, one per tag,
 * each a layout in a window of type TYPE_APPLICATION_OVERLAY added to the WindowManager at the
 * given gravity, draggable unless turned off, shown or hidden as the app moves between
 * foreground and background according to its ShowPattern. Needs the overlay permission.
 */
package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {

    private static final String TAG = "EasyFloat";
    private static final Map<String, FloatWindow> sFloats = new HashMap<>();
    private static boolean sWatching;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static void dismiss(String tag) {
        FloatWindow window = sFloats.remove(tag);
        if (window != null) {
            window.remove();
        }
    }

    /** Lays the float out again in its window. */
    public static void updateFloat(String tag) {
        FloatWindow window = sFloats.get(tag);
        if (window != null) {
            window.update();
        }
    }

    private static void watchAppStatus() {
        if (sWatching) {
            return;
        }
        sWatching = true;
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(android.app.Activity activity) {
                for (FloatWindow window : sFloats.values()) {
                    window.showFor(true);
                }
            }

            @Override
            public void onBackground(android.app.Activity activity) {
                for (FloatWindow window : sFloats.values()) {
                    window.showFor(false);
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private String tag = "default";
        private int gravity = Gravity.TOP | Gravity.START;
        private ShowPattern showPattern = ShowPattern.ALL_TIME;
        private boolean dragEnable = true;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /** Adds the float; does nothing when one with this tag exists or the permission is missing. */
        public void show() {
            if (sFloats.containsKey(tag)) {
                Log.w(TAG, "A float with tag " + tag + " already exists");
                return;
            }
            if (!PermissionUtils.checkPermission(context)) {
                Log.w(TAG, "No overlay permission: float " + tag + " not shown");
                return;
            }
            watchAppStatus();
            FloatWindow window = new FloatWindow(this);
            sFloats.put(tag, window);
            window.showFor(AppUtils.isAppForeground());
        }
    }

    @SuppressLint("ViewConstructor")
    private static final class FloatWindow extends FrameLayout {
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params;
        private final ShowPattern showPattern;
        private final boolean dragEnable;
        private final int touchSlop;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private boolean dragging;

        FloatWindow(Builder builder) {
            super(builder.context);
            showPattern = builder.showPattern;
            dragEnable = builder.dragEnable;
            touchSlop = ViewConfiguration.get(builder.context).getScaledTouchSlop();
            LayoutInflater.from(builder.context).inflate(builder.layoutId, this, true);
            windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.RGBA_8888);
            params.gravity = builder.gravity;
            windowManager.addView(this, params);
        }

        void showFor(boolean appForeground) {
            boolean visible = showPattern == ShowPattern.ALL_TIME
                    || (showPattern == ShowPattern.FOREGROUND) == appForeground;
            setVisibility(visible ? VISIBLE : GONE);
        }

        void update() {
            windowManager.updateViewLayout(this, params);
        }

        void remove() {
            windowManager.removeView(this);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (!dragEnable) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getRawX();
                    downY = lastY = event.getRawY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    dragging = Math.abs(event.getRawX() - downX) > touchSlop
                            || Math.abs(event.getRawY() - downY) > touchSlop;
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!dragEnable) {
                return super.onTouchEvent(event);
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                int absolute = Gravity.getAbsoluteGravity(params.gravity, getLayoutDirection());
                // Offsets count from the edge the gravity names.
                int signX = (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? -1 : 1;
                int signY = (absolute & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -1 : 1;
                params.x += signX * (int) (event.getRawX() - lastX);
                params.y += signY * (int) (event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                windowManager.updateViewLayout(this, params);
            } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastX = event.getRawX();
                lastY = event.getRawY();
            }
            return true;
        }
    }
}
