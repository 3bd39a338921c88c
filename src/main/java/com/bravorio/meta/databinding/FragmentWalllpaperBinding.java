/*
 * Binds fragment_walllpaper, which has a LinearLayout root, to a RecyclerView and two
 * TabChooseLayout views. inflate creates the tree, optionally adds it to a parent, and calls bind.
 * bind fetches rv_wallpper, then tcv_wallpaper_sort, then tcv_wallpaper_type, and returns the
 * holder only if all three exist.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.TabChooseLayout;

public final class FragmentWalllpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWallpper;

  @NonNull
  public final TabChooseLayout tcvWallpaperSort;

  @NonNull
  public final TabChooseLayout tcvWallpaperType;

  private FragmentWalllpaperBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWallpper, @NonNull TabChooseLayout tcvWallpaperSort,
      @NonNull TabChooseLayout tcvWallpaperType) {
    this.rootView = rootView;
    this.rvWallpper = rvWallpper;
    this.tcvWallpaperSort = tcvWallpaperSort;
    this.tcvWallpaperType = tcvWallpaperType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalllpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalllpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so adding to parent happens only in the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_walllpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalllpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id identifies the failed lookup.
    // When rv_wallpper is found but tcv_wallpaper_sort is not, tcv_wallpaper_type is never looked
    // up.
    missingId: {
      id = R.id.rv_wallpper;
      RecyclerView rvWallpper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpper == null) {
        break missingId;
      }

      id = R.id.tcv_wallpaper_sort;
      TabChooseLayout tcvWallpaperSort = ViewBindings.findChildViewById(rootView, id);
      if (tcvWallpaperSort == null) {
        break missingId;
      }

      id = R.id.tcv_wallpaper_type;
      TabChooseLayout tcvWallpaperType = ViewBindings.findChildViewById(rootView, id);
      if (tcvWallpaperType == null) {
        break missingId;
      }

      return new FragmentWalllpaperBinding((LinearLayout) rootView, rvWallpper, tcvWallpaperSort,
          tcvWallpaperType);
    }
    // The message ends with the resource name of the first absent view, e.g.
    // com.bravorio.meta:id/tcv_wallpaper_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
