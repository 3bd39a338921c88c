/*
 * Binds activity_web_view to nine typed views. inflate builds the tree, then bind resolves each
 * child by id in a fixed order and builds the binding only when every one is found. The first
 * missing id stops the search and becomes the exception message. The root is cast to LinearLayout
 * only at the end, so a missing child is reported before a wrong root type.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravorio.meta.R;

/**
 * Instances hold references into one inflated tree. The fields are public and final, so callers
 * read the views directly but cannot replace them.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CardView llDownload;

  @NonNull
  public final LinearLayout llNetLogin;

  @NonNull
  public final CardView llSetWallpaper;

  @NonNull
  public final SlidingTabLayout tl8;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSetWallpaper;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottom, @NonNull LinearLayout llContent,
      @NonNull CardView llDownload, @NonNull LinearLayout llNetLogin,
      @NonNull CardView llSetWallpaper, @NonNull SlidingTabLayout tl8,
      @NonNull TextView tvDownload, @NonNull TextView tvSetWallpaper) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.llContent = llContent;
    this.llDownload = llDownload;
    this.llNetLogin = llNetLogin;
    this.llSetWallpaper = llSetWallpaper;
    this.tl8 = tl8;
    this.tvDownload = tvDownload;
    this.tvSetWallpaper = tvSetWallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The later addView attaches the view when
    // requested, and bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches below rootView with ViewBindings.findChildViewById. The target type
    // comes from the declared local, so a view of another class under that id throws
    // ClassCastException instead of returning null.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_download;
      CardView llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_net_login;
      LinearLayout llNetLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNetLogin == null) {
        break missingId;
      }

      id = R.id.ll_set_wallpaper;
      CardView llSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (llSetWallpaper == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If both tl_8 and tv_download are missing, only
      // tl_8 appears in the message, because the break happens at the first failure.
      id = R.id.tl_8;
      SlidingTabLayout tl8 = ViewBindings.findChildViewById(rootView, id);
      if (tl8 == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      TextView tvSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, back, bottom, llContent,
          llDownload, llNetLogin, llSetWallpaper, tl8, tvDownload, tvSetWallpaper);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so a missing
    // ll_download is reported by a name ending in id/ll_download rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
