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
 * Binds R.layout.recycle_item_weather: a LinearLayout root and the views its callers use.
 * Every lookup must succeed or bind throws.
 */
public final class RecycleItemWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTianqi;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWendu;

  private RecycleItemWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTianqi,
      @NonNull TextView tvDate, @NonNull TextView tvWendu) {
    this.rootView = rootView;
    this.ivTianqi = ivTianqi;
    this.tvDate = tvDate;
    this.tvWendu = tvWendu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tianqi;
      ImageView ivTianqi = ViewBindings.findChildViewById(rootView, id);
      if (ivTianqi == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_wendu;
      TextView tvWendu = ViewBindings.findChildViewById(rootView, id);
      if (tvWendu == null) {
        break missingId;
      }

      return new RecycleItemWeatherBinding((LinearLayout) rootView, ivTianqi, tvDate, tvWendu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
