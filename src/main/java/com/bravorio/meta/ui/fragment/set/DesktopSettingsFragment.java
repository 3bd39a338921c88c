package com.bravorio.meta.ui.fragment.set;

import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.bravorio.meta.R;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.bean.WxUserInfo;
import com.bravorio.meta.databinding.FragmentDesktopSettingsBinding;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.event.WeatherEvent;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.HomeMenuSet;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.activity.AppsActivity;
import com.bravorio.meta.ui.activity.SignActivity;
import com.bravorio.meta.ui.fragment.UserCenterFragment;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.uitls.TypefaceUtils;
import com.bravorio.music.engine.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Settings page "桌面": desktop mode, music/weather placement, theme and custom day/night times,
 * floating logo and menu, weather and screen scale, home-menu look, fonts, default home, user/VIP.
 */
public class DesktopSettingsFragment extends BaseFragment {
    private FragmentDesktopSettingsBinding mBinding;
    private AppSet appConfig;

    interface OnValue {
        void set(int value);
    }

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentDesktopSettingsBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        appConfig = MetaSet.getAppSet();

        mBinding.tcvSelect.setMenus(new String[]{"标准", "左侧地图", "自定义"}, new String[]{"1", "9", "2"});
        mBinding.tcvSelect.setSelectValue(appConfig.getDesktopShowMode());
        mBinding.tcvSelect.setOnSelectChangeLisitener((index, label, value) -> {
            appConfig.setDesktopShowMode(value);
            saveAppSet();
        });
        mBinding.tcvSelectMusic.setMenus(new String[]{"音乐在左", "音乐在右"}, new String[]{"1", "2"});
        mBinding.tcvSelectMusic.setSelectValue(appConfig.getMusicLocationMode());
        mBinding.tcvSelectMusic.setOnSelectChangeLisitener((index, label, value) -> {
            appConfig.setMusicLocationMode(value);
            saveAppSet();
        });
        mBinding.tcvSelectWeather.setMenus(new String[]{"左", "中", "右"}, new String[]{"1", "2", "3"});
        mBinding.tcvSelectWeather.setSelectValue(appConfig.getWeatherLocationMode());
        mBinding.tcvSelectWeather.setOnSelectChangeLisitener((index, label, value) -> {
            appConfig.setWeatherLocationMode(value);
            MetaSet.saveAppSet(appConfig);
            EventBus.getDefault().post(new WeatherEvent(WeatherEvent.flag_changeSize));
        });

        initTheme();

        bindSwitch(mBinding.switchShowmusic, appConfig.isNormalShowMusic(), v -> appConfig.setNormalShowMusic(v == 1));
        bindSwitch(mBinding.switchShowmap, appConfig.isNormalShowMap(), v -> appConfig.setNormalShowMap(v == 1));
        bindSwitch(mBinding.switchLogo, appConfig.isFloatLogo(), v -> appConfig.setFloatLogo(v == 1));
        bindSwitch(mBinding.switchLogoActivity, appConfig.isFloatLogoActivity(), v -> appConfig.setFloatLogoActivity(v == 1));
        bindSwitch(mBinding.switchHtxsmenu, appConfig.isBackgroundShowMenu(), v -> appConfig.setBackgroundShowMenu(v == 1));
        bindSwitch(mBinding.switchWeather, appConfig.isShowWeather(), v -> appConfig.setShowWeather(v == 1));
        bindSwitch(mBinding.switchPet, appConfig.isShowPet(), v -> appConfig.setShowPet(v == 1));
        bindSwitch(mBinding.switchTrack, appConfig.isTrack(), v -> appConfig.setTrack(v == 1));

        bindSeek(mBinding.seekBarWeather, mBinding.tvWeatherSize, 10, 200, appConfig.getShowWeatherScale(), v -> {
            appConfig.setShowWeatherScale(v);
            MetaSet.saveAppSet(appConfig);
            EventBus.getDefault().post(new WeatherEvent(WeatherEvent.flag_changeSize));
        });
        // screenSize divides 1200 (BaseActivity), so it never goes below 10; it takes effect on relaunch.
        bindSeek(mBinding.seekBarSf, mBinding.tvSftext, 10, 200, appConfig.getScreenSize(), v -> {
            appConfig.setScreenSize(v);
            MetaSet.saveAppSet(appConfig);
        });
        HomeMenuSet menuSet = HomeMenuSet.get();
        bindSeek(mBinding.seekBarMenuRadius, mBinding.tvMenuRadius, 0, 50, menuSet.getRadiusSize(), v -> {
            menuSet.setRadiusSize(v);
            HomeMenuSet.save(menuSet);
        });
        bindSeek(mBinding.seekBarMenuTmd, mBinding.tvMenuTmd, 0, 255, menuSet.getAlpha(), v -> {
            menuSet.setAlpha(v);
            HomeMenuSet.save(menuSet);
        });

