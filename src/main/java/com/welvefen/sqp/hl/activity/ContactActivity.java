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
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AboutAddCodeImgBean;
import com.welvefen.sqp.hl.data.bean.AddConfigBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.HashMap;
import java.util.Map;

import butterknife.Bind;

public class ContactActivity extends BaseActivity {
    @Bind(R.id.about_version)
    TextView about_version;
    @Bind(R.id.about_qq)
    TextView about_qq;
    @Bind(R.id.about_phone)
    TextView about_phone;
    @Bind(R.id.about_name)
    TextView about_name;
    @Bind(R.id.about_code_img)
    ImageView about_code_img;
    @Bind(R.id.about_icon_img)
    ImageView about_icon_img;
    @Bind(R.id.about_app_name)
    TextView about_app_name;

    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_left)
    LinearLayout left;
    /**
     * Set to null when the reply is not valid JSON; it is read only inside the QR-code callback.
     */
    AboutAddCodeImgBean aboutAddCodeImgBean;
    /**
     * Parsed config reply; the callback reads it straight away, so it only needs to live as long
     * as that callback runs.
     */
    AddConfigBean addConfigBean;
    @Bind(R.id.team_wx_node)
    TextView team_wx_node;

    @Override
    public int getLayout() {
        // The layout must contain all ten ids the view binder requires, or binding fails.
        return R.layout.modify_about_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        // Tapping the header's left area finishes the activity and returns to the previous screen;
        // the identical listener set below replaces this one.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        title.setText("专属客服");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        // Both calls only queue requests and return at once, so the version text below is set
        // before either reply arrives, and the two replies may come back in either order.
        addCodeImg();
        addConfig();
        PackageInfo pi = null;
        try {
            // Flags 0 read this app's own package info; on any exception the version view keeps
            // its layout text and the error is only logged.
            pi = getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0);
            // For example, a versionName of 1.2 shows as "For Android 1.2".
            about_version.setText("For Android " + pi.versionName);
        } catch (Exception e) {
            Log.e("ps", "Exception", e);
        }
    }

    /*
    *获取二维码
    * */
    private void addCodeImg() {
        // The body is the map {param: jsonBean} serialized by fastjson; only the download_info
        // slot of the bean is set here.
        Map<String, Object> params = new HashMap<>();
        JsonUploadBean jsonBean = new JsonUploadBean();
        JsonUploadBean.JsonAddCodeImgClass jsonBeanClass = new JsonUploadBean.JsonAddCodeImgClass();
        jsonBeanClass.setLayer("api_config");
        // Epoch milliseconds taken when the request is built, so each call sends a new value.
        jsonBeanClass.setTime(System.currentTimeMillis());
        jsonBeanClass.setPlatform("");
        jsonBean.setDownload_info(jsonBeanClass);

        params.put("param", jsonBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "获取二维码：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop-backend.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取二维码：" + response.body());
                        String resultSrt = response.body();
                        // Only the exact body "Status" counts as failure here; any other text goes
                        // to Gson, and a body that is not JSON is logged and ignored.
                        if (!resultSrt.equals("Status")) {
                            Gson gson = new Gson();
                            try {
                                // Only JsonSyntaxException is caught; it clears the bean, so the
                                // null check below skips all handling.
                                aboutAddCodeImgBean = gson.fromJson(resultSrt, AboutAddCodeImgBean.class);
                            } catch (JsonSyntaxException e) {
                                Log.e("ps", "Exception", e);
                                aboutAddCodeImgBean = null;
                            }
                            if (aboutAddCodeImgBean != null) {
                                // A status of 1 means success and nothing more is done; any other
                                // status shows the server's msg text as a toast.
                                if (aboutAddCodeImgBean.getStatus() == 1) {

                                } else
                                    Toast.makeText(getBaseContext(), aboutAddCodeImgBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Shown only when the body is exactly the text Status.
                            Toast.makeText(getBaseContext(), "二维码获取失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /*
    *获取配置信息
    * */
    private void addConfig() {
        // Same request shape as addCodeImg, except that the config_list slot is filled and no
        // platform is set.
        Map<String, Object> params = new HashMap<>();
        JsonUploadBean jsonBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonBeanClass = new JsonUploadBean.JsonUserClass();
        jsonBeanClass.setLayer("api_config");
        jsonBeanClass.setTime(System.currentTimeMillis());
        jsonBean.setConfig_list(jsonBeanClass);

        params.put("param", jsonBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "获取配置信息：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop-backend.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取配置信息：" + response.body());
                        String resultSrt = response.body();
                        // Bodies of 120 characters or fewer count as no config and are dropped
                        // without any message; only longer bodies are parsed.
                        if (resultSrt.toString().length() > 120) {
                            Gson gson = new Gson();
                            addConfigBean = gson.fromJson(resultSrt, AddConfigBean.class);
                            if (addConfigBean != null && addConfigBean.getData() != null
                                    && addConfigBean.getData().getConfig_list() != null) {
                                // A reply missing data or config_list is ignored.
                                if (addConfigBean.getData().getConfig_list().getState() == 1) {
                                    // Glide fetches the main logo from its URL and shows it in the
                                    // icon view once it loads.
                                    Glide.with(getBaseContext()).load(addConfigBean.getData().getConfig_list().getData().getApp_logo_zhu())
                                            .into(about_icon_img);
                                    about_qq.setText(addConfigBean.getData().getConfig_list().getData().getQq());
                                    about_phone.setText(addConfigBean.getData().getConfig_list().getData().getPhone());
                                    about_name.setText("Copyright 2000 - 2019\n" + addConfigBean.getData().getConfig_list().getData().getSite_complain_name() + " 版权所有");
                                    String site_contact_wexin1 = addConfigBean.getData().getConfig_list().getData().getSite_contact_wexin1();
                                    String site_contact_wexin_qrcode_1 = addConfigBean.getData().getConfig_list().getData().getSite_contact_wexin_qrcode_1();

                                    // A null or empty WeChat id leaves the app-name view with its
                                    // layout text.
                                    if (site_contact_wexin1 != null && !site_contact_wexin1.isEmpty()){
                                        about_app_name.setText("客服联系微信号: "+site_contact_wexin1);
                                    }
                                    // The QR image is loaded only when the config gives a
                                    // non-empty URL; otherwise the view keeps whatever the layout
                                    // set.
                                    if (site_contact_wexin_qrcode_1 != null && !site_contact_wexin_qrcode_1.isEmpty()){
                                        Glide.with(getBaseContext()).load(site_contact_wexin_qrcode_1).into(about_code_img);
                                    }



                                    //导师微信号
                                    String teamWx = addConfigBean.getData().getConfig_list().getData().getTeam_wx();
                                    // GONE removes the view's space as well as hiding it, so a
                                    // missing team id leaves no blank line.
                                    if (teamWx == null || teamWx.isEmpty())
                                        team_wx_node.setVisibility(View.GONE);
                                    else
                                        team_wx_node.setText("导师的联系微信号: " + teamWx);

                                }
                            }
                        }
                    }
                });
    }

    /**
     * This screen does no work on resume, pause or destroy.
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
