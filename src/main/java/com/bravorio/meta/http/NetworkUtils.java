/*
 * Static helpers that send HTTP GET requests for notices, licence codes, verification messages,
 * accounts and token-based login, then report back through NetworkCallback or NetworkCallback2.
 * Each method builds its URL by joining an HttpConfigs base with query parameters, passes it to
 * HttpUtil.get, parses the reply with Gson into a bean, and checks a code or message against one
 * fixed success value. Shared state lives in SpUtils: the notice text with its show flag, and
 * login_token, which holds the raw JSON of the last successful user-info reply. loginDefaultCheck
 * reads a JSON of that shape and checks its token again through getRefreshUserInfo.
 */
package com.bravorio.meta.http;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.bean.HttpBean;
import com.bravorio.meta.bean.WxLogin;
import com.bravorio.meta.bean.WxUserInfo;
import com.bravorio.meta.infomations.MyReceiver;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.activity.LoginActivity;
import com.bravorio.meta.ui.bean.KamiBean;
import com.bravorio.meta.ui.bean.KamiUnbindBean;
import com.bravorio.meta.ui.bean.NoticeBean;
import com.bravorio.meta.uitls.CNHttpUtil;
import com.bravorio.meta.uitls.DeviceMacUtils;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.music.engine.controller.lyric.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Random;

public class NetworkUtils {

