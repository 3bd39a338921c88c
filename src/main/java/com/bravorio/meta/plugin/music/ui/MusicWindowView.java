/*
 * A floating music panel that mirrors the shared MusicPlayManager. On construction it inflates its
 * layout, shows the current track's title, artist, lyrics and cover, then wires its buttons to the
 * manager and subscribes to player updates and day/night changes. Those callbacks redraw the text,
 * progress bar, lyric scroll, like icon and play button. Play state starts or pauses a spinning
 * cover and swings a tone arm on or off. Detaching removes the same listener objects and
 * reattaching adds them back, while the cover-frame visibility and background alpha are kept in
 * SpUtils.
 */
package com.bravorio.meta.plugin.music.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.databinding.MusicWindowViewLayoutBinding;
import com.bravorio.meta.event.MusicEvent;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.self.MusicSet;
import com.bravorio.meta.ui.activity.MusicPlayingActivity;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.music.engine.MusicPlayManager;
import com.bravorio.music.engine.controller.base.OnMusicPlayListener;
import com.bravorio.music.engine.controller.base.OnMusicUpdateListener;
import com.bravorio.music.engine.player.bean.Music;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐悬浮窗
 */
@SuppressLint("CheckResult")
public class MusicWindowView extends FrameLayout {
    private MusicWindowViewLayoutBinding mBinding;
    /**
     * Spins the cover; it is created once in startAnimation and afterwards only paused and
     * resumed, so the disc keeps its angle between plays.
     */
    private ObjectAnimator imageAnimator;
    /**
     * Swings the tone arm; it is replaced by a fresh animator on every start or stop.
     */
    private ObjectAnimator needleAnimator;
    private OnMusicPlayListener mMusicPlayListener;
    private OnMusicUpdateListener mMusicUpdateListener;
    /**
     * Held in a field because each evaluation of a method reference makes a new object, and
     * removal in onDetachedFromWindow must pass the same instance that was added.
     */
    private final MetaStyle.OnDayNightChangedListener mDayNightListener = this::initStyle;
    /**
     * Set on detach so that onAttachedToWindow knows the listeners were removed; it starts false,
     * so the first attach does not add them a second time after initListener.
     */
    private boolean mDetached;
    Context mContext;
    /**
     * Last like state received, cached so initStyle can redraw the like icon in the new theme.
     */
    private boolean like = false;

    public MusicWindowView(Context context) {
        super(context);
        init(context);
    }

    public MusicWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MusicWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MusicWindowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The binding is inflated with attachToParent true, so the layout becomes this FrameLayout's
     * child. The order matters: the lyric view is configured before the lyric text is loaded, and
     * the binding must exist before setPlayState, initListener and initCover touch its views.
     * EventBus registration here is paired with the isRegistered check on attach, so one instance
     * is never registered twice.
     */
    private void init(Context context) {
        EventBus.getDefault().register(this);
        mContext = context;
        mBinding = MusicWindowViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.clubLyricView.setDefaultLineHeight(40);
        mBinding.clubLyricView.setDefaultTextSize(2, 16);
        mBinding.clubLyricView.setCurrentLineTextSize(2, 20);
        mBinding.clubLyricView.setDefaultTextColor(Color.parseColor("#FFc8c8c8"));
        mBinding.clubLyricView.setCurrentLineTextColor(Color.parseColor("#FF282828"));
        Music music = MusicPlayManager.getInstance().getMusic();
        mBinding.clubTitleTv.setText(music.getTitle());
        mBinding.clubSingerTv.setText(music.getArtist());
        mBinding.clubLyricView.reset();
        mBinding.clubLyricView.initLyric(music.getLyric());
        Glide.with(LauncherApplication.getApplication())
                .load(music.getCoverUri())
                .into(mBinding.clubCoverIv);
        setPlayState(music.isPlay());
        initListener();
        initCover();
    }

