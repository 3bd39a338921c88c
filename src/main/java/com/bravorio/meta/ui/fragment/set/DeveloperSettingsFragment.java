/*
 * Developer diagnostics page. Three rows open system settings screens, and a text view shows the
 * id from DeepalClubHttpUtils.getMegaVid. Other views show screen size, density and bar sizes, and
 * initTest adds a set of ImmersionBar queries. A switch stores the dev_dokit flag through the
 * static isOpenDoKit and setOpenDoKit pair, so other code can read it without this fragment, and a
 * button relaunches the app. Each ImmersionBar label is rebuilt by getTitle and getText as its
 * layout title, three spaces and a value, with the value shown in purple_200.
 */
package com.bravorio.meta.ui.fragment.set;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.bravorio.meta.R;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentDeveloperSettingsBinding;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.wallpaper.http.DeepalClubHttpUtils;

public class DeveloperSettingsFragment extends BaseFragment {
    private FragmentDeveloperSettingsBinding mBinding;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentDeveloperSettingsBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        mBinding.settingsSys.setOnClickListener(v -> startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS)));
        mBinding.settingsKfz.setOnClickListener(v -> startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)));
        mBinding.settingsWifi.setOnClickListener(v -> startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)));
        // Logs the id at error level under the tag "vid", then shows it with a "vid:" prefix.
        LogUtils.e("vid", DeepalClubHttpUtils.getMegaVid());
        mBinding.tvVid.setText("vid:" + DeepalClubHttpUtils.getMegaVid());
        // One multi-line summary that lists full screen size and app area size side by side,
        // followed by density, DPI, status bar height and navigation bar height in pixels.
        String s = "屏幕像素：" +
                ScreenUtils.getScreenWidth() +
                "x" +
                ScreenUtils.getScreenHeight() +
                "\nApp像素：" +
                (ScreenUtils.getAppScreenWidth() + "x" + ScreenUtils.getAppScreenHeight()) +
                "\n屏幕密度:" +
                ScreenUtils.getScreenDensity() +
                "\n屏幕密度(DPI):" +
                ScreenUtils.getScreenDensityDpi() +
                "\n状态栏高度(px):" +
                BarUtils.getStatusBarHeight()+
                "\n底部导航栏高度(px):" +
                BarUtils.getNavBarHeight();

        mBinding.tvScreen.setText(s);


        // The saved flag is shown before the listener exists, so restoring it does not write it
        // again.
        mBinding.switchDokit.setChecked(isOpenDoKit());

        mBinding.btnRelauncher.setOnClickListener(v -> {
            MetaUtils.relaunchApp(getActivity());
        });


        mBinding.switchDokit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setOpenDoKit(isChecked);
            }
        });

        initTest();
    }


    /**
     * Returns false when the key has never been written.
     */
    public static boolean isOpenDoKit() {
        return SpUtils.getBoolean("dev_dokit", false);
    }

    public static void setOpenDoKit(boolean isOpen) {
        SpUtils.putBoolean("dev_dokit", isOpen);
    }

    /**
     * Remembers whether this page last hid the status bar. It starts false without checking the
     * real window state, so the first tap always hides the bar.
     */
    private boolean mIsHideStatusBar = false;


    private void initTest() {
        mBinding.mTvStatus.setText(getText(getTitle(mBinding.mTvStatus) + ImmersionBar.getStatusBarHeight(getActivity())));
        mBinding.mTvHasNav.setText(getText(getTitle(mBinding.mTvHasNav) + ImmersionBar.hasNavigationBar(this)));
        mBinding.mTvNav.setText(getText(getTitle(mBinding.mTvNav) + ImmersionBar.getNavigationBarHeight(this)));
        mBinding.mTvNavWidth.setText(getText(getTitle(mBinding.mTvNavWidth) + ImmersionBar.getNavigationBarWidth(this)));
        mBinding.mTvAction.setText(getText(getTitle(mBinding.mTvAction) + ImmersionBar.getActionBarHeight(this)));
        // Notch queries run inside post, which defers them to a later pass of the UI loop, after
        // the view is attached to its window.
        mBinding.mTvHasNotch.post(() -> mBinding.mTvHasNotch.setText(getText(getTitle(mBinding.mTvHasNotch) + ImmersionBar.hasNotchScreen(DeveloperSettingsFragment.this))));
        mBinding.mTvNotchHeight.post(() -> mBinding.mTvNotchHeight.setText(getText(getTitle(mBinding.mTvNotchHeight) + ImmersionBar.getNotchHeight(DeveloperSettingsFragment.this))));
        // Checks fitsSystemWindows on the activity's content root, not on this fragment's view.
        mBinding.mTvFits.setText(getText(getTitle(mBinding.mTvFits) + ImmersionBar.checkFitsSystemWindows(getActivity().findViewById(android.R.id.content))));
        mBinding.mTvStatusDark.setText(getText(getTitle(mBinding.mTvStatusDark) + ImmersionBar.isSupportStatusBarDarkFont()));
        mBinding.mTvNavigationDark.setText(getText(getTitle(mBinding.mTvNavigationDark) + ImmersionBar.isSupportNavigationIconDark()));
        mBinding.mTvGesture.setText(getText(getTitle(mBinding.mTvGesture) + ImmersionBar.isGesture(this)));
        mBinding.mBtnStatus.setOnClickListener(v -> {
            if (!mIsHideStatusBar) {
                ImmersionBar.hideStatusBar(getActivity().getWindow());//隐藏状态栏
                mIsHideStatusBar = true;
            } else {
                ImmersionBar.showStatusBar(getActivity().getWindow());//显示状态栏
                mIsHideStatusBar = false;
            }
        });

        // This runs each time insets are dispatched to the view. getTitle strips the earlier
        // value, so the text does not grow with each dispatch. Returning the consumed insets means
        // a zero system-window inset is passed on from here.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.mTvInsets, (v, insets) -> {
            mBinding.mTvInsets.setText(getText(getTitle(mBinding.mTvInsets) + insets.getSystemWindowInsetTop()));
            return insets.consumeSystemWindowInsets();
        });
    }

    /**
     * Keeps only the text before the first three-space gap and adds the gap back. For example,
     * "Status   24" gives "Status   ", so calling it again on a filled label returns the same
     * title. Text without such a gap is returned whole with three spaces appended.
     */
    private String getTitle(TextView textView) {
        return textView.getText().toString().split(" {3}")[0] + "   ";
    }

    /**
     * Colors the piece after the first three-space gap by measuring it from the end of the string.
     * For example, "Height   63" has length 11 and split[1] is "63", so the span covers 9 to 11.
     */
    private SpannableString getText(String content) {
        String[] split = content.split(" {3}");
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.purple_200)), content.length() - split[1].length(), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
