package com.bravorio.meta.http;

/**
 * The program's server addresses. Every address goes through {@link #url(String)}: by default the
 * code's own address; with the system property {@value #SERVER_PROPERTY} set (for example
 * "http://127.0.0.1:8765") the same path on that server, under the original host's name.
 */
public class HttpConfigs {

    public static final String SERVER_PROPERTY = "meta.server";

    /**
     * "https://login.example/index.php?a=b" stays as it is, or becomes
     * "http://127.0.0.1:8765/login.example/index.php?a=b" when the server setting is given.
     */
    public static String url(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        String rest = url.substring(hostStart);
        int pathStart = rest.indexOf('/');
        String host = pathStart < 0 ? rest : rest.substring(0, pathStart);
        String path = pathStart < 0 ? "/" : rest.substring(pathStart);
        return server + "/" + host.replace(':', '_') + path;
    }
}
