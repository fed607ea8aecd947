/* Stand-in for JPush: there is no push service here; init and the alias are only recorded. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean initialized;
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    /** The alias last given to setAlias (null if none). */
    public static String getRecordedAlias() {
        return alias;
    }
}
