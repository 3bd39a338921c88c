/*
 * Holds typed references to seven views of fragment_songs: three ImageViews, a LinearLayout, a
 * RecyclerView, a TextView and a SwipeRefreshLayout, plus the LinearLayout root. Creation goes
 * through inflate, which inflates the layout, may add it to a parent, and always ends in bind;
 * bind can also be called directly on an existing tree. bind checks the ids one by one and builds
 * the holder only when all seven are present, so every public field is non-null in any instance it
 * returns.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class FragmentSongsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final LinearLayout randomPlayView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView reloadIv;

  @NonNull
  public final TextView songNumTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentSongsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull ImageView menuIv, @NonNull LinearLayout randomPlayView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView reloadIv,
      @NonNull TextView songNumTv, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.menuIv = menuIv;
    this.randomPlayView = randomPlayView;
    this.recyclerView = recyclerView;
    this.reloadIv = reloadIv;
    this.songNumTv = songNumTv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the returned root is not in
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_songs, parent, false);
    if (attachToParent) {
      // Runs only after inflate returned the root unattached, so the view is added exactly once;
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's argument order. The first null breaks out with id still set
    // to that view's id and skips the constructor.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.menuIv;
      ImageView menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.randomPlayView;
      LinearLayout randomPlayView = ViewBindings.findChildViewById(rootView, id);
      if (randomPlayView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reloadIv;
      ImageView reloadIv = ViewBindings.findChildViewById(rootView, id);
      if (reloadIv == null) {
        break missingId;
      }

      id = R.id.songNumTv;
      TextView songNumTv = ViewBindings.findChildViewById(rootView, id);
      if (songNumTv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast assumes fragment_songs has a LinearLayout root; any other root type throws
      // ClassCastException.
      return new FragmentSongsBinding((LinearLayout) rootView, iconIv, menuIv, randomPlayView,
          recyclerView, reloadIv, songNumTv, swipeRefresh);
    }
    // Example message: "Missing required view with ID: com.bravorio.meta:id/swipe_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
