/*
 * Base custom view whose every constructor calls the subclass's init right after the FrameLayout
 * constructor. setMode stores a display mode and then calls showView to redraw.
 */
package com.bravorio.meta.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 基础自定义View
 */
public abstract class BaseFrameLayout extends FrameLayout {
    public int showMode = 301;//显示模式
    public BaseFrameLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * init runs inside the constructor, before subclass field initializers, so subclass fields
     * still hold their defaults while showMode is already 301.
     */
    public abstract void init(Context context);

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setMode(int mode){
        showMode = mode;
        showView();
    }

    public abstract void showView();
}
