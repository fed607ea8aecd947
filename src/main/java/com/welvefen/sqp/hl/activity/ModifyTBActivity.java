/*
 * Links the user's account through the Alibc login. One tap asks the server for an authorization
 * URL, then opens the Alibc login, and after a successful login opens UrlTbActivity on that URL.
 * The URL request posts the userid and random values from the "data" preferences in an "info"
 * object next to a "param" object. The login step copies the session values into fields. tbUrl
 * must already be set when the login succeeds, which the call order ensures, since login only
 * starts from the URL reply.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddTbUrlBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.HashMap;

public class ModifyTBActivity extends BaseActivity {
    TextView app_name;
    View view;
    AddTbUrlBean addTbUrlBean;
    TextView title;
    LinearLayout left;
    private Button tao_bao_sq;
    String userid;
    String random;
    /**
     * Copies of the Alibc session values, filled on each successful login.
     */
    String topAccessToken;
    String topAuthCode;
    String icon;
    String nick;
    String openSid;
    String openIdS;
    /**
     * Authorization URL from the server reply, opened after login.
     */
    String tbUrl;

    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("淘宝账户绑定");
        // A view keeps only one click listener, so this registration replaces the one above; both
        // just finish the activity.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        app_name.setText("同意将淘宝账户的以下信息授权给乐享");
    }

    @Override
    public void initData() {
        initView();
        setOnClickListener();
    }

    private void initView() {
        tao_bao_sq = findViewById(R.id.tao_bao_sq);
        SharedPreferences sharPre = getSharedPreferences("data", MODE_PRIVATE);
        userid = sharPre.getString("userid", "");
        // Missing keys become empty strings and are sent as they are.
        random = sharPre.getString("random", "");
    }

    private void setOnClickListener() {
        tao_bao_sq.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tao_bao_sq:
                    addTbUrl();
                    break;
            }
        }
    };

    private void addTbUrl() {
        HashMap<String, Object> stringLinkedHashMap = new HashMap<>();
        JsonUploadBean jsonAddTbUrlBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("coupon");
        jsonUserClass.setTime(System.currentTimeMillis());
        // The request asks for the auth code URL under layer coupon, with the current time in
        // milliseconds.
        jsonAddTbUrlBean.setGet_auth_code_url(jsonUserClass);
        JsonUploadBean.JsonUserSClass jsonUserBean = new JsonUploadBean.JsonUserSClass();
        jsonUserBean.setUserid(userid);
        jsonUserBean.setRandom(random);
        stringLinkedHashMap.put("param", jsonAddTbUrlBean);
        stringLinkedHashMap.put("info", jsonUserBean);
        JSONObject json = new JSONObject(stringLinkedHashMap);
        Log.e("ps", "获取淘宝url：" + json.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")//
                .upJson(json.toJSONString())//
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 Log.e("ps", "获取淘宝url：" + response.body());
                                 final String addCodeData = response.body();
                                 // Replies of 100 characters or fewer are treated as failures
                                 // without parsing; only longer bodies are read as JSON.
                                 if (addCodeData.length() > 100) {
                                     Gson gson = new Gson();
                                     addTbUrlBean = gson.fromJson(addCodeData, AddTbUrlBean.class);
                                     // On state 1 the URL is stored before login runs, so the
                                     // login callback can pass it on.
                                     if (addTbUrlBean != null && addTbUrlBean.getData().getGet_auth_code_url().getState() == 1) {
                                         tbUrl = addTbUrlBean.getData().getGet_auth_code_url().getData();
                                         // login ignores its argument, so the view field passed
                                         // here has no effect.
                                         login(view);
                                     } else {
                                         // Other states show the server's message.
                                         Toast.makeText(getBaseContext(), addTbUrlBean.getData().getGet_auth_code_url().getMsg(), Toast.LENGTH_SHORT).show();
                                     }
                                 } else {
                                     Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                                 }
                             }
                         }
                );
    }

    public void login(View view) {
        // The login dialog is asynchronous; this method returns at once, and the callback below
        // does the work.
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                // Values are read from the login session, not from the callback arguments.
                openIdS = AlibcLogin.getInstance().getSession().openId; //获取用户的淘宝openid
                icon = AlibcLogin.getInstance().getSession().avatarUrl;
                nick = AlibcLogin.getInstance().getSession().nick;
                openSid = AlibcLogin.getInstance().getSession().openSid;
                topAccessToken = AlibcLogin.getInstance().getSession().topAccessToken;
                topAuthCode = AlibcLogin.getInstance().getSession().topAuthCode;
                Log.e("ps", "淘宝用户信息: " + AlibcLogin.getInstance().getSession());

                // Opens the authorization page with the URL from the earlier reply.
                Intent intent = new Intent();
                intent.putExtra("title", "淘宝授权");
                intent.putExtra("url", tbUrl);
                intent.setClass(getBaseContext(), UrlTbActivity.class);
                startActivity(intent);
            }

            // A failed login leaves the user on this screen with no message.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Signs out of the Alibc session; neither callback does anything with the result.
     */
    public void logout(View view) {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String msg, String baseContext) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.modify_tb_activity;
    }

    /**
     * The remaining lifecycle hooks have no work on this screen.
     */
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
}
