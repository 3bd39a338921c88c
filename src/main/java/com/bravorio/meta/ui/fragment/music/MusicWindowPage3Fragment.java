/*
 * Mirrors MusicPlayManager's current track on a player page with play, prev, next, like, play
 * mode, add-to-playlist and play queue controls. initView registers with EventBus and fills the
 * views from the current Music; initListener then wires clicks and registers play, update and
 * day/night listeners, and onDestroyView undoes all four registrations. Appearance is rebuilt by
 * initBackground, initLyc and initCover, which run at setup and again from the day/night listener
 * and onMessageEvent. Like state is kept in a field so a mode change can redraw the star.
 */
package com.bravorio.meta.ui.fragment.music;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentMusicWindowPage3Binding;
import com.bravorio.meta.event.MusicEvent;
import com.bravorio.meta.self.Meta;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.self.MusicSet;
import com.bravorio.meta.ui.music.UIUtils;
import com.bravorio.meta.ui.music.playqueue.PlayQueueDialog;
import com.bravorio.music.engine.MusicPlayManager;
import com.bravorio.music.engine.controller.base.OnMusicPlayListener;
import com.bravorio.music.engine.controller.base.OnMusicUpdateListener;
import com.bravorio.music.engine.player.PlayManager;
import com.bravorio.music.engine.player.PlaylistManagerUtils;
import com.bravorio.music.engine.player.bean.Music;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Compact player card. Background, lyric sizes and colors and cover height come from MusicSet and
 * are reapplied whenever a MusicEvent arrives. The bottom operation bar appears only while the
 * source package is com.bravorio.music.
 */
public class MusicWindowPage3Fragment extends BaseFragment {

