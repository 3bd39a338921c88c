/*
 * Wraps an inflated layout_mapbackgrond view tree in typed fields. inflate builds the tree from
 * the layout resource and hands it to bind, which looks up each required child by id and throws
 * for the first id it cannot find. The result holds the root RelativeLayout under two fields plus
 * four child views, each resolved once so callers need no further lookups.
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
import com.bravorio.meta.view.NoSkinImageView;

public final class LayoutMapbackgrondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView btnJumpmap;

  @NonNull
  public final ImageView dragSizeBtnLeft;

  @NonNull
  public final ImageView dragSizeBtnRight;

  /**
   * Public handle on the root layout; always the same object as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NoSkinImageView showMapView;

  private LayoutMapbackgrondBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView btnJumpmap,
      @NonNull ImageView dragSizeBtnLeft, @NonNull ImageView dragSizeBtnRight,
      @NonNull RelativeLayout rootView, @NonNull NoSkinImageView showMapView) {
    this.rootLayout = rootLayout;
    this.btnJumpmap = btnJumpmap;
    this.dragSizeBtnLeft = dragSizeBtnLeft;
    this.dragSizeBtnRight = dragSizeBtnRight;
    this.rootView = rootView;
    this.showMapView = showMapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutMapbackgrondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapbackgrondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_mapbackgrond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapbackgrondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still set to the view
    // that failed, and success returns from inside.
    missingId: {
      id = R.id.btn_jumpmap;
      TextView btnJumpmap = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpmap == null) {
        break missingId;
      }

      id = R.id.dragSizeBtn_left;
      ImageView dragSizeBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (dragSizeBtnLeft == null) {
        break missingId;
      }

      id = R.id.dragSizeBtn_right;
      ImageView dragSizeBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (dragSizeBtnRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; the lookups before
      // it do not depend on the cast.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.showMapView;
      NoSkinImageView showMapView = ViewBindings.findChildViewById(rootView, id);
      if (showMapView == null) {
        break missingId;
      }

      return new LayoutMapbackgrondBinding(layout, btnJumpmap, dragSizeBtnLeft,
          dragSizeBtnRight, layout, showMapView);
    }
    // Turns the failing id into its full package:id/name string, so a missing showMapView is
    // reported by the name ending in id/showMapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
