/*
 * Shows the daily sign-in screen. It loads the user's reward summary and the list of sign-in tasks
 * from the server, lets the user sign in once per day, and then shows a reward dialog. initView
 * must run first, because it finds the views and reads userid and random from the "data"
 * preferences, and every request sends those two values. All three requests post the same JSON
 * shape to one endpoint. They differ only in which slot of JsonUploadBean carries the "sign"
 * layer: page_info for the summary, member_task for the task grid and do_sign for the sign-in
 * itself. Gson parses each response into a bean field, and the views are updated from that field.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.welvefen.sqp.hl.activity.adapter.SignInListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SignInBean;
import com.welvefen.sqp.hl.data.bean.SignInContentBean;
import com.welvefen.sqp.hl.data.bean.SignInTaskBean;

import java.util.HashMap;
import java.util.List;

/***
 * 签到页面
 */
public class UserSignInActivity extends BaseActivity {

    /**
     * Header views set by the ViewBinder's bind and cleared by its unbind.
     */
    TextView title;
    TextView head_right;
    LinearLayout left;

    /**
     * The reward dialog built after a successful sign-in. It is kept in a field so that the
     * dialog's own confirm button can dismiss it.
     */
    AlertDialog alertDialog;

    /**
     * sign_in_gold shows today's reward. sign_in_true is the sign-in button, whose text becomes
     * 已签到 once today is signed. sign_in_day shows the streak message.
     */
    TextView sign_in_gold,sign_in_true,sign_in_day;
    MyGridView sign_in_list_view;
    /**
     * Read in initView from the "data" preferences, with an empty string when a key is absent.
     * Both go into the info part of every request.
     */
    String userid,random;
    /**
     * Last parsed responses. signInBean comes from initSignIn and is read again by getChoiceView.
     * signInTaskBean comes from initTask, and signInContentBean from initSignInContent.
     */
    SignInBean signInBean;
    SignInTaskBean signInTaskBean;
    SignInContentBean signInContentBean;
    /**
     * Null until initTask's response builds it in initListView.
     */
    SignInListAdapter signInListAdapter;


    @Override
    public void init() {

    }

    @Override
    public int getLayout() {
        ImmersionBar.with(this)
                .init();
        return R.layout.activity_sign_in;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Cancels requests tagged with this activity. Of the three requests here, initSignIn's is
        // the one that sets that tag.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void initTitle() {
        title.setText("签到");

        // The back arrow closes the screen, and the right header text opens SignInGradeActivity.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(),SignInGradeActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // initView has to come first. It finds sign_in_true before setOnClickListener uses it, and
        // it loads userid and random before the two requests read them.
        initView();
        setOnClickListener();
        initSignInContent();
        initTask();
    }

    @Override
    protected void onResume() {
        // Reattaches the grid item listener when the adapter already exists. Until initTask's
        // response arrives the adapter is null, and initTask then sets the same listener itself.
        if (signInListAdapter != null){
            signInListAdapter.setGridViewItemClickListener(new SignInListAdapter.MyGridViewOnItemClickListener() {
                @Override
                public void itemClick(int position, int code) {
                    // NEW_TASK with CLEAR_TOP and SINGLE_TOP returns to an existing HomeActivity
                    // in the task, removing the activities above it, instead of stacking a new
                    // copy. The tapped position and code are not used.
                    Intent intent = new Intent();
                    intent.setClass(getBaseContext(),HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            });
        }
        super.onResume();
    }

    private void initView(){
        sign_in_gold = findViewById(R.id.sign_in_gold);
        sign_in_true = findViewById(R.id.sign_in_true);
        sign_in_day = findViewById(R.id.sign_in_day);
        sign_in_list_view = findViewById(R.id.sign_in_list_view);

        SharedPreferences sharedPreferences = getSharedPreferences("data",MODE_PRIVATE);
        userid = sharedPreferences.getString("userid","");
        random = sharedPreferences.getString("random","");
    }

    /**
     * Starts a sign-in only while the button does not read 已签到, so a day already marked as signed
     * by initSignInContent sends no request.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sign_in_true){
                if (!sign_in_true.getText().equals("已签到")){
                    initSignIn();
                }
            }
        }
    };

    private void setOnClickListener(){
        sign_in_true.setOnClickListener(onClickListener);
    }

    /**
     * Loads the task list shown in the grid. The request puts the "sign" layer and the current
     * time in the member_task slot, and the user's id and random in info.
     */
    private void initTask(){
        HashMap<String, Object> lauhchMap = new HashMap<>();
        JsonUploadBean jsonBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("sign");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonBean.setMember_task(jsonUserClass);

        JsonUploadBean.JsonUserSClass jsonSUserClass = new JsonUploadBean.JsonUserSClass();
        jsonSUserClass.setUserid(userid);
        jsonSUserClass.setRandom(random);

        lauhchMap.put("param",jsonBean);
        lauhchMap.put("info",jsonSUserClass);

        // Fastjson turns the map into an object with "param" and "info" keys. The json string is
        // only logged.
        JSONObject jsonObject = new JSONObject(lauhchMap);
        String json = jsonObject.toJSONString();

        Log.e("ps","签到任务列表："+json);
        OkGo.<String >post("https://api.shop-app.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps","签到任务列表："+response.body());
                        String data = response.body();
                        // Bodies of 120 characters or fewer are treated as a failed login: a toast
                        // is shown and LoginActivity is opened. Longer bodies are parsed as
                        // SignInTaskBean.
                        if (data.toString().length() > 120){
                            Gson gson = new Gson();
                            signInTaskBean = gson.fromJson(data, SignInTaskBean.class);

                            // With state 1, the config_task list fills the grid and taps lead to
                            // HomeActivity. Any other state shows the server's msg as a toast.
                            if (signInTaskBean != null && signInTaskBean.getData().getMember_task().getState() == 1){
                                List<SignInTaskBean.DataBeanX.MemberTaskBean.DataBean.ConfigTaskBean> configTaskBean = signInTaskBean.getData().getMember_task().getData().getConfig_task();
                                initListView(configTaskBean);
                                signInListAdapter.setGridViewItemClickListener(new SignInListAdapter.MyGridViewOnItemClickListener() {
                                    @Override
                                    public void itemClick(int position, int code) {
                                        Intent intent = new Intent();
                                        intent.setClass(getBaseContext(),HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                    }
                                });
                            }else {
                                Toast.makeText(getBaseContext(),signInTaskBean.getData().getMember_task().getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getBaseContext(),"登录验证失败，请重新登录！",Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getBaseContext(),LoginActivity.class));
                        }
                    }
                });
    }