    /**
     * Sizes the disc as a square of the configured dp size and pins the arm to the end edge, 6 dp
     * shorter than the disc; for a size of 100 the disc is 100×100 dp and the arm is 52×94 dp. It
     * is also called again on a MusicEvent of type 3.
     */
    private void initCover() {
        int coverSize_xf = MusicSet.get().getCoverSize_xf();
        //设置唱片大小
        FrameLayout.LayoutParams params = new LayoutParams(MetaUtils.dp2px(coverSize_xf),
                MetaUtils.dp2px(coverSize_xf));
        mBinding.flCover.setLayoutParams(params);
        //设置唱臂
        FrameLayout.LayoutParams armParams = new LayoutParams(MetaUtils.dp2px(52),
                MetaUtils.dp2px(coverSize_xf - 6));
        armParams.gravity = Gravity.END;
        mBinding.clubPlayerArm.setLayoutParams(armParams);
    }

    public MusicWindowViewLayoutBinding getBinding() {
        return mBinding;
    }

    /**
     * Preference key for whether the cover frame is shown; it defaults to true when nothing is
     * stored yet.
     */
    private String showimagetag = "MusicWindowView_showimagetag";

    private void initListener() {
        mBinding.clubAlphaSettingBtn.setOnClickListener((view) -> {
            AppUtils.launchApp(MusicPlayManager.getInstance().getAppPackageName());
        });
        mBinding.clubNextSongBtn.setOnClickListener(v -> MusicPlayManager.getInstance().next());
        mBinding.clubPrevSongBtn.setOnClickListener(v -> MusicPlayManager.getInstance().prev());
        mBinding.clubPlaySongBtn.setOnClickListener(v -> MusicPlayManager.getInstance().togglePlay());
        mBinding.clubFullScreenBtn.setOnClickListener(v ->
                ActivityUtils.startActivity(MusicPlayingActivity.class));
        mBinding.clubLikeSongBtn.setOnClickListener(v -> {
            MusicPlayManager.getInstance().toggleLikeSong();
        });
        mBinding.clubMinimizeBtn.setOnClickListener((view) -> {
            setVisibility(View.GONE);
        });
        mBinding.clubDragBtn.setOnClickListener((v -> {
            AppUtils.launchApp(MusicPlayManager.getInstance().getAppPackageName());
        }));
        //启动应用
        mBinding.clubCoverIv.setOnClickListener((v -> {
            AppUtils.launchApp(MusicPlayManager.getInstance().getAppPackageName());
        }));
        if (SpUtils.getBoolean(showimagetag, true)) {
            mBinding.coverFl.setVisibility(VISIBLE);
        } else {
            mBinding.coverFl.setVisibility(GONE);
        }
        // Tapping the lyrics toggles the cover frame and stores the new state, so the choice
        // survives a new instance.
        mBinding.clubLyricView.setOnClickListener((view) -> {
            if (mBinding.coverFl.getVisibility() == VISIBLE) {
                mBinding.coverFl.setVisibility(GONE);
                SpUtils.putBoolean(showimagetag, false);
            } else {
                mBinding.coverFl.setVisibility(VISIBLE);
                SpUtils.putBoolean(showimagetag, true);
            }
        });

        // The button shows the icon of the player app that the manager reports, and the play
        // listener refreshes it whenever the manager changes.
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
                if (bitmap != null) {
                    Glide.with(LauncherApplication.getApplication())
                            .load(bitmap)
                            .into(mBinding.clubCoverIv);
                } else {
                    Glide.with(LauncherApplication.getApplication())
                            .load(coverUri)
                            .into(mBinding.clubCoverIv);
                }
            }

            @Override
            public void onMusicTitleAndSingerUpdated(String title, String singer, String album) {
                mBinding.clubTitleTv.setText(title);
                mBinding.clubSingerTv.setText(singer);
                // The lyric view is cleared on a new title; fresh lines arrive separately through
                // onMusicLyricUpdated.
                mBinding.clubLyricView.reset();
            }

            @Override
            public void onMusicPositionUpdated(int position, int maxPosition) {
                // The max is set before the progress so a position beyond the old max is not
                // clamped.
                mBinding.clubPositionPb.setMax(maxPosition);
                mBinding.clubPositionPb.setProgress(position);
                mBinding.clubLyricView.updateLyrics(position, maxPosition);
            }

