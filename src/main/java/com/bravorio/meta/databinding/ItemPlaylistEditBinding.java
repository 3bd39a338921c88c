/*
 * Binds item_playlist_edit: a LinearLayout root with an AppCompatCheckBox, an ImageView at
 * iv_more, and name and number TextViews. bind looks up cb_playlist first, then iv_more, tv_name
 * and tv_num. It stops at the first absent view and throws a NullPointerException naming it. The
 * ids iv_more, tv_name and tv_num also appear in ItemPlaylistBinding. Each bind searches only
 * below the root it is given, so the shared ids do not clash.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class ItemPlaylistEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under cb_playlist must be an AppCompatCheckBox or a subclass of it; otherwise its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbPlaylist;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemPlaylistEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbPlaylist, @NonNull ImageView ivMore, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cbPlaylist = cbPlaylist;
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
  public static ItemPlaylistEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to parent below only when asked. A null
    // parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.item_playlist_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_playlist;
      AppCompatCheckBox cbPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (cbPlaylist == null) {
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

      // The root is cast to LinearLayout only after all four lookups have passed.
      return new ItemPlaylistEditBinding((LinearLayout) rootView, cbPlaylist, ivMore, tvName,
          tvNum);
    }
    // Reached only through a break. For example, when cb_playlist is absent, id is still
    // R.id.cb_playlist, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
