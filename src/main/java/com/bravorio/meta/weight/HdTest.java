/*
 * Sorts two-finger drags on a FrameLayout into eight directions and reports the first match of
 * each gesture to an optional onSlideListener. onTouchEvent feeds every event to a GestureDetector
 * and always consumes it. The inner listener's onDown clears mSlideFired, and onScroll compares
 * the gesture's down point with the current point. A match calls the listener and returns true,
 * which makes onTouchEvent set mSlideFired so the rest of the drag is ignored.
 */
package com.bravorio.meta.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

public class HdTest extends FrameLayout {

    private GestureDetector mGestureDetector;

    // Set once a direction has been reported for the current gesture, cleared on the next down.
    private boolean mSlideFired;

    public HdTest(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HdTest(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HdTest(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HdTest(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Called from every constructor. SufaceControll is the only gesture listener, so direction
        // detection lives entirely in its onScroll.
        mGestureDetector = new GestureDetector(context, new SufaceControll());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only onScroll can make the detector return true here, and it does so after reporting a direction.
        if (mGestureDetector.onTouchEvent(event)) {
            mSlideFired = true;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the whole gesture coming to
        // this view. Without it, later moves would not arrive and onScroll would never run.
        return true;
    }

    //手指滑动距离达到FLIP_DISTANCE就会触发滑动事件
    int FLIP_DISTANCE = 500;

    /**
     * Only onDown and onScroll do work; the other callbacks return false or are empty.
     */
    class SufaceControll implements GestureDetector.OnGestureListener {


        @Override
        public boolean onDown(MotionEvent e) {
            // Clearing the flag here lets each new gesture report one direction of its own.
            mSlideFired = false;
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent motionEvent1, float distanceX, float distanceY) {
            // GestureDetector calls onScroll on each move; mSlideFired keeps the callback to once
            // per drag after the threshold is passed.
            LogUtils.e("几个手指", e1.getPointerCount(), motionEvent1.getPointerCount());
            // The current event must have exactly two pointers. e1 is the down event that began
            // the gesture, and its pointer count is only logged.
            if (mSlideFired || motionEvent1.getPointerCount() != 2) {
                return false;
            }
            // With dx = start X minus current X and r = |dx|/|dy|, the diagonals need |dx| over
            // FLIP_DISTANCE and r strictly between 0.5 and 2, and the sign of the Y change picks
            // top or bottom. Example: (900,300) to (300,700) gives dx 600 and |dy| 400, so r is
            // 1.5. Y grew, so toLeftBottom fires.
            if (e1.getX() - motionEvent1.getX() > FLIP_DISTANCE
                    && Math.abs(e1.getX() - motionEvent1.getX()) / Math.abs(e1.getY() - motionEvent1.getY()) > 0.5f
                    && Math.abs(e1.getX() - motionEvent1.getX()) / Math.abs(e1.getY() - motionEvent1.getY()) < 2f
                    && motionEvent1.getY() - e1.getY() > 0) {
                if (mOnSlideListener != null) {
                    mOnSlideListener.toLeftBottom();
                }
                return true;
            } else if (e1.getX() - motionEvent1.getX() > FLIP_DISTANCE
                    && Math.abs(e1.getX() - motionEvent1.getX()) / Math.abs(e1.getY() - motionEvent1.getY()) > 0.5f
                    && Math.abs(e1.getX() - motionEvent1.getX()) / Math.abs(e1.getY() - motionEvent1.getY()) < 2f
                    && motionEvent1.getY() - e1.getY() < 0) {
                if (mOnSlideListener != null) {
                    mOnSlideListener.toLeftTop();
                }
                return true;
            } else if (motionEvent1.getX() - e1.getX() > FLIP_DISTANCE
                    && Math.abs(e1.getX() - motionEvent1.getX()) / Math.abs(e1.getY() - motionEvent1.getY()) > 0.5f
                    && Math.abs(e1.getX() - motionEvent1.getX()) / Math.abs(e1.getY() - motionEvent1.getY()) < 2f
                    && motionEvent1.getY() - e1.getY() > 0) {
                if (mOnSlideListener != null) {
                    mOnSlideListener.toRightBottom();
                }
                return true;
            } else if (motionEvent1.getX() - e1.getX() > FLIP_DISTANCE
                    && Math.abs(e1.getX() - motionEvent1.getX()) / Math.abs(e1.getY() - motionEvent1.getY()) > 0.5f
                    && Math.abs(e1.getX() - motionEvent1.getX()) / Math.abs(e1.getY() - motionEvent1.getY()) < 2f
                    && motionEvent1.getY() - e1.getY() < 0) {
                if (mOnSlideListener != null) {
                    mOnSlideListener.toRightTop();
                }
                return true;
            } else if (e1.getX() - motionEvent1.getX() > FLIP_DISTANCE
                    && Math.abs(e1.getX() - motionEvent1.getX()) / Math.abs(e1.getY() - motionEvent1.getY()) > 2f) {
                // Reached when the drag is more than twice as wide as tall. With no vertical
                // movement |dy| is 0, and the float division yields Infinity. A pure horizontal
                // swipe therefore lands in toLeft or toRight, because no diagonal condition
                // accepts Infinity.
                if (mOnSlideListener != null) {
                    mOnSlideListener.toLeft();
                }
                return true;
            } else if (motionEvent1.getX() - e1.getX() > FLIP_DISTANCE
                    && Math.abs(e1.getX() - motionEvent1.getX()) / Math.abs(e1.getY() - motionEvent1.getY()) > 2f) {
                if (mOnSlideListener != null) {
                    mOnSlideListener.toRight();
                }
                return true;
            } else if (e1.getY() - motionEvent1.getY() > FLIP_DISTANCE
                    && Math.abs(e1.getX() - motionEvent1.getX()) / Math.abs(e1.getY() - motionEvent1.getY()) < 0.5f) {
                // Vertical cases need |dy| over FLIP_DISTANCE and r under 0.5. Example: up 800 and
                // sideways 300 gives 0.375, so toTop fires.
                if (mOnSlideListener != null) {
                    mOnSlideListener.toTop();
                }
                return true;
            } else if (motionEvent1.getY() - e1.getY() > FLIP_DISTANCE
                    && Math.abs(e1.getX() - motionEvent1.getX()) / Math.abs(e1.getY() - motionEvent1.getY()) < 0.5f) {
                if (mOnSlideListener != null) {
                    mOnSlideListener.toBottom();
                }
                return true;
            }
            // Ratios of exactly 0.5 or 2 match no branch. So does a drag like 400 across and 600
            // down, whose r of about 0.67 fails the vertical test while |dx| is under the diagonal
            // threshold. Since mSlideFired stays false, later moves are tested again.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    /**
     * Every method has an empty default, so an implementation overrides only the directions it
     * cares about.
     */
    public interface onSlideListener {
        //向右滑动
        default void toRight() {

        }

        //向左滑动
        default void toLeft() {

        }

        //向上滑动
        default void toTop() {

        }

        //向下滑动
        default void toBottom() {

        }

        //向左上方滑动
        default void toLeftTop() {

        }

        //向左下方滑动
        default void toLeftBottom() {

        }

        //向右上方滑动
        default void toRightTop() {

        }

        //向右下方滑动
        default void toRightBottom() {

        }
    }

    /**
     * May be null. Each branch checks it before calling, so a matched gesture still returns true
     * and sets mSlideFired even with no listener.
     */
    public onSlideListener mOnSlideListener;

    public void setOnSlideListener(onSlideListener mOnSlideListener) {
        this.mOnSlideListener = mOnSlideListener;
    }
}
