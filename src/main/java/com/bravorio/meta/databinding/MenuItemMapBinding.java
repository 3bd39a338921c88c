/*
 * Binds the menu_item_map layout, whose root is itself a PluginMapView; no children are looked up,
 * so the holder only wraps and returns that root.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.R;
import com.bravorio.meta.plugin.PluginMapView;

public final class MenuItemMapBinding implements ViewBinding {
  @NonNull
  private final PluginMapView rootView;

  private MenuItemMapBinding(@NonNull PluginMapView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PluginMapView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu_item_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemMapBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException labelled rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root element is a PluginMapView.
    return new MenuItemMapBinding((PluginMapView) rootView);
  }
}
