/*
 * Wraps the views of the fragment_apps_task layout as typed fields, with the same field set and
 * lookup order as the fragment_apps binding. Inflation produces the tree, bind finds each required
 * child by id, and the private constructor stores the references. bind alone serves a view that
 * already exists.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class FragmentAppsTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llListBg;

  @NonNull
  public final ProgressBar pros;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final RecyclerView rvAppsSystem;

  @NonNull
  public final RecyclerView rvInsideapps;

  @NonNull
  public final TextView tvInside;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvUsers;

  private FragmentAppsTaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llListBg,
      @NonNull ProgressBar pros, @NonNull RecyclerView rvApps,
      @NonNull RecyclerView rvAppsSystem, @NonNull RecyclerView rvInsideapps,
      @NonNull TextView tvInside, @NonNull TextView tvSystem, @NonNull TextView tvUsers) {
    this.rootView = rootView;
    this.llListBg = llListBg;
    this.pros = pros;
    this.rvApps = rvApps;
    this.rvAppsSystem = rvAppsSystem;
    this.rvInsideapps = rvInsideapps;
    this.tvInside = tvInside;
    this.tvSystem = tvSystem;
    this.tvUsers = tvUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while parent, if given, still shapes
    // the layout params. The manual addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_apps_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsTaskBinding bind(@NonNull View rootView) {
    // Tracks which id is being resolved so the failure path can report it.
    int id;
    missingId: {
      // Requires the layout root to be a LinearLayout; otherwise this cast throws a
      // ClassCastException.
      LinearLayout llListBg = (LinearLayout) rootView;

      // Each required view is checked in turn and the first null ends the block. With pros present
      // but rv_apps missing, the error names rv_apps and nothing after it is checked.
      id = R.id.pros;
      ProgressBar pros = ViewBindings.findChildViewById(rootView, id);
      if (pros == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.rv_apps_system;
      RecyclerView rvAppsSystem = ViewBindings.findChildViewById(rootView, id);
      if (rvAppsSystem == null) {
        break missingId;
      }

      id = R.id.rv_insideapps;
      RecyclerView rvInsideapps = ViewBindings.findChildViewById(rootView, id);
      if (rvInsideapps == null) {
        break missingId;
      }

      id = R.id.tv_inside;
      TextView tvInside = ViewBindings.findChildViewById(rootView, id);
      if (tvInside == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_users;
      TextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      return new FragmentAppsTaskBinding((LinearLayout) rootView, llListBg, pros, rvApps,
          rvAppsSystem, rvInsideapps, tvInside, tvSystem, tvUsers);
    }
    // Only reached through a break. The numeric id is resolved to its resource name so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
