/*
 * Binds the fragment_launcher_mode_leftmap layout, a FrameLayout root with four required children,
 * to final fields. inflate builds the tree and forwards its root to bind, which looks each child
 * up by ID. bind constructs the holder only once all four are found and throws otherwise, so no
 * field of a returned instance is null.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.AmapBackgroundView;

public final class FragmentLauncherModeLeftmapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AmapBackgroundView amapBackground;

  @NonNull
  public final FrameLayout musicWindow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout topContent;

  private FragmentLauncherModeLeftmapBinding(@NonNull FrameLayout rootView,
      @NonNull AmapBackgroundView amapBackground, @NonNull FrameLayout musicWindow,
      @NonNull RecyclerView rv, @NonNull LinearLayout topContent) {
    this.rootView = rootView;
    this.amapBackground = amapBackground;
    this.musicWindow = musicWindow;
    this.rv = rv;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherModeLeftmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherModeLeftmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the root itself. The explicit addView then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_launcher_mode_leftmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherModeLeftmapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is amap_background, music_window, rv, topContent. If both rv and topContent are
    // missing, only rv is reported, because the first break ends the search.
    missingId: {
      id = R.id.amap_background;
      AmapBackgroundView amapBackground = ViewBindings.findChildViewById(rootView, id);
      if (amapBackground == null) {
        break missingId;
      }

      id = R.id.music_window;
      FrameLayout musicWindow = ViewBindings.findChildViewById(rootView, id);
      if (musicWindow == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topContent;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentLauncherModeLeftmapBinding((FrameLayout) rootView, amapBackground,
          musicWindow, rv, topContent);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
