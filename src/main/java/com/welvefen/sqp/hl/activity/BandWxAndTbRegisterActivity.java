/*
 * Completes sign-up for a WeChat or Taobao user whose phone check returned state -2, by collecting
 * an invitation code. The phone, SMS code, profile and open id arrive as intent extras from
 * BandWxAndTbActivity and are posted with the typed code under layer register. A short reply is a
 * bare result, and state 1 only closes this screen. A long reply carries userid and random, which
 * are stored as the new login before HomeActivity opens.
 */
package com.welvefen.sqp.hl.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.LoginBean;
import com.welvefen.sqp.hl.data.bean.RequestBeanError;
import com.welvefen.sqp.hl.data.bean.RequestBeanS;

import java.util.HashMap;

/**
 * 微信或者淘宝登录没有注册且验证码输入正确
 */

public class BandWxAndTbRegisterActivity extends BaseActivity {

    TextView title;
    LinearLayout left;

    private Button qr;//确定按钮
    private EditText code;//邀请码
    String userid,random;//userid，random
    String phones,codes,wx;//手机号、验证码、微信或淘宝的标记
    private RequestBeanS requestBeanS;//注册成功登录信息
    private RequestBeanError requestBeanError;//注册结果
    /**
     * These hold the third-party profile forwarded from the phone check. wx selects which open-id
     * field the request fills.
     */
    String name,icon,openId;

    @Override
    public int getLayout() {
        return R.layout.activity_band_wx_and_tb_register;
    }

    @Override
    public void initTitle() {
        title.setText("填写邀请码");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // These keys must match the ones BandWxAndTbActivity puts. codes is the SMS code already
        // entered there, reused for registration.
        wx = getIntent().getStringExtra("wx");
        phones = getIntent().getStringExtra("phone");
        codes = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("username");
        icon = getIntent().getStringExtra("icon");
        openId = getIntent().getStringExtra("id");
        // initView must run before setOnClickListener, because qr is null until it is looked up.
        initView();
        setOnClickListener();
    }

    private void initView() {
        //绑定控件
        code = findViewById(R.id.code);
        qr = findViewById(R.id.qr);
        //赋值
        SharedPreferences sharedPreferences = getSharedPreferences("data", Activity.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid","");
        random = sharedPreferences.getString("random","");
    }

    private void setOnClickListener() {
        qr.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.qr://确定
                    // Only an empty invitation code is rejected here; any other text is sent as
                    // typed.
                    if (code.getText().length()<1){
                        Toast.makeText(getBaseContext(), "请输入正确的邀请码", Toast.LENGTH_SHORT).show();
                    }else {
                        request();
                    }
                    break;
            }
        }
    };

    /**
     * Posts layer register with the phone, the SMS code, the typed invitation code, the avatar and
     * the nickname, wrapped under param with fastjson like the phone check.
     */
    private void request(){
        HashMap<String, Object> map = new HashMap<>();//HashMap集合
        JsonUploadBean jsonUploadBean = new JsonUploadBean();//实例化JsonUploadBean
        //添加数据
        JsonUploadBean.JsonRequsetClass jsonMyCRClass = new JsonUploadBean.JsonRequsetClass();
        jsonMyCRClass.setLayer("register");
        jsonMyCRClass.setTime(System.currentTimeMillis());
        jsonMyCRClass.setPhone(phones);
        jsonMyCRClass.setCode(codes);
        jsonMyCRClass.setInvitation_code(code.getText()+"");
        jsonMyCRClass.setAvatar(icon);
        jsonMyCRClass.setNickname(name);
        // The open id goes into the WeChat field only for exactly "wx"; otherwise it goes into the
        // Taobao field.
        if (wx.equals("wx")){
            jsonMyCRClass.setWechat_openid(openId);
        }else {
            jsonMyCRClass.setTaobao_openid(openId);
        }
        jsonUploadBean.setDo_register(jsonMyCRClass);
        //创建JSONObject 对象
        map.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(map);
        //请求中含验证码，不输出内容
        Log.e("ps", "注册");

        //发送消息
        OkGo.<String>post("https://api.shopapp.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //返回中含登录凭证，不输出内容
                        Log.e("ps", "注册");
                        String data = response.body();
                        // A body equal to the literal Status counts as failure without parsing.
                        if (!data.equals("Status")) {
                            Gson gson = new Gson();
                            // As in the phone check, length picks the reply type. Under 120
                            // characters, the reply is a bare result, where state 1 closes this
                            // screen and goes back to the phone check without logging in. At 120
                            // or more, it is a result with login data.
                            if (data.length()<120){
                                requestBeanError = gson.fromJson(data, RequestBeanError.class);
                                //判断是否获取到了数据
                                if (requestBeanError != null && requestBeanError.getData().getDo_register().getState() == 1) {
                                    Log.e("ps","注册成功?");
                                    finish();
                                }else {
                                    Toast.makeText(getBaseContext(),requestBeanError == null ? "注册失败" : requestBeanError.getData().getDo_register().getMsg(),Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                requestBeanS = gson.fromJson(data, RequestBeanS.class);
                                //判断是否获取到了数据
                                if (requestBeanS != null && requestBeanS.getData().getDo_register().getState() == 1) {
                                    Toast.makeText(getBaseContext(),"注册成功",Toast.LENGTH_SHORT).show();
                                    RequestBeanS.DataBeanX.DoRegisterBean.DataBean dataX = requestBeanS.getData().getDo_register().getData();
                                    LoginBean.DataBeanX.UserloginBean.DataBean bean = new LoginBean.DataBeanX.UserloginBean.DataBean();
                                    // parseInt turns the text userid, for example "1024", into
                                    // 1024 and throws NumberFormatException if it is not a plain
                                    // integer.
                                    bean.setUserid(Integer.parseInt(dataX.getUserid()));
                                    bean.setRandom(dataX.getRandom());
                                    UserInfo.clearUserbean();
                                    UserInfo.setUserbean(bean);
                                    //记录登录信息
                                    SharedPreferences sharedPreferences = getSharedPreferences("data", Activity.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("phone",phones);
                                    editor.putString("password","");
                                    editor.putString("userid",dataX.getUserid()+"");
                                    editor.putString("random",dataX.getRandom());
                                    // commit() writes synchronously, so the login is on disk
                                    // before HomeActivity starts. The phone check uses apply() for
                                    // the same data.
                                    editor.commit();
                                    //极光推送设置别名
                                    JPushInterface.setAlias(getBaseContext(),1,dataX.getUserid()+"");
                                    //赋值
                                    userid = dataX.getUserid()+"";
                                    random = dataX.getRandom();
                                    //跳转
                                    startActivity(new Intent(getBaseContext(),HomeActivity.class));
                                    // Finishing here returns to the phone check screen only if the
                                    // user presses back from HomeActivity; this screen itself is
                                    // removed.
                                    finish();
                                }else {
                                    Toast.makeText(getBaseContext(),requestBeanS.getData().getDo_register().getMsg(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            Toast.makeText(getBaseContext(),"注册失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * init and the lifecycle hooks are left empty; setup happens in initData.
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
