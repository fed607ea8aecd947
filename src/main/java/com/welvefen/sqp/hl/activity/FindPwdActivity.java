/*
 * Runs a two-step password reset by phone. One tap requests an SMS code for an 11-digit number,
 * and a second tap submits that code with the new password typed twice. initView pre-fills the
 * phone from the application's appInfo map. Both requests wrap a JsonUploadBean as "param", post
 * it through OkGo to the same endpoint, and parse the reply with Gson into bean fields. The code
 * button's label also acts as state: the Handler rewrites it with a seconds countdown, and a new
 * request is sent only once it shows the idle label again.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.FindPassWordAddCodeBean;
import com.welvefen.sqp.hl.data.bean.FindPwdBean;
import com.welvefen.sqp.hl.data.bean.FindPwdCodeBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.ModifyPwdCodeBean;

import java.util.HashMap;
import java.util.Map;

public class FindPwdActivity extends BaseActivity {

    /**
     * Both header views are assigned by FindPwdActivity$$ViewBinder and stay null until it runs,
     * so initTitle depends on binding having happened first.
     */
    TextView title;
    LinearLayout left;

    private EditText phone,code,pwd,newPwd;
    private Button addCode,qr;

    /**
     * phones is the number used by both requests. It is set by the pre-fill or when the code
     * button is tapped, and is not re-read on confirm. password and password2 are captured at
     * confirm time.
     */
    String phones,password,password2,userid,random;

    /**
     * findPwdCodeBean and findPassWordAddCodeBean hold the last parsed SMS-code reply in its short
     * or long form, and findPwdBean holds the last reset reply; each is overwritten by the next
     * reply.
     */
    FindPwdCodeBean findPwdCodeBean;
    FindPassWordAddCodeBean findPassWordAddCodeBean;
    FindPwdBean findPwdBean;
    ModifyPwdCodeBean modifyPwdCodeBean;

    @Override
    public int getLayout() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("找回密码");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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

    @Override
    public void initData() {
        // initView must run first, because setOnClickListener attaches to addCode and qr, which
        // are null until findViewById assigns them.
        initView();
        setOnClickListener();
    }

    private void initView() {
        phone = (EditText) findViewById(R.id.modify_pwd_phone);
        code = (EditText) findViewById(R.id.modify_pwd_code);
        addCode = (Button) findViewById(R.id.modify_pwd_add_code);
        pwd = (EditText) findViewById(R.id.modify_pwd_pwd);
        newPwd = (EditText) findViewById(R.id.modify_pwd_pwd_s);
        qr = (Button) findViewById(R.id.modify_pwd_qr);
        MyApplication myApplication = (MyApplication) getApplication();
        // userid and random are read only when appInfo has a userid entry.
        if ((myApplication).appInfo.get("userid")!=null) {
            userid = (myApplication).appInfo.get("userid").toString();
            random = (myApplication).appInfo.get("random").toString();
        }
        // When appInfo has a phone, the field is pre-filled and phones is set too, so the confirm
        // check on phones can pass without a code request in this visit.
        if ((myApplication).appInfo.get("phone")!=null) {
            phone.setText((myApplication).appInfo.get("phone").toString());
            phones = phone.getText()+"";
        }

    }

    private void setOnClickListener() {
        addCode.setOnClickListener(onClickListener);
        qr.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves both buttons and dispatches on the clicked view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.modify_pwd_add_code:
                    // The number is re-read from the field here, so phones always matches what was
                    // typed at the last code request.
                    phones = phone.getText()+"" ;
                    // The idle-label test makes taps during the countdown do nothing. For example,
                    // with 11 digits and the idle label, the first tick is scheduled 1 s later,
                    // the button is disabled and the request is sent.
                    if (addCode.getText().equals("获取验证码") && phones.length()==11){
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                        addCode.setEnabled(false);
                        addCode();
                    }else if(addCode.getText().equals("获取验证码") && phones.length()!=11){
                        Toast.makeText(getBaseContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.modify_pwd_qr:
                    password = pwd.getText()+"";
                    password2 = newPwd.getText()+"";

                    if (pwd.getText().length()<6 && newPwd.getText().length()<6){
                        Toast.makeText(getBaseContext(), "请输入6-16位密码", Toast.LENGTH_SHORT).show();
                    } else if(!password.equals(password2)){
                        Toast.makeText(getBaseContext(), "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    }else if(phones == null || phones.length()!=11){
                        Toast.makeText(getBaseContext(), "手机号码输入错误", Toast.LENGTH_SHORT).show();
                    }else {
                        modifyPhoneName();
                    }
                    break;
            }
        }
    };

    /**
     * Seconds remaining, starting at 60. Each tick decrements first, so the label shows 59s down
     * to 1s, and on the sixtieth tick it returns to the idle label.
     */
    private int reclen=60;
    // Counts the resend button down once per second
    final Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 drives the countdown, and each tick schedules the next until reclen
            // reaches 0.
            if (msg.what == 1) {
                reclen -- ;
                addCode.setText(reclen + "s");
                if (reclen > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                }else {
                    addCode.setText("获取验证码");
                    addCode.setEnabled(true);
                    reclen = 60;
                }
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Sends the SMS-code request with the api_config layer, a millisecond timestamp and phones,
     * set as the send_sms_forget_pass part of the upload bean and serialized by fastjson. The
     * countdown has already started before this call, so it runs whether or not the request
     * succeeds.
     */
    private void addCode() {
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean uploadBean = new JsonUploadBean();
        JsonUploadBean.JsonFindPasswordCodeClass jsonFindPasswordCodeClass = new JsonUploadBean.JsonFindPasswordCodeClass();
        jsonFindPasswordCodeClass.setLayer("api_config");
        jsonFindPasswordCodeClass.setTime(System.currentTimeMillis());
        jsonFindPasswordCodeClass.setPhone(phones);
        uploadBean.setSend_sms_forget_pass(jsonFindPasswordCodeClass);

        map.put("param", uploadBean);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps","获取验证码：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop-backend.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps","获取验证码：" + response.body());
                String str = response.body();
                // A body equal to the literal Status counts as failure, and any other body is
                // parsed.
                if (!str.equals("Status")) {
                    Gson gson = new Gson();
                    // Short replies use the plain status format
                    if (str.length()<80) {
                        // For example, a 60-character body is read as FindPwdCodeBean, where
                        // status 1 means the code was sent and any other status shows the server's
                        // msg.
                        findPwdCodeBean = gson.fromJson(str, FindPwdCodeBean.class);
                        if (findPwdCodeBean != null && findPwdCodeBean.getStatus() == 1) {
                            Toast.makeText(getBaseContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                        }else if (findPwdCodeBean != null) {
                            Toast.makeText(getBaseContext(), findPwdCodeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Bodies of 80 characters or more are read in the nested form, where the
                        // send_sms_forget_pass part under data carries its own state and msg.
                        findPassWordAddCodeBean = gson.fromJson(str, FindPassWordAddCodeBean.class);
                        // hasReply checks each level of the nesting, so the state and msg lookups
                        // below never dereference a null.
                        boolean hasReply = findPassWordAddCodeBean != null && findPassWordAddCodeBean.getData() != null
                                && findPassWordAddCodeBean.getData().getSend_sms_forget_pass() != null;
                        if (hasReply && findPassWordAddCodeBean.getData().getSend_sms_forget_pass().getState() == 1) {
                            Toast.makeText(getBaseContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                        }else if (hasReply) {
                            Toast.makeText(getBaseContext(), findPassWordAddCodeBean.getData().getSend_sms_forget_pass().getMsg(), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Submits the reset with the member layer, a timestamp, the code read from its field now, both
     * passwords captured at confirm time and phones. These are set as the user_setting_back_pass
     * part and posted the same way as addCode.
     */
    private void modifyPhoneName() {
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean uploadBean = new JsonUploadBean();
        JsonUploadBean.JsonFindPasswordClass jsonFindPasswordClass = new JsonUploadBean.JsonFindPasswordClass();
        jsonFindPasswordClass.setLayer("member");
        jsonFindPasswordClass.setTime(System.currentTimeMillis());
        jsonFindPasswordClass.setVerification_code(code.getText()+"");
        jsonFindPasswordClass.setNew_pass(password);
        jsonFindPasswordClass.setNew_pass2(password2);
        jsonFindPasswordClass.setPhone(phones);
        uploadBean.setUser_setting_back_pass(jsonFindPasswordClass);

        map.put("param", uploadBean);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.shop-backend.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps","找回密码：" + response.body());
                String str = response.body();
                if (!str.equals("Status")) {
                    Gson gson = new Gson();
                    findPwdBean = gson.fromJson(str, FindPwdBean.class);
                    boolean hasReply = findPwdBean != null && findPwdBean.getData() != null
                            && findPwdBean.getData().getUser_setting_back_pass() != null;
                    // State 1 means the password was set. The login screen is opened and this
                    // activity finished, so Back does not return to the reset form.
                    if (hasReply && findPwdBean.getData().getUser_setting_back_pass().getState() == 1) {
                        Toast.makeText(getBaseContext(), "设置成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                        finish();
                    }else if (hasReply) {
                        Toast.makeText(getBaseContext(), findPwdBean.getData().getUser_setting_back_pass().getMsg(), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
