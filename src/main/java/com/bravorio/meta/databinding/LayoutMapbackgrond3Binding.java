/*
 * Binds the layout_mapbackgrond3 layout, whose root is a CardView holding a jump-map text view,
 * left and right drag-size images and a NoSkinImageView. bind looks up the four children in order
 * and constructs the binding only when all exist; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing one. Both inflate overloads delegate to bind.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.NoSkinImageView;

public final class LayoutMapbackgrond3Binding implements ViewBinding {
  /**
   * getRoot returns this private field. The public rootView field holds the same CardView, because
   * bind passes the one cast root for both.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final TextView btnJumpmap;

  @NonNull
  public final ImageView dragSizeBtnLeft;

  @NonNull
  public final ImageView dragSizeBtnRight;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final NoSkinImageView showMapView;

  private LayoutMapbackgrond3Binding(@NonNull CardView rootView_, @NonNull TextView btnJumpmap,
      @NonNull ImageView dragSizeBtnLeft, @NonNull ImageView dragSizeBtnRight,
      @NonNull CardView rootView, @NonNull NoSkinImageView showMapView) {
    this.rootView_ = rootView_;
    this.btnJumpmap = btnJumpmap;
    this.dragSizeBtnLeft = dragSizeBtnLeft;
    this.dragSizeBtnRight = dragSizeBtnRight;
    this.rootView = rootView;
    this.showMapView = showMapView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutMapbackgrond3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapbackgrond3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params, and the explicit
    // addView attaches the view. A null parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.layout_mapbackgrond3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapbackgrond3Binding bind(@NonNull View rootView) {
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

      // This local is passed as the public rootView field, while the cast parameter fills the
      // private rootView_, following the constructor's argument order. Both refer to the same
      // CardView, and the cast throws ClassCastException for any other root type.
      CardView rootView_ = (CardView) rootView;

      id = R.id.showMapView;
      NoSkinImageView showMapView = ViewBindings.findChildViewById(rootView, id);
      if (showMapView == null) {
        break missingId;
      }

      return new LayoutMapbackgrond3Binding((CardView) rootView, btnJumpmap, dragSizeBtnLeft,
          dragSizeBtnRight, rootView_, showMapView);
    }
    // If the first three lookups succeed and showMapView is absent, id still equals
    // R.id.showMapView, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
