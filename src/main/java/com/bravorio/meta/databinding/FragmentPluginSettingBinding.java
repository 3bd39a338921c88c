/*
 * Binds the fragment_plugin_setting layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up a TextView and a PluginWeatherView under that root. bind
 * either returns a holder of the root and both views or throws. Whether the caller inflates a new
 * tree or calls bind on an existing one, both paths end in bind, so the lookup rules are the same.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.plugin.PluginWeatherView;

public final class FragmentPluginSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSetcity;

  @NonNull
  public final PluginWeatherView pluginWeather;

  private FragmentPluginSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSetcity, @NonNull PluginWeatherView pluginWeather) {
    this.rootView = rootView;
    this.btnSetcity = btnSetcity;
    this.pluginWeather = pluginWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPluginSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPluginSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so parent only supplies layout parameters, and attaching
    // happens separately below. parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plugin_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPluginSettingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup that failed, so the message names it, e.g. "Missing required view with
    // ID: com.bravorio.meta:id/btn_setcity".
    missingId: {
      id = R.id.btn_setcity;
      TextView btnSetcity = ViewBindings.findChildViewById(rootView, id);
      if (btnSetcity == null) {
        break missingId;
      }

      id = R.id.plugin_weather;
      PluginWeatherView pluginWeather = ViewBindings.findChildViewById(rootView, id);
      if (pluginWeather == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentPluginSettingBinding((LinearLayout) rootView, btnSetcity, pluginWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
