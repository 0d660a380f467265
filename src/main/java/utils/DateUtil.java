/*
 * Formats times for display with fixed patterns in the China locale and the device's default time
 * zone, building a new SimpleDateFormat on every call.
 */
package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them.
 */
public class DateUtil {

    /**
     * A unix time in seconds (the server's create_time) as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long seconds) {
        // Date takes milliseconds, so a create_time of 60 becomes 60000 ms before formatting.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * Today as a number, e.g. 20240131.
     */
    public static int getToday() {
        // The yyyyMMdd digits parse straight to an int, so a later day is always a larger number.
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
    }
}