            @Override
            public void onMusicLyricUpdated(String lyric) {
                mBinding.clubLyricView.initLyric(lyric);
            }

            @Override
            public void onMusicPlayStateUpdated(boolean isPlaying) {
                setPlayState(isPlaying);
            }

            @Override
            public void onMusicLikeStateUpdated(boolean isLike) {
                setLike(isLike);
            }
        };
        MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);
        // Applies the current theme once at startup; later switches arrive through
        // mDayNightListener.
        initStyle(MetaStyle.self().isDayMode());
        MetaStyle.self().addOnDayNightChangedListeners(mDayNightListener);
    }

    /**
     * Chooses one of four icon and background pairs from play state and theme. Playing starts the
     * arm and resumes or starts the disc. Pausing stops the animations first, then swaps the icon.
     */
    private void setPlayState(boolean isPlaying) {
        if (isPlaying) {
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
     * Liked uses one icon in both themes; unliked picks a day or dark icon.
     */
    private void setLike(boolean isLike) {
        like = isLike;
        if (isLike) {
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


    /**
     * Durations over one hour (3,600,000 ms) get an hour field; for example 90,000 ms is below
     * that and uses the "mm:ss" pattern.
     */
    private String formatMills(long mills) {
        String format = "mm:ss";
        if (mills > 60 * 60 * 1000) {
            format = "hh:mm:ss";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(mills));
    }

    /**
     * CD播放动画
     */
    private void startAnimation() {
        //唱臂动画
        mBinding.clubPlayerArm.setPivotX(60f);
        // The arm rotates about a fixed pixel pivot of (60, 80), not about its centre.
        mBinding.clubPlayerArm.setPivotY(80f);
        // Swings the arm from 0 to 10 degrees over 600 ms at a constant rate.
        needleAnimator = ObjectAnimator.ofFloat(mBinding.clubPlayerArm, "rotation", 0, 10);
        needleAnimator.setDuration(600);
        needleAnimator.setInterpolator(new LinearInterpolator());
        needleAnimator.start();

        if (imageAnimator == null) {
            // One full turn every 5000 ms, repeated without end at constant speed.
            imageAnimator = ObjectAnimator.ofFloat(mBinding.clubCoverIv, "rotation", 0f, 360f);
            imageAnimator.setDuration(5000);
            imageAnimator.setRepeatMode(ObjectAnimator.RESTART);//重新开始
            imageAnimator.setRepeatCount(ObjectAnimator.INFINITE);//无限循环
            imageAnimator.setInterpolator(new LinearInterpolator());//匀速
            imageAnimator.start();
        } else {
            imageAnimator.resume();
        }
    }

    /**
     * Pausing the disc keeps its current angle for the next resume. A running arm swing is
     * cancelled first so two animators do not drive the same rotation; then the arm returns from
     * 10 to 0 degrees over 600 ms.
     */
    public void stopAnimation() {
        if (imageAnimator != null) {
            imageAnimator.pause();
        }
        if (needleAnimator != null && needleAnimator.isRunning()) {
            needleAnimator.cancel();
        }
        needleAnimator = ObjectAnimator.ofFloat(mBinding.clubPlayerArm, "rotation", 10, 0);
        needleAnimator.setDuration(600);
        needleAnimator.setInterpolator(new LinearInterpolator());
        needleAnimator.start();
    }

    /**
     * Recolours the controls, title, singer text and card background for day or night. The lyric
     * default colour is the same in both modes; only the current-line colour changes. It ends by
     * redrawing the like and play buttons, whose icons also depend on the theme.
     */
    private void initStyle(boolean dayMode) {
        if (dayMode) {
            mBinding.clubMinimizeBtn.setImageResource(R.mipmap.club_ic_down);
            mBinding.clubFullScreenBtn.setImageResource(R.mipmap.club_full_screen);
            mBinding.clubTitleTv.setTextColor(Color.parseColor("#282828"));
            mBinding.clubSingerTv.setTextColor(Color.parseColor("#88282828"));
            mBinding.clubPrevSongBtn.setImageResource(R.mipmap.club_ic_pre_music);
            mBinding.clubNextSongBtn.setImageResource(R.mipmap.club_ic_next_music);
            mBinding.card.setBackground(mContext.getDrawable(R.drawable.shape_music_window_bg));
            mBinding.clubLyricView.setDefaultTextColor(Color.parseColor("#FFc8c8c8"));
            mBinding.clubLyricView.setCurrentLineTextColor(Color.parseColor("#FF282828"));
        } else {
            mBinding.clubMinimizeBtn.setImageResource(R.mipmap.club_ic_down_dark);
            mBinding.clubFullScreenBtn.setImageResource(R.mipmap.club_full_screen_dark);
            mBinding.clubTitleTv.setTextColor(Color.parseColor("#F8F8F8"));
            mBinding.clubSingerTv.setTextColor(Color.parseColor("#88F8F8F8"));
            mBinding.clubPrevSongBtn.setImageResource(R.mipmap.club_ic_pre_music_dark);
            mBinding.clubNextSongBtn.setImageResource(R.mipmap.club_ic_next_music_dark);
            mBinding.card.setBackground(mContext.getDrawable(R.drawable.shape_music_window_bg_dark));
            mBinding.clubLyricView.setDefaultTextColor(Color.parseColor("#FFc8c8c8"));
            mBinding.clubLyricView.setCurrentLineTextColor(Color.parseColor("#FFF8F8F8"));
        }
        setLike(like);
        setPlayState(MusicPlayManager.getInstance().getMusic().isPlay());
    }


    /**
     * Stored background alpha, 255 when nothing has been saved.
     */
    public int getAlphaProgres() {
        return SpUtils.getInt("musicwindowaloha",255);
    }

    /**
     * Values below 10 are raised to 10 (for example 3 becomes 10), so the card background never
     * becomes fully transparent; the value is stored before it is applied to the card's background
     * drawable.
     */
    public void setAlphaProgres(int alphaProgres) {
        if(alphaProgres < 10){
            alphaProgres = 10;
        }
        SpUtils.putInt("musicwindowaloha",alphaProgres);
        mBinding.card.getBackground().setAlpha(alphaProgres);
    }

    /**
     * Delivered on the main thread, so it may touch the views directly; only type 3 is handled, by
     * re-running initCover.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MusicEvent event){
        if(event.type == 3){
            initCover();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The listeners go on detach; a view that is attached again registers once more.
        if (mDetached) {
            mDetached = false;
            MusicPlayManager.getInstance().addOnMusicPlayListener(mMusicPlayListener);
            MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);
            MetaStyle.self().addOnDayNightChangedListeners(mDayNightListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering and removing the listeners on detach stops the singletons from calling
        // into a view that is no longer shown.
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        mDetached = true;
        MusicPlayManager.getInstance().removeOnMusicPlayListener(mMusicPlayListener);
        MusicPlayManager.getInstance().removeMusicUpdateListener(mMusicUpdateListener);
        MetaStyle.self().removeOnDayNightChangedListeners(mDayNightListener);
    }

    @Override
    public void setVisibility(int visibility) {
        if(visibility == getVisibility()){
            return;
        }
        // When showing, the view is made visible first and then scaled up from nothing. The scale
        // is anchored at its horizontal centre and bottom edge, so it grows upward.
        if(visibility == View.VISIBLE){
            super.setVisibility(visibility);
            ScaleAnimation animator = new ScaleAnimation(0,1, 0, 1,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,1);
            animator.setDuration(200);
            startAnimation(animator);
        }else{
            // When hiding, the shrink toward the bottom centre starts before the visibility is
            // changed.
            ScaleAnimation animator = new ScaleAnimation(1,0, 1, 0,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,1);
            animator.setDuration(200);
            startAnimation(animator);
            super.setVisibility(visibility);
        }
    }

}
