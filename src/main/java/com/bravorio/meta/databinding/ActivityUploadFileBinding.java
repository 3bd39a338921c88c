package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.TabChooseLayout;

/**
 * Binds R.layout.activity_upload_file: a LinearLayout root and the views its callers use.
 * Every lookup must succeed or bind throws.
 */
public final class ActivityUploadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rvLocal;

  @NonNull
  public final TabChooseLayout tcvLocaltype;

  private ActivityUploadFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView rvLocal, @NonNull TabChooseLayout tcvLocaltype) {
    this.rootView = rootView;
    this.back = back;
    this.rvLocal = rvLocal;
    this.tcvLocaltype = tcvLocaltype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv_local;
      RecyclerView rvLocal = ViewBindings.findChildViewById(rootView, id);
      if (rvLocal == null) {
        break missingId;
      }

      id = R.id.tcv_localtype;
      TabChooseLayout tcvLocaltype = ViewBindings.findChildViewById(rootView, id);
      if (tcvLocaltype == null) {
        break missingId;
      }

      return new ActivityUploadFileBinding((LinearLayout) rootView, back, rvLocal, tcvLocaltype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
