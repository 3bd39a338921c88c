/*
 * A settings screen that edits the stored WallpaperSet: mask darkness, carousel or single mode,
 * loop switch and interval, video player engine, render view and an on/off video option. It also
 * has buttons that clear the wallpaper lists or open other screens. initView loads the settings
 * once to set the starting state of each control. Every handler that stores a value follows the
 * same order: fetch a fresh WallpaperSet, change one field, save it, then post a WallpaperEvent on
 * EventBus to notify subscribers. Fetching again before each edit means a change saved elsewhere
 * is not overwritten by the copy loaded at start.
 */
package com.bravorio.meta.ui.fragment.set;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentWallpaperSettingBinding;
import com.bravorio.meta.event.WallpaperEvent;
import com.bravorio.meta.self.MetaTips;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.self.WallpaperSet;
import com.bravorio.meta.ui.activity.UploadFileActivity;
import com.bravorio.meta.ui.activity.WallpaperSetActivity;
import com.bravorio.meta.ui.activity.WebViewActivity;
import com.bravorio.meta.uitls.AlertDialogUitls;
import com.bravorio.meta.view.TabChooseLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WallpaperSettingFragment extends BaseFragment {

    private FragmentWallpaperSettingBinding mBinding;
    /**
     * Holds the settings last fetched; each handler reassigns it from WallpaperSet.get() before
     * editing.
     */
    private WallpaperSet mWallpaperSettings;

    public static WallpaperSettingFragment newInstance() {
        WallpaperSettingFragment fragment = new WallpaperSettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentWallpaperSettingBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        // Must run before the set* calls below, which read their initial values from it.
        mWallpaperSettings = WallpaperSet.get();
        setMask();
        setLoopTime();

        // The relaunch button hands the host activity to MetaUtils.relaunchApp and changes no
        // settings itself.
        mBinding.btnRelaunch.setOnClickListener(v ->
                MetaUtils.relaunchApp(getActivity()));

        
        setVideo();
    }

    private void setVideo() {

        // Labels and values are parallel arrays, so choosing the second label stores the value
        // "2". setSelectValue picks the tab whose value equals the stored string.
        mBinding.tcvVideonk.setMenus(new String[]{"ExoPlayer", "系统内核", "ijk内核"}, new String[]{"1", "2", "3"});
        mBinding.tcvVideonk.setSelectValue(mWallpaperSettings.getVideoPlayermanager());
        mBinding.tcvVideonk.setOnSelectChangeLisitener(new TabChooseLayout.OnSelectChangeLisitener() {
            @Override
            public void onChange(int i, String label, String value) {
                // 设置视频播放内核
                mWallpaperSettings = WallpaperSet.get();
                mWallpaperSettings.setVideoPlayermanager(value);
                WallpaperSet.save(mWallpaperSettings);
                // Posted after the save, so subscribers that read WallpaperSet see the new engine
                // value.
                EventBus.getDefault().post(new WallpaperEvent());
            }
        });
        
        

        // Here the stored values are the same strings as the labels.
        mBinding.tcvVideonxr.setMenus(new String[]{"TEXTURE", "SUFRACE", "GLSURFACE"}, new String[]{"TEXTURE", "SUFRACE", "GLSURFACE"});
        mBinding.tcvVideonxr.setSelectValue(mWallpaperSettings.getVideoXr());
        mBinding.tcvVideonxr.setOnSelectChangeLisitener(new TabChooseLayout.OnSelectChangeLisitener() {
            @Override
            public void onChange(int i, String label, String value) {
                // 渲染视图
                mWallpaperSettings = WallpaperSet.get();
                mWallpaperSettings.setVideoXr(value);
                WallpaperSet.save(mWallpaperSettings);
                EventBus.getDefault().post(new WallpaperEvent());
            }
        });
        
        // Value "1" means on and "2" means off.
        mBinding.tcvVideonjs.setMenus(new String[]{"开启", "关闭"}, new String[]{"1", "2"});
        mBinding.tcvVideonjs.setSelectValue(mWallpaperSettings.getVideoJs());
        mBinding.tcvVideonjs.setOnSelectChangeLisitener(new TabChooseLayout.OnSelectChangeLisitener() {
            @Override
            public void onChange(int i, String label, String value) {
                mWallpaperSettings = WallpaperSet.get();
                mWallpaperSettings.setVideoJs(value);
                WallpaperSet.save(mWallpaperSettings);
                EventBus.getDefault().post(new WallpaperEvent());
            }
        });
    }

    private void setLoopTime() {
        mBinding.tcvVideonddj.setMenus(new String[]{"轮播", "单一"}, new String[]{"1", "2"});
        // The stored setting is a boolean, so it is mapped to tab values: true selects "2"
        // (single) and false selects "1" (carousel). onChange maps back with value.equals("2").
        mBinding.tcvVideonddj.setSelectValue(mWallpaperSettings.isDdj() ? "2" : "1");
        mBinding.tcvVideonddj.setOnSelectChangeLisitener(new TabChooseLayout.OnSelectChangeLisitener() {
            @Override
            public void onChange(int i, String label, String value) {
                mWallpaperSettings = WallpaperSet.get();
                mWallpaperSettings.setDdj(value.equals("2"));
                WallpaperSet.save(mWallpaperSettings);
                EventBus.getDefault().post(new WallpaperEvent());
            }
        });


        mBinding.switchLooptime.setChecked(mWallpaperSettings.isLoop());
        // showLoopTime runs after the save because it reads the flag back from WallpaperSet;
        // calling it earlier would show the old state.
        mBinding.switchLooptime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mWallpaperSettings = WallpaperSet.get();
            mWallpaperSettings.setLoop(isChecked);
            WallpaperSet.save(mWallpaperSettings);
            showLoopTime();
            EventBus.getDefault().post(new WallpaperEvent());
        });
        showLoopTime();
    }

    private void showLoopTime() {
        // The interval row is shown only while looping is on, and is removed from the layout
        // otherwise.
        mBinding.llTime.setVisibility(WallpaperSet.get().isLoop() ? View.VISIBLE : View.GONE);

    }

    private void setMask() {
        mBinding.seekBarTmd.setProgress(mWallpaperSettings.getWallpaperDarkMaskAlpha());
        // 用数组保存进度，供内部类修改
        int[] pro = {mWallpaperSettings.getWallpaperDarkMaskAlpha()};

        // The mask alpha is the stored percentage divided by 100; for example, 40 gives alpha 0.4
        // and the label "40%".
        mBinding.viewMask.setAlpha(pro[0] / 100f);
        mBinding.tvTmd.setText(pro[0] + "%");
        mBinding.seekBarTmd.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBinding.tvTmd.setText(progress + "%");
                mBinding.viewMask.setAlpha(progress / 100f);
                // Moving the bar only previews the mask. The value is kept in pro and stored only
                // when the save button is pressed.
                pro[0] = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.btnSavetmd.setOnClickListener(v -> {
            mWallpaperSettings = WallpaperSet.get();
            mWallpaperSettings.setWallpaperDarkMaskAlpha(pro[0]);
            WallpaperSet.save(mWallpaperSettings);
            EventBus.getDefault().post(new WallpaperEvent());
            MetaTips.showShort("保存成功");
        });

        mBinding.etSaveimageauto.setText(mWallpaperSettings.getLoopSecond() + "");
        mBinding.btnSaveimageauto.setOnClickListener(v -> {
            String trim = mBinding.etSaveimageauto.getText().toString().trim();
            // The input is trimmed, must parse as an int and must be at least 3 seconds. For
            // example, "" and "abc" show the input prompt, "2" shows the minimum-3-seconds toast,
            // and "10" is saved as the loop interval.
            if (trim.isEmpty()) {
                ToastUtils.showShort("请输入间隔时间，单位：秒");
                return;
            }
            int duration;
            try {
                duration = Integer.parseInt(trim);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入间隔时间，单位：秒");
                return;
            }
            if (duration < 3) {
                ToastUtils.showShort("最短3秒");
                return;
            }
            mWallpaperSettings = WallpaperSet.get();
            mWallpaperSettings.setLoopSecond(duration);
            WallpaperSet.save(mWallpaperSettings);
            EventBus.getDefault().post(new WallpaperEvent());
            ToastUtils.showShort("保存成功");
        });

        mBinding.btnClearall.setOnClickListener((v) ->
                AlertDialogUitls.showConfirm(getActivity(), "确定要清除吗", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mWallpaperSettings = WallpaperSet.get();
                        mWallpaperSettings.setNightWallpapers(new ArrayList<>());
                        mWallpaperSettings.setDayWallpapers(new ArrayList<>());
                        // Both loop positions go back to 0 along with emptying the day and night
                        // lists, so no stored position points past the end of an empty list.
                        mWallpaperSettings.setDayLoopPosition(0);
                        mWallpaperSettings.setNightLoopPosition(0);
                        WallpaperSet.save(mWallpaperSettings);
                        EventBus.getDefault().post(new WallpaperEvent());
                        MetaTips.showShort("清除成功");
                    }
                }));

        // These three buttons only open other activities; nothing is saved here.
        mBinding.btnWallpaper.setOnClickListener(v -> startActivity(new Intent(getActivity(), WebViewActivity.class)));
        mBinding.btnSet.setOnClickListener(v -> startActivity(new Intent(getActivity(), WallpaperSetActivity.class)));
        mBinding.btnUpload.setOnClickListener(v -> startActivity(new Intent(getActivity(), UploadFileActivity.class)));


    }

}
