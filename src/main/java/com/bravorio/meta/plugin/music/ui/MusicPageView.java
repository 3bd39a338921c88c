/*
 * Builds a music page that blurs the activity content behind it and shows the cover, title,
 * artist, album, lyrics and progress of the track held by the MusicPlayManager singleton. Its
 * buttons forward taps to that manager. init inflates the binding and runs initView, which paints
 * the current track once and then registers a play listener and an update listener, so later
 * changes arrive as callbacks. Detaching removes both listeners, and a later attach re-adds them,
 * tracked by mDetached. Two animators show play state: a needle that swings 10 degrees and a cover
 * that spins one turn every 5 seconds.
 */
package com.bravorio.meta.plugin.music.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.databinding.MusicPageViewLayoutBinding;
import com.bravorio.music.engine.MusicPlayManager;
import com.bravorio.music.engine.controller.base.OnMusicPlayListener;
import com.bravorio.music.engine.controller.base.OnMusicUpdateListener;
import com.bravorio.music.engine.player.bean.Music;

import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

public class MusicPageView extends FrameLayout {
    private MusicPageViewLayoutBinding mBinding;
    /**
     * Kept as a field so the very instance that was added can be removed on detach and added again
     * on attach.
     */
    private OnMusicPlayListener mMusicPlayListener;
    private OnMusicUpdateListener mMusicUpdateListener;
    /**
     * Starts false because initView already registers both listeners. It becomes true only in
     * onDetachedFromWindow.
     */
    private boolean mDetached;

    public MusicPageView(Context context) {
        super(context);
        init(context);
    }

