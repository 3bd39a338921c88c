/*
 * Binds the recycle_item_app_coustom layout, a LinearLayout root that doubles as the qq field,
 * with two ImageViews, ivLogo and ivShow, and an AutoMoveTextView below it. bind looks up iv_logo,
 * iv_show and tv_name in that order and throws naming the first one missing.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.AutoMoveTextView;

public final class RecycleItemAppCoustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final AutoMoveTextView tvName;

  private RecycleItemAppCoustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivShow, @NonNull LinearLayout qq, @NonNull AutoMoveTextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivShow = ivShow;
    this.qq = qq;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemAppCoustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemAppCoustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the inflater never attaches, and the root is added
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_item_app_coustom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemAppCoustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // iv_show is checked before qq is taken, so a missing iv_show ends bind with id still set to
      // iv_show.
      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      // qq is the root itself cast to LinearLayout rather than a looked-up child, so qq and
      // getRoot return the same object; a root of another class throws ClassCastException here.
      LinearLayout qq = (LinearLayout) rootView;

      id = R.id.tv_name;
      AutoMoveTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three lookups succeeded, and the root fills both the rootView and qq slots.
      return new RecycleItemAppCoustomBinding((LinearLayout) rootView, ivLogo, ivShow, qq, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
