package com.welvefen.sqp.hl.activity;

import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AboutAddCodeImgBean;
import com.welvefen.sqp.hl.data.bean.AddConfigBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.HashMap;

public class ModifyAboutActivity extends BaseActivity {

    TextView title;

    LinearLayout left;

    TextView about_version;
    TextView about_qq;
    TextView about_phone;
    TextView about_name;
    ImageView about_code_img;
    ImageView about_icon_img;
    /**
     * Last parsed QR code reply; it is set to null when the body is not valid JSON.
     */
    AboutAddCodeImgBean aboutAddCodeImgBean;
    /**
     * Last parsed config reply, written on the network callback.
     */
    AddConfigBean addConfigBean; //配置信息

    @Override
    public int getLayout() {
        return R.layout.modify_about_activity;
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
        title.setText("关于");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Both requests are asynchronous, so the version line below is set without waiting for either
     * reply.
     */
    @Override
    public void initData() {

        addCodeImg();

        addConfig();

        try {
            // Reads the versionName of this app's own package, e.g. "1.2" shows as "For Android
            // 1.2". If the lookup fails, the error is logged and the view keeps its layout text.
            PackageInfo pInfo = getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0);
            about_version.setText("For Android " + pInfo.versionName);
        } catch (Exception e) {
            Log.e("ps", "Exception", e);
        }

    }

    /**
     * Asks the server for the QR code image URL. The request bean carries the layer, the time in
     * milliseconds and an empty platform, set as its download info part. It is wrapped under the
     * key "param" before fastjson turns it into the JSON body.
     */
    private void addCodeImg() {

        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonAddCodeImgClass jsonUserClass = new JsonUploadBean.JsonAddCodeImgClass();
        jsonUserClass.setLayer("api_config");
        long time = System.currentTimeMillis();
        jsonUserClass.setTime(time);
        jsonUserClass.setPlatform("");
        jsonUploadBean.setDownload_info(jsonUserClass);
        params.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "获取二维码：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {

                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取二维码：" + response.body());
                        String data = response.body();
                        // Only an exact body of "Status" counts as failure here; any other body,
                        // including an empty one, goes to Gson, and text that is not valid JSON is
                        // logged and ignored.
                        if (!data.equals("Status")) {
                            Gson gson = new Gson();
                            try {
                                aboutAddCodeImgBean = gson.fromJson(data, AboutAddCodeImgBean.class);
                            } catch (JsonParseException e) {
                                Log.e("ps", "Exception", e);
                                aboutAddCodeImgBean = null;
                            }
                            // Status 1 loads the qrcode URL from the nested data into
                            // about_code_img, and any other status shows the server's msg as a
                            // toast. A null bean shows nothing; that comes from unparseable text,
                            // or from an empty body, for which Gson returns null.
                            if (aboutAddCodeImgBean != null && aboutAddCodeImgBean.getStatus() == 1) {
                                Glide.with(getBaseContext()).load(aboutAddCodeImgBean.getData().getDownload_info().getData().getQrcode()).into(about_code_img);

                            } else if (aboutAddCodeImgBean != null) {
                                Toast.makeText(getBaseContext(), aboutAddCodeImgBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getBaseContext(), "二维码获取失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * Fetches the contact and branding config with the same layer and time as addCodeImg. Here
     * they are set as the config list part, without a platform, and the reply is read as
     * AddConfigBean.
     */
    private void addConfig() {

        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("api_config");
        long time = System.currentTimeMillis();
        jsonUserClass.setTime(time);
        jsonUploadBean.setConfig_list(jsonUserClass);
        params.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "获取配置信息：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {

                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取配置信息：" + response.body());
                        String data = response.body();
                        // Bodies of 120 characters or fewer are dropped without any message. For
                        // example, a 40-character reply changes nothing, while a longer body is
                        // parsed.
                        if (data.toString().length() > 120) {
                            Gson gson = new Gson();
                            addConfigBean = gson.fromJson(data, AddConfigBean.class);
                            // A reply missing the data or config list part is ignored.
                            if (addConfigBean != null && addConfigBean.getData() != null
                                    && addConfigBean.getData().getConfig_list() != null
                                    && addConfigBean.getData().getConfig_list().getState() == 1) {
                                Glide.with(getBaseContext()).load(addConfigBean.getData().getConfig_list().getData().getApp_logo_zhu()).into(about_icon_img);
                                about_qq.setText(addConfigBean.getData().getConfig_list().getData().getQq());
                                about_phone.setText(addConfigBean.getData().getConfig_list().getData().getPhone());
                                about_name.setText("Copyright 2000 - 2019\n" + addConfigBean.getData().getConfig_list().getData().getSite_complain_name() + " 版权所有");
                            }
                        }
                    }
                });
    }

    /**
     * Empty overrides of the base class lifecycle hooks.
     */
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
