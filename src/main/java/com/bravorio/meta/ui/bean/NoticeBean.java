package com.bravorio.meta.ui.bean;

/**
 * The announcement server's answer: code "3" means msg holds the announcement.
 */
public class NoticeBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
