/*
 * Binds the update dialog layout to ten typed child views held alongside its LinearLayout root.
 * Either inflate overload builds R.layout.dialog_update and passes the root to bind. bind looks up
 * each child by id in declaration order and throws on the first one absent, so every field is
 * non-null once a binding exists. Several ids here, such as iv_close, iv_wx, ll_update and
 * tv_updatelog, also appear in the login dialog binding, but each class searches only the tree it
 * is given.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvCurrentTips;

  @NonNull
  public final TextView tvFindUpdate;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateTips;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvUpdatelog;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivWx, @NonNull LinearLayout llCurrent, @NonNull LinearLayout llUpdate,
      @NonNull TextView tvCurrentTips, @NonNull TextView tvFindUpdate, @NonNull TextView tvUpdate,
      @NonNull TextView tvUpdateTips, @NonNull TextView tvUpdateTitle,
      @NonNull TextView tvUpdatelog) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivWx = ivWx;
    this.llCurrent = llCurrent;
    this.llUpdate = llUpdate;
    this.tvCurrentTips = tvCurrentTips;
    this.tvFindUpdate = tvFindUpdate;
    this.tvUpdate = tvUpdate;
    this.tvUpdateTips = tvUpdateTips;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvUpdatelog = tvUpdatelog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce matching layout params, and false defers attachment to
    // the explicit addView. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ten lookups run in a fixed order. A break anywhere skips the rest, so only the first missing
    // id is reported even if several are absent.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tv_current_tips;
      TextView tvCurrentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTips == null) {
        break missingId;
      }

      id = R.id.tv_find_update;
      TextView tvFindUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvFindUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_tips;
      TextView tvUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTips == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tv_updatelog;
      TextView tvUpdatelog = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatelog == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The ten children found are passed in the
      // constructor's parameter order.
      return new DialogUpdateBinding((LinearLayout) rootView, ivClose, ivWx, llCurrent, llUpdate,
          tvCurrentTips, tvFindUpdate, tvUpdate, tvUpdateTips, tvUpdateTitle, tvUpdatelog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example the
    // package-qualified name of tv_current_tips when that view is the one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
