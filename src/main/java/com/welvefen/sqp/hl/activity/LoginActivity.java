/*
 * Signs a user in by one of three routes: phone number and password, a Taobao account through the
 * Alibc login SDK, or WeChat through the WeChat open SDK. Each route wraps one login object in a
 * JsonUploadBean under the key "param", posts it as JSON to the same backend endpoint with OkGo,
 * and uses Gson to parse the string reply into a bean chosen by the reply's length. On success the
 * user id and random token go into UserInfo and the private "data" preferences, and then another
 * screen opens. An unbound Taobao or WeChat account goes to BandWxAndTbActivity instead.
 */
package com.welvefen.sqp.hl.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.AppConfig;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.UserInfo;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.LoginBean;
import com.welvefen.sqp.hl.data.bean.LoginBeanError;
import com.welvefen.sqp.hl.data.bean.TaoBaoLoginBean;
import com.welvefen.sqp.hl.data.bean.WeiXinLoginBean;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {
    private ImageView login_tb;
    private ImageView login_wx;
    private ImageView request_back;
    private EditText request_phone, request_password;
    private Button request_qd;
    private String phone, password;
    /**
     * Third-party profile (open id, nickname, avatar URL), filled from the Taobao session or from
     * the WeChat intent extras and then sent to the backend or passed to the binding screen. bd
     * records which provider ran last, and userid/random hold the result of the last phone login.
     */
    String openIdS, name, icon, userid, random, bd;
    private CheckBox cb_savePassword;
    TextView service_content, service_content2;
    private TextView login_find_password, login_request;
    View view;
    private LoginBean loginBean;
    private LoginBeanError loginBeanError;
    TaoBaoLoginBean taoBaoLoginBean;
    WeiXinLoginBean weiXinLoginBean;
    IWXAPI api;
    MyApplication myApplication;
    // Cleared once the user is sent to the binding screen, so onResume does not retry the WeChat login
    boolean dl=true;

    @Override
    public int getLayout() {
        // Sets up the immersive system bar as a side effect of supplying the layout id.
        ImmersionBar.with(this).init();
        return R.layout.activity_login;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Replaces the primary clip with an empty plain-text clip, so text copied earlier is no
        // longer on the clipboard once this screen loads its data.
        manager.setPrimaryClip(ClipData.newPlainText("Label", ""));
        initView();
        setOnClickListener();
        // Restores the phone and password that login() last saved. An empty stored password, which
        // is written when the box was unchecked, leaves the checkbox unchecked; any non-empty one
        // checks it.
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        request_phone.setText(sp.getString("phone", ""));
        request_password.setText(sp.getString("password", ""));
        if (request_password.getText().length() < 1) {
            cb_savePassword.setChecked(false);
        } else {
            cb_savePassword.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        // Reads the WeChat profile from this activity's intent extras, and only a non-null
        // username starts the backend WeChat login. The check repeats on every resume while dl is
        // true, so coming back with the same extras posts the WeChat login again.
        if (dl){
            name = getIntent().getStringExtra("username");
            icon = getIntent().getStringExtra("icon");
            openIdS = getIntent().getStringExtra("id");
            if (name != null) {
                LoginWeiXin();
            }
        }
        super.onResume();
    }

    private void initView() {
        service_content = findViewById(R.id.service_content);
        // The two TextViews together form the consent line, and each opens its own policy screen
        // when tapped.
        service_content.setText(Html.fromHtml("注册及代表您已阅读并同意<font color='#ffffff'>[ 隐私政策 ]</big></font>"));
        service_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), ServiceContentActivity.class));
            }
        });
        service_content2 = findViewById(R.id.service_content2);
        service_content2.setText(Html.fromHtml("以及<font color='#ffffff'>[ 服务协议 ]</font>"));
        service_content2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), ServiceContentActivity2.class));
            }
        });
        login_tb = findViewById(R.id.login_tb);
        login_wx = findViewById(R.id.login_wx);
        request_back = findViewById(R.id.request_back);
        request_phone = findViewById(R.id.request_phone);
        request_password = findViewById(R.id.request_password);
        request_qd = findViewById(R.id.request_qd);
        cb_savePassword = findViewById(R.id.cb_savePassword);
        login_find_password = findViewById(R.id.login_find_password);
        login_request = findViewById(R.id.login_request);
    }

    private void setOnClickListener() {
        login_tb.setOnClickListener(onClickListener);
        login_wx.setOnClickListener(onClickListener);
        request_back.setOnClickListener(onClickListener);
        request_qd.setOnClickListener(onClickListener);
        login_find_password.setOnClickListener(onClickListener);
        login_request.setOnClickListener(onClickListener);
    }

    /**
     * One listener for all six buttons, dispatched by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.login_tb:
                    login(LoginActivity.this.view);
                    break;
                case R.id.login_wx:
                    myApplication = (MyApplication) getApplication();
                    // Writes "wx"="login" into the application-wide appInfo map before the auth
                    // request is sent, so the marker is in place before any response arrives.
                    myApplication.appInfo.put("wx", "login");
                    // A new IWXAPI is created and registered with the app key on every press. Auth
                    // is requested only if the WeChat app is installed; otherwise a toast is
                    // shown.
                    api = WXAPIFactory.createWXAPI(getBaseContext(), AppConfig.getWxKey(), true);
                    api.registerApp(AppConfig.getWxKey());
                    if (api != null && api.isWXAppInstalled()) {
                        SendAuth.Req req = new SendAuth.Req();
                        // snsapi_userinfo asks for permission to read the user's WeChat profile,
                        // not just the open id.
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo";
                        api.sendReq(req);
                    } else {
                        Toast.makeText(getBaseContext(), "用户未安装微信", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.request_back:
                    finish();
                    break;
                case R.id.request_qd:
                    // Appending "" turns the Editable into a String. The phone must be exactly 11
                    // characters and the password at least 6; only that lower bound is checked
                    // here, so a 20-character password still reaches login().
                    phone = request_phone.getText() + "";
                    password = request_password.getText() + "";
                    if (phone.length() != 11) {
                        Toast.makeText(getBaseContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (password.length() < 6) {
                        Toast.makeText(getBaseContext(), "请输入6-16位密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    login();
                    break;
                case R.id.login_find_password:
                    // Finishing after the new screen starts removes this screen from the back
                    // stack.
                    startActivity(new Intent(getBaseContext(), FindPwdActivity.class));
                    finish();
                    break;
                case R.id.login_request:
                    startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                    finish();
                    break;
            }
        }
    };

    private void login() {
        HashMap<String, Object> map = new HashMap<>();

        JsonUploadBean bean = new JsonUploadBean();
        // The login object holds layer "member", the current epoch milliseconds and the entered
        // credentials. fastjson then serialises the map, including the nested bean.
        JsonUploadBean.JsonLoginClass jlc = new JsonUploadBean.JsonLoginClass();
        jlc.setLayer("member");
        jlc.setTime(System.currentTimeMillis());
        jlc.setUsername(phone);
        jlc.setPassword(password);

        bean.setUserlogin(jlc);

        map.put("param", bean);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "登录：" + phone);
        OkGo.<String>post("https://api.shop-backend.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "登录：" + response.body());
                        String s = response.body();
                        // A body exactly equal to "Status" counts as a failed request; any other
                        // body is parsed as JSON.
                        if (!s.equals("Status")) {
                            Gson gson = new Gson();
                            // Short responses only carry a state and a message
                            if (s.length() < 100) {
                                // Worked split: a 99-character body is read as LoginBeanError and
                                // a 100-character body as LoginBean. In this short form, state 1
                                // shows the server message and closes the screen without storing a
                                // session; any other state only shows the message.
                                loginBeanError = gson.fromJson(s, LoginBeanError.class);
                                if (loginBeanError != null) {
                                    if (loginBeanError.getData().getUserlogin().getState() == 1) {
                                        LoginBeanError.DataBean.UserloginBean userlogin = loginBeanError.getData().getUserlogin();
                                        Toast.makeText(getBaseContext(), userlogin.getMsg(), Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(getBaseContext(), loginBeanError.getData().getUserlogin().getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                loginBean = gson.fromJson(s, LoginBean.class);
                                if (loginBean != null) {
                                    if (loginBean.getData().getUserlogin().getState() == 1) {
                                        LoginBean.DataBeanX.UserloginBean.DataBean data = loginBean.getData().getUserlogin().getData();
                                        myApplication = (MyApplication) getApplication();
                                        // The destination is the first pending key found in
                                        // appInfo, checked in the order "id", "goods", "new". The
                                        // "id" and "goods" values are forwarded as strings, and
                                        // each key is removed once used so a later login does not
                                        // reuse it. With no key pending, HomeActivity opens.
                                        if (myApplication.appInfo.get("id") != null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id", myApplication.appInfo.get("id") + "");
                                            intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                            startActivity(intent);
                                            myApplication.appInfo.remove("id");
                                            finish();
                                            Log.e("ps", "userId：id");
                                        } else if (myApplication.appInfo.get("goods") != null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("goods", myApplication.appInfo.get("goods") + "");
                                            intent.setClass(getBaseContext(), MyCommodityInfoActivity.class);
                                            startActivity(intent);
                                            myApplication.appInfo.remove("goods");
                                            finish();
                                            Log.e("ps", "userId：goods");
                                        } else if (myApplication.appInfo.get("new") != null) {
                                            Intent intent = new Intent();
                                            intent.setClass(getBaseContext(), NewUserPackageActivity.class);
                                            startActivity(intent);
                                            myApplication.appInfo.remove("new");
                                            finish();
                                            Log.e("ps", "userId：new");
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setClass(getBaseContext(), HomeActivity.class);
                                            // NEW_TASK together with CLEAR_TOP and SINGLE_TOP
                                            // reuses an existing HomeActivity and clears the
                                            // activities above it, instead of stacking another
                                            // copy.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                        // finish() only schedules the close, so these steps still
                                        // run after the navigation above, and the session is
                                        // stored whichever screen was opened.
                                        UserInfo.clearUserbean();
                                        UserInfo.setUserbean(data);

                                        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        // Both branches write the same four keys and differ only
                                        // in the password, which is blanked when the box is
                                        // unchecked. commit() writes synchronously before the
                                        // callback continues.
                                        if (cb_savePassword.isChecked()) {
                                            editor.putString("phone", phone);
                                            editor.putString("password", password);
                                            editor.putString("userid", data.getUserid() + "");
                                            editor.putString("random", data.getRandom());
                                            Log.e("ps", "userId：" + data.getUserid() + "");
                                            editor.commit();
                                        } else {
                                            editor.putString("phone", phone);
                                            editor.putString("password", "");
                                            editor.putString("userid", data.getUserid() + "");
                                            editor.putString("random", data.getRandom());
                                            Log.e("ps", "userId：" + data.getUserid() + "");
                                            editor.commit();
                                        }

                                        // Sets the push alias to the user id, with 1 as the
                                        // request sequence number. The id and token are also kept
                                        // in fields.
                                        JPushInterface.setAlias(getBaseContext(), 1, data.getUserid() + "");
                                        userid = data.getUserid() + "";
                                        random = data.getRandom();
                                    } else {
                                        Toast.makeText(getBaseContext(), loginBean.getData().getUserlogin().getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Opens the Alibc Taobao login UI. On success the open id, avatar and nick are read from the
     * SDK session rather than the callback arguments, and LoginTaoBbao posts them. On failure
     * nothing happens and the user stays on this screen.
     */
    public void login(View view) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {

            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                openIdS = AlibcLogin.getInstance().getSession().openId;
                icon = AlibcLogin.getInstance().getSession().avatarUrl;
                name = AlibcLogin.getInstance().getSession().nick;
                Log.e("ps", "淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                LoginTaoBbao();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Posts the Taobao profile under the bean's userlogin_taobao part. A reply over 100 characters
     * with state 1 counts as a bound account: its user id and token are copied into a LoginBean
     * data object, so UserInfo holds the same type as after a phone login. That object is saved to
     * preferences and HomeActivity opens. Phone and password preferences are left untouched.
     */
    private void LoginTaoBbao() {
        bd = "taobao";
        HashMap<String, Object> map = new HashMap<>();

        JsonUploadBean bean = new JsonUploadBean();
        JsonUploadBean.JsonAddTbClass jatc = new JsonUploadBean.JsonAddTbClass();
        jatc.setLayer("member");
        jatc.setTime(System.currentTimeMillis());
        jatc.setHeadimgurl(icon);
        jatc.setNickname(name);
        jatc.setOpenid(openIdS);

        bean.setUserlogin_taobao(jatc);

        map.put("param", bean);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "淘宝登录：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop-backend.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "淘宝登录：" + response.body());
                        String s = response.body();
                        if (!s.equals("Status")) {
                            Gson gson = new Gson();
                            // The threshold is strict, so a reply of exactly 100 characters goes
                            // to the binding branch, unlike the split in login().
                            if (s.length() > 100) {
                                taoBaoLoginBean = gson.fromJson(s, TaoBaoLoginBean.class);
                                if (taoBaoLoginBean != null && taoBaoLoginBean.getData().getUserlogin_taobao().getState() == 1) {
                                    TaoBaoLoginBean.DataBeanX.UserloginTaobaoBean.DataBean data = taoBaoLoginBean.getData().getUserlogin_taobao().getData();
                                    Toast.makeText(getBaseContext(), "登录成功", Toast.LENGTH_SHORT).show();
                                    LoginBean.DataBeanX.UserloginBean.DataBean bean = new LoginBean.DataBeanX.UserloginBean.DataBean();
                                    bean.setUserid(data.getUserid());
                                    bean.setRandom(data.getRandom());
                                    UserInfo.clearUserbean();
                                    UserInfo.setUserbean(bean);

                                    SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();

                                    editor.putString("userid", data.getUserid() + "");
                                    editor.putString("random", data.getRandom());
                                    Log.e("ps", "userid：" + data.getUserid());
                                    editor.commit();

                                    Intent intent = new Intent();
                                    intent.setClass(getBaseContext(), HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    finish();

                                } else {
                                    // This screen is not finished, so the user comes back here
                                    // from binding. The extras give the binding screen the
                                    // profile, with "wx"="tb" naming the provider.
                                    dl=false;
                                    Toast.makeText(getBaseContext(), "账号未绑定，请先验证手机号", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(LoginActivity.this, BandWxAndTbActivity.class);
                                    intent.putExtra("wx", "tb");
                                    intent.putExtra("username", name);
                                    intent.putExtra("icon", icon);
                                    intent.putExtra("id", openIdS);
                                    startActivity(intent);
                                }
                            } else {
                                // A short reply is handled as an unbound account, with the same
                                // hand-off as above.
                                dl=false;
                                Toast.makeText(getBaseContext(), "账号未绑定，请先验证手机号", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(LoginActivity.this, BandWxAndTbActivity.class);
                                intent.putExtra("wx", "tb");
                                intent.putExtra("username", name);
                                intent.putExtra("icon", icon);
                                intent.putExtra("id", openIdS);
                                startActivity(intent);
                            }
                        } else {
                            // Only a body equal to "Status" shows the failure toast; every other
                            // reply leads to either home or binding.
                            Toast.makeText(getBaseContext(), "登录失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Follows the same request and reply handling as LoginTaoBbao, but for WeChat. The profile
     * comes from onResume's intent extras and is sent under userlogin_wechat, using the same
     * JsonAddTbClass type, and the binding screen receives "wx"="wx".
     */
    private void LoginWeiXin() {
        bd = "wx";
        HashMap<String, Object> map = new HashMap<>();

        JsonUploadBean bean = new JsonUploadBean();
        JsonUploadBean.JsonAddTbClass jatc = new JsonUploadBean.JsonAddTbClass();
        jatc.setLayer("member");
        jatc.setTime(System.currentTimeMillis());
        jatc.setHeadimgurl(icon);
        jatc.setNickname(name);
        jatc.setOpenid(openIdS);

        bean.setUserlogin_wechat(jatc);

        map.put("param", bean);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "微信登录：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop-backend.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "微信登录：" + response.body());
                        String s = response.body();
                        if (!s.equals("Status")) {
                            Gson gson = new Gson();
                            // Logs the body length that picks between the bound branch and the
                            // binding branch below.
                            Log.e("ps", "微信登录：" + s.length());
                            if (s.length() > 100) {
                                weiXinLoginBean = gson.fromJson(s, WeiXinLoginBean.class);
                                if (weiXinLoginBean != null && weiXinLoginBean.getData().getUserlogin_wechat().getState() == 1) {
                                    WeiXinLoginBean.DataBeanX.UserloginWechatBean.DataBean data = weiXinLoginBean.getData().getUserlogin_wechat().getData();
                                    Toast.makeText(getBaseContext(), "登录成功", Toast.LENGTH_SHORT).show();
                                    LoginBean.DataBeanX.UserloginBean.DataBean bean = new LoginBean.DataBeanX.UserloginBean.DataBean();
                                    bean.setUserid(data.getUserid());
                                    bean.setRandom(data.getRandom());

                                    UserInfo.clearUserbean();
                                    UserInfo.setUserbean(bean);

                                    SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();

                                    editor.putString("userid", data.getUserid() + "");
                                    editor.putString("random", data.getRandom());
                                    Log.e("ps", "userid：" + data.getUserid());
                                    editor.commit();

                                    Intent intent = new Intent();
                                    intent.setClass(getBaseContext(), HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    finish();

                                } else {
                                    dl=false;
                                    Toast.makeText(getBaseContext(), "账号未绑定，请先验证手机号", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(LoginActivity.this, BandWxAndTbActivity.class);
                                    intent.putExtra("wx", "wx");
                                    intent.putExtra("username", name);
                                    intent.putExtra("icon", icon);
                                    intent.putExtra("id", openIdS);
                                    startActivity(intent);
                                }
                            } else {
                                // A reply of 100 characters or fewer is treated as an unbound
                                // WeChat account and hands off to binding.
                                dl=false;
                                Toast.makeText(getBaseContext(), "账号未绑定，请先验证手机号", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(LoginActivity.this, BandWxAndTbActivity.class);
                                intent.putExtra("wx", "wx");
                                intent.putExtra("username", name);
                                intent.putExtra("icon", icon);
                                intent.putExtra("id", openIdS);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "登录失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The remaining BaseActivity hooks do nothing here; this screen's setup happens in getLayout
     * and initData.
     */
    @Override
    public void initTitle() {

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
