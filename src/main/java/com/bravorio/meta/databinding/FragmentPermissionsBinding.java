/*
 * Binds a permissions screen whose LinearLayout root contains one included layout, exposed through
 * its own LayoutPermissionsBinding rather than as a bare view. inflate loads the layout and calls
 * bind. bind finds the included layout's root by id and hands it to LayoutPermissionsBinding.bind,
 * so a single call resolves both levels.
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

public final class FragmentPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so the included layout's children are reached as inPermission's fields
   * rather than through this class.
   */
  @NonNull
  public final LayoutPermissionsBinding inPermission;

  private FragmentPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPermissionsBinding inPermission) {
    this.rootView = rootView;
    this.inPermission = inPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies layout
    // parameters; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_permission;
      // Kept as a plain View, because it is only handed on to the nested binding below.
      View inPermission = ViewBindings.findChildViewById(rootView, id);
      if (inPermission == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside this call propagates out of bind
      // unchanged.
      LayoutPermissionsBinding binding_inPermission = LayoutPermissionsBinding.bind(inPermission);

      // A root that is not a LinearLayout makes this cast throw ClassCastException, after the
      // nested binding has already been built.
      return new FragmentPermissionsBinding((LinearLayout) rootView, binding_inPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
