/*
 * Lets the user bind or unbind an entered kami string to this device through NetworkUtils. Each
 * time the screen resumes, setPhoneStateManifest checks the phone-state permission. If it is
 * missing, the permission is requested; otherwise the device id is read into imei and
 * isHavePermission is set. Both buttons run the same checks on the trimmed input and the
 * permission flag, read the device id again, and send a request with a fixed value of 15 days. A
 * successful bind saves the kami, the returned date and the device id through SpUtils and closes
 * the screen; unbind only shows the server's message.
 */
package com.bravorio.meta.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.LoginActivityBinding;
import com.bravorio.meta.http.NetworkCallback;
import com.bravorio.meta.http.NetworkUtils;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.uitls.DeviceMacUtils;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.http.HttpConfigs;

import me.jessyan.autosize.AutoSizeCompat;

public class SignActivity extends BaseActivity {
    private LoginActivityBinding mBinding;

    /**
     * Set only by setPhoneStateManifest, which runs on each resume. Both buttons refuse to send a
     * request while it is false.
     */
    private boolean isHavePermission = false;

    /**
     * Never set to true in this class, so getResources always takes the non-adaptation branch
     * here.
     */
    boolean mAutoSizeEnabled = false;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflate) {
        return mBinding = LoginActivityBinding.inflate(inflate);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mBinding.back.setOnClickListener(view -> {
            onBackPressed();
        });

        mBinding.tvTip.setText("提示：\n    需要激活卡密的请扫右边微信群二维码进群领取！");

        Glide.with(this).load(HttpConfigs.url("http://images.example:9516/kwzm/weixinqun.png")).into(mBinding.ivQr);

        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出
                onBackPressed();
            }
        });

        mBinding.btnUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //卡密
                final String kami = mBinding.etKami.getText().toString().trim();

                // Checks run in order on the trimmed text: empty, then shorter than 3 characters,
                // then permission. For example, "  ab " trims to "ab" and stops at the length
                // check.
                if (kami.isEmpty()) {
                    ToastUtils.showShort("请填写卡密信息！");

                } else if (kami.length() < 3) {
                    ToastUtils.showShort("卡密信息至少3位！");

                } else if (!isHavePermission) {
                    ToastUtils.showShort("无法获取设备MAC物理地址，请检查设备权限！");

                } else {
                    // The device id is read again here rather than reused from onResume. A null or
                    // empty id blocks the request even when the permission flag is set.
                    imei = DeviceMacUtils.getDeviceId(SignActivity.this);
                    Log.i("获取imei", "IMEI:" + imei);

                    if (isHavePermission && imei != null && !imei.isEmpty()) {
                        //需要使用的天数日期
                        int day = 15;

                        //请求解绑接口
                        NetworkUtils.unbindKamiSign(kami, imei, day, new NetworkCallback() {
                            @Override
                            public void callback(boolean success, String message, String date) {
                                // The unbind result is only shown as a toast; nothing is stored
                                // whichever way it goes.
                                ToastUtils.showShort(message);
                            }
                        });
                    } else {
                        ToastUtils.showShort("无法获取设备MAC物理地址，请检查设备是否正常！");
                    }
                }

            }
        });

        mBinding.btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //卡密
                final String kami = mBinding.etKami.getText().toString().trim();

                if (kami.isEmpty()) {
                    ToastUtils.showShort("请填写卡密信息！");
                } else if (kami.length() < 3) {
                    ToastUtils.showShort("卡密信息至少3位！");
                } else if (!isHavePermission) {
                    ToastUtils.showShort("无法获取设备MAC物理地址，请检查设备权限！");
                } else {

                    imei = DeviceMacUtils.getDeviceId(SignActivity.this);
                    Log.i("获取imei", "IMEI:" + imei);

                    if (isHavePermission && imei != null && !imei.isEmpty()) {

                        //需要使用的天数日期
                        int day = 15;
                        // Final copy of the device id for the callback. A later onResume can
                        // overwrite the imei field before the response arrives, and this copy
                        // keeps the id that was actually sent.
                        final String devices = imei;

                        //请求登录接口
                        NetworkUtils.kamiSign(kami, imei, day, new NetworkCallback() {
                            @Override
                            public void callback(boolean success, String msg, String date) {
                                ToastUtils.showShort(msg);
                                // Only on success are the kami, the server date and the device id
                                // saved, after which the screen closes. On failure, the toast is
                                // all that happens.
                                if (success) {
                                    SpUtils.putString(SpUtils.kamiKey, kami);
                                    SpUtils.putString(SpUtils.kamiKeyDate, date);
                                    SpUtils.putString(SpUtils.kamiDeviceIMEI, devices);

                                    //测试相隔时间
                                    String kamiTime = date;//获取时间
                                    long nowTime = System.currentTimeMillis();
                                    Log.i("vijoz", "本地时间校验：-kamiTime:" + kamiTime + "-nowTime:" + nowTime);

                                    finish();
                                }
                            }
                        });

                    } else {
                        ToastUtils.showShort("无法获取设备MAC物理地址，请检查设备是否正常！");
                    }
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rechecking on every resume picks up a permission that was granted after the screen was
        // first shown.
        setPhoneStateManifest();
    }

    /**
     * Last device id read, either in setPhoneStateManifest or when a button is pressed.
     */
    private String imei;

    private void setPhoneStateManifest() {
        // 检查权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // The flag changes only in this method, so a grant from this request (request code 1)
            // takes effect on the next call from onResume.
            isHavePermission = false;

            // 没有权限，请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            imei = DeviceMacUtils.getDeviceId(this);
            Log.i("获取imei", "IMEI:" + imei);

            isHavePermission = true;
        }
    }

    @Override
    public Resources getResources() {
        // Uses the same density logic as the settings screen. With the adaptation flag set, the
        // design width becomes 1200 / screenSize * 100; otherwise the unmodified resources are
        // returned, because isResetResources is false.
        if (mAutoSizeEnabled) {
            Resources resources = super.getResources();

            if (mAppConfig == null) mAppConfig = MetaSet.getAppSet();
            AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 1200 / mAppConfig.getScreenSize() * 100);

            return resources;
        }
        else {
            if (Looper.myLooper() == Looper.getMainLooper()) {//UI对象，则进行屏幕适配
                if (isResetResources()) {
                    Resources resources = super.getResources();

                    if (mAppConfig == null) mAppConfig = MetaSet.getAppSet();
                    AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 1200 / mAppConfig.getScreenSize() * 100);

                    return resources;
                }
                else {
                    return super.getResources();
                }
            }
            else {
                return super.getResources();
            }
        }
    }

    @Override
    public boolean isResetResources() {
        return false;
    }
}
