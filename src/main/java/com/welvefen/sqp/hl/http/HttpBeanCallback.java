/*
 * Converts OkGo HTTP responses into HttpBean objects and builds JSON request bodies.
 * convertResponse reads the body as text, logs it, closes the response, then parses the text with
 * Gson. CommonHeaders nests the parameters under a method key and adds the stored credentials when
 * asked.
 */
package com.welvefen.sqp.hl.http;

import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.UserInfo;

import okhttp3.Response;

public abstract class HttpBeanCallback extends AbsCallback<HttpBean> {
    private StringConvert convert = new StringConvert();
    private Gson gson = new Gson();

    @Override
    public HttpBean convertResponse(Response response) throws Throwable {
        String s = convert.convertResponse(response);

        Log.e("rhl","HttpBeanCallback："+s);

        // The body text is already held in s, so closing now loses nothing.
        response.close();

        HttpBean bean = gson.fromJson(s, HttpBean.class);
        return bean;

    }

    /**
     * Returns {"param":{m:p}}. When isLogin is true and a user is logged in, it also adds an
     * "info" object holding userid and random. Otherwise info is left out, and if login was
     * required a toast is shown.
     */
    public static String CommonHeaders(String m, JSONObject p,boolean isLogin) {
        JSONObject comm_json = new JSONObject();
        comm_json.put(m, p);

        JSONObject post = new JSONObject();
        if(isLogin){//需要登陆
            if (UserInfo.isLogin()){
                JSONObject j1 = new JSONObject();
                j1.put("userid", UserInfo.getUserbean().getUserid());
                j1.put("random", UserInfo.getUserbean().getRandom());
                post.put("info", j1);
            }else{
                Toast.makeText(MyApplication.context,"还没有登陆",Toast.LENGTH_LONG).show();
            }
        }

        post.put("param", comm_json);

        // 只记录参数部分，不输出登录凭据
        Log.e("rhl", "CommonHeaders：" + m + ":" + comm_json.toJSONString());

        String per = post.toJSONString();
        return per;
    }


}
