/*
 * Wraps the item_playlist_grid layout, whose root is a CardView, and exposes its album image and
 * its artist and name text views as final fields. Both inflate overloads inflate the layout and
 * pass the result to bind, and callers holding an existing view call bind directly. bind resolves
 * every child before it calls the private constructor, so an instance is only ever built with all
 * views found.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class ItemPlaylistGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView name;

  /**
   * This is the cast root, the same object as rootView, so getRoot() and this field reach one
   * view.
   */
  @NonNull
  public final CardView playlistContainer;

  private ItemPlaylistGridBinding(@NonNull CardView rootView, @NonNull ImageView album,
      @NonNull TextView artist, @NonNull TextView name, @NonNull CardView playlistContainer) {
    this.rootView = rootView;
    this.album = album;
    this.artist = artist;
    this.name = name;
    this.playlistContainer = playlistContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent can still supply layout
    // params, and it is attached explicitly afterwards. Passing attachToParent as true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_playlist_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistGridBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently looked-up resource ID. When a lookup returns null, the
    // break lands below with the first missing view, checked in the order album, artist, name.
    missingId: {
      id = R.id.album;
      ImageView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      CardView playlistContainer = (CardView) rootView;

      return new ItemPlaylistGridBinding((CardView) rootView, album, artist, name,
          playlistContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
