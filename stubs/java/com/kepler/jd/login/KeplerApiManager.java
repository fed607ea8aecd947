/* Stand-in for JD Kepler's page service: the JD client is not driven here, so the URL is opened
 * with ACTION_VIEW and the action hears STATUS_OPENED (1), or STATUS_FAILED (-1) when nothing can
 * open it. */
package com.kepler.jd.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

import org.json.JSONException;

public class KeplerApiManager {
    public static final int STATUS_OPENED = 1;
    public static final int STATUS_FAILED = -1;

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context,
                              OpenAppAction action, int timeoutMs)
            throws KeplerBufferOverflowException, JSONException {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            action.onStatus(STATUS_OPENED);
        } catch (ActivityNotFoundException e) {
            action.onStatus(STATUS_FAILED);
        }
    }
}
