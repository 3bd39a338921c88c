/*
 * Wraps the launcher_statusbar layout and exposes its LinearLayout root both through getRoot and
 * as barTop. bind performs no child lookups, so it never fails on a missing ID.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.R;

public final class LauncherStatusbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barTop;

  private LauncherStatusbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout barTop) {
    this.rootView = rootView;
    this.barTop = barTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherStatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherStatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launcher_statusbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherStatusbarBinding bind(@NonNull View rootView) {
    // This explicit check is the only guard in bind. A null view throws NullPointerException with
    // the message "rootView", and a view that is not a LinearLayout throws ClassCastException at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout barTop = (LinearLayout) rootView;

    return new LauncherStatusbarBinding((LinearLayout) rootView, barTop);
  }
}
