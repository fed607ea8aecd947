/*
 * Collects a recipient name, phone, region and street address, checks them on the save tap, and
 * posts them as one address_add JSON request through OkGo. The request also carries the stored
 * user id and random value. Region data comes from address.json, which addCity flattens into three
 * parallel name lists for the picker. showCityPicker maps the picked indexes back into the parsed
 * bean to get the province, city and district codes the request sends, so a region must be picked
 * before saving, which the provinceCode check enforces. A reply with state 1 closes the screen;
 * any other reply keeps the form and shows a toast.
 */
package com.welvefen.sqp.hl.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.GetJsonDataUtil;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SelectAddressCityBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Form for a new delivery address, sent with address_add. Same form and city picker as
 * SelectAddressModifyActivity, which edits an existing one.
 */
public class SelectAddressAddActivity extends BaseActivity {

    TextView title;
    TextView head_right;
    TextView select_address_add_city;
    EditText select_address_add_name;
    EditText select_address_add_phone;
    EditText select_address_add_details;
    CheckBox select_address_add_check;

    /**
     * Read from the "data" preferences in initData, an empty string when a key is absent, and sent
     * unchanged in the request's info block.
     */
    String userid, random;
    /** 0 until a region is picked from the city picker. */
    int provinceCode, cityCode, countyCode;

    /**
     * Kept after addCity so the picker's indexes can be turned back into codes; the option lists
     * below are built from it in the same order, so index i in a list is element i in the bean.
     */
    SelectAddressCityBean selectAddressCityBean;
    /** Province names, then the cities of each province, then the districts of each city. */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_add_select_address;
    }

    @Override
    public void init() {
        title = (TextView) findViewById(R.id.head_title);
        head_right = (TextView) findViewById(R.id.head_right);
        select_address_add_city = (TextView) findViewById(R.id.select_address_add_city);
        select_address_add_name = (EditText) findViewById(R.id.select_address_add_name);
        select_address_add_phone = (EditText) findViewById(R.id.select_address_add_phone);
        select_address_add_details = (EditText) findViewById(R.id.select_address_add_details);
        select_address_add_check = (CheckBox) findViewById(R.id.select_address_add_check);
    }

    @Override
    public void initTitle() {
        title.setText("新增收货地址");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        head_right.setText("保存");
        head_right.setTextColor(Color.parseColor("#F83737"));
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom and only the first failure is shown. For the phone only
                // the length is tested, so any 11 characters pass here.
                if (select_address_add_name.getText().length() < 1) {
                    Toast.makeText(getBaseContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
                } else if (select_address_add_phone.getText().length() != 11) {
                    Toast.makeText(getBaseContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (provinceCode == 0) {
                    Toast.makeText(getBaseContext(), "城市不能为空", Toast.LENGTH_SHORT).show();
                } else if (select_address_add_details.getText().length() < 1) {
                    Toast.makeText(getBaseContext(), "请输入您的详细地址", Toast.LENGTH_SHORT).show();
                } else {
                    addSelectAddress();
                }
            }
        });
    }

    @Override
    public void initData() {
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");
        select_address_add_city.setText("请选择省市区");
        select_address_add_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPicker();
            }
        });
        // The option lists are filled here, so they are ready before the city label can be tapped.
        addCity();
    }

    private void addSelectAddress() {
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonAddAddressClass jsonAddAddressClass = new JsonUploadBean.JsonAddAddressClass();
        jsonAddAddressClass.setLayer("member");
        // Milliseconds since the epoch, from the device clock.
        jsonAddAddressClass.setTime(System.currentTimeMillis());
        jsonAddAddressClass.setName(select_address_add_name.getText() + "");
        jsonAddAddressClass.setMobile(select_address_add_phone.getText() + "");
        jsonAddAddressClass.setProvince(provinceCode);
        jsonAddAddressClass.setCity(cityCode);
        jsonAddAddressClass.setCounty(countyCode);
        jsonAddAddressClass.setAddress_info(select_address_add_details.getText() + "");
        // The default flag goes as a number: 1 when the box is checked, 0 otherwise.
        jsonAddAddressClass.setIs_default(select_address_add_check.isChecked() ? 1 : 0);
        jsonUploadBean.setAddress_add(jsonAddAddressClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        // The body is one JSON object with two keys: param holds the address_add block, and info
        // holds the user id and random value.
        map.put("param", jsonUploadBean);
        map.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(map);
        // Only the param part is logged, not the info part.
        Log.e("ps", "添加收货地址：" + JSONObject.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "添加收货地址：" + response.body());
                        JSONObject result = null;
                        try {
                            // A body that is not JSON throws, and a missing data object makes the
                            // next getJSONObject call throw on null; both are caught and logged. A
                            // missing address_add just returns null, so every such case ends in
                            // the failure toast below.
                            result = JSONObject.parseObject(response.body()).getJSONObject("data").getJSONObject("address_add");
                        } catch (Exception e) {
                            Log.e("ps", "添加收货地址：" + e);
                        }
                        if (result == null) {
                            Toast.makeText(getBaseContext(), "添加失败", Toast.LENGTH_SHORT).show();
                        } else if (result.getIntValue("state") == 1) {
                            Toast.makeText(getBaseContext(), "添加成功", Toast.LENGTH_SHORT).show();
                            // Closing only here keeps the entered values on screen after any
                            // rejected save.
                            finish();
                        } else {
                            Toast.makeText(getBaseContext(), result.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Flattens address.json into the picker's three levels; a city without districts gets one
     * empty entry so the levels stay aligned with the bean's indexes.
     */
    private void addCity() {
        String address = new GetJsonDataUtil().getJson(this, "address.json");
        // Gson maps the file onto the bean; the loops below walk the province, city and district
        // lists in file order.
        selectAddressCityBean = new Gson().fromJson(address, SelectAddressCityBean.class);
        for (SelectAddressCityBean.DataBeanX.LinkageListBean.DataBean province : selectAddressCityBean.getData().getLinkage_list().getData()) {
            options1Items.add(province.getName());
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> counties = new ArrayList<>();
            for (int sub = 0; sub < province.getSub().size(); sub++) {
                cities.add(province.getSub().get(sub).getName());
                ArrayList<String> countyNames = new ArrayList<>();
                if (province.getSub().get(sub).getSub() != null) {
                    for (int subsub = 0; subsub < province.getSub().get(sub).getSub().size(); subsub++) {
                        countyNames.add(province.getSub().get(sub).getSub().get(subsub).getName());
                    }
                } else {
                    // For example, a city with no district list gets one empty name, so the third
                    // picker column shows one blank row and returns index 0 for it.
                    countyNames.add("");
                }
                counties.add(countyNames);
            }
            options2Items.add(cities);
            options3Items.add(counties);
        }
    }

    private void showCityPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker's indexes address the bean directly because addCity built the name
                // lists in the same order.
                SelectAddressCityBean.DataBeanX.LinkageListBean.DataBean province = selectAddressCityBean.getData().getLinkage_list().getData().get(options1);
                provinceCode = province.getCode();
                cityCode = province.getSub().get(option2).getCode();
                // With no district list the placeholder row was picked, so the county code is 0
                // and the label below ends with the empty name.
                countyCode = province.getSub().get(option2).getSub() != null ? province.getSub().get(option2).getSub().get(options3).getCode() : 0;
                // The three names are joined with no separator, e.g. province P, city C and
                // district D give "PCD".
                select_address_add_city.setText(options1Items.get(options1) + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3));
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // A new picker is built on each tap; the three linked lists make the second and third
        // columns follow the selected province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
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
