/*
 * Binds calendar_vertical, a SuperCardView root holding one TextView under tv_month_week1 and a
 * TextClock under tv_time. bind casts the root first, then resolves the two children in that order
 * and throws with the first missing id.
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

public final class CalendarVerticalBinding implements ViewBinding {
  @NonNull
  private final SuperCardView rootView;

  /**
   * This is the same object as rootView; both come from the single cast in bind.
   */
  @NonNull
  public final SuperCardView contentV;

  @NonNull
  public final TextView tvMonthWeek1;

  @NonNull
  public final TextClock tvTime;

  private CalendarVerticalBinding(@NonNull SuperCardView rootView,
      @NonNull SuperCardView contentV, @NonNull TextView tvMonthWeek1,
      @NonNull TextClock tvTime) {
    this.rootView = rootView;
    this.contentV = contentV;
    this.tvMonthWeek1 = tvMonthWeek1;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. Attachment happens only
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarVerticalBinding bind(@NonNull View rootView) {
    // The root is taken by cast because child lookups search only below it. A root that is not a
    // SuperCardView throws ClassCastException here, before any id is checked.
    SuperCardView contentV = (SuperCardView) rootView;

    int id;
    missingId: {
      id = R.id.tv_month_week1;
      TextView tvMonthWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthWeek1 == null) {
        break missingId;
      }

      // The generic lookup assigns straight to TextClock. A view of another class under tv_time
      // therefore throws ClassCastException rather than leaving tvTime null.
      id = R.id.tv_time;
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CalendarVerticalBinding((SuperCardView) rootView, contentV, tvMonthWeek1, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
