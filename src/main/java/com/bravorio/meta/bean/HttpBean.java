package com.bravorio.meta.bean;

/**
 * The server's common answer: code 1 is success, msg says why not. Subclasses add their own data.
 */
public class HttpBean {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
