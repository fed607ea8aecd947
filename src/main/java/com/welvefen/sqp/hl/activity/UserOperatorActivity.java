/*
 * Screen that loads from a server the levels a member can upgrade to, shows up to three of them as
 * tabs, and lets the user either pay for the chosen level or send an application with a team name
 * and a second text entry. initData reads userid and random from preferences, binds the views,
 * then requests the level list. The response fills dataBean and calls setTjContent, which fills
 * the detail area for the entry at index type_id. Tab clicks change type_id and run setTjContent
 * again. Both action buttons read dataBean at type_id, so they rely on the list having loaded.
 * group_id, set by setTjContent, is what the payment path and the application path both send.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.UserOperatorGridAdapter;
import com.welvefen.sqp.hl.activity.adapter.UserOperatorListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.UserOperatorBean;
import com.welvefen.sqp.hl.data.bean.UserTakeOperatorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserOperatorActivity extends BaseActivity {
    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_right)
    TextView head_right;
    @Bind(R.id.head_left)
    LinearLayout left;

    /**
     * Read from the "data" preferences and sent as the info part of both requests.
     */
    String userid;
    String random;
    /**
     * The current group, taken from the application's appInfo map; it stays 0 when that map has no
     * "groupid_int" entry.
     */
    int groupid_int;
    GridView home_list_view;
    MyGridViewS home_grid_view;
    UserOperatorListAdapter userOperatorListAdapter;
    UserOperatorGridAdapter userOperatorGridAdapter;
    RelativeLayout operator_relative_1, operator_relative_2, operator_relative_3;
    LinearLayout operator_linear_sj, linear_tj, operator_linear_sq;
    TextView balance_text_right, balance_text_left, balance_text_center, operator_text_tj;
    View balance_view_right, balance_view_left, balance_view_center;
    /**
     * type_id is the index into dataBean of the selected tab (0 left, 1 center, 2 right); group_id
     * is the group of that entry, set by setTjContent.
     */
    int type_id = 0, group_id;

    UserOperatorBean userOperatorBean;
    /**
     * Starts empty and is replaced by the server's list when a load succeeds.
     */
    List<UserOperatorBean.DataBeanX.UserOperatorListsBean.DataBean> dataBean = new ArrayList<>();
    /**
     * These hold the condition list and image list of the selected entry, which setTjContent hands
     * to the two adapters.
     */
    List<UserOperatorBean.DataBeanX.UserOperatorListsBean.DataBean.ConditionBean> dataBeanCon = new ArrayList<>();
    List<UserOperatorBean.DataBeanX.UserOperatorListsBean.DataBean.ImagesBean> dataBeanImg = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_operator;
    }

    /**
     * Left empty, as are pause, resume and destroy; setup happens in initTitle and initData.
     */
    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("升级运营商");
        // The header's left button closes the screen.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Missing keys give empty strings, and those are sent to the server unchanged.
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
        // initView runs first because the response callback and setTjContent work on the views it
        // looks up.
        initView();
        initOperatorList();
        MyApplication myApplication = (MyApplication) getApplication();
        // Read only when present, and cast on the assumption that the stored value is an Integer.
        if (myApplication.appInfo.get("groupid_int") != null) groupid_int = (int) myApplication.appInfo.get("groupid_int");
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

    private void initView() {
        home_list_view = (GridView) findViewById(R.id.home_list_view);
        home_grid_view = (MyGridViewS) findViewById(R.id.home_grid_view);
        operator_relative_1 = (RelativeLayout) findViewById(R.id.operator_relative_1);
        operator_relative_2 = (RelativeLayout) findViewById(R.id.operator_relative_2);
        operator_relative_3 = (RelativeLayout) findViewById(R.id.operator_relative_3);
        operator_linear_sj = (LinearLayout) findViewById(R.id.operator_linear_sj);
        operator_linear_sq = (LinearLayout) findViewById(R.id.operator_linear_sq);
        operator_text_tj = (TextView) findViewById(R.id.operator_text_tj);
        linear_tj = (LinearLayout) findViewById(R.id.linear_tj);
        balance_text_left = (TextView) findViewById(R.id.balance_text_left);
        balance_text_right = (TextView) findViewById(R.id.balance_text_right);
        balance_text_center = (TextView) findViewById(R.id.balance_text_center);
        balance_view_left = findViewById(R.id.balance_view_left);
        balance_view_right = findViewById(R.id.balance_view_right);
        balance_view_center = findViewById(R.id.balance_view_center);
        // Apply button: if the selected level upgrades automatically, it only shows a toast.
        // Otherwise it opens the dialog built by getAddName. The dialog is stored in alertDialog
        // before show, so the dialog's own buttons can dismiss it.
        operator_linear_sq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.get(type_id).getIs_auto_upgrade() == 1) {
                    Toast.makeText(getBaseContext(), "满足升级条件自动升级", Toast.LENGTH_LONG).show();
                } else {
                    alertDialog = new AlertDialog.Builder(UserOperatorActivity.this, R.style.dialog).setView(
                            getAddName()).create();
                    alertDialog.show();
                }
            }
        });
        // Pay button: puts the upgrade details into appInfo for UserUpPayment to use. The stored
        // groupid is groupid_int when that is above 4, and 1 otherwise; for example, 3 stores 1
        // and 6 stores 6.
        operator_linear_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication myApplication = (MyApplication) getApplication();
                myApplication.appInfo.put("xf", 0);
                myApplication.appInfo.put("up", group_id);
                if (groupid_int > 4) {
                    myApplication.appInfo.put("groupid", groupid_int);
                } else {
                    myApplication.appInfo.put("groupid", 1);
                }
                myApplication.appInfo.put("upgrade_type", "operator");
                // Payment opens only when the current group does not exceed the selected level's
                // group. For example, current 5 and selected 6 opens it, equal values also pass,
                // and current 7 shows a toast.
                if (groupid_int <= dataBean.get(type_id).getGroupid()) {
                    startActivity(new Intent(getBaseContext(), UserUpPayment.class));
                } else {
                    Toast.makeText(getBaseContext(), "您要升级的等级需大于当前等级", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Each tab handler sets type_id to its tab's index and refreshes the details. It colours
        // the chosen tab's text red and its underline with the highlight colour, and gives the
        // other two grey text and the normal colour.
        balance_text_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type_id = 0;
                linear_tj.setVisibility(View.VISIBLE);
                setTjContent();
                balance_text_left.setTextColor(Color.parseColor("#F83737"));
                balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                balance_text_right.setTextColor(Color.parseColor("#333333"));
                balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                balance_text_center.setTextColor(Color.parseColor("#333333"));
                balance_view_center.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
            }
        });
        balance_text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 exists only when three entries loaded, and operator_relative_3 is made
                // visible only in that case.
                type_id = 2;
                setTjContent();
                linear_tj.setVisibility(View.VISIBLE);
                balance_text_left.setTextColor(Color.parseColor("#333333"));
                balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                balance_text_center.setTextColor(Color.parseColor("#333333"));
                balance_view_center.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                balance_text_right.setTextColor(Color.parseColor("#F83737"));
                balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
            }
        });
        balance_text_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type_id = 1;
                setTjContent();
                balance_text_left.setTextColor(Color.parseColor("#333333"));
                balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                balance_text_center.setTextColor(Color.parseColor("#F83737"));
                balance_view_center.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                balance_text_right.setTextColor(Color.parseColor("#333333"));
                balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
            }
        });
    }

    /**
     * 获取运营商级别
     */
    private void initOperatorList() {
        // The request body is a JSON object. "param" holds the request, with layer "member" and
        // the current time in milliseconds, and "info" holds userid and random.
        HashMap<String, Object> map = new HashMap<>();// 创建Map对象
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonOperatorClass jsonOperatorClass = new JsonUploadBean.JsonOperatorClass();
        jsonOperatorClass.setLayer("member");
        jsonOperatorClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setUser_operator_lists(jsonOperatorClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        //装配
        map.put("param", jsonUploadBean);
        map.put("info", jsonUserSClass);
        // The same map is serialised with fastjson twice, once for the log and once for the body.
        Log.e("ps", "获取运营商信息：" + new JSONObject(map).toJSONString());
        // Only onSuccess is overridden, so the screen reacts only to successful responses; their
        // body is parsed with Gson.
        OkGo.<String>post("https://api.service.example/app").upJson(new JSONObject(map).toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取运营商信息：" + response.body());
                String data = response.body();
                // A body of 120 characters or fewer is taken to mean the service is not available
                // and shows a toast; only longer bodies are parsed.
                if (data.toString().length() > 120) {
                    Gson gson = new Gson();
                    userOperatorBean = gson.fromJson(data, UserOperatorBean.class);
                    // A state of 1 means success; any other state shows the msg sent by the
                    // server.
                    if (userOperatorBean != null && userOperatorBean.getData().getUser_operator_lists().getState() == 1) {
                        dataBean = userOperatorBean.getData().getUser_operator_lists().getData();
                        // Details are filled for the entry at type_id, which is 0 on the first
                        // load, before the tab labels are set.
                        if (dataBean != null && dataBean.size() > 0) {
                            setTjContent();
                        }
                        // One, two or three entries label and show that many tabs, in the order
                        // left, center, right. More than three shows no tabs, although the first
                        // entry's details are still filled.
                        if (dataBean != null && dataBean.size() == 1) {
                            balance_text_left.setText(dataBean.get(0).getName());
                            operator_relative_1.setVisibility(View.VISIBLE);
                        } else if (dataBean != null && dataBean.size() == 2) {
                            balance_text_left.setText(dataBean.get(0).getName());
                            balance_text_center.setText(dataBean.get(1).getName());
                            operator_relative_1.setVisibility(View.VISIBLE);
                            operator_relative_2.setVisibility(View.VISIBLE);
                        } else if (dataBean != null && dataBean.size() == 3) {
                            balance_text_left.setText(dataBean.get(0).getName());
                            balance_text_center.setText(dataBean.get(1).getName());
                            balance_text_right.setText(dataBean.get(2).getName());
                            operator_relative_1.setVisibility(View.VISIBLE);
                            operator_relative_2.setVisibility(View.VISIBLE);
                            operator_relative_3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(getBaseContext(), userOperatorBean.getData().getUser_operator_lists().getMsg(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "运营商服务暂未开通", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fills the detail area from dataBean.get(type_id), so type_id must be below dataBean's size.
     * It shows the apply button and shows the pay button only when is_pay_upgrade is 1. It records
     * group_id, sets the remark text, and rebuilds both adapters with the entry's conditions and
     * images.
     */
    private void setTjContent() {
        operator_linear_sq.setVisibility(View.VISIBLE);
        if (dataBean.get(type_id).getIs_pay_upgrade() == 1) {
            operator_linear_sj.setVisibility(View.VISIBLE);
        } else {
            operator_linear_sj.setVisibility(View.GONE);
        }
        group_id = dataBean.get(type_id).getGroupid();
        operator_text_tj.setText(dataBean.get(type_id).getRemark());
        dataBeanCon = dataBean.get(type_id).getCondition();
        dataBeanImg = dataBean.get(type_id).getImages();
        initListView(dataBeanCon);
        initGridView(dataBeanImg);
        userOperatorListAdapter.notifyDataSetChanged();
        userOperatorGridAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter here is the condition list, not the field of the same name. A new adapter is
     * built on each call and replaces the one on the view.
     */
    private void initListView(List<UserOperatorBean.DataBeanX.UserOperatorListsBean.DataBean.ConditionBean> dataBean) {
        userOperatorListAdapter = new UserOperatorListAdapter(getBaseContext(), dataBean);
        home_list_view.setAdapter(userOperatorListAdapter);
    }

    /**
     * As in initListView, each call builds a new image adapter and sets it on the grid in place of
     * the old one.
     */
    private void initGridView(List<UserOperatorBean.DataBeanX.UserOperatorListsBean.DataBean.ImagesBean> dataBean) {
        userOperatorGridAdapter = new UserOperatorGridAdapter(getBaseContext(), dataBean);
        home_grid_view.setAdapter(userOperatorGridAdapter);
    }

    /**
     * Holds the open application dialog so that its close and submit buttons, built in getAddName,
     * can dismiss it.
     */
    AlertDialog alertDialog;
    /**
     * Filled from the dialog's two fields and read by takeOperatorSq.
     */
    String text_name, text_num;
    UserTakeOperatorBean userTakeOperatorBean;

    /**
     * Inflates popup_add_name for the application dialog. The close icon dismisses the dialog, and
     * the submit text checks both fields before sending.
     */
    private View getAddName() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_add_name, null);
        ImageView team_close = (ImageView) view.findViewById(R.id.team_close);  //绑定ID
        EditText team_name = (EditText) view.findViewById(R.id.team_name);
        EditText team_num = (EditText) view.findViewById(R.id.team_num);
        TextView team_take = (TextView) view.findViewById(R.id.team_take);
        team_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        team_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field needs at least two characters. For example, a one-character team name
                // shows the first toast and leaves the dialog open.
                if (team_name.getText().length() > 1) {
                    if (team_num.getText().length() > 1) {
                        // Copied into fields first because takeOperatorSq reads them instead of
                        // taking arguments.
                        text_name = "" + team_name.getText();
                        text_num = "" + team_num.getText();
                        takeOperatorSq();   //提交申请
                        alertDialog.dismiss();
                    } else {
                        Toast.makeText(getBaseContext(), "请输入正确的微信号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "团队名称不得少于两位数", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Sends the application with layer "upgrade_group", the group_id of the selected level, the
     * team name and the second entry in the operator_examine part. It uses the same info part as
     * the list request.
     */
    private void takeOperatorSq() {
        HashMap<String, Object> map = new HashMap<>();// 创建Map对象
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonTakeOperatorClass jsonTakeOperatorClass = new JsonUploadBean.JsonTakeOperatorClass();
        jsonTakeOperatorClass.setLayer("upgrade_group");
        jsonTakeOperatorClass.setTime(System.currentTimeMillis());
        jsonTakeOperatorClass.setGroup_id(group_id);
        jsonTakeOperatorClass.setGroup_name(text_name);
        jsonTakeOperatorClass.setInfo(text_num);
        jsonUploadBean.setOperator_examine(jsonTakeOperatorClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        //装配
        map.put("param", jsonUploadBean);
        map.put("info", jsonUserSClass);
        Log.e("ps", "提交运营商申请：" + new JSONObject(map).toJSONString());
        OkGo.<String>post("https://api.service.example/app").upJson(new JSONObject(map).toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "提交运营商申请：" + response.body());
                String s = response.body();
                // A body of 60 characters or fewer shows the service-unavailable toast. A parsed
                // state of 1 shows nothing, and any other state shows the server's msg.
                if (s.toString().length() > 60) {
                    Gson gson = new Gson();
                    userTakeOperatorBean = gson.fromJson(s, UserTakeOperatorBean.class);
                    if (userTakeOperatorBean != null &&
                            userTakeOperatorBean.getData().getOperator_examine().getState() == 1) {

                    } else {
                        Toast.makeText(getBaseContext(), userTakeOperatorBean.getData().getOperator_examine().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "运营商服务暂未开通", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
