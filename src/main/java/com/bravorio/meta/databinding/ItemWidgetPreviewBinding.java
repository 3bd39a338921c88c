/*
 * Exposes the views of the item_widget_preview layout: a RelativeLayout root that is also
 * published as widgetPreviewHolder, an image, and size and title text views. Inflating and binding
 * an existing view both go through bind. bind stops at the first absent child and reports its ID
 * in a NullPointerException, and reaches the private constructor only after every lookup has
 * succeeded.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class ItemWidgetPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView widgetImage;

  /**
   * This is always the same RelativeLayout as rootView, taken from the cast of the bound root.
   */
  @NonNull
  public final RelativeLayout widgetPreviewHolder;

  @NonNull
  public final TextView widgetSize;

  @NonNull
  public final TextView widgetTitle;

  private ItemWidgetPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView widgetImage, @NonNull RelativeLayout widgetPreviewHolder,
      @NonNull TextView widgetSize, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.widgetImage = widgetImage;
    this.widgetPreviewHolder = widgetPreviewHolder;
    this.widgetSize = widgetSize;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent still shapes its layout params, then added
    // explicitly. That addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_image;
      ImageView widgetImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing widget_image is reported before anything
      // else, and a root of another type throws ClassCastException only after widget_image has
      // been found.
      RelativeLayout widgetPreviewHolder = (RelativeLayout) rootView;

      id = R.id.widget_size;
      TextView widgetSize = ViewBindings.findChildViewById(rootView, id);
      if (widgetSize == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      return new ItemWidgetPreviewBinding((RelativeLayout) rootView, widgetImage, widgetPreviewHolder,
          widgetSize, widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
