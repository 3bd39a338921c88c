package com.bravorio.meta.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bravorio.meta.base.BaseFrameLayout;
import com.bravorio.meta.databinding.PluginMapBinding;

public class PluginMapView extends BaseFrameLayout {

    public PluginMapView(Context context) {
        super(context);
    }

    public PluginMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PluginMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public PluginMapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    private PluginMapBinding mBinding;

    @Override
    public void init(Context context) {
        mBinding = PluginMapBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void showView() {
    }
}
