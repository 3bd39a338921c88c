/*
 * Gives typed access to a CardView-rooted player page with the same field names as the page-one
 * binding, but without a cover frame, and with the cover as a plain ImageView. inflate loads this
 * page's layout and hands the root to bind. bind resolves fifteen child views in a fixed order,
 * then builds the binding or throws naming the first absent id. The root is exposed twice, as
 * rootView and as card, and every field is final and set only in the private constructor.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.AutoMoveTextView;
import com.bravorio.meta.weight.FadingEdgeLayout;
import com.bravorio.music.engine.controller.view.LyricView;

public final class FragmentMusicWindowPage3Binding implements ViewBinding {
  /**
   * Returned by getRoot; card below holds this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bottomOpView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPre;

  @NonNull
  public final ImageView btnStar;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it is identical to
   * rootView.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final FadingEdgeLayout clubFadingEdgeLayout;

  @NonNull
  public final ProgressBar clubPositionPb;

  @NonNull
  public final TextView clubSingerTv;

  @NonNull
  public final AutoMoveTextView clubTitleTv;

  /**
   * A plain ImageView here, so any ImageView subclass under this id, a round one included, is
   * accepted.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LyricView lyricView;

  @NonNull
  public final ImageView playModeIv;

  @NonNull
  public final ImageView playlistAddIv;

  @NonNull
  public final ImageView playlistIv;

  /**
   * Private, so the only route to an instance is bind, after all fifteen null checks have passed.
   */
  private FragmentMusicWindowPage3Binding(@NonNull CardView rootView,
      @NonNull LinearLayout bottomOpView, @NonNull ImageView btnNext, @NonNull ImageView btnPlay,
      @NonNull ImageView btnPre, @NonNull ImageView btnStar, @NonNull CardView card,
      @NonNull FadingEdgeLayout clubFadingEdgeLayout, @NonNull ProgressBar clubPositionPb,
      @NonNull TextView clubSingerTv, @NonNull AutoMoveTextView clubTitleTv,
      @NonNull ImageView ivCover, @NonNull ImageView ivLogo, @NonNull LyricView lyricView,
      @NonNull ImageView playModeIv, @NonNull ImageView playlistAddIv,
      @NonNull ImageView playlistIv) {
    this.rootView = rootView;
    this.bottomOpView = bottomOpView;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPre = btnPre;
    this.btnStar = btnStar;
    this.card = card;
    this.clubFadingEdgeLayout = clubFadingEdgeLayout;
    this.clubPositionPb = clubPositionPb;
    this.clubSingerTv = clubSingerTv;
    this.clubTitleTv = clubTitleTv;
    this.ivCover = ivCover;
    this.ivLogo = ivLogo;
    this.lyricView = lyricView;
    this.playModeIv = playModeIv;
    this.playlistAddIv = playlistAddIv;
    this.playlistIv = playlistIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and unparented; the caller attaches getRoot() where needed.
   */
  @NonNull
  public static FragmentMusicWindowPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicWindowPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents attaching during inflation, while a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_music_window_page3, parent, false);
    // Adding after inflation means bind sees one tree either way; a null parent with
    // attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicWindowPage3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the message: with both btn_pre and playlistIv absent, the exception
      // names btn_pre, the earlier check.
      id = R.id.bottomOpView;
      LinearLayout bottomOpView = ViewBindings.findChildViewById(rootView, id);
      if (bottomOpView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      ImageView btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_star;
      ImageView btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the given view, so the root is taken by cast; a
      // root that is not a CardView throws ClassCastException here, before the remaining lookups
      // run.
      CardView card = (CardView) rootView;

      id = R.id.club_fadingEdgeLayout;
      FadingEdgeLayout clubFadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubFadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.club_positionPb;
      ProgressBar clubPositionPb = ViewBindings.findChildViewById(rootView, id);
      if (clubPositionPb == null) {
        break missingId;
      }

      id = R.id.club_singerTv;
      TextView clubSingerTv = ViewBindings.findChildViewById(rootView, id);
      if (clubSingerTv == null) {
        break missingId;
      }

      id = R.id.club_titleTv;
      AutoMoveTextView clubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (clubTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lyricView;
      LyricView lyricView = ViewBindings.findChildViewById(rootView, id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.playModeIv;
      ImageView playModeIv = ViewBindings.findChildViewById(rootView, id);
      if (playModeIv == null) {
        break missingId;
      }

      id = R.id.playlistAddIv;
      ImageView playlistAddIv = ViewBindings.findChildViewById(rootView, id);
      if (playlistAddIv == null) {
        break missingId;
      }

      id = R.id.playlistIv;
      ImageView playlistIv = ViewBindings.findChildViewById(rootView, id);
      if (playlistIv == null) {
        break missingId;
      }

      // All locals are non-null here; the root is passed twice, as rootView and as card.
      return new FragmentMusicWindowPage3Binding((CardView) rootView, bottomOpView, btnNext, btnPlay,
          btnPre, btnStar, card, clubFadingEdgeLayout, clubPositionPb, clubSingerTv, clubTitleTv,
          ivCover, ivLogo, lyricView, playModeIv, playlistAddIv, playlistIv);
    }
    // Only reachable through a break; getResourceName turns the recorded id into its readable
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException naming the resource, instead of a null
    // stored in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
