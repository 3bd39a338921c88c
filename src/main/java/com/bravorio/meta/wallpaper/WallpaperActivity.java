/*
 * Hosts the wallpaper browser: it decides whether the club account is logged in, shows either a
 * login prompt or the category tabs, and builds one WalllpaperFragment per category the server
 * returns. Login state lives in the persisted MetaSet flag, which checkLogin, the login dialog and
 * showNetView read or write. showNetView is the single place that switches between the two views
 * and starts the category fetch. The activity also follows the app's day/night style through a
 * listener registered for its lifetime.
 */
package com.bravorio.meta.wallpaper;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityWallpaperBinding;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.wallpaper.bean.DeepalClubResponse;
import com.bravorio.meta.wallpaper.bean.WallpaperCategoryBean;
import com.bravorio.meta.wallpaper.http.DeepalClubHttpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class WallpaperActivity extends BaseActivity {
    private              ActivityWallpaperBinding       mBinding;
    private              ArrayList<Fragment>            mFragments;
    /**
     * Kept in a field so onDestroy removes the same listener instance that initView registered.
     */
    private              MetaStyle.OnDayNightChangedListener mDayNightListener;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater) {
        mBinding = ActivityWallpaperBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        MetaStyle.self().setTheme();
        ImmersionBar.with(this).transparentBar().init();
        mBinding.back.setOnClickListener(view -> {
            onBackPressed();
        });

        // No callback is attached, so setup continues whatever the user answers.
        PermissionUtils.permissionGroup(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO).request();
        // initNet only wires the login button, so it runs first; checkLogin may then show either
        // view immediately or after its server check.
        initNet();
        checkLogin();
        mDayNightListener = new MetaStyle.OnDayNightChangedListener() {
            @Override
            public void onDayNightChangedListener(boolean isDay) {
                if (isDay) {
                    mBinding.tl8.setTextUnselectColor(Color.parseColor("#000000"));
                } else {
                    mBinding.tl8.setTextUnselectColor(Color.parseColor("#ffffff"));
                }
            }
        };
        MetaStyle.self().addOnDayNightChangedListeners(mDayNightListener);
        // Applies the colour for the current mode now, since the listener only covers later
        // switches: black unselected tab text by day, white by night.
        if (MetaStyle.self().isDayMode()) {
            mBinding.tl8.setTextUnselectColor(Color.parseColor("#000000"));
        } else {
            mBinding.tl8.setTextUnselectColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MetaStyle.self().removeOnDayNightChangedListeners(mDayNightListener);
    }

    private void checkLogin() {
        // A stored true flag skips the network check. Otherwise the server is asked whether this
        // vid is already logged in, and the answer is saved before a view is chosen. On a network
        // error the flag stays false, so the login prompt is shown.
        if (MetaSet.isDeepalClubLogin()) {
            showNetView();
        } else {
            RxHttp.postForm(DeepalClubHttpUtils.baseAppUrl + "/user/checkVid")
                    .add("vid", DeepalClubHttpUtils.getMegaVid())
                    .toObservable(DeepalClubResponse.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (bean.isSuccess()) {
                            MetaSet.setDeepalClubLogin(true);
                        } else {
                            MetaSet.setDeepalClubLogin(false);
                        }
                        showNetView();
                    }, throwable -> showNetView());
        }
    }

    private void showNetView() {
        if (MetaSet.isDeepalClubLogin()) {
            mBinding.llNetLogin.setVisibility(View.VISIBLE);
            mBinding.llNetNologin.setVisibility(View.GONE);
            // Every switch to the logged-in view fetches the categories again and rebuilds the
            // tabs.
            getCategory();
        } else {
            mBinding.llNetLogin.setVisibility(View.GONE);
            mBinding.llNetNologin.setVisibility(View.VISIBLE);
        }
    }

    private void initNet() {
        mBinding.btnGologin.setOnClickListener(v -> {
            DeepalClubLoginDialog dialog = new DeepalClubLoginDialog(this);
            // The listener fires whether the dialog closed after a successful login or through its
            // close button, and showNetView then reflects whatever flag the dialog left.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showNetView();
                }
            });
            dialog.show();
        });
    }

    private void getCategory() {
        RxHttp.postForm(DeepalClubHttpUtils.baseWallpaperUrl + DeepalClubHttpUtils.getVidUrl("/category/list"),"")
                .toObservableDeepalClubResponseList(WallpaperCategoryBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .to(RxLife.to(this))
                .subscribe(datas -> {
                    showTabs(datas);
                }, throwable -> {
                    // valueOf turns a missing message into the text "null".
                    ToastUtils.showShort(String.valueOf(throwable.getMessage()));
                });
    }

    private void showTabs(List<WallpaperCategoryBean> datas) {
        ArrayList<String> mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Titles and fragments are built in the same order, so tab i shows category i; each
        // fragment receives its category id as a string argument.
        for (int i = 0; i < datas.size(); i++) {
            WallpaperCategoryBean wallpaperCategoryBean = datas.get(i);
            mFragments.add(WalllpaperFragment.newInstance(wallpaperCategoryBean.getId() + ""));
            mTitles.add(wallpaperCategoryBean.getCategoryName());
        }
        mBinding.tl8.setViewPager(mBinding.viewPager, mTitles.toArray(new String[0]), this, mFragments);
    }
}
