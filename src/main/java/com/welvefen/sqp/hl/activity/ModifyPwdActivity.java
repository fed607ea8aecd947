/*
 * Lets a signed-in user change the login password. The screen shows the phone number passed in by
 * the launching intent, requests an SMS code, then submits that code with the old password and the
 * new one entered twice. Both requests post a JSON body to the same endpoint: a "param" object
 * describes the action and an "info" object carries the userid and random values read from the
 * "data" preferences. Sending the code disables its button, and the Handler counts 60 seconds down
 * on it before it can be used again. A successful password change closes the screen.
 */
package com.welvefen.sqp.hl.activity;

import android.content.SharedPreferences;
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
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.ModifyPwdBean;
import com.welvefen.sqp.hl.data.bean.ModifyPwdCodeBean;

import java.util.HashMap;

public class ModifyPwdActivity extends BaseActivity {

    private EditText phone, code,modify_pwd_out_pwd, pwd, newPwd;
    private Button addCode, qr;
    //验证码时间
    private int reclen = 60;
    LinearLayout left;
    TextView title;
    String userid;
    String random;
    String phones, password_out, password, password2;
    /**
     * Last parsed replies of the code request and the password request, replaced on each reply.
     */
    ModifyPwdCodeBean modifyPwdCodeBean;
    ModifyPwdBean modifyPwdBean;
    @Override
    public void initTitle() {
        title.setText("修改密码");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Views must be looked up before listeners are attached to them, so initView runs first.
        initView();
        setOnClickListener();
    }

    private void initView() {
        phone = findViewById(R.id.modify_pwd_phone);
        code = findViewById(R.id.modify_pwd_code);
        addCode = findViewById(R.id.modify_pwd_add_code);
        modify_pwd_out_pwd = findViewById(R.id.modify_pwd_out_pwd);
        pwd = findViewById(R.id.modify_pwd_pwd);
        newPwd = findViewById(R.id.modify_pwd_pwd_s);
        qr = findViewById(R.id.modify_pwd_qr);
        // The launching intent must carry extras with the phone number; without extras getExtras()
        // returns null and this line throws.
        phones = getIntent().getExtras().getString("phone");
        phone.setText(phones);
        SharedPreferences sharePreferences = getSharedPreferences("data", MODE_PRIVATE);
        // Missing keys fall back to empty strings, which are then sent as they are in the
        // request's info object.
        userid = sharePreferences.getString("userid", "");
        random = sharePreferences.getString("random", "");
    }

