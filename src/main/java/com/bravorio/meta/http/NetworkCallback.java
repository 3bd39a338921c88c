package com.bravorio.meta.http;

/**
 * Answer of a server request: whether it succeeded, the server's message and a value (a date, a
 * text) the request gives back.
 */
public interface NetworkCallback {

    void callback(boolean isSuccess, String msg, String data);
}
