/*
 * Shows the notification settings screen from its layout; init sets the header title and makes the
 * back button close the activity, and the other lifecycle hooks do nothing.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

//消息通知
public class MsgManageSettingsActivity extends BaseActivity {
    //返回
    @Bind(R.id.head_left)
    LinearLayout left;
    @Bind(R.id.head_title)
    TextView title;

    @Override
    public int getLayout() {
        return R.layout.activity_msgmanagesettings;
    }

    @Override
    public void init() {
        // left and title must already be bound when init runs, since it uses them directly.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("消息通知");

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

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
