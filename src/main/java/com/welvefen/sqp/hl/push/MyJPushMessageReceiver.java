/*
 * Logs the result of each tag, tag-check, alias and mobile-number operation under the tag "ps",
 * then passes it to the SDK base class.
 */
package com.welvefen.sqp.hl.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 记录标签、别名和手机号操作的结果
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Logging comes before the super call, so each result is recorded even if the base
        // handling throws.
        Log.e("ps", "onTagOperatorResult" + jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("ps", "onCheckTagOperatorResult" + jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("ps", "onAliasOperatorResult" + jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // The content of the log line comes from JPushMessage's string form.
        Log.e("ps", "onMobileNumberOperatorResult" + jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
