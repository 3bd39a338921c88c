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
        String path = pathStart < 0 ? "" : rest.substring(pathStart);
        return server + "/" + host.replace(':', '_') + path;
    }

    /** Announcement; the code appends "&appid=". */
    public static String getUrlPublicTip() {
        return url("http://notice.example/api/api.php?type=notice");
    }

    /** Pay centre order (POST type_id, token, total_amount). */
    public static String getURL_PAY_VIP() {
        return url("https://www.paycenter.example/index.php?m=api&c=v1.AppPay&a=pay");
    }

    /** Mail sender; the code appends the title, "&content=" and "&adress=". */
    public static String getUrlVerify() {
        return url("http://mail.example/api/mail.php?title=");
    }

    /** Register; the code appends the account, "&pass=", "&qq=", "&name=" and "&imei=". */
    public static String getURL_REGEDIT() {
        return url("http://user.example/api/user.php?type=register&user=");
    }

    /** Find back the password; the code appends the account, "&pass=" and "&qq=". */
    public static String getURL_FOTGOT() {
        return url("http://user.example/api/user.php?type=findpass&user=");
    }

    /** Update check, on the update host the update-log page names; append "&versionCode=". */
    public static String getUrlUpdate() {
        return url("http://app.updates.example:8562/api/version.php?appid=15");
    }
}
