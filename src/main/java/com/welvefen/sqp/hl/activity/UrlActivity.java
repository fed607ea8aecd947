/*
 * Opens a page in a WebView. initTitle reads the url and title extras from the launching intent
 * and wires both header buttons to close the screen. initData then turns on JavaScript, DOM
 * storage, databases and geolocation and loads that url. Because initData uses the url field that
 * initTitle sets, initTitle has to run first. Location requests from the page are answered through
 * a dialog in which the user allows or refuses.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

public class UrlActivity extends BaseActivity {

    TextView title;
    LinearLayout left;
    ImageView head_right;

    private WebView webView;
    private String url;
    private String titles;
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
        // getExtras returns null when the intent carries no extras, so callers must pass both the
        // url and the title keys.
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
        setOnClickListener();
        Log.e("ps", url);
        WebSettings webSetting = webView.getSettings();
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);//允许使用js
        webSetting.setDatabaseEnabled(true);
        // getDir returns a private app directory, creating it if needed, and that directory is
        // used as the geolocation database path.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationDatabasePath(dir);
        webSetting.setGeolocationEnabled(true);//启用地理定位

        webSetting.setBlockNetworkImage(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true); //支持自动加载图片

        //设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient());


        // This client is set after the plain one, so it is the one the WebView keeps; it answers
        // location requests with a dialog.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The callback is answered on every way out of the dialog: Allow grants, Deny
                // refuses, and cancelling with back or a touch outside also refuses. The third
                // argument, false, means the choice is not retained, so the next request from the
                // same origin prompts again.
                new AlertDialog.Builder(UrlActivity.this)
                        .setMessage("是否允许 " + origin + " 获取您的位置？")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }
        });
        // The url comes from initTitle; loading it last means all the settings and the client
        // apply to the first page.
        webView.loadUrl(url);
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.url_web_view);
    }

    private void setOnClickListener() {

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
