/*
 * Shows the user's free-order cards in a grid, filtered by one of three tabs, and opens a matching
 * screen when an unused card is tapped. initData reads userid and random from the "data"
 * preferences, then initView finds the views and sets up the tab listeners, then the first list
 * request is sent. Each tab tap sets status, recolors the three tabs and requests the list again.
 * initMyCardList posts a JSON body with a param part (layer, time, status, num) and an info part
 * (the user fields). Its callback does one of three things: it fills the grid through initListView
 * and installs the card click router, it shows the server message, or it shows the empty-state
 * text. The tab listeners and the callback share the status field and the latest parsed
 * myCardListBean.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.MyCardAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBeanS;
import com.welvefen.sqp.hl.data.bean.MyCardListBean;

import java.util.HashMap;
import java.util.List;

public class MyCardActivity extends BaseActivity {
    TextView my_card_text;//没有数据显示
    MyGridView my_card_list_view;//免单卡列表

    TextView balance_text_left;
    TextView balance_text_right;
    TextView balance_text_center;

    View balance_view_left;
    View balance_view_right;
    View balance_view_center;

    /**
     * These three are assigned by MyCardActivity$$ViewBinder, not by initView, which is why
     * initTitle can use them without any findViewById.
     */
    TextView title;
    TextView head_right;
    LinearLayout left;

    MyCardAdapter myCardAdapter;

    /**
     * Read in initData, with an empty string when the key is absent, and sent as the info part of
     * every list request.
     */
    String userid,random;

    /**
     * Holds the most recent parsed response; each successful request replaces it.
     */
    MyCardListBean myCardListBean;

    /**
     * Tab filter sent as the request status: 0 for the left tab, which is also the starting
     * selection, 1 for the center tab and -1 for the right tab.
     */
    int status = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_my_card;
    }

    @Override
    public void initTitle() {
        title.setText("我的免单卡");
        head_right.setText("使用说明");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCardActivity.this.finish();
            }
        });
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),FreeSheetCartExplainActivity.class));
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random","");
        // initView must run before initMyCardList, because the response callback writes to
        // my_card_text and my_card_list_view, which initView looks up.
        initView();
        initMyCardList();
    }

    private void initView(){
        my_card_text = (TextView) findViewById(R.id.my_card_text);
        my_card_list_view = (MyGridView) findViewById(R.id.my_card_list_view);
        balance_text_left = (TextView) findViewById(R.id.balance_text_left);
        balance_text_right = (TextView) findViewById(R.id.balance_text_right);
        balance_text_center = (TextView) findViewById(R.id.balance_text_center);
        balance_view_left = findViewById(R.id.balance_view_left);
        balance_view_right = findViewById(R.id.balance_view_right);
        balance_view_center = findViewById(R.id.balance_view_center);

        // All three tab listeners follow the same pattern. Each sets status, paints its own text
        // and paired view in the selected colors and the other two in the unselected colors, then
        // reloads the list for the new filter.
        balance_text_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 0;
                balance_text_left.setTextColor(Color.parseColor("#F83737"));
                // The color resource is read as a string and parsed back into a color for the
                // ColorDrawable background.
                balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                balance_text_right.setTextColor(Color.parseColor("#333333"));
                balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                balance_text_center.setTextColor(Color.parseColor("#333333"));
                balance_view_center.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                initMyCardList();
            }
        });

        balance_text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = -1;
                balance_text_left.setTextColor(Color.parseColor("#333333"));
                balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                balance_text_center.setTextColor(Color.parseColor("#333333"));
                balance_view_center.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                balance_text_right.setTextColor(Color.parseColor("#F83737"));
                balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                initMyCardList();
            }
        });

        balance_text_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 1;
                balance_text_left.setTextColor(Color.parseColor("#333333"));
                balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                balance_text_center.setTextColor(Color.parseColor("#F83737"));
                balance_view_center.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                balance_text_right.setTextColor(Color.parseColor("#333333"));
                balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                initMyCardList();
            }
        });
    }

    /**
     * Reads status and the stored credentials when it is called, so a tab listener must update
     * status before calling this.
     */
    private void initMyCardList(){
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBeanS upload = new JsonUploadBeanS();
        JsonUploadBeanS.JsonMyCardClass jsonClass = new JsonUploadBeanS.JsonMyCardClass();
        jsonClass.setLayer("free_single_card_send");
        jsonClass.setTime(System.currentTimeMillis());
        jsonClass.setStatus(status);
        jsonClass.setNum(50);
        upload.setList(jsonClass);

        JsonUploadBean.JsonUserSClass userClass = new JsonUploadBean.JsonUserSClass();
        userClass.setUserid(userid);
        userClass.setRandom(random);

        map.put("param", upload);
        map.put("info", userClass);
        // The fastjson JSONObject wraps the map, so toJSONString serializes param and info as
        // nested objects of one request body.
        JSONObject jsonObject = new JSONObject(map);
        // only the request parameters are logged, not the user credentials
        Log.e("ps","免单卡列表："+JSONObject.toJSONString(upload));
        // The post runs asynchronously through OkGo and only onSuccess is handled here, so nothing
        // in this class reacts to a failed request.
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps","免单卡列表："+response.body());
                String result = response.body();
                // A body of 120 characters or fewer is treated as holding no cards. For example, a
                // 90-character reply is not parsed: the grid's adapter is cleared and the
                // empty-state text is shown.
                if (result.toString().length() > 120) {
                    Gson gson = new Gson();
                    myCardListBean = gson.fromJson(result, MyCardListBean.class);
                    // A state of 1 means the list can be shown; any other state shows the server's
                    // msg as a toast and leaves the grid as it was.
                    if (myCardListBean != null && myCardListBean.getData().getList().getState() == 1) {
                        my_card_text.setVisibility(View.GONE);
                        // dataBean is final so the item listener below can capture it. The
                        // listener is set again on every successful load, so a tap always indexes
                        // the latest list.
                        final List<MyCardListBean.DataBeanX.ListBean.DataBean> dataBean = myCardListBean.getData().getList().getData();
                        initListView(dataBean);
                        my_card_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Only cards with status 0 react to a tap; a tap on any other
                                // status does nothing.
                                if (dataBean.get(position).getStatus() == 0) {
                                    // use_role_type picks the destination and use_role carries its
                                    // target id. An empty use_role, or any type other than
                                    // one_store or goods, puts type 0 into the application's
                                    // appInfo map and opens UserTbOrderActivity.
                                    if (dataBean.get(position).getUse_role_type().equals("one_store")) {//指定的店铺
                                        if (!dataBean.get(position).getUse_role().equals("")) {
                                            // use_role must be a numeric store id on this path,
                                            // since it is parsed with Integer.parseInt and passed
                                            // as an int extra.
                                            int store = Integer.parseInt(dataBean.get(position).getUse_role());
                                            Intent intent = new Intent();
                                            intent.putExtra("store_title", "使用免单卡");
                                            intent.putExtra("store_img", "https://img.shop.example/uploadfile/temp/20190820/1566284260X60.png");
                                            intent.putExtra("store_id", store);
                                            intent.setClass(getBaseContext(), GoodsStoreListActivity.class);
                                            startActivity(intent);

                                        } else {
                                            ((MyApplication) getApplication()).appInfo.put("type", 0);
                                            startActivity(new Intent(getBaseContext(), UserTbOrderActivity.class));
                                        }
                                    } else if (dataBean.get(position).getUse_role_type().equals("goods")) {//指定商品
                                        if (!dataBean.get(position).getUse_role().equals("")) {
                                            Intent intent = new Intent();
                                            // For goods, the id is passed on as the raw string,
                                            // unlike the int store id above.
                                            intent.putExtra("id", dataBean.get(position).getUse_role());
                                            intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                            startActivity(intent);
                                        } else {
                                            ((MyApplication) getApplication()).appInfo.put("type", 0);
                                            startActivity(new Intent(getBaseContext(), UserTbOrderActivity.class));
                                        }
                                    } else {
                                        ((MyApplication) getApplication()).appInfo.put("type", 0);
                                        startActivity(new Intent(getBaseContext(), UserTbOrderActivity.class));
                                    }
                                }
                            }
                        });
                    } else {
                        Toast.makeText(getBaseContext(), myCardListBean.getData().getList().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Clearing the adapter removes cards left from a previous tab, so the
                    // empty-state text is not shown next to stale entries.
                    my_card_list_view.setAdapter(null);
                    my_card_text.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Each load builds a new MyCardAdapter and replaces myCardAdapter, instead of updating the
     * existing adapter's data.
     */
    private void initListView(List<MyCardListBean.DataBeanX.ListBean.DataBean> list){
        myCardAdapter = new MyCardAdapter(getBaseContext(),list);
        my_card_list_view.setAdapter(myCardAdapter);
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
}
