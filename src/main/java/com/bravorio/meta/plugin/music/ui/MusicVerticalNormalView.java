/*
 * Builds a compact music tile that shows the current track's title and cover from the
 * MusicPlayManager singleton and spins the cover while music plays. init paints the current track
 * once, then registers one update listener whose callbacks keep the title, cover and spin in step.
 * The position, lyric and like callbacks do nothing. Detaching removes that listener, and a later
 * attach re-adds it, tracked by mDetached.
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
import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.databinding.MusicVerticalNormalBinding;
import com.bravorio.music.engine.MusicPlayManager;
import com.bravorio.music.engine.controller.base.OnMusicUpdateListener;
import com.bravorio.music.engine.player.bean.Music;

public class MusicVerticalNormalView extends FrameLayout {
    private MusicVerticalNormalBinding mBinding;
    private OnMusicUpdateListener mMusicUpdateListener;
    /**
     * Starts false because init already registers the listener. It becomes true only in
     * onDetachedFromWindow.
     */
    private boolean mDetached;

    public MusicVerticalNormalView(Context context) {
        super(context);
        init(context);
    }

    public MusicVerticalNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MusicVerticalNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MusicVerticalNormalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mBinding = MusicVerticalNormalBinding.inflate(LayoutInflater.from(context), this, true);
        // The track is used without a null check, so the manager must already hold a Music when
        // this view is constructed.
        Music music = MusicPlayManager.getInstance().getMusic();
        mBinding.tvName.setText(music.getTitle());
        // The placeholder shows until the cover arrives. The application context keeps this load
        // off the hosting activity's lifecycle.
        Glide.with(LauncherApplication.getApplication()).load(music.getCoverUri()).placeholder(R.mipmap.club_ic_qq).into(mBinding.ivLogo);
        // Goes through the same method as the play-state callback, so startup and later updates
        // behave alike.
        setPlayState(music.isPlay());
        mMusicUpdateListener = new OnMusicUpdateListener() {
            @Override
            public void onMusicCoverUpdated(String coverUrl, Bitmap bitmap) {
                // A ready bitmap takes precedence, and the URL is used only when it is null. This
                // path sets no placeholder.
                if (bitmap != null) {
                    Glide.with(LauncherApplication.getApplication()).load(bitmap).into(mBinding.ivLogo);
                } else {
                    Glide.with(LauncherApplication.getApplication()).load(coverUrl).into(mBinding.ivLogo);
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

    }

    /**
     * The single switch used by both init and the callback: playing starts or resumes the spin,
     * and anything else pauses it.
     */
    private void setPlayState(boolean isPlaying) {
        if (isPlaying) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }


    /**
     * Built on the first play and afterwards only paused and resumed, so the logo keeps its angle
     * between pauses. It stays null until music plays, which stopAnimation checks for.
     */
    private ObjectAnimator imageAnimator;//图片动画

    /**
     * 开始动画
     */
    private void startAnimation() {
        if (imageAnimator == null) {
            // One turn per 5000 ms, which is 72 degrees a second, repeating without end and
            // restarting at 0.
            imageAnimator = ObjectAnimator.ofFloat(mBinding.ivLogo, "rotation", 0, 360);//设置动画 开始角度跟结束角度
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
    }

    /**
     * The listeners go on detach, so that the manager does not keep a view that is gone; a view
     * that is attached again registers once more.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init already registered the listener, so only an attach after a detach re-adds it. This
        // avoids adding it twice.
        if (mDetached) {
            mDetached = false;
            MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is set here so that the next attach knows to register again.
        mDetached = true;
        MusicPlayManager.getInstance().removeMusicUpdateListener(mMusicUpdateListener);
    }
}
