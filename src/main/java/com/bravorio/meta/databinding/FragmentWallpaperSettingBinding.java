/*
 * Binds the views of the fragment_wallpaper_setting layout to typed final fields so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds eighteen child views by id in a fixed order, then passes them, with the root
 * cast to LinearLayout, to the private constructor. A missing view stops the lookups and raises a
 * NullPointerException that names its id, so an instance exists only when every field is filled.
 * The fields are final and set once, which ties each binding to a single view tree.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.Switch;
import com.bravorio.meta.view.TabChooseLayout;

/**
 * Implementing ViewBinding lets code that knows only that interface reach this layout's root
 * through getRoot.
 */
public final class FragmentWallpaperSettingBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout. It stays private and is exposed
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClearall;

  @NonNull
  public final TextView btnRelaunch;

  @NonNull
  public final TextView btnSaveimageauto;

  @NonNull
  public final TextView btnSavetmd;

  @NonNull
  public final LinearLayout btnSet;

  @NonNull
  public final LinearLayout btnUpload;

  @NonNull
  public final LinearLayout btnWallpaper;

  @NonNull
  public final EditText etSaveimageauto;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SeekBar seekBarTmd;

  /**
   * This field has the type com.bravorio.meta.view.Switch, not android.widget.Switch. A view of
   * another class under switch_looptime fails with ClassCastException at its assignment in bind,
   * not with the missing-id message.
   */
  @NonNull
  public final Switch switchLooptime;

  /**
   * The five TabChooseLayout fields share one type, so only the ids in bind tell them apart.
   * Swapping two of them in the constructor call would still compile.
   */
  @NonNull
  public final TabChooseLayout tcvVideonddj;

  @NonNull
  public final TabChooseLayout tcvVideonjs;

  @NonNull
  public final TabChooseLayout tcvVideonk;

  @NonNull
  public final TabChooseLayout tcvVideonxr;

  @NonNull
  public final TabChooseLayout tcvWallpaperMode;

  @NonNull
  public final TextView tvTmd;

  @NonNull
  public final View viewMask;

  /**
   * The constructor is private, so instances come only from bind after every argument has passed
   * its null check. The arguments are stored as given.
   */
  private FragmentWallpaperSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClearall, @NonNull TextView btnRelaunch,
      @NonNull TextView btnSaveimageauto, @NonNull TextView btnSavetmd,
      @NonNull LinearLayout btnSet, @NonNull LinearLayout btnUpload,
      @NonNull LinearLayout btnWallpaper, @NonNull EditText etSaveimageauto,
      @NonNull LinearLayout llTime, @NonNull SeekBar seekBarTmd, @NonNull Switch switchLooptime,
      @NonNull TabChooseLayout tcvVideonddj, @NonNull TabChooseLayout tcvVideonjs,
      @NonNull TabChooseLayout tcvVideonk, @NonNull TabChooseLayout tcvVideonxr,
      @NonNull TabChooseLayout tcvWallpaperMode, @NonNull TextView tvTmd, @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnClearall = btnClearall;
    this.btnRelaunch = btnRelaunch;
    this.btnSaveimageauto = btnSaveimageauto;
    this.btnSavetmd = btnSavetmd;
    this.btnSet = btnSet;
    this.btnUpload = btnUpload;
    this.btnWallpaper = btnWallpaper;
    this.etSaveimageauto = etSaveimageauto;
    this.llTime = llTime;
    this.seekBarTmd = seekBarTmd;
    this.switchLooptime = switchLooptime;
    this.tcvVideonddj = tcvVideonddj;
    this.tcvVideonjs = tcvVideonjs;
    this.tcvVideonk = tcvVideonk;
    this.tcvVideonxr = tcvVideonxr;
    this.tcvWallpaperMode = tcvWallpaperMode;
    this.tvTmd = tvTmd;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so the layout attributes of the XML root are not turned
   * into layout params. Whoever adds the view later supplies them.
   */
  @NonNull
  public static FragmentWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always given false and attaching is done by hand below. Passing parent
    // still lets the XML root attributes become layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_wallpaper_setting, parent, false);
    // If parent is null and attachToParent is true, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was not found. Only the first missing view in this order is reported.
    // For example, if btn_set and tv_tmd are both absent, the message names btn_set.
    missingId: {
      id = R.id.btn_clearall;
      // A null result means no view with this id was found under rootView.
      TextView btnClearall = ViewBindings.findChildViewById(rootView, id);
      if (btnClearall == null) {
        break missingId;
      }

      id = R.id.btn_relaunch;
      TextView btnRelaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnRelaunch == null) {
        break missingId;
      }

      id = R.id.btn_saveimageauto;
      TextView btnSaveimageauto = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveimageauto == null) {
        break missingId;
      }

      id = R.id.btn_savetmd;
      TextView btnSavetmd = ViewBindings.findChildViewById(rootView, id);
      if (btnSavetmd == null) {
        break missingId;
      }

      id = R.id.btn_set;
      LinearLayout btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      LinearLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btn_wallpaper;
      LinearLayout btnWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnWallpaper == null) {
        break missingId;
      }

      id = R.id.et_saveimageauto;
      EditText etSaveimageauto = ViewBindings.findChildViewById(rootView, id);
      if (etSaveimageauto == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.seekBar_tmd;
      SeekBar seekBarTmd = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTmd == null) {
        break missingId;
      }

      id = R.id.switch_looptime;
      Switch switchLooptime = ViewBindings.findChildViewById(rootView, id);
      if (switchLooptime == null) {
        break missingId;
      }

      id = R.id.tcv_videonddj;
      TabChooseLayout tcvVideonddj = ViewBindings.findChildViewById(rootView, id);
      if (tcvVideonddj == null) {
        break missingId;
      }

      id = R.id.tcv_videonjs;
      TabChooseLayout tcvVideonjs = ViewBindings.findChildViewById(rootView, id);
      if (tcvVideonjs == null) {
        break missingId;
      }

      id = R.id.tcv_videonk;
      TabChooseLayout tcvVideonk = ViewBindings.findChildViewById(rootView, id);
      if (tcvVideonk == null) {
        break missingId;
      }

      id = R.id.tcv_videonxr;
      TabChooseLayout tcvVideonxr = ViewBindings.findChildViewById(rootView, id);
      if (tcvVideonxr == null) {
        break missingId;
      }

      id = R.id.tcv_wallpaper_mode;
      TabChooseLayout tcvWallpaperMode = ViewBindings.findChildViewById(rootView, id);
      if (tcvWallpaperMode == null) {
        break missingId;
      }

      id = R.id.tv_tmd;
      TextView tvTmd = ViewBindings.findChildViewById(rootView, id);
      if (tvTmd == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. It is
      // reached only after all eighteen lookups have succeeded.
      return new FragmentWallpaperSettingBinding((LinearLayout) rootView, btnClearall, btnRelaunch,
          btnSaveimageauto, btnSavetmd, btnSet, btnUpload, btnWallpaper, etSaveimageauto, llTime,
          seekBarTmd, switchLooptime, tcvVideonddj, tcvVideonjs, tcvVideonk, tcvVideonxr,
          tcvWallpaperMode, tvTmd, viewMask);
    }
    // Reached only by a break out of the block. getResourceName turns the numeric id into a
    // readable name such as com.bravorio.meta:id/btn_set for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor is never reached on this path, so no partly filled binding exists when the
    // exception leaves bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
