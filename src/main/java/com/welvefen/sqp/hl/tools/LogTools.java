package com.welvefen.sqp.hl.tools;

import android.util.Log;

/**
 * 日志输出, under the "ps" tag the rest of the app logs with.
 */
public class LogTools {
    private static final String TAG = "ps";

    public static void print(String msg) {
        // A null msg is printed as text, because Log rejects a null message.
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
