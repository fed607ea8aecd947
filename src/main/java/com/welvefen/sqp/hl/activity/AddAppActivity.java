/*
 * Loads a web page in a WebView and passes downloads and non-web links to other apps through the
 * system. init finds the title and WebView, initTitle reads the "url" and "title" extras and wires
 * both head buttons to close the screen, and initData configures the WebView and loads the url.
 * initData loads the url field that initTitle fills, so initTitle has to run first. openOutside is
 * the single exit for links the WebView does not keep.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

/**
 * App download page: opens the "url" extra in a WebView titled by the "title" extra. The package
 * file the page offers, and any link that is not http(s), is handed to the system to open.
 */
public class AddAppActivity extends BaseActivity {

    TextView title;
    WebView webView;
    String url;

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @Override
    public void init() {
        title = (TextView) findViewById(R.id.head_title);
        webView = (WebView) findViewById(R.id.url_web_view);
    }

    @Override
    public void initTitle() {
        url = getIntent().getStringExtra("url");
        title.setText(getIntent().getStringExtra("title"));
        // One listener is shared by both head buttons, so either side of the head bar closes the
        // screen.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.head_left).setOnClickListener(close);
        findViewById(R.id.head_right).setOnClickListener(close);
    }

    @Override
    public void initData() {
        Log.e("ps", "下载APP：" + url);
        WebSettings webSetting = webView.getSettings();
        // JavaScript and DOM storage are switched on so pages that rely on scripts or local
        // storage run inside this view.
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadsImagesAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Only http and https links stay in this WebView; any other scheme, such as tel:
                // or market:, goes to openOutside. Returning true in both branches means the
                // WebView never loads a link on its own.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    view.loadUrl(link);
                } else {
                    openOutside(link);
                }
                return true;
            }
        });
        // Nothing is downloaded by the WebView itself; the file link is handed to whichever app
        // accepts an ACTION_VIEW for it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String link, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                openOutside(link);
            }
        });
        webView.loadUrl(url);
    }

    private void openOutside(String link) {
        try {
            // startActivity throws when no installed app handles the intent; the catch turns that,
            // or any other failure, into a short toast instead of a crash.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            Toast.makeText(getBaseContext(), "无法打开该链接", Toast.LENGTH_SHORT).show();
        }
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
