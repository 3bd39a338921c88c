/*
 * Stand-in for the QR-code task of the WeChat OpenSDK (com.tencent.mm.opensdk.diffdev.a.b in
 * com.tencent.mm.opensdk:wechat-sdk-android 6.8.0, its "GetQRCodeTask"). The SDK's own
 * DiffDevOAuthFactory, IDiffDevOAuth implementation (a.a), OAuthListener and OAuthErrCode stay in
 * use; only its two tasks that talk to WeChat's fixed hosts are replaced: this one and the polling
 * task c. Compiled from stubs/, this class overwrites the AAR's in target/classes.
 * It asks the QR sign-in server (through HttpConfigs.url) for a session, draws the session's QR code
 * with XQRCode, hands it to the listener as PNG bytes and starts polling for the scan and the code.
 */
package com.tencent.mm.opensdk.diffdev.a;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;

import com.bravorio.meta.http.HttpConfigs;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.xuexiang.xqrcode.XQRCode;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;

public class b extends AsyncTask<Void, Void, b.QrCode> {

    private static final String QRCONNECT = "https://open.weixin.qq.com/connect/sdk/qrconnect?appid=%s&noncestr=%s&timestamp=%s&scope=%s&signature=%s";

    static class QrCode {
        OAuthErrCode err;
        String uuid;
        String base64;
        byte[] png;
    }

    private final String appId;
    private final String scope;
    private final String nonceStr;
    private final String timeStamp;
    private final String signature;
    private final OAuthListener listener;
    private c polling;

    public b(String appId, String scope, String nonceStr, String timeStamp, String signature, OAuthListener listener) {
        this.appId = appId;
        this.scope = scope;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.signature = signature;
        this.listener = listener;
    }

    /** Stops this task and the polling one. */
    public boolean a() {
        boolean stopped = cancel(true);
        if (polling != null) {
            stopped = polling.cancel(true);
        }
        return stopped;
    }

    @Override
    protected QrCode doInBackground(Void... voids) {
        QrCode result = new QrCode();
        String text;
        try {
            text = c.get(HttpConfigs.url(String.format(QRCONNECT, enc(appId), enc(nonceStr), enc(timeStamp), enc(scope), enc(signature))));
        } catch (Exception e) {
            result.err = OAuthErrCode.WechatAuth_Err_NetworkErr;
            return result;
        }
        try {
            JSONObject json = new JSONObject(text);
            if (json.getInt("errcode") != 0) {
                result.err = OAuthErrCode.WechatAuth_Err_NormalErr;
                return result;
            }
            result.uuid = json.getString("uuid");
            Bitmap qr = XQRCode.createQRCodeWithLogo(json.getJSONObject("qrcode").getString("qrcodeurl"), 400, 400, null);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            qr.compress(Bitmap.CompressFormat.PNG, 100, png);
            result.png = png.toByteArray();
            result.base64 = Base64.encodeToString(result.png, Base64.NO_WRAP);
            result.err = OAuthErrCode.WechatAuth_Err_OK;
        } catch (Exception e) {
            result.err = OAuthErrCode.WechatAuth_Err_JsonDecodeErr;
        }
        return result;
    }

    @Override
    protected void onPostExecute(QrCode result) {
        if (result.err != OAuthErrCode.WechatAuth_Err_OK) {
            listener.onAuthFinish(result.err, null);
            return;
        }
        listener.onAuthGotQrcode(result.base64, result.png);
        polling = new c(result.uuid, listener);
        polling.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static String enc(String value) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
