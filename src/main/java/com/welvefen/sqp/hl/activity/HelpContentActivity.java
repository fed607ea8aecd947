/*
 * Shows one help article. The header title and an article id arrive in the starting intent's
 * extras. initData finds the title, time and body views, reads userid and random from preferences,
 * and posts a "document_help" request carrying that id. When the reply is long enough, Gson maps
 * it to HelpContentBean. A state of 1 shows the title, the formatted input time and the HTML
 * content; any other state shows the server's msg in a short toast.
 */
package com.welvefen.sqp.hl.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.Constant;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.HelpContentBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean.JsonHelpContentClass;

import java.util.HashMap;
import java.util.Map;

import butterknife.Bind;

/**
 * 帮助详情界面
 */
public class HelpContentActivity extends BaseActivity {

    @Bind(R.id.head_title)
    TextView title;        //头部标题
    @Bind(R.id.head_right)
    TextView head_right;   //头部右按钮
    @Bind(R.id.head_left)
    LinearLayout left;    //返回
    //描述数据
    TextView help_content_name; //帮助标题
    TextView help_content_time;   //帮助时间
    WebView help_content_text;    //帮助描述
    /**
     * Starts as an empty string and is replaced by the "id" extra in initTitle. Bundle.getString
     * returns null when that extra is missing.
     */
    String id = "";
    //声明userid、random
    String userid;
    String random;

    HelpContentBean helpContentBean;
    @Override
    public int getLayout() {
        return R.layout.activity_help_content;
    }

    @SuppressLint("ResourceType")
    @Override
    public void initTitle() {

        // getExtras returns the bundle the activity was started with. Both "title" and "id" are
        // read from it.
        Bundle b = getIntent().getExtras();
        title.setText(b.getString("title"));
        id = b.getString("id");

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        // initView runs first so the three views used by the response callback exist.
        // initHelpDetails sends id, so initTitle must already have stored it.
        initView();
        initHelpDetails();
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

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    };

    /**
     * 初始化全局控件
     */
    private void initView() {
        help_content_name = (TextView) findViewById(R.id.help_content_name);
        help_content_time = (TextView) findViewById(R.id.help_content_time);
        help_content_text = (WebView) findViewById(R.id.help_content_text);
        //读取userid、random值
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // A missing key yields the empty default rather than null.
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
    }

    /**
     *  帮助详情请求
     */
    private void initHelpDetails() {
        // Only a "param" key is sent, and the help request bean sits in the upload bean's
        // document_help_content field.
        Map<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //param请求参数
        JsonHelpContentClass jsonHelpContentClass = new JsonHelpContentClass();
        jsonHelpContentClass.setLayer("document_help");
        jsonHelpContentClass.setTime(System.currentTimeMillis());
        // The id taken from the intent extras selects which article the server returns.
        jsonHelpContentClass.setId(id);
        //设置请求参数
        jsonUploadBean.setDocument_help_content(jsonHelpContentClass);

        params.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "帮助详情：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shopapp.example/app").upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "帮助详情：" + response.body());
                        String json = response.body();
                        // Replies of 120 characters or fewer are ignored, so neither the views nor
                        // a toast change.
                        if (json.toString().length() > 120) {
                            //解析json数据
                            Gson gson = new Gson();
                            helpContentBean = gson.fromJson(json, HelpContentBean.class);
                            //加载json数据
                            if(helpContentBean != null && helpContentBean.getData().getDocument_help_content().getState()==1) {
                                help_content_name.setText(helpContentBean.getData().getDocument_help_content().getData().getTitle());
                                // inputtime is multiplied by 1000L to turn seconds into
                                // milliseconds. The long literal keeps the product in long
                                // arithmetic: 3,000,000 seconds becomes 3,000,000,000 ms, which is
                                // past the int maximum of 2,147,483,647. The 2 selects a format
                                // inside Constant.getDate2String.
                                help_content_time.setText(Constant.getDate2String(helpContentBean.getData().getDocument_help_content().getData().getInputtime()*1000L, 2));
                                // The content is wrapped as an HTML page by Constant.getHtmlData
                                // and loaded as UTF-8 with no base URL.
                                help_content_text.loadDataWithBaseURL(null,
                                        Constant.getHtmlData(helpContentBean.getData().getDocument_help_content().getData().getContent()), "text/html", "utf-8",
                                        null);
                            }else {
                                // The toast text is the server's msg field, shown for the short
                                // duration.
                                Toast toast= Toast.makeText(getBaseContext(), helpContentBean.getData().getDocument_help_content().getMsg(), Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        }
                    }
                });
    }

    /**
     * 添加控件点击事件
     */
    private void setOnClickListener() {
    }
}