    private void initListView(List<SignInTaskBean.DataBeanX.MemberTaskBean.DataBean.ConfigTaskBean> configTaskBeanList){
        // A new adapter replaces any earlier one each time the task list arrives.
        signInListAdapter = new SignInListAdapter(getBaseContext(),configTaskBeanList);
        sign_in_list_view.setAdapter(signInListAdapter);
    }

    /**
     * Performs the sign-in, with the same request shape as initTask but using the do_sign slot.
     */
    private void initSignIn(){
        HashMap<String, Object> lauhchMap = new HashMap<>();
        JsonUploadBean jsonBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("sign");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonBean.setDo_sign(jsonUserClass);

        JsonUploadBean.JsonUserSClass jsonSUserClass = new JsonUploadBean.JsonUserSClass();
        jsonSUserClass.setUserid(userid);
        jsonSUserClass.setRandom(random);

        lauhchMap.put("param",jsonBean);
        lauhchMap.put("info",jsonSUserClass);

        JSONObject jsonObject = new JSONObject(lauhchMap);
        String json = jsonObject.toJSONString();

        Log.e("ps","签到："+json);
        // Tagged with the activity so that destroy() can cancel it.
        OkGo.<String >post("https://api.shop-app.example/app")
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps","签到："+response.body());
                        String data = response.body();
                        // The cut-off here is 100 characters. A shorter body only shows a sign-in
                        // failure toast, and nothing else changes.
                        if (data.toString().length() > 100){
                            Gson gson = new Gson();
                            signInBean = gson.fromJson(data, SignInBean.class);
                            // On state 1, the page summary is reloaded so the button turns to 已签到
                            // and the streak text updates, and then the reward dialog is shown.
                            // signInBean is assigned before getChoiceView reads it.
                            if (signInBean != null && signInBean.getData().getDo_sign().getState() == 1){
                                initSignInContent();
                                alertDialog = new AlertDialog.Builder(UserSignInActivity.this, R.style.dialog).setView(getChoiceView()).create();
                                alertDialog.show();
                            }else {
                                Toast.makeText(getBaseContext(),signInBean.getData().getDo_sign().getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getBaseContext(),"签到失败，请检查后台设置",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Loads the page summary through the page_info slot: today's reward, whether today is already
     * signed, and the streak bonus.
     */
    private void initSignInContent(){
        // 签到内容数据
        HashMap<String, Object> lauhchMap = new HashMap<>();
        JsonUploadBean jsonBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("sign");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonBean.setPage_info(jsonUserClass);

        JsonUploadBean.JsonUserSClass jsonSUserClass = new JsonUploadBean.JsonUserSClass();
        jsonSUserClass.setUserid(userid);
        jsonSUserClass.setRandom(random);

        lauhchMap.put("param",jsonBean);
        lauhchMap.put("info",jsonSUserClass);

        JSONObject jsonObject = new JSONObject(lauhchMap);
        String json = jsonObject.toJSONString();

        Log.e("ps","签到页面数据："+json);
        OkGo.<String >post("https://api.shop-app.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps","签到页面数据："+response.body());
                        String data = response.body();
                        // Bodies of 120 characters or fewer are ignored without a message here,
                        // and so are states other than 1.
                        if (data.toString().length() > 120){
                            Gson gson = new Gson();
                            signInContentBean = gson.fromJson(data, SignInContentBean.class);
                            if (signInContentBean != null){
                                if (signInContentBean.getData().getPage_info().getState() == 1){
                                    SignInContentBean.DataBeanX.PageInfoBean.DataBean pageInfoBeanDate = signInContentBean.getData().getPage_info().getData();
                                    // An is_today value above zero marks today as signed.
                                    // Otherwise the button keeps whatever text it already has.
                                    if (pageInfoBeanDate.getIs_today() > 0){
                                        sign_in_true.setText("已签到");
                                    }
                                    // today
                                    String unit = signInContentBean.getData().getPage_info().getData().getReward_today_reward_type();
                                    String toUnit = "";
                                    // Maps the reward type to a Chinese unit. An unlisted type
                                    // leaves the unit empty, so only the number shows.
                                    switch (unit){
                                        case "money":
                                            toUnit = "元现金";
                                            break;
                                        case "point":
                                            toUnit = "点积分";
                                            break;
                                        case "gold":
                                            toUnit = "个金币";
                                            break;
                                        case "experience":
                                            toUnit = "点成长值";
                                            break;
                                        default:
                                            break;
                                    }
                                    // Example: reward_today_num 5 with type gold renders a yellow
                                    // 5 followed by a small white 个金币.
                                    String todayString = "<font color='#FFCC00'>"+signInContentBean.getData().getPage_info().getData().getReward_today_num()+"</font> <font color='#ffffff'><small>"+toUnit+"</small></font>";
                                    sign_in_gold.setText(Html.fromHtml(todayString));
                                    // 连续签到额外奖励
                                    String will_reward_unit = pageInfoBeanDate.getWill_reward_unit();
                                    String will_toUnit = "";
                                    // The same unit mapping as above, applied to the streak bonus
                                    // type.
                                    switch (will_reward_unit){
                                        case "money":
                                            will_toUnit = "元现金";
                                            break;
                                        case "point":
                                            will_toUnit = "点积分";
                                            break;
                                        case "gold":
                                            will_toUnit = "个金币";
                                            break;
                                        case "experience":
                                            will_toUnit = "点成长值";
                                            break;
                                        default:
                                            break;
                                    }
                                    // Example: series_sign 3, will_day 7, will_reward_num 20 and
                                    // unit point read 您已连续签到3天，连续签到7天，可额外获得20点积分, with the three
                                    // numbers in yellow.
                                    String willDay = "您已连续签到<font color='#FFCC00'>"+pageInfoBeanDate.getSeries_sign()+"</font>天，"
                                            +"连续签到<font color='#FFCC00'>"+pageInfoBeanDate.getWill_day()+"</font>天，"
                                            +"可额外获得<font color='#FFCC00'>"+pageInfoBeanDate.getWill_reward_num()+"</font>"+will_toUnit;

                                    sign_in_day.setText(Html.fromHtml(willDay));
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Builds the reward popup from the do_sign data in signInBean. It must only be called after a
     * successful initSignIn response has been parsed.
     */
    private View getChoiceView() {
        // 自定义样式
        LayoutInflater inflater = LayoutInflater.from(this);
        // The parent is null because the view is handed to AlertDialog.Builder.setView rather than
        // added to a container.
        View contentView = inflater.inflate(R.layout.sign_in_popup, null);
        TextView popup_true = contentView.findViewById(R.id.sign_in_popup_true);
        TextView popup_text = contentView.findViewById(R.id.sign_in_popup_text);

        String unit = signInBean.getData().getDo_sign().getData().getReward_today_reward_type();

        String toUnit = "";
        switch (unit){
            case "money":
                toUnit = "元现金";
                break;
            case "point":
                toUnit = "点积分";
                break;
            case "gold":
                toUnit = "个金币";
                break;
            case "experience":
                toUnit = "点成长值";
                break;
            default:
                break;
        }
        // Example: 10 with type money gives 奖励 10 元现金, with the 10 in yellow.
        String todayString = "奖励 <font color='#FFCC00'>"+signInBean.getData().getDo_sign().getData().getReward_today_num()+"</font> "+toUnit;
        popup_text.setText(Html.fromHtml(todayString));

        popup_true.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // alertDialog is assigned from create() before show(), so the field is already set
                // by the time this button can be tapped.
                alertDialog.dismiss();
            }
        });

        return contentView;
    }
}
