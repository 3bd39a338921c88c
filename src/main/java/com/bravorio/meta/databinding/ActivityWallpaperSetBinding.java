/*
 * Binds the activity_wallpaper_set layout to typed fields. The inflate overloads create the view
 * tree and pass it to bind, which looks up the back image and the two RecyclerViews by id and
 * throws if any is absent. The root must be a LinearLayout, which getRoot returns.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class ActivityWallpaperSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rvImageDay;

  @NonNull
  public final RecyclerView rvImageNight;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views it has already found.
   */
  private ActivityWallpaperSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView rvImageDay, @NonNull RecyclerView rvImageNight) {
    this.rootView = rootView;
    this.back = back;
    this.rvImageDay = rvImageDay;
    this.rvImageNight = rvImageNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach the view. Attaching
    // happens through addView only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperSetBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // If back and rv_image_day resolve but rv_image_night does not, the message names
    // rv_image_night.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv_image_day;
      RecyclerView rvImageDay = ViewBindings.findChildViewById(rootView, id);
      if (rvImageDay == null) {
        break missingId;
      }

      id = R.id.rv_image_night;
      RecyclerView rvImageNight = ViewBindings.findChildViewById(rootView, id);
      if (rvImageNight == null) {
        break missingId;
      }

      return new ActivityWallpaperSetBinding((LinearLayout) rootView, back, rvImageDay,
          rvImageNight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
