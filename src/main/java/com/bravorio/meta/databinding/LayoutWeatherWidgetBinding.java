/*
 * Gives typed access to the layout_weather_widget tree, whose root is a SuperCardView. inflate
 * builds the tree from the layout resource without attaching it, optionally adds it to a parent,
 * and hands it to bind. bind resolves nine descendants by id in a fixed order and either returns a
 * holder with all of them or throws for the first id it cannot find. Every field is final and set
 * once in the private constructor, so a binding keeps pointing at the views found at bind time.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.NoSkinImageView;
import com.bravorio.meta.view.SuperCardView;

public final class LayoutWeatherWidgetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as SuperCardView because bind casts the root
   * to that type.
   */
  @NonNull
  private final SuperCardView rootView;

  @NonNull
  public final TextView btnReqper;

  @NonNull
  public final TextView btnReqper1;

  @NonNull
  public final NoSkinImageView ivCover;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar loadingH;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvTianqi;

  @NonNull
  public final TextView tvWendu;

  private LayoutWeatherWidgetBinding(@NonNull SuperCardView rootView,
      @NonNull TextView btnReqper, @NonNull TextView btnReqper1, @NonNull NoSkinImageView ivCover,
      @NonNull LinearLayout ll, @NonNull ProgressBar loadingH, @NonNull RecyclerView rv,
      @NonNull TextView tvArea, @NonNull TextView tvTianqi, @NonNull TextView tvWendu) {
    this.rootView = rootView;
    this.btnReqper = btnReqper;
    this.btnReqper1 = btnReqper1;
    this.ivCover = ivCover;
    this.ll = ll;
    this.loadingH = loadingH;
    this.rv = rv;
    this.tvArea = tvArea;
    this.tvTianqi = tvTianqi;
    this.tvWendu = tvWendu;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching. The parent is still passed so the root's XML
    // layout params are built for it, and the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_weather_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so leaving the block by break carries the id of the
    // missing view; reaching the return means all nine were found.
    missingId: {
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

      id = R.id.iv_cover;
      NoSkinImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout, so a view with this id of another type fails
      // with ClassCastException rather than being reported as missing.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.loading_h;
      ProgressBar loadingH = ViewBindings.findChildViewById(rootView, id);
      if (loadingH == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_tianqi;
      TextView tvTianqi = ViewBindings.findChildViewById(rootView, id);
      if (tvTianqi == null) {
        break missingId;
      }

      id = R.id.tv_wendu;
      TextView tvWendu = ViewBindings.findChildViewById(rootView, id);
      if (tvWendu == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // SuperCardView.
      return new LayoutWeatherWidgetBinding((SuperCardView) rootView, btnReqper, btnReqper1,
          ivCover, ll, loadingH, rv, tvArea, tvTianqi, tvWendu);
    }
    // Resolves the numeric id to its package:id/name form; if only tv_wendu were absent, the
    // message would end in id/tv_wendu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
