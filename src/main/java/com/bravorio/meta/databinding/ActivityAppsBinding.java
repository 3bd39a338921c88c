/*
 * Binds the views of the activity_apps layout to typed fields. The inflate overloads build the
 * view tree and hand its root to bind, which looks up each required child by ID in a fixed order
 * and passes them all to the private constructor. If any lookup fails, bind throws with the
 * resource name of the first missing ID, so an instance only exists with every field filled. The
 * root LinearLayout also serves as llContent.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

/**
 * A view binding for the layout activity_apps
 *
 * <p>This view binding includes all the views that have IDs in the layout. Note that the views do
 * not always have a binding field and does not include Merge tags or views with no IDs.
 */
public final class ActivityAppsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as llContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSave;

  /**
   * Not searched for in bind, because it is the root view itself, cast.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nvListBg;

  @NonNull
  public final ProgressBar pros;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final RecyclerView rvAppsSystem;

  @NonNull
  public final RecyclerView rvInsideapps;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvPlugin;

  @NonNull
  public final TextView tvInside;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUsers;

  private ActivityAppsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnEdit, @NonNull TextView btnSave, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView nvListBg, @NonNull ProgressBar pros, @NonNull RecyclerView rvApps,
      @NonNull RecyclerView rvAppsSystem, @NonNull RecyclerView rvInsideapps,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvPlugin, @NonNull TextView tvInside,
      @NonNull TextView tvSystem, @NonNull TextView tvTips, @NonNull TextView tvUsers) {
    this.rootView = rootView;
    this.back = back;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.llContent = llContent;
    this.nvListBg = nvListBg;
    this.pros = pros;
    this.rvApps = rvApps;
    this.rvAppsSystem = rvAppsSystem;
    this.rvInsideapps = rvInsideapps;
    this.rvMenu = rvMenu;
    this.rvPlugin = rvPlugin;
    this.tvInside = tvInside;
    this.tvSystem = tvSystem;
    this.tvTips = tvTips;
    this.tvUsers = tvUsers;
  }

  /**
   * Typed as LinearLayout, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and stays detached.
   */
  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets parent supply layout params while attaching is left
    // to the next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it still names the view that was not found.
    int id;
    // Each failed check breaks out of this labelled block to the throw below, while success
    // returns from inside it.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // the ID is absent.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root carries the llContent ID; findChildViewById skips the root, so it is cast instead
      // of looked up.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.nv_list_bg;
      NestedScrollView nvListBg = ViewBindings.findChildViewById(rootView, id);
      if (nvListBg == null) {
        break missingId;
      }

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

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_plugin;
      RecyclerView rvPlugin = ViewBindings.findChildViewById(rootView, id);
      if (rvPlugin == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_users;
      TextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      // Throws ClassCastException if a root holding all these IDs is not a LinearLayout.
      return new ActivityAppsBinding((LinearLayout) rootView, back, btnEdit, btnSave, llContent,
          nvListBg, pros, rvApps, rvAppsSystem, rvInsideapps, rvMenu, rvPlugin, tvInside, tvSystem,
          tvTips, tvUsers);
    }
    // Reached only by a break; for example, if btn_save is missing, id still holds R.id.btn_save
    // and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
