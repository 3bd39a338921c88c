/*
 * Binds the layout_whitepoint tree, a FrameLayout root holding an ImageView and a MusicWindowView.
 * inflate creates the tree from the layout resource and passes it to bind, which looks up both
 * children by id and returns the holder, or throws naming the first one it cannot find.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.plugin.music.ui.MusicWindowView;

public final class LayoutWhitepointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final MusicWindowView musicWindow;

  private LayoutWhitepointBinding(@NonNull FrameLayout rootView, @NonNull ImageView btn,
      @NonNull MusicWindowView musicWindow) {
    this.rootView = rootView;
    this.btn = btn;
    this.musicWindow = musicWindow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhitepointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhitepointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_whitepoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhitepointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // btn is searched first, so if both ids are missing only btn is named in the error.
    missingId: {
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.music_window;
      MusicWindowView musicWindow = ViewBindings.findChildViewById(rootView, id);
      if (musicWindow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new LayoutWhitepointBinding((FrameLayout) rootView, btn, musicWindow);
    }
    // The message names the missing view by its package:id/name string rather than by the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
