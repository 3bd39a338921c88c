/*
 * Binds dialog_app_coustom, a CardView root holding a ProgressBar, three RecyclerViews and seven
 * TextViews. The inflate overloads produce the tree and call bind. bind casts the root, looks up
 * the eleven children in a fixed order and throws with the first id that is not found.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class DialogAppCoustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind assigns both from one cast of the root. It
   * is not a separate child view.
   */
  @NonNull
  public final CardView cvListBg;

  @NonNull
  public final ProgressBar pros;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final RecyclerView rvAppsSystem;

  @NonNull
  public final RecyclerView rvInsideapps;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInside;

  @NonNull
  public final TextView tvSava;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSystems;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsers;

  /**
   * Takes thirteen arguments in field order. rootView and cvListBg receive the same reference from
   * bind.
   */
  private DialogAppCoustomBinding(@NonNull CardView rootView, @NonNull CardView cvListBg,
      @NonNull ProgressBar pros, @NonNull RecyclerView rvApps, @NonNull RecyclerView rvAppsSystem,
      @NonNull RecyclerView rvInsideapps, @NonNull TextView tvCancel, @NonNull TextView tvInside,
      @NonNull TextView tvSava, @NonNull TextView tvSubtitle, @NonNull TextView tvSystems,
      @NonNull TextView tvTitle, @NonNull TextView tvUsers) {
    this.rootView = rootView;
    this.cvListBg = cvListBg;
    this.pros = pros;
    this.rvApps = rvApps;
    this.rvAppsSystem = rvAppsSystem;
    this.rvInsideapps = rvInsideapps;
    this.tvCancel = tvCancel;
    this.tvInside = tvInside;
    this.tvSava = tvSava;
    this.tvSubtitle = tvSubtitle;
    this.tvSystems = tvSystems;
    this.tvTitle = tvTitle;
    this.tvUsers = tvUsers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppCoustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppCoustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view joins parent only through addView.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_coustom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppCoustomBinding bind(@NonNull View rootView) {
    // Child lookups search only below the root, so the root is obtained by cast. A root that is
    // not a CardView throws ClassCastException here, before any id is checked.
    CardView cvListBg = (CardView) rootView;

    int id;
    // Each lookup runs only if the previous one succeeded, and a break leaves id at the failing
    // lookup. If rv_apps_system is missing, the message names rv_apps_system even if later views
    // are also missing.
    missingId: {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_inside;
      TextView tvInside = ViewBindings.findChildViewById(rootView, id);
      if (tvInside == null) {
        break missingId;
      }

      id = R.id.tv_sava;
      TextView tvSava = ViewBindings.findChildViewById(rootView, id);
      if (tvSava == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_systems;
      TextView tvSystems = ViewBindings.findChildViewById(rootView, id);
      if (tvSystems == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_users;
      TextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The second CardView cast repeats
      // the one that already succeeded above.
      return new DialogAppCoustomBinding((CardView) rootView, cvListBg, pros, rvApps, rvAppsSystem,
          rvInsideapps, tvCancel, tvInside, tvSava, tvSubtitle, tvSystems, tvTitle, tvUsers);
    }
    // getResourceName converts id to its full resource name for the message, for example a name
    // ending in id/tv_users.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
