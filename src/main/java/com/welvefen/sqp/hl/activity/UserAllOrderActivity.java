/*
 * All-orders screen whose own code only sets up the header. initTitle sets the title text and
 * makes the left header area finish the activity. The layout comes from getLayout, while initData
 * and the lifecycle hooks are empty.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

import butterknife.Bind;

public class UserAllOrderActivity extends BaseActivity {
    @Bind(R.id.head_title)
    TextView title;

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
        title.setText("全部订单");
        // A second listener set on the same view replaces the first, so a tap still just calls
        // finish.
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
        return R.layout.user_all_order_activity;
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
