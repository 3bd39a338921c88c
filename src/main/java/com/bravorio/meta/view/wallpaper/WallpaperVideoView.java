package com.bravorio.meta.view.wallpaper;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravorio.meta.self.WallpaperSet;
import com.bumptech.glide.Glide;

import java.io.IOException;

/**
 * Plays a video wallpaper (a local path or a URL), muted and cropped to fill the view, with a
 * cover image shown until the first frame is drawn. The render view follows
 * {@link WallpaperSet#getVideoXr()}: "TEXTURE" draws into a TextureView, "SUFRACE" and "GLSURFACE"
 * into a SurfaceView. The player is the system MediaPlayer whatever the chosen kernel, which also
 * decodes in hardware where the device can.
 * <p>
 * Use: {@link #loadCoverImage}, {@link #setUp}, {@link #setLooping}, {@link #startPlayLogic}, and
 * {@link #release} when done.
 */
public class WallpaperVideoView extends FrameLayout {

    private final ImageView cover;
    private View renderView;
    private Surface surface;
    private MediaPlayer player;
    private String url;
    private boolean looping;
    private boolean playWhenReady;
    private int videoWidth;
    private int videoHeight;

    public WallpaperVideoView(Context context) {
        this(context, null);
    }

    public WallpaperVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the video's own first frame (or the placeholder) until playback starts. */
    public void loadCoverImage(String url, int placeholderRes) {
        cover.setVisibility(VISIBLE);
        Glide.with(getContext()).load(url).placeholder(placeholderRes).into(cover);
    }

    /** Prepares to play {@code url}; the cache flag and title of the player API are not used. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        videoWidth = 0;
        videoHeight = 0;
        if ("TEXTURE".equals(WallpaperSet.get().getVideoXr())) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                private Surface textureSurface;

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    textureSurface = new Surface(texture);
                    onSurface(textureSurface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    onSurface(null);
                    if (textureSurface != null) {
                        textureSurface.release();
                        textureSurface = null;
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            renderView = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    onSurface(holder.getSurface());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    onSurface(null);
                }
            });
            renderView = surfaceView;
        }
        addView(renderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /** Starts playing as soon as the render surface exists. */
    public void startPlayLogic() {
        playWhenReady = true;
        if (surface != null && player == null) {
            open();
        }
    }

    /** Stops playback and drops the player and the render view. */
    public void release() {
        playWhenReady = false;
        stopPlayer();
        if (renderView != null) {
            removeView(renderView);
            renderView = null;
        }
        surface = null;
    }

    private void onSurface(Surface newSurface) {
        surface = newSurface;
        if (surface == null) {
            stopPlayer();
        } else if (playWhenReady && player == null) {
            open();
        }
    }

    private void open() {
        player = new MediaPlayer();
        player.setSurface(surface);
        player.setLooping(looping);
        player.setVolume(0f, 0f);
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                cover.setVisibility(GONE);
            }
            return false;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            stopPlayer();
            cover.setVisibility(VISIBLE);
            return true;
        });
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stopPlayer();
        }
    }

    private void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (renderView != null && videoWidth > 0 && videoHeight > 0) {
            // Centre crop: scale the video to cover the view; the parts outside are clipped.
            float scale = Math.max(getMeasuredWidth() / (float) videoWidth, getMeasuredHeight() / (float) videoHeight);
            renderView.measure(MeasureSpec.makeMeasureSpec((int) Math.ceil(videoWidth * scale), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) Math.ceil(videoHeight * scale), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlayer();
        super.onDetachedFromWindow();
    }
}