    private void setOnClickListener() {
        addCode.setOnClickListener(onClickListener);
        qr.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.modify_pwd_add_code:
                    // Only the idle label lets a tap through; while the countdown shows text such
                    // as 42s, taps are ignored. The button is disabled before the request so a
                    // second tap cannot send another one while it runs.
                    if (addCode.getText().equals("获取验证码")) {
                        addCode.setEnabled(false);
                        addCode();
                    } else if (addCode.getText().equals("获取验证码")) {
                        if (phones.length() != 11) {
                            Toast.makeText(getBaseContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.modify_pwd_qr:
                    password_out = modify_pwd_out_pwd.getText() + "";
                    password = pwd.getText() + "";
                    password2 = newPwd.getText() + "";
                    // This length check fails only when both new-password fields are shorter than
                    // 6; with 3 and 6 characters it passes, and the equality test below rejects
                    // the pair instead.
                    if (pwd.getText().length() < 6 && newPwd.getText().length() < 6) {
                        Toast.makeText(getBaseContext(), "请输入6-16位密码", Toast.LENGTH_SHORT).show();
                    } else if (!password.equals(password2)) {
                        Toast.makeText(getBaseContext(), "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    } else if (password_out.length() < 6) {
                        Toast.makeText(getBaseContext(), "请输入原密码", Toast.LENGTH_SHORT).show();
                    } else {
                        modifyPhoneName();
                    }
                    break;
            }

        }
    };


    private void addCode() {
        //添加验证码time，layer
        HashMap<String, Object> stringLinkedHashMap = new HashMap<>();
        JsonUploadBean jsonPhoneCodeBean = new JsonUploadBean();
        JsonUploadBean.JsonModifyPasswordCodeClass jsonObject = new JsonUploadBean.JsonModifyPasswordCodeClass();
        // The code request is set through setSend_sms_change_pass with layer api_config and the
        // current time in milliseconds.
        jsonObject.setLayer("api_config");
        jsonObject.setTime(System.currentTimeMillis());
        jsonPhoneCodeBean.setSend_sms_change_pass(jsonObject);
        JsonUploadBean.JsonUserSClass jsonUserBean = new JsonUploadBean.JsonUserSClass();
        jsonUserBean.setUserid(userid);
        jsonUserBean.setRandom(random);
        stringLinkedHashMap.put("param", jsonPhoneCodeBean);
        stringLinkedHashMap.put("info", jsonUserBean);
        // fastjson builds the body from the map, so the request has two top-level entries, param
        // and info.
        JSONObject json = new JSONObject(stringLinkedHashMap);
        Log.e("ps", "获取验证码：" + json.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")//
                .upJson(json.toJSONString())//
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 Log.e("ps", "获取验证码：" + response.body());
                                 final String addCodeData = response.body();
                                 // A body that is exactly the text Status is treated as a failure
                                 // and not parsed.
                                 if (addCodeData.equals("Status")) {
                                     Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                                 } else {
                                     Gson gson = new Gson();
                                     modifyPwdCodeBean = gson.fromJson(addCodeData, ModifyPwdCodeBean.class);
                                     // If Gson returns null, this branch fails and the failure
                                     // toast is shown.
                                     if (modifyPwdCodeBean != null && modifyPwdCodeBean.getData().getSend_sms_change_pass().getState() == 1) {
                                         Toast.makeText(getBaseContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                                         // Starts the countdown: the first tick arrives one second
                                         // later and shows 59s.
                                         Message time = handler.obtainMessage(1);
                                         handler.sendMessageDelayed(time, 1000);
                                     } else if (modifyPwdCodeBean == null) {
                                         Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                                     } else {
                                         // Any other state shows the server's own message for the
                                         // request.
                                         Toast.makeText(getBaseContext(), modifyPwdCodeBean.getData().getSend_sms_change_pass().getMsg(), Toast.LENGTH_LONG).show();
                                     }
                                 }
                             }

                             @Override
                             public void onFinish() {
                                 // Runs when the request ends. If the countdown was started, the
                                 // button stays disabled until the handler re-enables it at zero;
                                 // otherwise it is re-enabled at once so the user can retry.
                                 if (!handler.hasMessages(1)) {
                                     addCode.setEnabled(true);
                                 }
                             }
                         }
                );
    }

    /**
     * Created during activity construction without an explicit looper, so ticks run on the main
     * thread, where the button can be updated. Each message 1 is one second: ticks show 59s down
     * to 1s, and tick sixty brings the count to 0, restoring the idle label, the enabled state and
     * 60.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                reclen--;
                addCode.setText(reclen + "s");
                if (reclen > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    addCode.setText("获取验证码");
                    addCode.setEnabled(true);
                    reclen = 60;
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Sends the change under layer member with the code read from its field now, plus the old
     * password and both copies of the new one that the confirm click stored just before.
     */
    private void modifyPhoneName() {
        HashMap<String, Object> stringLinkedHashMap = new HashMap<>();
        JsonUploadBean jsonModifyPhoneNameBean = new JsonUploadBean();
        JsonUploadBean.JsonModifyPasswordClass jsonModifyPasswordClass = new JsonUploadBean.JsonModifyPasswordClass();
        jsonModifyPasswordClass.setLayer("member");
        jsonModifyPasswordClass.setTime(System.currentTimeMillis());
        jsonModifyPasswordClass.setVerification_code(code.getText() + "");
        jsonModifyPasswordClass.setOld_password(password_out);
        jsonModifyPasswordClass.setNew_pass(password);
        jsonModifyPasswordClass.setNew_pass2(password2);
        jsonModifyPhoneNameBean.setUser_setting_change_pass(jsonModifyPasswordClass);
        JsonUploadBean.JsonUserSClass jsonUserfoBean = new JsonUploadBean.JsonUserSClass();
        jsonUserfoBean.setUserid(userid);
        jsonUserfoBean.setRandom(random);
        stringLinkedHashMap.put("param", jsonModifyPhoneNameBean);
        stringLinkedHashMap.put("info", jsonUserfoBean);
        JSONObject json = new JSONObject(stringLinkedHashMap);
        Log.e("ps", "修改登录密码");
        OkGo.<String>post("https://api.shop.example/app")//
                .upJson(json.toJSONString())//
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 Log.e("ps", "修改登录密码：" + response.body());
                                 final String addCodeData = response.body();
                                 // Same failure rule as the code request: a body of exactly Status
                                 // is not parsed.
                                 if (addCodeData.equals("Status")) {
                                     Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                                 } else {
                                     Gson gson = new Gson();
                                     modifyPwdBean = gson.fromJson(addCodeData, ModifyPwdBean.class);
                                     if (modifyPwdBean != null && modifyPwdBean.getData().getUser_setting_change_pass().getState() == 1) {
                                         Toast.makeText(getBaseContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                         // Only state 1 closes the screen; other states keep it
                                         // open with the server message so the user can correct
                                         // the input.
                                         finish();
                                     } else if (modifyPwdBean == null) {
                                         Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                                     } else {
                                         Toast.makeText(getBaseContext(), modifyPwdBean.getData().getUser_setting_change_pass().getMsg(), Toast.LENGTH_LONG).show();
                                     }
                                 }
                             }
                         }
                );
    }

    @Override
    public int getLayout() {
        // Layout whose ids initView and the view binder look up.
        return R.layout.activity_modify_pwd;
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
