/*
 * Binds adapter_item_tag, whose LinearLayout root holds one TextView under tv_tag. inflate creates
 * the tree, and bind checks that this single child exists before wrapping it.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class AdapterItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTag;

  private AdapterItemTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTagBinding bind(@NonNull View rootView) {
    // With one required view there is no labelled block. A null result throws at once with the
    // resource name of tv_tag, and the LinearLayout cast runs only after the child is found.
    TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
    if (tvTag == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterItemTagBinding((LinearLayout) rootView, tvTag);
  }
}
