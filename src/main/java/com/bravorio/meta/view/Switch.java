package com.bravorio.meta.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of the settings pages: a CompoundButton (through SwitchCompat) that draws a
 * track and a thumb, toggles on a tap or a drag of the thumb and reports the change to its
 * OnCheckedChangeListener.
 */
public class Switch extends SwitchCompat {
    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
