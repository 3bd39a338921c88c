/*
 * Binds the hijack layout, a LinearLayout root holding a Switch and a RecyclerView, to final
 * fields. inflate builds R.layout.fragment_hijack and hands it to bind. bind looks up the Switch
 * first and the list second, and throws naming the first id that is missing.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.Switch;

public final class FragmentHijackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch cbHijack;

  /**
   * The RecyclerView is only located here; it has no adapter or layout manager until code that
   * uses the binding sets them.
   */
  @NonNull
  public final RecyclerView rv;

  private FragmentHijackBinding(@NonNull LinearLayout rootView, @NonNull Switch cbHijack,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.cbHijack = cbHijack;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHijackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHijackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through the explicit addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hijack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHijackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_hijack;
      Switch cbHijack = ViewBindings.findChildViewById(rootView, id);
      if (cbHijack == null) {
        break missingId;
      }

      // Reached only if cb_hijack was found. If both views were missing, only cb_hijack would be
      // named.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Both lookups succeeded. The root cast still throws ClassCastException if the tree's root
      // is not a LinearLayout.
      return new FragmentHijackBinding((LinearLayout) rootView, cbHijack, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
