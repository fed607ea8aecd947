/*
 * Wallet screen whose own code only sets up the header. initTitle sets the title and the right
 * label text and makes the left header area close the activity. The layout comes from getLayout,
 * while initData and the lifecycle hooks are empty.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

import butterknife.Bind;

public class UserAgentWalletActivity extends BaseActivity {
    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_right)
    TextView right;
    @Bind(R.id.head_left)
    LinearLayout left;

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("我的钱包");
        // The right label only receives text here; no click listener is attached to it.
        right.setText("余额明细");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.user_agent_wallet_activity;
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
