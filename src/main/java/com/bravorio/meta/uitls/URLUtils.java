/*
 * String helpers for URLs: a regex check for web-address shape, reading one query value, appending
 * a parameter before any fragment, stripping certain parameters, and a small Builder that chains
 * key=value pairs. None of them URL-encode or decode keys or values.
 */
package com.bravorio.meta.uitls;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class URLUtils {

    public static boolean isHttpUrl(String urls) {
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)"; //设置正则表达式

        Pattern pat = Pattern.compile(regex);
        // The input is trimmed and then the whole string must match, not just part of it. A null
        // input throws.
        Matcher mat = pat.matcher(urls.trim());
        return mat.matches();                           //判断是否匹配
    }

    public static final String URL_KEY = "url_key";
    public static final String TYPE_KEY = "type_key";
    public static final String SHOW_ACTIONBAR = "show_actionbar";


    public static String getValueFromUrl(String url, String key) {
        String result = "";
        // With no '?', indexOf gives -1, so the whole URL is scanned as the query. A fragment
        // stays attached to the last pair: for "a?x=1#top" and key x, the result is "1#top".
        String str = url.substring(url.indexOf("?") + 1);
        String[] strings = str.split("&");
        for (String s : strings) {
            // The first pair whose name is the key wins. The result is "" when none does.
            if (s.startsWith(key + "=")) {
                result = s.substring(key.length() + 1);
                break;
            }
        }
        return result;
    }

    public static String getMosaicUrl(String url, String key, String value) {
        if (url == null || "".equals(url)) {
            return "";
        }
        if (value == null || "".equals(value)) {
            return url;
        }

        // The parameter goes before the fragment, so "p#f" becomes "p?k=v#f" and "p?a=1#f" becomes
        // "p?a=1&k=v#f". An existing parameter with the same key is not replaced.
        if (url.contains("#")) {//url中包含锚
            String startStr = "";
            if (url.split("#").length >= 1) {
                startStr = url.split("#")[0];
            }
            String endStr = "";
            if (url.split("#").length >= 2) {
                endStr = url.split("#")[1];
            }
            if (url.contains("?")) {
                return startStr + "&" + key + "=" + value + "#" + endStr;
            } else {
                return startStr + "?" + key + "=" + value + "#" + endStr;
            }
        } else {
            if (url.contains("?")) {
                return url + "&" + key + "=" + value;
            } else {
                url += "?" + key + "=" + value;
            }
            return url;
        }
    }

    public static String deletePrivateParams(String url) {
        if (url == null || "".equals(url)) {
            return "";
        }
        if (url.contains("?")) {
            // Segment 0 is the base and segment 1 is the query. For "p?" the split gives only "p",
            // so endStr is empty and the base is returned.
            String[] parts = url.split("[?]");
            String startStr = parts.length > 0 ? parts[0] : "";
            String endStr = parts.length > 1 ? parts[1] : "";
            if ("".equals(endStr)) {
                return startStr;
            }
            String newEndStr = startStr + "?";
            if (endStr.contains("&")) {
                String[] childStr = endStr.split("[&]");
                for (int i = 0; i < childStr.length; i++) {
                    // A pair matches if the substring appears anywhere in it, name or value, so
                    // "tagline=1" is dropped as well as "tag=2".
                    if (childStr[i].contains("h5V") || childStr[i].contains("repeat") || childStr[i].contains("huanxinId") || childStr[i].contains("tag")) {

                    } else {
                        newEndStr += childStr[i] + "&";
                    }
                }
            } else {
                if (endStr.contains("h5V") || endStr.contains("repeat") || endStr.contains("huanxinId") || endStr.contains("tag")) {

                } else {
                    newEndStr += endStr + "&";
                }
            }
            // Each kept pair ends with '&', and this removes the last character. "p?a=1&tag=2"
            // becomes "p?a=1&" and then "p?a=1". If every pair is dropped, "p?" loses its '?' and
            // only "p" remains.
            url = newEndStr.substring(0, newEndStr.length() - 1);
        }
        return url;
    }

    public static Builder builder(String _url) {
        return new Builder(_url);
    }

    public static class Builder {
        StringBuffer mStringBuffer;
        String mURL = "";

        /**
         * A null URL is treated as empty, so build() then starts with the first parameter, for
         * example "?k=v".
         */
        public Builder(String _url) {
            if (_url == null) _url = "";
            mURL = _url;
            mStringBuffer = new StringBuffer(_url);
        }

        public Builder withString(String key, String value) {
            // The separator depends on whether the buffer already holds a '?'. For example,
            // builder("a").withString("k","v").withString("m","n") yields "a?k=v&m=n".
            String str = getKeyTop(mStringBuffer);
            mStringBuffer.append(str + key + "=" + value);
            return this;
        }

        private String getKeyTop(StringBuffer url) {
            int index = url.indexOf("?");
            if (index != -1) {
                return "&";
            }
            return "?";
        }

        public String build() {
            return mStringBuffer.toString();
        }

    }
}
