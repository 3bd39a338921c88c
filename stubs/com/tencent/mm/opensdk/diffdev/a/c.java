/*
 * Stand-in for the polling task of the WeChat OpenSDK (com.tencent.mm.opensdk.diffdev.a.c in
 * com.tencent.mm.opensdk:wechat-sdk-android 6.8.0, its "NoopingTask"); see b. It asks the QR
 * sign-in server (through HttpConfigs.url) whether the code was scanned and confirmed, as the SDK's
 * long poll does: 408 waiting, 404 scanned (reported once), 405 confirmed with the auth code,
 * 402 expired, 403 refused. The stand-in server answers at once, so it waits between asks.
 */
package com.tencent.mm.opensdk.diffdev.a;

import android.os.AsyncTask;

import com.bravorio.meta.http.HttpConfigs;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class c extends AsyncTask<Void, Void, c.Finish> {

    private static final String POLL = "https://long.open.weixin.qq.com/connect/l/qrconnect?f=json&uuid=%s";
    private static final long WAIT_MS = 500;

    static class Finish {
        OAuthErrCode err;
        String code;

        Finish(OAuthErrCode err, String code) {
            this.err = err;
            this.code = code;
        }
    }

    private final String uuid;
    private final OAuthListener listener;

    public c(String uuid, OAuthListener listener) {
        this.uuid = uuid;
        this.listener = listener;
    }

    @Override
    protected Finish doInBackground(Void... voids) {
        int last = 0;
        while (!isCancelled()) {
            int status;
            String code;
            try {
                JSONObject json = new JSONObject(get(HttpConfigs.url(String.format(POLL, uuid)) + (last == 0 ? "" : "&last=" + last)));
                status = json.getInt("wx_errcode");
                code = json.optString("wx_code");
            } catch (IOException e) {
                return new Finish(OAuthErrCode.WechatAuth_Err_NetworkErr, null);
            } catch (Exception e) {
                return new Finish(OAuthErrCode.WechatAuth_Err_JsonDecodeErr, null);
            }
            switch (status) {
                case 405:
                    return new Finish(OAuthErrCode.WechatAuth_Err_OK, code);
                case 404:
                    if (last != 404) {
                        listener.onQrcodeScanned();
                    }
                    last = 404;
                    break;
                case 408:
                    break;
                case 402:
                    return new Finish(OAuthErrCode.WechatAuth_Err_Timeout, null);
                case 403:
                    return new Finish(OAuthErrCode.WechatAuth_Err_Cancel, null);
                default:
                    return new Finish(OAuthErrCode.WechatAuth_Err_NormalErr, null);
            }
            try {
                Thread.sleep(WAIT_MS);
            } catch (InterruptedException e) {
                break;
            }
        }
        return new Finish(OAuthErrCode.WechatAuth_Err_Auth_Stopped, null);
    }

    @Override
    protected void onPostExecute(Finish finish) {
        listener.onAuthFinish(finish.err, finish.code);
    }

    /** One GET; the body as text. */
    static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(60000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }
}
