/*
 * Shows the membership level screen. It reads the user id and random token from the "data"
 * preferences, and the current level and expiry time from myApplication.appInfo, then sets up the
 * renew/upgrade button and the three purchase cards. It posts a JSON request, and the response
 * list fills the current level header, the next level's four requirement rows with progress bars,
 * and the cards for levels 1 to 3 of the list. A card click stores the chosen level in up. The
 * upgrade and renew actions write xf, up, groupid and upgrade_type into appInfo before starting
 * UserUpPayment, and that map is how the choice reaches the payment screen.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.UpListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The header fields left, title and right are filled by UserUpGradeMember$$ViewBinder. Every other
 * view field is filled by initView with findViewById.
 */
public class UserUpGradeMember extends BaseActivity {

    /********返回图标*************/
    LinearLayout left;
    TextView title;
    TextView right;

    /**
     * Holds the appInfo map shared with other screens. Here groupid_int and groupid_end_time are
     * read from it, and xf, up, groupid and upgrade_type are written into it.
     */
    MyApplication myApplication;
    /**
     * groupid_int is the current level and stays 0 when appInfo has no level. groupid_end_time is
     * the expiry in seconds, and 0 means no expiry, which is shown as permanent.
     */
    int groupid_int,groupid_end_time;
    UpListBean upListBean;
    /**
     * Response list: index 0 fills the current level header, index 1 fills the next level header,
     * card 1 and the requirement rows, and indexes 2 and 3 fill cards 2 and 3.
     */
    List<UpListBean.DataBeanX.UserAgentListBean.DataBean> dataBean;
    /**
     * Target level sent to the payment screen as "up". It starts at 0, initData sets it to
     * groupid_int + 1 when a level is known, and card clicks overwrite it.
     */
    int up=0;
    /**
     * Both values are read from the "data" preferences with "" as the default, and are sent in the
     * "info" part of the request.
     */
    String userid,random;

    TextView up_grade_member_zg,up_grade_member_xj,up_grade_member_zg_next,up_grade_member_xj_next;
    ImageView up_grade_member_icon,up_grade_member_icon_next;
    TextView up_grade_member_name,up_grade_member_name_next,user_sj_next_time,up_grade_member_zg_next_1
            ,up_grade_member_zg_next_2,up_grade_member_zg_next_3,up_grade_member_go_1,up_grade_member_go_2
            ,up_grade_member_go_3,up_grade_member_go_4,user_sj_next_xf;
    LinearLayout user_sj_next_linear_hide,user_sj_next_linear_hide_2;
    RelativeLayout up_grade_member_relative_top,up_grade_member_relative_bottom;
    LinearLayout up_grade_member_linear_left,up_grade_member_linear_right;
    /********等级条件***********/
    TextView up_grade_member_zt_1,up_grade_member_zt_2;
    TextView up_grade_member_zy_1,up_grade_member_zy_2;
    TextView up_grade_member_zg_1,up_grade_member_zg_2;
    TextView up_grade_member_yj_1,up_grade_member_yj_2;
    /*****购买等级*********/
    TextView up_grade_member_up_price_1,up_grade_member_up_price_2,up_grade_member_up_price_3;
    ImageView up_grade_member_icon_1,up_grade_member_icon_2,up_grade_member_icon_3;
    TextView up_grade_member_icon_name_1,up_grade_member_icon_name_2,up_grade_member_icon_name_3;
    LinearLayout up_grade_member_bj_linear_1,up_grade_member_bj_linear_2,up_grade_member_bj_linear_3;
    LinearLayout user_up_condition_linear_1,user_up_condition_linear_2,user_up_condition_linear_3,user_up_condition_linear_4;
    /**
     * Pairs for the four requirements of list index 1: _1 is the amount already reached and _2 is
     * the amount required. They drive both the "x/y" texts and the progress bar widths.
     */
    int hong_one_1,hong_one_2,hong_two_1,hong_two_2,hong_three_1,hong_three_2,hong_for_1,hong_for_2;
    private Button up_sj;
    View up_grade_member_bj_view_1,up_grade_member_bj_view_2,up_grade_member_bj_view_3;
    View up_grade_member_line_hong_1,up_grade_member_line_hong_2,up_grade_member_line_hong_3,up_grade_member_line_hong_4,up_grade_member_line_hei;
    /**
     * Pixel width of the full-length bar, measured in onStart. It is 0 until that posted runnable
     * has run.
     */
    int hei;

