package com.bravorio.meta.ui.bean;

/**
 * The card-key server's answer to an unbind: code "10" is success.
 */
public class KamiUnbindBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
