package com.bravorio.meta.weight;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HdTestTest {

    private final List<String> fired = new ArrayList<>();

    private HdTest view() {
        HdTest view = new HdTest(Robolectric.buildActivity(Activity.class).setup().get());
        view.setOnSlideListener(new HdTest.onSlideListener() {
            @Override
            public void toLeft() {
                fired.add("left");
            }

            @Override
            public void toRight() {
                fired.add("right");
            }

            @Override
            public void toRightBottom() {
                fired.add("rightBottom");
            }
        });
        return view;
    }

    /** Pointer 0 goes from (x0, y0) to (x1, y1); with two fingers a second one moves alongside. */
    private void drag(HdTest view, int fingers, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 1, x0, y0));
        if (fingers == 2) {
            view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 2, x0, y0));
        }
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10 + step * 16, fingers,
                    x0 + (x1 - x0) * step / 4, y0 + (y1 - y0) * step / 4));
        }
    }

    private static MotionEvent event(int action, long time, int fingers, float x, float y) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x;
            coords[i].y = y + i * 100;
        }
        return MotionEvent.obtain(0, time, action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void twoFingerSwipeFiresItsDirection() {
        HdTest view = view();
        drag(view, 2, 900, 300, 100, 320);
        assertEquals("left", fired.get(0));
        // one swipe fires once, however many moves follow
        assertEquals(1, fired.size());

        fired.clear();
        drag(view, 2, 100, 100, 800, 600);
        assertEquals("rightBottom", fired.get(0));
    }

    @Test
    public void oneFingerFiresNothing() {
        drag(view(), 1, 900, 300, 100, 320);
        assertEquals(0, fired.size());
    }
}
