/*
 * Binds the launcher layout, whose root is a DrawerLayout. Its fields cover a blur bar, a content
 * frame, a user-head image, an HdTest view, a right-hand view, a weather widget, and a nested
 * binding for the drawer_right child. bind resolves the seven child IDs in order and builds the
 * nested DrawerRightBinding from the drawer view it finds; it creates the instance only after
 * every lookup succeeds. Any null lookup breaks out and throws a NullPointerException naming that
 * ID. The inflate overloads inflate the layout and delegate to bind.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.plugin.weather.WeatherWidgetView;
import com.bravorio.meta.weight.HdTest;

import eightbitlab.com.blurview.BlurView;

public final class LauncherBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BlurView barMbl;

  /**
   * This is the cast root, the same object that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * This holds a binding built over the drawer_right child rather than the view itself, and its
   * own fields come from DrawerRightBinding.bind.
   */
  @NonNull
  public final DrawerRightBinding drawerRight;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final HdTest rlContent;

  @NonNull
  public final View viewRight;

  @NonNull
  public final WeatherWidgetView widgetWeather;

  private LauncherBinding(@NonNull DrawerLayout rootView, @NonNull BlurView barMbl,
      @NonNull DrawerLayout drawerLayout, @NonNull DrawerRightBinding drawerRight,
      @NonNull FrameLayout flContent, @NonNull ImageView ivUserHead, @NonNull HdTest rlContent,
      @NonNull View viewRight, @NonNull WeatherWidgetView widgetWeather) {
    this.rootView = rootView;
    this.barMbl = barMbl;
    this.drawerLayout = drawerLayout;
    this.drawerRight = drawerRight;
    this.flContent = flContent;
    this.ivUserHead = ivUserHead;
    this.rlContent = rlContent;
    this.viewRight = viewRight;
    this.widgetWeather = widgetWeather;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so the parent supplies layout params, then added
    // explicitly. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar_mbl;
      BlurView barMbl = ViewBindings.findChildViewById(rootView, id);
      if (barMbl == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_right;
      View drawerRight = ViewBindings.findChildViewById(rootView, id);
      if (drawerRight == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing fl_content or any later ID.
      DrawerRightBinding binding_drawerRight = DrawerRightBinding.bind(drawerRight);

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // The target type comes from the assignment, so a view at rl_content that is not an HdTest
      // fails here with ClassCastException instead of returning null.
      HdTest rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.widget_weather;
      WeatherWidgetView widgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeather == null) {
        break missingId;
      }

      return new LauncherBinding((DrawerLayout) rootView, barMbl, drawerLayout, binding_drawerRight,
          flContent, ivUserHead, rlContent, viewRight, widgetWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
