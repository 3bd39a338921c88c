/*
 * Binds the login_activity tree, a LinearLayout root whose seven named descendants are one
 * EditText, two ImageViews and four TextViews. inflate builds the tree from the layout resource,
 * optionally attaches it by hand, and calls bind. bind resolves the views in field order and
 * returns the holder, or throws naming the first id it cannot find. The fields are final, so a
 * holder stays tied to the views found at bind time.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUnbind;

  @NonNull
  public final EditText etKami;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvTip;

  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnBind, @NonNull TextView btnCancel, @NonNull TextView btnUnbind,
      @NonNull EditText etKami, @NonNull ImageView ivQr, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.back = back;
    this.btnBind = btnBind;
    this.btnCancel = btnCancel;
    this.btnUnbind = btnUnbind;
    this.etKami = etKami;
    this.ivQr = ivQr;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does that instead and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the view that failed, so later views are
    // not searched; if btn_cancel is missing, btn_unbind through tv_tip are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      TextView btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      // The result is assigned to an EditText, so a view with this id of another type fails with
      // ClassCastException instead of the missing-view error.
      id = R.id.et_kami;
      EditText etKami = ViewBindings.findChildViewById(rootView, id);
      if (etKami == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new LoginActivityBinding((LinearLayout) rootView, back, btnBind, btnCancel, btnUnbind,
          etKami, ivQr, tvTip);
    }
    // Resolves the failing id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
