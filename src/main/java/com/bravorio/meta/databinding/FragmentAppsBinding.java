/*
 * Wraps the views of the fragment_apps layout as typed fields. Either inflate overload builds the
 * view tree and passes it to bind, which looks up each required child by id and then calls the
 * private constructor. bind can also be used on a view that is already inflated. The instance only
 * holds references.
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

public final class FragmentAppsBinding implements ViewBinding {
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

  private FragmentAppsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llListBg,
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
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here, and parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException, before any lookup
      // runs.
      LinearLayout llListBg = (LinearLayout) rootView;

      // Lookups stop at the first missing view. If rv_apps is absent, id is left as R.id.rv_apps
      // and the later views are never searched.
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

      return new FragmentAppsBinding((LinearLayout) rootView, llListBg, pros, rvApps, rvAppsSystem,
          rvInsideapps, tvInside, tvSystem, tvUsers);
    }
    // getResourceName gives a name of the form package:type/entry, so the message names the
    // missing view, for example ending in id/rv_apps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
