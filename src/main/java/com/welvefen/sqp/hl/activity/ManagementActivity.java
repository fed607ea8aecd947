/*
 * Shows the agent or operator center screen. It reads userid and random from the "data"
 * preferences and the group and operator flags from the application's appInfo map, then picks the
 * title and operator section from is_operator. It then posts a JSON request and fills the profile
 * card from the parsed reply. Row clicks routed through onClick open other activities or one of
 * two dialogs: one collects a team name and contact text and posts an operator application, the
 * other shows a stored member text and copies it to the clipboard. Both requests use the same
 * param/info envelope and report failure by toast.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.UserDlsBean;
import com.welvefen.sqp.hl.data.bean.UserTakeOperatorBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ManagementActivity extends BaseActivity {
    // bound by ManagementActivity$$ViewBinder
    TextView title;
    LinearLayout left;

    /**
     * Profile card views, found by hand in initView rather than by the binder. They stay null
     * until initView runs, and addUser's callback writes into them.
     */
    private RoundedImageView user_dls_img;
    private ImageView user_dls_dj_img;
    private TextView user_dls_name;
    private TextView user_dls_dj;
    private TextView user_dls_time;
    private TextView user_dls_sr;
    private TextView user_dls_dd;
    private TextView user_dls_fs;
    private TextView user_dls_qy_1;
    private TextView user_dls_qy_2;
    private TextView user_dls_qy_3;
    private TextView user_dls_qy_4;
    private TextView user_dls_qy_5;
    private TextView user_dls_qy_6;
    private TextView user_operator_member;
    private TextView user_team;
    LinearLayout user_linear;


    /**
     * Read in initData and sent in the info part of every request. They are empty strings when the
     * preferences hold no value.
     */
    String userid;
    String random;
    /**
     * Stays zero unless appInfo holds groupid_s_int. Any positive value selects the operator title
     * and shows the operator section.
     */
    int is_operator;
    UserDlsBean userDlsBean;

    int groupid_s_int;
    /**
     * alertDialog holds the team-name dialog and alertDialog3 the member-text dialog. The dialogs'
     * inner listeners dismiss through these fields, so each field must be assigned before its
     * buttons are tapped.
     */
    AlertDialog alertDialog, alertDialog3;

    /**
     * Copies of the stored preference strings. An empty string means the value is absent, and
     * getPopContent shows and copies the member text.
     */
    String user_team_text, user_operator_member_text;

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        // The header's left area closes the screen.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_management;
    }

    @Override
    public void initData() {
        SharedPreferences setting = getSharedPreferences("data", MODE_PRIVATE);
        userid = setting.getString("userid", "");
        random = setting.getString("random", "");
        MyApplication myApplication = (MyApplication) getApplication();
        // Both values are cast only when groupid_s_int is present, so is_operator is expected to
        // be present whenever groupid_s_int is.
        if (myApplication.appInfo.get("groupid_s_int") != null){
            groupid_s_int = ((int) myApplication.appInfo.get("groupid_s_int"));
            is_operator = (int) myApplication.appInfo.get("is_operator");
        }
        if (is_operator>0){
            title.setText("运营商中心");
        }else {
            title.setText("代理商中心");
        }
        // initView must run before addUser, whose callback writes into the views initView finds.
        // It must also run before the visibility block below, which uses user_team,
        // user_operator_member and user_linear.
        initView();
        addUser();

        user_operator_member_text = setting.getString("user_operator_member","");
        user_team_text = setting.getString("user_team","");
        // A non-empty member text puts the stored team text into user_team and shows the member
        // row and its container. A non-empty team text shows user_team itself, so either value
        // alone reveals the container.
        if (!user_operator_member_text.equals("")){
            user_team.setText(user_team_text);
            user_operator_member.setVisibility(View.VISIBLE);
            user_linear.setVisibility(View.VISIBLE);
        }
        if (!user_team_text.equals("")){
            user_team.setVisibility(View.VISIBLE);
            user_linear.setVisibility(View.VISIBLE);
        }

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
     * Called by the binder's listeners for all nine bound rows. An id with no case here falls
     * through the switch and does nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_contact:
                startActivity(new Intent(getBaseContext(), ContactActivity.class));
                break;
            case R.id.user_fanOrder:
                startActivity(new Intent(getBaseContext(), UserFensOrderActivity.class));
                break;
            case R.id.user_teamFan:
                startActivity(new Intent(getBaseContext(), TeamProfitActivity.class));
                break;
            case R.id.user_operator_set:
                //填写团队名称
                alertDialog = new AlertDialog.Builder(this, R.style.dialog).setView(getAddName()).create();
                alertDialog.show();
                break;
            case R.id.user_the_invitation:
                startActivity(new Intent(getBaseContext(), UserTheInvitationActivity.class));
                break;
            case R.id.user_earnings_report:
                startActivity(new Intent(getBaseContext(), MyProfitActivity.class));
                break;
            case R.id.user_the_wallet:
                startActivity(new Intent(getBaseContext(), UserTheWalletActivity.class));
                break;
            case R.id.user_operator_member:
                alertDialog3 = new AlertDialog.Builder(this, R.style.dialog).setView(getPopContent()).create();
                alertDialog3.show();
                break;
        }
    }

    private void initView() {
        // This code only ever shows the operator section and never hides it, so the layout
        // supplies its default visibility.
        LinearLayout user_operator = (LinearLayout) findViewById(R.id.user_operator);
        if (is_operator>0){
            user_operator.setVisibility(View.VISIBLE);
        }
        user_linear = (LinearLayout) findViewById(R.id.user_linear);
        user_operator_member = (TextView) findViewById(R.id.user_operator_member);
        user_team = (TextView) findViewById(R.id.user_team);
        user_dls_img = (RoundedImageView) findViewById(R.id.user_dls_img);
        user_dls_dj_img = (ImageView) findViewById(R.id.user_dls_dj_img);
        user_dls_name = (TextView) findViewById(R.id.user_dls_name);
        user_dls_dj = (TextView) findViewById(R.id.user_dls_dj);
        user_dls_time = (TextView) findViewById(R.id.user_dls_time);
        user_dls_sr = (TextView) findViewById(R.id.user_dls_sr);
        user_dls_dd = (TextView) findViewById(R.id.user_dls_dd);
        user_dls_fs = (TextView) findViewById(R.id.user_dls_fs);
        user_dls_qy_1 = (TextView) findViewById(R.id.user_dls_qy_1);
        user_dls_qy_2 = (TextView) findViewById(R.id.user_dls_qy_2);
        user_dls_qy_3 = (TextView) findViewById(R.id.user_dls_qy_3);
        user_dls_qy_4 = (TextView) findViewById(R.id.user_dls_qy_4);
        user_dls_qy_5 = (TextView) findViewById(R.id.user_dls_qy_5);
        user_dls_qy_6 = (TextView) findViewById(R.id.user_dls_qy_6);
    }

    private void addUser() {
        // The request map has two parts: param carries agent_page_info with layer "member" and the
        // current time in milliseconds, and info carries userid and random. fastjson serialises
        // the map into the posted JSON.
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean uploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass user = new JsonUploadBean.JsonUserClass();
        user.setLayer("member");
        user.setTime(System.currentTimeMillis());
        uploadBean.setAgent_page_info(user);
        JsonUploadBean.JsonUserSClass userS = new JsonUploadBean.JsonUserSClass();
        userS.setUserid(userid);
        userS.setRandom(random);
        map.put("param", uploadBean);
        map.put("info", userS);
        JSONObject object = new JSONObject(map);
        Log.e("ps", "获取用户信息");
        OkGo.<String>post("https://api.shop-app.example/app").upJson(object.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取用户信息：" + response.body());
                String body = response.body();
                // Length alone separates a usable reply from a failure. A body of 120 characters
                // or fewer skips parsing and shows a fixed toast, while a longer body is parsed
                // with Gson into UserDlsBean.
                if (body.toString().length() > 120) {
                    Gson gson = new Gson();
                    userDlsBean = gson.fromJson(body, UserDlsBean.class);
                    // State 1 fills the card, and any other state shows the server's msg as a
                    // toast.
                    if (userDlsBean.getData().getAgent_page_info().getState()==1){
                        UserDlsBean.DataBeanX.AgentPageInfoBean.DataBean data = userDlsBean.getData().getAgent_page_info().getData();
                        Glide.with(getBaseContext()).load(data.getHead_url()).into(user_dls_img);
                        Glide.with(getBaseContext()).load(data.getGroupid_icon()).into(user_dls_dj_img);
                        user_dls_name.setText(data.getNickname());
                        user_dls_dj.setText(data.getGroupid_name());
                        // An end time of 0 is shown as permanent. Otherwise the value is treated
                        // as seconds and multiplied by the long literal 1000L so the product stays
                        // in long arithmetic, then formatted as yyyy-MM-dd; for example, 86400
                        // becomes 86400000 milliseconds.
                        if (data.getGroupid_end_time()==0){
                            user_dls_time.setText("到期时间：永久");
                        }else {
                            user_dls_time.setText("到期时间："+ getDate2String(data.getGroupid_end_time()*1000L,"yyyy-MM-dd"));
                        }
                        // Prefixing with an empty string turns each number into a String, so
                        // setText receives a CharSequence rather than an int it would treat as a
                        // resource id.
                        user_dls_sr.setText(""+data.getTotal_income_money());
                        user_dls_dd.setText(""+data.getTotal_order());
                        user_dls_fs.setText(""+data.getTotal_fans());
                        // The first two perk rows both show agent_self_share. The next three all
                        // show the same agent_share_commission entry, each followed by a percent
                        // sign.
                        user_dls_qy_1.setText("自购收益提升"+data.getAgent_self_share()+"%");
                        user_dls_qy_2.setText("分享收益提升"+data.getAgent_self_share()+"%");
                        user_dls_qy_3.setText("下级收益提升"+data.getAgent_share_commission().get_$1()+"%");
                        user_dls_qy_4.setText("团队收益提升"+data.getAgent_share_commission().get_$1()+"%");
                        user_dls_qy_5.setText("邀请收益提升"+data.getAgent_share_commission().get_$1()+"%");
                    }else {
                        Toast.makeText(getBaseContext(),userDlsBean.getData().getAgent_page_info().getMsg(),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "暂时还不能升级哟", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Formats a millisecond timestamp with the given pattern in the default locale and time zone.
     * A new SimpleDateFormat is created per call, so no formatter instance is shared between
     * callers.
     */
    public static String getDate2String(long ts, String pattern) {
        Date date = new Date(ts);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }
    /**
     * Builds the team application view. The view reaches the dialog builder before alertDialog is
     * assigned, but its listeners read alertDialog only when tapped, after onClick has assigned
     * it.
     */
    private View getAddName() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_add_name, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.team_close);
        EditText team_name = (EditText) view.findViewById(R.id.team_name);
        EditText team_num = (EditText) view.findViewById(R.id.team_num);
        TextView team_take = view.findViewById(R.id.team_take);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        team_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交申请
                if (team_name.getText().length()>1){
                    // Both fields need at least two characters. The team name is checked first, so
                    // when both are too short only the team-name toast appears.
                    if (team_num.getText().length()>1){
                        // takeOperatorSq takes no arguments and reads text_name and text_num, so
                        // both must be set before the call. The dialog closes straight away,
                        // without waiting for the reply.
                        text_name = ""+team_name.getText();
                        text_num = ""+team_num.getText();
                        takeOperatorSq();
                        alertDialog.dismiss();
                    }else {
                        Toast.makeText(getBaseContext(),"请输入正确的微信号",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getBaseContext(),"团队名称不得少于两位数",Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
    String text_name,text_num;

    UserTakeOperatorBean userTakeOperatorBean;
    /**
     * Posts an operator application. param carries operator_examine with layer upgrade_group, the
     * current time, a fixed group id of 5, the team name and the contact text, and info carries
     * userid and random.
     */
    private void takeOperatorSq() {
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean uploadBean = new JsonUploadBean();
        JsonUploadBean.JsonTakeOperatorClass user = new JsonUploadBean.JsonTakeOperatorClass();
        user.setLayer("upgrade_group");
        user.setTime(System.currentTimeMillis());
        user.setGroup_id(5);
        user.setGroup_name(text_name);
        user.setInfo(text_num);
        uploadBean.setOperator_examine(user);
        JsonUploadBean.JsonUserSClass userS = new JsonUploadBean.JsonUserSClass();
        userS.setUserid(userid);
        userS.setRandom(random);
        map.put("param", uploadBean);
        map.put("info", userS);
        JSONObject object = new JSONObject(map);
        Log.e("ps", "提交运营商申请");
        OkGo.<String>post("https://api.shop-app.example/app").upJson(object.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "提交运营商申请：" + response.body());
                String body = response.body();
                // A body of 60 characters or fewer shows the same not-opened toast as a reply
                // missing its section. A non-1 state shows the server's msg, and state 1 shows
                // nothing.
                if (body.toString().length() > 60) {
                    Gson gson = new Gson();
                    userTakeOperatorBean = gson.fromJson(body, UserTakeOperatorBean.class);
                    // A reply without the operator_examine section is treated like a short reply.
                    if (userTakeOperatorBean==null || userTakeOperatorBean.getData()==null || userTakeOperatorBean.getData().getOperator_examine()==null){
                        Toast.makeText(getBaseContext(), "运营商服务暂未开通", Toast.LENGTH_SHORT).show();
                    } else if (userTakeOperatorBean.getData().getOperator_examine().getState()!=1){
                        Toast.makeText(getBaseContext(),userTakeOperatorBean.getData().getOperator_examine().getMsg(),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "运营商服务暂未开通", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the stored member text. The copy button puts that same text on the clipboard as plain
     * text, confirms with a toast and closes alertDialog3.
     */
    private View getPopContent() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_new_package2, null);
        TextView user_pic = view.findViewById(R.id.copy_text);
        TextView copy_text_num = view.findViewById(R.id.copy_text_num);
        user_pic.setText(user_operator_member_text);
        copy_text_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", user_operator_member_text);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getBaseContext(), "复制成功", Toast.LENGTH_SHORT).show();
                alertDialog3.dismiss();
            }
        });
        return view;
    }
}
