/*
 * Fills a reward screen from two server requests. initData binds the remaining views, reads the
 * stored userid and random, and then sends two independent POST requests through OkGo. The task
 * request sets the two reward amounts, fills two grids and shows or hides three rows. The ranking
 * request fills a third grid. Both requests send the same JSON shape: a "param" object naming one
 * task and an "info" object carrying the stored credentials. The header's right text and the go
 * button open other activities, and the header's left container closes this one.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.PullNewListViewOneAdapter;
import com.welvefen.sqp.hl.activity.adapter.PullNewListViewPhbAdapter;
import com.welvefen.sqp.hl.activity.adapter.PullNewListViewTwoAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.PullNewPhbBean;
import com.welvefen.sqp.hl.data.bean.PullNewTaskBean;

import java.util.HashMap;
import java.util.List;

import butterknife.Bind;

public class ShareMoneyActivity extends BaseActivity {

    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_right)
    TextView head_right;
    @Bind(R.id.head_left)
    LinearLayout left;

    //获取控件
    LinearLayout pull_new_linear_1;
    LinearLayout pull_new_linear_2;
    LinearLayout pull_new_linear_3;
    LinearLayout pull_new_linear_4;
    LinearLayout pull_new_linear_5;
    TextView pull_new_go;
    TextView pull_new_num;
    TextView pull_new_money;
    MyGridView pull_new_list_view_1;
    MyGridView pull_new_list_view_2;
    MyGridView pull_new_list_view_phb;

    /**
     * Read from the "data" preferences in initView, defaulting to an empty string when the key is
     * missing. It is sent as-is in the "info" part of both requests.
     */
    String userid;
    String random;
    PullNewListViewOneAdapter pullNewListViewOneAdapter;
    PullNewListViewTwoAdapter pullNewListViewTwoAdapter;
    PullNewListViewPhbAdapter pullNewListViewPhbAdapter;

    /**
     * Holds the last parsed task response, and each successful callback overwrites it. The ranking
     * callback keeps its own result in pullNewPhbBean.
     */
    PullNewTaskBean pullNewTaskBean;
    PullNewPhbBean pullNewPhbBean;

    @Override
    public void initTitle() {
        title.setText("分享赚钱");
        left.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               startActivity(new Intent(getBaseContext(),UserRewardDetailedListActivity.class));
            }
        });


    }

    @Override
    public  int getLayout() {
        // Besides returning the layout id, this applies ImmersionBar's default styling to the
        // window, so every call to getLayout also does that setup.
        ImmersionBar.with(this).init();
        return R.layout.activity_pull_new;
    }


    @Override
    public void init() {

    }

    @Override
    public void initData() {
        // Order matters: initView finds the views and loads userid and random, and the steps after
        // it read them. A request built first would send null credentials, and its callback would
        // write to views that are still null. The two requests are not ordered against each other,
        // and each fills only its own views.
        initView();
        setOnClickListener();
        initPullNewTask();
        initPullNewPhb();
    }

    private void initView() {
        pull_new_linear_1 = (LinearLayout) findViewById(R.id.pull_new_linear_1);
        pull_new_linear_2 = (LinearLayout) findViewById(R.id.pull_new_linear_2);
        pull_new_linear_3 = (LinearLayout) findViewById(R.id.pull_new_linear_3);
        pull_new_linear_4 = (LinearLayout) findViewById(R.id.pull_new_linear_4);
        pull_new_linear_5 = (LinearLayout) findViewById(R.id.pull_new_linear_5);
        pull_new_go = (TextView) findViewById(R.id.pull_new_go);
        pull_new_num = (TextView) findViewById(R.id.pull_new_num);
        pull_new_money = (TextView) findViewById(R.id.pull_new_money);
        pull_new_list_view_1 = (MyGridView) findViewById(R.id.pull_new_list_view_1);
        pull_new_list_view_2 = (MyGridView) findViewById(R.id.pull_new_list_view_2);
        pull_new_list_view_phb = (MyGridView) findViewById(R.id.pull_new_list_view_phb);
        // A user with nothing stored still gets both requests sent, with blank userid and random.
        SharedPreferences sharedPreferences=getSharedPreferences("data",
                //实例化SharedPreferences对象
                Context.MODE_PRIVATE);
        //Mode 文件操作模式 私有data
        userid=sharedPreferences.getString("userid", "");
        random= sharedPreferences.getString("random", "");
    }

    private void setOnClickListener() {
        // pull_new_go must already have been found by initView, or this call throws.
        pull_new_go.setOnClickListener(onClickListener);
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

    //初始化任务列表和数据
    private void initPullNewTask(){
        // The body becomes {"param": uploadBean, "info": jsonUserSClass}. task_register is the
        // only field set on uploadBean, which is what separates this request from the ranking one.
        HashMap<String, Object> paramMap = new HashMap<>();
        //1.初始化一个上传bean
        JsonUploadBean uploadBean = new JsonUploadBean();
        //2.初始化一个内部静态bean
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        //3.设置内部静态bean存放的值
        jsonUserClass.setLayer("sign");
        // The layer is always "sign", and the time is the current epoch milliseconds, taken fresh
        // for each call.
        jsonUserClass.setTime(System.currentTimeMillis());
        //4.设置传参
        uploadBean.setTask_register(jsonUserClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass=new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        paramMap.put("param", uploadBean);
        paramMap.put("info", jsonUserSClass);

        final JSONObject jsonObject = new JSONObject(paramMap);
        // Only the param part is logged, so userid and random stay out of this log line.
        Log.e("ps","邀请奖励任务列表：" + JSONObject.toJSONString(uploadBean));
        OkGo.<String>post("https://api.app.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps","邀请奖励任务列表：" + response.body());
                        String t=response.body();
                        // A body of 120 characters or fewer counts as a failed login: it shows a
                        // toast and opens LoginActivity without parsing. A 60-character reply, for
                        // example, goes straight to that else branch.
                        if(t.length()>120){
                            Gson gson=new Gson();
                            pullNewTaskBean = gson.fromJson(t, PullNewTaskBean.class);
                            // The amounts and grids are filled only when task_register's state
                            // equals 1. Any other state shows the server's msg in a toast and
                            // leaves the views as they were.
                            if(pullNewTaskBean != null && pullNewTaskBean.getData().getTask_register().getState()==1){
                                // Each amount is the server string followed by a small 元 in color
                                // #FA6044. For a reward of "5", Html.fromHtml renders "5" and then
                                // the styled unit.
                                String money_1 = pullNewTaskBean.getData().getTask_register().getData().getReg_and_login_reward()+"<font color='#FA6044'><small>元</small></font>";
                                String money_2 = pullNewTaskBean.getData().getTask_register().getData().getComplete_order_reward()+"<font color='#FA6044'><small>元</small></font>";
                                pull_new_num.setText(Html.fromHtml(money_1));
                                pull_new_money.setText(Html.fromHtml(money_2));

                                List<PullNewTaskBean.DataBeanX.TaskRegisterBean.DataBean.FansBean> fansBeanList = pullNewTaskBean.getData().getTask_register().getData().getFans();
                                List<PullNewTaskBean.DataBeanX.TaskRegisterBean.DataBean.IncomeBean> incomeBeanList = pullNewTaskBean.getData().getTask_register().getData().getIncome();
                                // New adapters are created on every successful response and
                                // replace whatever the grids showed before.
                                initListView1(fansBeanList);
                                initListView2(incomeBeanList);

                                // This is an exact string match: "0" hides row 1, but "0.00" does
                                // not equal "0" and leaves the row visible.
                                if(pullNewTaskBean.getData().getTask_register().getData().getComplete_order_reward().equals("0")){
                                    pull_new_linear_1.setVisibility(View.GONE);
                                } else {
                                    pull_new_linear_1.setVisibility(View.VISIBLE);
                                }

                                // An empty fans list hides the row. Otherwise the first entry
                                // alone decides whether the row is shown.
                                if(fansBeanList.isEmpty() || fansBeanList.get(0).getInvite_fans_reward().equals("0")){
                                    pull_new_linear_2.setVisibility(View.GONE);
                                } else {
                                    pull_new_linear_2.setVisibility(View.VISIBLE);
                                }

                                // Same rule as the fans row: an empty incomeBeanList hides the row,
                                // and otherwise only its first item is checked.
                                if(incomeBeanList.isEmpty() || incomeBeanList.get(0).getFans_income_reward().equals("0")){
                                    pull_new_linear_3.setVisibility(View.GONE);
                                } else {
                                    pull_new_linear_3.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(getBaseContext(), pullNewTaskBean.getData().getTask_register().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "登录验证失败，请重新登录！", Toast.LENGTH_SHORT).show();
                            // LoginActivity opens on top of this screen, and this activity is not
                            // finished.
                            startActivity(new Intent(getBaseContext(),LoginActivity.class));
                        }
                    }
                });
    }

    //初始化列表
    private void initListView1(List<PullNewTaskBean.DataBeanX.TaskRegisterBean.DataBean.FansBean> fansBeanList){
        pullNewListViewOneAdapter = new PullNewListViewOneAdapter(getBaseContext(),fansBeanList);
        pull_new_list_view_1.setAdapter(pullNewListViewOneAdapter);
    }

    //初始化列表
    private void initListView2(List<PullNewTaskBean.DataBeanX.TaskRegisterBean.DataBean.IncomeBean> incomeBeanList){
        pullNewListViewTwoAdapter = new PullNewListViewTwoAdapter(getBaseContext(),incomeBeanList);
        pull_new_list_view_2.setAdapter(pullNewListViewTwoAdapter);
    }

    //初始化列表和数据
    private void initPullNewPhb(){
        // Builds the same payload shape as initPullNewTask, but sets task_register_ranking instead
        // of task_register on uploadBean.
        HashMap<String, Object> paramMap = new HashMap<>();
        //1.初始化一个上传bean
        JsonUploadBean uploadBean = new JsonUploadBean();
        //2.初始化一个内部静态bean
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        //3.设置内部静态bean存放的值
        jsonUserClass.setLayer("sign");
        jsonUserClass.setTime(System.currentTimeMillis());
        //4.设置传参
        uploadBean.setTask_register_ranking(jsonUserClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass=new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        paramMap.put("param", uploadBean);
        paramMap.put("info", jsonUserSClass);

        final JSONObject jsonObject = new JSONObject(paramMap);
        Log.e("ps","邀请奖励排行榜：" + JSONObject.toJSONString(uploadBean));
        OkGo.<String>post("https://api.app.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps","邀请奖励排行榜：" + response.body());
                        String t=response.body();
                        // Unlike the task request, a body of 120 characters or fewer is ignored
                        // here: no toast, no login redirect, and the ranking grid keeps its
                        // previous adapter.
                        if(t.length()>120){
                            Gson gson=new Gson();
                            pullNewPhbBean = gson.fromJson(t, PullNewPhbBean.class);
                            // State 1 fills the ranking grid with the returned list. Any other
                            // state shows the server's msg in a toast.
                            if(pullNewPhbBean != null && pullNewPhbBean.getData().getTask_register_ranking().getState()==1){
                                List<PullNewPhbBean.DataBeanX.TaskRegisterRankingBean.DataBean> dataBeanList = pullNewPhbBean.getData().getTask_register_ranking().getData();
                                initListViewPhb(dataBeanList);
                            } else {
                                Toast.makeText(getBaseContext(), pullNewPhbBean.getData().getTask_register_ranking().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    //初始化列表
    private void initListViewPhb(List<PullNewPhbBean.DataBeanX.TaskRegisterRankingBean.DataBean> dataBeanList){
        // Each call swaps in a new adapter over the given list, so repeated responses replace the
        // grid's content instead of adding to it.
        pullNewListViewPhbAdapter = new PullNewListViewPhbAdapter(getBaseContext(),dataBeanList);
        pull_new_list_view_phb.setAdapter(pullNewListViewPhbAdapter);
    }

    //控件点击事件
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // setOnClickListener registers this listener only on pull_new_go, so the one case
            // covers every click it receives.
            switch (view.getId()){
                case R.id.pull_new_go:
                    startActivity(new Intent(getBaseContext(),UserTheInvitationActivity.class));
                    break;
            }
        }
    };
}
