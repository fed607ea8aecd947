/*
 * Sets up a wallet screen header: initTitle gives the left area a click handler that finishes the
 * activity, sets the title "代理钱包" and the right label "余额明细". left, title and right are assigned
 * only by ProxyWalletActivity$$ViewBinder.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

public class ProxyWalletActivity extends BaseActivity {
    LinearLayout left;
    TextView title;

    TextView right;
    @Override
    public int getLayout() {
        return R.layout.activity_proxywallet;

    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        // All three header fields must be bound before initTitle runs, or these calls throw
        // NullPointerException.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProxyWalletActivity.this.finish();
            }
        });
        title.setText("代理钱包");
        right.setText("余额明细");
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { }
        });
    }

    @Override
    public void initData() {

    }

    void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

}
