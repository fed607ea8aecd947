/*
 * Links a WeChat account to the signed-in user in two phases. Tapping the submit button sends a
 * WeChat SDK authorization request through the IWXAPI that initData creates and registers. When
 * the activity resumes with a "username" extra, addWeiXin posts the nickname, avatar and open id
 * from the intent as one JSON body, together with the userid and random read from the "data"
 * preferences. The server reply decides the toast, and every reply path closes the activity except
 * a parse that yields a null bean.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.AppConfig;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.BindWeiXinBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.HashMap;
import java.util.Map;

public class ModifyWXActivity extends BaseActivity {

    /**
     * Filled in by the view binder; initTitle dereferences them, so binding has to have run first.
     */
    TextView title;
    TextView app_name;
    LinearLayout left;
    Button modify_pwd_submit;

    /**
     * Read from the "data" preferences in initData; an absent key gives an empty string, not null.
     */
    String userid,random;
    IWXAPI api;
    MyApplication myApplication;

    BindWeiXinBean bindWeiXinBean;
    /**
     * Taken from the intent extras on each onResume; a non-null name is what triggers the bind
     * request.
     */
    String name,icon,openId;

    @Override
    public int getLayout() {
        return R.layout.modify_wx_activity;
    }

    @Override
    public void initTitle() {
        // 设置返回键
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        title.setText("微信绑定");
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        app_name.setText("同意将淘宝账户的以下信息授权给云帆");

        modify_pwd_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // api stays null until initData has run, and isWXAppInstalled checks for the
                // client; if either check fails, the not-installed toast is shown instead of
                // sending.
                if(api!=null&&api.isWXAppInstalled()){
                    myApplication = (MyApplication) getApplication();
                    // The flag is stored in the application object, so it outlives this activity
                    // while the WeChat client handles the request.
                    myApplication.appInfo.put("wx","set");
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for profile access, and the SDK echoes the state string
                    // back with its response.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo";
                    api.sendReq(req);
                }else{
                    Toast.makeText(getBaseContext(),"用户未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    protected void onResume() {
        // getIntent keeps returning the intent that started the activity unless setIntent replaces
        // it, so these extras are read again on every resume.
        name = getIntent().getStringExtra("username");
        icon = getIntent().getStringExtra("icon");
        openId = getIntent().getStringExtra("id");
        if(name!=null){
            addWeiXin();
        }
        super.onResume();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void initData() {
        SharedPreferences mySharedPreferences= getSharedPreferences("data",
                Context.MODE_PRIVATE);
        userid = mySharedPreferences.getString("userid","");
        random = mySharedPreferences.getString("random","");

        // The third argument turns on the SDK's signature check; registerApp with the same key
        // must follow before sendReq can reach WeChat.
        api = WXAPIFactory.createWXAPI(this, AppConfig.getWxKey(), true);
        api.registerApp(AppConfig.getWxKey());
    }

    private void addWeiXin(){
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonAddTbClass jsonAddTbClass = new JsonUploadBean.JsonAddTbClass();
        jsonAddTbClass.setLayer("member");
        // Milliseconds since the epoch, taken when the request is built.
        jsonAddTbClass.setTime(System.currentTimeMillis());
        jsonAddTbClass.setHeadimgurl(icon);
        jsonAddTbClass.setNickname(name);
        jsonAddTbClass.setOpenid(openId);
        jsonUploadBean.setBind_wechat_account(jsonAddTbClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        // The body has two top-level keys, e.g.
        // {"param":{"bind_wechat_account":{...}},"info":{"userid":...,"random":...}}, so action
        // and identity travel separately.
        map.put("param", jsonUploadBean);
        map.put("info", jsonUserSClass);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(map);
        // Only the param part is logged here, not the user identity.
        Log.e("ps", "绑定微信："+JSON.toJSONString(jsonUploadBean));

        OkGo.<String>post("https://api.shopapp.example/app").upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "绑定微信："+response.body());
                String data = response.body();

                // A body exactly equal to "Status" counts as failure without any parsing.
                if(!data.equals("Status")){
                    Gson gson = new Gson();
                    // Bodies of 80 characters or fewer are not parsed: a 50-character reply goes
                    // to the else branch, closes the screen and logs failure.
                    if(data.length()>80){
                        bindWeiXinBean = gson.fromJson(data,BindWeiXinBean.class);
                        if(bindWeiXinBean!=null){
                            // State 1 means bound; any other value closes the screen and shows the
                            // server's msg as a long toast.
                            if(bindWeiXinBean.getData().getBind_wechat_account().getState()==1){
                                Toast.makeText(getBaseContext(), "绑定成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }else{
                                finish();
                                Toast.makeText(getBaseContext(), bindWeiXinBean.getData().getBind_wechat_account().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }else{
                        finish();
                        Log.e("ps", "绑定失败");
                    }
                }else{
                    finish();
                    Log.e("ps", "绑定失败");
                }

            }
        });
    }
}
