/*
 * Holds a single static helper that reformats clock times for display.
 */
package com.belvera.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Constants {

    /**
     * Turns a 24-hour "HH:mm:ss" time into "hh:mm a", e.g. "18:30:00" into "06:30 PM". A time that
     * does not parse is returned as it came.
     */
    public static String timeFormat(String time) {
        try {
            // Both formats use Locale.US, so the AM/PM marker and the digits do not depend on the
            // device language.
            return new SimpleDateFormat("hh:mm a", Locale.US)
                    .format(new SimpleDateFormat("HH:mm:ss", Locale.US).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }
}
