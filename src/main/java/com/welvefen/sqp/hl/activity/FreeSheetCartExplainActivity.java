/*
 * Shows usage rules fetched from the server in a WebView, under a header with a back area that
 * closes the activity. initData finds the views and then posts a request whose only top-level key
 * is "param", naming layer "free_single_card_send" with the current time. When the reply is long
 * enough, Gson maps it onto FreeSheetCartExplainBean. Five text fields from data.info.data are
 * then joined in a fixed order, wrapped as HTML by Constant.getHtmlData and loaded into the
 * WebView.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.Constant;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.FreeSheetCartExplainBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean.JsonUserClass;

import java.util.HashMap;
import java.util.Map;

import butterknife.Bind;

/**
 * 免单卡使用说明界面
 */
public class FreeSheetCartExplainActivity extends BaseActivity {

    @Bind(R.id.head_title)
    TextView title;        //头部标题
    @Bind(R.id.head_right)
    TextView head_right;   //头部右按钮
    @Bind(R.id.head_left)
    LinearLayout left;    //返回
    WebView free_sheet_cart_explain;    //说明数据
    //声明userid、random
    String userid;
    String random;

    //声明数据对象
    FreeSheetCartExplainBean freeSheetCartExplainBean;
    @Override
    public int getLayout() {
        return R.layout.activity_free_sheet_cart_explain;
    }

    @Override
    public void initTitle() {
        title.setText("使用说明");

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        // initView must run before initMyCardExplain, because the response callback writes into
        // free_sheet_cart_explain, which initView assigns.
        initView();
        initMyCardExplain();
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
        //读取userid、random值
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // A missing key yields the empty default rather than null.
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");

        free_sheet_cart_explain = (WebView) findViewById(R.id.free_sheet_cart_explain);
    }

    /**
     * 请求数据
     */
    private void initMyCardExplain() {
        // The map gets only a "param" key. The JsonUserClass goes inside the upload bean as its
        // info field, not as a top-level "info" entry.
        Map<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //param请求参数
        JsonUserClass jsonUserClass = new JsonUserClass();
        jsonUserClass.setLayer("free_single_card_send");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setInfo(jsonUserClass);

        params.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "免单卡使用规则：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shopapp.example/app").upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "免单卡使用规则：" + response.body());
                        String json = response.body();
                        // Replies of 120 characters or fewer are dropped here, and the WebView is
                        // left unchanged.
                        if (json.toString().length() > 120) {
                            //解析json数据
                            Gson gson = new Gson();
                            // The parsed bean is kept in a field, replacing any earlier result.
                            freeSheetCartExplainBean = gson.fromJson(json, FreeSheetCartExplainBean.class);
                            //加载json数据
                            FreeSheetCartExplainBean.DataBeanX.InfoBean.DataBean dataBean = freeSheetCartExplainBean.getData().getInfo().getData();
                            // The five parts are joined with no separator in this order:
                            // get_access, use_access, use_money, use_status, use_problem. For
                            // example, "A", "B", "C", "D", "E" gives "ABCDE". A null part shows up
                            // as the text "null" through string concatenation.
                            String text = dataBean.getGet_access() + dataBean.getUse_access() + dataBean.getUse_money() + dataBean.getUse_status() + dataBean.getUse_problem();
                            // With a null base URL there is no origin to resolve relative links
                            // against. The data is declared as UTF-8 HTML.
                            free_sheet_cart_explain.loadDataWithBaseURL(null,
                                    Constant.getHtmlData(text), "text/html", "utf-8",
                                    null);
                        }
                    }
                });
    }

    /**
     * 添加控件点击事件
     */
    private void setOnClickListener() {
    }
}
