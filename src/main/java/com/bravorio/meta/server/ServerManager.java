/*
 * Owns the single embedded AndServer HTTP server on port 9527 and builds the URLs other devices
 * use to reach it. init() must run before startServer() has any effect; it rebuilds the server
 * after stopping any running one. Start and stop act only when the running state differs. The URL
 * methods use the Wi-Fi address when Wi-Fi is connected, and otherwise the device's IPv4 address.
 */
package com.bravorio.meta.server;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

import java.util.concurrent.TimeUnit;

public class ServerManager {

    public static ServerManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class is loaded on the first getInstance() call, so the instance is created
     * lazily. The JVM's class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static ServerManager instance = new ServerManager();
    }

    private ServerManager() {
    }

    private Server mServer;

    private int port = 9527;

    public void init(Context context) {
        // Stops the previous server first, so a repeated init() does not leave an old instance
        // holding port 9527 while a new one is built.
        stopServer();
        mServer = AndServer.webServer(context)
                .port(port)
                .timeout(10, TimeUnit.SECONDS)
                .listener(new Server.ServerListener() {
                    @Override
                    public void onStarted() {
                        LogUtils.e("ServerManager", "onStarted");
                    }

                    @Override
                    public void onStopped() {
                        LogUtils.e("ServerManager", "onStopped");
                    }

                    @Override
                    public void onException(Exception e) {
                        LogUtils.e("ServerManager", "onException", e);
                    }
                })
                .build();
    }

    public void startServer() {
        if (mServer == null) {
            return;
        }
        if (!mServer.isRunning()) {
            mServer.startup();
        }
    }

    public void stopServer() {
        if (mServer == null) {
            return;
        }
        if (mServer.isRunning()) {
            mServer.shutdown();
        }
    }

    public String getUploadFileUrl() {
        String ip = NetworkUtils.isWifiConnected() ? NetworkUtils.getIpAddressByWifi() :
                NetworkUtils.getIPAddress(true);
        return "http://" + ip + ":" + port + "/server/file/uploadFile.html";
    }

    public String getUploadAPKUrl() {
        String ip = NetworkUtils.isWifiConnected() ? NetworkUtils.getIpAddressByWifi() :
                NetworkUtils.getIPAddress(true);
        return "http://" + ip + ":" + port + "/server/file/uploadFile.html?tp=app";
    }

    public String getIndexUrl(){
        //判断wifi和蜂窝移动网
        String ip = NetworkUtils.isWifiConnected() ? NetworkUtils.getIpAddressByWifi() :
                NetworkUtils.getIPAddress(true);
        return "http://" + ip + ":" + port;
    }

}
