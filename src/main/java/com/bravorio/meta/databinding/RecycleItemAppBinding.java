/*
 * Binds the recycle_item_app layout, whose LinearLayout root also serves as the qq field, with an
 * ImageView and an AutoMoveTextView found below it. bind looks up iv_logo and then tv_name and
 * throws naming the first one absent.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.AutoMoveTextView;

public final class RecycleItemAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final AutoMoveTextView tvName;

  private RecycleItemAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout qq, @NonNull AutoMoveTextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.qq = qq;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching; the root is added below
    // only on request.
    View root = inflater.inflate(R.layout.recycle_item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // qq is not searched for: it is the root itself cast to LinearLayout, so qq and getRoot
      // return the same object, and id stays unchanged because this step cannot report a missing
      // view.
      LinearLayout qq = (LinearLayout) rootView;

      id = R.id.tv_name;
      AutoMoveTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both lookups passed; the root goes in twice, once as rootView and once as qq.
      return new RecycleItemAppBinding((LinearLayout) rootView, ivLogo, qq, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
