/*
 * Verifies a phone number for a user coming from a WeChat or Taobao sign-in, using the profile and
 * open id passed in the starting intent. The code button posts an SMS request, and on success a
 * Handler runs a 60-second countdown on that button. The confirm button posts the phone, SMS code,
 * profile and open id to the same endpoint. A short reply is read as a status, and state -2
 * forwards everything to BandWxAndTbRegisterActivity. A long reply carries userid and random,
 * which are saved to UserInfo, the "data" preferences and the push alias before HomeActivity
 * opens. The click listener and the network callbacks share the phone, code and reply beans
 * through fields.
 */
package com.welvefen.sqp.hl.activity;

import android.app.Activity;
import android.content.Intent;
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

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.UserInfo;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.BandPhoneBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.LoginBean;
import com.welvefen.sqp.hl.data.bean.RequestBean;
import com.welvefen.sqp.hl.data.bean.WxAndTbPhoneBean;

import java.util.HashMap;

/**
 * 微信或淘宝登陆验证输入手机，获取验证码 界面
 */

public class BandWxAndTbActivity extends BaseActivity {
    //标题
    TextView title;
    //返回
    LinearLayout left;

    //获取验证码、确定按钮
    private Button addCode,qr;
    //手机号、验证码
    private EditText newPhone,code;
    //验证码秒数
    private int reclen = 60;
    //userid，random
    String userid,random;
    //手机号、验证码
    String phones,codes;
    RequestBean requestBean;//判断是否已经发送验证码
    WxAndTbPhoneBean wxAndTbPhoneBean;//判断验证码是否正确，该手机是否已经绑定微信或者淘宝
    BandPhoneBean bandPhoneBean;//登录数据
    /**
     * wx holds the extra that selects the open-id field: exactly "wx" means WeChat, any other
     * value means Taobao. name, icon and openId are passed on unchanged to the server and to the
     * register screen.
     */
    String wx,name,icon,openId;

    @Override
    public int getLayout() {
        return R.layout.activity_band_wx_and_tb;
    }

    /**
     * title and left are filled by the view binder and must be bound before this runs, or setText
     * throws. The back area only closes the screen.
     */
    @Override
    public void initTitle() {
        title.setText("验证手机号");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        //接收参数：是微信还是淘宝的标记
        wx = getIntent().getStringExtra("wx");
        //微信、淘宝的个人资料
        name = getIntent().getStringExtra("username");
        icon = getIntent().getStringExtra("icon");
        openId = getIntent().getStringExtra("id");
        // initView must run first, because setOnClickListener attaches to addCode and qr, which
        // stay null until initView looks them up.
        initView();
        setOnClickListener();
    }

    private void initView(){
        //绑定控件
        newPhone = findViewById(R.id.phone);
        code = findViewById(R.id.code);
        addCode = findViewById(R.id.add_code);
        qr = findViewById(R.id.qr);
        //赋值
        SharedPreferences sharedPreferences = getSharedPreferences("data", Activity.MODE_PRIVATE);
        // Both values default to empty strings when nothing is stored yet. They are overwritten
        // after a successful login below.
        userid = sharedPreferences.getString("userid","");
        random = sharedPreferences.getString("random","");
    }

    private void setOnClickListener(){
        addCode.setOnClickListener(onClickListener);
        qr.setOnClickListener(onClickListener);
    }

