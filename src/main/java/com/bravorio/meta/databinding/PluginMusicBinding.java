/*
 * Binds the plugin_music layout, a SuperCardView root whose eight child views, among them a
 * CircleImageView, three ImageViews, two LinearLayouts, a TextView and an AutoMoveTextView, are
 * exposed as final fields. Both inflate overloads hand the new root to bind. bind resolves the
 * children one id at a time and either returns a binding with every field set or throws naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.AutoMoveTextView;
import com.bravorio.meta.view.SuperCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PluginMusicBinding implements ViewBinding {
  @NonNull
  private final SuperCardView rootView;

  /**
   * Typed as CircleImageView, so the view under iv_cover must be of that class; otherwise bind
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout musicBanner;

  @NonNull
  public final ImageView musicLogo;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final AutoMoveTextView tvName;

  private PluginMusicBinding(@NonNull SuperCardView rootView, @NonNull CircleImageView ivCover,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlay, @NonNull LinearLayout llChoose,
      @NonNull LinearLayout musicBanner, @NonNull ImageView musicLogo, @NonNull TextView musicName,
      @NonNull AutoMoveTextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.llChoose = llChoose;
    this.musicBanner = musicBanner;
    this.musicLogo = musicLogo;
    this.musicName = musicName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; with the one-argument overload the parent is null and no such params are derived.
    View root = inflater.inflate(R.layout.plugin_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The eight lookups run in a fixed order. If, say, iv_play and music_name are both absent,
      // the chain stops at iv_play, so the exception names iv_play and never reaches the later
      // ids.
      id = R.id.iv_cover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.music_banner;
      LinearLayout musicBanner = ViewBindings.findChildViewById(rootView, id);
      if (musicBanner == null) {
        break missingId;
      }

      id = R.id.music_logo;
      ImageView musicLogo = ViewBindings.findChildViewById(rootView, id);
      if (musicLogo == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoMoveTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached after all eight checks pass, so no field of the new binding is null; the root
      // must be a SuperCardView for this cast to succeed.
      return new PluginMusicBinding((SuperCardView) rootView, ivCover, ivNext, ivPlay, llChoose,
          musicBanner, musicLogo, musicName, tvName);
    }
    // Turns the int id into its full resource name, so the error reads as a layout id, for example
    // one ending in id/music_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
