package com.dortaria.engster.utils;

import com.dortaria.engster.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Server dates use Constants.DATE_FORMAT in the device's time zone.
 */
public class DateUtils {

    public static String format(long millis) {
        return format(millis, Constants.DATE_FORMAT, TimeZone.getDefault());
    }

    public static String format(long millis, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        return format.format(millis);
    }

    /**
     * Unparseable text gives 0.
     */
    public static Long parse(String date) {
        try {
            return new SimpleDateFormat(Constants.DATE_FORMAT, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * Calendar days from one instant to the other in the device's time zone; 0 means the same day.
     */
    public static int daysBetween(long from, long to) {
        TimeZone timeZone = TimeZone.getDefault();
        long day = TimeUnit.DAYS.toMillis(1);
        return (int) ((to + timeZone.getOffset(to)) / day - (from + timeZone.getOffset(from)) / day);
    }
}
