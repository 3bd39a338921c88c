package com.bravorio.meta.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bravorio.meta.databinding.PluginTrackBinding;

public class PluginTrackView extends FrameLayout {

    public PluginTrackView(Context context) {
        super(context);
        initView(context);
    }

    public PluginTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PluginTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PluginTrackView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private PluginTrackBinding mBinding;

    private void initView(Context context) {
        mBinding = PluginTrackBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
