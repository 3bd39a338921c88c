package com.bravorio.meta.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The rounded card that holds each desktop plugin (music, weather, map, calendar, ...). Corner
 * radius, colour and elevation come from the layout's cardview attributes.
 */
public class SuperCardView extends CardView {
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
