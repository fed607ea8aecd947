/*
 * Lists the user's shipping addresses and lets the user open one for editing, delete one after a
 * confirmation, or go to the add screen. initData reads goods_id from the application-wide appInfo
 * map and userid and random from the "data" preferences. It then finds the plain views and
 * requests the list. onResume requests the list again, so it is reloaded whenever the screen
 * returns to the foreground. Each request posts a JSON body whose "param" part names the action
 * and whose "info" part carries userid and random; the reply is handled in onSuccess. A chosen
 * address is handed to SelectAddressModifyActivity through appInfo entries, and a successful
 * delete reloads the list.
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
import java.util.Map;

import butterknife.Bind;

public class UserAddressActivity extends BaseActivity {
    /**
     * Found by id in initView rather than bound. Its adapter is replaced on each successful load
     * and set to null when there is nothing to show.
     */
    private ListView listView;
    private SelectAddressListAdapter selectAddressListAdapter;
    /**
     * Id of the address confirmed in the delete dialog. It is set just before deleteAddress runs,
     * and that method reads it into the request.
     */
    int deleteId;
    /**
     * Taken from appInfo in onResume as the string form of the stored value; a missing key yields
     * the text "null".
     */
    String one;
    /**
     * Login values from the "data" preferences, defaulting to empty strings. Both go into the
     * "info" part of every request this class sends.
     */
    String userid, random;
    MyApplication myApplication;
    /**
     * Last parsed list reply. It is replaced only when a reply is longer than 120 characters.
     */
    private SelectAddressListBean selectAddressListBean;
    /**
     * Last parsed delete reply. It is replaced only when a reply is longer than 60 characters.
     */
    private DeleteAddressBean deleteAddressBean;
    TextView select_address_add;
    /**
     * Made visible when no addresses are shown and hidden after a successful load.
     */
    RelativeLayout select_address_relative;
    /**
     * Read once in initData; because of the "" concatenation, a missing key becomes the text
     * "null" rather than null.
     */
    String goods_id;
    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_right)
    TextView head_right;
    @Bind(R.id.head_left)
    LinearLayout left;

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
        // The right header label works as a second add button and opens the same screen as
        // select_address_add.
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
        // appInfo belongs to the Application object, so entries written by other screens are
        // visible here and entries written here outlive this activity.
        myApplication = (MyApplication) getApplication();
        goods_id = myApplication.appInfo.get("goods_id")+"";
        // Absent keys give empty strings, and those empty strings are still sent in the requests.
        SharedPreferences app = getSharedPreferences("data", MODE_PRIVATE);
        userid = app.getString("userid", "");
        random = app.getString("random", "");
        // The views must be found first, because both setOnClickListener and the list callback use
        // them.
        initView();
        setOnClickListener();
        initAddressList();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_address_list;
    }


    @Override
    protected void onResume() {
        // Fetching on every resume keeps the list current after the user returns from the add or
        // modify screen.
        myApplication = (MyApplication) getApplication();
        one = myApplication.appInfo.get("one")+"";
        initAddressList();
        super.onResume();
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

    private void initView() {
        listView = (ListView) findViewById(R.id.address_list_view);
        select_address_add = (TextView) findViewById(R.id.select_address_add);
        select_address_relative = (RelativeLayout) findViewById(R.id.select_address_relative);

    }

    private void setOnClickListener() {
        select_address_add.setOnClickListener(onClickListener);
    }

    /**
     * Builds a map with "param" (an address_list request carrying the current time and layer
     * "member") and "info" (userid and random). fastjson turns the map into the request body, OkGo
     * posts it, and the callback either fills the list or shows the empty view.
     */
    private void initAddressList() {
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean=new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass=new JsonUploadBean.JsonUserClass();
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUserClass.setLayer("member");
        jsonUploadBean.setAddress_list(jsonUserClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass=new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        map.put("param",jsonUploadBean);
        map.put("info",jsonUserSClass);
        final JSONObject json = new JSONObject(map);
        // only the request parameters are logged, not the login data
        Log.e("ps","收货地址列表："+JSONObject.toJSONString(jsonUploadBean));
        String url="https://api.shop-backend.example/app";
        OkGo.<String>post(url)
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.e("ps","收货地址列表"+response.body());
                        String s = response.body();
                        // A reply of 120 characters or fewer counts as "no addresses" and is not
                        // parsed. For example, an 80-character body shows the empty view and
                        // clears the adapter, while a 500-character body is parsed with Gson.
                        if (s.toString().length()>120){
                            Gson gson=new Gson();
                            selectAddressListBean = gson.fromJson(s, SelectAddressListBean.class);
                        }else{
                            select_address_relative.setVisibility(View.VISIBLE);
                            listView.setAdapter(null);
                            return;
                        }
                        // A state of 1 means success; any other state falls through to the else
                        // branch, which shows the server's msg. The listeners below capture
                        // listBeans, so every position they receive indexes the list from this
                        // load.
                        if (selectAddressListBean != null && selectAddressListBean.getData().getAddress_list().getState()==1) {
                            final List<SelectAddressListBean.DataBeanX.AddressListBean.DataBean> listBeans = selectAddressListBean.getData().getAddress_list().getData();
                            myApplication = (MyApplication) getApplication();

                            // initListView creates a new adapter, so the edit and delete listeners
                            // have to be attached after it, to the new instance.
                            initListView(listBeans);
                            select_address_relative.setVisibility(View.GONE);
                            // The edit button and a row tap store the same eight appInfo entries
                            // and open the modify screen. "details" joins the province, city and
                            // county names with no separator, so the names "A", "B" and "C" give
                            // "ABC".
                            selectAddressListAdapter.setListViewEditClickListener(new SelectAddressListAdapter.MyListViewEditClickListener() {
                                @Override
                                public void itemClick(int position) {


                                    myApplication = (MyApplication) getApplication();
                                    myApplication.appInfo.put("id", listBeans.get(position).getId());
                                    myApplication.appInfo.put("province", listBeans.get(position).getProvince());
                                    myApplication.appInfo.put("city", listBeans.get(position).getCity());
                                    myApplication.appInfo.put("county", listBeans.get(position).getCounty());
                                    myApplication.appInfo.put("name", listBeans.get(position).getName());
                                    myApplication.appInfo.put("phone", listBeans.get(position).getMobile());
                                    myApplication.appInfo.put("address", listBeans.get(position).getAddress_info());
                                    myApplication.appInfo.put("details",listBeans.get(position).getProvince_name() + listBeans.get(position).getCity_name() + listBeans.get(position).getCounty_name());


                                    startActivity(new Intent(UserAddressActivity.this, SelectAddressModifyActivity.class));
                                }
                            });
                            selectAddressListAdapter.setListViewDeleteClickListener(new SelectAddressListAdapter.MyListViewDeleteClickListener() {
                                @Override
                                public void itemClick(final int position) {

                                    // Only the positive button deletes anything; the negative
                                    // button has an empty handler and simply closes the dialog.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(UserAddressActivity.this);
                                    builder.setMessage("确认删除吗");
                                    builder.setTitle("温馨提示");
                                    //添加AlertDialog.Builder对象的setNegativeButton()方法来设置取消按键
                                    builder.setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });
                                    //添加AlertDialog.Builder对象的setPositiveButton()方法来设置确定按键
                                    builder.setPositiveButton("确定",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {



                                                    //确认时操作
                                                    deleteId = listBeans.get(position).getId();

                                                    deleteAddress();

                                                }
                                            });

                                    builder.create().show();
                                }
                            });

                            // A tap on the row body does the same as the edit button above.
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    myApplication = (MyApplication) getApplication();
                                    myApplication.appInfo.put("id", listBeans.get(position).getId());
                                    myApplication.appInfo.put("province", listBeans.get(position).getProvince());
                                    myApplication.appInfo.put("city", listBeans.get(position).getCity());
                                    myApplication.appInfo.put("county", listBeans.get(position).getCounty());
                                    myApplication.appInfo.put("name", listBeans.get(position).getName());
                                    myApplication.appInfo.put("phone", listBeans.get(position).getMobile());
                                    myApplication.appInfo.put("address", listBeans.get(position).getAddress_info());
                                    myApplication.appInfo.put("details", listBeans.get(position).getProvince_name() + listBeans.get(position).getCity_name() + listBeans.get(position).getCounty_name());


                                    startActivity(new Intent(UserAddressActivity.this, SelectAddressModifyActivity.class));

                                }
                            });


                        } else {
                            // Reached when the parsed state is not 1. The list is cleared, and the
                            // server's message is shown as a toast.
                            select_address_relative.setVisibility(View.VISIBLE);
                            listView.setAdapter(null);

                            Toast.makeText(getBaseContext(), selectAddressListBean.getData().getAddress_list().getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }


                });
    }

    /**
     * 将数据加载到ListView中
     *
     * @param resultBeans 收货地址数据列表
     */

    private void initListView(List<SelectAddressListBean.DataBeanX.AddressListBean.DataBean> resultBeans) {
        // The new adapter replaces the previous one, and with it any listeners that were attached
        // to the old adapter.
        selectAddressListAdapter = new SelectAddressListAdapter(getBaseContext(), resultBeans);
        listView.setAdapter(selectAddressListAdapter);
    }

    /**
     * Click handler that dispatches on view id. Only select_address_add is registered with it, and
     * that case opens the add screen.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_address_add:
                    startActivity(new Intent(getBaseContext(), SelectAddressAddActivity.class));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posts an address_delete request for deleteId, with the same "info" part as the list request.
     * After a reply with state 1, it shows a toast and fetches the list again instead of removing
     * the row locally.
     */
    private void deleteAddress() {
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean=new JsonUploadBean();
        JsonUploadBean.JsonDeleteAddressClass jsonDeleteAddressClass=new JsonUploadBean.JsonDeleteAddressClass();
        jsonDeleteAddressClass.setTime(System.currentTimeMillis());
        jsonDeleteAddressClass.setLayer("member");
        jsonDeleteAddressClass.setId(deleteId);
        jsonUploadBean.setAddress_delete(jsonDeleteAddressClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass=new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        map.put("param",jsonUploadBean);
        map.put("info",jsonUserSClass);
        final JSONObject json = new JSONObject(map);
        // only the request parameters are logged, not the login data
        Log.e("ps","删除收货地址："+JSONObject.toJSONString(jsonUploadBean));
        String url="https://api.shop-backend.example/app";
        OkGo.<String>post(url)
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.e("ps","删除收货地址"+response.body());
                        String s = response.body();
                        // A reply of 60 characters or fewer counts as a failure and is not parsed.
                        // For example, a 40-character body shows the failure toast and returns,
                        // while a longer body is parsed as DeleteAddressBean.
                        if (s.toString().length()>60){
                            Gson gson=new Gson();
                            deleteAddressBean = gson.fromJson(s, DeleteAddressBean.class);
                        }else{
                            Toast.makeText(getBaseContext(),"删除失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (deleteAddressBean != null && deleteAddressBean.getData().getAddress_delete().getState()==1) {
                            Toast.makeText(getBaseContext(),"删除成功",Toast.LENGTH_SHORT).show();

                            initAddressList();

                        } else {
                            // Shows the server's msg when the parsed state is anything other than
                            // 1.
                            Toast.makeText(getBaseContext(),deleteAddressBean.getData().getAddress_delete().getMsg(),Toast.LENGTH_SHORT).show();
                        }

                    }


                });
    }



}
