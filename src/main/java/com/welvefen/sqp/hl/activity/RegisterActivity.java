/*
 * Registration screen that requests an SMS code, registers the account, and on success stores the
 * login and opens the home screen. initData finds the views, attaches listeners, copies four
 * appInfo values from the application, and asks the server for config, which may reveal an
 * invitation-code row with a copy button. A successful code request starts a 60-second countdown,
 * run by message 1 on the handler, that keeps the code button disabled. The confirm button checks
 * the inputs, then posts the register request, with the take flag blocking repeat taps while it is
 * pending. The reply is routed by length: long replies carry userid and random, which go to
 * UserInfo, the "data" SharedPreferences and the JPush alias.
 */
package com.welvefen.sqp.hl.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.UserInfo;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddConfigBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.LoginBean;
import com.welvefen.sqp.hl.data.bean.RequestBean;
import com.welvefen.sqp.hl.data.bean.RequestBeanError;
import com.welvefen.sqp.hl.data.bean.RequestBeanS;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {
    private ImageView request_back;
    private EditText request_phone, request_code_yzm, request_code_yqm, request_password, request_password_s;
    private TextView request_add_code, invitation_code_copy;
    private Button request_qd;
    private String phone, code, password, password2;
    /**
     * Seconds left in the SMS countdown. Each handler tick subtracts one before showing it, so the
     * label goes "59s", "58s" … "0s". At zero the idle label comes back and the value resets to 60
     * for the next request.
     */
    private int reclen = 60;
    /**
     * Copied from a successful long register reply, after the same values are written to
     * preferences.
     */
    String userid, random;
    /**
     * Parsed reply of the last SMS-code request; null when Gson returns nothing for the body.
     */
    private RequestBean requestBean;
    private RequestBeanS requestBeanS;
    /**
     * Register replies shorter than 120 characters are parsed into this type, and longer ones into
     * requestBeanS.
     */
    private RequestBeanError requestBeanError;
    /**
     * Invitation code typed by the user, sent as the invitation_code of the register request.
     */
    private String agent_id;
    /**
     * Only the value 1 lets the confirm handler call request(). The success, failure and error
     * callbacks of the register request set it back to 1.
     */
    int take = 1;  //是否可以点击按钮
    /**
     * Despite its name, this checkbox switches both password fields between visible and masked
     * text.
     */
    private CheckBox login_checkbox;
    String bd, name, icon, openId;
    /**
     * Last config reply. Only its show flag and invitation code are read.
     */
    AddConfigBean addConfigBean;

    /**
     * The invitation views are looked up only when config enables them or the copy button is
     * tapped.
     */
    TextView service_content, service_content2, invitation_code, invitation_code2;

    MyApplication myApplication;

    @Override
    public void init() {

    }

    /**
     * The immersive status bar is set up here as a side effect before the layout id is returned.
     */
    @Override
    public int getLayout() {
        //初始化状态栏
        ImmersionBar.with(this).init();
        return R.layout.activity_request;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initData() {
        // Must run before setOnClickListener, which attaches listeners to the view fields assigned
        // here; otherwise those fields are null.
        initView();       //初始化组件
        setOnClickListener();       //设置事件监听
        myApplication =  (MyApplication)getApplication();
        // appInfo values are cast to String, so a stored value of another type throws
        // ClassCastException here.
        bd = (String)myApplication.appInfo.get("bd");
        name = (String)myApplication.appInfo.get("name");
        icon = (String)myApplication.appInfo.get("icon");
        openId = (String)myApplication.appInfo.get("openIdS");
        // Called last because its callback uses invitation_code_copy, which initView assigns.
        addConfig();
    }

    /**
     * 获取设备信息
     */
    private void setPhoneStateManifest() {
        // Without the permission, the system dialog is requested with code 111 and the method
        // returns at once. The device id is read only on a call made after the grant.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 111);
            return;
        }
        // The device id is only written to the log; nothing stores or returns it.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        //获取IMEI号
        @SuppressLint("MissingPermission") String imei = telephonyManager.getDeviceId();
        Log.e("ps", "IMEI:" + imei);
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

    /**
     * 初始化组件
     */
    private void initView() {
        service_content = findViewById(R.id.service_content);
        // Html.fromHtml renders the font tag, so the bracketed link text shows in white while the
        // rest keeps the view's color.
        service_content.setText(Html.fromHtml("注册及代表您已阅读并同意<font color='#ffffff'>[ 隐私政策 ]</font>"));
        service_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), ServiceContentActivity.class));
            }
        });
        service_content2 = findViewById(R.id.service_content2);
        service_content2.setText(Html.fromHtml("以及<font color='#ffffff'>[ 服务协议 ]</font>"));
        service_content2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), ServiceContentActivity2.class));
            }
        });
        request_back = (ImageView) findViewById(R.id.request_back);
        request_phone = (EditText) findViewById(R.id.request_phone);
        request_code_yzm = (EditText) findViewById(R.id.request_code_yzm);
        request_add_code = (TextView) findViewById(R.id.request_add_code);
        request_code_yqm = (EditText) findViewById(R.id.request_code_yqm);
        request_password = (EditText) findViewById(R.id.request_password);
        request_password_s = (EditText) findViewById(R.id.request_password_s);
        request_qd = (Button) findViewById(R.id.request_qd);
        invitation_code_copy = (TextView) findViewById(R.id.invitation_code_copy);
        login_checkbox = (CheckBox) findViewById(R.id.login_checkbox);
        // Both password fields are switched together, so the confirmation field is always shown
        // the same way as the first.
        login_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 显示内容
                    request_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    request_password_s.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {//隐藏内容
                    request_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    request_password_s.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * 设置点击监听
     */
    private void setOnClickListener() {
        request_back.setOnClickListener(onClickListener);
        request_add_code.setOnClickListener(onClickListener);
        request_qd.setOnClickListener(onClickListener);
        invitation_code_copy.setOnClickListener(onClickListener);
    }

    //获取验证码
    private void addCode() {
        // The SMS request body has the form {"param": <bean>}, with the code payload set on the
        // bean and serialized by fastjson.
        HashMap<String,Object> map = new HashMap<>();
        JsonUploadBean jubs = new JsonUploadBean();
        JsonUploadBean.JsonRequsetAddCodeClass jubp = new JsonUploadBean.JsonRequsetAddCodeClass();
        jubp.setLayer("api_config");
        // Client time in milliseconds since the epoch, sent with each request.
        jubp.setTime(System.currentTimeMillis());
        jubp.setPhone(phone);
        jubs.setSend_sms_register(jubp);
        map.put("param",jubs);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "获取验证码：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取验证码：" + response.body());
                String s = response.body();
                // A body exactly equal to "Status" is treated as failure without parsing.
                if (!s.equals("Status")) {
                    Gson gson = new Gson();
                    requestBean = gson.fromJson(s,RequestBean.class);
                    // State 1 means the code was sent. The first countdown tick is posted one
                    // second later, and the button stays disabled until the countdown ends.
                    if (requestBean != null && requestBean.getData().getSend_sms_register().getState() == 1) {
                        Toast.makeText(getBaseContext(),"验证码已发送",Toast.LENGTH_SHORT).show();
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    }else {
                        // The server message is shown when a reply was parsed, and a generic
                        // failure text otherwise.
                        Toast.makeText(getBaseContext(), requestBean == null ? "获取失败" : requestBean.getData().getSend_sms_register().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getBaseContext(),"获取失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                // onFinish follows success or error. A pending message 1 means the countdown is
                // running and keeps the button disabled; otherwise, after a failure, the user can
                // tap again at once.
                if (!handler.hasMessages(1)) {
                    request_add_code.setEnabled(true);
                }
            }
        });
    }

    //注册
    private void request() {
        // Cleared before sending so that onClick skips request() until a response or a failed
        // request sets it back to 1.
        take = 0;
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean jubg = new JsonUploadBean();
        // Carries layer "register", the phone, the SMS code, both passwords and the invitation
        // code.
        JsonUploadBean.JsonRequsetClass jurc = new JsonUploadBean.JsonRequsetClass();
        jurc.setLayer("register");
        jurc.setTime(System.currentTimeMillis());
        jurc.setPhone(phone);
        jurc.setCode(code);
        jurc.setPassword(password);
        jurc.setPassword2(password2);
        jurc.setInvitation_code(agent_id);
        jubg.setDo_register(jurc);
        map.put("param", jubg);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "注册：" + response.body());
                String s = response.body();
                if (!s.equals("Status")) {
                    Gson gson = new Gson();
                    // Routes by reply size. A body under 120 characters is taken as a status-only
                    // reply, and anything longer as a full reply with user data. For example, a
                    // 90-character failure message goes to the first branch.
                    if (s.length() < 120) {
                        take = 1;
                        requestBeanError = gson.fromJson(s,RequestBeanError.class);
                        // A short reply with state 1 only closes the screen; no login data is
                        // stored in this branch.
                        if (requestBeanError != null && requestBeanError.getData().getDo_register().getState() == 1) {
                            Log.e("ps","注册成功?");
                            finish();
                        }else {
                            Toast.makeText(getBaseContext(), requestBeanError == null ? "注册失败" : requestBeanError.getData().getDo_register().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        requestBeanS = gson.fromJson(s,RequestBeanS.class);
                        if (requestBeanS != null && requestBeanS.getData().getDo_register().getState() == 1) {
                            Toast.makeText(getBaseContext(),"注册成功",Toast.LENGTH_SHORT).show();
                            RequestBeanS.DataBeanX.DoRegisterBean.DataBean data = requestBeanS.getData().getDo_register().getData();
                            // UserInfo is cleared before the new bean is set, so no field from a
                            // previous login remains.
                            UserInfo.clearUserbean();
                            LoginBean.DataBeanX.UserloginBean.DataBean dataBean = new LoginBean.DataBeanX.UserloginBean.DataBean();
                            dataBean.setRandom(data.getRandom());     //随机码（重要）
                            // Integer.parseInt throws NumberFormatException if the server userid
                            // is not a decimal integer, and the code after it is then skipped.
                            dataBean.setUserid(Integer.parseInt(data.getUserid()));     //用户id
                            UserInfo.setUserbean(dataBean);
                            /**   软件存储*/
                            SharedPreferences.Editor editor = getSharedPreferences("data", getBaseContext().MODE_PRIVATE).edit();
                            editor.putString("phone", phone);
                            editor.putString("password", "");
                            editor.putString("userid", data.getUserid() + "");     //用户id
                            editor.putString("random", data.getRandom());         //随机码(重要)
                            editor.apply();
                            // Registers the userid as the JPush alias so pushes can target this
                            // user; 1 is the sequence number passed to the call.
                            JPushInterface.setAlias(getBaseContext(), 1, "" + data.getUserid());
                            userid = data.getUserid() + "";
                            random = data.getRandom();
                            Intent intent = new Intent();
                            intent.setClass(getBaseContext(), HomeActivity.class);
                            // NEW_TASK is needed because the intent is started through the base
                            // context. CLEAR_TOP with SINGLE_TOP then reuses an existing
                            // HomeActivity and removes the activities above it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                            take = 1;
                        }else {
                            take = 1;
                            Toast.makeText(getBaseContext(),requestBeanS.getData().getDo_register().getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                }else {
                    take = 1;
                    Toast.makeText(getBaseContext(),"注册失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request resets the flag so the user can submit again.
                super.onError(response);
                take = 1;
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //返回
                case R.id.request_back:
                    finish();
                    break;
                //获取验证码
                case R.id.request_add_code:
                    // Any 11 characters pass; the text is not checked for digits.
                    phone = request_phone.getText() + "";
                    // The tap is honored only while the label shows the idle text the handler
                    // restores. During the countdown it shows "Ns", so taps do nothing. The button
                    // is disabled before sending to stop double requests.
                    if (request_add_code.getText().equals("获取验证码") && phone.length() == 11) {
                        request_add_code.setEnabled(false);
                        addCode();
                    } else if (request_add_code.getText().equals("获取验证码") && phone.length() != 11) {
                        Toast.makeText(getBaseContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                    break;
                //确定
                case R.id.request_qd:
                    phone = request_phone.getText() + "";
                    code = request_code_yzm.getText() + "";
                    password = request_password.getText() + "";
                    password2 = request_password_s.getText() + "";
                    agent_id = request_code_yqm.getText() + "";
                    // Checks run in order: matching passwords, then a minimum length of 6, then a
                    // 6-character code. For example, "abc12" typed twice passes the first check
                    // and fails the second.
                    if (!password.equals(password2)) {
                        Toast.makeText(getBaseContext(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (password.length() < 6 | password2.length() < 6) {
                        Toast.makeText(getBaseContext(), "请输入6-16位密码", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (code.length() != 6) {
                        Toast.makeText(getBaseContext(), "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // With a register request pending (take is 0), the tap is ignored without a
                    // message.
                    if(take == 1) {
                        request();
                    }
                    break;
                //复制自己邀请码
                case R.id.invitation_code_copy:
                    ClipboardManager clipboardManager = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The view is looked up again here because config may never have assigned the
                    // field. The copy button is visible only when config enabled it.
                    invitation_code2 = (TextView)findViewById(R.id.invitation_code2);
                    ClipData clip  = ClipData.newPlainText("Label",invitation_code2.getText());
                    clipboardManager.setPrimaryClip(clip);
                    Toast.makeText(getBaseContext(),"复制成功",Toast.LENGTH_SHORT).show();
                    // Besides copying, the copy button fills the invitation input with the same
                    // code, so it is sent on registration.
                    request_code_yqm = (EditText)findViewById(R.id.request_code_yqm);
                    request_code_yqm.setText(invitation_code2.getText());
                    break;
            }

        }
    };

    //获取配置
    private void addConfig() {
        HashMap<String,Object> map = new HashMap<>();
        JsonUploadBean jubs = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jubp = new JsonUploadBean.JsonUserClass();
        // Asks for config_list with layer "api_config" and no user data.
        jubp.setLayer("api_config");
        jubp.setTime(System.currentTimeMillis());
        jubs.setConfig_list(jubp);
        map.put("param",jubs);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "获取配置信息：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取配置信息：" + response.body());
                String s = response.body();
                // Only bodies longer than 120 characters are parsed. Shorter replies leave the
                // invitation views as the layout sets them.
                if (s.toString().length() > 120) {
                    Gson gson = new Gson();
                    addConfigBean = gson.fromJson(s,AddConfigBean.class);
                    if (addConfigBean != null) {
                        if (addConfigBean.getData().getConfig_list().getState() == 1) {
                            AddConfigBean.DataBeanX.ConfigListBean.DataBean data = addConfigBean.getData().getConfig_list().getData();
                            // A show flag of 1 makes the label, the code and the copy button
                            // visible; any other value leaves them unchanged.
                            if (data.getIs_show_invitation_code() == 1) {
                                invitation_code = (TextView)findViewById(R.id.invitation_code);
                                invitation_code2 = (TextView)findViewById(R.id.invitation_code2);
                                invitation_code2.setText(data.getInvitation_code());
                                invitation_code.setVisibility(View.VISIBLE);
                                invitation_code2.setVisibility(View.VISIBLE);
                                invitation_code_copy.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
    }

    //定时器
    final Handler handler = new Handler(){
        public void handleMessage(Message msg){
            // Only message 1, the countdown tick, is handled; other messages just go to the
            // superclass.
            if(msg.what == 1) {
                reclen --;
                request_add_code.setText(reclen+"s");
                // Each tick reposts itself one second later until reclen reaches zero, so one
                // successful request drives the full countdown.
                if(reclen >0){
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                }else {
                    request_add_code.setText("获取验证码");
                    request_add_code.setEnabled(true);
                    reclen = 60;
                }
            }
            super.handleMessage(msg);
        }
    };

}
