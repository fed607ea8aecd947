/*
 * Runs the new-member gift package screen. initData reads userid and random from the "data"
 * preferences, finds the views, wires the open button and posts a config request. If the config
 * reports open_new_member_model 0, the gift details are fetched at once; otherwise tapping the
 * open button sends a claim request that fetches them on state 1. Each request posts a "param"
 * object with a layer name and timestamp, and usually an "info" object with userid and random, to
 * one endpoint, then parses the reply with Gson. State -2 on a claim or details reply sets appInfo
 * "new" to "1" and opens LoginActivity.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.NewPackageAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddConfigBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.NewPackageBean;
import com.welvefen.sqp.hl.data.bean.NewPackageBeanError;
import com.welvefen.sqp.hl.data.bean.NewPackageCaiBean;

import java.util.HashMap;
import java.util.List;

public class NewUserPackageActivity extends BaseActivity {
    /**
     * Assigned only by NewUserPackageActivity$$ViewBinder.bind and reset to null by its unbind;
     * initTitle dereferences both, so binding must happen before it.
     */
    TextView title;
    LinearLayout left;

    TextView new_user_package_text_1;

    TextView new_user_package_text_2;

    MyGridView new_package_list_view;

    TextView new_user_package_text_3;

    NewPackageAdapter newPackageAdapter;

    /**
     * Loaded in initView from preferences with "" as the default; addConfig sends the info object
     * only when it is non-empty, and the other two requests always send it together with random.
     */
    String userid;

    String random;

    /**
     * Reply beans are kept in fields and overwritten by each matching response;
     * newPackageBeanError is set to null when its parse throws.
     */
    AddConfigBean addConfigBean;

    TextView new_package_cai_kai;

    LinearLayout new_package_linear_1;

    LinearLayout new_package_linear_2;

    NewPackageBean newPackageBean;

    NewPackageBeanError newPackageBeanError;

    LinearLayout new_user_package_linear_1;

    LinearLayout new_user_package_linear_2;

    NewPackageCaiBean newPackageCaiBean;

    /**
     * Assigned only in the -2 login branches, just before the "new" flag is written into appInfo.
     */
    MyApplication myApplication;

    @Override
    public int getLayout() {
        // Status bar setup runs as a side effect of asking for the layout id.
        ImmersionBar.with(this).init();
        return R.layout.activity_new_user_package;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("新人大礼包");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewUserPackageActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        // Order matters: initView must load userid, random and the views first, because
        // setOnClickListener uses new_package_cai_kai and addConfig calls userid.length() and
        // later updates those views.
        initView();
        setOnClickListener();
        addConfig();
    }

    @Override
    public void resume() {

    }

    private void initView() {
        // Missing keys give empty strings, so userid and random are not null here, and a user with
        // no stored id sends "" in the claim and details requests.
        SharedPreferences sharedPreferences=getSharedPreferences("data", Context.MODE_PRIVATE);
        userid=sharedPreferences.getString("userid","");
        random=sharedPreferences.getString("random","");

        new_user_package_text_1 = findViewById(R.id.new_user_package_text_1);
        new_user_package_text_2 = findViewById(R.id.new_user_package_text_2);
        new_package_list_view = findViewById(R.id.new_package_list_view);
        new_user_package_text_3 = findViewById(R.id.new_user_package_text_3);
        new_package_cai_kai = findViewById(R.id.new_package_cai_kai);
        new_package_linear_1 = findViewById(R.id.new_package_linear_1);
        new_package_linear_2 = findViewById(R.id.new_package_linear_2);
        new_user_package_linear_1 = findViewById(R.id.new_user_package_linear_1);
        new_user_package_linear_2 = findViewById(R.id.new_user_package_linear_2);
    }

    private void setOnClickListener() {
        // Only the open button is routed through the shared onClickListener, whose switch reacts
        // to the new_package_cai_kai id alone.
        new_package_cai_kai.setOnClickListener(onClickListener);
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.new_package_cai_kai:
                    initNewPackageCai();
                    break;
            }
        }
    };

    /**
     * Claims the gift: builds a do_member_gift request with layer "special" and posts it; on reply
     * it calls initNewPackage for state 1, starts the login flow for -2 and toasts the server msg
     * for any other state.
     */
    private void initNewPackageCai() {
        final HashMap<String, Object> typemap = new HashMap<>();

        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("special");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setDo_member_gift(jsonUserClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass=new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        typemap.put("param", jsonUploadBean);
        typemap.put("info", jsonUserSClass);
        // The map keys become the top-level JSON keys, so the body has the shape
        // {"param":{...},"info":{...}}; the same string is logged and uploaded.
        JSONObject typejsonObject = new JSONObject(typemap);
        Log.e("ps", "拆开大礼包：" + typejsonObject.toJSONString());
        PostRequest postRequest1 = OkGo.<String>post("https://api.app.example/app")
                .upJson(typejsonObject.toJSONString());
        postRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "拆开大礼包：" + response.body());
                String typebodys = response.body();
                // Replies of 70 characters or fewer are treated as failures without parsing; a
                // 40-character body, for example, only shows the generic "拆开大礼包出现错误" toast.
                if(typebodys.toString().length()>70){
                    Gson gson = new Gson();
                    newPackageCaiBean = gson.fromJson(typebodys, NewPackageCaiBean.class);
                    // On state 1 the details request follows; these checks need the
                    // getData().getDo_member_gift() chain to be present in the parsed reply.
                    if (newPackageCaiBean != null && newPackageCaiBean.getData().getDo_member_gift().getState()==1) {
                        initNewPackage();
                    }else if(newPackageCaiBean!=null&&newPackageCaiBean.getData().getDo_member_gift().getState()==-2){
                        Toast.makeText(getBaseContext(), "请先登录！", Toast.LENGTH_SHORT).show();
                        myApplication = (MyApplication) getApplication();
                        // The "new" flag "1" is stored in the application-wide appInfo map before
                        // LoginActivity starts, and finish() removes this screen so the user does
                        // not return to it.
                        myApplication.appInfo.put("new", "1");
                        startActivity(new Intent(getBaseContext(),LoginActivity.class));
                        NewUserPackageActivity.this.finish();
                    } else {
                        Toast.makeText(getBaseContext(), newPackageCaiBean.getData().getDo_member_gift().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getBaseContext(), "拆开大礼包出现错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the gift details with a member_gift_config request of layer "special", then fills
     * the reward text, the member group line and the free card grid, or handles the error reply.
     */
    private void initNewPackage() {
        final HashMap<String, Object> typemap = new HashMap<>();

        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("special");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setMember_gift_config(jsonUserClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass=new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        typemap.put("param", jsonUploadBean);
        typemap.put("info", jsonUserSClass);
        JSONObject typejsonObject = new JSONObject(typemap);
        Log.e("ps", "大礼包信息：" + typejsonObject.toJSONString());
        PostRequest postRequest1 = OkGo.<String>post("https://api.app.example/app")
                .upJson(typejsonObject.toJSONString());
        postRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "大礼包信息：" + response.body());
                String typebodys = response.body();
                // Bodies over 120 characters are parsed as a full NewPackageBean; 120 or fewer go
                // to the NewPackageBeanError branch below, so a 100-character reply, for example,
                // is read only as an error.
                if(typebodys.toString().length()>120){
                    Gson gson = new Gson();
                    newPackageBean = gson.fromJson(typebodys, NewPackageBean.class);
                    if (newPackageBean != null && newPackageBean.getData().getMember_gift_config().getState()==1) {
                        // All three lists come from the same getData() node; the size checks below
                        // need each of them to be non-null.
                        final List<NewPackageBean.DataBeanX.MemberGiftConfigBean.DataBean.MemberGroupBean> member_group = newPackageBean.getData().getMember_gift_config()
                                .getData().getMember_group();
                        final List<NewPackageBean.DataBeanX.MemberGiftConfigBean.DataBean.RegRewardBean> reg_reward = newPackageBean.getData().getMember_gift_config()
                                .getData().getReg_reward();
                        final List<NewPackageBean.DataBeanX.MemberGiftConfigBean.DataBean.FreeCardBean> free_card = newPackageBean.getData().getMember_gift_config()
                                .getData().getFree_card();

                        // Builds one line per reward: a label chosen by unit, the reward value and
                        // its getMember_group_un() text, joined by "\n" with no trailing newline.
                        // Units "money" then "point" with values 5 and 100 give 奖励现金：5 and
                        // 奖励积分：100 on two lines, each followed by its getMember_group_un() text.
                        StringBuilder stringBuilder = new StringBuilder();
                        if (reg_reward.size() > 0) {
                            for (int i = 0; i < reg_reward.size(); i++) {
                                String user_text = "";
                                // A unit outside the four cases leaves user_text empty, so only
                                // the value and suffix are appended for that entry.
                                switch (reg_reward.get(i).getReg_reward_unit()) {
                                    case "money":
                                        user_text = "奖励现金：";
                                        break;
                                    case "point":
                                        user_text = "奖励积分：";
                                        break;
                                    case "gold":
                                        user_text = "奖励金币：";
                                        break;
                                    case "experience":
                                        user_text = "奖励成长值：";
                                        break;
                                }
                                // The last entry skips the "\n" so the TextView has no blank final
                                // line.
                                if (i == reg_reward.size() - 1) {
                                    stringBuilder
                                            .append(user_text)
                                            .append(reg_reward.get(i).getReg_reward())
                                            .append(reg_reward.get(i).getMember_group_un());
                                } else {
                                    stringBuilder
                                            .append(user_text)
                                            .append(reg_reward.get(i).getReg_reward())
                                            .append(reg_reward.get(i).getMember_group_un())
                                            .append("\n");
                                }
                            }
                            new_user_package_linear_2.setVisibility(View.VISIBLE);
                            new_user_package_text_2.setText(stringBuilder);
                        } else {
                            new_user_package_linear_2.setVisibility(View.GONE);
                        }
                        // Only the first member group is shown, as day count, unit, newline, then
                        // group name with the suffix "体验资格".
                        if (member_group.size() > 0) {
                            new_user_package_linear_1.setVisibility(View.VISIBLE);
                            new_user_package_text_1.setText("恭喜您获得 " + member_group.get(0).getMember_group_day()
                                    + member_group.get(0).getMember_group_un()
                                    + "\n" + member_group.get(0).getMember_group_name() + "体验资格");
                        } else {
                            new_user_package_linear_1.setVisibility(View.GONE);
                        }
                        // Switches the layout from the unopened state to the content state;
                        // addConfig applies the same four visibility changes before calling this
                        // method.
                        new_user_package_text_3.setVisibility(View.GONE);
                        new_package_cai_kai.setVisibility(View.GONE);
                        new_package_linear_1.setVisibility(View.VISIBLE);
                        new_package_linear_2.setVisibility(View.VISIBLE);

                        // Listeners are reattached on every state-1 reply; the first section opens
                        // ManagementActivity and the second closes this screen.
                        new_user_package_linear_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getBaseContext(),ManagementActivity.class));
                            }
                        });

                        new_user_package_linear_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NewUserPackageActivity.this.finish();
                            }
                        });

                        // With no free cards no adapter is set, so the grid stays empty unless an
                        // earlier reply set one.
                        if (free_card.size() > 0) {
                            //设置列表
                            initListView(free_card);
                        }

                        // Every grid item leads to the same place: position is ignored, appInfo
                        // "type" is set to the Integer 0 and UserTbOrderActivity starts.
                        new_package_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                MyApplication app= (MyApplication) getApplication();
                                app.appInfo.put("type",0);
                                startActivity(new Intent(getBaseContext(),UserTbOrderActivity.class));
                            }
                        });
                    } else {
                        Toast.makeText(getBaseContext(), newPackageBean.getData().getMember_gift_config().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Short replies are parsed as NewPackageBeanError; a JsonParseException sets
                    // the bean to null, so the generic "获取大礼包信息出现错误" toast is shown instead of a
                    // crash.
                    Gson gson = new Gson();
                    try {
                        newPackageBeanError = gson.fromJson(typebodys, NewPackageBeanError.class);
                    } catch (JsonParseException e) {
                        newPackageBeanError = null;
                    }
                    // State -2 runs the same login flow as the claim request: flag "new", start
                    // LoginActivity, finish.
                    if(newPackageBeanError!=null&&newPackageBeanError.getData().getMember_gift_config().getState()==-2){
                        Toast.makeText(getBaseContext(), "请先登录！", Toast.LENGTH_SHORT).show();
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("new", "1");
                        startActivity(new Intent(getBaseContext(),LoginActivity.class));
                        NewUserPackageActivity.this.finish();
                    }else if (newPackageBeanError != null) {
                        // A parsed result shows the server message on this branch.
                        Toast.makeText(getBaseContext(), newPackageBeanError.getData().getMember_gift_config().getMsg(), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getBaseContext(), "获取大礼包信息出现错误", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void initListView(List<NewPackageBean.DataBeanX.MemberGiftConfigBean.DataBean.FreeCardBean> free_card) {
        newPackageAdapter = new NewPackageAdapter(getBaseContext(), free_card);
        new_package_list_view.setAdapter(newPackageAdapter);
    }

    /**
     * Requests the app config with layer "api_config"; the info object is added only for a
     * non-empty userid, so a user without one sends just param.
     */
    private void addConfig() {
        final HashMap<String, Object> typemap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("api_config");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setConfig_list(jsonUserClass);
        if(userid.length()>0){
            JsonUploadBean.JsonUserSClass jsonUserSClass=new JsonUploadBean.JsonUserSClass();
            jsonUserSClass.setUserid(userid);
            jsonUserSClass.setRandom(random);
            typemap.put("info", jsonUserSClass);
        }
        typemap.put("param", jsonUploadBean);
        JSONObject typejsonObject = new JSONObject(typemap);
        Log.e("ps", "获取配置信息：" + typejsonObject.toJSONString());
        PostRequest postRequest1 = OkGo.<String>post("https://api.app.example/app")
                .upJson(typejsonObject.toJSONString());
        postRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取配置信息：" + response.body());
                String typebodys = response.body();
                // Replies of 120 characters or fewer are dropped with no toast and no further
                // request.
                if(typebodys.toString().length()>120){
                    Gson gson = new Gson();
                    addConfigBean = gson.fromJson(typebodys, AddConfigBean.class);
                    // State 1 with open_new_member_model 0 loads the details directly; any other
                    // model value leaves the choice to the open button, and a state other than 1
                    // toasts the server msg.
                    if (addConfigBean != null && addConfigBean.getData().getConfig_list().getState()==1) {
                        //是否开启新人大礼包，0为开启
                        if(addConfigBean.getData().getConfig_list().getData().getOpen_new_member_model()==0){
                            //获取新人礼包数据
                            new_user_package_text_3.setVisibility(View.GONE);
                            // Applies the same visibility switch that initNewPackage makes on
                            // success, so the content sections show while the details load.
                            new_package_cai_kai.setVisibility(View.GONE);
                            new_package_linear_1.setVisibility(View.VISIBLE);
                            new_package_linear_2.setVisibility(View.VISIBLE);
                            // Skips the claim request and goes straight to the details request.
                            initNewPackage();
                        }
                    } else {
                        Toast.makeText(getBaseContext(), addConfigBean.getData().getConfig_list().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