    public MusicPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MusicPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MusicPageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mBinding = MusicPageViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }


    /**
     * Each call creates and registers a new listener pair and overwrites the fields. Detach then
     * removes only the pair held in the fields.
     */
    public void initView() {
        // The alpha byte 0x88 is 136 of 255, so the overlay is a dark grey at about half opacity.
        mBinding.blurView.setOverlayColor(Color.parseColor("#88282828"));
        final float radius = 10f;

        // getContext() must be an Activity, or this cast throws. The blur samples the activity's
        // content view and clears each frame with the window's background drawable.
        final View decorView = ((Activity) getContext()).getWindow().getDecorView();
        final ViewGroup rootView = decorView.findViewById(android.R.id.content);
        // From API 31 (S) the RenderEffect blur is used. Older versions fall back to RenderScript,
        // which needs a Context. Both paths use the same 10f radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mBinding.blurView.setupWith(rootView, new RenderEffectBlur())
                    .setFrameClearDrawable(decorView.getBackground())
                    .setBlurRadius(radius);
        } else {
            mBinding.blurView.setupWith(rootView, new RenderScriptBlur(getContext()))
                    .setFrameClearDrawable(decorView.getBackground())
                    .setBlurRadius(radius);
        }
        // By default the back button only hides this view. setBackOnClickListener replaces this
        // handler.
        mBinding.ivIntoWindow.setOnClickListener(v -> {
            setVisibility(View.GONE);
        });
        // The current line is 40sp against 30sp for the other lines. The line height of 120 is
        // passed as a plain number without a unit.
        mBinding.lyricView.setDefaultTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        mBinding.lyricView.setCurrentLineTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        mBinding.lyricView.setDefaultLineHeight(120);
        mBinding.lyricView.setDefaultTextColor(Color.parseColor("#FFc8c8c8"));
        mBinding.lyricView.setCurrentLineTextColor(Color.parseColor("#FFF8F8F8"));
        // Launches whichever app the manager reports as the current player.
        mBinding.ivMusicapp.setOnClickListener(v -> {
            AppUtils.launchApp(MusicPlayManager.getInstance().getAppPackageName());
        });
        // These buttons only call the manager. The play and like icons change later, through
        // onMusicPlayStateUpdated and onMusicLikeStateUpdated.
        mBinding.ivPlay.setOnClickListener(v -> {
            MusicPlayManager.getInstance().togglePlay();
        });
        mBinding.ivPrev.setOnClickListener(v -> {
            MusicPlayManager.getInstance().prev();
        });
        mBinding.ivLikeSong.setOnClickListener(v -> {
            MusicPlayManager.getInstance().toggleLikeSong();
        });
        mBinding.ivNext.setOnClickListener(v -> {
            MusicPlayManager.getInstance().next();
        });

        mBinding.ivMusicapp.setImageResource(MusicPlayManager.getInstance().getAppIcon());
        // The track is used without a null check, so the manager must already hold a Music when
        // this view is built.
        Music music = MusicPlayManager.getInstance().getMusic();
        // These loads bind Glide to this view's context. The update callbacks below use the
        // application context instead.
        Glide.with(getContext()).load(music.getCoverUri()).into(mBinding.ivCoverLarge);
        Glide.with(getContext()).load(music.getCoverUri()).into(mBinding.ivCover);
        mBinding.tvTitle.setText(music.getTitle());
        mBinding.tvSinger.setText(music.getArtist());
        mBinding.tvAlbum.setText(music.getAlbum());
        // Clears the previous track's lyric state before the new lyric text is parsed.
        mBinding.lyricView.reset();
        mBinding.lyricView.initLyric(music.getLyric());
        // The initial state follows the same rule as onMusicPlayStateUpdated: the pause icon and
        // running animations when playing, the play icon and stopped animations otherwise.
        if (music.isPlay()) {
            mBinding.ivPlay.setImageResource(R.mipmap.club_ic_pause_music_dark);
            mBinding.ivPlay.setBackgroundResource(R.drawable.club_play_btn_dark);
            startAnimation();
        } else {
            mBinding.ivPlay.setImageResource(R.mipmap.club_ic_play_music_dark);
            mBinding.ivPlay.setBackgroundResource(R.drawable.club_play_btn_dark);
            stopAnimation();

        }

        mMusicPlayListener = new OnMusicPlayListener() {
            @Override
            public void onMusicPlayManagerUpdated() {
                mBinding.ivMusicapp.setImageResource(MusicPlayManager.getInstance().getAppIcon());
            }
        };
        // Registered here, at construction. The first attach does not add it again because
        // mDetached is still false.
        MusicPlayManager.getInstance().addOnMusicPlayListener(mMusicPlayListener);
        mMusicUpdateListener = new OnMusicUpdateListener() {
            @Override
            public void onMusicCoverUpdated(String coverUrl, Bitmap bitmap) {
                // A ready bitmap takes precedence; the URL is loaded only when the bitmap is null.
                if (bitmap != null) {
                    Glide.with(LauncherApplication.getApplication()).load(bitmap).into(mBinding.ivCoverLarge);
                    Glide.with(LauncherApplication.getApplication()).load(bitmap).into(mBinding.ivCover);
                } else {
                    Glide.with(LauncherApplication.getApplication()).load(coverUrl).into(mBinding.ivCoverLarge);
                    Glide.with(LauncherApplication.getApplication()).load(coverUrl).into(mBinding.ivCover);

                }
            }

            @Override
            public void onMusicTitleAndSingerUpdated(String title, String singer, String album) {
                mBinding.tvTitle.setText(title);
                mBinding.tvSinger.setText(singer);
                mBinding.tvAlbum.setText(album);
                // The lyrics are cleared on a track change and filled again when
                // onMusicLyricUpdated delivers the new text.
                mBinding.lyricView.reset();
            }

            @Override
            public void onMusicPositionUpdated(int position, int duration) {
                // Max is set before progress because ProgressBar clamps progress to its max. For
                // example, with an old max of 180000, position 200000 of a new 240000 track would
                // stick at 180000 if the order were reversed.
                mBinding.clubPositionPb.setMax(duration);
                mBinding.clubPositionPb.setProgress(position);
                // Lyric highlighting is driven by the same position and duration as the bar.
                mBinding.lyricView.updateLyrics(position, duration);
            }

            @Override
            public void onMusicLyricUpdated(String lyric) {
                mBinding.lyricView.initLyric(lyric);
            }

            @Override
            public void onMusicPlayStateUpdated(boolean isPlaying) {
                if (isPlaying) {
                    mBinding.ivPlay.setImageResource(R.mipmap.club_ic_pause_music_dark);
                    mBinding.ivPlay.setBackgroundResource(R.drawable.club_play_btn_dark);
                    startAnimation();
                } else {
                    mBinding.ivPlay.setImageResource(R.mipmap.club_ic_play_music_dark);
                    mBinding.ivPlay.setBackgroundResource(R.drawable.club_play_btn_dark);
                    stopAnimation();
                }
            }

            @Override
            public void onMusicLikeStateUpdated(boolean isLike) {
                // A liked song gets the non-dark like icon; otherwise the dark unlike icon is
                // shown.
                if (isLike) {
                    mBinding.ivLikeSong.setImageResource(R.mipmap.club_ic_like_music);
                } else {
                    mBinding.ivLikeSong.setImageResource(R.mipmap.club_ic_unlike_music_dark);
                }
            }
        };
        MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);


    }

    /**
     * Replaces the hide-on-click handler set in initView, so the caller's listener runs instead of
     * the view hiding itself.
     */
    public void setBackOnClickListener(OnClickListener listener) {
        mBinding.ivIntoWindow.setOnClickListener(listener);
    }

    /**
     * Created on the first start and afterwards only paused and resumed, so the cover keeps its
     * angle across pauses.
     */
    private ObjectAnimator imageAnimator;//图片动画
    /**
     * Rebuilt on every start and every stop. Each instance is a one-shot 600 ms swing.
     */
    private ObjectAnimator needleAnimator;//指针动画

    /**
     * 开始动画
     */
    private void startAnimation() {
        // The pivot is in pixels from the needle view's top-left corner, so the needle turns about
        // that point rather than its centre.
        mBinding.ivGan.setPivotX(100);
        mBinding.ivGan.setPivotY(140);
        needleAnimator = ObjectAnimator.ofFloat(mBinding.ivGan, "rotation", 0, 10);//设置动画 开始角度跟结束角度
        needleAnimator.setDuration(600);//动画时长
        needleAnimator.setInterpolator(new LinearInterpolator());// 设置插值器 匀速旋转
        needleAnimator.start();//开始动画
        // The first call builds an endless spin of 360 degrees per 5000 ms, which is 72 degrees a
        // second, restarting from 0 each turn. Later calls resume from where pause left it.
        if (imageAnimator == null) {
            imageAnimator = ObjectAnimator.ofFloat(mBinding.flCover, "rotation", 0, 360);//设置动画 开始角度跟结束角度
            imageAnimator.setDuration(5000);//动画时长 5秒顺时针转一圈
            imageAnimator.setRepeatMode(ObjectAnimator.RESTART);
            imageAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            imageAnimator.setInterpolator(new LinearInterpolator());// 设置插值器 匀速旋转
            imageAnimator.start();//开始动画
        } else {
            imageAnimator.resume();
        }

    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (imageAnimator != null) {
            imageAnimator.pause();
        }
        // A swing still in progress is cancelled, so two needle animators never drive the rotation
        // at once. The new one swings back from 10 to 0.
        if (needleAnimator != null && needleAnimator.isRunning()) {
            needleAnimator.cancel();
        }
        needleAnimator = ObjectAnimator.ofFloat(mBinding.ivGan, "rotation", 10, 0);//设置动画 开始角度跟结束角度
        needleAnimator.setDuration(600);//动画时长
        needleAnimator.setInterpolator(new LinearInterpolator());// 设置插值器 匀速旋转
        needleAnimator.start();//开始动画
    }

    /**
     * The listeners go on detach, so that the manager does not keep a view that is gone; a view
     * that is attached again registers once more.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init already registered the listeners, so only an attach that follows a detach adds them
        // again. This avoids registering them twice.
        if (mDetached) {
            mDetached = false;
            MusicPlayManager.getInstance().addOnMusicPlayListener(mMusicPlayListener);
            MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is set here so that the next attach knows it must re-register.
        mDetached = true;
        MusicPlayManager.getInstance().removeOnMusicPlayListener(mMusicPlayListener);
        MusicPlayManager.getInstance().removeMusicUpdateListener(mMusicUpdateListener);
    }
}
