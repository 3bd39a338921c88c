/*
 * Holds static HTTP settings for the wallpaper client: two base addresses, each passed through
 * HttpConfigs.url once when the class loads, and session strings. It also builds request URLs that
 * carry a vid query parameter.
 */
package com.bravorio.meta.wallpaper.http;

import com.bravorio.meta.http.HttpConfigs;

public class DeepalClubHttpUtils {

    public static String baseAppUrl = HttpConfigs.url("https://app.deepal-club.example");
    public static String baseWallpaperUrl = HttpConfigs.url("https://wallpaper.deepal-club.example");
    public static String sessionKey = "";

    static String session = "";

    public static String getSession() {
        return session;
    }

    /**
     * The parameter is always joined with '?', so url must not already hold a query string.
     * Otherwise the result would contain a second '?'.
     */
    public static String getVidUrl(String url) {
        return url + "?vid=" + getVid();
    }

    /**
     * Delegates to getMegaVid, so both methods always return the same value.
     */
    public static String getVid() {
        return getMegaVid();
    }

    public static String getMegaVid() {
        return "";
    }

}
