/*
 * Reads the year from text in yyyy-MM-dd form using a lenient parser in the default time zone, and
 * returns -1 for null or unparseable input.
 */
package com.nordator.credit.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static int getYear(String date) {
        try {
            Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            return calendar.get(Calendar.YEAR);
        } catch (Exception e) {
        }
        return -1;
    }
}
