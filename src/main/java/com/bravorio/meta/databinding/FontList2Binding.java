package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

/**
 * Binds R.layout.font_list2: a LinearLayout root and the views its callers use.
 * Every lookup must succeed or bind throws.
 */
public final class FontList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rvCheck;

  @NonNull
  public final TextView xt;

  private FontList2Binding(@NonNull LinearLayout rootView, @NonNull ImageView rvCheck,
      @NonNull TextView xt) {
    this.rootView = rootView;
    this.rvCheck = rvCheck;
    this.xt = xt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.font_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontList2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_check;
      ImageView rvCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvCheck == null) {
        break missingId;
      }

      id = R.id.xt;
      TextView xt = ViewBindings.findChildViewById(rootView, id);
      if (xt == null) {
        break missingId;
      }

      return new FontList2Binding((LinearLayout) rootView, rvCheck, xt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
