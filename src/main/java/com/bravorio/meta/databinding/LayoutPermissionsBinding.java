/*
 * Binds the layout_permissions view tree. inflate creates it from the layout resource and passes
 * it to bind, which fetches four TextViews by id and builds the holder, or throws naming the first
 * id it cannot find. The root LinearLayout is kept private and reached through getRoot.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class LayoutPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pFolat;

  @NonNull
  public final TextView pLocation;

  @NonNull
  public final TextView pNotfiy;

  @NonNull
  public final TextView pSdcard;

  private LayoutPermissionsBinding(@NonNull LinearLayout rootView, @NonNull TextView pFolat,
      @NonNull TextView pLocation, @NonNull TextView pNotfiy, @NonNull TextView pSdcard) {
    this.rootView = rootView;
    this.pFolat = pFolat;
    this.pLocation = pLocation;
    this.pNotfiy = pNotfiy;
    this.pSdcard = pSdcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true it is added by hand
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so if p_location is absent, p_notfiy
    // and p_sdcard are never searched and the error names p_location.
    missingId: {
      id = R.id.p_folat;
      TextView pFolat = ViewBindings.findChildViewById(rootView, id);
      if (pFolat == null) {
        break missingId;
      }

      id = R.id.p_location;
      TextView pLocation = ViewBindings.findChildViewById(rootView, id);
      if (pLocation == null) {
        break missingId;
      }

      id = R.id.p_notfiy;
      TextView pNotfiy = ViewBindings.findChildViewById(rootView, id);
      if (pNotfiy == null) {
        break missingId;
      }

      id = R.id.p_sdcard;
      TextView pSdcard = ViewBindings.findChildViewById(rootView, id);
      if (pSdcard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, so the layout's top
      // element must stay one.
      return new LayoutPermissionsBinding((LinearLayout) rootView, pFolat, pLocation, pNotfiy,
          pSdcard);
    }
    // getResourceName gives the full package:id/name string for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
