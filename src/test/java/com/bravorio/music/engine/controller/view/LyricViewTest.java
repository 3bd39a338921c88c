package com.bravorio.music.engine.controller.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LyricViewTest {

    /** Records the text drawn in the current-line colour. */
    private static class CurrentLineCanvas extends Canvas {
        String current;

        @Override
        public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            if (paint.getColor() == Color.RED) {
                current = text.subSequence(start, end).toString();
            }
        }
    }

    private static String currentLineAt(LyricView view, int position) {
        view.updateLyrics(position, 20000);
        CurrentLineCanvas canvas = new CurrentLineCanvas();
        view.draw(canvas);
        return canvas.current;
    }

    @Test
    public void highlightsTheLastLineStartedAtThePlayPosition() {
        LyricView view = new LyricView(RuntimeEnvironment.getApplication());
        view.setDefaultTextColor(Color.GRAY);
        view.setCurrentLineTextColor(Color.RED);
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 400);
        view.initLyric("[00:09.00]three\n[00:01.00]one\n[00:05.00]two\n");

        assertEquals("one", currentLineAt(view, 500));
        assertEquals("two", currentLineAt(view, 5000));
        assertEquals("two", currentLineAt(view, 8990));
        assertEquals("three", currentLineAt(view, 15000));
        assertEquals("one", currentLineAt(view, 1200));
    }
}
