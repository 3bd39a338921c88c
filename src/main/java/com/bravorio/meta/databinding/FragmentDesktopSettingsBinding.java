/*
 * Connects the controls of the fragment_desktop_settings layout to typed, non-null fields, so
 * callers reach each one without repeated lookups. A caller either calls an inflate overload or
 * passes an already inflated root to bind. Inflation never attaches through the inflater; it adds
 * the root to the parent only on request and then hands the root to bind. bind looks up all 59
 * required children by resource ID, in a fixed order, and builds the object only when every one is
 * found. The first absent ID stops the search and is reported by name in a NullPointerException.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.plugin.weather.WeatherWidgetView;
import com.bravorio.meta.view.Switch;
import com.bravorio.meta.view.TabChooseLayout;

/**
 * Holds final references into a single inflated hierarchy and has no other state. A new inflate or
 * bind call is needed for each new hierarchy, because the fields are never reassigned.
 */
public final class FragmentDesktopSettingsBinding implements ViewBinding {
  /**
   * The top-level view of the layout, cast to LinearLayout in bind and handed back unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two Button fields are the only ones typed as android.widget.Button; the other clickable
   * entries that use the btn_ prefix, plus noBtn and yesBtn, are bound as TextView.
   */
  @NonNull
  public final Button btVip;

  @NonNull
  public final Button btVipkm;

  @NonNull
  public final TextView btnChooseFont;

  @NonNull
  public final TextView btnImportFont;

  @NonNull
  public final TextView btnIsdesktp;

  @NonNull
  public final TextView btnMenuset;

  @NonNull
  public final TextView btnRelaunch;

  @NonNull
  public final TextView btnRelaunch1;

  @NonNull
  public final TextView btnUpdateApp;

  /**
   * The two EditText fields hold user-editable text; the binding only exposes them and never reads
   * or validates their contents.
   */
  @NonNull
  public final EditText etLightTime;

  @NonNull
  public final EditText etNightTime;

  @NonNull
  public final ImageView ivLogoHead;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llCustomTime;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llMine1;

  @NonNull
  public final LinearLayout llPayVip1;

  @NonNull
  public final LinearLayout llPayVip2;

  @NonNull
  public final LinearLayout llPayVip3;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView noBtn;

  /**
   * Each SeekBar field is exposed as is; range, progress and listeners are left to the layout and
   * to the code that uses this binding.
   */
  @NonNull
  public final SeekBar seekBarMenuRadius;

  @NonNull
  public final SeekBar seekBarMenuTmd;

  @NonNull
  public final SeekBar seekBarSf;

  @NonNull
  public final SeekBar seekBarWeather;

  /**
   * Switch here is the class from com.bravorio.meta.view, not android.widget.Switch, so only that
   * class's own API is available through these eight fields.
   */
  @NonNull
  public final Switch switchHtxsmenu;

  @NonNull
  public final Switch switchLogo;

  @NonNull
  public final Switch switchLogoActivity;

  @NonNull
  public final Switch switchPet;

  @NonNull
  public final Switch switchShowmap;

  @NonNull
  public final Switch switchShowmusic;

  @NonNull
  public final Switch switchTrack;

  @NonNull
  public final Switch switchWeather;

  /**
   * The four TabChooseLayout fields come from the app's own view package and are found by ID like
   * any platform view.
   */
  @NonNull
  public final TabChooseLayout tcvSelect;

  @NonNull
  public final TabChooseLayout tcvSelectMusic;

  @NonNull
  public final TabChooseLayout tcvSelectWeather;

  @NonNull
  public final TabChooseLayout tcvTheme;

  @NonNull
  public final LinearLayout tipsDesktop;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvIsdesktp;

  @NonNull
  public final TextView tvMenuRadius;

  @NonNull
  public final TextView tvMenuTmd;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice1Title;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice2Title;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice3Title;

