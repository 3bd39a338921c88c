/*
 * An AppCompatImageView subclass with the three standard constructors, each passing its arguments
 * unchanged to the superclass. It adds no fields or overrides of its own.
 */
package com.bravorio.meta.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NoSkinImageView extends androidx.appcompat.widget.AppCompatImageView {
    public NoSkinImageView(Context context) {
        super(context);
    }

    public NoSkinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSkinImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