    private FragmentMusicWindowPage3Binding mBinding;
    /**
     * Last like state, seeded from Music.isLove in initView and updated by
     * onMusicLikeStateUpdated.
     */
    private boolean like = false;
    private OnMusicUpdateListener mMusicUpdateListener;
    private OnMusicPlayListener mMusicPlayListener;
    /**
     * Held in a final field so the add and remove calls receive the same object; evaluating
     * this::initStyle again would give a different instance.
     */
    private final MetaStyle.OnDayNightChangedListener mDayNightListener = this::initStyle;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentMusicWindowPage3Binding.inflate(inflater);
        return mBinding;
    }


    @Override
    public void initView(View view) {
        // Paired with unregister in onDestroyView; greenrobot EventBus throws if the same object
        // registers twice, so each initView must be matched by a destroy before the next one.
        EventBus.getDefault().register(this);

        Music music = MusicPlayManager.getInstance().getMusic();
        mBinding.clubTitleTv.setText(music.getTitle());
        mBinding.clubSingerTv.setText(music.getArtist());
        mBinding.lyricView.reset();
        mBinding.lyricView.initLyric(music.getLyric());

        // Called with false here and with true from the play mode button's click listener.
        UIUtils.INSTANCE.updatePlayMode(mBinding.playModeIv, false);
        setLike(music.isLove());
        mBinding.ivLogo.setImageResource(MusicPlayManager.getInstance().getAppIcon());
        // Sets the cover height from MusicSet before the image is loaded.
        initCover();
        // The same package test runs again in onMusicPlayManagerUpdated so the bar follows a
        // switch of source app.
        if (MusicPlayManager.getInstance().getAppPackageName().equals("com.bravorio.music")) {
            mBinding.bottomOpView.setVisibility(View.VISIBLE);
        } else {
            mBinding.bottomOpView.setVisibility(View.GONE);
        }
        loadCover(music.getCoverUri());
        // Only the play button icon changes; this page runs no animations.
        setPlayState(music.isPlay());
        initListener();
    }

    private void loadCover(String coverUri) {
        // wxlogo shows while loading and on failure, for this load only.
        Glide.with(LauncherApplication.getApplication())
                .load(coverUri)
                .apply(new RequestOptions().error(R.drawable.wxlogo).placeholder(R.drawable.wxlogo))
                .into(mBinding.ivCover);
    }

    private void initListener() {


        // For com.bravorio.music the logo opens the in-app music screen. Any other source app is
        // launched directly.
        mBinding.ivLogo.setOnClickListener(v -> {
            if (MusicPlayManager.getInstance().getAppPackageName().equals("com.bravorio.music")) {
                MetaUtils.launchInsideApp(getActivity(), "com.bravorio.meta.action.music");
            } else {
                AppUtils.launchApp(MusicPlayManager.getInstance().getAppPackageName());
            }
        });


        mBinding.btnNext.setOnClickListener(v -> MusicPlayManager.getInstance().next());
        mBinding.btnPre.setOnClickListener(v -> MusicPlayManager.getInstance().prev());
        mBinding.btnPlay.setOnClickListener(v -> MusicPlayManager.getInstance().togglePlay());
        // Only asks the manager to toggle; the star icon changes when onMusicLikeStateUpdated
        // reports back.
        mBinding.btnStar.setOnClickListener(v -> MusicPlayManager.getInstance().toggleLikeSong());
        // performClick reuses the logo's listener, so a cover tap follows the same package rule.
        mBinding.ivCover.setOnClickListener(v -> mBinding.ivLogo.performClick());

        mBinding.playModeIv.setOnClickListener(v -> UIUtils.INSTANCE.updatePlayMode(mBinding.playModeIv, true));
        mBinding.playlistAddIv.setOnClickListener(v ->     addPlayList());
        mBinding.playlistIv.setOnClickListener(v -> {
            PlayQueueDialog playQueueDialog = new PlayQueueDialog();
            // Shown through the child fragment manager so the dialog belongs to this fragment,
            // under the tag q.
            playQueueDialog.show(getChildFragmentManager(), "q");
        });

        mMusicPlayListener = new OnMusicPlayListener() {
            @Override
            public void onMusicPlayManagerUpdated() {
                // A change of source app refreshes both the logo and the bottom bar.
                mBinding.ivLogo.setImageResource(MusicPlayManager.getInstance().getAppIcon());
                if (MusicPlayManager.getInstance().getAppPackageName().equals("com.bravorio.music")) {
                    mBinding.bottomOpView.setVisibility(View.VISIBLE);
                } else {
                    mBinding.bottomOpView.setVisibility(View.GONE);
                }
            }
        };
        MusicPlayManager.getInstance().addOnMusicPlayListener(mMusicPlayListener);

        mMusicUpdateListener = new OnMusicUpdateListener() {
            @Override
            public void onMusicCoverUpdated(String coverUri, Bitmap bitmap) {
                // Bitmap loads use the same placeholder and error image as loadCover; without a
                // bitmap the URI path through loadCover is taken.
                if (bitmap != null) {
                    Glide.with(LauncherApplication.getApplication())
                            .load(bitmap)
                            .apply(new RequestOptions().error(R.drawable.wxlogo).placeholder(R.drawable.wxlogo))
                            .into(mBinding.ivCover);
                } else {
                    loadCover(coverUri);
                }
            }

            @Override
            public void onMusicTitleAndSingerUpdated(String title, String singer, String album) {
                mBinding.clubTitleTv.setText(title);
                mBinding.clubSingerTv.setText(singer);
                // Clears the lyrics only; the new text arrives through onMusicLyricUpdated.
                mBinding.lyricView.reset();
            }

            @Override
            public void onMusicPositionUpdated(int position, int duration) {
                // Max goes before progress because ProgressBar clamps progress to the current max,
                // so an old max of 180000 would cut a new position of 200000.
                mBinding.clubPositionPb.setMax(duration);
                mBinding.clubPositionPb.setProgress(position);

                mBinding.lyricView.updateLyrics(position, duration);
            }

            @Override
            public void onMusicLyricUpdated(String lyric) {
                mBinding.lyricView.initLyric(lyric);
            }

            @Override
            public void onMusicPlayStateUpdated(boolean play) {
                setPlayState(play);
            }

            @Override
            public void onMusicLikeStateUpdated(boolean likeSong) {
                setLike(likeSong);
            }
        };
        MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);
        initStyle(MetaStyle.self().isDayMode());
        MetaStyle.self().addOnDayNightChangedListeners(mDayNightListener);
        initLyc();

    }

    private void addPlayList() {
        // Takes the track from PlayManager.getPlayingMusic, not from MusicPlayManager's current
        // Music.
        PlaylistManagerUtils.INSTANCE.addToLocalPlaylist(getActivity(), PlayManager.getPlayingMusic());
    }

    /**
     * Same icons in both modes; a playing track shows the pause icon.
     */
    private void setPlayState(boolean play) {
        if (play) {
            mBinding.btnPlay.setImageResource(R.mipmap.icon_play_pause1);
        } else
            mBinding.btnPlay.setImageResource(R.mipmap.icon_play_play1);
    }

    /**
     * Liked uses one icon in both modes; only the unliked icon has a dark variant chosen from
     * MetaStyle.
     */
    private void setLike(boolean likeSong) {
        like = likeSong;
        if (likeSong) {
            mBinding.btnStar.setImageResource(R.mipmap.club_ic_like_music);
        } else {
            mBinding.btnStar.setImageResource(R.mipmap.club_ic_unlike_music);
            if (MetaStyle.self().isDayMode()) {
                mBinding.btnStar.setImageResource(R.mipmap.club_ic_unlike_music);
            } else {
                mBinding.btnStar.setImageResource(R.mipmap.club_ic_unlike_music_dark);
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
     * The mode is read again from MetaStyle inside setLike, initBackground and initLyc, so these
     * calls pick up the current mode.
     */
    private void initStyle(boolean isDay) {
        setLike(like);
        setPlayState(MusicPlayManager.getInstance().getMusic().isPlay());
        initBackground();
        initLyc();
    }


    /**
     * Card color follows the mode, the corner radius is dp2px of MusicSet's radius size, and the
     * background drawable takes MusicSet's alpha on the 0 to 255 scale of Drawable.setAlpha, e.g.
     * 128 is about half opaque.
     */
    private void initBackground() {

        MusicSet musicSet = MusicSet.get();
        int alpha = musicSet.getAlpha();
        int width = musicSet.getRadiusSize();
        if (MetaStyle.self().isDayMode()) {
            mBinding.card.setCardBackgroundColor(ContextCompat.getColor(Meta.getApp(), R.color.white));
        } else {
            mBinding.card.setCardBackgroundColor(ContextCompat.getColor(Meta.getApp(), R.color.black));
        }
        mBinding.card.setRadius(MetaUtils.dp2px(width));
        mBinding.card.getBackground().setAlpha(alpha);
    }

    /**
     * Current and other lines share one text size, and the line height is three times it, e.g. a
     * font size of 16 gives 48. Each color string from MusicSet must be accepted by
     * Color.parseColor, which throws IllegalArgumentException otherwise; the lyric, title and
     * artist colors left in place are those of the current mode.
     */
    private void initLyc() {
        MusicSet musicSet = MusicSet.get();
        mBinding.lyricView.setDefaultTextSize(TypedValue.COMPLEX_UNIT_SP, musicSet.getFontSize());
        mBinding.lyricView.setCurrentLineTextSize(TypedValue.COMPLEX_UNIT_SP, musicSet.getFontSize());
        mBinding.lyricView.setDefaultLineHeight(musicSet.getFontSize() * 3);
        mBinding.lyricView.setDefaultTextColor(Color.parseColor(musicSet.getDayUnSelectTextColor()));
        mBinding.lyricView.setCurrentLineTextColor(Color.parseColor(musicSet.getDaySelectTextColor()));
        if (MetaStyle.self().isDayMode()) {
            mBinding.lyricView.setDefaultTextColor(Color.parseColor(musicSet.getDayUnSelectTextColor()));
            mBinding.lyricView.setCurrentLineTextColor(Color.parseColor(musicSet.getDaySelectTextColor()));

            mBinding.clubTitleTv.setTextColor(Color.parseColor(musicSet.getDayNameTextColor()));
            mBinding.clubSingerTv.setTextColor(Color.parseColor(musicSet.getDayAuthorTextColor()));
        } else {
            mBinding.lyricView.setDefaultTextColor(Color.parseColor(musicSet.getNightUnSelectTextColor()));
            mBinding.lyricView.setCurrentLineTextColor(Color.parseColor(musicSet.getNightSelectTextColor()));

            mBinding.clubTitleTv.setTextColor(Color.parseColor(musicSet.getNightNameTextColor()));
            mBinding.clubSingerTv.setTextColor(Color.parseColor(musicSet.getNightAuthorTextColor()));
        }
    }

    /**
     * Runs on the main thread, so it may touch views. Every event reapplies background and lyric
     * style from MusicSet; other event types leave the cover height alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MusicEvent event) {
        initBackground();
        initLyc();
        if (event.type == 1) {//封面大小改变
            initCover();
        }
    }

    /**
     * Width fills the parent and height is dp2px of MusicSet's cover size. A new
     * LinearLayout.LayoutParams replaces the old params, so margins or weight given in the layout
     * for ivCover are not kept.
     */
    private void initCover() {
        MusicSet musicSet = MusicSet.get();
        int size = musicSet.getCoverSize();
        LinearLayout.LayoutParams params
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MetaUtils.dp2px(size));
        mBinding.ivCover.setLayoutParams(params);
    }

    /**
     * Unregistering matters because EventBus holds the subscriber and would otherwise call
     * initBackground and initLyc on a binding whose view is gone; the manager and style listeners
     * are removed for the same reason.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MusicPlayManager.getInstance().removeMusicUpdateListener(mMusicUpdateListener);
        MusicPlayManager.getInstance().removeOnMusicPlayListener(mMusicPlayListener);
        MetaStyle.self().removeOnDayNightChangedListeners(mDayNightListener);
    }
}
