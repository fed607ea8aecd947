/*
 * Shows one page of limited-time sale products for a single slot as a list. initData reads the
 * stored userid and random values and the fragment arguments, then initBuyTimeList posts a JSON
 * request with OkGo. The asynchronous success callback parses the reply with Gson, fills the list
 * through BuyTimeListAdapter and sets a click handler. That handler either warns that the sale has
 * not started or opens CommodityInfoActivity for the tapped product. newInstance stores the title,
 * catid and status arguments that initData reads back.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.CommodityInfoActivity;
import com.welvefen.sqp.hl.activity.adapter.BuyTimeListAdapter;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.BuyTimeListBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.HashMap;
import java.util.List;

public class BuyTimeSlotFragment extends BaseFragment {


    /**
     * Set by BuyTimeSlotFragment$$ViewBinder.bind from R.id.buy_time_list_view and cleared by its
     * unbind; initListView and the success callback use it.
     */
    ListView listView;

    /**
     * 每页条数
     */
    private int num = 20;

    /**
     * 页码
     */
    private int page = 1;


    BuyTimeListBean buyTimeListBean;

    BuyTimeListAdapter buyTimeListAdapter;//抢购列表


    /**
     * Copied from the arguments in initData and left null when none were set; catid is sent as
     * slot_index, title is only logged and status decides what a tap does.
     */
    String title;
    String catid;
    String status;

    //用户信息
    String userid;
    /**
     * userid and random come from the "data" shared preferences in initData and fall back to an
     * empty string when nothing is stored.
     */
    String random;


    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_buy_time_slot, null);
    }

    @Override
    public void initData() {
        // Must run before initBuyTimeList, which calls userid.equals and would fail on a null
        // userid.
        SharedPreferences pref = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = pref.getString("userid", "");
        random = pref.getString("random", "");

        if (getArguments() != null) {
            title = getArguments().getString("title");
            catid = getArguments().getString("catid");
            status = getArguments().getString("status");
        }

        // Sends the request right away, so the list stays empty until the asynchronous reply
        // arrives.
        initBuyTimeList();
    }

    private void initBuyTimeList() {

        // The request body is a map: key "param" holds the JsonUploadBean with the
        // limited_time_list section, and key "info" is added only for a stored user; fastjson's
        // JSONObject wraps the map and serializes it.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();

        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonBuyTimeClass jsonBuyTimeClass = new JsonUploadBean.JsonBuyTimeClass();
        jsonBuyTimeClass.setLayer("product");
        jsonBuyTimeClass.setNum(num);
        jsonBuyTimeClass.setPage(page);
        jsonBuyTimeClass.setSlot_index(catid);

        // The current time in milliseconds, sent with every request.
        jsonBuyTimeClass.setTime(System.currentTimeMillis());

        jsonUploadBean.setLimited_time_list(jsonBuyTimeClass);

        // With an empty userid the "info" entry is left out, so the request carries no user
        // identity.
        if (!userid.equals("")) {
            JsonUploadBean.JsonUserSClass jsonUserClass = new JsonUploadBean.JsonUserSClass();
            jsonUserClass.setUserid(userid);
            jsonUserClass.setRandom(random);
            hashMap.put("info", jsonUserClass);
        }

        hashMap.put("param", jsonUploadBean);

        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "抢购列表：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.shop-backend.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", title + "：" + response.body());
                        String data = response.body();

                        // A body of 120 characters or fewer is never parsed; for example, a
                        // 90-character reply goes to the else branch, and nothing is shown.
                        if (data.toString().length() > 120) {
                            Gson gson = new Gson();
                            buyTimeListBean = gson.fromJson(data, BuyTimeListBean.class);

                            if (buyTimeListBean != null) {
                                // Only state 1 leads to the list being filled; any other state
                                // leaves the list as it was.
                                if (buyTimeListBean.getData().getLimited_time_list().getState() == 1) {

                                    final List<BuyTimeListBean.DataBeanX.LimitedTimeListBean.DataBean> dataBeanList
                                            = buyTimeListBean.getData().getLimited_time_list().getData();

                                    // getContext returns null once the fragment is detached, so a
                                    // reply that arrives late builds no adapter and sets no
                                    // listener.
                                    Context context = getContext();
                                    if (context != null) {
                                        initListView(dataBeanList);

                                        // The listener captures dataBeanList from this reply, so
                                        // position indexes directly into the items that the
                                        // adapter was built with.
                                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // A status equal to "未开抢" only shows a toast; any
                                                // other status opens the product page with its id as
                                                // a string, for example id 42 becomes the extra
                                                // "42".
                                                if (status.equals("未开抢")) {
                                                    Toast.makeText(getContext(), "未到抢购时间", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("id", dataBeanList.get(position).getId() + "");
                                                    intent.setClass(getActivity(), CommodityInfoActivity.class);
                                                    startActivity(intent);
                                                }
                                            }
                                        });

                                    }
                                }
                            }
                        } else {
                            Context context = getContext();
                            if (context != null) {
                            }
                        }
                    }
                });
    }

    /**
     * Packs the three strings under the keys that initData reads back; use this instead of the
     * bare constructor so the arguments are set.
     */
    public static BuyTimeSlotFragment newInstance(String title, String catid, String status) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("catid", catid);
        bundle.putString("status", status);
        BuyTimeSlotFragment buyTimeSlotFragment = new BuyTimeSlotFragment();
        buyTimeSlotFragment.setArguments(bundle);
        return buyTimeSlotFragment;
    }

    /**
     * Creates a new adapter on each call, replacing whatever adapter the list had before.
     */
    private void initListView(List<BuyTimeListBean.DataBeanX.LimitedTimeListBean.DataBean> dataBeanList) {

        buyTimeListAdapter = new BuyTimeListAdapter(getContext(), dataBeanList);
        listView.setAdapter(buyTimeListAdapter);
    }

    @Override
    public void destroyView() {

    }
}
