/*
 * Shows the current track from MusicPlayManager as a player page with title, artist, scrolling
 * lyrics, a progress bar, a cover and prev, play and next buttons, and animates a tonearm and a
 * spinning cover while music plays. initView reads the current Music once, then initListener
 * registers a play listener, an update listener and a day/night listener that keep the views in
 * step; onDestroyView removes all three and drops both animators. setPlayState is the one path
 * that switches the play icon and starts or stops the animations, and initStyle reruns it and
 * setLike so icons follow the day or night mode. Whether the cover frame shows is stored through
 * SpUtils and toggled by tapping the lyrics.
 */
package com.bravorio.meta.ui.fragment.music;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentMusicWindowPage2Binding;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.music.engine.MusicPlayManager;
import com.bravorio.music.engine.controller.base.OnMusicPlayListener;
import com.bravorio.music.engine.controller.base.OnMusicUpdateListener;
import com.bravorio.music.engine.player.bean.Music;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MusicWindowPage2Fragment extends BaseFragment {

    private FragmentMusicWindowPage2Binding mBinding;
    private ObjectAnimator needleAnimator;
    private ObjectAnimator imageAnimator;
    private OnMusicPlayListener mMusicPlayListener;
    private OnMusicUpdateListener mMusicUpdateListener;
    /**
     * Held in a final field so that addOnDayNightChangedListeners and
     * removeOnDayNightChangedListeners receive the same object; evaluating this::initStyle again
     * at removal time would give a different instance.
     */
    private final MetaStyle.OnDayNightChangedListener mDayNightListener = this::initStyle;
    /**
     * SpUtils key for the cover frame visibility, read when listeners are set up and written on
     * each lyric tap.
     */
    private String showimagetag = "MusicWindowView_showimagetag";
    /**
     * Last like state reported by the manager, kept so initStyle can redraw the heart icon in the
     * new mode; it stays false until onMusicLikeStateUpdated arrives.
     */
    private boolean like = false;
    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentMusicWindowPage2Binding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        // Lyric view sizes are set before any lyric is loaded; the two colors are applied again by
        // initStyle for the current mode.
        mBinding.clubLyricView.setDefaultLineHeight(40);
        mBinding.clubLyricView.setDefaultTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mBinding.clubLyricView.setCurrentLineTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mBinding.clubLyricView.setDefaultTextColor(Color.parseColor("#FFc8c8c8"));
        mBinding.clubLyricView.setCurrentLineTextColor(Color.parseColor("#FF282828"));

        Music music = MusicPlayManager.getInstance().getMusic();
        mBinding.clubTitleTv.setText(music.getTitle());
        mBinding.clubSingerTv.setText(music.getArtist());


        // Clears any lyric state before the current track's text is parsed.
        mBinding.clubLyricView.reset();
        mBinding.clubLyricView.initLyric(music.getLyric());

        // Glide is bound to the application context, so the load is not tied to this fragment's
        // lifecycle.
        Glide.with(LauncherApplication.getApplication()).load(music.getCoverUri()).into(mBinding.clubCoverIv);

        // This runs before initListener, and initStyle calls setPlayState again, so a playing
        // track reaches startAnimation twice during setup; the second call takes the resume branch
        // for the cover.
        setPlayState(music.isPlay());
        initListener();
    }

    private void initListener() {

        // This button and the cover both open the source app reported by the manager.
        mBinding.clubAlphaSettingBtn.setOnClickListener(v -> AppUtils.launchApp(MusicPlayManager.getInstance().getAppPackageName()));

        mBinding.clubNextSongBtn.setOnClickListener(v -> MusicPlayManager.getInstance().next());
        mBinding.clubPrevSongBtn.setOnClickListener(v -> MusicPlayManager.getInstance().prev());
        mBinding.clubPlaySongBtn.setOnClickListener(v -> MusicPlayManager.getInstance().togglePlay());
        mBinding.clubCoverIv.setOnClickListener(v -> AppUtils.launchApp(MusicPlayManager.getInstance().getAppPackageName()));

        // Defaults to visible when nothing has been stored yet.
        if (SpUtils.getBoolean(showimagetag, true)) {
            mBinding.coverFl.setVisibility(View.VISIBLE);
        } else {
            mBinding.coverFl.setVisibility(View.GONE);
        }

        // Each tap flips the cover frame and stores the new state, so the next time the view is
        // created it opens the same way.
        mBinding.clubLyricView.setOnClickListener(v -> {
            if (mBinding.coverFl.getVisibility() == View.VISIBLE) {
                mBinding.coverFl.setVisibility(View.GONE);
                SpUtils.putBoolean(showimagetag, false);
            } else {
                mBinding.coverFl.setVisibility(View.VISIBLE);
                SpUtils.putBoolean(showimagetag, true);
            }
        });
        // Set once now; onMusicPlayManagerUpdated below refreshes it when the manager reports a
        // change.
        mBinding.clubAlphaSettingBtn.setImageResource(MusicPlayManager.getInstance().getAppIcon());
        mMusicPlayListener = new OnMusicPlayListener() {
            @Override
            public void onMusicPlayManagerUpdated() {
                mBinding.clubAlphaSettingBtn.setImageResource(MusicPlayManager.getInstance().getAppIcon());
            }
        };
        MusicPlayManager.getInstance().addOnMusicPlayListener(mMusicPlayListener);
        mMusicUpdateListener = new OnMusicUpdateListener() {
            @Override
            public void onMusicCoverUpdated(String coverUri, Bitmap bitmap) {
                // A supplied bitmap takes precedence; the URI is the fallback when none is given.
                if (bitmap != null) {
                    Glide.with(LauncherApplication.getApplication()).load(bitmap).into(mBinding.clubCoverIv);
                } else {
                    Glide.with(LauncherApplication.getApplication()).load(coverUri).into(mBinding.clubCoverIv);
                }
            }

            @Override
            public void onMusicTitleAndSingerUpdated(String title, String singer, String album) {
                mBinding.clubTitleTv.setText(title);
                mBinding.clubSingerTv.setText(singer);
                // Only clears the lyrics; the new text comes separately through
                // onMusicLyricUpdated.
                mBinding.clubLyricView.reset();
            }

            @Override
            public void onMusicPositionUpdated(int position, int duration) {
                // Max goes first because ProgressBar clamps progress to the current max: with an
                // old max of 180000 and a new track at position 200000 of 240000, setting progress
                // first would leave it at 180000.
                mBinding.clubPositionPb.setMax(duration);
                mBinding.clubPositionPb.setProgress(position);

                // The lyric view is advanced on every position tick with the same values as the
                // progress bar.
                mBinding.clubLyricView.updateLyrics(position, duration);
            }

            @Override
            public void onMusicLyricUpdated(String lyric) {
                mBinding.clubLyricView.initLyric(lyric);
            }

            @Override
            public void onMusicPlayStateUpdated(boolean play) {
                // A play state change also starts or stops the animations through setPlayState.
                setPlayState(play);
            }

            @Override
            public void onMusicLikeStateUpdated(boolean likeSong) {
                setLike(likeSong);
            }
        };
        MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);
        // Applies the current mode immediately; the registered listener covers later switches.
        initStyle(MetaStyle.self().isDayMode());
        MetaStyle.self().addOnDayNightChangedListeners(mDayNightListener);

    }

    /**
     * A playing track shows the pause icon and a paused one the play icon; each mode has its own
     * icon and background drawable.
     */
    private void setPlayState(boolean play) {
        if (play) {
            if (MetaStyle.self().isDayMode()) {
                mBinding.clubPlaySongBtn.setImageResource(R.mipmap.club_ic_pause_music);
                mBinding.clubPlaySongBtn.setBackgroundResource(R.drawable.club_play_btn);
            } else {
                mBinding.clubPlaySongBtn.setImageResource(R.mipmap.club_ic_pause_music_dark);
                mBinding.clubPlaySongBtn.setBackgroundResource(R.drawable.club_play_btn_dark);
            }
            startAnimation();
        } else {
            stopAnimation();
            if (MetaStyle.self().isDayMode()) {
                mBinding.clubPlaySongBtn.setImageResource(R.mipmap.club_ic_play_music);
                mBinding.clubPlaySongBtn.setBackgroundResource(R.drawable.club_play_btn);
            } else {
                mBinding.clubPlaySongBtn.setImageResource(R.mipmap.club_ic_play_music_dark);
                mBinding.clubPlaySongBtn.setBackgroundResource(R.drawable.club_play_btn_dark);
            }
        }
    }

    /**
     * Liked shows one icon in both modes; only the unliked icon has a dark variant chosen from
     * MetaStyle.
     */
    private void setLike(boolean likeSong) {
        like = likeSong;
        if (likeSong) {
            mBinding.clubLikeSongBtn.setImageResource(R.mipmap.club_ic_like_music);
        } else {
            mBinding.clubLikeSongBtn.setImageResource(R.mipmap.club_ic_unlike_music);
            if (MetaStyle.self().isDayMode()) {
                mBinding.clubLikeSongBtn.setImageResource(R.mipmap.club_ic_unlike_music);
            } else {
                mBinding.clubLikeSongBtn.setImageResource(R.mipmap.club_ic_unlike_music_dark);
            }
        }
    }

    private String formatMills(long mills) {
        String format = "mm:ss";
        if (mills > 60 * 60 * 1000) {
            format = "hh:mm:ss";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(new Date(mills));
    }

    /**
     * The arm pivots around (60, 80) pixels in its own coordinates and swings from 0° to 10° in
     * 600 ms; stopAnimation swings it back from 10° to 0°.
     */
    private void startAnimation() {
        mBinding.clubPlayerArm.setPivotX(60);
        mBinding.clubPlayerArm.setPivotY(80);
        needleAnimator = ObjectAnimator.ofFloat(mBinding.clubPlayerArm,
                "rotation", 0f, 10f);
        needleAnimator.setDuration(600);
        needleAnimator.setInterpolator(new LinearInterpolator());
        needleAnimator.start();
        // The cover animator is built on the first play after the view is created. Later plays
        // resume it, so the spin continues from the angle where it was paused.
        if (imageAnimator == null) {
            imageAnimator = ObjectAnimator.ofFloat(mBinding.clubCoverIv,
                    "rotation", 0f, 360f);
            // One full turn every 5000 ms, about 72° per second; a repeat count of -1 is
            // ObjectAnimator.INFINITE, and the linear interpolator keeps the speed constant across
            // each restart at 360°.
            imageAnimator.setDuration(5000);
            imageAnimator.setRepeatMode(ObjectAnimator.RESTART);
            imageAnimator.setRepeatCount(-1);
            imageAnimator.setInterpolator(new LinearInterpolator());
            imageAnimator.start();
        } else {
            imageAnimator.resume();
        }
    }

    /**
     * Pauses rather than cancels the cover animator so startAnimation can resume from the same
     * angle. A running forward swing is cancelled first so two animators do not drive the arm's
     * rotation at once; the return swing is built fresh on every call, so on a paused start the
     * arm is also drawn from 10° back to 0°.
     */
    public void stopAnimation() {
        if (imageAnimator != null) {
            imageAnimator.pause();
        }
        if (needleAnimator != null && needleAnimator.isRunning()) {
            needleAnimator.cancel();
        }
        needleAnimator = ObjectAnimator.ofFloat(mBinding.clubPlayerArm,
                "rotation", 10f, 0f);
        needleAnimator.setDuration(600);
        needleAnimator.setInterpolator(new LinearInterpolator());
        needleAnimator.start();
    }

    /**
     * Day and night differ in title and artist colors, prev and next icons and the current lyric
     * line color; the default lyric color is the same in both. The closing calls redraw the like
     * and play icons, which pick mode-specific images, and setPlayState here also starts or pauses
     * the animations.
     */
    private void initStyle(boolean isDay) {
        if (isDay) {
            mBinding.clubTitleTv.setTextColor(Color.parseColor("#282828"));
            mBinding.clubSingerTv.setTextColor(Color.parseColor("#88282828"));

            mBinding.clubPrevSongBtn.setImageResource(R.mipmap.club_ic_pre_music);
            mBinding.clubNextSongBtn.setImageResource(R.mipmap.club_ic_next_music);

            mBinding.clubLyricView.setDefaultTextColor(Color.parseColor("#FFc8c8c8"));
            mBinding.clubLyricView.setCurrentLineTextColor(Color.parseColor("#FF282828"));
        } else {
            mBinding.clubTitleTv.setTextColor(Color.parseColor("#F8F8F8"));
            mBinding.clubSingerTv.setTextColor(Color.parseColor("#88F8F8F8"));

            mBinding.clubPrevSongBtn.setImageResource(R.mipmap.club_ic_pre_music_dark);
            mBinding.clubNextSongBtn.setImageResource(R.mipmap.club_ic_next_music_dark);

            mBinding.clubLyricView.setDefaultTextColor(Color.parseColor("#FFc8c8c8"));
            mBinding.clubLyricView.setCurrentLineTextColor(Color.parseColor("#FFF8F8F8"));
        }
        setLike(like);
        setPlayState(MusicPlayManager.getInstance().getMusic().isPlay());
    }

    /**
     * Returns the int stored under musicwindowaloha, or 255 when nothing is stored.
     */
    public int getAlphaProgres() {
        return SpUtils.getInt("musicwindowaloha", 255);
    }

    /**
     * Listeners are removed because they write to mBinding, and both animators are cancelled and
     * nulled so a later view builds a new cover animator on its new ImageView instead of resuming
     * one bound to the old view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MusicPlayManager.getInstance().removeOnMusicPlayListener(mMusicPlayListener);
        MusicPlayManager.getInstance().removeMusicUpdateListener(mMusicUpdateListener);
        MetaStyle.self().removeOnDayNightChangedListeners(mDayNightListener);
        if (imageAnimator != null) {
            imageAnimator.cancel();
            imageAnimator = null;
        }
        if (needleAnimator != null) {
            needleAnimator.cancel();
            needleAnimator = null;
        }
    }
}
