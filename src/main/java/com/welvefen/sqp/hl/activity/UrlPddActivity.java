/*
 * Loads the url extra in a WebView and keeps in-page navigation inside it. Links that start with
 * the custom scheme checked in shouldOverrideUrlLoading are the exception: they go to another app
 * through an ACTION_VIEW intent. A hand-off sets isTrue, and the next onResume then finishes the
 * screen. initTitle must run before initData, because initData loads the url field that initTitle
 * reads.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

public class UrlPddActivity extends BaseActivity {

    TextView title;
    LinearLayout left;
    ImageView head_right;

    private WebView webView;
    private String url;
    private String titles;
    /**
     * Set only after a hand-off intent has started; onResume reads it.
     */
    boolean isTrue;

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @Override
    public void init() {
    }

    @Override
    public void initTitle() {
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

    @Override
    public void initData() {
        initView();
        Log.e("ps", url);
        WebSettings webSetting = webView.getSettings();
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);//允许使用js

        webSetting.setBlockNetworkImage(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true); //支持自动加载图片

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urla) {
                // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                try {
                    // A matching link opens outside the WebView. If startActivity throws, for
                    // example when no installed app handles the scheme, the catch returns false
                    // and the WebView handles the link itself.
                    if (urla.startsWith("pinduoduo://")) {
                        Log.e("ps",urla);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urla));
                        startActivity(intent);
                        isTrue = true;
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Any other link loads in this same WebView, and returning true tells the WebView
                // the load is already handled.
                view.loadUrl(urla);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Finishes on the resume after the pinduoduo hand-off, so when the user returns from the
     * external app they land back on the previous screen.
     */
    @Override
    protected void onResume() {
        if (isTrue) {
            finish();
        }
        // super.onResume still runs after finish, because Activity requires every onResume
        // override to call through to it.
        super.onResume();
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.url_web_view);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

}
