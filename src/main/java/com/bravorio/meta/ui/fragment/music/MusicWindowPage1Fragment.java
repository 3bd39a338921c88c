/*
 * Builds a player card that shows the title, artist, lyrics, progress bar and rotating cover, and
 * whose buttons drive MusicPlayManager. Two listeners feed player changes back into the views: one
 * for track data and one for a change of source app. Colours, size, corner radius and transparency
 * come from MusicSet and MetaStyle. They are refreshed by a day/night listener and by MusicEvent
 * posts. Whether the cover is shown is kept in SpUtils and toggled by tapping the lyrics. Every
 * registration made in initView is undone in onDestroyView, and the animator is dropped, so a
 * rebuilt view starts clean.
 */
package com.bravorio.meta.ui.fragment.music;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentMusicWindowPage1Binding;
import com.bravorio.meta.event.MusicEvent;
import com.bravorio.meta.self.Meta;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.self.MusicSet;
import com.bravorio.meta.ui.music.UIUtils;
import com.bravorio.meta.ui.music.playqueue.PlayQueueDialog;
import com.bravorio.meta.uitls.SpUtils;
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

public class MusicWindowPage1Fragment extends BaseFragment {
    private FragmentMusicWindowPage1Binding mBinding;
    private ObjectAnimator imageAnimator;
    private OnMusicUpdateListener mMusicUpdateListener;
    private OnMusicPlayListener mMusicPlayListener;
    /**
     * One instance is held so onDestroyView can remove exactly the object that was added.
     */
    private final MetaStyle.OnDayNightChangedListener mDayNightListener = this::initStyle;
    /**
     * SpUtils key for whether the cover frame is shown; read in initView with a default of true.
     */
    private String showimagetag = "MusicWindowView_showimagetag";
    /**
     * Last known like state, kept so initStyle can redraw the star for a new mode without asking
     * the player.
     */
    private boolean like = false;

    public MusicWindowPage1Fragment() {
    }

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentMusicWindowPage1Binding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(View contentView) {
        EventBus.getDefault().register(this);
        Music music = MusicPlayManager.getInstance().getMusic();
        mBinding.clubTitleTv.setText(music.getTitle());
        mBinding.clubSingerTv.setText(music.getArtist());
        mBinding.lyricView.reset();
        mBinding.lyricView.initLyric(music.getLyric());
        // The play-mode click handler calls the same method with true.
        UIUtils.INSTANCE.updatePlayMode(mBinding.playModeIv, false);
        setLike(music.isLove());
        mBinding.ivLogo.setImageResource(MusicPlayManager.getInstance().getAppIcon());
        // Brings back the cover visibility last saved by the lyric-view tap; a fresh install shows
        // the cover.
        if (SpUtils.getBoolean(showimagetag, true)){
            mBinding.flCover.setVisibility(View.VISIBLE);
        }else {
            mBinding.flCover.setVisibility(View.GONE);
        }
        // The bottom controls appear only when the source is com.bravorio.music. The same rule is
        // repeated in onMusicPlayManagerUpdated, so keep both in step.
        if (MusicPlayManager.getInstance().getAppPackageName().equals("com.bravorio.music")){
            mBinding.bottomOpView.setVisibility(View.VISIBLE);
        }else {
            mBinding.bottomOpView.setVisibility(View.GONE);
        }
        loadCover(music.getCoverUri());
        // Starts or pauses the cover rotation to match the current play state.
        setPlayState(music.isPlay());
        initListener();
    }

