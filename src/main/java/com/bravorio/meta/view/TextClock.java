package com.bravorio.meta.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatTextView;

/**
 * The live clock of the calendar cards: hours and minutes ("HH:mm"), set when the view is attached
 * and again at the start of every minute until it is detached.
 */
public class TextClock extends SkinCompatTextView {

    private static final long MINUTE = 60_000;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            setText(DateFormat.format("HH:mm", now));
            postDelayed(this, MINUTE - now % MINUTE);
        }
    };

    public TextClock(Context context) {
        super(context);
    }

    public TextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
