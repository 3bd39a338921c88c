/*
 * Binds the item_apk layout, a LinearLayout root holding two buttons and a name TextView. inflate
 * creates the tree and calls bind. bind finds bt_delete, bt_install and tv_name in that order and
 * throws a NullPointerException naming the first id it cannot find. The public content field and
 * the private root field hold the same LinearLayout, so content and getRoot() return one object.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class ItemApkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btInstall;

  /**
   * This is the same object as rootView, exposed directly while rootView stays behind getRoot.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvName;

  private ItemApkBinding(@NonNull LinearLayout rootView, @NonNull Button btDelete,
      @NonNull Button btInstall, @NonNull LinearLayout content, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btInstall = btInstall;
    this.content = content;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to LayoutInflater; the addView below does the attaching, and
    // a null parent with true throws.
    View root = inflater.inflate(R.layout.item_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_delete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_install;
      Button btInstall = ViewBindings.findChildViewById(rootView, id);
      if (btInstall == null) {
        break missingId;
      }

      // content is the root itself, so it is taken by a cast instead of a lookup. A root that is
      // not a LinearLayout throws ClassCastException here, after both button lookups have passed.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemApkBinding((LinearLayout) rootView, btDelete, btInstall, content, tvName);
    }
    // This line is reached only through a break, and id holds the last id tried. For example, it
    // holds R.id.bt_install when bt_delete was found but bt_install was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
