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
import androidx.viewpager.widget.ViewPager;

import com.bravorio.meta.R;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds R.layout.activity_wallpaper: a LinearLayout root and the views its callers use.
 * Every lookup must succeed or bind throws.
 */
public final class ActivityWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnGologin;

  @NonNull
  public final LinearLayout llNetLogin;

  @NonNull
  public final LinearLayout llNetNologin;

  @NonNull
  public final SlidingTabLayout tl8;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWallpaperBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnGologin, @NonNull LinearLayout llNetLogin,
      @NonNull LinearLayout llNetNologin, @NonNull SlidingTabLayout tl8,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.btnGologin = btnGologin;
    this.llNetLogin = llNetLogin;
    this.llNetNologin = llNetNologin;
    this.tl8 = tl8;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_gologin;
      TextView btnGologin = ViewBindings.findChildViewById(rootView, id);
      if (btnGologin == null) {
        break missingId;
      }

      id = R.id.ll_net_login;
      LinearLayout llNetLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNetLogin == null) {
        break missingId;
      }

      id = R.id.ll_net_nologin;
      LinearLayout llNetNologin = ViewBindings.findChildViewById(rootView, id);
      if (llNetNologin == null) {
        break missingId;
      }

      id = R.id.tl_8;
      SlidingTabLayout tl8 = ViewBindings.findChildViewById(rootView, id);
      if (tl8 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWallpaperBinding((LinearLayout) rootView, back, btnGologin, llNetLogin,
          llNetNologin, tl8, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
