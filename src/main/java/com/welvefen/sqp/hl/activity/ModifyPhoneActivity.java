/*
 * Lets the user replace their phone number in two steps: request an SMS code for the new number,
 * then submit the number and the code. The current number arrives as the "phone" intent extra.
 * userid and random come from the "data" preferences and go into both requests. A successful code
 * request starts a 60-second Handler countdown shown in the button text. On state 1 the submit
 * saves the new number under "phone" and closes the screen.
 */
package com.welvefen.sqp.hl.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.ModifyPhoneBean;
import com.welvefen.sqp.hl.data.bean.ModifyPhoneCodeBean;

import java.util.HashMap;

/**
 * 修改手机号码
 */

public class ModifyPhoneActivity extends BaseActivity {
    /**
     * Assigned by the generated view binder, not in this class.
     */
    TextView title;
    LinearLayout left;

    private TextView phone;
    private EditText newPhone, code;
    private Button addCode, qr;
    /**
     * phones is written only when the code button is pressed, and modifyPhoneName sends that value
     * rather than the current text of newPhone.
     */
    String userid, random, phones;

    //获取验证码数据解析
    ModifyPhoneCodeBean modifyPhoneCodeBean;
    //修改手机号码数据解析
    ModifyPhoneBean modifyPhoneBean;

    /**
     * Seconds left in the resend countdown. The Handler lowers it once per tick and puts it back
     * to 60 when it reaches 0.
     */
    private int reclen = 60;

