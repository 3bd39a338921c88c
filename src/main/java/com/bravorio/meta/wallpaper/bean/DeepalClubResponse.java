package com.bravorio.meta.wallpaper.bean;

/**
 * The Deepal-club API's envelope: {data, result_code, debug_msg, success}.
 */
public class DeepalClubResponse<T> {

    private T data;
    private String result_code;
    private String debug_msg;
    private boolean success;

    public T getData() {
        return data;
    }

    public String getResult_code() {
        return result_code;
    }

    public String getDebug_msg() {
        return debug_msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
