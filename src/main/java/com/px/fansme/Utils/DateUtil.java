package com.px.fansme.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class DateUtil {

    /**
     * Milliseconds since the epoch as local time "yyyy-MM-dd HH:mm".
     */
    public static String getLongTimeToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
