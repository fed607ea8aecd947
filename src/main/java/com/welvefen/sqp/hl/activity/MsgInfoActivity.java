/*
 * Shows the details of one message. initData reads the session from the 'data' preferences and the
 * message type and id from the application's appInfo map, then msgMyDetails posts a 'self_message'
 * details request. On a state-1 reply the title, formatted send time and content fill the bound
 * views; otherwise the server message is toasted. getDate2String turns a millisecond timestamp
 * into display text.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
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
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.MsgDetailsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 信息详情的Activity
 */
public class MsgInfoActivity extends BaseActivity {
    //标题栏
    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_left)
    LinearLayout left;
    //标题
    @Bind(R.id.msg_title)
    TextView msg_title;
    //时间
    @Bind(R.id.msg_time)
    TextView msg_time;
    //内容
    @Bind(R.id.msg_content)
    TextView msg_content;
    String userid;
    String random;
    MsgDetailsBean msgDetailsBean;
    int type;
    /**
     * type and id select which message to load and are sent unchanged in the request.
     */
    int id;
    //接收全局变量
    MyApplication myApplication;

    @Override
    public int getLayout() {
        return R.layout.activity_msginfo;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("消息 ");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
        myApplication = (MyApplication) getApplication();
        // appInfo must already hold Integer values under 'type' and 'id' when this screen starts;
        // the int casts unbox them.
        type = (int) myApplication.appInfo.get("type");
        id = (int) myApplication.appInfo.get("id");
        /*
        请求网络的方法
         */
        msgMyDetails();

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

    /**
     * 获取个人消息详情
     */
    private void msgMyDetails() {
        // Body is {param: JsonUploadBean with a message_details block of layer, millisecond time,
        // type and id, info: userid and random}, serialized with fastjson.
        Map<String, Object> dataMap = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonMsgDetailsClass jsonModifyPhoneClass=new JsonUploadBean.JsonMsgDetailsClass();
        jsonModifyPhoneClass.setLayer("self_message");
        jsonModifyPhoneClass.setTime(System.currentTimeMillis());
        jsonModifyPhoneClass.setType(type);
        jsonModifyPhoneClass.setId(id);
        // 将JsonMsgDetailsClass添加到JsonUploadBean类中
        jsonUploadBean.setMessage_details(jsonModifyPhoneClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        dataMap.put("param", jsonUploadBean);
        dataMap.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(dataMap);
        String JsonuserRe = jsonObject.toJSONString();
        Log.e("ps", "获取个人消息详情：" + JSONObject.toJSONString(jsonUploadBean));
        /*
        获取个人消息详情
         */
        OkGo.<String>post("https://api.app.example/app")
                .upJson(JsonuserRe)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps","获取个人消息详情："+response.body());
                        String data=response.body();
                        // Only bodies longer than 100 characters are parsed; a shorter reply
                        // leaves the screen unchanged and shows no message.
                        if (data.length()>100){
                            Gson gson=new Gson();
                            msgDetailsBean=gson.fromJson(data,MsgDetailsBean.class);
                            // The result lives at data.message_details; state 1 means its inner
                            // data holds the message fields.
                            if (msgDetailsBean.getData().getMessage_details().getState()==1) {
                                MsgDetailsBean.DataBeanX.MessageDetailsBean.DataBean dataBeanX = msgDetailsBean.getData().getMessage_details().getData();
                                msg_title.setText(dataBeanX.getTitle());
                                // send_time is in seconds and is multiplied by 1000 as a long, so
                                // 90 becomes 90000 ms for Date.
                                msg_time.setText(getDate2String(dataBeanX.getSend_time() * 1000l));
                                msg_content.setText(dataBeanX.getContent());
                            } else {
                                Toast.makeText(getBaseContext(), msgDetailsBean.getData().getMessage_details().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
    /**
     * Formats as yyyy-MM-dd HH:mm:ss in the device's default locale and time zone; a new
     * SimpleDateFormat per call keeps this static method from sharing formatter state between
     * callers.
     */
    public static String getDate2String(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }
}