    /**
     * Drives the resend countdown on the thread that created the activity. Each message 1 lowers
     * reclen and reposts itself after 1000 ms. Starting from 60, the first tick shows 59s. The
     * tick that brings reclen to 0 restores the label, enables the button and resets reclen to 60,
     * so about 60 seconds pass before another code can be requested.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                reclen--;//数字递减
                addCode.setText(reclen+"s");
                if (reclen > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    addCode.setText("获取验证码");//重新获取
                    addCode.setEnabled(true);
                    reclen = 60;//计时器恢复
                }
            }
            super.handleMessage(msg);
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.add_code://获取验证码
                    // The phone is captured here, when the code is requested. The confirm path
                    // sends this stored value and does not re-read the field.
                    phones = newPhone.getText()+"";
                    // The button label doubles as a state flag: while it shows a countdown such as
                    // 59s, neither branch matches and the tap does nothing. Only an 11-character
                    // phone starts a request. The button is disabled first, so a second tap cannot
                    // send twice before the reply arrives.
                    if (addCode.getText().equals("获取验证码")&&newPhone.getText().length()==11){
                        addCode.setEnabled(false);
                        addCode();
                    }else if (addCode.getText().equals("获取验证码")&&newPhone.getText().length()!=11){
                        Toast.makeText(getBaseContext(),"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.qr://确定
                    codes = code.getText()+"";
                    // Confirm checks only lengths: the phone field must hold 11 characters and the
                    // code at least one. Then wxRequsetPhone sends the phone stored by the last
                    // code request together with the code read here.
                    if (newPhone.getText().length()!=11) {
                        Toast.makeText(getBaseContext(),"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    }else if (code.getText().length()<1){
                        Toast.makeText(getBaseContext(),"请输入正确的验证码",Toast.LENGTH_SHORT).show();
                    }else {
                        wxRequsetPhone();
                    }
                    break;
            }
        }
    };

    /**
     * Posts the SMS request: a send_sms_register bean with layer api_config, the current time in
     * milliseconds and the phone, wrapped under the key param and serialized with fastjson. The
     * button stays disabled until the reply decides. State 1 starts the countdown one second
     * later; any other outcome enables the button again.
     */
    private void addCode(){
        HashMap<String, Object> map = new HashMap<>();//HashMap集合
        JsonUploadBean jsonUploadBean = new JsonUploadBean();//实例化JsonUploadBean
        //添加数据
        JsonUploadBean.JsonRequsetAddCodeClass jsonMyCRClass = new JsonUploadBean.JsonRequsetAddCodeClass();
        jsonMyCRClass.setLayer("api_config");
        jsonMyCRClass.setTime(System.currentTimeMillis());
        jsonMyCRClass.setPhone(phones);
        jsonUploadBean.setSend_sms_register(jsonMyCRClass);
        //创建JSONObject 对象
        map.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(map);
        //输出JSONObject
        Log.e("ps", "获取验证码：" + jsonObject.toJSONString());

        //发送消息
        OkGo.<String>post("https://api.shopapp.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取验证码：" + response.body());
                        String data = response.body();
                        // A body equal to the literal Status counts as failure and is not parsed.
                        // Any other body is parsed with Gson into RequestBean.
                        if (!data.equals("Status")) {
                            Gson gson = new Gson();
                            requestBean = gson.fromJson(data,RequestBean.class);

                            //判断是否获取到了数据
                            if (requestBean != null && requestBean.getData().getSend_sms_register().getState() == 1) {
                                Toast.makeText(getBaseContext(),"验证码已发送",Toast.LENGTH_SHORT).show();
                                Message message = handler.obtainMessage(1);
                                handler.sendMessageDelayed(message, 1000);
                            }else {
                                addCode.setEnabled(true);
                                Toast.makeText(getBaseContext(),requestBean == null ? "获取失败" : requestBean.getData().getSend_sms_register().getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            addCode.setEnabled(true);
                            Toast.makeText(getBaseContext(),"获取失败",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Without this, a network failure would leave the button disabled for
                        // good, because no countdown was started to enable it again.
                        addCode.setEnabled(true);
                    }
                });
    }

    /**
     * Posts the phone check with layer member: the stored phone, the entered SMS code, and the
     * third-party avatar and nickname, wrapped under param like the code request.
     */
    private void wxRequsetPhone(){
        HashMap<String, Object> map = new HashMap<>();//HashMap集合
        JsonUploadBean jsonUploadBean = new JsonUploadBean();//实例化JsonUploadBean
        //添加数据
        JsonUploadBean.JsonRequsetPhoneClass jsonMyCRClass = new JsonUploadBean.JsonRequsetPhoneClass();
        jsonMyCRClass.setLayer("member");
        jsonMyCRClass.setTime(System.currentTimeMillis());
        jsonMyCRClass.setPhone(phones);
        jsonMyCRClass.setCode(codes);
        jsonMyCRClass.setAvatar(icon);
        jsonMyCRClass.setNickname(name);
        // The open id goes into the WeChat field only when wx equals "wx"; otherwise it goes into
        // the Taobao field.
        if (wx.equals("wx")){
            jsonMyCRClass.setWechat_openid(openId);
        }else {
            jsonMyCRClass.setTaobao_openid(openId);
        }
        jsonUploadBean.setUserlogin_phone(jsonMyCRClass);
        //创建JSONObject 对象
        map.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(map);
        //请求中含验证码，不输出内容
        Log.e("ps", "微信手机验证");

        //发送消息
        OkGo.<String>post("https://api.shopapp.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //返回中含登录凭证，不输出内容
                        Log.e("ps", "微信手机验证");
                        String data = response.body();
                        if (!data.equals("Status")) {
                            Gson gson = new Gson();
                            // Length picks the reply type. Under 120 characters, the reply is read
                            // as a bare status. At 120 or more, it is read as a status carrying
                            // login data.
                            if (data.length()<120){
                                wxAndTbPhoneBean = gson.fromJson(data, WxAndTbPhoneBean.class);
                                //判断是否获取到了数据
                                if (wxAndTbPhoneBean == null || wxAndTbPhoneBean.getData().getUserlogin_phone().getState() != -2) {
                                    Toast.makeText(getBaseContext(),wxAndTbPhoneBean == null ? "验证失败" : wxAndTbPhoneBean.getData().getUserlogin_phone().getMsg(),Toast.LENGTH_SHORT).show();
                                }else {
                                    // The extras reuse the keys this screen received, plus phone
                                    // and code. BandWxAndTbRegisterActivity reads them under the
                                    // same names.
                                    Intent intent = new Intent(BandWxAndTbActivity.this,BandWxAndTbRegisterActivity.class);
                                    intent.putExtra("wx",wx);
                                    intent.putExtra("phone",phones);
                                    intent.putExtra("code",codes);
                                    intent.putExtra("username",name);
                                    intent.putExtra("icon",icon);
                                    intent.putExtra("id",openId);
                                    // This screen is not finished, so a register screen that
                                    // finishes without logging in returns the user here.
                                    startActivity(intent);
                                    Toast.makeText(getBaseContext(),wxAndTbPhoneBean.getData().getUserlogin_phone().getMsg(),Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                bandPhoneBean = gson.fromJson(data, BandPhoneBean.class);
                                BandPhoneBean.DataBeanX.UserloginPhoneBean.DataBean dataX = bandPhoneBean.getData().getUserlogin_phone().getData();
                                LoginBean.DataBeanX.UserloginBean.DataBean bean = new LoginBean.DataBeanX.UserloginBean.DataBean();
                                // The server sends userid as text. parseInt turns, for example,
                                // "1024" into 1024 and throws NumberFormatException if the text is
                                // not a plain integer.
                                bean.setUserid(Integer.parseInt(dataX.getUserid()));
                                bean.setRandom(dataX.getRandom());
                                UserInfo.clearUserbean();
                                UserInfo.setUserbean(bean);
                                //记录登录信息
                                SharedPreferences sharedPreferences = getSharedPreferences("data", Activity.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("phone",phones);
                                // The password is stored as an empty string for this code-based
                                // login. apply() writes asynchronously, so the write may still be
                                // pending when HomeActivity starts.
                                editor.putString("password","");
                                editor.putString("userid",dataX.getUserid()+"");
                                editor.putString("random",dataX.getRandom());
                                editor.apply();
                                //极光推送设置别名
                                JPushInterface.setAlias(getBaseContext(),1,dataX.getUserid()+"");
                                //赋值
                                userid = dataX.getUserid()+"";
                                random = dataX.getRandom();
                                //跳转
                                startActivity(new Intent(getBaseContext(),HomeActivity.class));
                                // Finishing removes this screen from the back stack, so pressing
                                // back in HomeActivity does not return to phone verification.
                                finish();
                            }
                        }else {
                            Toast.makeText(getBaseContext(),"验证失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * init and the lifecycle hooks are left empty; all setup happens in initData.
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
