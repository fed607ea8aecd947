/* Stand-in for Umeng analytics: page visits are not reported anywhere, so nothing is recorded. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