    /**
     * Reads the embedded picture from a media file path. It returns null when there is no picture,
     * when the byte array is empty, or when any exception occurs. The inner finally releases the
     * retriever on every path, and the outer catch turns any exception from the constructor or
     * from release into null.
     */
    public Bitmap getAlbumArt(String path) {
        try {
            // 创建一个MediaMetadataRetriever实例
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // 设置数据源路径
                retriever.setDataSource(path);
                // 尝试获取专辑封面
                byte[] art = retriever.getEmbeddedPicture();

                // 如果成功获取到专辑封面
                if (art != null && art.length > 0) {
                    // 将字节数组转换为Bitmap对象
                    Bitmap bitmap = BitmapFactory.decodeByteArray(art, 0, art.length);
                    // decodeByteArray gives null for bytes it cannot decode, so the caller can
                    // still receive null here.
                    return bitmap;
                } else {
                    // 如果没有专辑封面，返回null
                    return null;
                }
            } catch (Exception e) {
                // 处理异常
                e.printStackTrace();
                return null;
            } finally {
                // 释放资源
                retriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void loadCover(String path) {
        // The application context is used, so the request does not follow the fragment's
        // lifecycle. wxlogo is shown while loading and when the load fails.
        Glide.with(LauncherApplication.getApplication())
                .load(path)
                .apply(new RequestOptions()
                        .error(R.drawable.wxlogo) //加载失败显示的图片
                        .placeholder(R.drawable.wxlogo))//加载时占位图
                .into(mBinding.ivCover);
    }

    private void initListener() {
        // When the source is the package being compared, an internal action opens the player;
        // otherwise the source app is launched by its package name.
        mBinding.ivLogo.setOnClickListener(v -> {
            if (MusicPlayManager.getInstance().getAppPackageName().equals("com.bravorio.music")) {
                MetaUtils.launchInsideApp(getActivity(), "com.bravorio.meta.action.music");
            } else {
                AppUtils.launchApp(MusicPlayManager.getInstance().getAppPackageName());
            }
        });

        mBinding.btnNext.setOnClickListener(v -> {
            MusicPlayManager.getInstance().next();
        });

        mBinding.btnPre.setOnClickListener(v -> {
            MusicPlayManager.getInstance().prev();
        });

        mBinding.btnPlay.setOnClickListener(v -> {
            MusicPlayManager.getInstance().togglePlay();
        });

        mBinding.btnStar.setOnClickListener(v -> {
            MusicPlayManager.getInstance().toggleLikeSong();
        });

        mBinding.ivCover.setOnClickListener(v -> {
            // A tap on the cover does the same as a tap on the logo.
            mBinding.ivLogo.performClick();
        });
        mBinding.playModeIv.setOnClickListener(v -> {
            UIUtils.INSTANCE.updatePlayMode(mBinding.playModeIv, true);
        });

        mBinding.playlistAddIv.setOnClickListener(v -> {
            addPlayList();
        });

        mBinding.playlistIv.setOnClickListener(v -> {
            PlayQueueDialog dialog = new PlayQueueDialog();
            dialog.show(getChildFragmentManager(), "q");
        });
        // Tapping the lyrics toggles the cover frame and saves the choice that initView restores.
        mBinding.lyricView.setOnClickListener(v -> {
            if (mBinding.flCover.getVisibility() == View.VISIBLE){
                mBinding.flCover.setVisibility(View.GONE);
                SpUtils.putBoolean(showimagetag,false);
            }else {
                mBinding.flCover.setVisibility(View.VISIBLE);
                SpUtils.putBoolean(showimagetag,true);
            }
        });
        // Fires when the source app changes. The icon and the bottom controls are then decided
        // again from the new package name.
        mMusicPlayListener = new OnMusicPlayListener() {
            @Override
            public void onMusicPlayManagerUpdated() {
                mBinding.ivLogo.setImageResource(MusicPlayManager.getInstance().getAppIcon());
                if (MusicPlayManager.getInstance().getAppPackageName().equals("com.bravorio.music")){
                    mBinding.bottomOpView.setVisibility(View.VISIBLE);
                }else {
                    mBinding.bottomOpView.setVisibility(View.GONE);
                }
            }
        };
        MusicPlayManager.getInstance().addOnMusicPlayListener(mMusicPlayListener);
        mMusicUpdateListener = new OnMusicUpdateListener() {
            @Override
            public void onMusicCoverUpdated(String url, Bitmap bitmap) {
                LogUtils.e("onMusicCoverUpdated1", bitmap == null);
                // A bitmap from the player takes priority; the url is loaded only when no bitmap
                // came with the update.
                if (bitmap != null) {
                    Glide.with(LauncherApplication.getApplication())
                            .load(bitmap)
                            .apply(new RequestOptions()
                                    .error(R.drawable.wxlogo) //加载失败显示的图片
                                    .placeholder(R.drawable.wxlogo))//加载时占位图
                            .into(mBinding.ivCover);
                } else {
                    loadCover(url);
                }
            }

            @Override
            public void onMusicTitleAndSingerUpdated(String title, String artist, String album) {
                mBinding.clubTitleTv.setText(title);
                mBinding.clubSingerTv.setText(artist);
                mBinding.lyricView.reset();
            }

            @Override
            public void onMusicPositionUpdated(int position, int duration) {
                // The max is set before the progress because ProgressBar clamps progress to the
                // current max. For example, with an old max of 100 and a new duration of 240000,
                // setting a position of 5000 first would store 100.
                mBinding.clubPositionPb.setMax(duration);
                mBinding.clubPositionPb.setProgress(position);
                mBinding.lyricView.updateLyrics(position, duration);
            }

            @Override
            public void onMusicLyricUpdated(String lyric) {
                mBinding.lyricView.initLyric(lyric);
            }

            @Override
            public void onMusicPlayStateUpdated(boolean isPlay) {
                setPlayState(isPlay);
            }

            @Override
            public void onMusicLikeStateUpdated(boolean isLike) {
                setLike(isLike);
            }
        };
        MusicPlayManager.getInstance().addMusicUpdateListener(mMusicUpdateListener);
        // The current mode is applied once before the listener is added, and later mode changes
        // arrive through mDayNightListener.
        initStyle(MetaStyle.self().isDayMode());
        MetaStyle.self().addOnDayNightChangedListeners(mDayNightListener);
        initLyc();
        // Sizes the cover frame from settings. The same call runs again for MusicEvent type 2.
        initCover();
    }

    private void addPlayList() {
        // The track is taken from PlayManager, not MusicPlayManager, and added to a local
        // playlist.
        final Music music = PlayManager.getPlayingMusic();
        PlaylistManagerUtils.INSTANCE.addToLocalPlaylist(getActivity(), music);
    }


    private void setPlayState(boolean isPlay) {
        // While playing, the button shows the pause icon and the cover turns; otherwise it shows
        // the play icon and the rotation holds its angle.
        if (isPlay) {
            mBinding.btnPlay.setImageResource(R.mipmap.icon_play_pause1);
            startAnimation();
        } else {
            stopAnimation();
            mBinding.btnPlay.setImageResource(R.mipmap.icon_play_play1);
        }
    }

    private void setLike(boolean isLike) {
        // Stored first so initStyle can call setLike(like) after a day/night switch. The liked
        // icon is the same in both modes, but the unliked one has a dark variant.
        like = isLike;
        if (isLike) {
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


    private String formatMills(long duration) {
        String formatType = "mm:ss";
        // Durations longer than 3600000 ms switch to a pattern with hours. Exactly one hour still
        // uses mm:ss.
        if (duration > 60 * 60 * 1000) {
            formatType = "hh:mm:ss";
        }
        SimpleDateFormat format = new SimpleDateFormat(formatType, Locale.getDefault());
        return format.format(new Date(duration));
    }

    /**
     * The animator is built on the first play after the view is created. Later calls resume from
     * the paused angle rather than restarting at 0. One full turn takes 15 seconds, at a constant
     * speed, repeating forever.
     */
    private void startAnimation() {
        if (imageAnimator == null) {
            // The animator targets the current ivCover, so onDestroyView must null it for the next
            // view to get its own.
            imageAnimator = ObjectAnimator.ofFloat(mBinding.ivCover, "rotation", 0f, 360f);
            imageAnimator.setDuration(15 * 1000);
            imageAnimator.setRepeatMode(ValueAnimator.RESTART);
            imageAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            imageAnimator.setInterpolator(new LinearInterpolator());
            imageAnimator.start();
        } else {
            imageAnimator.resume();
        }
    }

    /**
     * pause keeps the current angle so startAnimation can resume from it. Before the first play it
     * does nothing.
     */
    public void stopAnimation() {
        if (imageAnimator != null) {
            imageAnimator.pause();
        }
    }

    /**
     * Redraws everything that depends on the mode: the star icon, the play icon and rotation, the
     * card background, and the lyric and text colours.
     */
    private void initStyle(boolean isDayMode) {
        setLike(like);
        setPlayState(MusicPlayManager.getInstance().getMusic().isPlay());
        initBackground();
        initLyc();
    }

    /**
     * Day mode uses a white card and night mode a black one. The radius setting is taken in dp and
     * converted with dp2px. The alpha is applied to the card's background drawable, where
     * Drawable.setAlpha expects 0 to 255.
     */
    private void initBackground() {
        MusicSet set = MusicSet.get();
        int alpha = set.getAlpha();
        int radiusSize = set.getRadiusSize();
        if (MetaStyle.self().isDayMode()) {
            mBinding.card.setCardBackgroundColor(ContextCompat.getColor(Meta.getApp(), R.color.white));
        } else {
            mBinding.card.setCardBackgroundColor(ContextCompat.getColor(Meta.getApp(), R.color.black));
        }
        mBinding.card.setRadius(MetaUtils.dp2px(radiusSize));
        mBinding.card.getBackground().setAlpha(alpha);
    }

    private void initLyc() {
        MusicSet set = MusicSet.get();
        mBinding.lyricView.setDefaultTextSize(TypedValue.COMPLEX_UNIT_SP, set.getFontSize());
        mBinding.lyricView.setCurrentLineTextSize(TypedValue.COMPLEX_UNIT_SP, set.getFontSize());
        mBinding.lyricView.setDefaultLineHeight(set.getFontSize() * 3);
        // The day colours are set first; the branch below then sets the colours for the current
        // mode along with the title and artist colours.
        mBinding.lyricView.setDefaultTextColor(Color.parseColor(set.getDayUnSelectTextColor()));
        mBinding.lyricView.setCurrentLineTextColor(Color.parseColor(set.getDaySelectTextColor()));
        if (MetaStyle.self().isDayMode()) {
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
     * Every MusicEvent restyles the background and lyrics. Only type 2 also resizes the cover.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MusicEvent event) {
        initBackground();
        initLyc();
        if (event.type == 2) {
            initCover();
        }
    }

    private void initCover() {
        int size = MusicSet.get().getCoverSize_yx();
        // The frame is square, with each side set to the configured size in dp. New LinearLayout
        // params replace the ones from the layout, so any margins or weight set there are lost.
        mBinding.flCover.setLayoutParams(new LinearLayout.LayoutParams(MetaUtils.dp2px(size), MetaUtils.dp2px(size)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus, update, play-manager and day/night registrations from initView,
        // since each of them writes into this binding.
        EventBus.getDefault().unregister(this);
        MusicPlayManager.getInstance().removeMusicUpdateListener(mMusicUpdateListener);
        MusicPlayManager.getInstance().removeOnMusicPlayListener(mMusicPlayListener);
        MetaStyle.self().removeOnDayNightChangedListeners(mDayNightListener);
        if (imageAnimator != null) {
            // Cancelled and nulled so startAnimation builds a new animator for the next view's
            // cover rather than resuming this one.
            imageAnimator.cancel();
            imageAnimator = null;
        }
    }
}
