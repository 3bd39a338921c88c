/*
 * Runs a WeChat QR-code login through the Tencent open SDK's diff-device OAuth. initView fetches
 * signed auth parameters from the server and hands them to IDiffDevOAuth.auth, then shows the
 * returned QR image. When the user confirms on the phone, it sends the auth code and scene id back
 * to the server for the user's profile. On success it shows the nickname and a circular avatar.
 * Half a second later it marks the app logged in, opens SettingsActivity, posts a desktop-refresh
 * event, stops the OAuth session and finishes.
 */
package com.bravorio.meta.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.bean.WxLogin;
import com.bravorio.meta.bean.WxUserInfo;
import com.bravorio.meta.databinding.ActivityLoginWxBinding;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.http.NetworkCallback2;
import com.bravorio.meta.http.NetworkUtils;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.uitls.DeviceMacUtils;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {


    private Context context;
    private ActivityLoginWxBinding mBinding;
    /**
     * The back button, onDestroy and the success path each stop and detach this same session.
     */
    private IDiffDevOAuth mOAuth;
    /**
     * Keeps a repeated onAuthFinish with a code from starting a second user-info request; it is
     * cleared on the success path.
     */
    private boolean isWXLogin = false;
    private boolean isHavePermission = false;
    /**
     * setPhoneStateManifest runs on every onResume, so this limits the permission dialog to one
     * request per activity instance.
     */
    private boolean isPermissionRequested = false;
    private String imei;
    /**
     * When true, getResources rescales density on any thread, not just the main one; it starts
     * false.
     */
    boolean forceResetResources = false;


    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater) {
        mBinding = ActivityLoginWxBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        context = this;
        // Stops and detaches the OAuth session before navigating back.
        mBinding.back.setOnClickListener(v -> {
            mOAuth.stopAuth();
            mOAuth.detach();
            onBackPressed();
        });

        mOAuth = DiffDevOAuthFactory.getDiffDevOAuth();
        // The spinner stays visible until the QR image arrives or the parameter request fails.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        NetworkUtils.getWXQRcode(new NetworkCallback2<WxLogin.WX>() {
            @Override
            public void callback(boolean isSuccess, String msg, WxLogin.WX data) {
                if (isSuccess) {

                    // All five signing values come from the server response; the SDK then reports
                    // the QR image, the scan and the final result through this listener.
                    mOAuth.auth(data.auth_params.appId, data.auth_params.scope, data.auth_params.nonceStr, data.auth_params.timeStamp,
                            data.auth_params.signature, new OAuthListener() {
                                //获取到二维码的回调
                                @Override
                                public void onAuthGotQrcode(String s, byte[] bytes) {
                                    mBinding.progressBar.setVisibility(View.VISIBLE);
                                    //显示二维码，被扫描
                                    //s 未登录的二维码数据
                                    //bytes 未登录的二维码bitmap byte[]格式
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    mBinding.ivQrcode.setImageBitmap(bitmap);
                                    mBinding.progressBar.setVisibility(View.GONE);
                                    Log.i("TAG", "wx：onAuthGotQrcode 二维码 ok ");
                                }

                                //二维码被扫描的回调
                                @Override
                                public void onQrcodeScanned() {
                                    //已扫描，请在手机上确认
                                    Log.i("TAG", "wx：onQrcodeScanned ");
                                }

                                //设备授权回调
                                @Override
                                public void onAuthFinish(OAuthErrCode oAuthErrCode, String s) {
                                    //已授权，完成登陆
                                    //oAuthErrCode 成功或者错误原因
                                    //s 微信登陆的授权码
                                    Log.i("TAG", "wx：authCode " + (s != null ? "received" : null) + " OAuthErrCode: " + oAuthErrCode);

                                    // A null code means authorisation did not complete. The flag
                                    // is set before the request so that a repeated callback cannot
                                    // start a second one.
                                    if (s != null && !isWXLogin) {
                                        isWXLogin = true;

                                        // The auth code and the scene id from the QR response are
                                        // passed as the arguments after the callback.
                                        NetworkUtils.getWxUserInfo(new NetworkCallback2<WxUserInfo.WxUser>() {
                                            @Override
                                            public void callback(boolean isSuccess, String msg, WxUserInfo.WxUser data) {
                                                if (isSuccess) {


                                                    mBinding.tvUserName.setText(data.nickname);
                                                    RequestOptions options = new RequestOptions()
                                                            .transforms(new CenterCrop(), new CircleCrop());

                                                    //加载网络图片
                                                    Glide.with(LoginActivity.this)
                                                            .load(data.head_pic)
                                                            .apply(options)
                                                            .into(mBinding.ivUserHead);


                                                    // The 500 ms delay keeps the name and avatar on
                                                    // screen briefly before the switch to settings.
                                                    mBinding.tvUserName.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            LauncherApplication.getApplication().setLoginState(true);
                                                            // context holds this activity, so the cast refers to
                                                            // the same instance.
                                                            MetaUtils.launchActivity(((Activity) context), SettingsActivity.class);
                                                            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));

                                                            mOAuth.stopAuth();
                                                            mOAuth.detach();
                                                            isWXLogin = false;
                                                            finish();
                                                        }
                                                    }, 500);
                                                } else {
                                                    ToastUtils.showToast(context, "获取WX用户信息失败");
                                                }
                                            }
                                        }, s, data.scene_id);

                                    }
                                }
                            }
                    );
                } else {
                    mBinding.progressBar.setVisibility(View.GONE);
                    ToastUtils.showToast(context, "获取微信二维码失败");
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the device id is read once the permission has been granted.
        setPhoneStateManifest();
    }

    @Override
    protected void onDestroy() {
        // Also releases the OAuth session when the screen closes without a completed login.
        mOAuth.stopAuth();
        mOAuth.detach();
        super.onDestroy();
    }

    private void setPhoneStateManifest() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            isHavePermission = false;
            if (!isPermissionRequested) {
                isPermissionRequested = true;
                // A grant is picked up by the else branch on a later onResume.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        1);
            }
        } else {

            // The device id is read only once the permission is held.
            imei = DeviceMacUtils.getDeviceId(this);

            Log.i("获取imei", "IMEI:" + imei);

            isHavePermission = true;
        }
    }

    //按配置的屏幕尺寸换算界面密度
    @Override
    public Resources getResources() {
        // Forced path: scales on any thread, loading the app settings into the inherited
        // mAppConfig when it is still null.
        if (forceResetResources) {
            Resources resources = super.getResources();
            if (mAppConfig == null) {
                mAppConfig = MetaSet.getAppSet();
            }
            // The design width comes from the configured screen size, with 1200 divided by it
            // before the result is multiplied by 100.
            AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 1200 / mAppConfig.getScreenSize() * 100);
            return resources;
        }
        // Off the main thread, the unscaled resources are always returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // isResetResources returns false in this class, so this branch is skipped unless
            // forceResetResources is set.
            if (isResetResources()) {
                Resources resources = super.getResources();
                if (mAppConfig == null) {
                    mAppConfig = MetaSet.getAppSet();
                }
                AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 1200 / mAppConfig.getScreenSize() * 100);
                return resources;
            }
            return super.getResources();
        }
        return super.getResources();
    }

    /**
     * Opts this screen out of the main-thread density scaling in getResources.
     */
    @Override
    public boolean isResetResources() {
        return false;
    }

}
