package com.bravorio.meta.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.R;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentEngineBinding;
import com.bravorio.meta.event.WallpaperEvent;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.WallpaperSet;
import com.bravorio.meta.uitls.MediaFile;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The desktop's wallpaper (fragment_engine, behind the launcher's content): the day or the night
 * list of WallpaperSet as the day/night mode gives, from its recorded position, an image or a
 * looping video under the dark mask; while loop is on, the next one every loopSecond seconds.
 * Shown again on every WallpaperEvent.
 */
public class EngineFragment extends BaseFragment {

    private FragmentEngineBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = this::next;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentEngineBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        showWallpaper();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWallpaperEvent(WallpaperEvent event) {
        showWallpaper();
    }

    private void showWallpaper() {
        mHandler.removeCallbacks(mNext);
        mBinding.wallpaperVideo.release();
        mBinding.banner.setVisibility(View.GONE);
        WallpaperSet set = WallpaperSet.get();
        boolean day = MetaStyle.self().isDayMode();
        List<LocalMedia> list = day ? set.getDayWallpapers() : set.getNightWallpapers();
        mBinding.viewMask.setAlpha(set.getWallpaperDarkMaskAlpha() / 100f);
        if (list.isEmpty()) {
            mBinding.wallpaperVideo.setVisibility(View.GONE);
            mBinding.wallpaperImg.setImageResource(R.drawable.bg_normal1);
            return;
        }
        int position = (day ? set.getDayLoopPosition() : set.getNightLoopPosition()) % list.size();
        String path = list.get(position).getRealPath();
        if (MediaFile.isVideoFileType(path)) {
            mBinding.wallpaperVideo.setVisibility(View.VISIBLE);
            mBinding.wallpaperVideo.loadCoverImage(path, R.drawable.bg_normal1);
            mBinding.wallpaperVideo.setUp(path, true, "");
            mBinding.wallpaperVideo.setLooping(true);
            mBinding.wallpaperVideo.startPlayLogic();
        } else {
            mBinding.wallpaperVideo.setVisibility(View.GONE);
            Glide.with(this).load(path).into(mBinding.wallpaperImg);
        }
        if (set.isLoop() && list.size() > 1) {
            mHandler.postDelayed(mNext, set.getLoopSecond() * 1000L);
        }
    }

    private void next() {
        WallpaperSet set = WallpaperSet.get();
        if (MetaStyle.self().isDayMode()) {
            set.setDayLoopPosition((set.getDayLoopPosition() + 1) % Math.max(1, set.getDayWallpapers().size()));
        } else {
            set.setNightLoopPosition((set.getNightLoopPosition() + 1) % Math.max(1, set.getNightWallpapers().size()));
        }
        WallpaperSet.save(set);
        showWallpaper();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacks(mNext);
        EventBus.getDefault().unregister(this);
        mBinding.wallpaperVideo.release();
    }
}
