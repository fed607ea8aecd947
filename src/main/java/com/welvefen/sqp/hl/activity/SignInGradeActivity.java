/*
 * Shows the activity_sign_in_grade layout under a fixed header title, and the left header
 * container closes the activity. initData copies the stored userid and random from the "data"
 * preferences into fields, using an empty string when a key is missing.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

import butterknife.Bind;

public class SignInGradeActivity extends BaseActivity {

    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_right)
    TextView head_right;
    @Bind(R.id.head_left)
    LinearLayout left;

    String userid;
    String random;

    @Override
    public void initTitle() {
        title.setText("签到说明");
        left.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Unlike ShareMoneyActivity, getLayout here applies no ImmersionBar styling and only returns
     * the layout id.
     */
    @Override
    public  int getLayout() {
        return R.layout.activity_sign_in_grade;
    }


    @Override
    public void init() {

    }

    @Override
    public void initData() {
        initView();
        setOnClickListener();
    }

    private void initView() {
        // Uses the same preferences file and keys that ShareMoneyActivity reads in its own
        // initView.
        SharedPreferences sharedPreferences=getSharedPreferences("data",
                //实例化SharedPreferences对象
                Context.MODE_PRIVATE);
        //Mode 文件操作模式 私有data
        userid=sharedPreferences.getString("userid", "");
        random= sharedPreferences.getString("random", "");
    }

    private void setOnClickListener() {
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

    //控件点击事件
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case 0:

                    break;
            }
        }
    };
}
