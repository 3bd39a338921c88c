/*
 * Gathers the fragment_lyric layout's LinearLayout root and four children into final fields: two
 * text views, a FadingEdgeLayout and a LyricView. inflate builds the tree and passes its root to
 * bind. bind finds each child by ID in a fixed order and throws at the first absent one, so a
 * returned instance is fully populated.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.AutoMoveTextView;
import com.bravorio.meta.weight.FadingEdgeLayout;
import com.bravorio.music.engine.controller.view.LyricView;

public final class FragmentLyricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubSingerTv;

  @NonNull
  public final AutoMoveTextView clubTitleTv;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final LyricView lyricView;

  private FragmentLyricBinding(@NonNull LinearLayout rootView, @NonNull TextView clubSingerTv,
      @NonNull AutoMoveTextView clubTitleTv, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull LyricView lyricView) {
    this.rootView = rootView;
    this.clubSingerTv = clubSingerTv;
    this.clubTitleTv = clubTitleTv;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.lyricView = lyricView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent; it must be added to a container separately if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves layout parameters against it while keeping
    // the returned view the layout's own root.
    View root = inflater.inflate(R.layout.fragment_lyric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyricBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.club_singerTv;
      // findChildViewById returns a generic type. A view with this ID of a class other than
      // TextView would therefore throw ClassCastException at this assignment rather than return
      // null.
      TextView clubSingerTv = ViewBindings.findChildViewById(rootView, id);
      if (clubSingerTv == null) {
        break missingId;
      }

      id = R.id.club_titleTv;
      AutoMoveTextView clubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (clubTitleTv == null) {
        break missingId;
      }

      id = R.id.fadingEdgeLayout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.lyricView;
      LyricView lyricView = ViewBindings.findChildViewById(rootView, id);
      if (lyricView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentLyricBinding((LinearLayout) rootView, clubSingerTv, clubTitleTv,
          fadingEdgeLayout, lyricView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children surface as a NullPointerException naming the full resource, for example one
    // ending in id/lyricView when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