    /**
     * Asks for the notice for the given appid and passes its text to showTips only when the reply
     * code is exactly "3"; any other code shows nothing.
     */
    public static void getKamiTipInfo(int appid, Activity activity) {
        HttpUtil.get(HttpConfigs.getUrlPublicTip() + "&appid=" + appid,
                new HttpUtil.Callback() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("vijoz", "公告请求：" + response.toString());
                        Gson gson = new Gson();
                        NoticeBean noticeBean = gson.fromJson(response.toString(), NoticeBean.class);

                        if (noticeBean.getCode().equals("3")) {//获取公告成功

                            showTips(activity, noticeBean.getMsg());

                        }
                    }
                });
    }

    /**
     * Decides whether a notice is shown, using the stored text and show flag. Example: the stored
     * text is "A" and the flag is false. A new "A" shows nothing, while a new "B" sets the flag
     * back to true, stores "B" and shows it, so a changed notice always appears once.
     */
    private static void showTips(Activity activity, String content) {
        String oldContent = SpUtils.getString(SpUtils.gonggaoContent, "");

        if (oldContent.equals(content)) {//公告未变化时按用户设置决定是否显示
            boolean show = SpUtils.getBoolean(SpUtils.gonggaoShow, true);
            if (show) {
                showTip(activity, content);
            }
        } else {
            //记录gonggao的内容
            SpUtils.putBoolean(SpUtils.gonggaoShow, true);
            SpUtils.putString(SpUtils.gonggaoContent, content);
            showTip(activity, content);
        }
    }

    /**
     * An empty text shows nothing. In the dialog the confirm button keeps the flag true, while the
     * cancel listener, tied to the first button label, stores false so showTips hides this same
     * text next time.
     */
    private static void showTip(Activity activity, String content) {
        if (!content.isEmpty()) {
            new XPopup.Builder(activity)
                    .asConfirm("公告", content, "不再显示", "知道了",
                            () -> {
                                SpUtils.putBoolean(SpUtils.gonggaoShow, true);
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    SpUtils.putBoolean(SpUtils.gonggaoShow, false);
                                }
                            }, false)
                    .show();
        }
    }

    /**
     * Builds six decimal digits, each 0 to 9, from SecureRandom, and keeps leading zeros because
     * it returns text, for example "047193".
     */
    private static String getRandomNumber() {
        StringBuilder verifyCode = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < 6; i++) {
            int temp = random.nextInt(10);
            verifyCode.append(temp);
        }
        return verifyCode.toString();
    }

    /**
     * A null value gives back null, and joining that into a URL writes the text "null". Other
     * values are form-encoded as UTF-8, so a space becomes "+".
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Checks a licence code for a device. Code "16" counts as success and passes the bean's
     * vip_time as the third argument, while any other code passes an empty string. kamiContent and
     * imei are joined without encodeParam, so the caller must supply URL-safe text.
     */
    public static void kamiSign(String kamiContent, String imei, int appid, NetworkCallback callback) {

        HttpUtil.get(HttpConfigs.url("http://license.example:9999/api/api.php?type=kami_login&appid=") + appid + "&kami=" + kamiContent + "&imei=" + imei,

                new HttpUtil.Callback() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("vijoz", "卡密请求：" + response.toString());
                        Gson gson = new Gson();
                        KamiBean kamiBean = gson.fromJson(response.toString(), KamiBean.class);
                        if (kamiBean.getCode().equals("16")) {

                            callback.callback(true, kamiBean.getMsg(), kamiBean.getVip_time());
                        } else {
                            callback.callback(false, kamiBean.getMsg(), "");
                        }
                    }
                });
    }

    /**
     * Unbinds a licence code from a device. Only code "10" counts as success, and the third
     * callback argument is empty on both paths.
     */
    public static void unbindKamiSign(String kamiContent, String imei, int appid, NetworkCallback callback) {
        HttpUtil.get(HttpConfigs.url("http://license.example:9999/api/api.php?type=imei_relieve&appid=") + appid + "&kami=" + kamiContent + "&imei=" + imei,
                new HttpUtil.Callback() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("vijoz", "卡密请求：" + response.toString());
                        Gson gson = new Gson();
                        KamiUnbindBean kamiUnbindBean = gson.fromJson(response.toString(), KamiUnbindBean.class);
                        if (kamiUnbindBean.getCode().equals("10")) {
                            callback.callback(true, kamiUnbindBean.getMsg(), "");
                        } else {
                            callback.callback(false, kamiUnbindBean.getMsg(), "");
                        }
                    }
                });
    }

    /**
     * Makes a new six-digit code on every call. An empty messge is replaced by a default text that
     * contains that code, but a non-empty messge is sent unchanged and holds the code only if the
     * caller put it there.
     */
    public static String sendCodeSign(String messge, String tel, NetworkCallback callback) {
        String verifyCode = getRandomNumber();
        if (messge.isEmpty()) {
            messge = "【酷玩桌面】尊敬的用户，您的验证码是" + verifyCode + "请妥善保管好您的验证码，切勿泄露他人。";
        }
        // The text and the address are joined as given, and tel goes into the adress parameter.
        String url = HttpConfigs.getUrlVerify() + "邮箱验证&content=" + messge + "&adress=" + tel;
        Log.i("vijoz", "验证发送请求：" + tel);
        HttpUtil.get(url, new HttpUtil.Callback() {
            @Override
            public void onResponse(String response) {
                Log.i("vijoz", "发送请求：" + response.toString());
                // Success means the whole reply body equals this exact text, and the callback
                // carries only the true or false outcome.
                if (response.toString().equals("发送成功")) {
                    callback.callback(true, "", "");
                } else {
                    callback.callback(false, "", "");
                }
            }
        });
        // The returned code does not depend on whether sending worked. The caller compares the
        // user's input against it.
        return verifyCode;
    }

    //注册
    public static void register(String account, String password, String qq, String kamiCode, String verifyCode, NetworkCallback callback) {
        // Every field is URL-encoded. kamiCode goes into the name parameter and verifyCode into
        // the imei parameter.
        HttpUtil.get(HttpConfigs.getURL_REGEDIT() + encodeParam(account) + "&pass=" + encodeParam(password) + "&qq=" + encodeParam(qq) + "&name=" + encodeParam(kamiCode) + "&imei=" + encodeParam(verifyCode), new HttpUtil.Callback() {
            @Override
            public void onResponse(String response) {

                String content = response.toString();
                Gson gson = new Gson();
                HttpBean httpBean = gson.fromJson(content, HttpBean.class);

                String msg = httpBean.getMsg();
                // The server message is decoded before it is compared, so the success check and
                // both callback arguments use the decoded text.
                String info = UnicodeUtils.decodeURL(msg);//返回的内容

                Log.i("vijoz", "注册请求：" + response.toString() + "-info:" + info);

                if (info.equals("注册成功！")) {

                    callback.callback(true, info, info);
                } else {
                    callback.callback(false, info, info);
                }
            }

        });
    }

    /**
     * Does nothing without a mobile or Wi-Fi connection. With a connection and an empty device id,
     * it shows a toast, sends a broadcast and opens LoginActivity without calling the server.
     */
    public static void loginDefaultCheck(Activity activity, String jsonContent) {
        SpUtils.getString(SpUtils.loginVerifyDate);

        MyReceiver receiver = new MyReceiver(activity);

        if (CNHttpUtil.isGprsOrWifiConnected(activity)) {
            String imei = DeviceMacUtils.getDeviceId(activity);
            if (!imei.isEmpty()) {
                //后台校验登录token
                new Thread(() -> {
                    Gson gson = new Gson();
                    WxUserInfo wxUserInfo = gson.fromJson(jsonContent, WxUserInfo.class);

                    // Checks the token from jsonContent again. jsonContent is parsed as
                    // WxUserInfo, the same shape that is stored under login_token. On failure the
                    // code broadcasts, shows a toast, clears the login state in
                    // LauncherApplication and opens LoginActivity. On success it empties
                    // loginVerifyDate.
                    NetworkUtils.getRefreshUserInfo(new NetworkCallback2() {
                        @Override
                        public void callback(boolean isSuccess, String errMsg, Object obj) {
                            if (!isSuccess) {
                                receiver.send("登录失败");
                                ToastUtils.showToast(activity, "登录验证失败，请重新登录！");
                                LauncherApplication.getApplication().setLoginState(false);
                                MetaUtils.launchActivity(activity, LoginActivity.class);
                            } else {
                                SpUtils.putString(SpUtils.loginVerifyDate, "");
                            }
                        }
                    },wxUserInfo.data.token);

                }).start();

            } else {
                Log.i("获取imei", "IMEI:" + imei);
                ToastUtils.showToast(activity, "本机imei获取失败！");
                receiver.send("imei获取失败");
                MetaUtils.launchActivity(activity, LoginActivity.class);

                return;
            }

        }

    }

    //找回密码
    public static void findBack(String account, String password, String qq, NetworkCallback callback) {
        // Sets a new password for an account. Only the decoded message "修改成功" counts as success,
        // and that decoded text is passed both times.
        HttpUtil.get(HttpConfigs.getURL_FOTGOT() + encodeParam(account) + "&pass=" + encodeParam(password) + "&qq=" + encodeParam(qq), new HttpUtil.Callback() {
            @Override
            public void onResponse(String response) {

                String content = response.toString();
                Gson gson = new Gson();
                HttpBean httpBean = gson.fromJson(content, HttpBean.class);
                String msg = httpBean.getMsg();
                String info = UnicodeUtils.decodeURL(msg);//返回的内容

                Log.i("vijoz", "找回密码请求：" + response.toString() + "-info:" + info);

                if (info.equals("修改成功")) {

                    callback.callback(true, info, info);
                } else {
                    callback.callback(false, info, info);
                }
            }

        });
    }

    /**
     * Removes the account binding. Only the exact decoded text "解绑成功" counts as success.
     */
    public static void unbinding(String account, String password, NetworkCallback callback) {
        HttpUtil.get(HttpConfigs.url("http://bind.example:8562/assets/removebind.php?user=") + encodeParam(account) + "&pass=" + encodeParam(password), new HttpUtil.Callback() {
            @Override
            public void onResponse(String response) {

                String content = response.toString();
                Gson gson = new Gson();
                HttpBean httpBean = gson.fromJson(content, HttpBean.class);

                String msg = httpBean.getMsg();
                String info = UnicodeUtils.decodeURL(msg);//返回的内容

                Log.i("vijoz", "解绑请求：" + response.toString() + "-info:" + info);

                if (info.equals("解绑成功")) {

                    callback.callback(true, info, info);
                } else {
                    callback.callback(false, info, info);
                }
            }

        });
    }


    //获取微信登录授权参数
    public static void getWXQRcode(NetworkCallback2 callback) {

        Log.e("TAG", "wx11136237");
        // Fetches the parameters for the login QR code. Success requires the message "success" and
        // returns wxLogin.data as the object. Calling equals on the literal means a null message
        // simply fails, and any exception, including a JSON parse error, reports false with null.
        HttpUtil.get(HttpConfigs.url("https://login.example/index.php?m=api&c=v1.AppLogin&a=getAuthParams"), new HttpUtil.Callback() {
            @Override
            public void onResponse(String response) {
                Log.i("TAG", "wx PARAMS：" + response);

                try {
                    Gson gson = new Gson();
                    WxLogin wxLogin = gson.fromJson(response, WxLogin.class);

                    String info = wxLogin.getMsg();//微信登录二维码数据

                    if ("success".equals(info)) {

                        callback.callback(true, wxLogin.getMsg(), wxLogin.data);
                    } else {
                        callback.callback(false, "", null);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    callback.callback(false, "", null);
                }
            }

        });
    }


    //获取用户授权信息
    public static void getWxUserInfo(NetworkCallback2 callback, String code, String scene_id) {
        // Trades code and scene_id, both joined as given, for user data. On success the callback
        // runs first and then the raw reply is saved as login_token, so the callback still reads
        // the old value. A failed message clears login_token, but an exception leaves it
        // unchanged.
        HttpUtil.get(HttpConfigs.url("https://login.example/index.php?m=api&c=v1.AppLogin&a=authCallback&code=") + code + "&scene_id=" + scene_id, new HttpUtil.Callback() {
            @Override
            public void onResponse(String response) {
                Log.i("TAG", "wx auth info: " + response);

                try {
                    Gson gson = new Gson();
                    WxUserInfo wxUserInfo = gson.fromJson(response, WxUserInfo.class);

                    String info = wxUserInfo.getMsg();//微信登录用户授权数据

                    if ("登录成功".equals(info)) {
                        callback.callback(true, wxUserInfo.getMsg(), wxUserInfo.data);

                        SpUtils.putString(SpUtils.login_token, response);

                    } else {
                        callback.callback(false, "", null);

                        SpUtils.putString(SpUtils.login_token, "");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    callback.callback(false, "", null);
                }
            }

        });
    }

    //退出登录
    public static void logOut(NetworkCallback2 callback, String token) {
        // Logs out the token on the server. Only "退出登录成功" counts as success, the third argument is
        // always an empty string, and login_token is left as it is here.
        HttpUtil.get(HttpConfigs.url("https://login.example/index.php?m=api&c=v1.AppLogin&a=logout&token=") + token, new HttpUtil.Callback() {
            @Override
            public void onResponse(String response) {
                Log.i("TAG", "logOut: " + response);

                try {
                    Gson gson = new Gson();
                    HttpBean wxLogin = gson.fromJson(response, HttpBean.class);

                    String info = wxLogin.getMsg();//退出登录

                    if ("退出登录成功".equals(info)) {

                        callback.callback(true, wxLogin.getMsg(), "");
                    } else {
                        callback.callback(false, "", "");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    callback.callback(false, "", "");
                }
            }

        });
    }

    //刷新用户信息
    public static void getRefreshUserInfo(NetworkCallback2 callback, String token) {
        // Refreshes user data for a token. On success the raw reply replaces login_token, but
        // failure, unlike in getWxUserInfo, leaves it unchanged. The failure paths pass an empty
        // string, not null, as the object.
        HttpUtil.get(HttpConfigs.url("https://login.example/index.php?m=api&c=v1.AppLogin&a=getUserInfo&token=") + token, new HttpUtil.Callback() {
            @Override
            public void onResponse(String response) {
                response.toString();
                Log.i("TAG", "RefreshUser info: " + response);

                try {
                    Gson gson = new Gson();
                    WxUserInfo wxUserInfo = gson.fromJson(response, WxUserInfo.class);

                    String info = wxUserInfo.getMsg();//用户信息

                    if ("获取成功".equals(info)) {
                        callback.callback(true, wxUserInfo.getMsg(), wxUserInfo.data);

                        SpUtils.putString(SpUtils.login_token, response);

                    } else {
                        callback.callback(false, "", "");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    callback.callback(false, "", "");
                }
            }

        });
    }


}
