package com.bravorio.meta.http;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The account servers send their messages URL-encoded (UTF-8).
 */
public class UnicodeUtils {

    /** "%E6%B3%A8%E5%86%8C..." back to text; a text that is not URL-encoded comes back as it is. */
    public static String decodeURL(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
