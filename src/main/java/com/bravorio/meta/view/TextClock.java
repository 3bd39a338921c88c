package com.bravorio.meta.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The live clock of the calendar cards: hours and minutes in 24-hour form ("HH:mm"), kept up to
 * date by the platform TextClock while the view is attached. A format given in the layout wins.
 */
public class TextClock extends android.widget.TextClock {
    public TextClock(Context context) {
        this(context, null);
    }

    public TextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getFormat24Hour() == null) {
            setFormat24Hour("HH:mm");
        }
        if (getFormat12Hour() == null) {
            setFormat12Hour("HH:mm");
        }
    }
}
