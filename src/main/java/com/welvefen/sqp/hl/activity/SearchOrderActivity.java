/*
 * Lets a user type a keyword and search their orders: a tap on the search icon posts one JSON
 * request, and the reply is parsed with Gson into a list shown in a grid whose items open
 * CommodityInfoActivity. initData must run first, since it loads userid and random from the "data"
 * preferences and wires up the search icon. The view fields come from the view binder, while the
 * grid is looked up directly. num and page go into every request and are never changed in this
 * class, so each search asks for the first page of up to 30 orders.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.UserTbOrderSearchListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBeanS;
import com.welvefen.sqp.hl.data.bean.UserTbOrderListBean;

import java.util.HashMap;
import java.util.List;

public class SearchOrderActivity extends BaseActivity {

    TextView title;
    LinearLayout left;
    EditText search_order_edit;
    ImageView search_order_img;

    String userid;
    String random;

    UserTbOrderSearchListAdapter userTbOrderListAdapter;
    UserTbOrderListBean userTbOrderListBean;

    MyGridViewS gridView;
    private int num = 30;
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.search_order_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("搜索订单");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Missing keys fall back to the empty string, which later decides whether credentials go
        // into the request.
        SharedPreferences preferences = this.getSharedPreferences("data", MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

        initView();
        setOnClickListener();
    }

    private void initView() {
        // The grid is not part of the view binder, so it is looked up here; it must exist before
        // any search reply arrives, because the callback sets its adapter.
        gridView = (MyGridViewS) findViewById(R.id.home_list_view);

        search_order_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; a keyword made of spaces still has a length
                // above zero and is sent as it is.
                if (search_order_edit.getText().length() > 0) {
                    initClassList();
                } else {
                    Toast.makeText(getBaseContext(), "请输入关键字", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initClassList() {
        // The request body is a map with "param" holding the search settings and, when a user id
        // is stored, "info" with userid and random; fastjson turns the map into the JSON text.
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBeanS jub = new JsonUploadBeanS();
        final JsonUploadBeanS.JsonSearchOrderListClass juc = new JsonUploadBeanS.JsonSearchOrderListClass();
        juc.setTime(System.currentTimeMillis());
        juc.setLayer("order");
        juc.setStatus("");
        juc.setNum(num);
        juc.setPage(page);
        // Appending the empty string turns the Editable into its plain text.
        juc.setSearch(search_order_edit.getText() + "");
        jub.setOrder_list(juc);

        // With no stored user id the request goes out without the "info" part.
        if (!userid.equals("")) {
            JsonUploadBean.JsonUserSClass custom = new JsonUploadBean.JsonUserSClass();
            custom.setUserid(userid);
            custom.setRandom(random);
            map.put("info", custom);
        }

        map.put("param", jub);
        JSONObject jsonObject = new JSONObject(map);
        // only the request parameters are logged, the user credentials stay out of the log
        Log.e("ps", "搜索订单列表：" + JSONObject.toJSONString(jub));
        OkGo.<String>post("https://api.app.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "搜索订单列表：" + response.body());
                        String data = response.body();
                        // shorter responses carry no order list
                        if (data.toString().length() > 120) {
                            Gson gson = new Gson();
                            userTbOrderListBean = gson.fromJson(data, UserTbOrderListBean.class);
                            // Each step of the chain is null-checked before getState is read;
                            // state 1 means there are results to show, and any other state with an
                            // order_list present shows the server's msg instead.
                            if (userTbOrderListBean != null && userTbOrderListBean.getData() != null && userTbOrderListBean.getData().getOrder_list() != null && userTbOrderListBean.getData().getOrder_list().getState() == 1) {
                                final List<UserTbOrderListBean.DataBeanX.OrderListBean.DataBean> dataBeans = userTbOrderListBean.getData().getOrder_list().getData();
                                initListView(dataBeans);

                                // The listener is replaced on every successful search and captures
                                // this search's dataBeans, so a tapped position indexes the list
                                // now shown, and that row's id is passed on as a string extra.
                                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent();
                                        intent.putExtra("id", "" + dataBeans.get(position).getId());
                                        intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else if (userTbOrderListBean != null && userTbOrderListBean.getData() != null && userTbOrderListBean.getData().getOrder_list() != null) {
                                Toast.makeText(getBaseContext(), userTbOrderListBean.getData().getOrder_list().getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getBaseContext(), "未搜索到订单", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "未搜索到订单", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initListView(List<UserTbOrderListBean.DataBeanX.OrderListBean.DataBean> dataBeans) {
        // A new adapter is built for each reply, so the grid shows only the latest results rather
        // than adding them to earlier ones.
        userTbOrderListAdapter = new UserTbOrderSearchListAdapter(getBaseContext(), dataBeans);
        gridView.setAdapter(userTbOrderListAdapter);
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
