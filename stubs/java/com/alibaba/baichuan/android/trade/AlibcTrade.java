/* Stand-in for Alibaba Baichuan's trade entry: the Taobao client is not driven here, so it takes
 * the web fallback and opens the URL with ACTION_VIEW. No trade completes, so onTradeSuccess is
 * never called; onFailure reports a URL that cannot be opened. */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    public static final int OPEN_FAILED = -1;

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback tradeCallback) {
        if (TextUtils.isEmpty(url)) {
            tradeCallback.onFailure(OPEN_FAILED, "empty url");
            return OPEN_FAILED;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return 0;
        } catch (ActivityNotFoundException e) {
            tradeCallback.onFailure(OPEN_FAILED, "no app can open " + url);
            return OPEN_FAILED;
        }
    }
}
