/* Stand-in for com.android.frame's Time helper: formats a millisecond time with a date pattern. */
package com.android.frame.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Time {
    public static String getDate2String(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
