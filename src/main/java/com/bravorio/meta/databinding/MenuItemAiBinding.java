/*
 * Binds the menu_item_ai tree, a SuperCardView root holding a LinearLayout and an AutoMoveTextView
 * found by id. inflate creates the tree from the layout resource and passes it to bind, which
 * returns the holder or throws naming the first id it cannot find.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.AutoMoveTextView;
import com.bravorio.meta.view.SuperCardView;

public final class MenuItemAiBinding implements ViewBinding {
  @NonNull
  private final SuperCardView rootView;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final AutoMoveTextView tvName;

  private MenuItemAiBinding(@NonNull SuperCardView rootView, @NonNull LinearLayout qq,
      @NonNull AutoMoveTextView tvName) {
    this.rootView = rootView;
    this.qq = qq;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemAiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // qq is looked up before tv_name, so when both are absent only qq is reported.
    missingId: {
      id = R.id.qq;
      LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The result is assigned to an AutoMoveTextView, so a plain TextView with this id fails with
      // ClassCastException instead of the missing-view error.
      AutoMoveTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a SuperCardView.
      return new MenuItemAiBinding((SuperCardView) rootView, qq, tvName);
    }
    // The message names the missing view by its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
