/*
 * Shows the user's wallet: balance, refunding amount, withdrawable amount, this month's expected
 * settlement and payment, gold, points and settlement notices. initData reads the stored userid
 * and random from the "data" preferences. It then wires the body views in initView and posts one
 * JSON request in addWallet, whose callback fills those views. The links to the balance list, the
 * gold or points list and the withdrawal screen pass their values through the shared appInfo map
 * in MyApplication, not through the Intent.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddWalletBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.HashMap;
import java.util.Map;

public class UserTheWalletActivity extends BaseActivity {

    TextView title;

    TextView right;

    LinearLayout left;

    /**
     * These fields are filled by initView, not by the view binder, so they stay null until
     * initData has run.
     */
    LinearLayout payment_jb;

    LinearLayout payment_jf;

    TextView payment_jb_num;

    TextView payment_jf_num;

    TextView payment_number;

    TextView payment_number_no;

    TextView payment_this_t;

    TextView payment_this_j;

    TextView payment_this_y;

    TextView go_payment;

    MyApplication myApplication;

    TextView payment_buttom_text;

    TextView payment_buttom_text_two;

    /**
     * Holds the last parsed wallet reply; it is replaced by each reply that passes the length
     * check.
     */
    AddWalletBean addWalletBean;

    /**
     * Credentials read from preferences. Both default to the empty string when nothing is stored,
     * and both are sent unchanged in the request's info part.
     */
    String userid;
    String random;

    @Override
    public void init() {

    }

    @Override
    public int getLayout() {
        return R.layout.user_the_wallet_activity;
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
        right.setText("余额明细");
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myApplication = (MyApplication) getApplication();
                // Puts 1 under "vis" in appInfo before opening the balance list, the same key and
                // value that the gold entry uses in initView.
                myApplication.appInfo.put("vis", 1);
                startActivity(new Intent(getBaseContext(), UserWalletBalanceListActivity.class));
            }
        });

        // This fixed text shows until a successful wallet reply replaces it with the server's
        // settlement notice.
        payment_buttom_text.setText(Html.fromHtml("每月<font color='#F83737'>30号</font>结算上月收入"));

    }

    @Override
    public void initData() {
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

        // initView must run before addWallet, because the response callback writes to the
        // TextViews that initView looks up.
        initView();

        addWallet();
    }

    //请求钱包数据
    private void addWallet() {
        // The body is a two-part map. "param" holds the moneybag_info query with layer "member"
        // and the current time in milliseconds, and "info" holds userid and random. fastjson turns
        // the map into the posted JSON string.
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean bean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass juc = new JsonUploadBean.JsonUserClass();
        juc.setLayer("member");
        juc.setTime(System.currentTimeMillis());
        bean.setMoneybag_info(juc);

        JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
        jusc.setUserid(userid);
        jusc.setRandom(random);

        map.put("param", bean);
        map.put("info", jusc);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "获取用户信息");
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取用户信息：" + response.body());
                String s = response.body();
                // Only replies longer than 110 characters are parsed; anything shorter, including
                // an empty body, shows the generic failure toast.
                if (s.length() > 110) {
                    Gson gson = new Gson();
                    addWalletBean = gson.fromJson(s, AddWalletBean.class);

                    // The figures are shown only when moneybag_info reports state 1; otherwise
                    // that part's msg is shown as a toast.
                    if (addWalletBean != null && addWalletBean.getData().getMoneybag_info().getState() == 1) {
                        AddWalletBean.DataBeanX.MoneybagInfoBean.DataBean dataBean = addWalletBean.getData().getMoneybag_info().getData();
                        //余额
                        payment_number.setText(dataBean.getMoney() + "");
                        //退款中
                        payment_number_no.setText(dataBean.getReturned_money() + "");
                        //可提现
                        payment_this_t.setText(dataBean.getWithdrawal() + "");
                        //本月预计结算(月收益)
                        payment_this_j.setText(dataBean.getThis_month_settle_expect() + "");
                        //本月待付款
                        payment_this_y.setText(dataBean.getThis_month_pay_expect() + "");
                        // The amounts above are appended to an empty string to turn them into
                        // text, while gold and points each get a label prefix.
                        payment_jb_num.setText("我的金币：" + dataBean.getGold());
                        payment_jf_num.setText("我的积分：" + dataBean.getPoint());

                        // This check guards the two footer texts, which come from the view binder.
                        // On success they show the server's settlement and freezing notices.
                        if (payment_buttom_text != null && payment_buttom_text_two != null) {
                            payment_buttom_text.setText(dataBean.settlement_notice);
                            payment_buttom_text_two.setText(dataBean.settlement_freezing_notice);
                        }
                    } else {
                        Toast.makeText(getBaseContext(), addWalletBean.getData().getMoneybag_info().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void initView() {
        // The gold and points entries both open UserWalletGoldListActivity and differ only in the
        // "vis" value they put first: 1 for gold and 2 for points.
        payment_jb = findViewById(R.id.payment_jb);
        payment_jf = findViewById(R.id.payment_jf);
        payment_jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myApplication = (MyApplication) getApplication();
                myApplication.appInfo.put("vis", 1);
                startActivity(new Intent(getBaseContext(), UserWalletGoldListActivity.class));
            }
        });

        payment_jf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myApplication = (MyApplication) getApplication();
                myApplication.appInfo.put("vis", 2);
                startActivity(new Intent(getBaseContext(), UserWalletGoldListActivity.class));
            }
        });

        payment_jb_num = findViewById(R.id.payment_jb_num);
        payment_jf_num = findViewById(R.id.payment_jf_num);

        payment_number = findViewById(R.id.payment_number);
        payment_number_no = findViewById(R.id.payment_number_no);
        payment_this_t = findViewById(R.id.payment_this_t);
        payment_this_j = findViewById(R.id.payment_this_j);
        payment_this_y = findViewById(R.id.payment_this_y);

        go_payment = findViewById(R.id.go_payment);
        go_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myApplication = (MyApplication) getApplication();
                // Passes the balance text currently shown, as a CharSequence, under "money".
                // Before a successful reply, this is whatever text the layout holds.
                myApplication.appInfo.put("money", payment_number.getText());
                startActivity(new Intent(getBaseContext(), UserTheWalletTakeActivity.class));
            }
        });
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
