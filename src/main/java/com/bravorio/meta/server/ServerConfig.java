/*
 * Registers the assets folder "/web" as a static website on the AndServer server, serving its
 * files over HTTP.
 */
package com.bravorio.meta.server;

import android.content.Context;

import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.AssetsWebsite;

public class ServerConfig implements WebConfig {

    @Override
    public void onConfig(Context context, Delegate delegate) {
        delegate.addWebsite(new AssetsWebsite(context, "/web"));
    }

}
