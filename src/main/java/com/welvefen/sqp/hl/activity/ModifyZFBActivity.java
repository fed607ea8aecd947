/*
 * Lets a user bind an Alipay account by entering a real name, an account and an SMS code, first
 * asking the server to send that code and then submitting the binding. initView looks up the
 * inputs and reads userid and random from the 'data' preferences. setOnClickListener then routes
 * both buttons to one shared listener. Both requests post the same 'param'/'info' JSON envelope to
 * the same endpoint. A successful code request starts a 60-step countdown on the Handler, which
 * shares control of the code button's text and enabled state with the request's onFinish; a
 * successful binding closes the activity.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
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

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.FindPwdCodeBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.ZfbBean;
import com.welvefen.sqp.hl.data.bean.ZfbBeanAddCode;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付宝
 */
public class ModifyZFBActivity extends BaseActivity {


    //标题栏
    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_left)
    LinearLayout left;
    private EditText name;
    private EditText user;
    private EditText code;
    private Button addCode;
    private Button qr;
    /**
     * Seconds left in the resend countdown; the Handler lowers it once per tick and sets it back
     * to 60 when it reaches zero.
     */
    private int reclen=60;
    /**
     * Session values read once in initView and sent in the 'info' part of both requests, so later
     * changes to the preferences are not seen by this screen.
     */
    String userid;
    String random;
    /**
     * Snapshot of the three inputs taken on each confirm tap; modifyPhoneName sends these values
     * rather than reading the views again for name and account.
     */
    String names,users,codes;
    /**
     * Last parsed replies: findPwdCodeBean holds short bodies from either request, zfbBeanAddCode
     * a long code reply and zfbBean a long binding reply.
     */
    FindPwdCodeBean findPwdCodeBean;
    ZfbBeanAddCode zfbBeanAddCode;
    ZfbBean zfbBean;

    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.add_zfb_add_code:
                    // Requests only while the button shows its idle label; during the countdown
                    // the text reads like '42s', so taps do nothing. The button is disabled before
                    // sending so a second tap cannot start another request while one is in flight.
                    if(addCode.getText().equals("获取验证码")){
                        addCode.setEnabled(false);
                        addCode();
                    }
                    break;
                case R.id.add_zfb_qr:
                     names=name.getText()+"";
                     users=user.getText()+"";
                     codes=code.getText()+"";
                    // Name is checked first, then account; the verification code is not checked
                    // here, so an empty one is still submitted.
                    if(names.length()<1){
                        Toast.makeText(getBaseContext(),"请输入真实姓名",Toast.LENGTH_SHORT).show();
                    }else if(users.length()<1){
                        Toast.makeText(getBaseContext(),"请输入支付宝账号",Toast.LENGTH_SHORT).show();
                    }else {
                        modifyPhoneName();
                    }
                    break;
            }
        }
    };


    @Override
    public int getLayout() {
        return R.layout.modify_zfb_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("绑定支付宝");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // initView must run before setOnClickListener, because registration uses the buttons that
        // initView finds.
        initView();
        setOnClickListener();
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

    private void initView() {
        name=(EditText)findViewById(R.id.add_zfb_name);
        user=(EditText)findViewById(R.id.add_zfb_user);
        code=(EditText)findViewById(R.id.add_zfb_code);
        addCode=(Button)findViewById(R.id.add_zfb_add_code);
        qr=(Button)findViewById(R.id.add_zfb_qr);
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
    }
    private void setOnClickListener() {
        addCode.setOnClickListener(onClickListener);
        qr.setOnClickListener(onClickListener);
    }
    //获取支付宝修改验证码
    private void addCode(){
        // Builds {param: JsonUploadBean with a send_sms_bind_alipay block (layer 'api_config',
        // time in milliseconds), info: userid and random} and serializes it with fastjson; only
        // the param part is logged.
        Map<String, Object> dataMap = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean=new JsonUploadBean();
        JsonUploadBean.JsonAddZfbAddCodeClass jsonAddZfbAddCodeClass=new JsonUploadBean.JsonAddZfbAddCodeClass();
        jsonAddZfbAddCodeClass.setLayer("api_config");
        jsonAddZfbAddCodeClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setSend_sms_bind_alipay(jsonAddZfbAddCodeClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass=new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        dataMap.put("param", jsonUploadBean);
        dataMap.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(dataMap);
        String JsonuserRe = jsonObject.toJSONString();
        Log.e("ps","获取验证码："+JSONObject.toJSONString(jsonUploadBean));
        /*
        获取支付宝修改验证码
         */
        OkGo.<String>post("https://api.app.example/app")
                .upJson(JsonuserRe)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps","获取验证码："+response.body());
                        String data=response.body();
                        // A body equal to exactly 'Status' is treated as a failure before any
                        // parsing.
                        if(data.equals("Status")){
                            Toast.makeText(getBaseContext(),"获取失败",Toast.LENGTH_SHORT).show();
                        }else{
                            Gson gson=new Gson();
                            // Body length picks the reply shape: under 80 characters it is read as
                            // the flat FindPwdCodeBean through getStatus and getMsg, otherwise as
                            // ZfbBeanAddCode, whose result sits in data.send_sms_bind_alipay with
                            // getState and getMsg.
                            if(data.length()<80){
                                Log.e("ps","获取验证码："+data.length());
                                findPwdCodeBean=gson.fromJson(data,FindPwdCodeBean.class);
                                // If the parse yields null, the toast in this branch shows a
                                // generic failure message.
                                if (findPwdCodeBean==null||findPwdCodeBean.getStatus()!=1){
                                    Toast.makeText(getBaseContext(),findPwdCodeBean==null?"获取失败":findPwdCodeBean.getMsg(),Toast.LENGTH_LONG).show();
                                }else {
                                    Toast.makeText(getBaseContext(),"验证码已发送",Toast.LENGTH_SHORT).show();
                                    // Starts the countdown: the first tick fires after one second
                                    // and shows '59s'.
                                    Message message=handler.obtainMessage(1);
                                    handler.sendMessageDelayed(message,1000);
                                }
                            }else{
                                zfbBeanAddCode=gson.fromJson(data,ZfbBeanAddCode.class);
                                // A missing level anywhere in the nested reply counts as failure
                                // and shows the generic message instead of server text.
                                boolean noSmsBlock=zfbBeanAddCode==null||zfbBeanAddCode.getData()==null||zfbBeanAddCode.getData().getSend_sms_bind_alipay()==null;
                                if (noSmsBlock||zfbBeanAddCode.getData().getSend_sms_bind_alipay().getState()!=1){
                                    Toast.makeText(getBaseContext(),noSmsBlock?"获取失败":zfbBeanAddCode.getData().getSend_sms_bind_alipay().getMsg(),Toast.LENGTH_LONG).show();
                                }else {
                                    // This long-form success shows the toast but posts no
                                    // countdown message, so onFinish re-enables the button at
                                    // once.
                                    Toast.makeText(getBaseContext(),"验证码已发送",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs once the request ends, whatever the outcome. A pending
                        // tick means the countdown owns the button and will re-enable it at zero.
                        // With no tick pending, the button is re-enabled here so the user can try
                        // again.
                        if (!handler.hasMessages(1)) {
                            addCode.setEnabled(true);
                        }
                    }
                });

    }
    //修改支付宝
    private void modifyPhoneName(){
        // Same envelope as addCode, but with a user_setting_bind_alipay block under layer 'member'
        // carrying the real name, Alipay account and verification code.
        Map<String, Object> dataMap = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean=new JsonUploadBean();
        JsonUploadBean.JsonAddZfbClass jsonAddZfbClass=new JsonUploadBean.JsonAddZfbClass();
        jsonAddZfbClass.setLayer("member");
        jsonAddZfbClass.setTime(System.currentTimeMillis());
        jsonAddZfbClass.setVerification_code(code.getText()+"");
        jsonAddZfbClass.setReal_name(names);
        jsonAddZfbClass.setAlipay_account(users);
        // The code set from the field above is overwritten here with the value captured on the
        // confirm tap.
        jsonAddZfbClass.setVerification_code(codes);
        jsonUploadBean.setUser_setting_bind_alipay(jsonAddZfbClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass=new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        dataMap.put("param", jsonUploadBean);
        dataMap.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(dataMap);
        String JsonuserRe = jsonObject.toJSONString();
        Log.e("ps","绑定支付宝："+JSONObject.toJSONString(jsonUploadBean));
        /*
        提交支付宝数据
         */
        OkGo.<String>post("https://api.app.example/app")
                .upJson(JsonuserRe)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps","绑定支付宝："+response.body());
                        String data=response.body();
                        // Same reply handling as addCode: 'Status' means failure, a body under 80
                        // characters is the flat FindPwdCodeBean form, and longer bodies are
                        // ZfbBean with the result in data.user_setting_bind_alipay.
                        if(data.equals("Status")){
                            Toast.makeText(getBaseContext(),"获取失败",Toast.LENGTH_SHORT).show();
                        }else{
                            Gson gson=new Gson();
                            if(data.length()<80){
                                Log.e("ps","绑定支付宝："+data.length());
                                findPwdCodeBean=gson.fromJson(data,FindPwdCodeBean.class);
                                if (findPwdCodeBean!=null&&findPwdCodeBean.getStatus()==1){
                                    Toast.makeText(getBaseContext(),"绑定成功",Toast.LENGTH_SHORT).show();
                                    // Success in either form closes the screen; failure keeps it
                                    // open and shows the server message, or a generic one when the
                                    // reply could not be read.
                                    finish();
                                }else {
                                    Toast.makeText(getBaseContext(),findPwdCodeBean==null?"绑定失败":findPwdCodeBean.getMsg(),Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                zfbBean=gson.fromJson(data,ZfbBean.class);
                                boolean noBindBlock=zfbBean==null||zfbBean.getData()==null||zfbBean.getData().getUser_setting_bind_alipay()==null;
                                if (!noBindBlock&&zfbBean.getData().getUser_setting_bind_alipay().getState()==1){
                                    Toast.makeText(getBaseContext(),"绑定成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }else {
                                    Toast.makeText(getBaseContext(),noBindBlock?"绑定失败":zfbBean.getData().getUser_setting_bind_alipay().getMsg(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }
    //发送验证码倒计时
    final Handler handler = new Handler(){
        // The Handler is created on the main thread during construction, so ticks run where the
        // button may be changed. Each message with what 1 lowers reclen, shows it, and reposts
        // itself 1000 ms later while reclen is above zero. Trace: on the 60th tick reclen reaches
        // 0, the '0s' text is replaced at once by the idle label, the button is enabled, and
        // reclen returns to 60 for the next request.
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {   // 此处可以根据双方约定的命令标识来确定是否执行倒计时
                reclen--;         // 计数器自减
                addCode.setText(reclen+"s");

                if (reclen > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);      // send message
                } else {
                    addCode.setText("获取验证码");
                    addCode.setEnabled(true);
                    reclen = 60;  // 计数器重置
                }
            }
            super.handleMessage(msg);
        }
    };
}
