package com.bravorio.meta.http;

/**
 * Answer of a server request whose value is a parsed bean (for example {@code WxLogin.WX}).
 */
public interface NetworkCallback2<T> {

    void callback(boolean isSuccess, String msg, T data);
}
