/*
 * Binds the plugin_item_music layout, whose root view is itself a PluginMusicView, so getRoot and
 * pluginMusic return one and the same object whether the binding came from inflate or from bind.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.R;
import com.bravorio.meta.plugin.PluginMusicView;

public final class PluginItemMusicBinding implements ViewBinding {
  @NonNull
  private final PluginMusicView rootView;

  @NonNull
  public final PluginMusicView pluginMusic;

  private PluginItemMusicBinding(@NonNull PluginMusicView rootView,
      @NonNull PluginMusicView pluginMusic) {
    this.rootView = rootView;
    this.pluginMusic = pluginMusic;
  }

  @Override
  @NonNull
  public PluginMusicView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when asked, and bind
    // wraps the new root either way.
    View root = inflater.inflate(R.layout.plugin_item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemMusicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the music view itself, so nothing is searched for; a root of any other class
    // fails this cast with ClassCastException.
    PluginMusicView pluginMusic = (PluginMusicView) rootView;

    return new PluginItemMusicBinding((PluginMusicView) rootView, pluginMusic);
  }
}
