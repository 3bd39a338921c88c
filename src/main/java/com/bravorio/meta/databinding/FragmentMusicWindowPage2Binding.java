/*
 * Gives typed access to a FrameLayout-rooted player page with alpha, drag-size, like, previous,
 * play and next buttons, a player arm image, a round cover in its frame, title and singer text, a
 * progress bar, a lyric view and a fading-edge container. inflate loads the page layout and passes
 * the root to bind. bind resolves fourteen child views in a fixed order, then builds the binding
 * or throws naming the first id it could not find. Unlike the CardView pages, no child field
 * refers to the root itself.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class FragmentMusicWindowPage2Binding implements ViewBinding {
  /**
   * The top-level FrameLayout returned by getRoot; every other field is a descendant of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clubAlphaSettingBtn;

  /**
   * Typed as CircleImageView, so a view of another class under this id makes the assignment in
   * bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final CircleImageView clubCoverIv;

  @NonNull
  public final ImageView clubDragSizeBtn;

  @NonNull
  public final FadingEdgeLayout clubFadingEdgeLayout;

  @NonNull
  public final ImageView clubLikeSongBtn;

  @NonNull
  public final LyricView clubLyricView;

  @NonNull
  public final ImageView clubNextSongBtn;

  @NonNull
  public final ImageView clubPlaySongBtn;

  @NonNull
  public final ImageView clubPlayerArm;

  @NonNull
  public final ProgressBar clubPositionPb;

  @NonNull
  public final ImageView clubPrevSongBtn;

  @NonNull
  public final TextView clubSingerTv;

  @NonNull
  public final TextView clubTitleTv;

  @NonNull
  public final FrameLayout coverFl;

  /**
   * Private, so instances come only from bind, which calls it only after all fourteen lookups
   * succeed.
   */
  private FragmentMusicWindowPage2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView clubAlphaSettingBtn, @NonNull CircleImageView clubCoverIv,
      @NonNull ImageView clubDragSizeBtn, @NonNull FadingEdgeLayout clubFadingEdgeLayout,
      @NonNull ImageView clubLikeSongBtn, @NonNull LyricView clubLyricView,
      @NonNull ImageView clubNextSongBtn, @NonNull ImageView clubPlaySongBtn,
      @NonNull ImageView clubPlayerArm, @NonNull ProgressBar clubPositionPb,
      @NonNull ImageView clubPrevSongBtn, @NonNull TextView clubSingerTv,
      @NonNull TextView clubTitleTv, @NonNull FrameLayout coverFl) {
    this.rootView = rootView;
    this.clubAlphaSettingBtn = clubAlphaSettingBtn;
    this.clubCoverIv = clubCoverIv;
    this.clubDragSizeBtn = clubDragSizeBtn;
    this.clubFadingEdgeLayout = clubFadingEdgeLayout;
    this.clubLikeSongBtn = clubLikeSongBtn;
    this.clubLyricView = clubLyricView;
    this.clubNextSongBtn = clubNextSongBtn;
    this.clubPlaySongBtn = clubPlaySongBtn;
    this.clubPlayerArm = clubPlayerArm;
    this.clubPositionPb = clubPositionPb;
    this.clubPrevSongBtn = clubPrevSongBtn;
    this.clubSingerTv = clubSingerTv;
    this.clubTitleTv = clubTitleTv;
    this.coverFl = coverFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentMusicWindowPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicWindowPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, but a non-null parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_music_window_page2, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicWindowPage2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in declaration order: if club_coverIv and coverFl are both missing, the
      // exception names club_coverIv, because the block is left at that check first.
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
      ProgressBar clubPositionPb = ViewBindings.findChildViewById(rootView, id);
      if (clubPositionPb == null) {
        break missingId;
      }

      id = R.id.club_prevSongBtn;
      ImageView clubPrevSongBtn = ViewBindings.findChildViewById(rootView, id);
      if (clubPrevSongBtn == null) {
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

      // The cast happens only after every child is found, so a root that is not a FrameLayout
      // surfaces as ClassCastException rather than as a missing-view error.
      return new FragmentMusicWindowPage2Binding((FrameLayout) rootView, clubAlphaSettingBtn,
          clubCoverIv, clubDragSizeBtn, clubFadingEdgeLayout, clubLikeSongBtn, clubLyricView,
          clubNextSongBtn, clubPlaySongBtn, clubPlayerArm, clubPositionPb, clubPrevSongBtn,
          clubSingerTv, clubTitleTv, coverFl);
    }
    // Reached only through a break; id then holds the first unresolved resource, and
    // getResourceName gives its readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes NullPointerException with that name appended, so no field marked
    // NonNull is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
