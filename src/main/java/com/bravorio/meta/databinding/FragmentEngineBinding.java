/*
 * Gives typed access to the four views of the engine layout, held under a FrameLayout root.
 * inflate builds R.layout.fragment_engine and passes the tree to bind. bind finds each child by id
 * in a fixed order and constructs the binding only if all four are present; otherwise it throws,
 * naming the first missing id.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.bravorio.meta.R;
import com.bravorio.meta.view.NoSkinImageView;
import com.bravorio.meta.view.wallpaper.WallpaperVideoView;

public final class FragmentEngineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Declared as plain View, so any kind of view under R.id.view_mask satisfies the lookup; only
   * its presence is checked.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final NoSkinImageView wallpaperImg;

  @NonNull
  public final WallpaperVideoView wallpaperVideo;

  private FragmentEngineBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull View viewMask, @NonNull NoSkinImageView wallpaperImg,
      @NonNull WallpaperVideoView wallpaperVideo) {
    this.rootView = rootView;
    this.banner = banner;
    this.viewMask = viewMask;
    this.wallpaperImg = wallpaperImg;
    this.wallpaperVideo = wallpaperVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. The addView
    // below attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each break leaves id set to the lookup that failed. If banner and view_mask are found but
    // wallpaper_img is not, the message names wallpaper_img and wallpaper_video is never looked
    // up.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.wallpaper_img;
      NoSkinImageView wallpaperImg = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImg == null) {
        break missingId;
      }

      id = R.id.wallpaper_video;
      WallpaperVideoView wallpaperVideo = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperVideo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree with another root type throws
      // ClassCastException even when all four children exist.
      return new FragmentEngineBinding((FrameLayout) rootView, banner, viewMask, wallpaperImg,
          wallpaperVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
