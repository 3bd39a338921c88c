package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

/**
 * Binds R.layout.activity_register: a LinearLayout root and the views its callers use.
 * Every lookup must succeed or bind throws.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CheckBox cbBtn;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCodeF;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEmailF;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNameF;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordF;

  @NonNull
  public final LinearLayout llFogot;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrealy;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnCode, @NonNull TextView btnRegister, @NonNull CheckBox cbBtn,
      @NonNull EditText etCode, @NonNull EditText etCodeF, @NonNull EditText etEmail,
      @NonNull EditText etEmailF, @NonNull EditText etName, @NonNull EditText etNameF,
      @NonNull EditText etNick, @NonNull EditText etPassword, @NonNull EditText etPasswordF,
      @NonNull LinearLayout llFogot, @NonNull LinearLayout llRegister, @NonNull TextView tvTitle,
      @NonNull TextView tvTrealy) {
    this.rootView = rootView;
    this.back = back;
    this.btnCode = btnCode;
    this.btnRegister = btnRegister;
    this.cbBtn = cbBtn;
    this.etCode = etCode;
    this.etCodeF = etCodeF;
    this.etEmail = etEmail;
    this.etEmailF = etEmailF;
    this.etName = etName;
    this.etNameF = etNameF;
    this.etNick = etNick;
    this.etPassword = etPassword;
    this.etPasswordF = etPasswordF;
    this.llFogot = llFogot;
    this.llRegister = llRegister;
    this.tvTitle = tvTitle;
    this.tvTrealy = tvTrealy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_code;
      TextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_btn;
      CheckBox cbBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbBtn == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_code_f;
      EditText etCodeF = ViewBindings.findChildViewById(rootView, id);
      if (etCodeF == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_email_f;
      EditText etEmailF = ViewBindings.findChildViewById(rootView, id);
      if (etEmailF == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_name_f;
      EditText etNameF = ViewBindings.findChildViewById(rootView, id);
      if (etNameF == null) {
        break missingId;
      }

      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_f;
      EditText etPasswordF = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordF == null) {
        break missingId;
      }

      id = R.id.ll_fogot;
      LinearLayout llFogot = ViewBindings.findChildViewById(rootView, id);
      if (llFogot == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trealy;
      TextView tvTrealy = ViewBindings.findChildViewById(rootView, id);
      if (tvTrealy == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, back, btnCode, btnRegister,
          cbBtn, etCode, etCodeF, etEmail, etEmailF, etName, etNameF, etNick, etPassword,
          etPasswordF, llFogot, llRegister, tvTitle, tvTrealy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
