/*
 * Lets the signed-in user change their invitation code. initData looks up the edit box, clear icon
 * and confirm button by id, reads userid and random from the "data" preferences and wires one
 * shared click listener to both buttons. Confirming with at least six characters calls
 * modifyUserYqm, which posts the code and user identity as JSON. It closes the screen only when
 * the server reports state 1; other replies show a toast and leave the screen open for another
 * try.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.ModifyYqmBean;

import java.util.HashMap;
import java.util.Map;

public class ModifyYqmActivity extends BaseActivity {

    /**
     * Bound by the view binder, while the three private views below are found by id in initView.
     */
    TextView title;
    LinearLayout left;

    private EditText yqm;
    private ImageView clear;
    private Button qr;

    String userid,random;
    /**
     * Holds the most recent parsed server reply and is overwritten on each confirm.
     */
    ModifyYqmBean modifyYqmBean;

    @Override
    public int getLayout() {
        return R.layout.modify_yqm_activity;
    }

    @Override
    public void initTitle() {
        // 设置返回键
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        title.setText("修改邀请码");
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void init() {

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
        // initView must run first, because setOnClickListener dereferences clear and qr, which are
        // null until found.
        initView();
        setOnClickListener();
    }

    private void initView(){
        yqm = (EditText) findViewById(R.id.modify_yqm);
        clear = (ImageView) findViewById(R.id.modify_yqm_clean);
        qr = (Button) findViewById(R.id.modify_yqm_qr);
        SharedPreferences mySharedPreferences= getSharedPreferences("data",
                Context.MODE_PRIVATE);
        userid = mySharedPreferences.getString("userid","");
        random = mySharedPreferences.getString("random","");

    }

    private void setOnClickListener(){
        clear.setOnClickListener(onClickListener);
        qr.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves both views and tells them apart by id; any other id falls to default and
     * does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.modify_yqm_clean:
                    yqm.setText("");
                    break;
                case R.id.modify_yqm_qr:
                    // Only the length is checked: "12345" has 5 characters and shows the hint,
                    // while "123456" goes on to the request.
                    if(yqm.getText().length()<6){
                        Toast.makeText(getBaseContext(),"请输入6-10位邀请码", Toast.LENGTH_SHORT).show();
                    }else{
                        modifyUserYqm();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void modifyUserYqm(){
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonModifyYqmClass jsonModifyYqmClass = new JsonUploadBean.JsonModifyYqmClass();


        jsonModifyYqmClass.setLayer("member");
        jsonModifyYqmClass.setTime(System.currentTimeMillis());
        // Appending an empty string turns the Editable into its text, so the JSON holds a plain
        // string.
        jsonModifyYqmClass.setInvitation_code(yqm.getText()+"");
        jsonUploadBean.setUser_setting_change_invitation_code(jsonModifyYqmClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        // Same two-key layout as the WeChat bind request: "param" holds the change_invitation_code
        // action and "info" holds userid and random.
        map.put("param", jsonUploadBean);
        map.put("info", jsonUserSClass);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(map);
        Log.e("ps", "修改邀请码："+JSON.toJSONString(jsonUploadBean));

        OkGo.<String>post("https://api.shopapp.example/app").upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "修改邀请码："+response.body());
                String data = response.body();

                // A body exactly "Status" skips parsing and shows the fetch-failed toast; like a
                // rejected code, this path does not call finish.
                if(!data.equals("Status")){
                    Gson gson = new Gson();
                    modifyYqmBean = gson.fromJson(data,ModifyYqmBean.class);
                    if(modifyYqmBean!=null){
                        // State 1 shows success and closes the screen; otherwise the server's msg
                        // is shown, and the user can edit the code and confirm again.
                        if(modifyYqmBean.getData().getUser_setting_change_invitation_code().getState()==1){
                            Toast.makeText(getBaseContext(), "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(getBaseContext(), modifyYqmBean.getData().getUser_setting_change_invitation_code().getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }else{
                    Toast.makeText(getBaseContext(),"获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
