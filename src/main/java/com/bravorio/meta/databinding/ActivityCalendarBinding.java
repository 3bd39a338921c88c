/*
 * Binds the activity_calendar layout's views, including a Miui10Calendar widget, to typed final
 * fields. inflate builds the view tree, and bind resolves back, the calendar, the track list and
 * three text views by ID in that order, then hands them to the private constructor. A missing view
 * makes bind throw with the name of the first absent ID, so every field of a returned instance is
 * set.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.necer.calendar.Miui10Calendar;
import com.bravorio.meta.R;

/**
 * A view binding for the layout activity_calendar
 *
 * <p>This view binding includes all the views that have IDs in the layout. Note that the views do
 * not always have a binding field and does not include Merge tags or views with no IDs.
 */
public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Miui10Calendar miui10Calendar;

  @NonNull
  public final RecyclerView rvTrack;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvResult;

  private ActivityCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Miui10Calendar miui10Calendar, @NonNull RecyclerView rvTrack,
      @NonNull TextView tvData, @NonNull TextView tvDesc, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.back = back;
    this.miui10Calendar = miui10Calendar;
    this.rvTrack = rvTrack;
    this.tvData = tvData;
    this.tvDesc = tvDesc;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so parent only supplies layout params; when
    // attachToParent is true the root is added manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.miui10Calendar;
      // A null result means no child carries the ID, which ends binding through the break.
      Miui10Calendar miui10Calendar = ViewBindings.findChildViewById(rootView, id);
      if (miui10Calendar == null) {
        break missingId;
      }

      id = R.id.rv_track;
      RecyclerView rvTrack = ViewBindings.findChildViewById(rootView, id);
      if (rvTrack == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new ActivityCalendarBinding((LinearLayout) rootView, back, miui10Calendar, rvTrack,
          tvData, tvDesc, tvResult);
    }
    // For example, without rv_track the first two lookups succeed, id is left as R.id.rv_track,
    // and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
