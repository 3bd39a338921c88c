/*
 * Binds item_music, whose root is a ConstraintLayout, so getRoot() returns that type. bind casts
 * the root into container, then finds seven children in a fixed order: three ImageViews, two
 * TextViews, a plain View and a LinearLayout. A missing child stops the lookups and raises a
 * NullPointerException naming its id. vPlaying is held only as View, so callers get no subclass
 * methods through it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field points at the same ConstraintLayout as rootView, the one bind received.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  /**
   * vPlaying is typed as plain View, so any view class under v_playing satisfies the lookup.
   */
  @NonNull
  public final View vPlaying;

  /**
   * viewTag must be a LinearLayout. A view of a different class under view_tag fails at its
   * assignment in bind with ClassCastException, not with the missing-id message.
   */
  @NonNull
  public final LinearLayout viewTag;

  private ItemMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCover, @NonNull ImageView ivMore,
      @NonNull ImageView ivResource, @NonNull TextView tvArtist, @NonNull TextView tvTitle,
      @NonNull View vPlaying, @NonNull LinearLayout viewTag) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.ivResource = ivResource;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
    this.vPlaying = vPlaying;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only below; attachToParent set to true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails first,
    // with ClassCastException.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_playing;
      View vPlaying = ViewBindings.findChildViewById(rootView, id);
      if (vPlaying == null) {
        break missingId;
      }

      id = R.id.view_tag;
      LinearLayout viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      return new ItemMusicBinding((ConstraintLayout) rootView, container, ivCover, ivMore,
          ivResource, tvArtist, tvTitle, vPlaying, viewTag);
    }
    // id is the lookup that failed. For example, it is R.id.iv_more when iv_cover was found and
    // iv_more was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
