/*
 * Gives typed access to the image views, lists and switches of the fragment_auto_task layout.
 * inflate creates the tree, and bind resolves every child by id in a fixed order before the
 * private constructor stores them. A missing child stops binding with a NullPointerException
 * naming its id.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.Switch;

/**
 * Binds R.layout.fragment_auto_task. The four switches use the app's own
 * com.bravorio.meta.view.Switch, not android.widget.Switch.
 */
public final class FragmentAutoTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddstartapps;

  @NonNull
  public final ImageView ivAddtask;

  @NonNull
  public final RecyclerView rvStartApps;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final Switch switchAutostart;

  @NonNull
  public final Switch switchMusic;

  @NonNull
  public final Switch switchSystemlauncher;

  @NonNull
  public final Switch switchWifi;

  private FragmentAutoTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddstartapps, @NonNull ImageView ivAddtask,
      @NonNull RecyclerView rvStartApps, @NonNull RecyclerView rvTask,
      @NonNull Switch switchAutostart, @NonNull Switch switchMusic,
      @NonNull Switch switchSystemlauncher, @NonNull Switch switchWifi) {
    this.rootView = rootView;
    this.ivAddstartapps = ivAddstartapps;
    this.ivAddtask = ivAddtask;
    this.rvStartApps = rvStartApps;
    this.rvTask = rvTask;
    this.switchAutostart = switchAutostart;
    this.switchMusic = switchMusic;
    this.switchSystemlauncher = switchSystemlauncher;
    this.switchWifi = switchWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, and parent only lends layout params. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_auto_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoTaskBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first null. With rv_task missing, the two image
      // views and rv_startApps are found, then id stays R.id.rv_task and no switch is searched.
      id = R.id.iv_addstartapps;
      ImageView ivAddstartapps = ViewBindings.findChildViewById(rootView, id);
      if (ivAddstartapps == null) {
        break missingId;
      }

      id = R.id.iv_addtask;
      ImageView ivAddtask = ViewBindings.findChildViewById(rootView, id);
      if (ivAddtask == null) {
        break missingId;
      }

      id = R.id.rv_startApps;
      RecyclerView rvStartApps = ViewBindings.findChildViewById(rootView, id);
      if (rvStartApps == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.switch_autostart;
      // findChildViewById is generic, so its result is cast to Switch at this assignment. A view
      // with this id that has another class throws a ClassCastException here instead of returning
      // null.
      Switch switchAutostart = ViewBindings.findChildViewById(rootView, id);
      if (switchAutostart == null) {
        break missingId;
      }

      id = R.id.switch_music;
      Switch switchMusic = ViewBindings.findChildViewById(rootView, id);
      if (switchMusic == null) {
        break missingId;
      }

      id = R.id.switch_systemlauncher;
      Switch switchSystemlauncher = ViewBindings.findChildViewById(rootView, id);
      if (switchSystemlauncher == null) {
        break missingId;
      }

      id = R.id.switch_wifi;
      Switch switchWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchWifi == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root that is not a
      // LinearLayout fails with a ClassCastException at this point.
      return new FragmentAutoTaskBinding((LinearLayout) rootView, ivAddstartapps, ivAddtask,
          rvStartApps, rvTask, switchAutostart, switchMusic, switchSystemlauncher, switchWifi);
    }
    // Resolves the id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
