/*
 * Shows a help page with a list of common questions and contact details, plus buttons to copy the
 * QQ number and call the phone number. initData starts two POST requests to one endpoint. The one
 * with layer "document_help" fills a grid of questions whose taps open HelpContentActivity. The
 * one with layer "api_config" replaces the default qq and phone with server values. The copy and
 * call buttons read those fields at tap time, so they use the defaults until the config reply
 * arrives.
 */
package com.welvefen.sqp.hl.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HelpListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddConfigBean;
import com.welvefen.sqp.hl.data.bean.HelpListBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.HashMap;
import java.util.List;

public class ModifyHelpActivity extends BaseActivity {

    TextView title;

    MyGridViewS help_list_view;
    LinearLayout left;
    HelpListAdapter helpListAdapter;

    TextView help_do_phone;
    TextView help_copy;
    TextView help_qq;
    TextView help_phone;

    /**
     * Fallback contact values, used by the copy and call buttons until addConfig's reply
     * overwrites them.
     */
    String qq = "123456789";
    String phone = "01000000000";


    AddConfigBean addConfigBean;

    HelpListBean helpListBean;
    @Override
    public int getLayout() {
        return R.layout.modify_help_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("常见问题");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 电话拨打
     *
     * @param phoneNumber 电话号码
     */
    public void call_phone(String phoneNumber) {
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {// 进行申请
            // 没有授权
            // 判断是否需要（在用户拒绝过一次该权限，则返回true，如果是“不再询问”的情况下返回false，
            // 如果是从来没有询问过的话则返回false）
            // 给出权限申请说明
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    android.Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请先点击权限进行拨号授权！", Toast.LENGTH_LONG).show();
                Intent localIntent = new Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.CALL_PHONE},
                        1);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // e.g. phone "01000000000" gives the URI "tel:01000000000", which ACTION_CALL dials
            // directly.
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        }
    }


    @Override
    public void initData() {

        // The binder does not bind help_list_view, so it is looked up here. It must be set before
        // addHelpList's callback attaches the adapter and click listener.
        help_list_view = (MyGridViewS) findViewById(R.id.help_list_view);
        addHelpList();
        addConfig();

        // Copies the current qq field rather than the text shown in help_qq; both match once a
        // state 1 config reply has been applied.
        help_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager ClipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipboardManager.setPrimaryClip(ClipData.newPlainText("Label", qq));
                Toast.makeText(getApplication(),"复制成功",Toast.LENGTH_SHORT).show();
            }
        });
        // Passes the phone field as it stands at tap time, either the default or the server value.
        help_do_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_phone(phone);
            }
        });

    }

    /**
     * Requests the help list with layer "document_help" and the current time, set as the document
     * help list part and wrapped under "param".
     */
    private void addHelpList() {

        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("document_help");
        long time = System.currentTimeMillis();
        jsonUserClass.setTime(time);
        jsonUploadBean.setDocument_help_list(jsonUserClass);
        params.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "常见问题列表：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {

                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "常见问题列表：" + response.body());
                        String data = response.body();
                        // Bodies of 100 characters or fewer are ignored, so a short reply leaves
                        // the grid as it was.
                        if (data.toString().length() > 100) {
                            Gson gson = new Gson();
                            helpListBean = gson.fromJson(data, HelpListBean.class);
                            // Only state 1 shows the list; any other state leaves the grid
                            // unchanged.
                            if (helpListBean != null && helpListBean.getData().getDocument_help_list().getState() == 1) {

                                // Held as final so the click listener indexes the same list the
                                // adapter shows, which keeps tap positions aligned with rows.
                                final List<HelpListBean.DataBeanX.DocumentHelpListBean.DataBean> dataBeans =
                                        helpListBean.getData().getDocument_help_list().getData();
                                initListViewHelp(dataBeans);
                                help_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent();
                                        intent.putExtra("title",
                                                dataBeans.get(position).getTitle());
                                        // The id is passed as a String, e.g. 7 becomes "7".
                                        intent.putExtra("id",
                                                dataBeans.get(position).getId()+"");
                                        intent.setClass(getBaseContext(), HelpContentActivity.class);
                                        startActivity(intent);
                                    }
                                });

                            }
                        }
                    }
                });
    }

    /**
     * Builds a new adapter over dataBeans and replaces any adapter already on the grid.
     */
    private void initListViewHelp(List<HelpListBean.DataBeanX.DocumentHelpListBean.DataBean> dataBeans) {

        helpListAdapter = new HelpListAdapter(getBaseContext(),dataBeans);
        help_list_view.setAdapter(helpListAdapter);

    }

    /**
     * Same config request as the about screen. On state 1 it updates the shown QQ and phone and
     * also the qq and phone fields, so later copy and call taps use the server values.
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
                        // Only bodies longer than 120 characters are parsed; shorter ones leave
                        // the default qq and phone in place.
                        if (data.toString().length() > 120) {
                            Gson gson = new Gson();
                            addConfigBean = gson.fromJson(data, AddConfigBean.class);
                            if (addConfigBean != null && addConfigBean.getData().getConfig_list().getState() == 1) {
                                help_qq.setText(addConfigBean.getData().getConfig_list().getData().getQq());
                                help_phone.setText(addConfigBean.getData().getConfig_list().getData().getPhone());
                                qq = addConfigBean.getData().getConfig_list().getData().getQq();
                                phone = addConfigBean.getData().getConfig_list().getData().getPhone();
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
