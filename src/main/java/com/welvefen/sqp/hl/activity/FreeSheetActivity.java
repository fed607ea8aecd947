/*
 * Shows the zero-price purchase screen: a grid of products fetched from the server and a rules
 * text rendered in a WebView, with a button that opens FreeSheetAddNumberActivity. initData reads
 * userid and random from the "data" SharedPreferences before starting two independent OkGo posts.
 * Only the list request carries those two values, in its info part. Each reply is parsed with Gson
 * only when longer than 120 characters; a shorter reply is ignored for the list and shows the
 * fallback text for the rules. Tapping a grid item opens CommodityInfoActivity with that product's
 * id.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.FreeSheetAdapter;
import com.welvefen.sqp.hl.activity.constant.Constant;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.FreeSheetContentBean;
import com.welvefen.sqp.hl.data.bean.FreeSheetListBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeSheetActivity extends BaseActivity {

    /**
     * All six view fields are assigned by FreeSheetActivity$$ViewBinder and stay null until it
     * runs.
     */
    TextView title;
    TextView free_sheet_content_text;
    WebView free_sheet_content_webView;
    RelativeLayout free_sheet_button;
    LinearLayout left;
    MyGridView free_sheet_list_view;

    /**
     * Loaded from the data preferences in initData and sent only with the product list request.
     */
    String userid,random;

    FreeSheetAdapter freeSheetAdapter;
    FreeSheetContentBean freeSheetContentBean;
    FreeSheetListBean freeSheetListBean;

    @Override
    public int getLayout() {
        // Applies the ImmersionBar status-bar setup as a side effect of returning the layout id.
        ImmersionBar.with(this).init();
        return R.layout.activity_free_sheet;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("0元购");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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

    @Override
    public void initData() {
        // Missing keys fall back to empty strings, so the list request sends empty strings rather
        // than null.
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sp.getString("userid", "");
        random = sp.getString("random", "");

        // The two requests are asynchronous and independent; their replies may arrive in either
        // order and update different views.
        initView();
        initFreeSheetList();
        initFreeSheetContent();
        setOnClickListener();

        // The button opens FreeSheetAddNumberActivity without passing any extras.
        free_sheet_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), FreeSheetAddNumberActivity.class));
            }
        });

    }

    private void initView() {

    }

    private void setOnClickListener() {

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    };

    /**
     * Requests the product list with layer product and data_type yuanpurchasefor0, set as the
     * product_classify_list part of the upload bean, plus an info part carrying userid and random.
     */
    private void initFreeSheetList() {
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean uploadBean = new JsonUploadBean();
        JsonUploadBean.JsonListClass jsonListClass = new JsonUploadBean.JsonListClass();
        jsonListClass.setTime(System.currentTimeMillis());
        jsonListClass.setLayer("product");
        jsonListClass.setData_type("yuanpurchasefor0");

        uploadBean.setProduct_classify_list(jsonListClass);

        JsonUploadBean.JsonUserSClass jsonUserClass = new JsonUploadBean.JsonUserSClass();
        jsonUserClass.setUserid(userid);
        jsonUserClass.setRandom(random);

        map.put("param", uploadBean);
        map.put("info", jsonUserClass);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps","免单商品列表：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop-backend.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps","免单商品列表：" + response.body());
                String str = response.body();
                // Replies of 120 characters or fewer are dropped without a message; for example, a
                // 100-character error body leaves the grid empty.
                if (str.toString().length()>120) {
                    Gson gson = new Gson();
                    freeSheetListBean = gson.fromJson(str, FreeSheetListBean.class);
                    // Only state 1 fills the grid; any other state leaves it as it was.
                    if (freeSheetListBean != null && freeSheetListBean.getData().getProduct_classify_list().getState() == 1) {
                        // Kept final so the item listener can index into it. Grid positions match
                        // list indexes because the adapter is built from this same list.
                        final List<FreeSheetListBean.DataBeanX.ProductClassifyListBean.DataBean> dataBean = freeSheetListBean.getData().getProduct_classify_list().getData();
                        initListView(dataBean);
                        free_sheet_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                // The product id is passed as a string extra named id.
                                intent.putExtra("id", dataBean.get(position).getId() + "");
                                intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Creates a new adapter on each call, replacing whatever the grid showed before.
     */
    private void initListView(List<FreeSheetListBean.DataBeanX.ProductClassifyListBean.DataBean> data) {
        freeSheetAdapter = new FreeSheetAdapter(getBaseContext(), data);
        free_sheet_list_view.setAdapter(freeSheetAdapter);
    }

    /**
     * Requests the zero-price purchase rules as the yuanpurchasefor0 part of the upload bean, with
     * layer special and no user info.
     */
    private void initFreeSheetContent() {
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean uploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUserClass.setLayer("special");

        uploadBean.setYuanpurchasefor0(jsonUserClass);

        map.put("param", uploadBean);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps","免单规则：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop-backend.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps","免单规则：" + response.body());
                String str = response.body();
                // Uses the same 120-character threshold as the list; a shorter reply shows the
                // fallback text instead of the rules.
                if (str.toString().length()>120) {
                    Gson gson = new Gson();
                    freeSheetContentBean = gson.fromJson(str, FreeSheetContentBean.class);
                    if (freeSheetContentBean != null && freeSheetContentBean.getData().getYuanpurchasefor0().getState() == 1) {
                        // An empty rule string shows the fallback text and leaves the WebView
                        // blank.
                        if (freeSheetContentBean.getData().getYuanpurchasefor0().getData().getZero_buy_rule().equals("")) {
                            free_sheet_content_text.setVisibility(View.VISIBLE);
                        }else {
                            if (free_sheet_content_webView!=null) {
                                String context = freeSheetContentBean.getData().getYuanpurchasefor0().getData().getZero_buy_rule();
                                // The rule is passed through Constant.getHtmlData and loaded as
                                // UTF-8 HTML with no base URL.
                                free_sheet_content_webView.loadDataWithBaseURL(null, Constant.getHtmlData(context), "text/html", "utf-8", null);
                            }
                        }
                    }else {
                        // A state other than 1 also shows the fallback text.
                        free_sheet_content_text.setVisibility(View.VISIBLE);
                    }
                }else {
                    free_sheet_content_text.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
