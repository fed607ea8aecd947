/*
 * Shows the signed-in user's team of referred members. Credentials (userid, random) are read from
 * the "data" SharedPreferences, then a team summary request fills the header with the referrer's
 * avatar, name and phone plus six counts. Each non-empty search posts a nickname query, and its
 * results become FanBean rows in a RecyclerView. Both requests put a "param" query bean and an
 * "info" credential bean into one JSON body with fastjson, send it with OkGo, and parse the reply
 * with Gson in onSuccess. The fields teamFensBean, fensListBean, datas and adapter keep the latest
 * responses and list between callbacks.
 */
package com.welvefen.sqp.hl.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.FullyLinearLayoutManager;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.adapter.TeamFanAdapter;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.FanBean;
import com.welvefen.sqp.hl.data.bean.FensListBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.TeamFensBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.Bind;

/**
 * Setup comes through BaseActivity's overrides. The header and list views are ButterKnife
 * bindings, and every other view is looked up with findViewById in initView.
 */
public class TeamActivity extends BaseActivity {

    @Bind(R.id.team_listView)
    RecyclerView listView;

    @Bind(R.id.head_title)
    TextView title;

    @Bind(R.id.head_left)
    LinearLayout left;

    /**
     * Read once in initData and copied into the "info" object of both requests.
     */
    String userid;
    String random;

    EditText fens_edit;
    TextView fens_search;
    ImageView fens_img;
    TextView fens_name;
    TextView fens_phone;
    /**
     * Last submitted search text; addListFens reads this field as the nickname filter instead of
     * taking a parameter.
     */
    String name;

    /**
     * The six team counters filled from the summary response; addFens shows which response field
     * goes into which view.
     */
    TextView fens_people_tui;
    TextView fens_people_dai;
    TextView fens_people_day;
    TextView fens_people_out;
    TextView fens_people_dai_one;
    TextView fens_people_dai_two;

    TeamFensBean teamFensBean;
    FensListBean fensListBean;
    /**
     * List backing the current adapter. A successful search replaces it, and a failed search
     * clears it in place so the shown list empties.
     */
    List<FanBean> datas;
    TeamFanAdapter adapter;


    @Override
    public int getLayout() {
        return R.layout.activity_team;
    }

