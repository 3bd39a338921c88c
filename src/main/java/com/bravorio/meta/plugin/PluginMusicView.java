package com.bravorio.meta.plugin;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import com.bravorio.meta.databinding.PluginMusicBinding;
import com.bravorio.meta.dialog.MusicChoosePop;
import com.bravorio.music.engine.MusicPlayManager;
import com.bravorio.music.engine.controller.base.OnMusicPlayListener;
import com.bravorio.music.engine.controller.base.OnMusicUpdateListener;
import com.bravorio.music.engine.player.bean.Music;

public class PluginMusicView extends FrameLayout {

    public PluginMusicView(Context context) {
        super(context);
        init(context);
    }

    public PluginMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PluginMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PluginMusicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private PluginMusicBinding mBinding;

    private ObjectAnimator imageAnimator;
    private OnMusicPlayListener mMusicPlayListener;
    private OnMusicUpdateListener mMusicUpdateListener;
    private boolean mDetached;

    private void init(Context context) {
        mBinding = PluginMusicBinding.inflate(LayoutInflater.from(context), this, true);

        Music music = MusicPlayManager.getInstance().getMusic();
        mBinding.tvName.setText(music.getTitle());
        loadCover(music.getCoverUri());
        mBinding.musicLogo.setImageResource(MusicPlayManager.getInstance().getAppIcon());
        mBinding.musicName.setText(MusicPlayManager.getInstance().getAppName());
        mBinding.ivPlay.setOnClickListener(view -> {
            MusicPlayManager.getInstance().togglePlay();
        });
        mBinding.ivNext.setOnClickListener(view -> {
            MusicPlayManager.getInstance().next();
        });
        setPlayState(music.isPlay());
        mMusicPlayListener = new OnMusicPlayListener() {
            @Override
            public void onMusicPlayManagerUpdated() {
                mBinding.musicLogo.setImageResource(MusicPlayManager.getInstance().getAppIcon());
                mBinding.musicName.setText(MusicPlayManager.getInstance().getAppName());
            }
        };
        MusicPlayManager.getInstance().addOnMusicPlayListener(mMusicPlayListener);
        mMusicUpdateListener = new OnMusicUpdateListener() {
            @Override
            public void onMusicCoverUpdated(String coverUri, Bitmap recoverBitmap) {
                if (recoverBitmap != null) {
                    Glide.with(LauncherApplication.getApplication())
                            .load(recoverBitmap)
                            .into(mBinding.ivCover);

                } else {
                    loadCover(coverUri);
                }
            }

            @Override
            public void onMusicTitleAndSingerUpdated(String title, String singer, String album) {
                mBinding.tvName.setText(title);
            }

            @Override
            public void onMusicPlayStateUpdated(boolean playing) {
                setPlayState(playing);
            }

            @Override
            public void onMusicLikeStateUpdated(boolean like) {
            }

            @Override
            public void onMusicPositionUpdated(int progress, int duration) {

            }

            @Override
            public void onMusicLyricUpdated(String lyric) {
            }
        };
        MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);
        mBinding.llChoose.setOnClickListener(view -> {
            if (isBottom){
                return;
            }
            AmapPlugin.showMap(context, 0, 0, 1, 1);
            new XPopup.Builder(getContext()).hasShadowBg(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromLeftBottom)
                    .atView(mBinding.getRoot())
                    .asCustom(new MusicChoosePop(getContext()))
                    .show();
        });

    }

    //加载封面
    private void loadCover(String uri) {
        Glide.with(LauncherApplication.getApplication())
                .load(uri)
                .apply(
                        new RequestOptions()
                                .error(R.mipmap.logo)
                                .placeholder(R.mipmap.logo))
                .into(mBinding.ivCover);
    }

    //更新UI，播放/暂停按钮按钮 + 动画启动和暂停
    private void setPlayState(boolean isPlay) {
        if (isPlay) {
            mBinding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
            startAnimation();
        } else {
            mBinding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            stopAnimation();
        }
    }

    //启动动画
    private void startAnimation() {
        if (imageAnimator == null) {
            imageAnimator = ObjectAnimator.ofFloat(mBinding.ivCover, "rotation", 0f, 360f);
            //设置动画时间
            imageAnimator.setDuration(10000);
            //重复模式
            imageAnimator.setRepeatMode(ObjectAnimator.RESTART);
            //动画重复次数，设置为一直重复
            imageAnimator.setRepeatCount(ValueAnimator.INFINITE);
            //匀速变换
            imageAnimator.setInterpolator(new LinearInterpolator());
            //动画开始
            imageAnimator.start();
        } else {
            //唤醒，启动动画
            imageAnimator.resume();
        }

    }

    //暂停动画
    public void stopAnimation() {
        if (imageAnimator != null) {
            imageAnimator.pause();
        }
    }

    boolean isBottom = false;
    public void setIsBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    /**
     * The listeners go on detach, so that the manager does not keep a view that is gone; a view
     * that is attached again registers once more and shows what changed meanwhile.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDetached) {
            mDetached = false;
            MusicPlayManager.getInstance().addOnMusicPlayListener(mMusicPlayListener);
            MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);
            Music music = MusicPlayManager.getInstance().getMusic();
            mMusicPlayListener.onMusicPlayManagerUpdated();
            mBinding.tvName.setText(music.getTitle());
            loadCover(music.getCoverUri());
            setPlayState(music.isPlay());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDetached = true;
        MusicPlayManager.getInstance().removeOnMusicPlayListener(mMusicPlayListener);
        MusicPlayManager.getInstance().removeMusicUpdateListener(mMusicUpdateListener);
    }
}
