/*
 * Shows a screen with an order-number input and two text views that share one click listener,
 * under a header whose back area closes the activity. initData first reads userid and random from
 * the private "data" preferences, then looks up the three views and attaches the listener.
 * initGoodsDetails builds a JSON body with a "param" part (layer "product" plus the current time)
 * and an "info" part carrying userid and random. It posts that body with OkGo and logs the reply.
 */
package com.welvefen.sqp.hl.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean.JsonGoodsDetailsClass;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean.JsonUserSClass;

import java.util.HashMap;
import java.util.Map;

import butterknife.Bind;

/**
 * 免单填写订单编号页面
 */
public class FreeSheetAddNumberActivity extends BaseActivity {

    @Bind(R.id.head_title)
    TextView title;        //头部标题
    @Bind(R.id.head_left)
    LinearLayout left;    //返回
    EditText free_sheet_add_number_edit;  //订单编号输入框
    TextView free_sheet_add_number_text_left;
    TextView free_sheet_add_number_text_right;

    //声明userid、random
    String userid;
    String random;

    /**
     * Immersive status-bar setup runs as a side effect of supplying the layout resource, before
     * the layout id is returned.
     */
    @Override
    public int getLayout() {
        ImmersionBar.with(this).init();
        return R.layout.activity_free_sheet_add_number;
    }

    @SuppressLint("ResourceType")
    @Override
    public void initTitle() {
        title.setText("填写订单编号");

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
    public void initData() {
        //读取userid、random值
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // A missing key yields the empty default rather than null, so both fields hold strings,
        // possibly empty.
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");

        // setOnClickListener must follow initView, because it dereferences the two text views that
        // initView assigns.
        initView();
        setOnClickListener();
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

    /**
     * Both text views send their clicks here, keyed by the clicked view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    };

    /**
     * 初始化全局控件
     */
    private void initView() {
        // These three views are not bound by the view binder, so they are located by id here. Each
        // cast assumes the layout declares that id with this widget type.
        free_sheet_add_number_edit = (EditText) findViewById(R.id.free_sheet_add_number_edit);
        free_sheet_add_number_text_left = (TextView) findViewById(R.id.free_sheet_add_number_text_left);
        free_sheet_add_number_text_right = (TextView) findViewById(R.id.free_sheet_add_number_text_right);
    }

    /**
     * 添加控件点击事件
     */
    private void setOnClickListener() {
        free_sheet_add_number_text_left.setOnClickListener(onClickListener);
        free_sheet_add_number_text_right.setOnClickListener(onClickListener);
    }

    /**
     * 商品详情请求
     */
    private void initGoodsDetails() {
        // The map becomes the top-level JSON object: key "param" holds the request description and
        // key "info" holds the user values.
        Map<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //param请求参数
        JsonGoodsDetailsClass jsonGoodsDetailsClass = new JsonGoodsDetailsClass();
        jsonGoodsDetailsClass.setLayer("product");
        // Milliseconds since the epoch, taken fresh each time a request is built.
        jsonGoodsDetailsClass.setTime(System.currentTimeMillis());
        //设置请求参数
        jsonUploadBean.setProduct_details(jsonGoodsDetailsClass);
        //info需要token
        JsonUserSClass jsonUserSClass = new JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        params.put("param", jsonUploadBean);
        params.put("info", jsonUserSClass);
        // fastjson wraps the map, and the beans inside are serialized when toJSONString is called.
        JSONObject jsonObject = new JSONObject(params);
        // Only the param bean is logged, not the info part with userid and random.
        Log.e("ps", "券详情：" + JSON.toJSONString(jsonUploadBean));
        // The post is asynchronous, so onSuccess runs later, after the server replies.
        OkGo.<String>post("https://api.shopapp.example/app").upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "券详情：" + response.body());
                        String json = response.body();
                        // Bodies of 120 characters or fewer skip the block. For example, a
                        // 90-character reply does nothing beyond the log line above.
                        if (json.toString().length() > 120) {
                            Gson gson = new Gson();
                        }
                    }
                });
    }
}
