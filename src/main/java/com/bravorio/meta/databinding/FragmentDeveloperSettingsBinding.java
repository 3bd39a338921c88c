/*
 * Gives typed, direct access to the views of the developer settings layout so callers read fields
 * instead of searching the view tree. Both inflate overloads build
 * R.layout.fragment_developer_settings and pass the new tree to bind, which also accepts a tree
 * inflated elsewhere. bind looks up twenty-one descendant views by id in a fixed order and
 * constructs the object only when every lookup succeeds. Otherwise it throws, naming the first id
 * it could not find. The root must be a LinearLayout because bind casts it to one.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.Switch;

/**
 * Instances cannot change after construction: every view field is final and assigned once, and the
 * private constructor leaves bind as the only way to obtain one.
 */
public final class FragmentDeveloperSettingsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns exactly the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRelauncher;

  /**
   * Typed as Button, so the view under R.id.mBtnStatus must be a Button or subclass; the
   * assignment from the generic lookup in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final Button mBtnStatus;

  @NonNull
  public final TextView mTvAction;

  @NonNull
  public final TextView mTvFits;

  @NonNull
  public final TextView mTvGesture;

  @NonNull
  public final TextView mTvHasNav;

  @NonNull
  public final TextView mTvHasNotch;

  @NonNull
  public final TextView mTvInsets;

  @NonNull
  public final TextView mTvNav;

  @NonNull
  public final TextView mTvNavWidth;

  @NonNull
  public final TextView mTvNavigationDark;

  @NonNull
  public final TextView mTvNotchHeight;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvStatusDark;

  @NonNull
  public final TextView settingsKfz;

  @NonNull
  public final TextView settingsSys;

  @NonNull
  public final TextView settingsWifi;

  /**
   * The app's own Switch class, not the framework widget, so the view found under
   * R.id.switch_dokit must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final Switch switchDokit;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvVid;

  /**
   * Performs no checks; non-null arguments are guaranteed only because bind calls it after every
   * lookup has returned a view.
   */
  private FragmentDeveloperSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRelauncher, @NonNull Button mBtnStatus, @NonNull TextView mTvAction,
      @NonNull TextView mTvFits, @NonNull TextView mTvGesture, @NonNull TextView mTvHasNav,
      @NonNull TextView mTvHasNotch, @NonNull TextView mTvInsets, @NonNull TextView mTvNav,
      @NonNull TextView mTvNavWidth, @NonNull TextView mTvNavigationDark,
      @NonNull TextView mTvNotchHeight, @NonNull TextView mTvStatus, @NonNull TextView mTvStatusDark,
      @NonNull TextView settingsKfz, @NonNull TextView settingsSys, @NonNull TextView settingsWifi,
      @NonNull Switch switchDokit, @NonNull TextView tvPassword, @NonNull TextView tvScreen,
      @NonNull TextView tvVid) {
    this.rootView = rootView;
    this.btnRelauncher = btnRelauncher;
    this.mBtnStatus = mBtnStatus;
    this.mTvAction = mTvAction;
    this.mTvFits = mTvFits;
    this.mTvGesture = mTvGesture;
    this.mTvHasNav = mTvHasNav;
    this.mTvHasNotch = mTvHasNotch;
    this.mTvInsets = mTvInsets;
    this.mTvNav = mTvNav;
    this.mTvNavWidth = mTvNavWidth;
    this.mTvNavigationDark = mTvNavigationDark;
    this.mTvNotchHeight = mTvNotchHeight;
    this.mTvStatus = mTvStatus;
    this.mTvStatusDark = mTvStatusDark;
    this.settingsKfz = settingsKfz;
    this.settingsSys = settingsSys;
    this.settingsWifi = settingsWifi;
    this.switchDokit = switchDokit;
    this.tvPassword = tvPassword;
    this.tvScreen = tvScreen;
    this.tvVid = tvVid;
  }

  /**
   * Narrowed from View to LinearLayout so callers can use LinearLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is passed only so the
    // inflater can create layout params for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_developer_settings, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated by other code, provided it is a LinearLayout whose descendants
   * include every required id.
   */
  @NonNull
  public static FragmentDeveloperSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every failed lookup jumps to the single throw after this block. Because id is reassigned
    // before each lookup, it holds the id that came back null when the break happens.
    missingId: {
      // Lookups stop at the first null, so if both mTvFits and tvVid were missing only mTvFits is
      // reported; once that is fixed, the next run reports tvVid.
      id = R.id.btn_relauncher;
      TextView btnRelauncher = ViewBindings.findChildViewById(rootView, id);
      if (btnRelauncher == null) {
        break missingId;
      }

      id = R.id.mBtnStatus;
      Button mBtnStatus = ViewBindings.findChildViewById(rootView, id);
      if (mBtnStatus == null) {
        break missingId;
      }

      id = R.id.mTvAction;
      TextView mTvAction = ViewBindings.findChildViewById(rootView, id);
      if (mTvAction == null) {
        break missingId;
      }

      id = R.id.mTvFits;
      TextView mTvFits = ViewBindings.findChildViewById(rootView, id);
      if (mTvFits == null) {
        break missingId;
      }

      id = R.id.mTvGesture;
      TextView mTvGesture = ViewBindings.findChildViewById(rootView, id);
      if (mTvGesture == null) {
        break missingId;
      }

      id = R.id.mTvHasNav;
      TextView mTvHasNav = ViewBindings.findChildViewById(rootView, id);
      if (mTvHasNav == null) {
        break missingId;
      }

      id = R.id.mTvHasNotch;
      TextView mTvHasNotch = ViewBindings.findChildViewById(rootView, id);
      if (mTvHasNotch == null) {
        break missingId;
      }

      id = R.id.mTvInsets;
      TextView mTvInsets = ViewBindings.findChildViewById(rootView, id);
      if (mTvInsets == null) {
        break missingId;
      }

      id = R.id.mTvNav;
      TextView mTvNav = ViewBindings.findChildViewById(rootView, id);
      if (mTvNav == null) {
        break missingId;
      }

      id = R.id.mTvNavWidth;
      TextView mTvNavWidth = ViewBindings.findChildViewById(rootView, id);
      if (mTvNavWidth == null) {
        break missingId;
      }

      id = R.id.mTvNavigationDark;
      TextView mTvNavigationDark = ViewBindings.findChildViewById(rootView, id);
      if (mTvNavigationDark == null) {
        break missingId;
      }

      id = R.id.mTvNotchHeight;
      TextView mTvNotchHeight = ViewBindings.findChildViewById(rootView, id);
      if (mTvNotchHeight == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mTvStatusDark;
      TextView mTvStatusDark = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatusDark == null) {
        break missingId;
      }

      id = R.id.settings_kfz;
      TextView settingsKfz = ViewBindings.findChildViewById(rootView, id);
      if (settingsKfz == null) {
        break missingId;
      }

      id = R.id.settings_sys;
      TextView settingsSys = ViewBindings.findChildViewById(rootView, id);
      if (settingsSys == null) {
        break missingId;
      }

      id = R.id.settings_wifi;
      TextView settingsWifi = ViewBindings.findChildViewById(rootView, id);
      if (settingsWifi == null) {
        break missingId;
      }

      id = R.id.switch_dokit;
      Switch switchDokit = ViewBindings.findChildViewById(rootView, id);
      if (switchDokit == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_vid;
      TextView tvVid = ViewBindings.findChildViewById(rootView, id);
      if (tvVid == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The cast still throws
      // ClassCastException if rootView is not a LinearLayout.
      return new FragmentDeveloperSettingsBinding((LinearLayout) rootView, btnRelauncher, mBtnStatus,
          mTvAction, mTvFits, mTvGesture, mTvHasNav, mTvHasNotch, mTvInsets, mTvNav, mTvNavWidth,
          mTvNavigationDark, mTvNotchHeight, mTvStatus, mTvStatusDark, settingsKfz, settingsSys,
          settingsWifi, switchDokit, tvPassword, tvScreen, tvVid);
    }
    // Converts the numeric id into a readable name of the form package:id/entry, for example one
    // ending in id/tv_vid when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so a caller never receives a
    // binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
