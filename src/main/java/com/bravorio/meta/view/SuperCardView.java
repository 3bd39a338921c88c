package com.bravorio.meta.view;

import android.content.Context;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatCardView;

/**
 * The rounded card that holds each desktop plugin (music, weather, map, calendar, ...). Corner
 * radius, colour and elevation come from the layout's cardview attributes; the colour follows the
 * day/night skin.
 */
public class SuperCardView extends SkinCompatCardView {
    public SuperCardView(Context context) {
        super(context);
    }

    public SuperCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
