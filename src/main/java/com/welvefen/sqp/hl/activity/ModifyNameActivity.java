/*
 * Lets the user change the nickname. initData looks up the input, clear and confirm views and
 * reads userid and random from the "data" preferences. The confirm click posts a JSON request
 * built from the typed name plus those stored values. The response is parsed with Gson into
 * ModifyNameBean: state 1 shows a success toast and closes the screen, and any other outcome shows
 * the server message or a generic failure toast.
 */
package com.welvefen.sqp.hl.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.welvefen.sqp.hl.data.bean.ModifyNameBean;

import java.util.HashMap;

/**
 * 修改昵称
 */

public class ModifyNameActivity extends BaseActivity {
    /**
     * Assigned by the generated view binder, not in this class.
     */
    TextView title;
    LinearLayout left;

    private EditText name;
    private ImageView clear;
    private Button qr;


    /**
     * Read from preferences in initView and sent as the info part of the request; both fall back
     * to an empty string when nothing is stored.
     */
    String userid;
    String random;
    //数据解析
    ModifyNameBean modifyNameBean;

    //获取昵称布局
    @Override
    public int getLayout() {
        return R.layout.modify_name_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("修改昵称");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // initView must run first, because setOnClickListener attaches listeners to the views it
        // looks up.
        initView();
        setOnClickListener();
    }

    private void initView() {
        name = findViewById(R.id.modify_name);
        clear = findViewById(R.id.modify_name_clean);
        qr = findViewById(R.id.modify_name_qr);

        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

    }

    private void setOnClickListener() {
        clear.setOnClickListener(onClickListener);
        qr.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.modify_name_clean:
                    name.setText("");
                    break;
                case R.id.modify_name_qr:
                    // Only an empty field is rejected; any other text, including spaces, goes
                    // straight to modifyUserName.
                    if (name.getText().length() < 1) {
                        Toast.makeText(getBaseContext(), "请输入新昵称", Toast.LENGTH_SHORT).show();
                    } else {
                        modifyUserName();
                    }
                    break;
            }
        }
    };

    //修改昵称接口
    private void modifyUserName() {
        // The body is a map with "param" holding the nickname request and "info" holding userid
        // and random.
        HashMap<String, Object> hashMap = new HashMap<>();

        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonModifyUserNameClass jsonUploadBOverClass = new JsonUploadBean.JsonModifyUserNameClass();
        jsonUploadBOverClass.setLayer("member");
        jsonUploadBOverClass.setTime(System.currentTimeMillis());
        // Appending an empty string turns the Editable into a plain String.
        jsonUploadBOverClass.setNickname(name.getText() + "");
        jsonUploadBean.setUser_setting_nickname(jsonUploadBOverClass);

        JsonUploadBean.JsonUserSClass jsonUploadSClass = new JsonUploadBean.JsonUserSClass();
        jsonUploadSClass.setUserid(userid);
        jsonUploadSClass.setRandom(random);

        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUploadSClass);

        // fastjson turns the map into the JSON string that is posted.
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject(hashMap);

        Log.e("ps", "修改用户昵称：" + com.alibaba.fastjson.JSON.toJSONString(jsonUploadBean));

        String httpUrl = "https://api.shop.example/app";
        // OkGo runs the post asynchronously and hands the raw body to onSuccess.
        OkGo.<String>post(httpUrl)
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "修改用户昵称：" + response.body());
                        String json = response.body();
                        // A body equal to the literal text Status is treated as a failure without
                        // parsing.
                        if (!json.equals("Status")) {
                            Gson gson = new Gson();
                            modifyNameBean = gson.fromJson(json, ModifyNameBean.class);
                            // A missing bean or data object shows the generic failure toast
                            // instead of reading the nested state.
                            if (modifyNameBean == null || modifyNameBean.getData() == null) {
                                Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                            } else if (modifyNameBean.getData().getUser_setting_nickname().getState() == 1) {
                                // State 1 is the only success value: the user is told and the
                                // screen closes.
                                Toast.makeText(getBaseContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                // Any other state shows the server's own message, in a long toast
                                // so it can be read.
                                Toast.makeText(getBaseContext(), modifyNameBean.getData().getUser_setting_nickname().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * The lifecycle hooks required by BaseActivity have no work to do here.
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
