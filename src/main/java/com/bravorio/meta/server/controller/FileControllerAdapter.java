/*
 * Builds AndServer's routing table for FileController: GET on /test1 goes to the index handler,
 * and POST on /uploadFile goes to the upload handler. Each path is registered with and without a
 * trailing slash. Both handlers share one FileController instance. The framework reads the table
 * and the host through getMappingMap() and getHost().
 */
package com.bravorio.meta.server.controller;

import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Path;
import com.yanzhenjie.andserver.http.HttpMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FileControllerAdapter extends MappingAdapter {

    private FileController mHost = new FileController();
    /**
     * LinkedHashMap keeps the routes in the order they are added below.
     */
    private Map<Mapping, RequestHandler> mMappingMap = new LinkedHashMap<>();

    public FileControllerAdapter() {
        {
            Mapping mapping = new Mapping();

            Path path = new Path();
            path.addRule("/test1/");
            path.addRule("/test1");
            mapping.setPath(path);

            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);

            Addition addition = new Addition();
            // The index route gets a null CrossOrigin, so it carries no CORS settings.
            mMappingMap.put(mapping, new FileControllerIndexHandler(mHost, mapping,
                    addition, null));
        }
        {
            Mapping mapping = new Mapping();

            Path path = new Path();
            path.addRule("/uploadFile/");
            path.addRule("/uploadFile");
            mapping.setPath(path);

            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);

            Addition addition = new Addition();


            // The upload route allows credentials and lets browsers cache a preflight answer for
            // 1800 seconds (30 minutes). Its origin, header and method lists are left empty.
            CrossOrigin crossOrigin = new CrossOrigin();
            crossOrigin.setOrigins(new String[]{});

            crossOrigin.setAllowedHeaders(new String[]{

            });

            crossOrigin.setExposedHeaders(new String[]{

            });

            crossOrigin.setMethods(new HttpMethod[]{

            });

            crossOrigin.setAllowCredentials(true);


            crossOrigin.setMaxAge(1800L);

            mMappingMap.put(mapping, new FileControllerUploadFileHandler(mHost, mapping,
                    addition, crossOrigin));
        }
    }

    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return mMappingMap;
    }

    @Override
    protected FileController getHost() {
        return mHost;
    }

}
