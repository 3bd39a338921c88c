/*
 * Binds the musci_wallpaper_mini tree, whose root is a SuperCardView. inflate builds the tree from
 * the layout resource without attaching it, optionally adds it to a parent, and hands it to bind.
 * bind resolves eight descendants by id in field order and returns a holder with all of them, or
 * throws naming the first id it cannot find. The fields are final and set once by the private
 * constructor.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.AutoMoveTextView;
import com.bravorio.meta.view.SuperCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MusciWallpaperMiniBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as SuperCardView because bind casts the root to it.
   */
  @NonNull
  private final SuperCardView rootView;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout musicBanner;

  @NonNull
  public final ImageView musicLogo;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final AutoMoveTextView tvName;

  private MusciWallpaperMiniBinding(@NonNull SuperCardView rootView,
      @NonNull CircleImageView ivCover, @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llChoose, @NonNull LinearLayout musicBanner,
      @NonNull ImageView musicLogo, @NonNull TextView musicName, @NonNull AutoMoveTextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.llChoose = llChoose;
    this.musicBanner = musicBanner;
    this.musicLogo = musicLogo;
    this.musicName = musicName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusciWallpaperMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusciWallpaperMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.musci_wallpaper_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusciWallpaperMiniBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step records its id before searching, so a break carries the missing view's id; if
    // ll_choose is absent, the four lookups after it never run.
    missingId: {
      id = R.id.iv_cover;
      // The result is assigned to a CircleImageView from the circleimageview library, so a view of
      // another type with this id throws ClassCastException instead of the missing-view error.
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.music_banner;
      LinearLayout musicBanner = ViewBindings.findChildViewById(rootView, id);
      if (musicBanner == null) {
        break missingId;
      }

      id = R.id.music_logo;
      ImageView musicLogo = ViewBindings.findChildViewById(rootView, id);
      if (musicLogo == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoMoveTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // SuperCardView.
      return new MusciWallpaperMiniBinding((SuperCardView) rootView, ivCover, ivNext, ivPlay,
          llChoose, musicBanner, musicLogo, musicName, tvName);
    }
    // Converts the failing id into its package:id/name string, such as one ending in id/music_name
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
