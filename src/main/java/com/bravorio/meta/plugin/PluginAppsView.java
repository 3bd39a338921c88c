package com.bravorio.meta.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bravorio.meta.databinding.PluginAppsBinding;

public class PluginAppsView extends FrameLayout {

    public PluginAppsView(Context context) {
        super(context);
        init(context);
    }

    public PluginAppsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public PluginAppsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    public PluginAppsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    private PluginAppsBinding mBinding;

    private void init(Context context) {
        mBinding = PluginAppsBinding.inflate(LayoutInflater.from(context), this, true);
    }

}
