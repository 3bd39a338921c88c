/*
 * A FrameLayout that holds the status bar layout from LauncherStatusbarBinding. All four
 * constructors call init, which inflates that layout straight into this view.
 */
package com.bravorio.meta.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravorio.meta.databinding.LauncherStatusbarBinding;

public class LauncherStatusbarView extends FrameLayout {
    private LauncherStatusbarBinding mBinding;

    public LauncherStatusbarView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LauncherStatusbarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LauncherStatusbarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LauncherStatusbarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Passing this with attachToParent set to true adds the inflated root as a child here, so
        // the binding's views become this view's descendants. The binding is kept in mBinding for
        // access to those views.
        mBinding = LauncherStatusbarBinding.inflate(LayoutInflater.from(context), this, true);
    }

}
