/*
 * Shows a sign-up screen whose header has a back area that closes the activity. When data is
 * initialised, it reads userid and random from the private "data" preferences before calling its
 * view and listener setup. initGoodsDetails posts a JSON body with a "param" part (layer "product"
 * plus the current time) and an "info" part with userid and random. It logs the reply.
 */
package com.welvefen.sqp.hl.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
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
 * 商家入驻页面
 */
public class GoodsSettledActivity extends BaseActivity {

    @Bind(R.id.head_title)
    TextView title;        //头部标题
    @Bind(R.id.head_left)
    LinearLayout left;    //返回

    //声明userid、random
    String userid;
    String random;

    @Override
    public int getLayout() {
        // Immersive status-bar setup happens as a side effect of supplying the layout resource.
        ImmersionBar.with(this).init();
        return R.layout.activity_goods_settled;
    }

    @SuppressLint("ResourceType")
    @Override
    public void initTitle() {
        title.setText("商家入驻");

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
        // A missing key yields the empty default rather than null.
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");

        // The preferences are read before the view and listener setup, so both fields are already
        // filled for anything those steps do.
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
    }

    /**
     * 添加控件点击事件
     */
    private void setOnClickListener() {
    }

    /**
     * 商品详情请求
     */
    private void initGoodsDetails() {
        // The top-level object carries "param" for the request description and "info" for the user
        // values.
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
        JSONObject jsonObject = new JSONObject(params);
        // Only the param bean is logged, not the info part with userid and random.
        Log.e("ps", "券详情：" + JSON.toJSONString(jsonUploadBean));
        // The post is asynchronous, so the callback runs after the server replies.
        OkGo.<String>post("https://api.shopapp.example/app").upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "券详情：" + response.body());
                        String json = response.body();
                        // Bodies of 120 characters or fewer skip the block. For example, a
                        // 60-character reply only produces the log line above.
                        if (json.toString().length() > 120) {
                            Gson gson = new Gson();
                        }
                    }
                });
    }
}
