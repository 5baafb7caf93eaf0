package com.galtavel.hhbshop.arm_lib.utils;

import java.util.regex.Pattern;

/**
 * Format checks for user input and chat content.
 */
public class ConstUtils {

    /** Mainland China mobile number: 11 digits, 1 then 3–9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** An http(s) address without spaces. */
    private static final Pattern URL = Pattern.compile("^https?://[^\\s]+$", Pattern.CASE_INSENSITIVE);

    public static boolean isPhoneLegal(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isURL(String text) {
        return text != null && URL.matcher(text.trim()).matches();
    }
}
