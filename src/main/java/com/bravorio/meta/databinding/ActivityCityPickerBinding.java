/*
 * Binds the activity_city_picker layout, whose root is a FrameLayout, to a progress bar, three
 * recycler views and one text view. bind looks each up by ID in declaration order and returns a
 * fully populated binding, or throws naming the first ID it cannot find; both inflate overloads
 * end in bind.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

/**
 * A view binding for the layout activity_city_picker
 *
 * <p>This view binding includes all the views that have IDs in the layout. Note that the views do
 * not always have a binding field and does not include Merge tags or views with no IDs.
 */
public final class ActivityCityPickerBinding implements ViewBinding {
  /**
   * FrameLayout root, returned typed by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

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

  private ActivityCityPickerBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pros,
      @NonNull RecyclerView rvApps, @NonNull RecyclerView rvAppsSystem,
      @NonNull RecyclerView rvInsideapps, @NonNull TextView tvInside) {
    this.rootView = rootView;
    this.pros = pros;
    this.rvApps = rvApps;
    this.rvAppsSystem = rvAppsSystem;
    this.rvInsideapps = rvInsideapps;
    this.tvInside = tvInside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the inflated root has no parent-derived layout params and is not attached.
   */
  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityPickerBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw after the block reports whichever view was missing.
    int id;
    // A break from any failed check skips the return and falls through to the exception.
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

      id = R.id.tv_inside;
      TextView tvInside = ViewBindings.findChildViewById(rootView, id);
      if (tvInside == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root to be a
      // FrameLayout.
      return new ActivityCityPickerBinding((FrameLayout) rootView, pros, rvApps, rvAppsSystem,
          rvInsideapps, tvInside);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
