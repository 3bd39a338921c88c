/*
 * Wraps the gesture layout: a LinearLayout root whose single required child, the app's Switch
 * under R.id.switch_shoushi, is exposed as a final field. It is built either through inflate or by
 * calling bind on an existing tree. bind throws naming that id if the child is absent.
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
import com.bravorio.meta.view.Switch;

public final class FragmentGestureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchShoushi;

  private FragmentGestureBinding(@NonNull LinearLayout rootView, @NonNull Switch switchShoushi) {
    this.rootView = rootView;
    this.switchShoushi = switchShoushi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. Attaching is done by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGestureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.switch_shoushi;
      // With only one lookup, a failure here always reports R.id.switch_shoushi in the exception
      // message.
      Switch switchShoushi = ViewBindings.findChildViewById(rootView, id);
      if (switchShoushi == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the given tree is not a
      // LinearLayout.
      return new FragmentGestureBinding((LinearLayout) rootView, switchShoushi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
