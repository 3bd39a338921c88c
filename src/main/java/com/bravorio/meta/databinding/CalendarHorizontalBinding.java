/*
 * Binds calendar_horizontal, whose root is a SuperCardView, to its month/week text, time clock and
 * year text views. bind casts the root before any lookup, then resolves the three children in
 * order and throws with the first missing id.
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

public final class CalendarHorizontalBinding implements ViewBinding {
  @NonNull
  private final SuperCardView rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from one cast. The root is
   * therefore exposed twice: through getRoot and through this field.
   */
  @NonNull
  public final SuperCardView contentH;

  @NonNull
  public final TextView tvMonthWeek;

  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvYear;

  private CalendarHorizontalBinding(@NonNull SuperCardView rootView,
      @NonNull SuperCardView contentH, @NonNull TextView tvMonthWeek, @NonNull TextClock tvTime,
      @NonNull TextView tvYear) {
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
  public static CalendarHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since only parent.addView attaches the view.
    // The inflater uses parent just for layout params.
    View root = inflater.inflate(R.layout.calendar_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHorizontalBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, so the root itself cannot be found by id and
    // the cast supplies it. A root of another type throws ClassCastException here, before any
    // child is checked.
    SuperCardView contentH = (SuperCardView) rootView;

    int id;
    missingId: {
      id = R.id.tv_month_week;
      TextView tvMonthWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthWeek == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // The view under tv_time must be com.bravorio.meta.view.TextClock, or the assignment throws
      // ClassCastException.
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new CalendarHorizontalBinding((SuperCardView) rootView, contentH, tvMonthWeek, tvTime,
          tvYear);
    }
    // Reached only by a break, with id still holding the lookup that returned null. For example, a
    // missing tv_year gives a message ending in id/tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
