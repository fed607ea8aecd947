/* Stand-in for Umeng's share panel: the platforms' SDKs are not driven here, so open() offers the
 * media's title, description and URL to the system share sheet (ACTION_SEND chooser). */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private BaseMediaObject media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    /** Accepted; the system share sheet lists whatever apps can take the text. */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        return this;
    }

    public ShareAction open() {
        StringBuilder text = new StringBuilder();
        String title = media == null ? null : media.getTitle();
        if (media != null) {
            for (String part : new String[]{title, media.getDescription(), media.toUrl()}) {
                if (!TextUtils.isEmpty(part)) {
                    text.append(text.length() > 0 ? "\n" : "").append(part);
                }
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        activity.startActivity(Intent.createChooser(send, null));
        return this;
    }
}
