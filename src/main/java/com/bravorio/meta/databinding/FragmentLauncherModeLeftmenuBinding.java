/*
 * Binds the fragment_launcher_mode_leftmenu layout, whose root is a RelativeLayout, to four
 * required child views. Callers get an instance from inflate, which inflates the layout and hands
 * the root to bind, or from bind on an existing tree. bind resolves amap_background, music_window,
 * rv_bottom and topContent in that order and builds the holder only when none is missing.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.AmapBackgroundView;

public final class FragmentLauncherModeLeftmenuBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmapBackgroundView amapBackground;

  @NonNull
  public final FrameLayout musicWindow;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final LinearLayout topContent;

  private FragmentLauncherModeLeftmenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AmapBackgroundView amapBackground, @NonNull FrameLayout musicWindow,
      @NonNull RecyclerView rvBottom, @NonNull LinearLayout topContent) {
    this.rootView = rootView;
    this.amapBackground = amapBackground;
    this.musicWindow = musicWindow;
    this.rvBottom = rvBottom;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherModeLeftmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherModeLeftmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root. Attachment,
    // when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_launcher_mode_leftmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherModeLeftmenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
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

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.topContent;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // Any root other than a RelativeLayout fails this cast with ClassCastException, even after
      // every child was found.
      return new FragmentLauncherModeLeftmenuBinding((RelativeLayout) rootView, amapBackground,
          musicWindow, rvBottom, topContent);
    }
    // Only reached through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
