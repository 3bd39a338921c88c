/*
 * Binds the immersion settings layout to final fields: three of the app's Switch views, an
 * EditText and a TextView under a LinearLayout root. inflate builds
 * R.layout.fragment_immersion_settings and passes it to bind. bind checks the five ids in a fixed
 * order and builds the object only when all are present. Otherwise it throws with the resource
 * name of the first one missing.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.Switch;

public final class FragmentImmersionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSavemapnum;

  /**
   * Typed as EditText, so the view under R.id.et_maptopnum must be an EditText or subclass; a
   * plain TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText etMaptopnum;

  @NonNull
  public final Switch switchFull;

  @NonNull
  public final Switch switchMap;

  @NonNull
  public final Switch switchMbl;

  private FragmentImmersionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSavemapnum, @NonNull EditText etMaptopnum, @NonNull Switch switchFull,
      @NonNull Switch switchMap, @NonNull Switch switchMbl) {
    this.rootView = rootView;
    this.btnSavemapnum = btnSavemapnum;
    this.etMaptopnum = etMaptopnum;
    this.switchFull = switchFull;
    this.switchMap = switchMap;
    this.switchMbl = switchMbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImmersionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImmersionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root the parent's
    // layout params while leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.fragment_immersion_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImmersionSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Stops at the first missing view. For example, if switch_full and switch_mbl are both absent,
    // the message names switch_full because it is checked earlier.
    missingId: {
      id = R.id.btn_savemapnum;
      TextView btnSavemapnum = ViewBindings.findChildViewById(rootView, id);
      if (btnSavemapnum == null) {
        break missingId;
      }

      id = R.id.et_maptopnum;
      EditText etMaptopnum = ViewBindings.findChildViewById(rootView, id);
      if (etMaptopnum == null) {
        break missingId;
      }

      id = R.id.switch_full;
      Switch switchFull = ViewBindings.findChildViewById(rootView, id);
      if (switchFull == null) {
        break missingId;
      }

      id = R.id.switch_map;
      Switch switchMap = ViewBindings.findChildViewById(rootView, id);
      if (switchMap == null) {
        break missingId;
      }

      id = R.id.switch_mbl;
      Switch switchMbl = ViewBindings.findChildViewById(rootView, id);
      if (switchMbl == null) {
        break missingId;
      }

      // Runs only after all five lookups returned views. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new FragmentImmersionSettingsBinding((LinearLayout) rootView, btnSavemapnum,
          etMaptopnum, switchFull, switchMap, switchMbl);
    }
    // getResourceName turns the stored id into a readable package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
