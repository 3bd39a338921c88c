/*
 * Binds fragment_quick_pass to six typed views: two ImageViews, a ListView, two TextViews and
 * llContent, which is the layout's root itself. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and then calls bind. bind resolves the ids in a fixed order and
 * stops at the first one it cannot find.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class FragmentQuickPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ListView lvFile;

  @NonNull
  public final TextView tvTp;

  @NonNull
  public final TextView tvUrl;

  private FragmentQuickPassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llContent, @NonNull ListView lvFile,
      @NonNull TextView tvTp, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ivQrcode = ivQrcode;
    this.llContent = llContent;
    this.lvFile = lvFile;
    this.tvTp = tvTp;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes be resolved against
    // parent without adding it. The explicit addView below then attaches only when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quick_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // The root itself is llContent, so it is cast rather than looked up, since findChildViewById
      // only searches the root's children. id is left unchanged here, so a later failure still
      // reports its own id.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.lv_file;
      ListView lvFile = ViewBindings.findChildViewById(rootView, id);
      if (lvFile == null) {
        break missingId;
      }

      id = R.id.tv_tp;
      TextView tvTp = ViewBindings.findChildViewById(rootView, id);
      if (tvTp == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llContent, so getRoot() and llContent are the
      // same object.
      return new FragmentQuickPassBinding((LinearLayout) rootView, ivEmpty, ivQrcode, llContent,
          lvFile, tvTp, tvUrl);
    }
    // getResourceName gives "package:type/entry", e.g. "com.bravorio.meta:id/tv_url" when tvUrl is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
