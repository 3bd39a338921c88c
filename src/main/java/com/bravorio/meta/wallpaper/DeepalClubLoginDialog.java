/*
 * Presents an account-and-password login form in a plain dialog, posts the credentials with the
 * device vid to the club login endpoint, and records the outcome in the persisted club-login flag.
 * The tvUpdatelog view serves as the submit control, and showLoading swaps it with a progress view
 * while a request is in flight. A successful login closes the dialog, so any dismiss listener the
 * caller attached runs after the flag is already true.
 */
package com.bravorio.meta.wallpaper;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bravorio.meta.R;
import com.bravorio.meta.databinding.DialogDeepalclubLoginBinding;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.wallpaper.bean.DeepalClubResponse;
import com.bravorio.meta.wallpaper.http.DeepalClubHttpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class DeepalClubLoginDialog extends Dialog {

    private DialogDeepalclubLoginBinding mBinding;

    public DeepalClubLoginDialog(Context context) {
        super(context, R.style.Dialog_NoTitle);
        init(context);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void init(Context context) {
        mBinding = DialogDeepalclubLoginBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        Glide.with(context).load("").into(mBinding.ivWx);
        Glide.with(context).load("").into(mBinding.ivMiniapp);
        mBinding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.tvUpdatelog.setOnClickListener(v -> {
            login();
        });
    }

    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty and is rejected
        // below with a toast before any request is sent.
        String account = mBinding.etAccount.getText().toString().trim();
        String password = mBinding.etPassword.getText().toString().trim();
        if (account.isEmpty()) {
            ToastUtils.showShort("请输入账号");
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // Hiding the submit view here stops a second tap from sending a duplicate request until a
        // response or error restores it.
        showLoading(true);
        RxHttp.postForm(DeepalClubHttpUtils.baseAppUrl + "/user/login")
                .add("vid", DeepalClubHttpUtils.getMegaVid())
                .add("account", account)
                .add("password", password)
                .toObservable(DeepalClubResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // On success the loading state is not reset because the dialog goes away. On a
                    // rejected login the flag is explicitly set to false and the server's debug
                    // message is shown.
                    if (bean.isSuccess()) {
                        MetaSet.setDeepalClubLogin(true);
                        dismiss();
                    } else {
                        showLoading(false);
                        MetaSet.setDeepalClubLogin(false);
                        ToastUtils.showShort(bean.getDebug_msg());
                    }
                }, error -> {
                    // A network error restores the button and shows the error; the stored login
                    // flag is left as it was.
                    Log.e("DeepalClubLoginDialog", "login failed", error);
                    showLoading(false);
                    ToastUtils.showShort("登录失败：" + error.getMessage());
                });
    }

    private void showLoading(boolean isLoading) {
        if (isLoading) {
            mBinding.loading.setVisibility(View.VISIBLE);
            mBinding.tvUpdatelog.setVisibility(View.GONE);
        } else {
            mBinding.loading.setVisibility(View.GONE);
            mBinding.tvUpdatelog.setVisibility(View.VISIBLE);
        }
    }
}
