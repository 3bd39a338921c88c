/*
 * Binds the plugin_item_weather layout, whose root view is itself a PluginWeatherView, so getRoot
 * and pluginWeather return one and the same object whether the binding came from inflate or from
 * bind.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.R;
import com.bravorio.meta.plugin.PluginWeatherView;

public final class PluginItemWeatherBinding implements ViewBinding {
  @NonNull
  private final PluginWeatherView rootView;

  @NonNull
  public final PluginWeatherView pluginWeather;

  private PluginItemWeatherBinding(@NonNull PluginWeatherView rootView,
      @NonNull PluginWeatherView pluginWeather) {
    this.rootView = rootView;
    this.pluginWeather = pluginWeather;
  }

  @Override
  @NonNull
  public PluginWeatherView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginItemWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below only on request, and
    // bind wraps the new root in both cases.
    View root = inflater.inflate(R.layout.plugin_item_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemWeatherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the weather view itself, so no child lookup takes place; a root of any other
    // class makes this cast throw ClassCastException.
    PluginWeatherView pluginWeather = (PluginWeatherView) rootView;

    return new PluginItemWeatherBinding((PluginWeatherView) rootView, pluginWeather);
  }
}
