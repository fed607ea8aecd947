/*
 * Shows the user's cart, tracks which rows are checked and turns the checked rows into an order.
 * Every cart change goes through the server: post() sends one change and, on success, initCarList
 * refetches the cart, which restores each row's check by cart id and recomputes the total through
 * refreshTotal. The check flag lives on the row beans themselves and is what delete, settle and
 * the total all read. Requests carry userid and random, read from the "data" preferences in
 * initData and wrapped by request(), so initData has to run before the first onResume load can
 * send valid credentials.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.CarListAdapter;
import com.welvefen.sqp.hl.activity.adapter.MyCarSizeAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.CarListBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Own-store shopping cart (get_cart_list). Rows change quantity (cart_num_change) and spec
 * (cart_props_change); checked rows are removed (remove_cart_goods) or settled in
 * GoodsOrderActivityS, which gets the order lines as "bean" and the rows as "bean_car_list".
 */
public class CarActivity extends BaseActivity {

    TextView title;
    ListView listView;
    CheckBox car_check_all;
    TextView car_all_price;

    /**
     * Read in initData and sent in the "info" part of every cart request.
     */
    String userid, random;
    /**
     * Rows shown by the adapter; each bean holds both the server data and the local check flag set
     * through setTrue.
     */
    List<CarListBean.DataBeanX.GetCartListBean.DataBean> lists = new ArrayList<>();
    CarListAdapter carListAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_car;
    }

    @Override
    public void init() {
        title = (TextView) findViewById(R.id.head_title);
        listView = (ListView) findViewById(R.id.car_list);
        car_check_all = (CheckBox) findViewById(R.id.car_check_all);
        car_all_price = (TextView) findViewById(R.id.car_all_price);
    }

    @Override
    public void initTitle() {
        title.setText("购物车");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

        carListAdapter = new CarListAdapter(this, lists);
        carListAdapter.setMyListViewTrueClickListener(new CarListAdapter.MyListViewTrueClickListener() {
            @Override
            public void itemClick(boolean isTrue, int position) {
                // A row's checkbox writes its flag into the bean; refreshTotal then recomputes the
                // sum and may tick or untick select-all.
                lists.get(position).setTrue(isTrue);
                refreshTotal();
            }
        });
        carListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                CarListBean.DataBeanX.GetCartListBean.DataBean bean = lists.get(position);
                // Plus, minus and any other reported view are told apart by id; anything that is
                // not plus or minus opens the spec picker.
                if (view.getId() == R.id.car_item_plus) {
                    changeNum(bean, 1);
                } else if (view.getId() == R.id.car_item_minus) {
                    // Minus is ignored at quantity 1, so a row's quantity cannot drop below 1 from
                    // here; removing a row goes through the delete button.
                    if (bean.getGoods_num() > 1) {
                        changeNum(bean, 2);
                    }
                } else {
                    showProps(bean);
                }
            }
        });
        listView.setAdapter(carListAdapter);

        // A click listener, not a check listener, so rows updating the box do not loop back here.
        car_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (CarListBean.DataBeanX.GetCartListBean.DataBean bean : lists) {
                    // Every row takes the box's new state, ticked or not, before the list and
                    // total are redrawn.
                    bean.setTrue(car_check_all.isChecked());
                }
                carListAdapter.notifyDataSetChanged();
                refreshTotal();
            }
        });
        findViewById(R.id.car_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CarListBean.DataBeanX.GetCartListBean.DataBean> checked = checkedRows();
                if (checked.size() == 0) {
                    Toast.makeText(getBaseContext(), "请选择要删除的商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Collects the cart ids of the checked rows in display order; all of them go in
                // one remove_cart_goods request.
                int[] ids = new int[checked.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = checked.get(i).getId();
                }
                JsonUploadBean.JsonDeleteCarClass jsonDeleteCarClass = new JsonUploadBean.JsonDeleteCarClass();
                jsonDeleteCarClass.setLayer("cart");
                jsonDeleteCarClass.setTime(System.currentTimeMillis());
                jsonDeleteCarClass.setCart_id(ids);
                JsonUploadBean jsonUploadBean = new JsonUploadBean();
                jsonUploadBean.setRemove_cart_goods(jsonDeleteCarClass);
                post("remove_cart_goods", jsonUploadBean);
            }
        });
        findViewById(R.id.car_settle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settle();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after returning from the order screen, which may have bought the goods.
        initCarList();
    }

    /**
     * Returns a new list in display order on each call; it is empty when nothing is checked.
     */
    private List<CarListBean.DataBeanX.GetCartListBean.DataBean> checkedRows() {
        List<CarListBean.DataBeanX.GetCartListBean.DataBean> checked = new ArrayList<>();
        for (CarListBean.DataBeanX.GetCartListBean.DataBean bean : lists) {
            if (bean.isTrue()) {
                checked.add(bean);
            }
        }
        return checked;
    }

    /** Shows the checked rows' total and ticks select-all only when every row is checked. */
    private void refreshTotal() {
        // Example: rows priced "12.5" with quantity 2 and "3.99" with quantity 1 give 28.99;
        // rounding to cents turns a sum like 28.990000000000002 into 2899 and back to 28.99, while
        // a round sum such as 25 shows as 25.0.
        double total = 0;
        List<CarListBean.DataBeanX.GetCartListBean.DataBean> checked = checkedRows();
        for (CarListBean.DataBeanX.GetCartListBean.DataBean bean : checked) {
            total += Double.parseDouble(bean.getPrice()) * bean.getGoods_num();
        }
        car_all_price.setText("合计：¥ " + Math.round(total * 100) / 100.0);
        // An empty cart leaves select-all unticked, even though all of its zero rows count as
        // checked.
        car_check_all.setChecked(lists.size() > 0 && checked.size() == lists.size());
    }

    private void initCarList() {
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("cart");
        jsonUserClass.setTime(System.currentTimeMillis());
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        jsonUploadBean.setGet_cart_list(jsonUserClass);
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(request(jsonUploadBean))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "购物车列表：" + response.body());
                        // Rows checked before the reload stay checked, matched by cart id.
                        Set<Integer> checkedIds = new HashSet<>();
                        for (CarListBean.DataBeanX.GetCartListBean.DataBean bean : checkedRows()) {
                            checkedIds.add(bean.getId());
                        }
                        lists.clear();
                        CarListBean carListBean = null;
                        try {
                            // Gson throws on a body it cannot parse; the catch leaves carListBean
                            // null, which ends in the failure toast and an empty cart.
                            carListBean = new Gson().fromJson(response.body(), CarListBean.class);
                        } catch (Exception e) {
                            Log.e("ps", "购物车列表：" + e);
                        }
                        // State 1 means success; a missing data list is treated as an empty cart.
                        if (carListBean != null && carListBean.getData() != null && carListBean.getData().getGet_cart_list().getState() == 1) {
                            if (carListBean.getData().getGet_cart_list().getData() != null) {
                                lists.addAll(carListBean.getData().getGet_cart_list().getData());
                            }
                            for (CarListBean.DataBeanX.GetCartListBean.DataBean bean : lists) {
                                bean.setTrue(checkedIds.contains(bean.getId()));
                            }
                        } else {
                            Toast.makeText(getBaseContext(), carListBean != null && carListBean.getData() != null ? carListBean.getData().getGet_cart_list().getMsg() : "获取失败", Toast.LENGTH_SHORT).show();
                        }
                        // Runs on every path, so a failed load shows an empty list and the total
                        // is reset to match it.
                        carListAdapter.notifyDataSetChanged();
                        refreshTotal();
                    }
                });
    }

    /** state 1 adds one to the row's quantity, state 2 takes one off. */
    private void changeNum(CarListBean.DataBeanX.GetCartListBean.DataBean bean, int state) {
        // The row's current spec goes with the goods id; a row without props sends an empty Props.
        JsonUploadBean.JsonAddCarClass.Props props = new JsonUploadBean.JsonAddCarClass.Props();
        if (bean.getProps() != null) {
            props.setProp_size(bean.getProps().getProp_size());
            props.setProp_info(bean.getProps().getProp_info());
            props.setProp_image(bean.getProps().getProp_image());
        }
        JsonUploadBean.JsonAddCarClass jsonAddCarClass = new JsonUploadBean.JsonAddCarClass();
        jsonAddCarClass.setLayer("cart");
        jsonAddCarClass.setTime(System.currentTimeMillis());
        jsonAddCarClass.setGoodsid(bean.getGoods_id() + "");
        jsonAddCarClass.setState(state);
        // Always one unit per tap; state alone decides whether it is added or taken off.
        jsonAddCarClass.setNum(1);
        jsonAddCarClass.setProps(props);
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        jsonUploadBean.setCart_num_change(jsonAddCarClass);
        post("cart_num_change", jsonUploadBean);
    }

    /** Lets the user pick another spec of the row's goods and sends it with cart_props_change. */
    private void showProps(final CarListBean.DataBeanX.GetCartListBean.DataBean bean) {
        final List<CarListBean.DataBeanX.GetCartListBean.DataBean.AllPropsBean> allProps = bean.getAll_props();
        if (allProps == null || allProps.size() == 0) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choice, null);
        GridView gv_choice = (GridView) view.findViewById(R.id.gv_choice);
        for (CarListBean.DataBeanX.GetCartListBean.DataBean.AllPropsBean prop : allProps) {
            // Marks the option whose prop_size matches the row's current spec so the grid shows
            // the present choice; a row without props has none marked.
            prop.setTrue(bean.getProps() != null && prop.getProp_size().equals(bean.getProps().getProp_size()));
        }
        gv_choice.setAdapter(new MyCarSizeAdapter(this, allProps));
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("选择规格").setView(view).create();
        gv_choice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The dialog closes before the request is sent, and picking the spec already in
                // use still sends a change.
                dialog.dismiss();
                CarListBean.DataBeanX.GetCartListBean.DataBean.AllPropsBean prop = allProps.get(position);
                JsonUploadBean.JsonCarSizeChangeClass.Props props = new JsonUploadBean.JsonCarSizeChangeClass.Props();
                props.setProp_size(prop.getProp_size());
                props.setProp_info(prop.getProp_info());
                props.setProp_image(prop.getProp_image());
                JsonUploadBean.JsonCarSizeChangeClass jsonCarSizeChangeClass = new JsonUploadBean.JsonCarSizeChangeClass();
                jsonCarSizeChangeClass.setLayer("cart");
                jsonCarSizeChangeClass.setTime(System.currentTimeMillis());
                // A spec change names the row by its cart id, while changeNum names it by goods id
                // and props.
                jsonCarSizeChangeClass.setCart_id(bean.getId());
                jsonCarSizeChangeClass.setProps(props);
                JsonUploadBean jsonUploadBean = new JsonUploadBean();
                jsonUploadBean.setCart_props_change(jsonCarSizeChangeClass);
                post("cart_props_change", jsonUploadBean);
            }
        });
        dialog.show();
    }

    private void settle() {
        // Copying into an ArrayList lets putExtra use its Serializable overload for the rows.
        ArrayList<CarListBean.DataBeanX.GetCartListBean.DataBean> checked = new ArrayList<>(checkedRows());
        if (checked.size() == 0) {
            Toast.makeText(getBaseContext(), "请选择要结算的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // One order line per checked row, carrying the goods id, the quantity and the spec.
        ArrayList<JsonUploadBean.JsonCreateOrderClass.OrderBeanClass> orders = new ArrayList<>();
        for (CarListBean.DataBeanX.GetCartListBean.DataBean bean : checked) {
            JsonUploadBean.JsonCreateOrderClass.OrderBeanClass order = new JsonUploadBean.JsonCreateOrderClass.OrderBeanClass();
            order.setGoods_id(bean.getGoods_id());
            order.setGoods_num(bean.getGoods_num());
            JsonUploadBean.JsonCreateOrderClass.OrderBeanClass.Props props = new JsonUploadBean.JsonCreateOrderClass.OrderBeanClass.Props();
            if (bean.getProps() != null) {
                props.setProp_size(bean.getProps().getProp_size());
                props.setProp_info(bean.getProps().getProp_info());
                props.setProp_image(bean.getProps().getProp_image());
            }
            order.setProps(props);
            orders.add(order);
        }
        // "one" = "0" makes the order screen look up the default address, as the goods page does.
        ((MyApplication) getApplication()).appInfo.put("one", "0");
        // Both extras describe the same checked rows, in the same order.
        Intent intent = new Intent(getBaseContext(), GoodsOrderActivityS.class);
        intent.putExtra("bean", orders);
        intent.putExtra("bean_car_list", checked);
        startActivity(intent);
    }

    /**
     * Same body shape as the address screen: the payload under "param" and the credentials under
     * "info", serialized to a JSON string.
     */
    private String request(JsonUploadBean jsonUploadBean) {
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("param", jsonUploadBean);
        jsonObject.put("info", jsonUserSClass);
        return jsonObject.toJSONString();
    }

    /** Sends one cart change under the given method key and reloads the cart when it succeeds. */
    private void post(final String key, JsonUploadBean jsonUploadBean) {
        Log.e("ps", key + "：" + JSONObject.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(request(jsonUploadBean))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", key + "：" + response.body());
                        JSONObject result = null;
                        try {
                            // The response is read as data.<key>.state and data.<key>.msg; a
                            // missing level makes a call on null throw, the catch leaves result
                            // null, and the generic failure toast is shown.
                            result = JSONObject.parseObject(response.body()).getJSONObject("data").getJSONObject(key);
                        } catch (Exception e) {
                            Log.e("ps", key + "：" + e);
                        }
                        // On success the rows are not changed locally; the refetch makes the list
                        // show the server's cart.
                        if (result != null && result.getIntValue("state") == 1) {
                            initCarList();
                        } else {
                            Toast.makeText(getBaseContext(), result == null ? "操作失败" : result.getString("msg"), Toast.LENGTH_SHORT).show();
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
