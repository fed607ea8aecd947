/*
 * Lists the signed-in user's delivery addresses and lets the caller pick one, edit one or delete
 * one. initData reads userid and random from the "data" preferences, builds the adapter over datas
 * and attaches the click handling; onResume then fetches address_list, which rebuilds datas and
 * addressList together. A delete posts address_delete and refetches on success, an edit stores the
 * entry in MyApplication.appInfo and opens the modify screen, and the add button opens the add
 * screen. The list refreshes through onResume when those screens return. Every request body comes
 * from request(), which puts the method payload under "param" and the user's credentials under
 * "info".
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.AddressManageAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.DeleteAddressBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.ReceiptAddressBean;
import com.welvefen.sqp.hl.data.bean.SelectAddressListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user's delivery addresses (address_list). Tapping a row returns it to the caller with result
 * code 13 and the ReceiptAddressBean in the "data" extra; the row icons edit or delete it.
 */
public class AddressManageActivity extends BaseActivity {

    TextView title;
    TextView head_right;
    RecyclerView listView;

    /**
     * Read from the "data" preferences in initData and sent in the "info" part of every request.
     */
    String userid, random;
    /** Rows shown by the adapter, index-aligned with the server entries in addressList. */
    List<ReceiptAddressBean> datas = new ArrayList<>();
    /**
     * Raw server entries, kept because edit and delete need fields the display rows lack, such as
     * the numeric id and the region codes.
     */
    List<SelectAddressListBean.DataBeanX.AddressListBean.DataBean> addressList = new ArrayList<>();
    AddressManageAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_address_manage;
    }

    @Override
    public void init() {
        title = (TextView) findViewById(R.id.head_title);
        head_right = (TextView) findViewById(R.id.head_right);
        listView = (RecyclerView) findViewById(R.id.address_manage_list);
    }

    @Override
    public void initTitle() {
        title.setText("收货地址");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        head_right.setText("添加");
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen's result is not read; returning from it triggers onResume, which
                // reloads the list.
                startActivity(new Intent(getBaseContext(), SelectAddressAddActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

        adapter = new AddressManageAdapter(this, datas);
        // The adapter reports its icon clicks by view id; any id other than the delete icon is
        // treated as an edit.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.item_address_delete) {
                    // position indexes addressList directly, which holds because both lists are
                    // filled in the same loop and cleared together.
                    deleteAddress(addressList.get(position).getId());
                } else {
                    editAddress(addressList.get(position));
                }
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // The adapter only reports its two icons, so the row itself is made clickable here as
        // each row view is added to the list.
        listView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position is -1 for a view that is not bound, and datas may
                        // be empty after a failed reload; the bounds check ignores such clicks.
                        int position = listView.getChildAdapterPosition(v);
                        if (position >= 0 && position < datas.size()) {
                            // The caller receives result code 13 and reads the chosen
                            // ReceiptAddressBean from the "data" extra.
                            setResult(13, new Intent().putExtra("data", datas.get(position)));
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first start, and after the add and edit screens return.
        initAddressList();
    }

    /**
     * Builds the shared body shape, for example {"param": {"address_list": {...}}, "info":
     * {"userid": ..., "random": ...}}; callers turn the map into a fastjson JSONObject and
     * serialize it.
     */
    private HashMap<String, Object> request(JsonUploadBean jsonUploadBean) {
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        HashMap<String, Object> map = new HashMap<>();
        map.put("param", jsonUploadBean);
        map.put("info", jsonUserSClass);
        return map;
    }

    private void initAddressList() {
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        // Each call carries the current time in milliseconds and layer "member"; the payload sits
        // under the address_list field of JsonUploadBean.
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUserClass.setLayer("member");
        jsonUploadBean.setAddress_list(jsonUserClass);
        OkGo.<String>post("https://api.app.example/app")
                .upJson(new JSONObject(request(jsonUploadBean)).toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "收货地址列表：" + response.body());
                        // Both lists are cleared before parsing, so a failed or empty response
                        // leaves an empty list instead of stale rows, and notifyDataSetChanged
                        // runs on every path.
                        datas.clear();
                        addressList.clear();
                        String body = response.body();
                        // A body of 120 characters or fewer is not parsed and is shown as having
                        // no addresses.
                        if (body.length() > 120) {
                            SelectAddressListBean bean = new Gson().fromJson(body, SelectAddressListBean.class);
                            if (bean != null && bean.getData().getAddress_list().getState() == 1) {
                                addressList.addAll(bean.getData().getAddress_list().getData());
                                for (SelectAddressListBean.DataBeanX.AddressListBean.DataBean address : addressList) {
                                    ReceiptAddressBean receipt = new ReceiptAddressBean();
                                    // The numeric server id is stored as text on the display row.
                                    receipt.setId(address.getId() + "");
                                    receipt.setName(address.getName());
                                    receipt.setPhone(address.getMobile());
                                    // The shown address joins province, city and county names and
                                    // the street info with no separator, so "Province", "City",
                                    // "County" and "No. 5 Road" become "ProvinceCityCountyNo. 5
                                    // Road".
                                    receipt.setAddress(address.getProvince_name() + address.getCity_name() + address.getCounty_name() + address.getAddress_info());
                                    datas.add(receipt);
                                }
                            } else if (bean != null) {
                                Toast.makeText(getBaseContext(), bean.getData().getAddress_list().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "暂无收货地址", Toast.LENGTH_SHORT).show();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /** Hands the address to SelectAddressModifyActivity through appInfo, as SelectAddressActivity does. */
    private void editAddress(SelectAddressListBean.DataBeanX.AddressListBean.DataBean address) {
        // These keys are read by the modify screen from the application object, not from the
        // intent.
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.appInfo.put("id", address.getId());
        myApplication.appInfo.put("province", address.getProvince());
        myApplication.appInfo.put("city", address.getCity());
        myApplication.appInfo.put("county", address.getCounty());
        myApplication.appInfo.put("name", address.getName());
        myApplication.appInfo.put("phone", address.getMobile());
        myApplication.appInfo.put("address", address.getAddress_info());
        // "address" holds only the street info and "details" only the joined region names; the
        // region codes travel separately as province, city and county.
        myApplication.appInfo.put("details", address.getProvince_name() + address.getCity_name() + address.getCounty_name());
        startActivity(new Intent(getBaseContext(), SelectAddressModifyActivity.class));
    }

    /**
     * Deletes by the server id; on success the whole list is fetched again instead of removing the
     * row locally, which keeps datas and addressList aligned.
     */
    private void deleteAddress(int id) {
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonDeleteAddressClass jsonDeleteAddressClass = new JsonUploadBean.JsonDeleteAddressClass();
        jsonDeleteAddressClass.setTime(System.currentTimeMillis());
        jsonDeleteAddressClass.setLayer("member");
        jsonDeleteAddressClass.setId(id);
        jsonUploadBean.setAddress_delete(jsonDeleteAddressClass);
        OkGo.<String>post("https://api.app.example/app")
                .upJson(new JSONObject(request(jsonUploadBean)).toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "删除收货地址：" + response.body());
                        String body = response.body();
                        // A body of 60 characters or fewer is not parsed; bean stays null and the
                        // toast shows the fixed failure text.
                        DeleteAddressBean bean = body.length() > 60 ? new Gson().fromJson(body, DeleteAddressBean.class) : null;
                        if (bean != null && bean.getData().getAddress_delete().getState() == 1) {
                            Toast.makeText(getBaseContext(), "删除成功", Toast.LENGTH_SHORT).show();
                            initAddressList();
                        } else {
                            Toast.makeText(getBaseContext(), bean != null ? bean.getData().getAddress_delete().getMsg() : "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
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