        mBinding.tvFont.setText(TypefaceUtils.getFontName());
        mBinding.btnChooseFont.setOnClickListener(v -> startActivity(new Intent(getActivity(), FontActivity.class)));
        mBinding.btnImportFont.setOnClickListener(v -> startActivity(new Intent(getActivity(), FontActivity.class)));
        mBinding.btnMenuset.setOnClickListener(v -> startActivity(new Intent(getActivity(), AppsActivity.class)));
        mBinding.btnRelaunch.setOnClickListener(v -> MetaUtils.relaunchApp(getActivity()));
        mBinding.btnRelaunch1.setOnClickListener(v -> MetaUtils.relaunchApp(getActivity()));
        mBinding.btnUpdateApp.setOnClickListener(v -> com.bravorio.meta.app.AppUpdateUtils.showAppUpdateTips(getActivity()));
        mBinding.tvVersion.setText(AppUtils.getAppVersionName());
        mBinding.btnIsdesktp.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_HOME_SETTINGS)));
        Glide.with(this).load(MetaSet.getWechatGroup()).into(mBinding.ivWx);

        initUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isDefault = MetaUtils.isLuancherDefault(requireContext());
        mBinding.tvIsdesktp.setText(isDefault ? "已是默认桌面" : "未设为默认桌面");
        mBinding.tipsDesktop.setVisibility(isDefault ? View.GONE : View.VISIBLE);
        mBinding.tvFont.setText(TypefaceUtils.getFontName());
    }

    private void initTheme() {
        mBinding.tcvTheme.setMenus(new String[]{"跟随系统", "白天", "黑夜", "高德地图", "自定义"}, new String[]{"1", "2", "3", "4", "5"});
        mBinding.tcvTheme.setSelectValue(appConfig.getThemeMode());
        mBinding.llCustomTime.setVisibility("5".equals(appConfig.getThemeMode()) ? View.VISIBLE : View.GONE);
        mBinding.tcvTheme.setOnSelectChangeLisitener((index, label, value) -> {
            appConfig.setThemeMode(value);
            MetaSet.saveAppSet(appConfig);
            mBinding.llCustomTime.setVisibility("5".equals(value) ? View.VISIBLE : View.GONE);
            MetaStyle.self().onConfigurationChanged();
        });
        showCustomTimes();
        mBinding.noBtn.setOnClickListener(v -> showCustomTimes());
        mBinding.yesBtn.setOnClickListener(v -> {
            String light = mBinding.etLightTime.getText().toString().trim();
            String night = mBinding.etNightTime.getText().toString().trim();
            if (!isTime(light) || !isTime(night)) {
                com.blankj.utilcode.util.ToastUtils.showShort("时间格式为 HH:mm:ss");
                return;
            }
            SPUtils.putAnyCommit("ligthTimeCustom", light);
            SPUtils.putAnyCommit("nightTimeCustom", night);
            MetaStyle.self().onConfigurationChanged();
        });
    }

    private void showCustomTimes() {
        mBinding.etLightTime.setText(SPUtils.getAnyByKey("ligthTimeCustom", "05:00:00"));
        mBinding.etNightTime.setText(SPUtils.getAnyByKey("nightTimeCustom", "17:00:00"));
    }

    private static boolean isTime(String text) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        format.setLenient(false);
        try {
            return text.length() == 8 && format.parse(text) != null;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /**
     * The signed-in user from the stored login answer; the VIP flags follow its expiry times.
     */
    private void initUser() {
        String loginToken = SpUtils.getString(SpUtils.login_token);
        WxUserInfo user = null;
        try {
            user = new Gson().fromJson(loginToken, WxUserInfo.class);
        } catch (RuntimeException ignored) {
        }
        if (user == null || user.data == null) {
            mBinding.llMine.setVisibility(View.GONE);
            return;
        }
        long now = System.currentTimeMillis();
        boolean vip = user.data.viptime > now;
        boolean svip = user.data.sviptime > now;
        SpUtils.putBoolean(SpUtils.IS_VIP, vip);
        SpUtils.putBoolean(SpUtils.IS_SVIP, svip);
        Glide.with(this).load(user.data.head_pic)
                .apply(new RequestOptions().transforms(new CenterCrop(), new CircleCrop()))
                .into(mBinding.ivLogoHead);
        mBinding.tvUserName.setText(user.data.nickname);
        mBinding.tvUserId.setText("用户ID:" + user.data.user_id);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        mBinding.tvUserTime.setText(vip ? "VIP到期:" + format.format(new Date(user.data.viptime)) : "未开通VIP");
        mBinding.ivVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        mBinding.ivSvip.setVisibility(svip ? View.VISIBLE : View.GONE);
        mBinding.btVip.setText(vip ? "续费VIP" : "开通VIP");
        mBinding.btVip.setOnClickListener(v -> FragmentUtils.replace(getParentFragmentManager(), new UserCenterFragment(), R.id.settings));
        mBinding.btVipkm.setOnClickListener(v -> startActivity(new Intent(getActivity(), SignActivity.class)));
    }

    private void saveAppSet() {
        MetaSet.saveAppSet(appConfig);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
    }

    /**
     * The state is set before the listener, so showing it saves nothing.
     */
    private void bindSwitch(CompoundButton button, boolean checked, OnValue setter) {
        button.setChecked(checked);
        button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setter.set(isChecked ? 1 : 0);
            saveAppSet();
        });
    }

    static void bindSeek(SeekBar seekBar, TextView label, int min, int max, int value, OnValue setter) {
        seekBar.setMax(max - min);
        seekBar.setProgress(Math.max(0, value - min));
        label.setText(String.valueOf(value));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                label.setText(String.valueOf(progress + min));
                setter.set(progress + min);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
