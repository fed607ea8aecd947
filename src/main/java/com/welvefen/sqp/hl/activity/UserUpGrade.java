/*
 * Lists the levels returned by the server and records the values of the level matching the user's
 * group. initData reads userid and random from the "data" shared preferences and groupid from the
 * application's appInfo map, finds the list view, then posts a JSON request. On a long enough
 * reply with state 1, the callback puts the list into a new UserUpListAdapter and copies the
 * matching entry's invitation count, price, self-purchase count and commission total into appInfo
 * under up_list_* keys. It also makes any item tap close the screen, and the header's left view
 * closes it as well.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.UserUpListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.UpListBean;

import java.util.HashMap;
import java.util.List;

import butterknife.Bind;

/**
 * @Discription 会员升级
 */
public class UserUpGrade extends BaseActivity {

    @Bind(R.id.head_left)
    LinearLayout left;
    @Bind(R.id.head_title)
    TextView title;

    /**
     * userid and random come from the "data" shared preferences and are sent under "info" with
     * each request; a missing key reads as an empty string.
     */
    String userid;
    String random;
    MyApplication myApplication;
    String groupid;
    int groupid_int;

    ListView myListView;

    /**
     * 消息对象
     */
    UpListBean upListBean;

    UserUpListAdapter userUpListAdapter;
    ScrollView scrollView;

    @Override
    public int getLayout() {
        return R.layout.activity_up_grade;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("升级通道");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sp.getString("userid", "");
        random = sp.getString("random", "");
        myApplication = (MyApplication) getApplication();
        // groupid and groupid_int are set only when appInfo holds a groupid; otherwise groupid
        // stays null and no list entry in the callback matches it, since equals(null) is false.
        if (myApplication.appInfo.get("groupid") != null) {
            groupid = myApplication.appInfo.get("groupid").toString();
            groupid_int = (int) myApplication.appInfo.get("groupid_int");
        }

        // initView has to run before addUser, because the response callback hands the data to
        // initListView, which sets the adapter on myListView.
        initView();
        addUser();
    }

    private void initView() {
        myListView = (ListView) findViewById(R.id.up_list_view);
    }

    private void addUser() {
        HashMap<String, Object> param = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("member");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setUser_agent_list(jsonUserClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        // The body nests the request bean under "param" and the user's identifiers under "info",
        // and is then sent as one JSON string.
        param.put("param", jsonUploadBean);
        param.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(param);
        Log.e("ps", "获取代理商信息：" + jsonObject.toJSONString());
        PostRequest<String> upJson = OkGo.<String>post("https://api.service.example/app").upJson(jsonObject.toJSONString());
        upJson.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取代理商信息：" + response.body());
                String s = response.body();
                // A reply of 120 characters or fewer is taken as a failure and only shows the
                // fixed toast; anything longer is parsed, and a state other than 1 shows the
                // server's own msg.
                if (s.toString().length() > 120) {
                    Gson gs = new Gson();
                    upListBean = gs.fromJson(s, UpListBean.class);
                    if (upListBean.getData().getUser_agent_list().getState() == 1) {

                        List<UpListBean.DataBeanX.UserAgentListBean.DataBean> data = upListBean
                                .getData().getUser_agent_list().getData();

                        // initListView creates userUpListAdapter, so the item listener below can
                        // only be attached after this call; each successful reply replaces the
                        // adapter.
                        initListView(data);

                        for (int i = 0; i < data.size(); i++) {
                            // The entry's group id is turned into text with "" + so it can be
                            // compared with the string groupid; for example, 3 becomes "3". If
                            // several entries match, the last one's values stay in appInfo.
                            if (("" + data.get(i).getGroupid()).equals(groupid)) {
                                myApplication.appInfo.put("up_list_zhi_tui", data.get(i)
                                        .getInvited_first_num() + "");
                                myApplication.appInfo.put("up_list_zhi_tui_int", data.get(i)
                                        .getInvited_first_num());
                                myApplication.appInfo.put("up_list_jiao_fei", data.get(i)
                                        .getPrice() + "");
                                myApplication.appInfo.put("up_list_buy_goods", data.get(i)
                                        .getSelf_purchase_num() + "");
                                myApplication.appInfo.put("up_list_price", data.get(i)
                                        .getRec_goods_commission_total() + "");
                            }
                        }

                        userUpListAdapter.setMyListViewUpClickListener(new UserUpListAdapter.MyListViewUpClickListener() {
                            @Override
                            public void itemClick(int postion) {
                                // The clicked position is not used; any item tap closes the
                                // screen.
                                finish();
                            }
                        });

                    } else {
                        Toast.makeText(UserUpGrade.this.getBaseContext()
                                , upListBean.getData().getUser_agent_list().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getBaseContext()
                            , "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initListView(List<UpListBean.DataBeanX.UserAgentListBean.DataBean> data) {
        userUpListAdapter = new UserUpListAdapter(getBaseContext(), data);
        myListView.setAdapter(userUpListAdapter);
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
