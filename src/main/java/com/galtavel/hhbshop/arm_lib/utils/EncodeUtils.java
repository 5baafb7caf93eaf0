package com.galtavel.hhbshop.arm_lib.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL decoding of server-provided strings.
 */
public class EncodeUtils {

    /**
     * Decodes %XX (UTF-8) and '+'; text that is not valid URL encoding is returned unchanged.
     */
    public static String urlDecode(String input) {
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return input;
        }
    }
}
