/*
 * Opens a link passed in the intent through the Alibaba Baichuan trade SDK, with this screen
 * hosting the call. initTitle reads the "url" and "title" extras and makes both header buttons
 * finish the activity. initData then looks up the WebView and calls openTb with the stored url, so
 * initTitle must run before initData. openTb sets tb to false, and from then on each onResume
 * finishes the activity.
 */
package com.welvefen.sqp.hl.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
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
 * 打开淘宝和天猫
 */
public class UrlTbActivity extends BaseActivity {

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
    ImageView right;

    @Override
    public void initTitle() {
        // The launching intent must carry extras, or extras is null and the next line throws; a
        // missing key only yields a null url or title.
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
        // The right icon closes the screen exactly like the back area.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private String url;
    private String titles;
    private WebView webView;
    /**
     * Stays true until openTb runs; onResume reads it to decide whether to close.
     */
    boolean tb = true;

    @Override
    public void initData() {
        initView();
        setOnClickListener();
        openTb();
        Log.e("ps", url);
    }

    @Override
    protected void onResume() {
        // Once openTb has been called, tb is false, so this resume finishes the activity instead
        // of showing the unused WebView screen.
        if (tb == false) {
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


    public void openTb() {
        // Cleared before the SDK call, so the flag is already false when control comes back to
        // this activity, even if the call reports failure.
        tb = false;
        // 创建承载的page
        new AlibcDetailPage(url);
        // 创建show params
        AlibcShowParams showParams = new AlibcShowParams();
        // Asks for a native open in the taobao client and, through the fail mode, a jump to the H5
        // page when that native open fails.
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
