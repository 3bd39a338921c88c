package com.bravorio.meta.ui.bean;

/**
 * The card-key server's answer to an activation: code "16" is success, vip_time the expiry.
 */
public class KamiBean {

    private String code;
    private String msg;
    private String vip_time;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getVip_time() {
        return vip_time;
    }
}
