/*
 * Binds the view tree of R.layout.music_page_view_layout to one final field per required
 * descendant, so callers reach each view through a typed reference instead of repeated lookups.
 * Both inflate overloads end in bind. bind looks up every id in a fixed order and either builds
 * the object through the private constructor or throws if any lookup comes back null. The
 * constructor only stores its arguments, so an instance never changes after it is built, and
 * getRoot returns the same FrameLayout that bind received.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.music.engine.controller.view.LyricView;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;

public final class MusicPageViewLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, kept only to be returned from getRoot; it is assigned directly, so it
   * is the very object the caller inflated or passed in.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is non-null once construction succeeds, because bind returns only
   * after each lookup yields a view; no binding exists with a partial set of views.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView clubDurationTv;

  @NonNull
  public final SeekBar clubPositionPb;

  @NonNull
  public final TextView clubPositionTv;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final ImageView ivCoverLarge;

  @NonNull
  public final ImageView ivGan;

  @NonNull
  public final ImageView ivIntoWindow;

  @NonNull
  public final ImageView ivLikeSong;

  @NonNull
  public final ImageView ivMusicapp;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LyricView lyricView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument. The
   * argument order must match the call in bind. Eight parameters share the ImageView type and five
   * share TextView, so two swapped arguments of the same type still compile and would only show up
   * at runtime.
   */
  private MusicPageViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull BlurView blurView, @NonNull TextView clubDurationTv,
      @NonNull SeekBar clubPositionPb, @NonNull TextView clubPositionTv,
      @NonNull FrameLayout flCover, @NonNull CircleImageView ivCover,
      @NonNull ImageView ivCoverLarge, @NonNull ImageView ivGan,
      @NonNull ImageView ivIntoWindow, @NonNull ImageView ivLikeSong,
      @NonNull ImageView ivMusicapp, @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPrev, @NonNull LyricView lyricView, @NonNull TextView tvAlbum,
      @NonNull TextView tvSinger, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.blurView = blurView;
    this.clubDurationTv = clubDurationTv;
    this.clubPositionPb = clubPositionPb;
    this.clubPositionTv = clubPositionTv;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivCoverLarge = ivCoverLarge;
    this.ivGan = ivGan;
    this.ivIntoWindow = ivIntoWindow;
    this.ivLikeSong = ivLikeSong;
    this.ivMusicapp = ivMusicapp;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.lyricView = lyricView;
    this.tvAlbum = tvAlbum;
    this.tvSinger = tvSinger;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, which Java allows as a
   * covariant override.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the root is not attached and its
   * layout_* attributes get no parent to resolve against; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static MusicPageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the parent is
    // used only to build LayoutParams for the root; attaching is done afterwards with addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.music_page_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, a missing view is detected only after the root
    // is already in the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one made by inflate. Each id is written
   * into id before its lookup. When a lookup returns null, break missingId skips the return, and
   * the code after the block reports that exact id. Example: if R.id.iv_next is absent, the
   * lookups succeed through ivMusicapp, id then holds R.id.iv_next, the lookup yields null, and
   * the exception message ends with that id's resource name.
   */
  @NonNull
  public static MusicPageViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all failures; the code after it is reached only through
    // a break.
    missingId: {
      id = R.id.bg;
      // findChildViewById returns its result as the declared type, so a view with this id but
      // another class throws ClassCastException at the assignment instead of being reported as
      // missing.
      FrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.club_durationTv;
      TextView clubDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (clubDurationTv == null) {
        break missingId;
      }

      id = R.id.club_positionPb;
      SeekBar clubPositionPb = ViewBindings.findChildViewById(rootView, id);
      if (clubPositionPb == null) {
        break missingId;
      }

      id = R.id.club_positionTv;
      TextView clubPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (clubPositionTv == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_large;
      ImageView ivCoverLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverLarge == null) {
        break missingId;
      }

      id = R.id.iv_gan;
      ImageView ivGan = ViewBindings.findChildViewById(rootView, id);
      if (ivGan == null) {
        break missingId;
      }

      id = R.id.iv_intoWindow;
      ImageView ivIntoWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivIntoWindow == null) {
        break missingId;
      }

      id = R.id.iv_likeSong;
      ImageView ivLikeSong = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeSong == null) {
        break missingId;
      }

      id = R.id.iv_musicapp;
      ImageView ivMusicapp = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicapp == null) {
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

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.lyricView;
      LyricView lyricView = ViewBindings.findChildViewById(rootView, id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException after all
      // lookups have passed; the arguments follow the constructor's parameter order exactly.
      return new MusicPageViewLayoutBinding((FrameLayout) rootView, bg, blurView, clubDurationTv,
          clubPositionPb, clubPositionTv, flCover, ivCover, ivCoverLarge, ivGan, ivIntoWindow,
          ivLikeSong, ivMusicapp, ivNext, ivPlay, ivPrev, lyricView, tvAlbum, tvSinger, tvTitle);
    }
    // getResourceName gives the package:type/entry form, which is more readable in the message
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
