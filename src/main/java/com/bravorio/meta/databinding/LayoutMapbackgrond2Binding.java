/*
 * Binds the layout_mapbackgrond2 layout, a RelativeLayout root holding a jump-map text view, left
 * and right drag-size images and a NoSkinImageView. bind checks the four child IDs in order and
 * builds the binding only if all are present; otherwise it throws a NullPointerException with the
 * first missing ID. Both inflate overloads go through bind.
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

public final class LayoutMapbackgrond2Binding implements ViewBinding {
  /**
   * This private root is what getRoot returns. The public rootView field below holds the same
   * RelativeLayout, so both names reach one view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView btnJumpmap;

  @NonNull
  public final ImageView dragSizeBtnLeft;

  @NonNull
  public final ImageView dragSizeBtnRight;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NoSkinImageView showMapView;

  private LayoutMapbackgrond2Binding(@NonNull RelativeLayout rootView_,
      @NonNull TextView btnJumpmap, @NonNull ImageView dragSizeBtnLeft,
      @NonNull ImageView dragSizeBtnRight, @NonNull RelativeLayout rootView,
      @NonNull NoSkinImageView showMapView) {
    this.rootView_ = rootView_;
    this.btnJumpmap = btnJumpmap;
    this.dragSizeBtnLeft = dragSizeBtnLeft;
    this.dragSizeBtnRight = dragSizeBtnRight;
    this.rootView = rootView;
    this.showMapView = showMapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutMapbackgrond2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapbackgrond2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent still sets its layout params, then attached
    // through addView. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mapbackgrond2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapbackgrond2Binding bind(@NonNull View rootView) {
    int id;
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

      // Despite the shared names, this local becomes the public rootView field, and the cast
      // parameter becomes the private rootView_, following the constructor's argument order. Both
      // are the same object, so the crossing has no visible effect.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.showMapView;
      NoSkinImageView showMapView = ViewBindings.findChildViewById(rootView, id);
      if (showMapView == null) {
        break missingId;
      }

      return new LayoutMapbackgrond2Binding((RelativeLayout) rootView, btnJumpmap, dragSizeBtnLeft,
          dragSizeBtnRight, rootView_, showMapView);
    }
    // id holds the last assigned lookup. If only showMapView is missing, the three earlier lookups
    // succeeded and the message names the showMapView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
