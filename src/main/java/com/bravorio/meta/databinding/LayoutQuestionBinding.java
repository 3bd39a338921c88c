/*
 * Holds the layout_question tree and exposes only its root LinearLayout; because no child lookups
 * are made, bind just rejects null and casts.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.R;

public final class LayoutQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutQuestionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException labelled rootView, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutQuestionBinding((LinearLayout) rootView);
  }
}
