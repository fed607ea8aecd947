/*
 * Shows a link from the intent either through the Baichuan trade SDK or in the layout's WebView,
 * chosen by checking the URL text. initTitle stores the "url" and "title" extras and makes both
 * header buttons finish. initData, which needs that url, classifies the link and then either calls
 * openTb or configures and loads the WebView. isTrue records which path was taken, and onResume
 * finishes the activity whenever it is set.
 */
package com.welvefen.sqp.hl.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

import java.util.HashMap;

import butterknife.Bind;

/**
 * 普通网页
 */
public class UrlTypeActivity extends BaseActivity {

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @Override
    public void init() {
    }

    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_left)
    LinearLayout left;
    @Bind(R.id.head_right)
    ImageView head_right;

    @Override
    public void initTitle() {
        // Requires extras on the intent. An absent key leaves url or title null, and a null url
        // makes initData throw at indexOf.
        Bundle extras = getIntent().getExtras();
        url = extras.getString("url");
        titles = extras.getString("title");
        title.setText(titles);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private String url;
    private String titles;
    private WebView webView;
    boolean isTrue;

    @Override
    public void initData() {
        initView();
        setOnClickListener();
        Log.e("ps", url);
        // These placeholders match none of the compared names, so a URL too short for the windows
        // below falls through to the substring checks.
        String host = "a";
        String domain = "b";
        int ma = url.indexOf("o");//取出 "o" 和 "l" 附近的片段，用来判断是否淘宝、天猫链接
        int mm = url.indexOf("l");
        Log.e("ps", ma + "");
        Log.e("ps", mm + "");
        if (ma > 5 && mm > 5 && url.length() > ma + 4 && url.length() > mm + 3) {
            host = url.substring(ma - 2, ma + 4);
            domain = url.substring(mm - 3, mm + 2);
            Log.e("ps", host);
            Log.e("ps", domain);
        }
        // The non-short-circuit | evaluates all three comparisons; any match sends the link to
        // openTb.
        if (host.equals("taobao") | domain.equals("tmall") | host.equals("ele.me")) {
            isTrue = true;
            Log.e("ps", isTrue + "");
            openTb();
        } else if (url.indexOf("ele.me") >= 0 || url.indexOf("koubei.com") >= 0) {
            isTrue = true;
            Log.e("ps", isTrue + "");
            openTb();
        } else {
            isTrue = false;
            Log.e("ps", "普通链接");
            // DOM storage and JavaScript, including opening windows, are switched on, and images
            // are not blocked, so pages can run and render in place.
            WebSettings webSettings = webView.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLoadsImagesAutomatically(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.loadUrl(url);
        }

    }

    @Override
    protected void onResume() {
        // isTrue is set only on the SDK path, so a resume then closes the screen, while a page
        // shown in the WebView stays open.
        if (isTrue) {
            finish();
        }
        super.onResume();
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.url_web_view);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    };

    private void setOnClickListener() {

    }


    /**
     * Unlike UrlTbActivity.openTb, this changes no flag; initData sets isTrue before calling it.
     */
    public void openTb() {
        // 创建承载的page
        new AlibcDetailPage(url);
        // 创建show params
        AlibcShowParams showParams = new AlibcShowParams();
        // Asks for a native open in the taobao client, with a jump to the H5 page if the native
        // open fails.
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        // 创建taokeParams
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        // 创建tradeProcessParams
        java.util.Map<String, String> exParams = new HashMap<>();
        // 调用百川接口
        AlibcTrade.openByUrl(this, "", url, null, new WebViewClient(), new WebChromeClient(), showParams, taokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                //打开电商组件，用户操作中或者用户操作完成
                Log.e("ps", "request success");
            }

            @Override
            public void onFailure(int code, String msg) {
                //交易失败
                Log.e("ps", "code=" + code + ", msg=" + msg);
            }
        });

    }

}
