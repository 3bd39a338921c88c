/*
 * Drives one screen in two modes, new-account registration or password recovery, chosen by the
 * launching intent's "type" extra. Each mode checks its form fields and sends a mailbox
 * verification code through NetworkUtils. A Handler countdown then blocks a resend for about a
 * minute. The screen next calls register or findBack, mails a confirmation through the same
 * sendCodeSign call, and finishes. onResume supplies the device id that registration needs, once
 * READ_PHONE_STATE is granted. A privacy popup sets the agreement checkbox, and getResources can
 * rescale density from the app's configured screen size.
 */
package com.bravorio.meta.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityRegisterBinding;
import com.bravorio.meta.http.NetworkCallback;
import com.bravorio.meta.http.NetworkUtils;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.uitls.DeviceMacUtils;

import me.jessyan.autosize.AutoSizeCompat;

public class RegisterActivity extends BaseActivity {
    private ActivityRegisterBinding mBinding;
    private Context context;
    /**
     * Set true only by a successful code send. Password recovery refuses to proceed until it is
     * true.
     */
    private boolean verifySended = false;
    /**
     * Holds the value returned by sendCodeSign for the last code request and is cleared when the
     * countdown ends. A code therefore stops matching once the countdown runs out.
     */
    private String verifyCode = "";
    private boolean isRegisterMode = true;
    /**
     * Seconds left before another code may be sent. A value of exactly 60 means "idle", and both
     * send methods test for that value.
     */
    private int reckonTime = 60;
    private String imei;
    /**
     * Message 1 is one countdown tick and message 2 ends the countdown. The no-argument Handler
     * binds to the looper of the thread that builds the activity.
     */
    private final Handler mReckonHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A tick shows the current count and then decrements it. From 60 the button shows 60,
            // 59, … 0; after showing 0 the count becomes -1 and message 2 is posted, so the
            // lockout lasts about 61 seconds.
            if (msg.what == 1) {
                mBinding.btnCode.setText(reckonTime + "秒后 重新获取验证码");
                mBinding.btnCode.setBackgroundResource(R.drawable.button_bg_round_gray);
                reckonTime--;
                if (reckonTime < 0) mReckonHandler.sendEmptyMessage(2);
                else mReckonHandler.sendEmptyMessageDelayed(1, 1000);

            } else if (msg.what == 2) {
                // Restoring reckonTime to 60 is what lets the send methods accept a new request.
                verifyCode = "";
                mBinding.btnCode.setText("重新获取验证码");
                mBinding.btnCode.setBackgroundResource(R.drawable.button_bg_round);
                reckonTime = 60;
            }
        }
    };

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater) {
        mBinding = ActivityRegisterBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        // The intent must carry a non-null "type" extra. Any value other than "register" selects
        // the recovery layout.
        if (getIntent().getStringExtra("type").equals("register")) {
            mBinding.etCode.setVisibility(View.GONE);
            mBinding.btnCode.setVisibility(View.GONE);
            mBinding.llRegister.setVisibility(View.VISIBLE);
            mBinding.llFogot.setVisibility(View.GONE);
            mBinding.tvTitle.setText("用户注册");
            mBinding.btnRegister.setText("立即注册");
            isRegisterMode = true;
        } else {
            mBinding.llFogot.setVisibility(View.VISIBLE);
            mBinding.llRegister.setVisibility(View.GONE);
            mBinding.tvTitle.setText("找回密码");
            mBinding.btnRegister.setText("立即找回");
            isRegisterMode = false;
        }
        mBinding.back.setOnClickListener(v -> onBackPressed());
        mBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isRegisterMode is fixed in initView, so one button serves both submit paths.
                if (isRegisterMode) registerWork();
                else findBackWork();
            }
        });
        mBinding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRegisterMode)
                    registerVerfiy();
                else findVerfiy();
            }
        });
        mBinding.tvTrealy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup's confirm and cancel buttons are the only places in this class that
                // change cbBtn's state.
                showTips(RegisterActivity.this, "尊敬的用户:\n" +
                        "感谢您使用我们的车机应用程序（以下简称酷玩桌面）。为了保护您的个人信息安全，我们将本隐私政策提供给您，以便您了解我们如何收集使用和保护您的个人信息。请仔细阅读本隐私政策并确定您的权利和义务。\n" +
                        "一、收集的个人信息\n" +
                        "我们收集的个人信息包括但不限于:\n" +
                        "1.您注册使用我们的APP时所提供的个人基本信息，如电话号码、姓\n" +
                        "名、性别等\n" +
                        "2.您在使用过程中提交的反馈、信息等\n" +
                        "3.您在使用过程中产生的操作日志、设备信息等\n" +
                        "二、个人信息使用\n" +
                        "1.我们将您的个人信息用于以下用途\n" +
                        "(1)为您提供更好、更优质、更个性化的服务，例如为您推荐更符合您兴趣的内容或商户服务;\n" +
                        "(2)在必要的情况下，为确保服务运行的安全性和完整性，我们将对特定用户数据进行监测，筛查和识别并通过技术措施加以限制和管理。\n" +
                        "2.\n" +
                        "我们在收集您的个人信息时，将注明收集信息的目的、类型和方式，使用该信息的方式以及保留期限等相关信息。您知情同意的情况下，我们会将您的个人信息提供给合作伙伴，但在提供给合作伙伴前我们将对其进行严格审核，并获得相关许可。\n" +
                        "三、个人信息保护\n" +
                        "1.\n" +
                        "我们将对您的个人信息采取相应的技术和管理措施，防止您的个人信息被泄露、丢失、不当使用、修改或损毁等风险。如您发现您的个人信息被泄露，请及时通过我们提供的联系方式联络我们。\n" +
                        "2.\n" +
                        "我们将制定个人信息保护制度，并定期进行培训和演练，以保证我们的员工、合作伙伴和服务供应商理解、认同和遵守该制度\n" +
                        "四、个人信息存储\n" +
                        "您的个人信息将储存在本公司或我们的关联公司所在地，其中包括但不限于中华人民共和国境内、境外。\n" +
                        "五、合同篇\n" +
                        "本隐私政策和我们的条款和条件一视同仁，并与其构成不可分割的整体。在任何时候，如果我们决定修改隐私政策或条款和条件，我们会在网站上发布修改后的条款，并在必要时通过其他方式通知您。\n" +
                        "六、其他\n" +
                        "我们将运用最严格的标准和措施来确保您的信息安全。如果我们需要收集您的个人信息，我们将为您提供特定的告知并注明收集信息的目的、类型和方式，使用该信息的方式以及保留期限等相关信息。\n" +
                        "如果您有任何问题，请随时通过以下联系方式联络我们:\n" +
                        "抖音搜索酷玩桌面（抖音号：ExampleDesk01）\n" +
                        "本政策自发布之日起生效，并将在我们根据需要对其进行修改或更新时更新。");
            }
        });
    }

    /**
     * Accepting the dialog ticks the agreement checkbox and declining clears it. Both submit paths
     * require the box to be ticked.
     */
    private void showTips(Activity activity, String msg) {
        new XPopup.Builder(activity).asConfirm("隐私协议", msg, "不同意", "同意", () -> {
            mBinding.cbBtn.setChecked(true);
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                mBinding.cbBtn.setChecked(false);
            }
        }, false).show();
    }

    /**
     * Validation only checks for a non-empty address containing "@". For example, "a@b" passes and
     * "ab" is rejected.
     */
    private void registerVerfiy() {
        String mEmail = mBinding.etEmail.getText().toString().trim();
        if (mEmail.isEmpty()) {
            ToastUtils.showToast(context, "邮箱不能为空！");
            return;
        }
        if (!mEmail.contains("@")) {
            ToastUtils.showToast(context, "邮箱地址格式有误！");
            return;
        }
        // The button is disabled while the request is outstanding and re-enabled in the callback
        // whatever the outcome. This prevents a second tap from firing a duplicate request.
        if (reckonTime == 60) {
            mBinding.btnCode.setEnabled(false);
            mBinding.btnCode.setClickable(false);
            verifyCode = NetworkUtils.sendCodeSign("", mEmail, new NetworkCallback() {
                @Override
                public void callback(boolean isSuccess, String errorInfo, String information) {
                    if (isSuccess) {
                        verifySended = true;
                        // The countdown starts only after a successful send, so a failed send
                        // leaves reckonTime at 60 and allows an immediate retry.
                        mReckonHandler.sendEmptyMessage(1);
                        ToastUtils.showToast(context, "发送成功");
                    } else {
                        ToastUtils.showToast(context, "发送失败");
                    }
                    mBinding.btnCode.setEnabled(true);
                    mBinding.btnCode.setClickable(true);
                }
            });
        } else {
            ToastUtils.showToast(context, reckonTime + "秒之后可以再次发送");
        }
    }

    /**
     * Mirrors registerVerfiy but reads the recovery form's mailbox field etEmailF.
     */
    private void findVerfiy() {
        String mEmail = mBinding.etEmailF.getText().toString().trim();
        if (mEmail.isEmpty()) {
            ToastUtils.showToast(context, "邮箱不能为空！");
            return;
        }
        if (!mEmail.contains("@")) {
            ToastUtils.showToast(context, "邮箱地址格式有误！");
            return;
        }
        if (reckonTime == 60) {
            mBinding.btnCode.setEnabled(false);
            mBinding.btnCode.setClickable(false);
            verifyCode = NetworkUtils.sendCodeSign("", mEmail, new NetworkCallback() {
                @Override
                public void callback(boolean isSuccess, String errorInfo, String information) {
                    if (isSuccess) {
                        verifySended = true;
                        mReckonHandler.sendEmptyMessage(1);
                        ToastUtils.showToast(context, "发送成功");
                    } else {
                        ToastUtils.showToast(context, "发送失败");
                    }
                    mBinding.btnCode.setEnabled(true);
                    mBinding.btnCode.setClickable(true);
                }
            });
        } else {
            ToastUtils.showToast(context, reckonTime + "秒之后可以再次发送");
        }
    }


    /**
     * Registration checks account, password, nickname, mailbox, privacy consent and device id, in
     * that order, and stops at the first failure. The code field is read but not compared here.
     */
    private void registerWork() {
        String name = mBinding.etName.getText().toString().trim();
        String password = mBinding.etPassword.getText().toString().trim();
        String nick = mBinding.etNick.getText().toString().trim();
        String email = mBinding.etEmail.getText().toString().trim();
        String code = mBinding.etCode.getText().toString().trim();
        boolean privacyAgreed = mBinding.cbBtn.isChecked();
        if (name.isEmpty()) {
            ToastUtils.showToast(context, "用户账号不能为空！");
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.showToast(context, "用户密码不能为空！");
            return;
        }
        if (nick.isEmpty()) {
            ToastUtils.showToast(context, "用户昵称不能为空！");
            return;
        }
        if (email.isEmpty()) {
            ToastUtils.showToast(context, "邮箱不能为空！");
            return;
        }
        if (!privacyAgreed) {
            ToastUtils.showToast(context, "请先同意隐私协议！");
            return;
        }
        // imei is filled only by setPhoneStateManifest once READ_PHONE_STATE is granted. Until
        // then registration stops here.
        if (imei == null || imei.isEmpty()) {
            ToastUtils.showToast(context, "本机imei获取失败！");
            return;
        }
        NetworkUtils.register(name, password, email, nick, imei, new NetworkCallback() {
            @Override
            public void callback(boolean isSuccess, String errorInfo, String information) {
                // The server's message is shown whatever the result. The success path then goes on
                // to mail the confirmation.
                ToastUtils.showToast(context, errorInfo);
                if (isSuccess) {
                    sendSuccessRegister(name, password, nick, email);
                }
            }
        });
    }

    /**
     * Mails the new account name and nickname to the registered address on a separate thread.
     */
    private void sendSuccessRegister(String name, String password, String nick, String email) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                NetworkUtils.sendCodeSign("【酷玩桌面】尊敬的用户，恭喜注册成功！您的账号为："
                                + name + "昵称：" + nick + "请妥善保管好，切勿泄露他人。", email,
                        new NetworkCallback() {
                            @Override
                            public void callback(boolean isSuccess, String errorInfo, String information) {
                                // The activity closes once the mail request answers, whether or
                                // not the mail was sent.
                                finish();
                            }
                        });

            }
        }).start();

    }

    /**
     * Recovery adds the code checks that registration lacks. The typed code must match verifyCode,
     * which exists only after a successful send and before the countdown clears it.
     */
    private void findBackWork() {
        String name = mBinding.etNameF.getText().toString().trim();
        String password = mBinding.etPasswordF.getText().toString().trim();
        String email = mBinding.etEmailF.getText().toString().trim();
        String code = mBinding.etCodeF.getText().toString().trim();
        boolean privacyAgreed = mBinding.cbBtn.isChecked();
        if (name.isEmpty()) {
            ToastUtils.showToast(context, "用户账号不能为空！");
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.showToast(context, "用户密码不能为空！");
            return;
        }
        if (email.isEmpty()) {
            ToastUtils.showToast(context, "邮箱不能为空！");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showToast(context, "验证码不能为空！");
            return;
        }
        if (!privacyAgreed) {
            ToastUtils.showToast(context, "请先同意隐私协议！");
            return;
        }
        if (!verifySended || verifyCode.isEmpty()) {
            ToastUtils.showToast(context, "请先获取验证码！");
            return;
        }
        // The comparison is exact and case-sensitive, after trimming the input.
        if (!code.equals(verifyCode)) {
            ToastUtils.showToast(context, "验证码错误！");
            return;
        }
        NetworkUtils.findBack(name, password, email, new NetworkCallback() {
            @Override
            public void callback(boolean isSuccess, String errorInfo, String information) {
                ToastUtils.showToast(context, errorInfo);
                // The login state is cleared on every findBack response, successful or not, so the
                // user must sign in again.
                LauncherApplication.getApplication().setLoginState(false);
                if (isSuccess) {
                    // finish() runs only on success. After a failed recovery the screen stays open
                    // for another attempt.
                    NetworkUtils.sendCodeSign("【酷玩桌面】尊敬的用户，恭喜找回密码成功！您的账号为：" + name
                                    + "请妥善保管好，切勿泄露他人。", email,
                            new NetworkCallback() {
                                @Override
                                public void callback(boolean isSuccess, String errorInfo, String information) {
                                    finish();
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so granting the permission in the system dialog and
        // returning here fills imei without extra handling.
        setPhoneStateManifest();
    }

    @Override
    protected void onDestroy() {
        // Dropping queued ticks stops a pending countdown message from touching mBinding after the
        // activity is gone.
        mReckonHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private boolean isHavePermission = false;//判断权限是否授权成功
    /**
     * This limits the permission dialog to one request per activity instance. Without it, every
     * onResume that follows the dialog would request again.
     */
    private boolean isPermissionRequested = false;
    boolean isForceResize = false;

    private void setPhoneStateManifest() {
        int hasPermissions = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (hasPermissions != PackageManager.PERMISSION_GRANTED) {
            isHavePermission = false;
            // After one request, a denied permission leaves imei unset, and registration keeps
            // failing with the device-id toast.
            if (isPermissionRequested) return;
            isPermissionRequested = true;
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE}, 1);
            return;
        } else {
            //车机机型获取imei码
            imei = DeviceMacUtils.getDeviceId(this);
            Log.i("获取imei", "IMEI:" + imei);
            // isHavePermission records the last check but nothing in this class reads it.
            isHavePermission = true;
        }
    }

    /**
     * Rescales display density so the layout width follows MetaSet's configured screen size.
     * mAppConfig is loaded lazily on first use.
     */
    @Override
    public Resources getResources() {
        // adapt density to the configured screen size
        if (isForceResize) {
            Resources resources = super.getResources();
            if (mAppConfig == null) {
                mAppConfig = MetaSet.getAppSet();
            }
            // The design width passed in is derived from getScreenSize() by a division and then a
            // scale of 100.
            AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 1200 / mAppConfig.getScreenSize() * 100);
            return resources;
        }
        // Density is only rescaled on the main thread, and only when isResetResources() agrees.
        // Other threads always get the unmodified resources.
        if (Looper.myLooper() == Looper.getMainLooper()) {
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
     * Returning false makes main-thread calls skip the rescaling branch unless isForceResize is
     * set.
     */
    @Override
    public boolean isResetResources() {
        return false;
    }

}