  @NonNull
  public final TextView tvSftext;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWeatherSize;

  /**
   * The single custom view from the weather plugin package; bind checks only that it exists and
   * has a compatible type.
   */
  @NonNull
  public final WeatherWidgetView weatherView;

  @NonNull
  public final TextView yesBtn;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * argument has been checked for null. The parameter order must match the argument list in bind
   * exactly; swapping two parameters of the same type would compile and silently bind the wrong
   * views.
   */
  private FragmentDesktopSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btVip,
      @NonNull Button btVipkm, @NonNull TextView btnChooseFont, @NonNull TextView btnImportFont,
      @NonNull TextView btnIsdesktp, @NonNull TextView btnMenuset, @NonNull TextView btnRelaunch,
      @NonNull TextView btnRelaunch1, @NonNull TextView btnUpdateApp,
      @NonNull EditText etLightTime, @NonNull EditText etNightTime, @NonNull ImageView ivLogoHead,
      @NonNull ImageView ivSvip, @NonNull ImageView ivVip, @NonNull ImageView ivWx,
      @NonNull LinearLayout llCustomTime, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llMine1, @NonNull LinearLayout llPayVip1,
      @NonNull LinearLayout llPayVip2, @NonNull LinearLayout llPayVip3,
      @NonNull LinearLayout llVip, @NonNull TextView noBtn, @NonNull SeekBar seekBarMenuRadius,
      @NonNull SeekBar seekBarMenuTmd, @NonNull SeekBar seekBarSf, @NonNull SeekBar seekBarWeather,
      @NonNull Switch switchHtxsmenu, @NonNull Switch switchLogo,
      @NonNull Switch switchLogoActivity, @NonNull Switch switchPet, @NonNull Switch switchShowmap,
      @NonNull Switch switchShowmusic, @NonNull Switch switchTrack, @NonNull Switch switchWeather,
      @NonNull TabChooseLayout tcvSelect, @NonNull TabChooseLayout tcvSelectMusic,
      @NonNull TabChooseLayout tcvSelectWeather, @NonNull TabChooseLayout tcvTheme,
      @NonNull LinearLayout tipsDesktop, @NonNull TextView tvFont, @NonNull TextView tvIsdesktp,
      @NonNull TextView tvMenuRadius, @NonNull TextView tvMenuTmd, @NonNull TextView tvNormal,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice1Title, @NonNull TextView tvPrice2,
      @NonNull TextView tvPrice2Title, @NonNull TextView tvPrice3, @NonNull TextView tvPrice3Title,
      @NonNull TextView tvSftext, @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull TextView tvUserTime, @NonNull TextView tvVersion, @NonNull TextView tvWeatherSize,
      @NonNull WeatherWidgetView weatherView, @NonNull TextView yesBtn) {
    // Plain field copies; no view is configured, measured or given a listener here.
    this.rootView = rootView;
    this.btVip = btVip;
    this.btVipkm = btVipkm;
    this.btnChooseFont = btnChooseFont;
    this.btnImportFont = btnImportFont;
    this.btnIsdesktp = btnIsdesktp;
    this.btnMenuset = btnMenuset;
    this.btnRelaunch = btnRelaunch;
    this.btnRelaunch1 = btnRelaunch1;
    this.btnUpdateApp = btnUpdateApp;
    this.etLightTime = etLightTime;
    this.etNightTime = etNightTime;
    this.ivLogoHead = ivLogoHead;
    this.ivSvip = ivSvip;
    this.ivVip = ivVip;
    this.ivWx = ivWx;
    this.llCustomTime = llCustomTime;
    this.llMine = llMine;
    this.llMine1 = llMine1;
    this.llPayVip1 = llPayVip1;
    this.llPayVip2 = llPayVip2;
    this.llPayVip3 = llPayVip3;
    this.llVip = llVip;
    this.noBtn = noBtn;
    this.seekBarMenuRadius = seekBarMenuRadius;
    this.seekBarMenuTmd = seekBarMenuTmd;
    this.seekBarSf = seekBarSf;
    this.seekBarWeather = seekBarWeather;
    this.switchHtxsmenu = switchHtxsmenu;
    this.switchLogo = switchLogo;
    this.switchLogoActivity = switchLogoActivity;
    this.switchPet = switchPet;
    this.switchShowmap = switchShowmap;
    this.switchShowmusic = switchShowmusic;
    this.switchTrack = switchTrack;
    this.switchWeather = switchWeather;
    this.tcvSelect = tcvSelect;
    this.tcvSelectMusic = tcvSelectMusic;
    this.tcvSelectWeather = tcvSelectWeather;
    this.tcvTheme = tcvTheme;
    this.tipsDesktop = tipsDesktop;
    this.tvFont = tvFont;
    this.tvIsdesktp = tvIsdesktp;
    this.tvMenuRadius = tvMenuRadius;
    this.tvMenuTmd = tvMenuTmd;
    this.tvNormal = tvNormal;
    this.tvPrice1 = tvPrice1;
    this.tvPrice1Title = tvPrice1Title;
    this.tvPrice2 = tvPrice2;
    this.tvPrice2Title = tvPrice2Title;
    this.tvPrice3 = tvPrice3;
    this.tvPrice3Title = tvPrice3Title;
    this.tvSftext = tvSftext;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
    this.tvVersion = tvVersion;
    this.tvWeatherSize = tvWeatherSize;
    this.weatherView = weatherView;
    this.yesBtn = yesBtn;
  }

  /**
   * Returns the same LinearLayout that bind received, whether or not inflate attached it to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root element are not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static FragmentDesktopSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so that the root gets LayoutParams
   * suited to that container; attaching is decided separately below.
   */
  @NonNull
  public static FragmentDesktopSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_desktop_settings, parent, false);
    // Passing true requires a non-null parent; with a null parent this call to addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root in both branches, so the lookups and the root cast behave the
    // same whether or not the view was attached.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required IDs, not only one created by inflate
   * above. It either returns a fully populated binding or throws; it never returns null or a
   * partly filled object.
   */
  @NonNull
  public static FragmentDesktopSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error below.
    int id;
    // The labeled block gives two exits. On success the return inside the block leaves the method,
    // so the code after the block runs only after a break.
    missingId: {
      // id is assigned before every lookup, so at a break it names the view whose lookup just
      // failed. For example, if bt_vip is present but bt_vipkm is absent, id equals R.id.bt_vipkm
      // when control leaves the block.
      id = R.id.bt_vip;
      // findChildViewById searches the descendants of rootView and returns the first match. Its
      // generic result is cast to the variable's type on assignment, so a view with the right ID
      // but an incompatible class throws ClassCastException here instead of taking the break.
      Button btVip = ViewBindings.findChildViewById(rootView, id);
      if (btVip == null) {
        break missingId;
      }

      // Each later step repeats the same pattern: assign id, look up the view, break on null. The
      // order of the steps decides which ID is reported when several views are missing, since only
      // the first in this order is named.
      id = R.id.bt_vipkm;
      Button btVipkm = ViewBindings.findChildViewById(rootView, id);
      if (btVipkm == null) {
        break missingId;
      }

      id = R.id.btn_chooseFont;
      TextView btnChooseFont = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFont == null) {
        break missingId;
      }

      id = R.id.btn_importFont;
      TextView btnImportFont = ViewBindings.findChildViewById(rootView, id);
      if (btnImportFont == null) {
        break missingId;
      }

      id = R.id.btn_isdesktp;
      TextView btnIsdesktp = ViewBindings.findChildViewById(rootView, id);
      if (btnIsdesktp == null) {
        break missingId;
      }

      id = R.id.btn_menuset;
      TextView btnMenuset = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuset == null) {
        break missingId;
      }

      id = R.id.btn_relaunch;
      TextView btnRelaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnRelaunch == null) {
        break missingId;
      }

      id = R.id.btn_relaunch1;
      TextView btnRelaunch1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRelaunch1 == null) {
        break missingId;
      }

      id = R.id.btn_update_app;
      TextView btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      // The two EditText lookups follow the same rule; either one missing ends the search with its
      // own ID.
      id = R.id.et_light_time;
      EditText etLightTime = ViewBindings.findChildViewById(rootView, id);
      if (etLightTime == null) {
        break missingId;
      }

      id = R.id.et_night_time;
      EditText etNightTime = ViewBindings.findChildViewById(rootView, id);
      if (etNightTime == null) {
        break missingId;
      }

      id = R.id.iv_logo_head;
      ImageView ivLogoHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoHead == null) {
        break missingId;
      }

      id = R.id.iv_svip;
      ImageView ivSvip = ViewBindings.findChildViewById(rootView, id);
      if (ivSvip == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_custom_time;
      LinearLayout llCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTime == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_mine1;
      LinearLayout llMine1 = ViewBindings.findChildViewById(rootView, id);
      if (llMine1 == null) {
        break missingId;
      }

      id = R.id.ll_pay_vip1;
      LinearLayout llPayVip1 = ViewBindings.findChildViewById(rootView, id);
      if (llPayVip1 == null) {
        break missingId;
      }

      id = R.id.ll_pay_vip2;
      LinearLayout llPayVip2 = ViewBindings.findChildViewById(rootView, id);
      if (llPayVip2 == null) {
        break missingId;
      }

      id = R.id.ll_pay_vip3;
      LinearLayout llPayVip3 = ViewBindings.findChildViewById(rootView, id);
      if (llPayVip3 == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      // The IDs noBtn and yesBtn are written in camelCase in the layout, unlike the snake_case IDs
      // elsewhere. The field names keep them as they are, so renaming either ID in the layout
      // changes the field name too.
      id = R.id.noBtn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.seekBar_menu_radius;
      SeekBar seekBarMenuRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMenuRadius == null) {
        break missingId;
      }

      id = R.id.seekBar_menu_tmd;
      SeekBar seekBarMenuTmd = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMenuTmd == null) {
        break missingId;
      }

      id = R.id.seekBar_sf;
      SeekBar seekBarSf = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSf == null) {
        break missingId;
      }

      id = R.id.seekBar_weather;
      SeekBar seekBarWeather = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWeather == null) {
        break missingId;
      }

      // These lookups expect the app's own Switch class; a platform Switch with this ID would fail
      // the cast rather than count as missing.
      id = R.id.switch_htxsmenu;
      Switch switchHtxsmenu = ViewBindings.findChildViewById(rootView, id);
      if (switchHtxsmenu == null) {
        break missingId;
      }

      id = R.id.switch_logo;
      Switch switchLogo = ViewBindings.findChildViewById(rootView, id);
      if (switchLogo == null) {
        break missingId;
      }

      id = R.id.switch_logo_activity;
      Switch switchLogoActivity = ViewBindings.findChildViewById(rootView, id);
      if (switchLogoActivity == null) {
        break missingId;
      }

      id = R.id.switch_pet;
      Switch switchPet = ViewBindings.findChildViewById(rootView, id);
      if (switchPet == null) {
        break missingId;
      }

      id = R.id.switch_showmap;
      Switch switchShowmap = ViewBindings.findChildViewById(rootView, id);
      if (switchShowmap == null) {
        break missingId;
      }

      id = R.id.switch_showmusic;
      Switch switchShowmusic = ViewBindings.findChildViewById(rootView, id);
      if (switchShowmusic == null) {
        break missingId;
      }

      id = R.id.switch_track;
      Switch switchTrack = ViewBindings.findChildViewById(rootView, id);
      if (switchTrack == null) {
        break missingId;
      }

      id = R.id.switch_weather;
      Switch switchWeather = ViewBindings.findChildViewById(rootView, id);
      if (switchWeather == null) {
        break missingId;
      }

      // The TabChooseLayout lookups have no special handling; absence and type mismatch behave as
      // for every other view.
      id = R.id.tcv_select;
      TabChooseLayout tcvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tcvSelect == null) {
        break missingId;
      }

      id = R.id.tcv_select_music;
      TabChooseLayout tcvSelectMusic = ViewBindings.findChildViewById(rootView, id);
      if (tcvSelectMusic == null) {
        break missingId;
      }

      id = R.id.tcv_select_weather;
      TabChooseLayout tcvSelectWeather = ViewBindings.findChildViewById(rootView, id);
      if (tcvSelectWeather == null) {
        break missingId;
      }

      id = R.id.tcv_theme;
      TabChooseLayout tcvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tcvTheme == null) {
        break missingId;
      }

      // tips_desktop is bound as a LinearLayout, so the cast at this point requires that container
      // type and not just any ViewGroup.
      id = R.id.tips_desktop;
      LinearLayout tipsDesktop = ViewBindings.findChildViewById(rootView, id);
      if (tipsDesktop == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_isdesktp;
      TextView tvIsdesktp = ViewBindings.findChildViewById(rootView, id);
      if (tvIsdesktp == null) {
        break missingId;
      }

      id = R.id.tv_menu_radius;
      TextView tvMenuRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRadius == null) {
        break missingId;
      }

      id = R.id.tv_menu_tmd;
      TextView tvMenuTmd = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTmd == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price1_title;
      TextView tvPrice1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1Title == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price2_title;
      TextView tvPrice2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2Title == null) {
        break missingId;
      }

      id = R.id.tv_price3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_price3_title;
      TextView tvPrice3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3Title == null) {
        break missingId;
      }

      id = R.id.tv_sftext;
      TextView tvSftext = ViewBindings.findChildViewById(rootView, id);
      if (tvSftext == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      TextView tvUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTime == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_weather_size;
      TextView tvWeatherSize = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherSize == null) {
        break missingId;
      }

      // The weather widget must resolve to WeatherWidgetView or a subclass of it; a different view
      // class with this ID throws at the assignment.
      id = R.id.weather_view;
      WeatherWidgetView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 59 children were found, and the
      // constructor below runs with no null argument.
      id = R.id.yesBtn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A root that is not a LinearLayout
      // therefore throws ClassCastException here, even though all of its children were present.
      return new FragmentDesktopSettingsBinding((LinearLayout) rootView, btVip, btVipkm,
          btnChooseFont, btnImportFont, btnIsdesktp, btnMenuset, btnRelaunch, btnRelaunch1,
          btnUpdateApp, etLightTime, etNightTime, ivLogoHead, ivSvip, ivVip, ivWx, llCustomTime,
          llMine, llMine1, llPayVip1, llPayVip2, llPayVip3, llVip, noBtn, seekBarMenuRadius,
          seekBarMenuTmd, seekBarSf, seekBarWeather, switchHtxsmenu, switchLogo, switchLogoActivity,
          switchPet, switchShowmap, switchShowmusic, switchTrack, switchWeather, tcvSelect,
          tcvSelectMusic, tcvSelectWeather, tcvTheme, tipsDesktop, tvFont, tvIsdesktp,
          tvMenuRadius, tvMenuTmd, tvNormal, tvPrice1, tvPrice1Title, tvPrice2, tvPrice2Title,
          tvPrice3, tvPrice3Title, tvSftext, tvUserId, tvUserName, tvUserTime, tvVersion,
          tvWeatherSize, weatherView, yesBtn);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message. Resources throws NotFoundException if the ID is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never hold a binding with a null field, which is
    // the guarantee the @NonNull annotations on the fields depend on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