    @Override
    public int getLayout() {
        return R.layout.activity_up_grade_member;
    }

    @Override
    public void init() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void initTitle() {
        // The back area closes this screen and the right text opens UserUpGrade.
        title.setText("会员等级");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(),UserUpGrade.class));
            }
        });
    }

    @Override
    public void initData() {
        // Private preferences file "data". Missing keys give empty strings, which are still sent
        // in the request.
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random","");

        // initView must run first, because every view used below, including the ones in the
        // listeners, is assigned there.
        initView();
        setOnClickListener();

        myApplication= (MyApplication) getApplication();
        /***不为空说明已是会员并获取会员信息*******/
        if (myApplication.appInfo.get("groupid_int")!=null) {
            // The casts need the stored values to be Integers. groupid_end_time is read whenever
            // groupid_int is present.
            groupid_int = (int)myApplication.appInfo.get("groupid_int");  //获取当前用户等级
            groupid_end_time = (int)myApplication.appInfo.get("groupid_end_time");  //获取会员到期时间
            // Level 4 with an expiry shows the button as "续费" (renew) and hides the next-level
            // sections. Level 4 with no expiry hides the button as well.
            if (groupid_int==4&&groupid_end_time!=0){
                up_sj.setText("续费");
                up_sj.setVisibility(View.VISIBLE);
                user_sj_next_linear_hide.setVisibility(View.GONE);
                user_sj_next_linear_hide_2.setVisibility(View.GONE);up_grade_member_linear_right.setVisibility(View.GONE);
            }else if (groupid_int==4){
                up_sj.setVisibility(View.GONE);
                user_sj_next_linear_hide.setVisibility(View.GONE);
                user_sj_next_linear_hide_2.setVisibility(View.GONE);up_grade_member_linear_right.setVisibility(View.GONE);
            }
            // The default target is one level above the current one, e.g. level 2 gives up = 3.
            // With no stored level, up stays 0.
            up=groupid_int+1;
        }

        // The single | evaluates both comparisons, but the result is the same as ||: level 1 or an
        // end time of 0 shows "永久" (permanent).
        if (groupid_int==1|groupid_end_time==0){
            user_sj_next_time.setText("会员到期时间为：永久");
        }else {
            // Widening to long before multiplying by 1000 keeps large second counts from
            // overflowing int. For example, 86400 seconds becomes 86,400,000 ms before formatting.
            user_sj_next_time.setText("会员到期时间为："+getDate2String(((long)groupid_end_time)*1000, "yyyy-MM-dd"));
        }
        // The renew link is only visible when there is an expiry time.
        if (groupid_end_time==0){
            user_sj_next_xf.setVisibility(View.GONE);
        }else {
            user_sj_next_xf.setVisibility(View.VISIBLE);
        }

        // The request is asynchronous, so the header, requirement rows, cards and bar widths are
        // only filled when its callback runs.
        addUpGrade();//加载api
    }

    @Override
    protected void onStart() {
        super.onStart();
        /*****获取等級条件状态控件实际宽度*****/
        up_grade_member_line_hei.post(new Runnable() {
            @Override
            public void run() {
                hei=up_grade_member_line_hei.getWidth();
                Log.e("ps","up_grade_member_line_hei："+up_grade_member_line_hei.getWidth());
            }
        });
    }

    /**
     * Looks up all views by id, hides purchase cards by level, and attaches the upgrade button and
     * card click handlers.
     */
    private void initView() {
        up_grade_member_relative_top=(RelativeLayout) findViewById(R.id.up_grade_member_relative_top);
        up_grade_member_relative_bottom=(RelativeLayout) findViewById(R.id.up_grade_member_relative_bottom);
        up_grade_member_linear_left=(LinearLayout) findViewById(R.id.up_grade_member_linear_left);
        up_grade_member_linear_right=(LinearLayout) findViewById(R.id.up_grade_member_linear_right);

        user_sj_next_time=(TextView) findViewById(R.id.user_sj_next_time);
        user_sj_next_xf=(TextView) findViewById(R.id.user_sj_next_xf);
        up_grade_member_zg_next_1=(TextView) findViewById(R.id.up_grade_member_zg_next_1);
        up_grade_member_zg_next_2=(TextView) findViewById(R.id.up_grade_member_zg_next_2);
        up_grade_member_zg_next_3=(TextView) findViewById(R.id.up_grade_member_zg_next_3);
        up_grade_member_go_1=(TextView) findViewById(R.id.up_grade_member_go_1);
        up_grade_member_go_2=(TextView) findViewById(R.id.up_grade_member_go_2);
        up_grade_member_go_3=(TextView) findViewById(R.id.up_grade_member_go_3);
        up_grade_member_go_4=(TextView) findViewById(R.id.up_grade_member_go_4);
        user_sj_next_linear_hide=(LinearLayout) findViewById(R.id.user_sj_next_linear_hide);
        user_sj_next_linear_hide_2=(LinearLayout) findViewById(R.id.user_sj_next_linear_hide_2);
        up_grade_member_line_hei=findViewById(R.id.up_grade_member_line_hei);
        up_grade_member_line_hong_1=findViewById(R.id.up_grade_member_line_hong_1);
        up_grade_member_line_hong_2=findViewById(R.id.up_grade_member_line_hong_2);
        up_grade_member_line_hong_3=findViewById(R.id.up_grade_member_line_hong_3);
        up_grade_member_line_hong_4=findViewById(R.id.up_grade_member_line_hong_4);

        up_grade_member_icon=(ImageView) findViewById(R.id.up_grade_member_icon);
        up_grade_member_icon_next=(ImageView) findViewById(R.id.up_grade_member_icon_next);
        up_grade_member_name=(TextView) findViewById(R.id.up_grade_member_name);
        up_grade_member_name_next=(TextView) findViewById(R.id.up_grade_member_name_next);
        up_grade_member_zg=(TextView) findViewById(R.id.up_grade_member_zg);
        up_grade_member_zg_next=(TextView) findViewById(R.id.up_grade_member_zg_next);
        up_grade_member_xj=(TextView) findViewById(R.id.up_grade_member_xj);
        up_grade_member_xj_next=(TextView) findViewById(R.id.up_grade_member_xj_next);

        up_grade_member_zt_1=(TextView) findViewById(R.id.up_grade_member_zt_1);
        up_grade_member_zt_2=(TextView) findViewById(R.id.up_grade_member_zt_2);
        up_grade_member_zy_1=(TextView) findViewById(R.id.up_grade_member_zy_1);
        up_grade_member_zy_2=(TextView) findViewById(R.id.up_grade_member_zy_2);
        up_grade_member_zg_1=(TextView) findViewById(R.id.up_grade_member_zg_1);
        up_grade_member_zg_2=(TextView) findViewById(R.id.up_grade_member_zg_2);
        up_grade_member_yj_1=(TextView) findViewById(R.id.up_grade_member_yj_1);
        up_grade_member_yj_2=(TextView) findViewById(R.id.up_grade_member_yj_2);

        up_grade_member_up_price_1=(TextView) findViewById(R.id.up_grade_member_up_price_1);
        up_grade_member_up_price_2=(TextView) findViewById(R.id.up_grade_member_up_price_2);
        up_grade_member_up_price_3=(TextView) findViewById(R.id.up_grade_member_up_price_3);

        up_grade_member_icon_1=(ImageView) findViewById(R.id.up_grade_member_icon_1);
        up_grade_member_icon_2=(ImageView) findViewById(R.id.up_grade_member_icon_2);
        up_grade_member_icon_3=(ImageView) findViewById(R.id.up_grade_member_icon_3);

        up_grade_member_icon_name_1=(TextView) findViewById(R.id.up_grade_member_icon_name_1);
        up_grade_member_icon_name_2=(TextView) findViewById(R.id.up_grade_member_icon_name_2);
        up_grade_member_icon_name_3=(TextView) findViewById(R.id.up_grade_member_icon_name_3);

        up_grade_member_bj_linear_1=(LinearLayout) findViewById(R.id.up_grade_member_bj_linear_1);
        up_grade_member_bj_linear_2=(LinearLayout) findViewById(R.id.up_grade_member_bj_linear_2);
        up_grade_member_bj_linear_3=(LinearLayout) findViewById(R.id.up_grade_member_bj_linear_3);

        user_up_condition_linear_1=(LinearLayout) findViewById(R.id.user_up_condition_linear_1);
        user_up_condition_linear_2=(LinearLayout) findViewById(R.id.user_up_condition_linear_2);
        user_up_condition_linear_3=(LinearLayout) findViewById(R.id.user_up_condition_linear_3);
        user_up_condition_linear_4=(LinearLayout) findViewById(R.id.user_up_condition_linear_4);

        // Level 2 hides card 3, level 3 hides cards 2 and 3, and level 4 hides all three. The
        // response callback later resets card visibility from each entry's is_pay_upgrade.
        if (groupid_int==2){
            up_grade_member_bj_linear_3.setVisibility(View.GONE);
        }else if (groupid_int==3){
            up_grade_member_bj_linear_2.setVisibility(View.GONE);
            up_grade_member_bj_linear_3.setVisibility(View.GONE);
        }else if (groupid_int==4){
            up_grade_member_bj_linear_1.setVisibility(View.GONE);
            up_grade_member_bj_linear_2.setVisibility(View.GONE);
            up_grade_member_bj_linear_3.setVisibility(View.GONE);
        }

        up_grade_member_bj_view_1=findViewById(R.id.up_grade_member_bj_view_1);
        up_grade_member_bj_view_2=findViewById(R.id.up_grade_member_bj_view_2);
        up_grade_member_bj_view_3=findViewById(R.id.up_grade_member_bj_view_3);

        up_sj=(Button) findViewById(R.id.up_sj);
        // Every branch writes the same four appInfo keys before opening UserUpPayment. Level 4
        // sends xf = 1 and up = 5 as a renewal, level 3 sends up = 4, and other levels send the
        // current target in up.
        up_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groupid_int==4){
                    myApplication.appInfo.put("xf",1);
                    myApplication.appInfo.put("up",5);
                    myApplication.appInfo.put("groupid",groupid_int);
                    myApplication.appInfo.put("upgrade_type", "agent");
                    startActivity(new Intent(getBaseContext(),UserUpPayment.class));
                }else if (groupid_int==3){
                    myApplication.appInfo.put("xf",0);
                    myApplication.appInfo.put("up",4);
                    myApplication.appInfo.put("groupid",groupid_int);
                    myApplication.appInfo.put("upgrade_type", "agent");
                    startActivity(new Intent(getBaseContext(),UserUpPayment.class));
                }else {
                    myApplication.appInfo.put("xf",0);
                    myApplication.appInfo.put("up",up);
                    myApplication.appInfo.put("groupid",groupid_int);
                    myApplication.appInfo.put("upgrade_type", "agent");
                    startActivity(new Intent(getBaseContext(),UserUpPayment.class));
                }
            }
        });
        // Levels above 3 only get a toast. Otherwise the target becomes the groupid of list index
        // 1, card 1 gets the selected drawable and colours, and cards 2 and 3 are reset to the
        // unselected look. This reads dataBean, which is only set by the request callback.
        up_grade_member_bj_linear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groupid_int>3){
                    Toast.makeText(getBaseContext(),"您已升至最高等级",Toast.LENGTH_SHORT).show();
                }else {
                    up = dataBean.get(1).getGroupid();
                    up_grade_member_bj_linear_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_h));
                    up_grade_member_up_price_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentST))));
                    up_grade_member_bj_view_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));

                    up_grade_member_bj_linear_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                    up_grade_member_up_price_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                    up_grade_member_bj_view_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));

                    up_grade_member_bj_linear_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                    up_grade_member_up_price_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                    up_grade_member_bj_view_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                }
            }
        });
        // Only levels below 3 react: the target becomes the groupid of list index 2 and only card
        // 2 is highlighted. Other levels ignore the click with no message.
        up_grade_member_bj_linear_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groupid_int<3){
                    up = dataBean.get(2).getGroupid();
                    up_grade_member_bj_linear_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                    up_grade_member_up_price_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                    up_grade_member_bj_view_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));

                    up_grade_member_bj_linear_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_h));
                    up_grade_member_up_price_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentST))));
                    up_grade_member_bj_view_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));

                    up_grade_member_bj_linear_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                    up_grade_member_up_price_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                    up_grade_member_bj_view_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                }
            }
        });
        // Only levels below 2 react: the target becomes the groupid of list index 3 and only card
        // 3 is highlighted.
        up_grade_member_bj_linear_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groupid_int<2){
                    up = dataBean.get(3).getGroupid();
                    up_grade_member_bj_linear_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                    up_grade_member_up_price_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                    up_grade_member_bj_view_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));

                    up_grade_member_bj_linear_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                    up_grade_member_up_price_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                    up_grade_member_bj_view_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));

                    up_grade_member_bj_linear_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_h));
                    up_grade_member_up_price_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentST))));
                    up_grade_member_bj_view_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                }
            }
        });

    }

    /**
     * OnClick监听
     */
    private void setOnClickListener() {
        // The four requirement links and the renew link share one listener, which branches on the
        // view id.
        up_grade_member_go_1.setOnClickListener(onClickListener);
        up_grade_member_go_2.setOnClickListener(onClickListener);
        up_grade_member_go_3.setOnClickListener(onClickListener);
        up_grade_member_go_4.setOnClickListener(onClickListener);
        user_sj_next_xf.setOnClickListener(onClickListener);

    }
    /**
     * OnClick事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.up_grade_member_go_1:
                    // The first requirement link opens the invitation screen.
                    startActivity(new Intent(getBaseContext(),UserTheInvitationActivity.class));
                    break;
                case R.id.up_grade_member_go_2:
                case R.id.up_grade_member_go_3:
                case R.id.up_grade_member_go_4:
                    // The other three links return to HomeActivity. CLEAR_TOP with SINGLE_TOP
                    // reuses an existing instance and drops the activities above it instead of
                    // stacking a new home screen.
                    Intent intent = new Intent();
                    intent.setClass(getBaseContext(),HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);

                    break;
                case R.id.user_sj_next_xf:
                    // Level 1 is treated as permanent and only gets a toast. Any other level
                    // starts a renewal with the same keys the upgrade button uses for level 4: xf
                    // = 1 and up = 5.
                    if (groupid_int==1){
                        Toast.makeText(getBaseContext(),"您是永久会员，无需续费。",Toast.LENGTH_SHORT).show();
                    }else {
                        myApplication.appInfo.put("xf",1);
                        myApplication.appInfo.put("up",5);
                        myApplication.appInfo.put("groupid",groupid_int);
                        myApplication.appInfo.put("upgrade_type", "agent");
                        startActivity(new Intent(getBaseContext(),UserUpPayment.class));
                    }
                    break;
            }
        }
    };

    /**
     * Builds the request from two parts: "param" holds a user_agent_list with layer "member" and
     * the current time in milliseconds, and "info" holds userid and random.
     */
    private void addUpGrade(){
        HashMap<String,Object> map=new HashMap<>();
        JsonUploadBean jsonUploadBean=new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass=new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("member");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setUser_agent_list(jsonUserClass);
        JsonUploadBean.JsonUserSClass userSClass=new JsonUploadBean.JsonUserSClass();
        userSClass.setUserid(userid);
        userSClass.setRandom(random);
        map.put("param",jsonUploadBean);
        map.put("info",userSClass);

        // fastjson turns the map into one JSON object, whose string is both logged and sent as the
        // POST body.
        JSONObject jsonObject=new JSONObject(map);
        Log.e("ps","获取升级信息："+jsonObject.toJSONString());

        String url1 = "https://api.shop.example/app";
        // Posts the JSON string to url1. Only onSuccess is overridden, so a failed request leaves
        // the screen as initData set it.
        OkGo.<String>post(url1)
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps","获取升级信息："+response.body());
                        String body = response.body();
                        // A body of 120 characters or fewer is treated as a failure, with a toast
                        // and no parsing.
                        if (body.toString().length()>120){
                            Gson gson = new Gson();
                            // The whole body is parsed with Gson into UpListBean, and all later
                            // reads go through getData().getUser_agent_list().
                            upListBean=gson.fromJson(body,UpListBean.class);

                            // State 1 means the list is usable. Any other state shows the server's
                            // msg text as a toast.
                            if (upListBean.getData().getUser_agent_list().getState()==1){
                                dataBean=upListBean.getData().getUser_agent_list().getData();
                                // Groupid of the last entry. If the current level equals it, the
                                // user is at the highest level listed.
                                int i = dataBean.get(dataBean.size() - 1).getGroupid();
                                // Counts entries whose is_pay_upgrade is nonzero, including index
                                // 0 and any index above 3, even though those have no card.
                                int payment_grade=0;
                                // All cards are hidden first, so after the loop only cards whose
                                // entry (index 1 to 3) is payable are visible. This replaces the
                                // level-based hiding done in initView.
                                up_grade_member_bj_linear_1.setVisibility(View.GONE);
                                up_grade_member_bj_linear_2.setVisibility(View.GONE);
                                up_grade_member_bj_linear_3.setVisibility(View.GONE);
                                for (int p=0;p<dataBean.size();p++){
                                    if (dataBean.get(p).getIs_pay_upgrade()!=0) {
                                        payment_grade++;
                                        switch (p) {
                                            case 1:
                                                up_grade_member_bj_linear_1.setVisibility(View.VISIBLE);
                                                break;
                                            case 2:
                                                up_grade_member_bj_linear_2.setVisibility(View.VISIBLE);
                                                break;
                                            case 3:
                                                up_grade_member_bj_linear_3.setVisibility(View.VISIBLE);
                                                break;
                                        }
                                    }
                                    /*******获取当前用户信息***********/
                                    if (p==0){
                                        // Index 0 fills the current level header with icon, name,
                                        // self_share text and the first commission value.
                                        Glide.with(getBaseContext()).load(dataBean.get(p).getIcon()).into(up_grade_member_icon);
                                        up_grade_member_name.setText(dataBean.get(p).getName());
                                        up_grade_member_zg.setText(dataBean.get(p).getSelf_share());
                                        up_grade_member_xj.setText(dataBean.get(p).getCommission().get(0));

                                        // At the highest listed level, the next-level sections are
                                        // hidden. The button shows renew only when there is an
                                        // expiry, and is hidden otherwise.
                                        if (groupid_int==i){
                                            if (groupid_end_time!=0){
                                                up_sj.setText("续费");
                                                up_sj.setVisibility(View.VISIBLE);
                                                user_sj_next_linear_hide.setVisibility(View.GONE);
                                                user_sj_next_linear_hide_2.setVisibility(View.GONE);up_grade_member_linear_right.setVisibility(View.GONE);
                                            }else {
                                                up_sj.setVisibility(View.GONE);
                                                user_sj_next_linear_hide.setVisibility(View.GONE);
                                                user_sj_next_linear_hide_2.setVisibility(View.GONE);up_grade_member_linear_right.setVisibility(View.GONE);
                                            }
                                        }
                                    }else if (p==1){                            /******升级后条件***********/
                                        // Index 1 fills the next level header, card 1 with its
                                        // price per month, and the four requirement rows below.
                                        Glide.with(getBaseContext()).load(dataBean.get(p).getIcon()).into(up_grade_member_icon_next);
                                        up_grade_member_name_next.setText(dataBean.get(p).getName());
                                        up_grade_member_zg_next.setText(dataBean.get(p).getSelf_share());
                                        up_grade_member_xj_next.setText(dataBean.get(p).getCommission().get(0));

                                        up_grade_member_up_price_1.setText(dataBean.get(p).getPrice()+"元/月");
                                        Glide.with(getBaseContext()).load(dataBean.get(p).getIcon()).into(up_grade_member_icon_1);
                                        up_grade_member_icon_name_1.setText(dataBean.get(p).getName());

                                        // A zero is_* flag hides that requirement row, but its
                                        // numbers are still stored and still size its progress
                                        // bar. For example, 2 reached of 5 needed shows "5" and
                                        // "2/5", and the link switches to "已完成" (done) once
                                        // reached ≥ needed.
                                        if (dataBean.get(p).getIs_invited_first_num()==0){
                                            user_up_condition_linear_1.setVisibility(View.GONE);
                                        }
                                        hong_one_1 =dataBean.get(p).getHas_invited_first_num();
                                        hong_one_2 =dataBean.get(p).getInvited_first_num();
                                        up_grade_member_zt_1.setText(hong_one_2 +"");
                                        up_grade_member_zt_2.setText(hong_one_1 +"/"+ hong_one_2 +"");
                                        if (hong_one_1 >= hong_one_2){
                                            up_grade_member_go_1.setText("已完成");
                                        }

                                        if (dataBean.get(p).getIs_self_exp_num()==0){
                                            user_up_condition_linear_2.setVisibility(View.GONE);
                                        }
                                        hong_two_1 = dataBean.get(p).getHas_self_exp_num();
                                        hong_two_2 = dataBean.get(p).getSelf_exp_num();
                                        up_grade_member_zy_1.setText(hong_two_2 +"");
                                        up_grade_member_zy_2.setText(hong_two_1 +"/"+ hong_two_2 +"");
                                        if (hong_two_1 >= hong_two_2){
                                            up_grade_member_go_1.setText("已完成");
                                        }

                                        if (dataBean.get(p).getIs_rec_goods_commission_total()==0){
                                            user_up_condition_linear_3.setVisibility(View.GONE);
                                        }
                                        hong_three_1 = dataBean.get(p).getHas_rec_goods_commission_total();
                                        hong_three_2 = dataBean.get(p).getRec_goods_commission_total();
                                        up_grade_member_zg_1.setText(hong_three_2 +"");
                                        up_grade_member_zg_2.setText(hong_three_1 +"/"+ hong_three_2 +"");
                                        if (hong_three_1 >= hong_three_2){
                                            up_grade_member_go_3.setText("已完成");
                                        }

                                        if (dataBean.get(p).getIs_rec_all_user_commission_total()==0){
                                            user_up_condition_linear_4.setVisibility(View.GONE);
                                        }
                                        hong_for_1 = dataBean.get(p).getHas_rec_all_user_commission_total();
                                        hong_for_2 = dataBean.get(p).getRec_all_user_commission_total();
                                        up_grade_member_yj_1.setText(hong_for_2 +"");
                                        up_grade_member_yj_2.setText(hong_for_1 +"/"+ hong_for_2 +"");
                                        if (hong_for_1 >= hong_for_2){
                                            up_grade_member_go_4.setText("已完成");
                                        }
                                    }else if (p==2){
                                        // Index 2 only fills card 2's price, icon and name.
                                        up_grade_member_up_price_2.setText(dataBean.get(p).getPrice()+"元/月");
                                        Glide.with(getBaseContext()).load(dataBean.get(p).getIcon()).into(up_grade_member_icon_2);
                                        up_grade_member_icon_name_2.setText(dataBean.get(p).getName());
                                    }else if (p==3){
                                        // Index 3 only fills card 3. Entries after index 3 are not
                                        // shown anywhere but still count toward payment_grade.
                                        up_grade_member_up_price_3.setText(dataBean.get(p).getPrice()+"元/月");
                                        Glide.with(getBaseContext()).load(dataBean.get(p).getIcon()).into(up_grade_member_icon_3);
                                        up_grade_member_icon_name_3.setText(dataBean.get(p).getName());
                                    }

                                }

                                // When any entry is payable, the top and bottom sections and
                                // user_sj_next_linear_hide_2 are shown, even if the index 0 branch
                                // hid that section earlier.
                                if (payment_grade>0){
                                    up_grade_member_relative_top.setVisibility(View.VISIBLE);
                                    up_grade_member_relative_bottom.setVisibility(View.VISIBLE);
                                    user_sj_next_linear_hide_2.setVisibility(View.VISIBLE);
                                }

                                // Each bar is hei × reached / required in integer pixels. For
                                // example, hei 300 with 2 of 5 gives 600 / 5 = 120. A required
                                // value of 0 gives the full width, and reached above required
                                // gives more than hei (6 of 5 gives 360).
                                ViewGroup.LayoutParams h1 = up_grade_member_line_hong_1.getLayoutParams();
                                ViewGroup.LayoutParams h2 = up_grade_member_line_hong_2.getLayoutParams();
                                ViewGroup.LayoutParams h3 = up_grade_member_line_hong_3.getLayoutParams();
                                ViewGroup.LayoutParams h4 = up_grade_member_line_hong_4.getLayoutParams();
                                Log.e("ps","width："+hei +"/"+hong_one_1+"/"+hong_one_2);
                                if (hong_one_2 ==0){
                                    h1.width=hei;
                                }else {
                                    h1.width=hei*hong_one_1/hong_one_2;
                                }
                                if (hong_two_2 ==0){
                                    h2.width=hei;
                                }else {
                                    h2.width=hei*hong_two_1/hong_two_2;
                                }
                                if (hong_three_2 ==0){
                                    h3.width=hei;
                                }else {
                                    h3.width=hei*hong_three_1/hong_three_2;
                                }
                                if (hong_for_2 ==0){
                                    h4.width=hei;
                                }else {
                                    h4.width=hei*hong_for_1/hong_for_2;
                                }

                                // The changed widths take effect only once the modified params are
                                // set back on each view.
                                up_grade_member_line_hong_1.setLayoutParams(h1);
                                up_grade_member_line_hong_2.setLayoutParams(h2);
                                up_grade_member_line_hong_3.setLayoutParams(h3);
                                up_grade_member_line_hong_4.setLayoutParams(h4);
                            }else {
                                Toast.makeText(getBaseContext(),upListBean.getData().getUser_agent_list().getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getBaseContext(),"获取失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Formats a millisecond timestamp with the given pattern in the device's default locale and
     * time zone.
     */
    public static String getDate2String(long timestamp,String mode) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat(mode, Locale.getDefault());
        return format.format(date);
    }

    @Override
    public void destroy() {

    }
}
