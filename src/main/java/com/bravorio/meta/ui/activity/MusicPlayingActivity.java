/*
 * Shows a music-playing screen with an immersive status bar set up by ImmersionBar; its back
 * control finishes the activity.
 */
package com.bravorio.meta.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityMusicPlayingBinding;

public class MusicPlayingActivity extends BaseActivity {


    private ActivityMusicPlayingBinding mBinding;
    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater) {

        // The layout is inflated with the activity's own inflater rather than the one passed in.
        mBinding = ActivityMusicPlayingBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ImmersionBar.with(this).init();

        mBinding.back.setOnClickListener(v -> {
            finish();
        });
    }
}
