/*
 * A header-only screen. initTitle sets the title, a red right-hand label, and a back area that
 * closes the activity, and initData reads userid and random from the "data" preferences.
 * initGoodsDetails builds a product details request from those two values, posts it and logs the
 * reply.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.HashMap;

public class TextActivity extends BaseActivity {

    /**
     * Package-private so the binder in the same package can assign these fields before initTitle
     * uses them.
     */
    TextView title;
    TextView head_right;
    LinearLayout left;

    String userid, random;

    @Override
    public int getLayout() {
        return R.layout.activity_text;
    }

    @Override
    public void init() {
    }

    @Override
    public void initTitle() {
        title.setText("标题");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        head_right.setText("右键");
        // parseColor reads the #RRGGBB form here, giving an opaque red; a malformed string would
        // throw IllegalArgumentException.
        head_right.setTextColor(Color.parseColor("#F83737"));
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initData() {

        // Absent keys read as empty strings, and those empty strings are what initGoodsDetails
        // would then send.
        final SharedPreferences preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

        initView();
        setOnClickListener();
    }

    private void initView() {

    }

    private void setOnClickListener() {

    }

    /**
     * Uses the same envelope as the team income request: param carries the product details query,
     * with layer "product" and a millisecond timestamp, and info carries userid and random. Both
     * fields are filled by initData, and they are null until it has run.
     */
    private void initGoodsDetails() {
        HashMap<String, Object> objectMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonGoodsDetailsClass jsonU = new JsonUploadBean.JsonGoodsDetailsClass();
        jsonU.setLayer("product");
        jsonU.setTime(System.currentTimeMillis());
        jsonUploadBean.setProduct_details(jsonU);
        JsonUploadBean.JsonUserSClass jsonSClass = new JsonUploadBean.JsonUserSClass();
        jsonSClass.setUserid(userid);
        jsonSClass.setRandom(random);
        objectMap.put("param", jsonUploadBean);
        objectMap.put("info", jsonSClass);
        JSONObject jsonObject = new JSONObject(objectMap);
        Log.e("ps", "券详情：" + jsonObject.toJSONString());
        String upUrl = "https://api.shop.example/app";
        OkGo.<String>post(upUrl).upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "券详情：" + response.body().toString());
                if (response.body().toString().length() > 120) {
                    Gson gson = new Gson();
                }
            }
        });

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

            }
        }
    };

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

}
