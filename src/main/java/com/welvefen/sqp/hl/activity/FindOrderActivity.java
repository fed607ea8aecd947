/*
 * Lets the user ask for an order to be recovered by its number. Tapping the confirm button reads
 * the text field and, when it is not empty, posts a retrieve request carrying the order number and
 * the userid and random values read from the "data" preferences in initView. The response is
 * parsed into FindOrderBean, and the outcome is shown as a toast; the field is cleared on success.
 */
package com.welvefen.sqp.hl.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.FindOrderBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.HashMap;

public class FindOrderActivity extends BaseActivity {

    TextView title;

    LinearLayout left;

    private EditText find_order_edit;
    private Button find_order_qr;

    /**
     * Loaded once in initView and sent in the request's "info" section.
     */
    String userid, random;
    String order_num;
    FindOrderBean findOrderBean;

    @Override
    public int getLayout() {
        return R.layout.find_order_activity;
    }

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
        title.setText("找回订单");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

        initView();
        setOnClickListener();

    }

    private void initView() {
        find_order_edit = (EditText) findViewById(R.id.find_order_edit);
        find_order_qr = (Button) findViewById(R.id.find_order_qr);
        SharedPreferences shared = getSharedPreferences("data", MODE_PRIVATE);
        userid = shared.getString("userid", "");
        random = shared.getString("random", "");
    }

    private void setOnClickListener() {
        find_order_qr.setOnClickListener(onClickListener);
    }


    //点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.find_order_qr://找回订单
                    // Concatenating onto an empty string turns the field's text into a String; an
                    // empty field gives length 0, and then no request is sent.
                    order_num = "" + find_order_edit.getText();
                    if (order_num.length() > 0) {
                        findOrder();
                    }
                    break;
            }
        }
    };

    /**
     * 找回淘宝订单
     */
    private void findOrder() {
        // The body has two keys: "param" holds the retrieve_the_order entry (layer "order", time,
        // order number), and "info" holds the user's id and random value.
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean bean = new JsonUploadBean();
        JsonUploadBean.JsonFindOrderClass orderClass = new JsonUploadBean.JsonFindOrderClass();
        orderClass.setLayer("order");
        orderClass.setTime(System.currentTimeMillis());
        orderClass.setOrder_sn(order_num);
        bean.setRetrieve_the_order(orderClass);
        JsonUploadBean.JsonUserSClass sCommonClass = new JsonUploadBean.JsonUserSClass();
        sCommonClass.setUserid(userid);
        sCommonClass.setRandom(random);
        map.put("param", bean);
        map.put("info", sCommonClass);
        JSONObject json = new JSONObject(map);
        Log.e("ps", "找回淘宝订单：" + order_num);
        OkGo.<String>post("https://api.shopping-app.example/app")
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "找回淘宝订单：" + response.body());
                        String str = response.body();
                        // Bodies of 60 characters or fewer are treated as a failure and not
                        // parsed.
                        if (str.length() > 60) {
                            Gson gson = new Gson();
                            findOrderBean = gson.fromJson(str, FindOrderBean.class);
                            // A missing bean, data or retrieve_the_order section gives the generic
                            // failure toast instead of a null dereference.
                            if (findOrderBean == null || findOrderBean.getData() == null
                                    || findOrderBean.getData().getRetrieve_the_order() == null) {
                                Toast.makeText(getBaseContext(), "找回失败", Toast.LENGTH_SHORT).show();
                            } else if (findOrderBean.getData().getRetrieve_the_order().getState() == 1) {
                                // On state 1 the field is cleared so another order number can be
                                // entered.
                                Toast.makeText(getBaseContext(), "找回订单成功，您可继续找回订单，或返回查看。", Toast.LENGTH_SHORT).show();
                                find_order_edit.setText("");
                            } else {
                                // Any other state shows the message text returned by the server.
                                Toast.makeText(getBaseContext(), findOrderBean.getData().getRetrieve_the_order().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "找回失败", Toast.LENGTH_SHORT).show();

                        }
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
