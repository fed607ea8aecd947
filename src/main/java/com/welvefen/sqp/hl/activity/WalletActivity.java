/*
 * Wallet screen whose code only sets up the header; the binder supplies title, left and right.
 * initTitle sets the title text, makes the left view finish the activity, and styles the right
 * text at size 15 in colorGray. The remaining overrides of BaseActivity are empty apart from
 * getLayout.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

public class WalletActivity extends BaseActivity {

    TextView title;
    LinearLayout left;
    TextView right;

    @Override
    public void initTitle() {
        title.setText("钱包");
        // Tapping the left header view closes this screen through finish().
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right.setText("余额明细");
        right.setTextSize(15);
        right.setTextColor(getResources().getColor(R.color.colorGray));
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void pause() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    public void init() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

}
