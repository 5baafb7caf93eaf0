package com.galtavel.hhbshop.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats server timestamps (milliseconds since 1970) in the device's time zone.
 */
public class TimeUtils {

    /**
     * As "yyyy-MM-dd HH:mm:ss".
     */
    public static String milliseconds2String(long millis) {
        return milliseconds2String(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * With the given format; 0 (a time not set) gives the epoch, "1970-01-01 08:00" in China.
     */
    public static String milliseconds2String(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
