/*
 * Binds item_playlist: a LinearLayout root with a cover image typed as the hdodenhof
 * CircleImageView, an ImageView at iv_more, and name and number TextViews. inflate builds the tree
 * and calls bind. bind looks up iv_cover, iv_more, tv_name and tv_num in that order and throws a
 * NullPointerException naming the first id it does not find. There is no root alias field, so the
 * root is reached only through getRoot().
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivCover is declared as CircleImageView. A plain ImageView under iv_cover fails its assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemPlaylistBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivCover,
      @NonNull ImageView ivMore, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater; the addView below does it, and it throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast only after all four lookups have succeeded.
      return new ItemPlaylistBinding((LinearLayout) rootView, ivCover, ivMore, tvName, tvNum);
    }
    // For example, with tv_name and tv_num both missing, id is R.id.tv_name at the break, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
