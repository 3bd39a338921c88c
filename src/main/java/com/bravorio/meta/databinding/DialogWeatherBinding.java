/*
 * Wraps the weather dialog layout, whose binding holds only its FrameLayout root and no child
 * references. inflate builds R.layout.dialog_weather, and bind just checks and casts the root.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.R;

public final class DialogWeatherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogWeatherBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherBinding bind(@NonNull View rootView) {
    // With no children to look up there is no id to report, so a null root is rejected directly
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogWeatherBinding((FrameLayout) rootView);
  }
}