    /**
     * Sets the header text and makes the left header area close the activity.
     */
    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("团队粉丝");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * The order matters. Credentials must be loaded before addFens builds its request, and
     * initView must assign the fens_* views before the summary callback writes into them.
     */
    @Override
    public void initData() {
        SharedPreferences preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

        initView();
        setOnClickListener();
        addFens();
    }
    private void initView() {
        fens_edit = (EditText) findViewById(R.id.fens_edit);
        fens_search = (TextView) findViewById(R.id.fens_search);
        fens_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is ignored, with no request and the keyboard left open. Otherwise
                // the text is stored in name before addListFens runs, because that method reads
                // the field.
                if (fens_edit.getText().length() >= 1) {
                    String s = fens_edit.getText() + "";
                    name = s;
                    addListFens();

                    // peekDecorView can return null before the window's view exists, so the
                    // keyboard is hidden only when there is a window token to pass.
                    View v = getWindow().peekDecorView();
                    if (null != v) {
                        InputMethodManager im = (InputMethodManager) getSystemService(getBaseContext().INPUT_METHOD_SERVICE); //隐藏软键盘
                        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        });
        fens_img = (ImageView) findViewById(R.id.fens_img);
        fens_name = (TextView) findViewById(R.id.fens_name);
        fens_phone = (TextView) findViewById(R.id.fens_phone);

        fens_people_tui = (TextView) findViewById(R.id.fens_people_tui);
        fens_people_dai = (TextView) findViewById(R.id.fens_people_dai);
        fens_people_day = (TextView) findViewById(R.id.fens_people_day);
        fens_people_out = (TextView) findViewById(R.id.fens_people_out);
        fens_people_dai_one = (TextView) findViewById(R.id.fens_people_dai_one);
        fens_people_dai_two = (TextView) findViewById(R.id.fens_people_dai_two);

    }
    private void setOnClickListener() {
        // 设置监听事件
        fens_img.setOnClickListener(onClickListener);
    }
    // 事件监听实例
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    };

    @Override
    public void init() {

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

    /**
     * Requests the team summary: the team_data_agent query (layer "member", current time in ms)
     * goes under "param" and the credentials go under "info".
     */
    private void addFens() {
        Map<String, Object> map1 = new HashMap<>();

        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("member");
        long time = System.currentTimeMillis();
        jsonUserClass.setTime(time);

        jsonUploadBean.setTeam_data_agent(jsonUserClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        map1.put("param", jsonUploadBean);
        map1.put("info", jsonUserSClass);

        // Wrapping map1 lets toJSONString serialize both beans as one body, while the log line
        // prints only the param bean.
        final JSONObject json = new JSONObject(map1);
        // 日志中不输出用户凭据
        Log.e("ps", "获取团队粉丝信息：" + JSONObject.toJSONString(jsonUploadBean));

        OkGo.<String>post("https://api.shop.example/app")
                .upJson(json.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                Log.e("ps", "获取团队粉丝信息：" + stringResponse.body());
                String string = stringResponse.body();
                // Bodies of 110 characters or fewer count as failure without being parsed. Longer
                // ones are parsed with Gson, and only state 1 is taken as success.
                if (string.length() > 110){
                    Gson gson=new Gson();
                    teamFensBean =gson.fromJson(string, TeamFensBean.class);

                    if (teamFensBean.getData().getTeam_data_agent().getState() == 1){
                        TeamFensBean.DataBeanX.TeamDataAgentBean.DataBean data = teamFensBean.getData().getTeam_data_agent().getData();

                        // An empty avatar URL skips the Glide load, so fens_img keeps whatever
                        // image it already shows.
                        if (!data.getAgent_1_info().getAvatar().equals("")) {
                            Glide.with(getBaseContext()).load(data.getAgent_1_info().getAvatar())
                                    .into(fens_img);
                        }
                        // When both nickname and phone are empty, the placeholder "暂无推荐人" takes
                        // the name's place. The phone view gets the phone value in both branches.
                        if (data.getAgent_1_info().getNickname().equals("") && data.getAgent_1_info().getPhone().equals("")) {
                            fens_name.setText("暂无推荐人");
                            fens_phone.setText(data.getAgent_1_info().getPhone());
                        } else {
                            fens_name.setText(data.getAgent_1_info().getNickname());
                            fens_phone.setText(data.getAgent_1_info().getPhone());
                        }
                        // Appending "" hands setText a String whatever the getter's type, which
                        // avoids the int overload that treats its argument as a resource id.
                        fens_people_tui.setText(data.getAll_agent_sum() + ""); // 推广
                        fens_people_dai.setText(data.getFirst_agent_sum() + ""); // 直接
                        fens_people_day.setText(data.getAll_agent_today_sum() + ""); // 今日
                        fens_people_out.setText(data.getAll_agent_yesterday_sum() + ""); // 昨日
                        fens_people_dai_one.setText(data.getSecond_agent_sum() + "");
                        fens_people_dai_two.setText(data.getExcept_second_agent_sum() + "");

                    }else{
                        // Any state other than 1 shows the server's own message.
                        Toast.makeText(getBaseContext(), teamFensBean.getData().getTeam_data_agent().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Searches team members by nickname. It sends a team_data_list query with layer "member", the
     * current time, name as nickname and more_data "1", wrapped the same way as in addFens.
     */
    private void addListFens() {
        Map<String, Object> map1 = new HashMap<>();

        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonFensSearchClass jsonFensSearchClass = new JsonUploadBean.JsonFensSearchClass();
        jsonFensSearchClass.setLayer("member");
        long time = System.currentTimeMillis();
        jsonFensSearchClass.setTime(time);
        jsonFensSearchClass.setNickname(name);
        jsonFensSearchClass.setMore_data("1");

        jsonUploadBean.setTeam_data_list(jsonFensSearchClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        map1.put("param", jsonUploadBean);
        map1.put("info", jsonUserSClass);

        final JSONObject json = new JSONObject(map1);
        // 日志中不输出用户凭据
        Log.e("ps", "获取粉丝搜索列表："+JSONObject.toJSONString(jsonUploadBean));

        OkGo.<String>post("https://api.shop.example/app")
                .upJson(json.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                Log.e("ps", "获取粉丝搜索列表："+stringResponse.body());
                String string = stringResponse.body();
                if (string.length() > 110){
                    Gson gson=new Gson();
                    fensListBean =gson.fromJson(string, FensListBean.class);

                    // On state 1 the result entries are mapped one by one into FanBean rows for
                    // the adapter.
                    if (fensListBean.getData().getTeam_data_list().getState() == 1){
                        List<FensListBean.DataBeanX.TeamDataListBean.DataBean> data = fensListBean.getData().getTeam_data_list().getData();;
                        // A fresh list is built on every success and later handed to a new
                        // adapter, so earlier results are discarded, not merged.
                        datas = new ArrayList<>();
                        List<FanBean> data2 = new ArrayList<>();
                        for (int i = 0; i<data.size(); i++){
                            FanBean fanBean = new FanBean();
                            fanBean.setId(data.get(i).getUserid()+"");
                            // 时间戳转换
                            long time = data.get(i).getRegdate()*1000L;
                            String date = getDate2String(time, "yyyy-MM-dd HH:mm:ss");
                            fanBean.setCreateTime(date+" 加入");
                            fanBean.setFanNumber(data.get(i).getFirst_agent_sum()+"");
                            fanBean.setOrderNumber(data.get(i).getOrder_num()+"");
                            fanBean.setName(data.get(i).getNickname());
                            // Numeric levels get fixed text suffixes, for example agent_level 2
                            // becomes "2级粉丝" and groupid 3 becomes "3级代理商".
                            fanBean.setGrade(data.get(i).getAgent_level()+"级粉丝");
                            fanBean.setIdentity(data.get(i).getGroupid()+"级代理商");
                            fanBean.setImageUrl(data.get(i).getAvatar());
                            fanBean.setMonthMoney(data.get(i).getThis_month_predict());
                            fanBean.setTodayMoney(data.get(i).getToday_predict());
                            fanBean.setPreviousMonthMoney(data.get(i).getLast_month_settlement());

                            data2.add(fanBean);
                        }
                        datas = data2;

                        // A new layout manager and adapter are installed on each success,
                        // replacing the previous ones and not updating them.
                        listView.setLayoutManager(new FullyLinearLayoutManager(getBaseContext()));
                        adapter = new TeamFanAdapter(getBaseContext(), datas);
                        // 单击事件
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                            }
                        });
                        listView.setAdapter(adapter);
                    }else{
                        // Earlier results are cleared only if a previous search has created datas
                        // and adapter. Before the first success, only the toast appears.
                        if (datas != null && adapter != null) {
                            datas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        Toast.makeText(getBaseContext(), "抱歉，未搜索到该粉丝", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // A short body takes the same path as a state other than 1: it clears any
                    // shown results and shows the same "not found" toast.
                    if (datas != null && adapter != null) {
                        datas.clear();
                        adapter.notifyDataSetChanged();
                    }
                    Toast.makeText(getBaseContext(), "抱歉，未搜索到该粉丝", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 时间戳转换，根据时间戳获得时间，时间格式由pattern指定。
    public static String getDate2String(long timestamp, String pattern) {
        // Builds a new formatter on each call with the device's default locale and time zone, so
        // calls share no formatter state. The pattern uses SimpleDateFormat syntax, as in
        // "yyyy-MM-dd HH:mm:ss".
        Date date = new Date(timestamp);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }
}
