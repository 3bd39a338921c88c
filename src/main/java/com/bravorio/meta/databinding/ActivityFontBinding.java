/*
 * Binds the activity_font layout to typed fields: a back image, two text buttons, a nested
 * LinearLayout, a RecyclerView, a SlidingTabLayout and two text views. bind resolves them by ID
 * one after another and builds the binding through the private constructor, and the first missing
 * ID stops it with an exception naming that resource. The inflate overloads only create the view
 * tree and delegate to bind.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravorio.meta.R;

/**
 * A view binding for the layout activity_font
 *
 * <p>This view binding includes all the views that have IDs in the layout. Note that the views do
 * not always have a binding field and does not include Merge tags or views with no IDs.
 */
public final class ActivityFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnImportFont;

  @NonNull
  public final TextView btnRelaunch;

  /**
   * A child found by lookup, unlike the root, which has no public field here.
   */
  @NonNull
  public final LinearLayout llNetLogin;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SlidingTabLayout tl8;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView xt;

  /**
   * Private, so instances come only from bind, after all eight children are checked non-null.
   */
  private ActivityFontBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnImportFont, @NonNull TextView btnRelaunch,
      @NonNull LinearLayout llNetLogin, @NonNull RecyclerView rv, @NonNull SlidingTabLayout tl8,
      @NonNull TextView tvNone, @NonNull TextView xt) {
    this.rootView = rootView;
    this.back = back;
    this.btnImportFont = btnImportFont;
    this.btnRelaunch = btnRelaunch;
    this.llNetLogin = llNetLogin;
    this.rv = rv;
    this.tl8 = tl8;
    this.tvNone = tvNone;
    this.xt = xt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; a true value adds the root to parent below,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.activity_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception can name the failing ID.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_importFont;
      TextView btnImportFont = ViewBindings.findChildViewById(rootView, id);
      if (btnImportFont == null) {
        break missingId;
      }

      id = R.id.btn_relaunch;
      TextView btnRelaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnRelaunch == null) {
        break missingId;
      }

      id = R.id.ll_net_login;
      // Same search as the other lookups: children of the root only, null when absent.
      LinearLayout llNetLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNetLogin == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tl_8;
      // A library view type; the generic lookup casts to whatever type the variable declares.
      SlidingTabLayout tl8 = ViewBindings.findChildViewById(rootView, id);
      if (tl8 == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.xt;
      TextView xt = ViewBindings.findChildViewById(rootView, id);
      if (xt == null) {
        break missingId;
      }

      // All lookups passed, and the root must be a LinearLayout for this cast to succeed.
      return new ActivityFontBinding((LinearLayout) rootView, back, btnImportFont, btnRelaunch,
          llNetLogin, rv, tl8, tvNone, xt);
    }
    // For example, a layout lacking xt fails only at the last check, leaving id at R.id.xt for
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
