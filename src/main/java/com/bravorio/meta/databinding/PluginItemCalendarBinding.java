/*
 * Binds the plugin_item_calendar layout, whose root view is itself a PluginCalendarView, so
 * getRoot and the plugin field return one and the same object whether the binding came from
 * inflate or from bind.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.R;
import com.bravorio.meta.plugin.PluginCalendarView;

public final class PluginItemCalendarBinding implements ViewBinding {
  @NonNull
  private final PluginCalendarView rootView;

  @NonNull
  public final PluginCalendarView plugin;

  private PluginItemCalendarBinding(@NonNull PluginCalendarView rootView,
      @NonNull PluginCalendarView plugin) {
    this.rootView = rootView;
    this.plugin = plugin;
  }

  @Override
  @NonNull
  public PluginCalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when asked, and bind
    // wraps the new root either way.
    View root = inflater.inflate(R.layout.plugin_item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemCalendarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the calendar view; a root of any other class
    // makes this cast throw ClassCastException.
    PluginCalendarView plugin = (PluginCalendarView) rootView;

    return new PluginItemCalendarBinding((PluginCalendarView) rootView, plugin);
  }
}
