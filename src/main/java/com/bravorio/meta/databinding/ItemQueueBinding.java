/*
 * Binds the item_queue layout, whose root is a ConstraintLayout, to typed fields for a more icon,
 * a resource image, and the artist and title text views. Both inflate overloads funnel into bind.
 * bind casts the root, looks up each child by ID, and constructs the binding only when all four
 * are found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class ItemQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  private ItemQueueBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView ivMore, @NonNull ImageView ivResource, @NonNull TextView tvArtist,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivMore = ivMore;
    this.ivResource = ivResource;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout params. Attachment then happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new ItemQueueBinding((ConstraintLayout) rootView, container, ivMore, ivResource,
          tvArtist, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if only
    // tv_title is absent, the three earlier lookups succeed, id still equals R.id.tv_title, and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
