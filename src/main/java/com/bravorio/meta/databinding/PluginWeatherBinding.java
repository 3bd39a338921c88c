/*
 * Binds the plugin_weather layout, a SuperCardView root with twelve child views: eight TextViews,
 * one ImageView, one ProgressBar and two LinearLayouts. Both inflate overloads hand the new root
 * to bind, which walks the twelve ids in a fixed order and throws at the first that is missing.
 * Every field is final and set only after all lookups pass, so a binding is either complete or
 * never created.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.SuperCardView;

public final class PluginWeatherBinding implements ViewBinding {
  @NonNull
  private final SuperCardView rootView;

  /**
   * Despite the btn prefix this is a TextView; btnReqper1 below is a second, separate TextView
   * with its own id.
   */
  @NonNull
  public final TextView btnReqper;

  @NonNull
  public final TextView btnReqper1;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as ProgressBar; if the view under loading_h is of another class, bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ProgressBar loadingH;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvKq;

  @NonNull
  public final TextView tvTq;

  @NonNull
  public final TextView tvWdjd;

  @NonNull
  public final TextView tvWendu;

  @NonNull
  public final TextView tvYj;

  /**
   * weatherH and weatherHCon are two distinct LinearLayouts, found under weather_h and
   * weather_h_con.
   */
  @NonNull
  public final LinearLayout weatherH;

  @NonNull
  public final LinearLayout weatherHCon;

  private PluginWeatherBinding(@NonNull SuperCardView rootView, @NonNull TextView btnReqper,
      @NonNull TextView btnReqper1, @NonNull ImageView ivIcon, @NonNull ProgressBar loadingH,
      @NonNull TextView tvCity, @NonNull TextView tvKq, @NonNull TextView tvTq,
      @NonNull TextView tvWdjd, @NonNull TextView tvWendu, @NonNull TextView tvYj,
      @NonNull LinearLayout weatherH, @NonNull LinearLayout weatherHCon) {
    this.rootView = rootView;
    this.btnReqper = btnReqper;
    this.btnReqper1 = btnReqper1;
    this.ivIcon = ivIcon;
    this.loadingH = loadingH;
    this.tvCity = tvCity;
    this.tvKq = tvKq;
    this.tvTq = tvTq;
    this.tvWdjd = tvWdjd;
    this.tvWendu = tvWendu;
    this.tvYj = tvYj;
    this.weatherH = weatherH;
    this.weatherHCon = weatherHCon;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but leaves attaching to the check below, so
    // bind always receives the root view itself.
    View root = inflater.inflate(R.layout.plugin_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are tried top to bottom with id reassigned before each lookup, so a layout lacking
      // both tv_city and tv_yj reports only tv_city, the earlier of the two.
      id = R.id.btn_reqper;
      TextView btnReqper = ViewBindings.findChildViewById(rootView, id);
      if (btnReqper == null) {
        break missingId;
      }

      id = R.id.btn_reqper1;
      TextView btnReqper1 = ViewBindings.findChildViewById(rootView, id);
      if (btnReqper1 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.loading_h;
      ProgressBar loadingH = ViewBindings.findChildViewById(rootView, id);
      if (loadingH == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_kq;
      TextView tvKq = ViewBindings.findChildViewById(rootView, id);
      if (tvKq == null) {
        break missingId;
      }

      id = R.id.tv_tq;
      TextView tvTq = ViewBindings.findChildViewById(rootView, id);
      if (tvTq == null) {
        break missingId;
      }

      id = R.id.tv_wdjd;
      TextView tvWdjd = ViewBindings.findChildViewById(rootView, id);
      if (tvWdjd == null) {
        break missingId;
      }

      id = R.id.tv_wendu;
      TextView tvWendu = ViewBindings.findChildViewById(rootView, id);
      if (tvWendu == null) {
        break missingId;
      }

      id = R.id.tv_yj;
      TextView tvYj = ViewBindings.findChildViewById(rootView, id);
      if (tvYj == null) {
        break missingId;
      }

      id = R.id.weather_h;
      LinearLayout weatherH = ViewBindings.findChildViewById(rootView, id);
      if (weatherH == null) {
        break missingId;
      }

      id = R.id.weather_h_con;
      LinearLayout weatherHCon = ViewBindings.findChildViewById(rootView, id);
      if (weatherHCon == null) {
        break missingId;
      }

      // All twelve lookups have succeeded by this point; arguments follow the constructor's order,
      // which matches the field order, and the root must be a SuperCardView.
      return new PluginWeatherBinding((SuperCardView) rootView, btnReqper, btnReqper1, ivIcon,
          loadingH, tvCity, tvKq, tvTq, tvWdjd, tvWendu, tvYj, weatherH, weatherHCon);
    }
    // Converts the id of the first missing view to its full resource name, so the exception
    // message ends in something like id/weather_h_con.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
