package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.wallpaper.WallpaperVideoView;

/**
 * Binds R.layout.wallpaper_dialog: a CardView root and the views its callers use.
 * Every lookup must succeed or bind throws.
 */
public final class WallpaperDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CardView llDownload;

  @NonNull
  public final CardView llSetWallpaper;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSetWallpaper;

  @NonNull
  public final WallpaperVideoView videoView;

  private WallpaperDialogBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull ImageView ivCover, @NonNull CardView llDownload, @NonNull CardView llSetWallpaper,
      @NonNull TextView tvDownload, @NonNull TextView tvSetWallpaper,
      @NonNull WallpaperVideoView videoView) {
    this.rootView = rootView;
    this.close = close;
    this.ivCover = ivCover;
    this.llDownload = llDownload;
    this.llSetWallpaper = llSetWallpaper;
    this.tvDownload = tvDownload;
    this.tvSetWallpaper = tvSetWallpaper;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallpaper_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_download;
      CardView llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_set_wallpaper;
      CardView llSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (llSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      TextView tvSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      id = R.id.video_view;
      WallpaperVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new WallpaperDialogBinding((CardView) rootView, close, ivCover, llDownload,
          llSetWallpaper, tvDownload, tvSetWallpaper, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
