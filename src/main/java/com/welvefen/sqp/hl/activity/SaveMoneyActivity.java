/*
 * Screen showing the save-money layout under an immersive status bar, whose header's left view
 * closes it. initData loads the userid and random that RegisterActivity stores in the "data"
 * preferences. initGoodsDetails posts a product-details request carrying those values under an
 * "info" key beside the "param" payload, and logs the reply.
 */
package com.welvefen.sqp.hl.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.HashMap;

public class SaveMoneyActivity extends BaseActivity {
    /**
     * Both are empty strings when the preferences hold no login.
     */
    String userid, random;  //用户id | 随机码
    LinearLayout left;

    @Override
    public void init() {

    }

    @Override
    public int getLayout() {
        //初始化状态栏
        ImmersionBar.with(this).init();
        return R.layout.activity_save_money;
    }

    @Override
    public void initTitle() {
        // left is assigned by the ButterKnife binder, so binding must have run before this call or
        // it throws NullPointerException.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        initView();       //初始化组件
        setOnClickListener();       //设置事件监听
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }

    /**
     * 初始化组件
     */
    private void initView() {
       // Reads the same file and keys that a successful registration writes; missing keys give "".
       SharedPreferences sharedPreferences = getSharedPreferences("data", getBaseContext().MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
    }

    /**
     * 设置点击监听
     */
    private void setOnClickListener() {
    }

    //普通监听
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };

    //获取券详情
    private void initGoodsDetails() {
        HashMap<String,Object> map = new HashMap<>();
        JsonUploadBean jubs = new JsonUploadBean();
        // Product-details payload with layer "product" and the client time in milliseconds.
        JsonUploadBean.JsonGoodsDetailsClass juct = new JsonUploadBean.JsonGoodsDetailsClass();
        juct.setLayer("product");
        juct.setTime(System.currentTimeMillis());
        jubs.setProduct_details(juct);
        // Credentials go under their own "info" key, apart from the "param" payload.
        JsonUploadBean.JsonUserSClass jubp = new JsonUploadBean.JsonUserSClass();
        jubp.setUserid(userid);
        jubp.setRandom(random);
        map.put("param",jubs);
        map.put("info",jubp);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "券详情：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "券详情：" + response.body());
                String s = response.body();
                // Bodies of 120 characters or fewer are skipped, the same length test used for the
                // config reply.
                if (s.toString().length() > 120) {
                    Gson gson = new Gson();
                }
            }
        });
    }

}
