/*
 * Shows the pending-shipment screen from the user_the_delivery_activity layout, with a header
 * title and a back control that finishes the activity. initTitle uses the title and left fields
 * without looking them up, so it relies on the matching view binder having filled them first. The
 * remaining lifecycle hooks are empty.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

/**
 * 待发货
 */
public class UserTheDeliveryActivity extends BaseActivity {

    TextView title;
    LinearLayout left;

    @Override
    public int getLayout() {
        return R.layout.user_the_delivery_activity;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //标题
        title.setText("待发货");
        //返回
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
