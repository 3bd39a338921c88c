package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

/**
 * Binds R.layout.activity_splash: a FrameLayout root and the views its callers use.
 * Every lookup must succeed or bind throws.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnShart;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LayoutPermissionsBinding inPermission;

  @NonNull
  public final TextView next3;

  @NonNull
  public final TextView next4;

  @NonNull
  public final TextView pDesktop;

  @NonNull
  public final TextView pre3;

  @NonNull
  public final TextView pre4;

  @NonNull
  public final LinearLayout setup1;

  @NonNull
  public final LinearLayout setup3;

  @NonNull
  public final LinearLayout setup4;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TextView btnShart,
      @NonNull ImageView img, @NonNull LayoutPermissionsBinding inPermission,
      @NonNull TextView next3, @NonNull TextView next4, @NonNull TextView pDesktop,
      @NonNull TextView pre3, @NonNull TextView pre4, @NonNull LinearLayout setup1,
      @NonNull LinearLayout setup3, @NonNull LinearLayout setup4) {
    this.rootView = rootView;
    this.btnShart = btnShart;
    this.img = img;
    this.inPermission = inPermission;
    this.next3 = next3;
    this.next4 = next4;
    this.pDesktop = pDesktop;
    this.pre3 = pre3;
    this.pre4 = pre4;
    this.setup1 = setup1;
    this.setup3 = setup3;
    this.setup4 = setup4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_shart;
      TextView btnShart = ViewBindings.findChildViewById(rootView, id);
      if (btnShart == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.in_permission;
      View inPermission = ViewBindings.findChildViewById(rootView, id);
      if (inPermission == null) {
        break missingId;
      }
      LayoutPermissionsBinding binding_inPermission = LayoutPermissionsBinding.bind(inPermission);

      id = R.id.next3;
      TextView next3 = ViewBindings.findChildViewById(rootView, id);
      if (next3 == null) {
        break missingId;
      }

      id = R.id.next4;
      TextView next4 = ViewBindings.findChildViewById(rootView, id);
      if (next4 == null) {
        break missingId;
      }

      id = R.id.p_desktop;
      TextView pDesktop = ViewBindings.findChildViewById(rootView, id);
      if (pDesktop == null) {
        break missingId;
      }

      id = R.id.pre3;
      TextView pre3 = ViewBindings.findChildViewById(rootView, id);
      if (pre3 == null) {
        break missingId;
      }

      id = R.id.pre4;
      TextView pre4 = ViewBindings.findChildViewById(rootView, id);
      if (pre4 == null) {
        break missingId;
      }

      id = R.id.setup1;
      LinearLayout setup1 = ViewBindings.findChildViewById(rootView, id);
      if (setup1 == null) {
        break missingId;
      }

      id = R.id.setup3;
      LinearLayout setup3 = ViewBindings.findChildViewById(rootView, id);
      if (setup3 == null) {
        break missingId;
      }

      id = R.id.setup4;
      LinearLayout setup4 = ViewBindings.findChildViewById(rootView, id);
      if (setup4 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, btnShart, img, binding_inPermission,
          next3, next4, pDesktop, pre3, pre4, setup1, setup3, setup4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
