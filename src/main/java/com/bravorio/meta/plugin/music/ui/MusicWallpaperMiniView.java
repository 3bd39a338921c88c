/*
 * Builds a mini music widget showing the current track's title and spinning cover, the name and
 * icon of the player app, and play and next buttons, all driven by the MusicPlayManager singleton.
 * init paints the current state once and registers two listeners. The play listener tracks
 * player-app changes, and the update listener tracks cover, title and play state. init also wires
 * a chooser area that opens a popup anchored to this view. Detaching removes both listeners, and a
 * later attach re-adds them, tracked by mDetached.
 */
package com.bravorio.meta.plugin.music.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.databinding.MusciWallpaperMiniBinding;
import com.bravorio.meta.dialog.MusicChoosePop;
import com.bravorio.meta.plugin.AmapPlugin;
import com.bravorio.music.engine.MusicPlayManager;
import com.bravorio.music.engine.controller.base.OnMusicPlayListener;
import com.bravorio.music.engine.controller.base.OnMusicUpdateListener;
import com.bravorio.music.engine.player.bean.Music;

public class MusicWallpaperMiniView extends FrameLayout {
    private MusciWallpaperMiniBinding mBinding;
    private OnMusicPlayListener mMusicPlayListener;
    private OnMusicUpdateListener mMusicUpdateListener;
    /**
     * Starts false because init already registers both listeners. It becomes true only in
     * onDetachedFromWindow.
     */
    private boolean mDetached;

    public MusicWallpaperMiniView(Context context) {
        super(context);
        init(context);
    }

    public MusicWallpaperMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MusicWallpaperMiniView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MusicWallpaperMiniView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mBinding = MusciWallpaperMiniBinding.inflate(LayoutInflater.from(context), this, true);
        // The track is used without a null check, so the manager must already hold a Music when
        // this view is constructed.
        Music music = MusicPlayManager.getInstance().getMusic();
        mBinding.tvName.setText(music.getTitle());
        // Goes through loadCover so that the logo placeholder and error image apply to the first
        // cover too.
        loadCover(music.getCoverUri());
        mBinding.musicLogo.setImageResource(MusicPlayManager.getInstance().getAppIcon());
        mBinding.musicName.setText(MusicPlayManager.getInstance().getAppName());
        // These buttons only call the manager. The play icon changes later, through
        // onMusicPlayStateUpdated.
        mBinding.ivPlay.setOnClickListener(v -> {
            MusicPlayManager.getInstance().togglePlay();
        });
        mBinding.ivNext.setOnClickListener(v -> {
            MusicPlayManager.getInstance().next();
        });
        // Uses the same method as the play-state callback, so startup and later updates set the
        // icon and spin alike.
        setPlayState(music.isPlay());
        mMusicPlayListener = new OnMusicPlayListener() {
            @Override
            public void onMusicPlayManagerUpdated() {
                // The icon and name are refreshed together whenever the manager switches player
                // app.
                mBinding.musicLogo.setImageResource(MusicPlayManager.getInstance().getAppIcon());
                mBinding.musicName.setText(MusicPlayManager.getInstance().getAppName());
            }
        };
        MusicPlayManager.getInstance().addOnMusicPlayListener(mMusicPlayListener);
        mMusicUpdateListener = new OnMusicUpdateListener() {
            @Override
            public void onMusicCoverUpdated(String coverUrl, Bitmap bitmap) {
                // A bitmap is loaded directly, without the logo fallback. A null bitmap falls back
                // to the URL through loadCover.
                if (bitmap != null) {
                    Glide.with(LauncherApplication.getApplication()).load(bitmap).into(mBinding.ivCover);
                } else {
                    loadCover(coverUrl);
                }
            }

            @Override
            public void onMusicTitleAndSingerUpdated(String title, String singer, String album) {
                mBinding.tvName.setText(title);
            }

            @Override
            public void onMusicPositionUpdated(int position, int duration) {
            }

            @Override
            public void onMusicLyricUpdated(String lyric) {

            }

            @Override
            public void onMusicPlayStateUpdated(boolean isPlaying) {
                setPlayState(isPlaying);
            }

            @Override
            public void onMusicLikeStateUpdated(boolean isLike) {
            }
        };
        MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);
        // Each tap first calls AmapPlugin.showMap with the construction context. It then builds a
        // new MusicChoosePop and shows it without a shadow, scaling and fading in from the
        // bottom-left.
        mBinding.llChoose.setOnClickListener(v -> {
            AmapPlugin.showMap(context, 0, 0, 1, 1);
            MusicChoosePop musicChoosePop = new MusicChoosePop(getContext());
            new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromLeftBottom)
                    .atView(mBinding.getRoot())  // 依附于根视图显示
                    .asCustom(musicChoosePop)
                    .show();

        });
    }

    /**
     * Shared by init and by URL-only cover updates, so both show the logo while loading or when
     * the load fails.
     */
    private void loadCover(String coverUrl) {
        // The logo placeholder and error apply to this cover load only.
        Glide.with(LauncherApplication.getApplication())
                .load(coverUrl)
                .apply(new RequestOptions().error(R.mipmap.logo).placeholder(R.mipmap.logo))
                .into(mBinding.ivCover);
    }

    /**
     * The icon and the spin change together: playing shows the pause icon and starts or resumes
     * the spin, and otherwise the play icon shows and the spin pauses.
     */
    private void setPlayState(boolean isPlaying) {
        if (isPlaying) {
            mBinding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
            startAnimation();
        } else {
            mBinding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            stopAnimation();
        }

    }


    /**
     * Built on the first play and afterwards only paused and resumed, so the cover keeps its angle
     * between pauses. It stays null until music plays.
     */
    private ObjectAnimator imageAnimator;//图片动画

    /**
     * 开始动画
     */
    private void startAnimation() {
        if (imageAnimator == null) {
            imageAnimator = ObjectAnimator.ofFloat(mBinding.ivCover, "rotation", 0, 360);//设置动画 开始角度跟结束角度
            // At 10000 ms per turn the cover turns 36 degrees a second, repeating without end from
            // 0.
            imageAnimator.setDuration(10000);//动画时长 10秒顺时针转一圈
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
    }

    /**
     * The listeners go on detach, so that the manager does not keep a view that is gone; a view
     * that is attached again registers once more.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init already registered both listeners, so only an attach after a detach re-adds them.
        // This avoids adding them twice.
        if (mDetached) {
            mDetached = false;
            MusicPlayManager.getInstance().addOnMusicPlayListener(mMusicPlayListener);
            MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is set here so that the next attach knows to register both listeners again.
        mDetached = true;
        MusicPlayManager.getInstance().removeOnMusicPlayListener(mMusicPlayListener);
        MusicPlayManager.getInstance().removeMusicUpdateListener(mMusicUpdateListener);
    }
}