    //获取手机号码布局
    @Override
    public int getLayout() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("修改手机号");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        initView();
        setOnClickListener();
    }

    private void initView() {
        phone = findViewById(R.id.modify_phone_two_phone);
        newPhone = findViewById(R.id.modify_phone_two_new_phone);
        code = findViewById(R.id.modify_phone_two_code);
        addCode = findViewById(R.id.modify_phone_two_add_code);
        qr = findViewById(R.id.modify_phone_two_qr);

        // The caller must put the current number under the "phone" extra; it is only shown, never
        // sent.
        Bundle bundle = getIntent().getExtras();
        phone.setText(bundle.getString("phone"));

        // Both values default to an empty string when nothing is stored.
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

    }

    private void setOnClickListener() {
        addCode.setOnClickListener(onClickListener);
        qr.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.modify_phone_two_add_code:
                    phones = newPhone.getText() + "";
                    // The label reads 获取验证码 only when no countdown is running, because the Handler
                    // replaces it with a seconds label. During a countdown, clicks match neither
                    // branch and do nothing. The length 11 check counts characters only.
                    if (addCode.getText().equals("获取验证码") && newPhone.length() == 11) {
                        // Disabling first stops a second tap from sending another request while
                        // this one is in flight.
                        addCode.setEnabled(false);
                        addCode();

                    } else if (addCode.getText().equals("获取验证码") && newPhone.length() != 11) {
                        Toast.makeText(getBaseContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.modify_phone_two_qr:
                    // Validation reads the current newPhone text, but the number sent is phones
                    // from the code step.
                    if (newPhone.getText().length() != 11) {
                        Toast.makeText(getBaseContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    } else if (code.getText().length() < 1) {
                        Toast.makeText(getBaseContext(), "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        modifyPhoneName();
                    }
                    break;

            }
        }
    };

    //获取验证码接口
    private void addCode() {
        // Builds the same param/info envelope as the submit, but under the api_config layer, and
        // posts it as JSON.
        HashMap<String, Object> hashMap = new HashMap<>();

        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonModifyPhoneCodeClass jsonUploadBOverClass = new JsonUploadBean.JsonModifyPhoneCodeClass();
        jsonUploadBOverClass.setLayer("api_config");
        jsonUploadBOverClass.setTime(System.currentTimeMillis());
        jsonUploadBOverClass.setPhone(phones);
        jsonUploadBean.setSend_sms_change_phone(jsonUploadBOverClass);

        JsonUploadBean.JsonUserSClass jsonUploadSClass = new JsonUploadBean.JsonUserSClass();
        jsonUploadSClass.setUserid(userid);
        jsonUploadSClass.setRandom(random);

        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUploadSClass);

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject(hashMap);

        Log.e("ps", "获取验证码：" + com.alibaba.fastjson.JSON.toJSONString(jsonUploadBean));

        String httpUrl = "https://api.shop.example/app";
        OkGo.<String>post(httpUrl)
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取验证码：" + response.body());
                        String json = response.body();
                        if (!json.equals("Status")) {
                            Gson gson = new Gson();
                            modifyPhoneCodeBean = gson.fromJson(json, ModifyPhoneCodeBean.class);
                            // Success needs a parsed bean, a data object and state 1; only then
                            // does the countdown start.
                            if (modifyPhoneCodeBean != null && modifyPhoneCodeBean.getData() != null && modifyPhoneCodeBean.getData().getSend_sms_change_phone().getState() == 1) {
                                // The first tick is posted one second out, so the button reads 59s
                                // after one second.
                                Message message = handler.obtainMessage(1);
                                handler.sendMessageDelayed(message, 1000);
                                Toast.makeText(getBaseContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                            } else if (modifyPhoneCodeBean == null || modifyPhoneCodeBean.getData() == null) {
                                // A null bean or data gets the generic failure toast; any other
                                // state shows the server's message in the next branch.
                                Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getBaseContext(), modifyPhoneCodeBean.getData().getSend_sms_change_phone().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // onFinish runs once the request ends, whether or not it succeeded. If the
                    // countdown started, a tick is queued and the button stays disabled;
                    // otherwise, as after a failed or rejected request, it is re-enabled so the
                    // user can retry.
                    @Override
                    public void onFinish() {
                        if (!handler.hasMessages(1)) {
                            addCode.setEnabled(true);
                        }
                    }
                });

    }

    /**
     * Drives the countdown with what=1 messages on the looper of the thread that creates the
     * activity. Each tick lowers reclen and shows it: 60 becomes 59 and the button reads 59s, then
     * the next tick is scheduled one second later. The tick that brings reclen to 0 restores the
     * label, enables the button and resets reclen to 60, so a full countdown takes 60 ticks.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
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
                    break;
            }
            super.handleMessage(msg);

        }
    };

    //修改手机号码接口
    private void modifyPhoneName() {
        // Sends the captured number and the typed verification code under the member layer.
        HashMap<String, Object> hashMap = new HashMap<>();

        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonModifyPhoneClass jsonUploadBOverClass = new JsonUploadBean.JsonModifyPhoneClass();
        jsonUploadBOverClass.setLayer("member");
        jsonUploadBOverClass.setTime(System.currentTimeMillis());
        jsonUploadBOverClass.setNew_phone(phones);
        jsonUploadBOverClass.setVerification_code(code.getText() + "");
        jsonUploadBean.setUser_setting_change_phone(jsonUploadBOverClass);

        JsonUploadBean.JsonUserSClass jsonUploadSClass = new JsonUploadBean.JsonUserSClass();
        jsonUploadSClass.setUserid(userid);
        jsonUploadSClass.setRandom(random);

        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUploadSClass);

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject(hashMap);

        Log.e("ps", "修改手机号码：" + com.alibaba.fastjson.JSON.toJSONString(jsonUploadBean));

        String httpUrl = "https://api.shop.example/app";
        OkGo.<String>post(httpUrl)
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "修改手机号码：" + response.body());
                        String json = response.body();
                        // A body equal to the literal text Status skips parsing and shows the
                        // generic failure toast.
                        if (!json.equals("Status")) {
                            Gson gson = new Gson();
                            modifyPhoneBean = gson.fromJson(json, ModifyPhoneBean.class);
                            if (modifyPhoneBean != null && modifyPhoneBean.getData() != null && modifyPhoneBean.getData().getUser_setting_change_phone().getState() == 1) {
                                //存储手机号码
                                SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
                                // Stores the new number under phone in the "data" preferences.
                                // apply updates memory at once and writes to disk in the
                                // background.
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("phone", phones);
                                editor.apply();

                                Toast.makeText(getBaseContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else if (modifyPhoneBean == null || modifyPhoneBean.getData() == null) {
                                Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getBaseContext(), modifyPhoneBean.getData().getUser_setting_change_phone().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * The BaseActivity lifecycle hooks have nothing to do on this screen.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
