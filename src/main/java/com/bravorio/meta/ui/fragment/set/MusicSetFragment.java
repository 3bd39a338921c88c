package com.bravorio.meta.ui.fragment.set;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentMusicSetBinding;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.event.MusicEvent;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaDialogs;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MusicSet;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings page "音乐": the floating music window, cover sizes of the compact page (MusicEvent 1),
 * the full card (2) and the floating window (3), lyric size, background alpha and radius, and the
 * day/night text colours. Every change saves MusicSet and posts a MusicEvent.
 */
public class MusicSetFragment extends BaseFragment {
    private FragmentMusicSetBinding mBinding;
    private MusicSet musicSet;

    interface ColorSetter {
        void set(String color);
    }

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentMusicSetBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        AppSet appConfig = MetaSet.getAppSet();
        mBinding.switchFloatmusic.setChecked(appConfig.isFloatMusic());
        mBinding.switchFloatmusic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            appConfig.setFloatMusic(isChecked);
            MetaSet.saveAppSet(appConfig);
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
        });

        musicSet = MusicSet.get();
        DesktopSettingsFragment.bindSeek(mBinding.seekBarFm, mBinding.tvFm, 40, 300, musicSet.getCoverSize(), v -> {
            musicSet.setCoverSize(v);
            save(1);
        });
        DesktopSettingsFragment.bindSeek(mBinding.seekBarFmYx, mBinding.tvFmYx, 40, 300, musicSet.getCoverSize_yx(), v -> {
            musicSet.setCoverSize_yx(v);
            save(2);
        });
        DesktopSettingsFragment.bindSeek(mBinding.seekBarFmXf, mBinding.tvFmXf, 40, 300, musicSet.getCoverSize_xf(), v -> {
            musicSet.setCoverSize_xf(v);
            save(3);
        });
        DesktopSettingsFragment.bindSeek(mBinding.seekBarLyc, mBinding.tLyc, 10, 40, musicSet.getFontSize(), v -> {
            musicSet.setFontSize(v);
            save(0);
        });
        DesktopSettingsFragment.bindSeek(mBinding.seekBarTmd, mBinding.tvTmd, 0, 255, musicSet.getAlpha(), v -> {
            musicSet.setAlpha(v);
            save(0);
        });
        DesktopSettingsFragment.bindSeek(mBinding.seekBarBg, mBinding.tBg, 0, 50, musicSet.getRadiusSize(), v -> {
            musicSet.setRadiusSize(v);
            save(0);
        });

        bindColor(mBinding.tvDaySelectColor, musicSet.getDaySelectTextColor(), c -> musicSet.setDaySelectTextColor(c));
        bindColor(mBinding.tvDayUnSelectColor, musicSet.getDayUnSelectTextColor(), c -> musicSet.setDayUnSelectTextColor(c));
        bindColor(mBinding.tvDayNameColor, musicSet.getDayNameTextColor(), c -> musicSet.setDayNameTextColor(c));
        bindColor(mBinding.tvDayAuthorColor, musicSet.getDayAuthorTextColor(), c -> musicSet.setDayAuthorTextColor(c));
        bindColor(mBinding.tvNightSelectColor, musicSet.getNightSelectTextColor(), c -> musicSet.setNightSelectTextColor(c));
        bindColor(mBinding.tvNightUnSelectColor, musicSet.getNightUnSelectTextColor(), c -> musicSet.setNightUnSelectTextColor(c));
        bindColor(mBinding.tvNightNameColor, musicSet.getNightNameTextColor(), c -> musicSet.setNightNameTextColor(c));
        bindColor(mBinding.tvNightAuthorColor, musicSet.getNightAuthorTextColor(), c -> musicSet.setNightAuthorTextColor(c));
    }

    private void bindColor(TextView view, String color, ColorSetter setter) {
        view.setText(color);
        view.setOnClickListener(v -> MetaDialogs.showColorrPicker(getActivity(), (ColorEnvelopeListener) (envelope, fromUser) -> {
            String picked = "#" + envelope.getHexCode();
            view.setText(picked);
            view.setTextColor(Color.parseColor(picked));
            setter.set(picked);
            save(0);
        }));
    }

    private void save(int type) {
        MusicSet.save(musicSet);
        EventBus.getDefault().post(new MusicEvent(type));
    }
}
