/*
 * Binds the item_app layout, whose LinearLayout root contains a ListView under the id ls. Only one
 * lookup is needed, so bind tests it directly without a labeled block and throws a
 * NullPointerException naming ls when it is absent.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ListView ls;

  private ItemAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ListView ls) {
    this.rootView = rootView;
    this.content = content;
    this.ls = ls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and then added by hand when attachToParent is true; a null
    // parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type fails with ClassCastException before the ls
    // lookup. content then refers to the root.
    LinearLayout content = (LinearLayout) rootView;

    int id = R.id.ls;
    ListView ls = ViewBindings.findChildViewById(rootView, id);
    if (ls == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast a second time here; it and content are the same LinearLayout.
    return new ItemAppBinding((LinearLayout) rootView, content, ls);
  }
}
