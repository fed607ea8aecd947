/*
 * Shows the Alipay binding screen from the activity_bindalipay layout and sets the header title,
 * with the back area closing the activity. initData and all lifecycle hooks are empty, so the code
 * here loads no data and sends no requests.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

/**
 * 绑定支付宝
 */

public class BindingAlipayActivity extends BaseActivity {

    //标题
    TextView title;
    //返回
    LinearLayout left;

    @Override
    public int getLayout() {
        return R.layout.activity_bindalipay;
    }

    /**
     * title and left must already be filled by the view binder when this runs, or setText throws.
     */
    @Override
    public void initTitle() {
        title.setText("绑定支付宝");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    public void init() {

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
