/*
 * Shows the member's profile, membership expiry and the requirements of the level whose entry
 * matches the user's group. initData binds the views, reads userid and random from the "data"
 * shared preferences and profile values from the application's appInfo map, and fills the profile
 * card and expiry text. It then posts a request for the level list, whose callback fills the
 * requirement fields from the entry matching groupid. onStart reads two view widths after layout
 * and sets the width of up_hx from them and fans_int. The upgrade button records entries in
 * appInfo and opens UserUpPayment, while the header's right view and the grade list row open
 * UserUpGrade.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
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

import butterknife.Bind;

/**
 * @Discription 会员升级_有升级
 */
public class UserUpGradeNext extends BaseActivity {

    @Bind(R.id.head_left)
    LinearLayout left;
    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_right)
    TextView right;


    /**
     * 会员信息
     */
    private RoundedImageView up_user_img;
    private TextView up_user_name;
    private TextView up_user_phone;

    /**
     * 到期时间
     */
    private TextView up_end_time;

    /**
     * 代理商信息
     */
    private ImageView up_list_img;
    private TextView up_list_name;

    private TextView up_list_zhi_tui;
    private TextView up_list_jiao_fei;
    private TextView up_list_buy_goods;
    private TextView up_list_zi_gou;
    private TextView up_list_price;

    private TextView up_zs;
    private TextView up_jl;
    private TextView up_hz;
    private View up_hx;
    private View up_hei_x;
    private View up_text_4;
    private Button up_sj;
    private LinearLayout show_grade_list;

    MyApplication myApplication;
    String userid;
    String random;

    /**
     * 消息对象
     */
    UpListBean upListBean;

    String up_img;
    String up_name;
    String user_img;
    String user_name;
    String user_phone;

    /**
     * groupid is the string form of appInfo's groupid and is matched against each list entry's
     * group id in addUser's callback; it stays null when appInfo has no fans_int.
     */
    String groupid;
    /**
     * 到期时间
     */
    int groupid_end_time;

    /**
     * 推广人数
     */
    int fans_int;

    /**
     * Read from the same groupid_end_time entry as groupid_end_time.
     */
    int user_end_time;

    /**
     * hei is the width of up_hei_x and hong the first non-zero width of up_hx, both read after
     * layout in onStart; together with fans_int they give the width set on up_hx.
     */
    int hei;
    int hong;

    /**
     * Filled from the list entry whose group matches groupid; up_list_zhi_tui_int also gives the
     * remaining count shown in up_jl.
     */
    String up_list_zhi_tuis;
    int up_list_zhi_tui_int;
    String up_list_jiao_feis;
    String up_list_buy_goodss;
    String up_list_prices;

    @Override
    public int getLayout() {
        return R.layout.activity_up_grade_next;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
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
                startActivity(new Intent(UserUpGradeNext.this
                        .getBaseContext(), UserUpGrade.class));
            }
        });
    }

    @Override
    public void initData() {
        // initView runs first because the Glide loads, the setText calls and the click listeners
        // all need the view fields it sets.
        initView();
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sp.getString("userid", "");
        random = sp.getString("random", "");
        myApplication = (MyApplication) getApplication();
        // The profile is read only when fans_int is present; the other keys read inside must then
        // exist as well, since toString() on a missing value and an int cast of one both throw.
        if (myApplication.appInfo.get("fans_int") != null) {
            groupid_end_time = (int) myApplication.appInfo.get("groupid_end_time");
            groupid = myApplication.appInfo.get("groupid").toString();
            fans_int = (int) myApplication.appInfo.get("fans_int");

            user_end_time = (int) myApplication.appInfo.get("groupid_end_time");
            user_img = myApplication.appInfo.get("img").toString();
            user_name = myApplication.appInfo.get("name").toString();
            user_phone = myApplication.appInfo.get("phone").toString();

            up_img = myApplication.appInfo.get("up_img").toString();
            up_name = myApplication.appInfo.get("up_name").toString();

            Glide.with(UserUpGradeNext.this.getBaseContext()).load(up_img).into(up_list_img);
            Glide.with(UserUpGradeNext.this.getBaseContext()).load(user_img).into(up_user_img);

            up_list_name.setText(up_name);

            up_user_name.setText(user_name);
            up_user_phone.setText(user_phone);

            // An expiry of 0 is shown as permanent. Otherwise the value is taken as seconds: it is
            // widened to long before being multiplied by 1000, because a value such as
            // 1,700,000,000 times 1000 would overflow int.
            if (groupid_end_time == 0) {
                up_end_time.setText("有效期 ：永久");
            } else {
                up_end_time.setText("有效期至 " + getDate2String((long) groupid_end_time * 1000, "yyyy-MM-dd HH:mm:ss"));
            }

        }
        // The request runs even when appInfo had no user data; the callback then matches no entry.
        addUser();
    }

    /**
     * Widths are zero until layout, so both reads are posted to the views' message queue and run
     * once they have been laid out; this runs again on every start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        up_hei_x.post(new Runnable() {
            @Override
            public void run() {
                // hei is re-read on each start and is not checked for zero; a zero hei makes the
                // computed width zero.
                hei = up_hei_x.getWidth();
                Log.e("ps", "up_hei_x：" + up_hei_x.getWidth());
            }
        });
        up_hx.post(new Runnable() {

            @Override
            public void run() {

                // The bar's laid-out width is read once: on a later start the bar already has the
                // width set below. A bar laid out with no width is left as it is.
                if (hong == 0) {
                    hong = up_hx.getWidth();
                }
                if (hong == 0) {
                    return;
                }
                Log.e("ps", "up_hx：" + up_hx.getWidth());
                ViewGroup.LayoutParams linearParams = up_hx.getLayoutParams();

                // Integer arithmetic, multiplied before dividing. For example, hei 600, hong 200
                // and fans_int 5 give 600*5/200 = 15.
                linearParams.width = hei * fans_int / hong;// 控件设置的宽度

                up_hx.setLayoutParams(linearParams);

                up_hx.setMinimumWidth(hei * fans_int / hong);

                Log.e("ps", "up_hx：" + up_hx.getWidth());

            }
        });
    }

    private void initView() {
        show_grade_list = (LinearLayout) findViewById(R.id.show_grade_list);
        up_user_img = (RoundedImageView) findViewById(R.id.up_user_img);
        up_user_name = (TextView) findViewById(R.id.up_user_name);
        up_user_phone = (TextView) findViewById(R.id.up_user_phone);
        up_end_time = (TextView) findViewById(R.id.up_end_time);
        up_list_img = (ImageView) findViewById(R.id.up_list_img);
        up_list_name = (TextView) findViewById(R.id.up_list_name);
        up_list_zhi_tui = (TextView) findViewById(R.id.up_list_zhi_tui);
        up_list_jiao_fei = (TextView) findViewById(R.id.up_list_jiao_fei);
        up_list_buy_goods = (TextView) findViewById(R.id.up_list_buy_goods);
        up_list_zi_gou = (TextView) findViewById(R.id.up_list_zi_gou);
        up_list_price = (TextView) findViewById(R.id.up_list_price);
        up_zs = (TextView) findViewById(R.id.up_zs);
        up_jl = (TextView) findViewById(R.id.up_jl);
        up_hz = (TextView) findViewById(R.id.up_hz);
        up_hx = findViewById(R.id.up_hx);
        up_hei_x = findViewById(R.id.up_hei_x);
        up_text_4 = findViewById(R.id.up_text_4);
        up_text_4.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        up_sj = (Button) findViewById(R.id.up_sj);
        // The upgrade button stores xf as 0 and upgrade_type as "agent" in appInfo before starting
        // UserUpPayment, so those entries are in place when that screen opens.
        up_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myApplication.appInfo.put("xf", 0);
                myApplication.appInfo.put("upgrade_type", "agent");
                UserUpGradeNext.this.startActivity(new Intent(UserUpGradeNext.this
                        .getBaseContext(), UserUpPayment.class));
            }
        });
        show_grade_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserUpGradeNext.this.getBaseContext()
                        , UserUpGrade.class));
            }
        });
    }

    /**
     * Sends the same level-list request as UserUpGrade, with the request bean under "param" and
     * userid and random under "info". The screen only changes when the reply is longer than 120
     * characters, has state 1 and holds an entry for groupid.
     */
    private void addUser() {
        HashMap<String, Object> param = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("member");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setUser_agent_list(jsonUserClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        param.put("param", jsonUploadBean);
        param.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(param);
        Log.e("ps", "获取代理商信息：" + jsonObject.toJSONString());
        PostRequest<String> upJson = OkGo.<String>post("https://api.service.example/app").upJson(jsonObject.toJSONString());
        upJson.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取代理商信息：" + response.body());
                String s = response.body();
                if (s.toString().length() > 120) {
                    Gson gs = new Gson();
                    upListBean = gs.fromJson(s, UpListBean.class);
                    if (upListBean.getData().getUser_agent_list().getState() == 1) {

                        List<UpListBean.DataBeanX.UserAgentListBean.DataBean> data = upListBean
                                .getData().getUser_agent_list().getData();
                        for (int i = 0; i < data.size(); i++) {
                            // The entry's group id is compared as text, so a group id of 3 matches
                            // groupid "3"; with a null groupid nothing matches and the fields keep
                            // their current text.
                            if (("" + data.get(i).getGroupid()).equals(groupid)) {

                                up_list_zhi_tui_int = data.get(i).getInvited_first_num();
                                up_list_zhi_tuis = data.get(i).getInvited_first_num() + "";
                                up_list_jiao_feis = data.get(i).getPrice() + "";
                                up_list_buy_goodss = data.get(i).getSelf_purchase_num() + "";
                                up_list_prices = data.get(i).getRec_goods_commission_total() + "";

                                up_list_zhi_tui.setText(up_list_zhi_tuis);
                                up_list_jiao_fei.setText(up_list_jiao_feis);
                                up_list_buy_goods.setText(up_list_buy_goodss);
                                // up_list_zi_gou shows the same self-purchase count as
                                // up_list_buy_goods.
                                up_list_zi_gou.setText(up_list_buy_goodss);
                                up_list_price.setText(up_list_prices);

                                up_zs.setText(up_list_zhi_tuis);
                                // Remaining invitations: for example, an invited_first_num of 10
                                // and a fans_int of 4 show "6人"; if fans_int is larger, the result
                                // is negative.
                                up_jl.setText((up_list_zhi_tui_int - fans_int) + "人");
                                up_hz.setText(fans_int + "");
                            }
                        }

                    } else {
                        // A state other than 1 shows the message from the reply; a reply of 120
                        // characters or fewer shows the fixed failure text without parsing.
                        Toast.makeText(UserUpGradeNext.this.getBaseContext()
                                , upListBean.getData().getUser_agent_list().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UserUpGradeNext.this.getBaseContext()
                            , "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 转换成时间字符串
     */
    public static String getDate2String(long milliseconds, String format) {
        Date d = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(d);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
}
