/*
 * Binds the wallpaper dialog layout to four TextView children held with its CardView root. inflate
 * builds R.layout.dialog_set_wallpaper and hands it to bind. bind searches the children in field
 * order and stops at the first missing id, reporting it by resource name.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class DialogSetWallpaperBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buDay;

  @NonNull
  public final TextView butNight;

  @NonNull
  public final TextView buttonNo;

  @NonNull
  public final TextView message;

  private DialogSetWallpaperBinding(@NonNull CardView rootView, @NonNull TextView buDay,
      @NonNull TextView butNight, @NonNull TextView buttonNo, @NonNull TextView message) {
    this.rootView = rootView;
    this.buDay = buDay;
    this.butNight = butNight;
    this.buttonNo = buttonNo;
    this.message = message;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; false stops it
    // from attaching. The addView that follows needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_set_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetWallpaperBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block ends only by return or break, and a break leaves id holding the failed
    // lookup. For example, a layout without butNight breaks on the second step with id equal to
    // R.id.butNight.
    missingId: {
      id = R.id.buDay;
      TextView buDay = ViewBindings.findChildViewById(rootView, id);
      if (buDay == null) {
        break missingId;
      }

      id = R.id.butNight;
      TextView butNight = ViewBindings.findChildViewById(rootView, id);
      if (butNight == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      TextView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Requires a CardView root; a different root type throws ClassCastException after all four
      // lookups have passed.
      return new DialogSetWallpaperBinding((CardView) rootView, buDay, butNight, buttonNo, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
