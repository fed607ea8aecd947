/*
 * Lets the user edit an existing delivery address and save it to the server. initData fills the
 * form and the region codes from the application's appInfo map. It also loads a three-level
 * province/city/county list from a bundled address.json into parallel picker lists and makes the
 * region field open a picker. Choosing in the picker replaces the three codes and the shown region
 * text. Save checks the form and posts the edited record, closing the screen when the server
 * reports success, while the back control asks for confirmation before closing without saving.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.GetJsonDataUtil;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.ModifySelectAddressBean;
import com.welvefen.sqp.hl.data.bean.SelectAddressCityBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.Bind;

public class SelectAddressModifyActivity extends BaseActivity {

    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_right)
    TextView head_right;
    @Bind(R.id.head_left)
    LinearLayout left;

    /**
     * These plain views are looked up in initView rather than bound, so they stay null until it
     * runs; every listener and setter here depends on initData having called it first.
     */
    TextView select_address_add_city;
    EditText select_address_add_name;
    EditText select_address_add_phone;
    EditText select_address_add_details;
    CheckBox select_address_add_check;


    /**
     * Session values read from the "data" preferences in initView and sent in the request's info
     * object; each defaults to an empty string when absent.
     */
    String userid,random;
    MyApplication myApplication;
    /**
     * Region codes and record id of the address being edited. They start from appInfo in initData,
     * and the three codes are replaced when a region is picked, so saving without picking resends
     * the original codes.
     */
    int provinceCode,cityCode,countyCode,id;

    /**
     * Parsed address.json, kept after addCity so the picker callback can look up codes by the same
     * indices that index the option lists.
     */
    SelectAddressCityBean selectAddressCityBean;
    ModifySelectAddressBean modifySelectAddressBean;

    /**
     * Picker columns are built by addCity in the order of the parsed province list.
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(j)
     * holds the county names of city j in that province, so one picker index triple addresses both
     * these lists and selectAddressCityBean.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Sent as is_default: 1 while the checkbox is checked, 0 otherwise. It starts at 1, as the
     * checkbox starts checked.
     */
    int check =1;

    @Override
    public void init() {}

    @Override
    public void initTitle() {
        title.setText("编辑收货地址");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks before leaving: the negative button only dismisses the dialog, while the
                // positive one finishes the activity and drops any edits.
                AlertDialog.Builder builder = new AlertDialog.Builder(SelectAddressModifyActivity.this);
                builder.setMessage("取消后当前编辑的地址信息将不再保存");
                builder.setTitle("确认取消吗?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.create().show();
            }
        });

        head_right.setText("保存");
        head_right.setTextColor(Color.parseColor("#F83737"));
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, and the first failure shows its toast and stops. Only a
                // form with a non-empty name, a phone of exactly 11 characters, a region text
                // other than the placeholder and non-empty details reaches addSelectAddress; for
                // example, a 10-digit phone fails the second check even when the details are also
                // empty.
                if (select_address_add_name.getText().length()<1){
                    Toast.makeText(getBaseContext(),"姓名不能为空",Toast.LENGTH_SHORT).show();
                }else if (select_address_add_phone.getText().length()!=11){
                    Toast.makeText(getBaseContext(),"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                }else if (select_address_add_city.getText().equals("请选择省市区")){
                    Toast.makeText(getBaseContext(),"城市不能为空",Toast.LENGTH_SHORT).show();
                }else if (select_address_add_details.getText().length()<1){
                    Toast.makeText(getBaseContext(),"请输入您的详细地址",Toast.LENGTH_SHORT).show();
                }else {
                    addSelectAddress();
                }
            }
        });
    }

    @Override
    public void initData() {
        // initView must run first because it looks up the fields used by the listener and the
        // setText calls below.
        initView();
        setOnClickListener();
        // addCity appends to options2Items and options3Items, so it is called once here; a second
        // call would duplicate every province's entries.
        addCity();


        myApplication = (MyApplication) getApplication();
        // The casts unbox Integer values, so appInfo must hold non-null integers under id,
        // province, city and county or this throws.
        id=(int)myApplication.appInfo.get("id");
        provinceCode=(int) myApplication.appInfo.get("province");
        cityCode=(int) myApplication.appInfo.get("city");
        countyCode=(int) myApplication.appInfo.get("county");

        select_address_add_name.setText(myApplication.appInfo.get("name")+"");
        select_address_add_phone.setText(myApplication.appInfo.get("phone")+"");
        // The region field shows the stored details text, while the codes come from the separate
        // province, city and county entries.
        select_address_add_city.setText(myApplication.appInfo.get("details")+"");
        select_address_add_details.setText(myApplication.appInfo.get("address")+"");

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
    public int getLayout() {
        return R.layout.activity_add_select_address;
    }

    private void initView() {
        SharedPreferences preferences = this.getSharedPreferences("data", this.MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

        select_address_add_city=(TextView)findViewById(R.id.select_address_add_city);
        select_address_add_name=(EditText)findViewById(R.id.select_address_add_name);
        select_address_add_phone=(EditText)findViewById(R.id.select_address_add_phone);
        select_address_add_details=(EditText)findViewById(R.id.select_address_add_details);
        select_address_add_check=(CheckBox) findViewById(R.id.select_address_add_check);

        // Keeps check in step with the checkbox so addSelectAddress can send it without reading
        // the view.
        select_address_add_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    check=1;
                }else {
                    check=0;
                }
            }
        });
    }
    private void setOnClickListener() {
        select_address_add_city.setOnClickListener(onClickListener);
    }

    /**
     * Builds the request body as a JSON object with two keys. param holds the upload bean, whose
     * address_edit part carries the form text, the current codes, the default flag, the record id
     * and the current epoch milliseconds; info holds userid and random.
     */
    private void addSelectAddress() {
        HashMap<String,Object> getdate = new HashMap<>();

        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonModifyAddressClass jsonModifyAddressClass = new JsonUploadBean.JsonModifyAddressClass();
        jsonModifyAddressClass.setLayer("member");
        jsonModifyAddressClass.setTime(System.currentTimeMillis());
        jsonModifyAddressClass.setName(select_address_add_name.getText()+"");
        jsonModifyAddressClass.setMobile(select_address_add_phone.getText()+"");
        jsonModifyAddressClass.setProvince(provinceCode);
        jsonModifyAddressClass.setCity(cityCode);
        jsonModifyAddressClass.setCounty(countyCode);
        jsonModifyAddressClass.setAddress_info(select_address_add_details.getText()+"");
        jsonModifyAddressClass.setIs_default(check);
        jsonModifyAddressClass.setId(id);

        jsonUploadBean.setAddress_edit(jsonModifyAddressClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        getdate.put("param", jsonUploadBean);
        getdate.put("info", jsonUserSClass);
        JSONObject postdate = new JSONObject(getdate);
        // Only the param part is logged; the info object with the session values is not included.
        Log.e("ps","编辑收货地址："+JSONObject.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(postdate.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "编辑收货地址：" + response.body());
                        String json = response.body();
                        // A body of 60 characters or fewer counts as failure without parsing.
                        // Longer bodies are parsed with Gson, and a nested address_edit state of 1
                        // means the save succeeded.
                        if (json.toString().length()>60){
                            Gson gson  = new Gson();
                            modifySelectAddressBean = gson.fromJson(json,ModifySelectAddressBean.class);
                            if (modifySelectAddressBean!=null&&modifySelectAddressBean.getData().getAddress_edit().getState()==1){
                                Toast.makeText(getBaseContext(),"编辑成功",Toast.LENGTH_SHORT).show();
                                // Closing on success returns to the previous screen without
                                // setting a result.
                                finish();
                            }else {
                                // Any other state shows the message text the server sent in
                                // address_edit.
                                Toast.makeText(getBaseContext(),modifySelectAddressBean.getData().getAddress_edit().getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getBaseContext(),"编辑失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Reads address.json through GetJsonDataUtil, parses it into selectAddressCityBean and
     * flattens it into the three picker lists.
     */
    private void addCity() {
        String address = new GetJsonDataUtil().getJson(this, "address.json");//读取address.json文件数据
        Gson gson = new Gson();
        Log.e("ps","编辑收货地址："+address);
        selectAddressCityBean= gson.fromJson(address,SelectAddressCityBean.class);

        List<SelectAddressCityBean.DataBeanX.LinkageListBean.DataBean> provinceBeanArrayList= selectAddressCityBean.getData().getLinkage_list().getData();

        ArrayList<String> city1 = new ArrayList<>();
        // Each province adds one name to city1, one city list to options2Items and one list of
        // county lists to options3Items, which keeps the three lists index-aligned with the parsed
        // data.
        for (int i=0;i<provinceBeanArrayList.size();i++){
            //遍历省份并添加至集合
            city1.add(provinceBeanArrayList.get(i).getName());
            ArrayList<String> city2=new ArrayList<>();
            ArrayList<ArrayList<String>> city3 = new ArrayList<>();
            for (int sub =0 ;sub<provinceBeanArrayList.get(i).getSub().size();sub++){
                city2.add(provinceBeanArrayList.get(i).getSub().get(sub).getName());
                //遍历该省份的所有城市

                ArrayList<String> city3a = new ArrayList<>();

                // A city with no sub list gets a single empty county name, so the third picker
                // column still has an entry at index 0 for it.
                if (provinceBeanArrayList.get(i).getSub().get(sub).getSub()!=null){
                    for (int subsub =0;subsub<provinceBeanArrayList.get(i).getSub().get(sub).getSub().size();subsub++){
                        //遍历该城市的所有地区
                        city3a.add(provinceBeanArrayList.get(i).getSub().get(sub).getSub().get(subsub).getName());
                    }
                }else {
                    //该城市没有地区时添加空项
                    city3a.add("");
                }
                city3.add(city3a);
            }
            // city1 is the same list on every pass, so reassigning it each time leaves
            // options1Items holding all province names once the loop ends.
            options1Items=city1;
            options2Items.add(city2);
            options3Items.add(city3);
        }
    }
    /**
     * Opens a three-column picker over the lists built by addCity; on confirm, the chosen indices
     * give both the shown text and the codes.
     */
    private void addContent( ) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = "";
                String province = "";
                String city = "";
                String county = "";
                //返回的分别是三个级别的选中位置
                if(options1Items.size()>0) {
                    province = options1Items.get(options1);
                }
                if (options2Items.size()>0 && options2Items.get(options1).size()>0) {
                    city = options2Items.get(options1).get(option2);
                }
                if (options2Items.size()>0 && options3Items.get(options1).size()>0 && options3Items.get(options1).get(option2).size()>0) {
                    county = options3Items.get(options1).get(option2).get(options3);
                }

                // Codes are read from selectAddressCityBean at the same indices as the names. For
                // example, indices (2, 0, 1) take the code of province 2, of its city 0 and of
                // that city's county 1.
                provinceCode=selectAddressCityBean.getData().getLinkage_list().getData().get(options1).getCode();
                cityCode=selectAddressCityBean.getData().getLinkage_list().getData().get(options1).getSub().get(option2).getCode();

                // When the city has no counties, the picker showed the empty placeholder, so
                // countyCode is set to 0 instead of being looked up.
                if (selectAddressCityBean.getData().getLinkage_list().getData().get(options1).getSub().get(option2).getSub()!=null){
                    countyCode=selectAddressCityBean.getData().getLinkage_list().getData().get(options1).getSub().get(option2).getSub().get(options3).getCode();
                }else {
                    countyCode=0;
                }

                // The shown text is the three names joined with no separator; the county part is
                // empty when the city has none.
                tx = province + city + county;
                select_address_add_city.setText(tx);
                Log.e("ps",provinceCode+"/"+cityCode+"/"+countyCode);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
    /**
     * Shared click handler; setOnClickListener registers only the region field with it, and a
     * click there opens the picker.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_address_add_city:
                    addContent();//三级联动效果
                    break;
                default:
                    break;
            }
        }
    };
}
