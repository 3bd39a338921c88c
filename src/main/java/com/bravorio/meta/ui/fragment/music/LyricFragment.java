/*
 * Shows the current track's title, artist and lyrics, and keeps them in step with playback through
 * an OnMusicUpdateListener registered with MusicPlayManager. Text sizes and colours come from
 * MusicSet and the day/night flag of MetaStyle, and are applied again whenever a MusicEvent is
 * posted on the EventBus. initView registers both the listener and the EventBus subscriber, and
 * onDestroyView removes both, because each callback writes into mBinding.
 */
package com.bravorio.meta.ui.fragment.music;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentLyricBinding;
import com.bravorio.meta.event.MusicEvent;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MusicSet;
import com.bravorio.music.engine.MusicPlayManager;
import com.bravorio.music.engine.controller.base.OnMusicUpdateListener;
import com.bravorio.music.engine.player.bean.Music;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LyricFragment extends BaseFragment {

    private FragmentLyricBinding mBinding;

    private OnMusicUpdateListener mMusicUpdateListener;

    public LyricFragment() {
    }

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentLyricBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(View contentView) {
        // Registering before anything is drawn lets a MusicEvent posted during setup restyle the
        // view through onMessageEvent.
        EventBus.getDefault().register(this);
        // Style is applied before any lyric text is loaded, so the first lines appear with the
        // configured size and colours.
        initLyc();
        Music music = MusicPlayManager.getInstance().getMusic();
        // reset runs before initLyric so the lines shown come from the current track.
        mBinding.lyricView.reset();
        mBinding.lyricView.initLyric(music.getLyric());
        mBinding.clubTitleTv.setText(music.getTitle());
        mBinding.clubSingerTv.setText(music.getArtist());
        // Only onMusicTitleAndSingerUpdated, onMusicPositionUpdated and onMusicLyricUpdated touch
        // the view; the other callbacks are left empty.
        mMusicUpdateListener = new OnMusicUpdateListener() {
            @Override
            public void onMusicPlayStateUpdated(boolean isPlay) {

            }

            @Override
            public void onMusicTitleAndSingerUpdated(String title, String singer, String album) {
                mBinding.clubTitleTv.setText(title);
                mBinding.clubSingerTv.setText(singer);
                // A title change only clears the lyric view; the new text arrives separately
                // through onMusicLyricUpdated.
                mBinding.lyricView.reset();
            }

            @Override
            public void onMusicCoverUpdated(String url, Bitmap bitmap) {

            }

            @Override
            public void onMusicLikeStateUpdated(boolean isLike) {

            }

            @Override
            public void onMusicPositionUpdated(int currentTime, int totalTime) {
                // The player's position and total time are passed straight through, so the lyric
                // view works in the player's time units.
                mBinding.lyricView.updateLyrics(currentTime, totalTime);
            }

            @Override
            public void onMusicLyricUpdated(String lyric) {
                mBinding.lyricView.initLyric(lyric);
            }
        };
        MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);
    }

    private void initLyc() {
        MusicSet set = MusicSet.get();
        // Font size is read in sp. The line height passed below is three times that number, so a
        // font size of 16 gives 48.
        mBinding.lyricView.setDefaultTextSize(TypedValue.COMPLEX_UNIT_SP, set.getFontSize());
        mBinding.lyricView.setCurrentLineTextSize(TypedValue.COMPLEX_UNIT_SP, set.getFontSize());
        mBinding.lyricView.setDefaultLineHeight(set.getFontSize() * 3);
        if (MetaStyle.self().isDayMode()) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // every colour in MusicSet must be a valid colour string.
            mBinding.lyricView.setDefaultTextColor(Color.parseColor(set.getDayUnSelectTextColor()));
            mBinding.lyricView.setCurrentLineTextColor(Color.parseColor(set.getDaySelectTextColor()));
            mBinding.clubTitleTv.setTextColor(Color.parseColor(set.getDayNameTextColor()));
            mBinding.clubSingerTv.setTextColor(Color.parseColor(set.getDayAuthorTextColor()));
        } else {
            mBinding.lyricView.setDefaultTextColor(Color.parseColor(set.getNightUnSelectTextColor()));
            mBinding.lyricView.setCurrentLineTextColor(Color.parseColor(set.getNightSelectTextColor()));
            mBinding.clubTitleTv.setTextColor(Color.parseColor(set.getNightNameTextColor()));
            mBinding.clubSingerTv.setTextColor(Color.parseColor(set.getNightAuthorTextColor()));
        }
    }

    /**
     * Any MusicEvent, whatever its type, restyles the lyrics. It is delivered on the main thread,
     * so the view calls in initLyc are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MusicEvent event) {
        initLyc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both registrations made in initView are undone here, so no callback reaches the binding
        // after its view is gone.
        EventBus.getDefault().unregister(this);
        MusicPlayManager.getInstance().removeMusicUpdateListener(mMusicUpdateListener);
    }
}
