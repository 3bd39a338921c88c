/*
 * Binds the login dialog layout, R.layout.dialog_deepalclub_login, to fourteen typed child views
 * plus its LinearLayout root. Either inflate overload builds the tree and passes its root to bind.
 * bind looks every child up by id in a fixed order and fails on the first one absent, so a layout
 * edit that drops or renames an id shows up as an exception at bind time, not as a null field
 * later. Adding a view means adding a field, a constructor parameter and a lookup step together.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class DialogDeepalclubLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMiniapp;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFindUpdate;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateTips;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvUpdatelog;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument was
   * found.
   */
  private DialogDeepalclubLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etPassword, @NonNull ImageView ivClose, @NonNull ImageView ivMiniapp,
      @NonNull ImageView ivWx, @NonNull LinearLayout llCurrent, @NonNull LinearLayout llUpdate,
      @NonNull LinearLayout loading, @NonNull ProgressBar progressBar,
      @NonNull TextView tvFindUpdate, @NonNull TextView tvUpdate, @NonNull TextView tvUpdateTips,
      @NonNull TextView tvUpdateTitle, @NonNull TextView tvUpdatelog) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivClose = ivClose;
    this.ivMiniapp = ivMiniapp;
    this.ivWx = ivWx;
    this.llCurrent = llCurrent;
    this.llUpdate = llUpdate;
    this.loading = loading;
    this.progressBar = progressBar;
    this.tvFindUpdate = tvFindUpdate;
    this.tvUpdate = tvUpdate;
    this.tvUpdateTips = tvUpdateTips;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvUpdatelog = tvUpdatelog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeepalclubLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeepalclubLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater lets it build matching layout params, while false stops it
    // from attaching. The explicit addView below does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_deepalclub_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeepalclubLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step assigns id before searching and breaks out of the labeled block on a null result,
    // so falling past the block means id names the view that was not found. For example, a layout
    // lacking only tv_updatelog passes thirteen checks and breaks on the last, and the message
    // names tv_updatelog.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_miniapp;
      ImageView ivMiniapp = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniapp == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_find_update;
      TextView tvFindUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvFindUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_tips;
      TextView tvUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTips == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tv_updatelog;
      TextView tvUpdatelog = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatelog == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The cast requires the root to be a LinearLayout, and any
      // other root type throws ClassCastException here instead of the missing-view error.
      return new DialogDeepalclubLoginBinding((LinearLayout) rootView, etAccount, etPassword,
          ivClose, ivMiniapp, ivWx, llCurrent, llUpdate, loading, progressBar, tvFindUpdate,
          tvUpdate, tvUpdateTips, tvUpdateTitle, tvUpdatelog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any single missing id among the fourteen ends binding here; no partly filled binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
