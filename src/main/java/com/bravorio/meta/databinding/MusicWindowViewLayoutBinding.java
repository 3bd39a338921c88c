/*
 * Binds R.layout.music_window_view_layout, whose root is a FrameLayout, to twenty typed fields:
 * nineteen views found by id, plus card, which is the root itself. inflate builds the tree and
 * hands it to bind. bind resolves each id in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that carries that id's resource name. Otherwise it passes every
 * view to the private constructor. Nothing is reassigned after construction; the binding holds
 * references to existing views and creates none of its own.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.weight.FadingEdgeLayout;
import com.bravorio.music.engine.controller.view.LyricView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MusicWindowViewLayoutBinding implements ViewBinding {
  /**
   * Same object as card; both are assigned from the view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind casts the root to FrameLayout and uses it here, so card and
   * getRoot() refer to one view.
   */
  @NonNull
  public final FrameLayout card;

  @NonNull
  public final ImageView clubAlphaSettingBtn;

  @NonNull
  public final CircleImageView clubCoverIv;

  @NonNull
  public final ImageView clubDragBtn;

  @NonNull
  public final ImageView clubDragSizeBtn;

  @NonNull
  public final FadingEdgeLayout clubFadingEdgeLayout;

  @NonNull
  public final ImageView clubFullScreenBtn;

  @NonNull
  public final ImageView clubLikeSongBtn;

  @NonNull
  public final LyricView clubLyricView;

  @NonNull
  public final ImageView clubMinimizeBtn;

  @NonNull
  public final ImageView clubNextSongBtn;

  @NonNull
  public final ImageView clubPlaySongBtn;

  @NonNull
  public final ImageView clubPlayerArm;

  /**
   * Typed as ProgressBar, while the field of the same name in MusicPageViewLayoutBinding is a
   * SeekBar; code shared between the two can only use ProgressBar methods through it.
   */
  @NonNull
  public final ProgressBar clubPositionPb;

  @NonNull
  public final ImageView clubPrevSongBtn;

  @NonNull
  public final LinearLayout clubRootLl;

  @NonNull
  public final TextView clubSingerTv;

  @NonNull
  public final TextView clubTitleTv;

  /**
   * Distinct from flCover below, since the two are looked up by different ids, R.id.coverFl and
   * R.id.fl_cover.
   */
  @NonNull
  public final FrameLayout coverFl;

  @NonNull
  public final FrameLayout flCover;

  /**
   * The parameter order mirrors the call in bind. Ten parameters are plain ImageView, so mixing
   * two of them up still compiles and only shows at runtime. rootView and card arrive as the same
   * object.
   */
  private MusicWindowViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout card,
      @NonNull ImageView clubAlphaSettingBtn, @NonNull CircleImageView clubCoverIv,
      @NonNull ImageView clubDragBtn, @NonNull ImageView clubDragSizeBtn,
      @NonNull FadingEdgeLayout clubFadingEdgeLayout, @NonNull ImageView clubFullScreenBtn,
      @NonNull ImageView clubLikeSongBtn, @NonNull LyricView clubLyricView,
      @NonNull ImageView clubMinimizeBtn, @NonNull ImageView clubNextSongBtn,
      @NonNull ImageView clubPlaySongBtn, @NonNull ImageView clubPlayerArm,
      @NonNull ProgressBar clubPositionPb, @NonNull ImageView clubPrevSongBtn,
      @NonNull LinearLayout clubRootLl, @NonNull TextView clubSingerTv,
      @NonNull TextView clubTitleTv, @NonNull FrameLayout coverFl, @NonNull FrameLayout flCover) {
    this.rootView = rootView;
    this.card = card;
    this.clubAlphaSettingBtn = clubAlphaSettingBtn;
    this.clubCoverIv = clubCoverIv;
    this.clubDragBtn = clubDragBtn;
    this.clubDragSizeBtn = clubDragSizeBtn;
    this.clubFadingEdgeLayout = clubFadingEdgeLayout;
    this.clubFullScreenBtn = clubFullScreenBtn;
    this.clubLikeSongBtn = clubLikeSongBtn;
    this.clubLyricView = clubLyricView;
    this.clubMinimizeBtn = clubMinimizeBtn;
    this.clubNextSongBtn = clubNextSongBtn;
    this.clubPlaySongBtn = clubPlaySongBtn;
    this.clubPlayerArm = clubPlayerArm;
    this.clubPositionPb = clubPositionPb;
    this.clubPrevSongBtn = clubPrevSongBtn;
    this.clubRootLl = clubRootLl;
    this.clubSingerTv = clubSingerTv;
    this.clubTitleTv = clubTitleTv;
    this.coverFl = coverFl;
    this.flCover = flCover;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the FrameLayout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicWindowViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for LayoutParams; the boolean alone decides whether
   * addView runs, and it requires a non-null parent when true.
   */
  @NonNull
  public static MusicWindowViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_window_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its id, so a break leaves id naming the first absent view. Example:
   * if club_lyricView is absent, the seven lookups before it succeed, the eighth returns null, and
   * the message names club_lyricView.
   */
  @NonNull
  public static MusicWindowViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any id is checked; card needs no null check because it is the
      // non-null root.
      FrameLayout card = (FrameLayout) rootView;

      id = R.id.club_alphaSettingBtn;
      ImageView clubAlphaSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (clubAlphaSettingBtn == null) {
        break missingId;
      }

      id = R.id.club_coverIv;
      CircleImageView clubCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (clubCoverIv == null) {
        break missingId;
      }

      id = R.id.club_dragBtn;
      ImageView clubDragBtn = ViewBindings.findChildViewById(rootView, id);
      if (clubDragBtn == null) {
        break missingId;
      }

      id = R.id.club_dragSizeBtn;
      ImageView clubDragSizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (clubDragSizeBtn == null) {
        break missingId;
      }

      id = R.id.club_fadingEdgeLayout;
      FadingEdgeLayout clubFadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubFadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.club_fullScreenBtn;
      ImageView clubFullScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (clubFullScreenBtn == null) {
        break missingId;
      }

      id = R.id.club_likeSongBtn;
      ImageView clubLikeSongBtn = ViewBindings.findChildViewById(rootView, id);
      if (clubLikeSongBtn == null) {
        break missingId;
      }

      id = R.id.club_lyricView;
      LyricView clubLyricView = ViewBindings.findChildViewById(rootView, id);
      if (clubLyricView == null) {
        break missingId;
      }

      id = R.id.club_minimizeBtn;
      ImageView clubMinimizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (clubMinimizeBtn == null) {
        break missingId;
      }

      id = R.id.club_nextSongBtn;
      ImageView clubNextSongBtn = ViewBindings.findChildViewById(rootView, id);
      if (clubNextSongBtn == null) {
        break missingId;
      }

      id = R.id.club_playSongBtn;
      ImageView clubPlaySongBtn = ViewBindings.findChildViewById(rootView, id);
      if (clubPlaySongBtn == null) {
        break missingId;
      }

      id = R.id.club_playerArm;
      ImageView clubPlayerArm = ViewBindings.findChildViewById(rootView, id);
      if (clubPlayerArm == null) {
        break missingId;
      }

      id = R.id.club_positionPb;
      // The found view only has to be a ProgressBar, so a SeekBar or any other subclass with this
      // id also binds.
      ProgressBar clubPositionPb = ViewBindings.findChildViewById(rootView, id);
      if (clubPositionPb == null) {
        break missingId;
      }

      id = R.id.club_prevSongBtn;
      ImageView clubPrevSongBtn = ViewBindings.findChildViewById(rootView, id);
      if (clubPrevSongBtn == null) {
        break missingId;
      }

      id = R.id.club_rootLl;
      LinearLayout clubRootLl = ViewBindings.findChildViewById(rootView, id);
      if (clubRootLl == null) {
        break missingId;
      }

      id = R.id.club_singerTv;
      TextView clubSingerTv = ViewBindings.findChildViewById(rootView, id);
      if (clubSingerTv == null) {
        break missingId;
      }

      id = R.id.club_titleTv;
      TextView clubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (clubTitleTv == null) {
        break missingId;
      }

      id = R.id.coverFl;
      FrameLayout coverFl = ViewBindings.findChildViewById(rootView, id);
      if (coverFl == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside card, so the constructor receives the same
      // object twice.
      return new MusicWindowViewLayoutBinding((FrameLayout) rootView, card, clubAlphaSettingBtn,
          clubCoverIv, clubDragBtn, clubDragSizeBtn, clubFadingEdgeLayout, clubFullScreenBtn,
          clubLikeSongBtn, clubLyricView, clubMinimizeBtn, clubNextSongBtn, clubPlaySongBtn,
          clubPlayerArm, clubPositionPb, clubPrevSongBtn, clubRootLl, clubSingerTv, clubTitleTv,
          coverFl, flCover);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
