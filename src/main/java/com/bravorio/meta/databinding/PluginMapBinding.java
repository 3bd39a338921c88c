/*
 * Binds the plugin_map layout, a SuperCardView root with an ImageView, a LinearLayout and an
 * AutoMoveTextView below it. Both inflate paths end in bind, which looks each child up by id and
 * throws if one is absent. A returned binding therefore has all three fields set.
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
import com.bravorio.meta.view.SuperCardView;

public final class PluginMapBinding implements ViewBinding {
  @NonNull
  private final SuperCardView rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final AutoMoveTextView tvName;

  private PluginMapBinding(@NonNull SuperCardView rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout qq, @NonNull AutoMoveTextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.qq = qq;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plugin_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one, so a miss leaves it naming
      // exactly the view that was not found.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoMoveTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a SuperCardView or this
      // cast throws.
      return new PluginMapBinding((SuperCardView) rootView, ivLogo, qq, tvName);
    }
    // getResourceName gives the full resource name, so a missing tv_name yields a message ending
    // in id/tv_name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
