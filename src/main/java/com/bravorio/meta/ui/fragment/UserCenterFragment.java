/*
 * Implements the user account and VIP purchase screen. initView wires the back button; if a login
 * record is stored, it parses it to fill the avatar, ID, nickname, VIP button text and level
 * badge, and wires logout and three purchase buttons. getPayOrice then fetches the packages and
 * stores each price and type id in view tags. The purchase handlers read those tags to request a
 * payment QR code, show it in a PayVIPDialog, and start checkPayResult, which polls the order
 * status every 5 seconds. On a paid status, refreshLogin fetches fresh user info. The three
 * purchase buttons share QRcode, runnable and loopNumber, while each keeps its own last-click
 * time.
 */
package com.bravorio.meta.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.ToastUtils;
import com.bravorio.meta.R;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.bean.PayMsgBean;
import com.bravorio.meta.bean.PayResultBean;
import com.bravorio.meta.bean.PriceBean;
import com.bravorio.meta.bean.WxUserInfo;
import com.bravorio.meta.databinding.FragmentUserCenterBinding;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.http.HttpConfigs;
import com.bravorio.meta.http.NetworkCallback2;
import com.bravorio.meta.http.NetworkUtils;
import com.bravorio.meta.infomations.MyReceiver;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.wallpaper.PayVIPDialog;
import com.bravorio.music.engine.controller.lyric.HttpUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UserCenterFragment extends BaseFragment {


    /**
     * Holds the most recently shown payment dialog; both the timeout and success branches of the
     * poller dismiss whichever dialog is current.
     */
    private PayVIPDialog QRcode;
    /**
     * The latest polling task, kept so the handler can remove its pending repost.
     */
    private Runnable runnable;
    /**
     * Counts status queries for the current order; reset on each purchase click and shared by all
     * three buttons.
     */
    private int loopNumber;
    private FragmentUserCenterBinding mBinding;
    /**
     * Per-button throttle timestamps; starting at 0 makes the difference from the current time
     * huge, so the first click always passes.
     */
    private long lastClickTime1 = 0;
    private long lastClickTime2 = 0;
    private long lastClickTime3 = 0;





    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; mBinding is then used by initView and every
        // network callback.
        mBinding = FragmentUserCenterBinding.inflate(inflater, container, false);
        return mBinding;
    }

    public static UserCenterFragment newInstance() {


        Bundle args = new Bundle();
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    public void initView(View view) {
        super.initView(view);


        // Only posts a desktop refresh event; the fragment itself takes no further action.
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
            }
        });
        // An empty stored value means logged out, in which case no logout or purchase listeners
        // are set, though prices are still fetched below.
        String loginToken = SpUtils.getString(SpUtils.login_token);
        if (!loginToken.isEmpty()) {
            Gson gson = new Gson();
            // The login_token preference stores the whole user info as JSON, not only the token
            // string.
            WxUserInfo loginBean = gson.fromJson(loginToken, WxUserInfo.class);

            //个人头像
            RequestOptions myOptions = new RequestOptions().transforms(new CenterCrop(), new CircleCrop());
            Glide.with(getActivity())
                    .load(loginBean.data.head_pic)
                    .apply(myOptions)
                    .into(mBinding.ivUserHead);
            //用户信息
            mBinding.tvUserId.setText("用户ID:" + loginBean.data.user_id + "      昵称:" + loginBean.data.nickname);
            //判断展示什么 开通还是续费   如果当前时间大于 截至VIP就是  开通VIP  如果小于就是  续费VIP
            if (loginBean.data.viptime > System.currentTimeMillis()) {
                mBinding.btVip.setText("续费VIP");
            } else {
                mBinding.btVip.setText("开通VIP");
            }

            // Levels 2, 3 and 4 map to the three badges; any other level leaves the image as the
            // layout sets it.
            if (2 == loginBean.data.level) {
                mBinding.ivVipType.setImageResource(R.drawable.vip1);
            } else if (3 == loginBean.data.level) {
                mBinding.ivVipType.setImageResource(R.drawable.vip2);
            } else if (4 == loginBean.data.level) {
                mBinding.ivVipType.setImageResource(R.drawable.vip3);
            }


            mBinding.btExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    NetworkUtils.logOut(new NetworkCallback2() {
                        @Override
                        public void callback(boolean success, String message, Object baseData) {
                            // On success the stored login record is cleared to an empty string,
                            // which the next initView reads as logged out, and the desktop is told
                            // to refresh.
                            if (success) {
                                SpUtils.putString(SpUtils.login_token, "");
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));


                            } else {
                                ToastUtils.showToast(getActivity(), "退出失败");
                            }
                        }
                    }, loginBean.data.token);
                }
            });

            mBinding.llPayVip1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    // Example: a click at 10000 ms followed by one at 13000 ms gives a difference
                    // of 3000, which is under 5000, so the second click is rejected; a click at
                    // 15000 ms gives exactly 5000 and proceeds.
                    if (currentTime - lastClickTime1 < 5000) {
                        com.blankj.utilcode.util.ToastUtils.showShort("点击太频繁了");
                        // 处于 5000 毫秒内，不执行操作
                        return;
                    }
                    // 更新上次点击按钮的时间
                    lastClickTime1 = currentTime;
                    // Resets the shared poll counter so a new order gets the full 12 status
                    // queries.
                    loopNumber = 0;
                    Log.d("TAG", "【用户中心】购买会员KAIS一月 --- ");
                    if (loginBean == null) {
                        com.blankj.utilcode.util.ToastUtils.showShort("登录信息不可用");
                        return;
                    }
                    // type_id and total_amount come from the view tags that getPayOrice sets from
                    // the package list.
                    String type_id = mBinding.tvPrice1Title.getTag().toString();
                    String total_amount = (String) mBinding.tvPrice1.getTag();
                    // The request body is form-encoded as type_id, token and total_amount joined
                    // by ampersands.
                    String parameter = "type_id=" + type_id + "&token=" + loginBean.data.token + "&total_amount=" + total_amount;
                    HttpUtil.post(HttpConfigs.getURL_PAY_VIP(), parameter, new HttpUtil.Callback() {
                        @Override
                        public void onResponse(String jsonText) {

                            Log.d("TAG", "【用户中心】购买1月会员返回--- " + jsonText);

                            Gson gson = new Gson();
                            PayResultBean payResultBean = gson.fromJson(jsonText, PayResultBean.class);

                            // Only code 1 counts as success; any other code shows a toast and
                            // returns before a dialog is shown or polling starts.
                            if (payResultBean.code != 1) {
                                com.blankj.utilcode.util.ToastUtils.showShort("获取支付二维码失败");
                                return;
                            }

                            QRcode = new PayVIPDialog();
                            QRcode.setURL(payResultBean.data.qrcode_url);
                            QRcode.setPayInformattion(mBinding.tvPrice1Title.getText().toString());
                            QRcode.show(getActivity().getSupportFragmentManager(), "");

                            // Polling is keyed by the order's out_trade_no and reuses the parsed
                            // login record for the later refresh.
                            checkPayResult(payResultBean.data.out_trade_no, loginBean);
                        }
                    });
                }
            });
            // Same flow as the first package, using the second price slot's tags and its own
            // throttle timestamp.
            mBinding.llPayVip2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime2 < 5000) {
                        com.blankj.utilcode.util.ToastUtils.showShort("点击太频繁了");
                        // 处于 5000 毫秒内，不执行操作
                        return;
                    }
                    // 更新上次点击按钮的时间
                    lastClickTime2 = currentTime;
                    loopNumber = 0;
                    Log.d("TAG", "【用户中心】购买会员KAIS一年 --- ");
                    if (loginBean == null) {
                        com.blankj.utilcode.util.ToastUtils.showShort("登录信息不可用");
                        return;
                    }
                    String type_id = mBinding.tvPrice2Title.getTag().toString();
                    String total_amount = (String) mBinding.tvPrice2.getTag();
                    String parameter = "type_id=" + type_id + "&token=" + loginBean.data.token + "&total_amount=" + total_amount;
                    HttpUtil.post(HttpConfigs.getURL_PAY_VIP(), parameter, new HttpUtil.Callback() {
                        @Override
                        public void onResponse(String jsonText) {

                            Log.d("TAG", "【用户中心】购买一年会员返回--- " + jsonText);

                            Gson gson = new Gson();
                            PayResultBean payResultBean = gson.fromJson(jsonText, PayResultBean.class);

                            if (payResultBean.code != 1) {
                                com.blankj.utilcode.util.ToastUtils.showShort("获取支付二维码失败");
                                return;
                            }

                            QRcode = new PayVIPDialog();
                            QRcode.setURL(payResultBean.data.qrcode_url);
                            QRcode.setPayInformattion(mBinding.tvPrice2Title.getText().toString());
                            QRcode.show(getActivity().getSupportFragmentManager(), "");

                            checkPayResult(payResultBean.data.out_trade_no, loginBean);
                        }
                    });
                }
            });
            // Same flow again, using the third price slot and lastClickTime3.
            mBinding.llPayVip3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime3 < 5000) {
                        com.blankj.utilcode.util.ToastUtils.showShort("点击太频繁了");
                        // 处于 5000 毫秒内，不执行操作
                        return;
                    }
                    // 更新上次点击按钮的时间
                    lastClickTime3 = currentTime;
                    loopNumber = 0;
                    Log.d("TAG", "【用户中心】购买会员KAIS永久 --- ");
                    if (loginBean == null) {
                        com.blankj.utilcode.util.ToastUtils.showShort("登录信息不可用");
                        return;
                    }
                    String type_id = mBinding.tvPrice3Title.getTag().toString();
                    String total_amount = (String) mBinding.tvPrice3.getTag();
                    String parameter = "type_id=" + type_id + "&token=" + loginBean.data.token + "&total_amount=" + total_amount;
                    HttpUtil.post(HttpConfigs.getURL_PAY_VIP(), parameter, new HttpUtil.Callback() {
                        @Override
                        public void onResponse(String jsonText) {

                            Log.d("TAG", "【用户中心】购买KAIS会员返回--- " + jsonText);

                            Gson gson = new Gson();
                            PayResultBean payResultBean = gson.fromJson(jsonText, PayResultBean.class);

                            if (payResultBean.code != 1) {
                                com.blankj.utilcode.util.ToastUtils.showShort("获取支付二维码失败");
                                return;
                            }

                            QRcode = new PayVIPDialog();
                            QRcode.setURL(payResultBean.data.qrcode_url);
                            QRcode.setPayInformattion(mBinding.tvPrice3Title.getText().toString());
                            QRcode.show(getActivity().getSupportFragmentManager(), "");

                            checkPayResult(payResultBean.data.out_trade_no, loginBean);
                        }
                    });
                }
            });
        }
        getPayOrice();
    }

    /**
     * The handler uses the calling thread's looper. The runnable runs once immediately, and each
     * run increments loopNumber, sends a status query, and reposts itself 5000 ms later. Tracing
     * it: runs at 0 s through 55 s send 12 queries, and the run at 60 s finds loopNumber at 12 and
     * times out.
     */
    private void checkPayResult(String out_trade_no, WxUserInfo loginBean) {
        Handler handler = new Handler(Looper.myLooper());
        handler.post(runnable = new Runnable() {
            @Override
            public void run() {
                // The timeout branch dismisses the dialog and does not repost, which ends the
                // loop.
                if (loopNumber >= 12) {
                    QRcode.dismiss();
                    com.blankj.utilcode.util.ToastUtils.showShort("支付结果超时");
                    handler.removeCallbacks(runnable);
                } else {
                    loopNumber++;
                    HttpUtil.post(HttpConfigs.url("https://www.paycenter.example/index.php?m=api&c=v1.AppPay&a=alipay_check_status"), "out_trade_no=" + out_trade_no, new HttpUtil.Callback() {
                        @Override
                        public void onResponse(String jsonText) {

                            Log.d("TAG", out_trade_no + " --【用户中心】支付结果返回-- " + jsonText);

                            Gson gson = new Gson();
                            PayMsgBean payMsgBean = gson.fromJson(jsonText, PayMsgBean.class);

                            // Status 2 or 3 is treated as paid; removing callbacks cancels the
                            // repost already queued by the run that sent this query, which stops
                            // the polling.
                            if (2 == payMsgBean.data.status || 3 == payMsgBean.data.status) {
                                com.blankj.utilcode.util.ToastUtils.showShort("VIP购买成功");
                                QRcode.dismiss();
                                handler.removeCallbacks(runnable);
                                //刷新用户信息
                                refreshLogin(loginBean);
                            }
                        }
                    });
                    // Scheduled right after sending the query rather than in its response, so
                    // polling continues whether or not a reply arrives.
                    handler.postDelayed(this, 5000);
                }
            }
        });
    }

    //刷新用户信息
    public void refreshLogin(WxUserInfo loginBean) {
        // After the server refresh succeeds, the update message is sent through a MyReceiver bound
        // to the current activity; on failure nothing is sent.
        MyReceiver myReceiver = new MyReceiver(getActivity());

        NetworkUtils.getRefreshUserInfo(new NetworkCallback2() {
            @Override
            public void callback(boolean success, String message, Object baseData) {
                if (success) {
                    myReceiver.send("更新信息");
                }
            }
        }, loginBean.data.token);
    }


    //获取会员价格
    private void getPayOrice() {
        // Needs at least three packages and fills the three slots from the first three in order,
        // ignoring any extras; with fewer than three it shows a toast and leaves every tag unset.
        HttpUtil.get(HttpConfigs.url("https://www.paycenter.example/index.php?m=api&c=v1.AppPay&a=get_vip_packages"), new HttpUtil.Callback() {
            @Override
            public void onResponse(String jsonText) {

                Log.d("TAG", "个人中心会员价格：" + jsonText);

                Gson gson = new Gson();
                PriceBean priceBean = gson.fromJson(jsonText, PriceBean.class);

                if (priceBean.data.size() >= 3) {
                    ArrayList<PriceBean.Price> priceBeanData = priceBean.data;

                    // The visible text adds a yuan sign, while the tag keeps the raw price string
                    // that the purchase request sends as total_amount.
                    mBinding.tvPrice1.setText("￥" + priceBeanData.get(0).price);
                    mBinding.tvPrice1.setTag(priceBeanData.get(0).price);
                    mBinding.tvPrice1Title.setText(priceBeanData.get(0).type_name);
                    // The title tag carries type_id, which the purchase handler reads back with
                    // toString.
                    mBinding.tvPrice1Title.setTag(priceBeanData.get(0).type_id);
                    mBinding.tvPrice2.setText("￥" + priceBeanData.get(1).price);
                    mBinding.tvPrice2.setTag(priceBeanData.get(1).price);
                    mBinding.tvPrice2Title.setText(priceBeanData.get(1).type_name);
                    mBinding.tvPrice2Title.setTag(priceBeanData.get(1).type_id);
                    mBinding.tvPrice3.setText("￥" + priceBeanData.get(2).price);
                    mBinding.tvPrice3.setTag(priceBeanData.get(2).price);
                    mBinding.tvPrice3Title.setText(priceBeanData.get(2).type_name);
                    mBinding.tvPrice3Title.setTag(priceBeanData.get(2).type_id);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("获取会员价数据异常");
                }
            }
        });
    }
}
