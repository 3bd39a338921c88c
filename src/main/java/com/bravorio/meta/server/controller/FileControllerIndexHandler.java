/*
 * Handles the GET /test1 route. It reads the request's path, method, message converter and
 * multipart form the same way the upload handler does, then calls FileController.index(). That
 * method's fixed string is returned as the response view, and only that result reaches the
 * response.
 */
package com.bravorio.meta.server.controller;

import android.content.Context;

import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;

/**
 * Manual generated.
 */
public final class FileControllerIndexHandler extends MappingHandler {

    /**
     * The host is also passed to the superclass. Here it is kept as Object and cast to
     * FileController on each call, so the adapter must supply a FileController.
     */
    private Object mHost;

    public FileControllerIndexHandler(Object host, Mapping mapping, Addition addition,
                                      CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {

        Context applicationContext = (Context) request.getAttribute("android.context");

        String requestPath = request.getPath();
        HttpMethod requestMethod = request.getMethod();

        Object attribute = request.getAttribute("http.message.converter");
        MessageConverter messageConverter = null;
        if (attribute != null && attribute instanceof MessageConverter) {
            messageConverter = (MessageConverter) attribute;
        }

        MultipartRequest multipartRequest = null;
        if (request instanceof MultipartRequest) {
            multipartRequest = (MultipartRequest) request;
        }

        // Only methods that may carry a body, such as POST, read it here; for GET this step is
        // skipped.
        if (requestMethod.allowBody()) {
            request.getBody();
        }

        getPathVariable(requestPath);

        String result = ((FileController) mHost).index();

        return new ObjectView(true, result);
    }
}
