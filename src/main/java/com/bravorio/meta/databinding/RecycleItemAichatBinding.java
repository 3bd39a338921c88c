/*
 * Binds the recycle_item_aichat layout, a FrameLayout root holding two LinearLayouts, llLeft and
 * llRight, and two TextViews, tvLeft and tvRight. bind resolves the four children by id and throws
 * naming the first one absent, so a returned binding has all four set. Both inflate overloads end
 * in that same bind call.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class RecycleItemAichatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private RecycleItemAichatBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemAichatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemAichatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below only when asked, and the
    // fresh root then goes to bind.
    View root = inflater.inflate(R.layout.recycle_item_aichat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemAichatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go ll_left, ll_right, tv_left, tv_right; if both TextViews are missing, the error
      // names tv_left because the chain stops at the first null.
      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Unlike the SuperCardView bindings, the root here is cast to FrameLayout; a root of a
      // different class throws ClassCastException.
      return new RecycleItemAichatBinding((FrameLayout) rootView, llLeft, llRight, tvLeft, tvRight);
    }
    // Resolves the failing id to its resource name so the message shows a layout id rather than an
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
