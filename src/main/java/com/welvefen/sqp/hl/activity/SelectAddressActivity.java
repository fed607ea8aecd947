/*
 * Shows the user's delivery addresses and lets them pick, edit, delete or add one. initData reads
 * goods_id from the shared MyApplication appInfo map and userid and random from the "data"
 * preferences, then loads the list, and onResume loads it again each time the screen comes back to
 * the front. Each load posts a JSON request, parses the reply with Gson, fills the list with a
 * fresh adapter and attaches the edit, delete and pick handlers to it. Edit and pick pass data to
 * other screens through appInfo, while delete asks for confirmation in a dialog, posts its own
 * request and reloads the list on success.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.SelectAddressListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.DeleteAddressBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SelectAddressListBean;

import java.util.HashMap;
import java.util.List;

public class SelectAddressActivity extends BaseActivity {

    TextView title;
    TextView head_right;
    LinearLayout left;

    private ListView listView;
    private SelectAddressListAdapter selectAddressListAdapter;
    private SelectAddressListBean selectAddressListBean;
    private DeleteAddressBean deleteAddressBean;

    String userid;
    String random;

    TextView select_address_add;

    RelativeLayout select_address_relative;

    MyApplication myApplication;
    String goods_id;
    String one;
    int deleteId;

    @Override
    public int getLayout() {
        return R.layout.activity_select_address_list;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("选择收货地址");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This header action and the select_address_add view both open SelectAddressAddActivity,
        // so there are two routes to adding an address.
        head_right.setText("添加");
        head_right.setTextColor(Color.parseColor("#F83737"));
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), SelectAddressAddActivity.class));
            }
        });
    }

    @Override
    public void initData() {

        myApplication = (MyApplication) getApplication();
        // Appending the empty string turns a missing key into the text "null" rather than a null
        // reference, so the later equals call on goods_id cannot throw.
        goods_id = myApplication.appInfo.get("goods_id") + "";

        SharedPreferences preferences = this.getSharedPreferences("data", MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

        initView();
        setOnClickListener();
        // initView has to run before this load, because the reply handler uses listView and
        // select_address_relative.
        initAddressList();
    }

    /**
     * Runs each time the activity returns to the foreground, including after the add or modify
     * screen closes, so the list is fetched again after those screens.
     */
    @Override
    protected void onResume() {
        myApplication = (MyApplication) getApplication();

        // As with goods_id, a missing "one" key becomes the text "null".
        one = myApplication.appInfo.get("one") + "";

        initAddressList();
        super.onResume();
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.address_list_view);
        select_address_add = (TextView) findViewById(R.id.select_address_add);
        select_address_relative = (RelativeLayout) findViewById(R.id.select_address_relative);
    }

    private void setOnClickListener() {
        // Only select_address_add is routed through onClickListener, and its switch acts on that
        // one id.
        select_address_add.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_address_add:
                    startActivity(new Intent(getBaseContext(), SelectAddressAddActivity.class));
                    break;
            }
        }
    };

    /**
     * Unlike the order search, this request always includes "info" with userid and random, even
     * when both are empty strings.
     */
    private void initAddressList() {
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean jub = new JsonUploadBean();
        JsonUploadBean.JsonUserClass juc = new JsonUploadBean.JsonUserClass();
        juc.setTime(System.currentTimeMillis());
        juc.setLayer("member");
        jub.setAddress_list(juc);

        JsonUploadBean.JsonUserSClass custom = new JsonUploadBean.JsonUserSClass();
        custom.setUserid(userid);
        custom.setRandom(random);

        map.put("param", jub);
        map.put("info", custom);
        JSONObject jsonObject = new JSONObject(map);
        // only the request parameters are logged, the user credentials stay out of the log
        Log.e("ps", "收货地址列表：" + JSONObject.toJSONString(jub));
        OkGo.<String>post("https://api.app.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "收货地址列表" + response.body());
                        String data = response.body();
                        // shorter responses carry no address list
                        if (data.toString().length() > 120) {
                            Gson gson = new Gson();
                            selectAddressListBean = gson.fromJson(data, SelectAddressListBean.class);
                            // State 1 means there are addresses to show; any other state clears
                            // the list, shows the empty-state layout and toasts the server's msg.
                            if (selectAddressListBean != null && selectAddressListBean.getData().getAddress_list().getState() == 1) {
                                final List<SelectAddressListBean.DataBeanX.AddressListBean.DataBean> listBeans = selectAddressListBean.getData().getAddress_list().getData();
                                myApplication = (MyApplication) getApplication();
                                initListView(listBeans);
                                // The empty-state layout is hidden only here and shown again by
                                // each failure branch, so it follows the latest reply.
                                select_address_relative.setVisibility(View.GONE);

                                // The handlers are attached after initListView because each load
                                // builds a new adapter, and set earlier they would go to the
                                // previous adapter. Both handlers capture this load's listBeans,
                                // so a position picks from the rows now shown.
                                selectAddressListAdapter.setListViewEditClickListener(new SelectAddressListAdapter.MyListViewEditClickListener() {
                                    @Override
                                    public void itemClick(int position) {
                                        myApplication = (MyApplication) getApplication();
                                        // The tapped address is copied into the app-wide appInfo
                                        // map under fixed keys; the next screen is opened with no
                                        // extras, so appInfo is the only data handed along here.
                                        myApplication.appInfo.put("id", listBeans.get(position).getId());
                                        myApplication.appInfo.put("province", listBeans.get(position).getProvince());
                                        myApplication.appInfo.put("city", listBeans.get(position).getCity());
                                        myApplication.appInfo.put("county", listBeans.get(position).getCounty());
                                        myApplication.appInfo.put("name", listBeans.get(position).getName());
                                        myApplication.appInfo.put("phone", listBeans.get(position).getMobile());
                                        myApplication.appInfo.put("address", listBeans.get(position).getAddress_info());
                                        // details joins the province, city and county names with
                                        // no separator, so names "A", "B" and "C" give "ABC".
                                        myApplication.appInfo.put("details", listBeans.get(position).getProvince_name() + listBeans.get(position).getCity_name() + listBeans.get(position).getCounty_name());

                                        Intent intent = new Intent(SelectAddressActivity.this, SelectAddressModifyActivity.class);
                                        startActivity(intent);
                                    }
                                });

                                selectAddressListAdapter.setListViewDeleteClickListener(new SelectAddressListAdapter.MyListViewDeleteClickListener() {
                                    @Override
                                    public void itemClick(final int positon) {
                                        // Deleting needs confirmation, and the cancel button has
                                        // an empty handler, so that button just closes the dialog.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(SelectAddressActivity.this);
                                        builder.setMessage("确认删除吗");
                                        builder.setTitle("温馨提示");
                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });

                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // deleteId is a field rather than an argument, so it
                                                // must be set here before deleteAddress reads it.
                                                deleteId = listBeans.get(positon).getId();
                                                deleteAddress();
                                            }
                                        });
                                        builder.create().show();
                                    }
                                });

                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        myApplication = (MyApplication) getApplication();
                                        // The chosen id is stored as address_id in appInfo before
                                        // the screen closes; goods_id is compared here, but both
                                        // branches call finish.
                                        myApplication.appInfo.put("address_id", listBeans.get(position).getId());

                                        if (!goods_id.equals("-1")) {
                                            finish();
                                        } else {
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                // A null adapter empties the list, so addresses from an earlier
                                // load do not stay visible.
                                listView.setAdapter(null);
                                select_address_relative.setVisibility(View.VISIBLE);
                                Toast.makeText(getBaseContext(), selectAddressListBean.getData().getAddress_list().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            listView.setAdapter(null);
                            select_address_relative.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initListView(List<SelectAddressListBean.DataBeanX.AddressListBean.DataBean> listBeans) {
        selectAddressListAdapter = new SelectAddressListAdapter(getBaseContext(), listBeans);
        // Replacing the adapter discards the previous rows and any handlers attached to the old
        // adapter.
        listView.setAdapter(selectAddressListAdapter);
    }

    /**
     * Sends the delete request for the address whose id is in deleteId, with the same "param" and
     * "info" body layout as the list request.
     */
    private void deleteAddress() {
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean jub = new JsonUploadBean();
        JsonUploadBean.JsonDeleteAddressClass juc = new JsonUploadBean.JsonDeleteAddressClass();
        juc.setTime(System.currentTimeMillis());
        juc.setLayer("member");
        juc.setId(deleteId);
        jub.setAddress_delete(juc);

        JsonUploadBean.JsonUserSClass custom = new JsonUploadBean.JsonUserSClass();
        custom.setUserid(userid);
        custom.setRandom(random);

        map.put("param", jub);
        map.put("info", custom);
        JSONObject jsonObject = new JSONObject(map);
        // only the request parameters are logged, the user credentials stay out of the log
        Log.e("ps", "删除收货地址：" + JSONObject.toJSONString(jub));
        OkGo.<String>post("https://api.app.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "删除收货地址" + response.body());
                        String data = response.body();
                        // Here the cut-off is 60 characters: a body of 60 or fewer shows a plain
                        // failure toast without being parsed.
                        if (data.toString().length() > 60) {
                            Gson gson = new Gson();
                            deleteAddressBean = gson.fromJson(data, DeleteAddressBean.class);
                            if (deleteAddressBean != null && deleteAddressBean.getData().getAddress_delete().getState() == 1) {
                                Toast.makeText(getBaseContext(), "删除成功", Toast.LENGTH_SHORT).show();
                                // After a successful delete the list is requested again, so the
                                // removed address disappears only once that second reply arrives.
                                initAddressList();
                            } else {
                                // Any state other than 1 shows the server's msg from the parsed
                                // reply.
                                Toast.makeText(getBaseContext(), deleteAddressBean.getData().getAddress_delete().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "删除失败", Toast.LENGTH_SHORT).show();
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
