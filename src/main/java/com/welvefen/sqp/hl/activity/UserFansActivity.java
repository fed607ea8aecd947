/*
 * Fan overview screen. On data setup it reads the stored userid and random, finds the header
 * views, hooks up the statistic tiles, and posts a request whose reply fills the referrer card and
 * the fan counters. Entering a name and tapping search posts a second request, and its reply fills
 * the RecyclerView with one TeamFanAdapter row per returned fan. Both requests send a JSON object
 * whose "param" member holds the query and whose "info" member holds the credentials. Tapping a
 * statistic tile stores a type number in the application's appInfo map and opens
 * UserFensQueryActivity.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.Intent;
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
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddFensBean;
import com.welvefen.sqp.hl.data.bean.FanBean;
import com.welvefen.sqp.hl.data.bean.FensListBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class UserFansActivity extends BaseActivity {
    /**
     * Bound by UserFansActivity$$ViewBinder together with title and left; every other view below
     * is looked up by hand in initView.
     */
    RecyclerView listView;//列表
    TextView title;
    LinearLayout left;
    /**
     * 搜索输入框
     */
    EditText fens_edit;
    /**
     * 搜索确认
     */
    TextView fens_search;
    /**
     * 推荐人图片
     */
    ImageView fens_img;
    /**
     * 推荐人名
     */
    TextView fens_name;
    /**
     * 推荐人电话
     */
    TextView fens_phone;
    /**
     * 累计推荐
     */
    TextView fens_people_tui;
    /**
     * 已推荐的代理
     */
    TextView fens_people_dai;
    /**
     * 今日新增
     */
    TextView fens_people_day;
    /**
     * 昨日新增
     */
    TextView fens_people_out;
    /**
     * 一级代理商
     */
    TextView fens_people_dai_one;
    /**
     * 二级代理商
     */
    TextView fens_people_dai_two;
    /**
     * 所有粉丝
     */
    LinearLayout fens_all_num;
    /**
     * 今日新增
     */
    LinearLayout fens_jr_num;
    /**
     * 一级代理
     */
    LinearLayout fens_zr_num;
    /**
     * 累计推荐
     */
    LinearLayout fens_zs_num;
    /**
     * 已推荐代理
     */
    LinearLayout fens_zs_s_num;
    /**
     * 一周流失
     */
    LinearLayout fens_zs_xj_num;
    /**
     * Fetched from getApplication() again on each tile click; its appInfo map receives the chosen
     * list type just before UserFensQueryActivity is started.
     */
    MyApplication myApplication;
    /**
     * Credentials read from the "data" preferences in initData and copied into the "info" part of
     * both requests.
     */
    String userid;
    String random;

    /**
     * Hold the latest parsed replies; they are fields so the asynchronous callbacks can store
     * them, and each response overwrites them.
     */
    FensListBean fensListBean;
    AddFensBean addFensBean;

    /**
     * Rows handed to adapter; both stay null until the first successful search, which is why the
     * failure branches check datas before clearing.
     */
    List<FanBean> datas;
    TeamFanAdapter adapter;
    /**
     * Search text copied from fens_edit when search is tapped, then sent as the nickname filter.
     */
    String name;

    /**
     * One listener shared by all six statistic tiles. It tells them apart by view id and maps each
     * to a type number from 0 to 4; fens_zs_num and fens_zs_s_num both store 3.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            myApplication = ((MyApplication) getApplication());
            switch (view.getId()) {

                case R.id.fens_all_num:         //所有粉丝
                    // The type is put into appInfo before startActivity, so it is already there
                    // when the query screen is launched.
                    myApplication.appInfo.put("type", 0);
                    startActivity(new Intent(getBaseContext(),UserFensQueryActivity.class));
                    break;
                case R.id.fens_jr_num:          //今日新增
                    myApplication.appInfo.put("type", 1);
                    startActivity(new Intent(getBaseContext(),UserFensQueryActivity.class));
                    break;
                case R.id.fens_zr_num:          //一级代理
                    myApplication.appInfo.put("type", 2);
                    startActivity(new Intent(getBaseContext(),UserFensQueryActivity.class));
                    break;
                case R.id.fens_zs_num:          //累计推荐
                    myApplication.appInfo.put("type", 3);
                    startActivity(new Intent(getBaseContext(),UserFensQueryActivity.class));
                    break;
                case R.id.fens_zs_s_num:          //已推荐代理
                    myApplication.appInfo.put("type", 3);
                    startActivity(new Intent(getBaseContext(),UserFensQueryActivity.class));
                    break;
                case R.id.fens_zs_xj_num:          //一周流失
                    myApplication.appInfo.put("type", 4);
                    startActivity(new Intent(getBaseContext(),UserFensQueryActivity.class));
                    break;

            }
        }
    };

    /**
     * Lifecycle hooks required by BaseActivity; this screen does nothing in them.
     */
    @Override
    public void init() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void resume() {

    }

    /**
     * Layout resource this screen supplies to BaseActivity; every id used by the binder and by
     * initView must exist in it.
     */
    @Override
    public int getLayout() {
        return R.layout.user_fans_activity;
    }

    @Override
    public void initTitle() {
        // The back area only closes the screen, and the title is fixed text.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("粉丝");

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Credentials are read first because addFens, called at the end of this method, sends them
        // in its request.
        SharedPreferences preferences = this.getSharedPreferences("data", Context.MODE_PRIVATE); //私有数据
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

        // initView must run before setOnClickListener, which uses the tile views it finds, and
        // before addFens, whose callback writes to the header views.
        initView();
        setOnClickListener();

        addFens();
    }

    /**
     * 初始化控件
     *
     */
    private void initView() {
        fens_edit = findViewById(R.id.fens_edit);
        fens_search = findViewById(R.id.fens_search);

        // A search only starts when the box holds at least one character. It copies the text into
        // name, starts the request, and then hides the soft keyboard using the decor view's window
        // token, if a decor view already exists.
        fens_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fens_edit.getText().length()>=1){
                    name = fens_edit.getText()+"";
                    addListFens();
                    View view1 = getWindow().peekDecorView();
                    if (view1 != null){
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(getBaseContext().INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(view1.getWindowToken(),0);
                    }
                }
            }
        });

        // Referrer card and counter views, filled by the addFens callback.
        fens_img = findViewById(R.id.fens_img);
        fens_name = findViewById(R.id.fens_name);
        fens_phone = findViewById(R.id.fens_phone);
        fens_people_tui = findViewById(R.id.fens_people_tui);
        fens_people_dai = findViewById(R.id.fens_people_dai);
        fens_people_day = findViewById(R.id.fens_people_day);
        fens_people_out = findViewById(R.id.fens_people_out);
        fens_people_dai_one = findViewById(R.id.fens_people_dai_one);
        fens_people_dai_two = findViewById(R.id.fens_people_dai_two);
        // Clickable statistic tiles; their ids are the cases handled by onClickListener.
        fens_all_num = findViewById(R.id.fens_all_num);
        fens_jr_num = findViewById(R.id.fens_jr_num);
        fens_zr_num = findViewById(R.id.fens_zr_num);
        fens_zs_num = findViewById(R.id.fens_zs_num);
        fens_zs_s_num = findViewById(R.id.fens_zs_s_num);
        fens_zs_xj_num = findViewById(R.id.fens_zs_xj_num);
    }

    /**
     * 设置监听
     *
     */
    private void setOnClickListener() {
        // Each tile gets the same listener instance, which tells them apart by view id.
        fens_all_num.setOnClickListener(onClickListener);
        fens_jr_num.setOnClickListener(onClickListener);
        fens_zr_num.setOnClickListener(onClickListener);
        fens_zs_num.setOnClickListener(onClickListener);
        fens_zs_s_num.setOnClickListener(onClickListener);
        fens_zs_xj_num.setOnClickListener(onClickListener);
    }

    //基本粉丝数据
    private void addFens() {
        // Builds the request envelope: "param" wraps a team-data query with layer "member" and the
        // current time in milliseconds, and "info" wraps userid and random.
        HashMap<String, Object> hashMap = new HashMap<>();

        JsonUploadBean bean = new JsonUploadBean();
        //团队数据
        JsonUploadBean.JsonUserClass jsonUploadBean = new JsonUploadBean.JsonUserClass();//发送数据
        jsonUploadBean.setLayer("member");
        jsonUploadBean.setTime(System.currentTimeMillis());
        bean.setTeam_data(jsonUploadBean);

        JsonUploadBean.JsonUserSClass httpHead = new JsonUploadBean.JsonUserSClass();//发送数据
        httpHead.setUserid(userid);
        httpHead.setRandom(random);

        hashMap.put("param", bean);
        hashMap.put("info", httpHead);

        // fastjson turns the map, with both beans inside it, into the JSON string sent as the
        // request body.
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "获取粉丝信息");
        // The post runs asynchronously, so all view updates happen in onSuccess once the reply
        // arrives.
        OkGo.<String>post("https://api.app-service.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //加载成功回调
                        Log.e("ps", "获取粉丝信息：" + response.body());
                        String str = response.body();
                        // Bodies of 110 characters or fewer are not parsed at all; they only show
                        // the 没有搜索到 toast.
                        if (str.length()>110){
                            Gson gson = new Gson();
                            addFensBean = gson.fromJson(str,AddFensBean.class);
                            // A team_data state of 1 marks a usable reply; for any other state the
                            // server's msg text is shown as a toast instead.
                            if (addFensBean!=null && addFensBean.getData().getTeam_data().getState()==1){
                                AddFensBean.DataBeanX.TeamDataBean.DataBean dataBean = addFensBean.getData().getTeam_data().getData();
                                // Glide loads the referrer avatar only when its URL is non-empty;
                                // otherwise fens_img keeps whatever image it already shows.
                                if (!dataBean.getAgent_1_info().getAvatar().equals("")){
                                    Glide.with(getBaseContext()).load(dataBean.getAgent_1_info().getAvatar()).into(fens_img);
                                }

                                // When the referrer has neither a nickname nor a phone, the name
                                // line shows the 暂无推荐人 placeholder; the phone line gets the
                                // referrer's phone value in both branches.
                                if (dataBean.getAgent_1_info().getNickname().equals("")&&dataBean.getAgent_1_info().getPhone().equals("")){

                                    fens_name.setText("暂无推荐人");
                                    fens_phone.setText(dataBean.getAgent_1_info().getPhone());
                                }else {
                                    fens_name.setText(dataBean.getAgent_1_info().getNickname());
                                    fens_phone.setText(dataBean.getAgent_1_info().getPhone());
                                }
                                // Each counter is turned into text by string concatenation.
                                // fens_people_dai and fens_people_dai_one both show
                                // first_agent_sum.
                                fens_people_tui.setText(dataBean.getAll_agent_sum()+"");
                                fens_people_dai.setText(dataBean.getFirst_agent_sum()+"");
                                fens_people_day.setText(dataBean.getAll_agent_today_sum()+"");
                                fens_people_out.setText(dataBean.getAll_agent_yesterday_sum()+"");
                                fens_people_dai_one.setText(dataBean.getFirst_agent_sum()+"");
                                fens_people_dai_two.setText(dataBean.getExcept_first_agent_sum()+"");

                            }else {
                                Toast.makeText(getBaseContext(),addFensBean.getData().getTeam_data().getMsg(),Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            Toast.makeText(getBaseContext(),"没有搜索到",Toast.LENGTH_SHORT).show();
                        }
                    }


                });
    }

    //粉丝搜索列表
    private void addListFens() {
        // Uses the same envelope as addFens, but with a team_data_list query: layer "member", the
        // current time, the nickname filter from name, more_data "1", page 1 with up to 100 rows,
        // and an empty list_type for all fans. Only page 1 is ever requested.
        final HashMap<String, Object> hashMap = new HashMap<>();

        JsonUploadBean bean = new JsonUploadBean();
        //团队数据
        JsonUploadBean.JsonFensSearchClass jsonUploadBean = new JsonUploadBean.JsonFensSearchClass();//发送数据
        jsonUploadBean.setLayer("member");
        jsonUploadBean.setTime(System.currentTimeMillis());
        jsonUploadBean.setNickname(name);       //姓名
        jsonUploadBean.setMore_data("1");
        jsonUploadBean.setNum(100);             //一页多少组数据
        jsonUploadBean.setPage(1);              //第几页
        jsonUploadBean.setList_type("");        //列表类型，为空（全部粉丝）

        bean.setTeam_data_list(jsonUploadBean);

        JsonUploadBean.JsonUserSClass httpHead = new JsonUploadBean.JsonUserSClass();//发送数据
        httpHead.setUserid(userid);
        httpHead.setRandom(random);

        hashMap.put("param", bean);
        hashMap.put("info", httpHead);

        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "获取粉丝搜索列表");
        // Like addFens, the reply is handled asynchronously in onSuccess.
        OkGo.<String>post("https://api.app-service.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //加载成功回调
                        Log.e("ps", "获取粉丝搜索列表：" + response.body());
                        String str = response.body();
                        // Uses the same 110-character cut-off as addFens; shorter bodies go to the
                        // not-found branch at the end.
                        if (str.length()>110){
                            Gson gson= new Gson();
                            fensListBean = gson.fromJson(str,FensListBean.class);
                            // A state of 1 means matches were returned; the shown list is then
                            // rebuilt from scratch.
                            if (fensListBean.getData().getTeam_data_list().getState()==1){

                                List<FensListBean.DataBeanX.TeamDataListBean.DataBean> beans = fensListBean.getData().getTeam_data_list().getData();

                                datas = new ArrayList<>();
                                List<FanBean> list = new ArrayList<>();
                                // Maps each server row to a FanBean for TeamFanAdapter. For
                                // example, agent_level 2 and groupid 1 become the labels 2级粉丝 and
                                // 1级代理商, and userid and the counts are turned into strings.
                                for (int i = 0;i<beans.size();i++){
                                    FanBean bean = new FanBean();
                                    bean.setId(beans.get(i).getUserid()+"");
                                    // regdate is multiplied by 1000 before formatting, so it is
                                    // treated as seconds. For example, 60 becomes 60000 ms, one
                                    // minute past the epoch, formatted in the device's time zone
                                    // with " 加入" appended.
                                    long createTime = beans.get(i).getRegdate();
                                    String time = getDate2String(createTime*1000,"yyyy-MM-dd HH:mm:ss");
                                    bean.setCreateTime(time+" 加入");
                                    bean.setFanNumber(beans.get(i).getFirst_agent_sum()+"");
                                    bean.setOrderNumber(beans.get(i).getOrder_num()+"");
                                    bean.setName(beans.get(i).getNickname());
                                    bean.setGrade(beans.get(i).getAgent_level()+"级粉丝");
                                    bean.setIdentity(beans.get(i).getGroupid()+"级代理商");
                                    bean.setImageUrl(beans.get(i).getAvatar());
                                    bean.setMonthMoney(beans.get(i).getThis_month_predict());
                                    bean.setTodayMoney(beans.get(i).getToday_predict());
                                    bean.setPreviousMonthMoney(beans.get(i).getLast_month_settlement());
                                    list.add(bean);
                                }
                                // datas now points to the same list the new adapter receives, so
                                // the failure branches can clear it and notify that adapter.
                                datas = list;
                                // The layout manager and adapter are replaced on every successful
                                // search rather than reused. Nested scrolling is turned off for
                                // the RecyclerView.
                                listView.setHasFixedSize(true);
                                listView.setNestedScrollingEnabled(false);
                                listView.setLayoutManager(new FullyLinearLayoutManager(getBaseContext()));
                                adapter = new TeamFanAdapter(getBaseContext(),datas);
                                // Item clicks are accepted but do nothing.
                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onClick(View view,int position) {

                                    }
                                });
                                listView.setAdapter(adapter);
                                // The success toast appears only after the new adapter is
                                // attached.
                                Toast.makeText(getBaseContext(),"搜索完成",Toast.LENGTH_SHORT).show();
                            }else {
                                // After a failed search, rows left from an earlier success are
                                // cleared so old results disappear. Before any success, datas is
                                // null and only the toast appears.
                                if (datas!=null){
                                    datas.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                Toast.makeText(getBaseContext(),"抱歉，未搜索到该粉丝",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // A body too short to parse clears earlier results in the same way.
                            if (datas!=null){
                                datas.clear();
                                adapter.notifyDataSetChanged();
                            }
                            Toast.makeText(getBaseContext(),"抱歉，未搜索到该粉丝",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 毫秒时间戳按指定格式转化为时间字符串
     */
    public static String getDate2String(long ms,String formatString) {
        // Formats a millisecond timestamp with the device's default locale and time zone. A new
        // SimpleDateFormat is built on each call, so calls share no formatter state.
        Date date = new Date(ms);
        SimpleDateFormat formatter = new SimpleDateFormat(formatString, Locale.getDefault());
        return formatter.format(date);
    }
}
