package com.bravorio.meta.base;

import com.bravorio.meta.http.HttpConfigs;

/**
 * Compile-time constants (all but qrUrl) are inlined into callers, so change them only with a full rebuild.
 */
public class AppSetting {
    public static final int appid = 15;
    public static final String versionCode = "r/rx2SwP4ZI=";
    public static final boolean openSign = true;//是否开启签到  true开启
    public static final int netSignDays = 2;//显示网络签到的天数
    public static final boolean showVIP = true;//是否显示vip按钮  true显示
    public static final String qrUrl = HttpConfigs.url("http://qr.example:9516/group/weixinqun.png");//开通版VIP弹窗显示的二维码地址
    public static final String kamiTip = "\n    需要激活卡密的请扫右边微信群二维码进群领取！";//卡密的说明
}
