package com.zaltatro.auto.proxy.result;

/**
 * Common part of the Kugou SDK results: errorCode 0 is success, otherwise errorMsg says why.
 */
public class Result {

    protected int errorCode;
    protected String errorMsg;

    public Result(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
