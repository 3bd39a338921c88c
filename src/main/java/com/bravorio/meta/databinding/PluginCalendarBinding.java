/*
 * Binds R.layout.plugin_calendar, a SuperCardView root, to four typed fields: three descendants
 * found by id, and contentH, which is the root itself. bind casts the root first, then looks up
 * tv_month_week, tv_time and tv_year in that order. It throws a NullPointerException with the
 * resource name of the first missing one, or otherwise builds the binding.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.SuperCardView;
import com.bravorio.meta.view.TextClock;

public final class PluginCalendarBinding implements ViewBinding {
  @NonNull
  private final SuperCardView rootView;

  /**
   * The same object as rootView and getRoot(), not a separate child; bind fills it with the root
   * cast to SuperCardView.
   */
  @NonNull
  public final SuperCardView contentH;

  @NonNull
  public final TextView tvMonthWeek;

  /**
   * The view with this id must be an instance of com.bravorio.meta.view.TextClock, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvYear;

  private PluginCalendarBinding(@NonNull SuperCardView rootView, @NonNull SuperCardView contentH,
      @NonNull TextView tvMonthWeek, @NonNull TextClock tvTime, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.contentH = contentH;
    this.tvMonthWeek = tvMonthWeek;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies LayoutParams; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plugin_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a wrong root type fails with ClassCastException before
      // any id is checked.
      SuperCardView contentH = (SuperCardView) rootView;

      id = R.id.tv_month_week;
      TextView tvMonthWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthWeek == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // rootView and contentH are the same object, passed twice.
      return new PluginCalendarBinding((SuperCardView) rootView, contentH, tvMonthWeek, tvTime,
          tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
