/*
 * Binds the play queue dialog layout to two ImageViews, a RecyclerView and two TextViews. It also
 * keeps a bottomSheet reference that is the LinearLayout root itself. Both inflate overloads build
 * R.layout.dialog_playqueue and route through bind, which checks five children by id and throws,
 * naming the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class DialogPlayqueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView ivClearAll;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final RecyclerView rcvSongs;

  @NonNull
  public final TextView tvPlayMode;

  @NonNull
  public final TextView tvSongSum;

  private DialogPlayqueueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView ivClearAll,
      @NonNull ImageView ivPlayMode, @NonNull RecyclerView rcvSongs, @NonNull TextView tvPlayMode,
      @NonNull TextView tvSongSum) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.ivClearAll = ivClearAll;
    this.ivPlayMode = ivPlayMode;
    this.rcvSongs = rcvSongs;
    this.tvPlayMode = tvPlayMode;
    this.tvSongSum = tvSongSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayqueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayqueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done by the addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_playqueue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayqueueBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first step is a cast, not a lookup, so id is still unassigned when it runs. Java accepts
    // this because every break below comes after an assignment to id, which keeps the exit path
    // definitely assigned.
    missingId: {
      // Casting before any lookup means a root that is not a LinearLayout throws
      // ClassCastException before any missing child is reported.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.iv_clear_all;
      ImageView ivClearAll = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAll == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.rcv_songs;
      RecyclerView rcvSongs = ViewBindings.findChildViewById(rootView, id);
      if (rcvSongs == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView tvPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_song_sum;
      TextView tvSongSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSongSum == null) {
        break missingId;
      }

      // bottomSheet and the first constructor argument are the same LinearLayout.
      return new DialogPlayqueueBinding((LinearLayout) rootView, bottomSheet, ivClearAll,
          ivPlayMode, rcvSongs, tvPlayMode, tvSongSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
