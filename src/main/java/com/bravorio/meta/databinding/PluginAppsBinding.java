/*
 * Wraps R.layout.plugin_apps, whose root is a SuperCardView, with no child references. bind makes
 * no id lookups; it only checks the root for null and casts it.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.R;
import com.bravorio.meta.view.SuperCardView;

public final class PluginAppsBinding implements ViewBinding {
  @NonNull
  private final SuperCardView rootView;

  private PluginAppsBinding(@NonNull SuperCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plugin_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginAppsBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only NullPointerException bind can raise
    // itself, and its message is the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root must be a SuperCardView, or this cast throws ClassCastException.
    return new PluginAppsBinding((SuperCardView) rootView);
  }
}
