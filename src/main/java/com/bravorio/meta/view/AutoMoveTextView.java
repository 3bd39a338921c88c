/*
 * A skin-aware TextView that scrolls long text as a marquee. Each constructor sets marquee
 * ellipsizing after the superclass is set up.
 */
package com.bravorio.meta.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import skin.support.widget.SkinCompatTextView;

public class AutoMoveTextView extends SkinCompatTextView {
    public AutoMoveTextView(@NonNull Context context) {
        super(context);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    public AutoMoveTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    public AutoMoveTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    /**
     * TextView runs its marquee only while it is focused or selected. Always reporting focus keeps
     * the text scrolling without the view taking real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

}
