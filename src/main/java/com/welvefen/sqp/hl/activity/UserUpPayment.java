/*
 * Runs the membership upgrade and renewal checkout screen. initData reads the user's ids from the
 * "data" preferences and the member state from the application's appInfo map, then asks the server
 * for the price and for which payment options are enabled. Taps on the mode tabs, duration tiers
 * and payment rows update shared fields such as is_update, month, price and paymentType, which
 * upPrice sends as an order. A balance order completes at once, while zfb and wx orders chain to a
 * pay-config request and then the Alipay or WeChat SDK. handlerS returns the user to HomeActivity
 * after success.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.AppConfig;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.PayResult;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddConfigBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.UpAddPriceBean;
import com.welvefen.sqp.hl.data.bean.UpPriceBean;
import com.welvefen.sqp.hl.data.bean.WxPaymentBean;
import com.welvefen.sqp.hl.data.bean.ZfbPaymentBean;

import java.util.HashMap;
import java.util.Map;

import butterknife.Bind;

public class UserUpPayment extends BaseActivity {
    @Bind(R.id.head_left)
    LinearLayout left;
    @Bind(R.id.head_title)
    TextView title;
    /**
     * The views declared from here on are assigned in initView, so they stay null until initData
     * has called it.
     */
    private RoundedImageView payment_img;
    private TextView payment_name;
    private TextView payment_phone;
    private ImageView up_img;
    private TextView up_name;
    private TextView up_money;
    private TextView payment_text_1;
    private TextView payment_text_2;
    private TextView payment_text_3;
    private TextView payment_text_4;
    private TextView payment_text_5;
    private TextView payment_price_1;
    private TextView payment_price_2;
    private TextView payment_price_3;
    private TextView payment_price_4;
    private TextView payment_price_5;
    private RelativeLayout payment_bj_1;
    private RelativeLayout payment_bj_2;
    private RelativeLayout payment_bj_3;
    private RelativeLayout payment_bj_4;
    private RelativeLayout payment_bj_5;
    private View payment_x_1;
    private View payment_x_2;
    private View payment_x_3;
    private View payment_x_4;
    private View payment_x_5;
    private Button payment_lj_zf;
    /**
     * Rows, labels and icons of the three payment options; addConfig hides the rows the server
     * reports as disabled and the listener repaints them on selection.
     */
    RelativeLayout payment_wx_relative;
    RelativeLayout payment_zfb_relative;
    RelativeLayout payment_ye_relative;
    TextView payment_wx_text;
    TextView payment_zfb_text;
    TextView payment_ye_text;
    ImageView payment_wx_img;
    ImageView payment_zfb_img;
    ImageView payment_ye_img;
    /**
     * Mode tabs: the left one selects upgrade (is_update 1) and the right one renewal (is_update
     * 0); the views under them carry the highlight colour.
     */
    TextView balance_text_left;
    TextView balance_text_right;
    View balance_view_left;
    View balance_view_right;
    /**
     * Read from the "data" preferences and sent as the info block of every request except
     * addConfig; they become empty strings when the keys are absent.
     */
    String userid, random;
    MyApplication myApplication;
    /**
     * paymentType codes used throughout: 1 for the ye option, 3 for zfb and 5 for wx. xf, up and
     * groupid come from appInfo and decide which group id the price and order requests carry.
     */
    int paymentType = 1, xf, up, groupid;
    /**
     * month is the tier length that upPrice sends ("1", "3", "6" or "12"); price is the display
     * text of the chosen tier, ¥ sign included, and is only shown in the balance confirmation
     * dialog.
     */
    String month = "1", name, phone, img, up_imgs, up_names, money, upgrade_type, price = "";
    UpAddPriceBean upAddPriceBean;
    UpPriceBean upPriceBean;
    WxPaymentBean wxPaymentBean;
    ZfbPaymentBean zfbPaymentBean;
    /**
     * Set true by addPrice when the returned price type is not "1"; while true, taps on the five
     * tiers are ignored, and nothing here sets it back to false.
     */
    boolean type;
    /**
     * 1 means upgrade and 0 means renewal; initData switches it to 0 when xf is 1, and the two
     * mode tabs flip it before re-running addPrice.
     */
    int is_update = 1;
    /**
     * Message code for posting the Alipay result map from the pay thread to handlerS.
     */
    private static final int SDK_PAY_FLAG = 123;
    /**
     * Order string filled by zfbPaymentAdd and read by zfbPayment's worker thread.
     */
    String orderInfo = "";
    AddConfigBean addConfigBean;
    /**
     * WeChat pay fields copied from the get_pay_config reply in wxPaymentAdd and read afterwards
     * by wxPayment.
     */
    String prepay_id;
    String nonce_str;
    String timestamp;
    String sign;
    /**
     * Order id returned by a successful upPrice for zfb or wx; zfbPaymentAdd and wxPaymentAdd send
     * it back to fetch the pay parameters.
     */
    String id;

    @Override
    public int getLayout() {
        return R.layout.activity_up_payment;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("升级会员");
        // The header's left area just closes this screen without any request.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Only the private "data" preferences are read; missing userid or random become empty
        // strings, which are still sent with each request.
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");
        myApplication = (MyApplication) getApplication();
        // These casts unbox the appInfo values, so the xf, up and groupid keys must hold Integer
        // values at this point or initData throws.
        xf = (int) myApplication.appInfo.get("xf");
        up = (int) myApplication.appInfo.get("up");
        groupid = (int) myApplication.appInfo.get("groupid");
        // Concatenating with "" turns any value into a string, so a missing key yields "null"
        // rather than an exception.
        upgrade_type = "" + myApplication.appInfo.get("upgrade_type");
        // initView must run before the xf branch and setOnClickListener below, because both use
        // the looked-up views.
        initView();
        // When xf is 1 the screen opens in renewal mode: is_update becomes 0 and the right tab is
        // highlighted, so the first price request already asks for the renewal group.
        if (xf == 1) {
            is_update = 0;
            balance_text_left.setTextColor(Color.parseColor("#333333"));
            balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
            balance_text_right.setTextColor(Color.parseColor("#F83737"));
            balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
        }
        Log.e("ps", "xf：" + xf);
        Log.e("ps", "up：" + up);
        Log.e("ps", "is_update：" + is_update);
        setOnClickListener();
        // addPrice reads xf, up, groupid, upgrade_type and is_update, all set above; its reply
        // arrives asynchronously and fills the tier prices.
        addPrice();
        // toString() throws on a missing entry, so all six of these appInfo keys must be present.
        img = myApplication.appInfo.get("img").toString();
        phone = myApplication.appInfo.get("phone").toString();
        name = myApplication.appInfo.get("name").toString();
        up_imgs = myApplication.appInfo.get("up_img").toString();
        up_names = myApplication.appInfo.get("up_name").toString();
        money = myApplication.appInfo.get("money").toString();
        // Glide loads the user's avatar and the target level's image from the appInfo URLs.
        Glide.with(getBaseContext()).load(img).into(payment_img);
        Glide.with(getBaseContext()).load(up_imgs).into(up_img);
        payment_name.setText(name);
        payment_phone.setText(phone);
        up_name.setText(up_names);
        up_money.setText(money);
        // addConfig decides which payment rows are visible and may preselect wx or zfb when the ye
        // option is disabled.
        addConfig();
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

    /**
     * Looks up every view except the two bound by ButterKnife; each cast assumes the layout uses
     * that widget type for the id.
     */
    private void initView() {
        payment_wx_relative = (RelativeLayout) findViewById(R.id.payment_wx_relative);
        payment_zfb_relative = (RelativeLayout) findViewById(R.id.payment_zfb_relative);
        payment_ye_relative = (RelativeLayout) findViewById(R.id.payment_ye_relative);
        payment_wx_img = (ImageView) findViewById(R.id.payment_wx_img);
        payment_zfb_img = (ImageView) findViewById(R.id.payment_zfb_img);
        payment_ye_img = (ImageView) findViewById(R.id.payment_ye_img);
        payment_wx_text = (TextView) findViewById(R.id.payment_wx_text);
        payment_zfb_text = (TextView) findViewById(R.id.payment_zfb_text);
        payment_ye_text = (TextView) findViewById(R.id.payment_ye_text);
        balance_text_left = (TextView) findViewById(R.id.balance_text_left);
        balance_text_right = (TextView) findViewById(R.id.balance_text_right);
        balance_view_left = findViewById(R.id.balance_view_left);
        balance_view_right = findViewById(R.id.balance_view_right);
        payment_img = (RoundedImageView) findViewById(R.id.payment_img);
        payment_phone = (TextView) findViewById(R.id.payment_phone);
        payment_name = (TextView) findViewById(R.id.payment_name);
        up_img = (ImageView) findViewById(R.id.up_img);
        up_name = (TextView) findViewById(R.id.up_name);
        up_money = (TextView) findViewById(R.id.up_money);
        payment_text_1 = (TextView) findViewById(R.id.payment_text_1);
        payment_text_2 = (TextView) findViewById(R.id.payment_text_2);
        payment_text_3 = (TextView) findViewById(R.id.payment_text_3);
        payment_text_4 = (TextView) findViewById(R.id.payment_text_4);
        payment_text_5 = (TextView) findViewById(R.id.payment_text_5);
        payment_price_1 = (TextView) findViewById(R.id.payment_price_1);
        payment_price_2 = (TextView) findViewById(R.id.payment_price_2);
        payment_price_3 = (TextView) findViewById(R.id.payment_price_3);
        payment_price_4 = (TextView) findViewById(R.id.payment_price_4);
        payment_price_5 = (TextView) findViewById(R.id.payment_price_5);
        payment_bj_1 = (RelativeLayout) findViewById(R.id.payment_bj_1);
        payment_bj_2 = (RelativeLayout) findViewById(R.id.payment_bj_2);
        payment_bj_3 = (RelativeLayout) findViewById(R.id.payment_bj_3);
        payment_bj_4 = (RelativeLayout) findViewById(R.id.payment_bj_4);
        payment_bj_5 = (RelativeLayout) findViewById(R.id.payment_bj_5);
        payment_x_1 = findViewById(R.id.payment_x_1);
        payment_x_2 = findViewById(R.id.payment_x_2);
        payment_x_3 = findViewById(R.id.payment_x_3);
        payment_x_4 = findViewById(R.id.payment_x_4);
        payment_x_5 = findViewById(R.id.payment_x_5);
        payment_lj_zf = (Button) findViewById(R.id.payment_lj_zf);
    }

    /**
     * All eleven clickable views share one listener that dispatches on the view id.
     */
    private void setOnClickListener() {
        payment_wx_relative.setOnClickListener(onClickListener);
        payment_zfb_relative.setOnClickListener(onClickListener);
        payment_ye_relative.setOnClickListener(onClickListener);
        payment_bj_1.setOnClickListener(onClickListener);
        payment_bj_2.setOnClickListener(onClickListener);
        payment_bj_3.setOnClickListener(onClickListener);
        payment_bj_4.setOnClickListener(onClickListener);
        payment_bj_5.setOnClickListener(onClickListener);
        payment_lj_zf.setOnClickListener(onClickListener);
        balance_text_left.setOnClickListener(onClickListener);
        balance_text_right.setOnClickListener(onClickListener);
    }

    /**
     * Single dispatcher for the payment rows, mode tabs, five tiers and pay button; each branch
     * updates shared fields and repaints the affected views so that only the current choice is
     * highlighted.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Choosing wx sets paymentType 5 and dims the other two options; the zfb and ye
                // branches below mirror this with codes 3 and 1.
                case R.id.payment_wx_relative:
                    paymentType = 5;
                    payment_wx_text.setTextColor(Color.parseColor("#333333"));
                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_s));
                    payment_zfb_text.setTextColor(Color.parseColor("#999999"));
                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_no));
                    payment_ye_text.setTextColor(Color.parseColor("#999999"));
                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_no));
                    break;
                case R.id.payment_zfb_relative:
                    paymentType = 3;
                    payment_wx_text.setTextColor(Color.parseColor("#999999"));
                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_no));
                    payment_zfb_text.setTextColor(Color.parseColor("#333333"));
                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_s));
                    payment_ye_text.setTextColor(Color.parseColor("#999999"));
                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_no));
                    break;
                case R.id.payment_ye_relative:
                    paymentType = 1;
                    payment_wx_text.setTextColor(Color.parseColor("#999999"));
                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_no));
                    payment_zfb_text.setTextColor(Color.parseColor("#999999"));
                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_no));
                    payment_ye_text.setTextColor(Color.parseColor("#333333"));
                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_s));
                    break;
                // Switches to upgrade mode unless groupid is 4; addPrice is re-run because the
                // group id it sends depends on is_update.
                case R.id.balance_text_left:
                    if (groupid != 4) {
                        is_update = 1;
                        addPrice();
                        balance_text_left.setTextColor(Color.parseColor("#F83737"));
                        balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                        balance_text_right.setTextColor(Color.parseColor("#333333"));
                        balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                    }
                    break;
                // Switches to renewal mode and refreshes the price; a member with groupid 1
                // instead gets a toast saying renewal is not needed, and the mode stays as it was.
                case R.id.balance_text_right:
                    if (groupid != 1) {
                        is_update = 0;
                        addPrice();
                        balance_text_left.setTextColor(Color.parseColor("#333333"));
                        balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        balance_text_right.setTextColor(Color.parseColor("#F83737"));
                        balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                    } else {
                        Toast.makeText(getBaseContext(), "您是永久会员，无需续费。", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Tier 1 selects month "1" and copies that tier's price text; tiers 2 to 4 follow
                // the same pattern with months 3, 6 and 12, highlighting their own tile and
                // dimming the other four.
                case R.id.payment_bj_1:
                    // The tap is ignored once addPrice has set type.
                    if (!type) {
                        month = "1";
                        price = payment_price_1.getText().toString();
                        payment_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_h));
                        payment_text_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentST))));
                        payment_x_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                        payment_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                        payment_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                        payment_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_4.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_4.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                        payment_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_5.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_5.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                    }
                    break;
                case R.id.payment_bj_2:
                    if (!type) {
                        // Tier 2 sends month "3", and its price is the text addPrice wrote as
                        // three times the base price.
                        month = "3";
                        price = payment_price_2.getText().toString();
                        payment_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                        payment_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_h));
                        payment_text_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentST))));
                        payment_x_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                        payment_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                        payment_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_4.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_4.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                        payment_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_5.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_5.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                    }
                    break;
                case R.id.payment_bj_3:
                    if (!type) {
                        month = "6";
                        price = payment_price_3.getText().toString();
                        payment_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                        payment_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                        payment_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_h));
                        payment_text_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentST))));
                        payment_x_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                        payment_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_4.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_4.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                        payment_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_5.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_5.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                    }
                    break;
                case R.id.payment_bj_4:
                    if (!type) {
                        month = "12";
                        price = payment_price_4.getText().toString();
                        payment_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                        payment_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                        payment_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                        payment_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_h));
                        payment_text_4.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentST))));
                        payment_x_4.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                        payment_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                        payment_text_5.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        payment_x_5.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                    }
                    break;
                // Tier 5 is never selectable from here; it only shows a toast, so month and price
                // keep their previous values.
                case R.id.payment_bj_5:
                    if (!type) {
                        Toast.makeText(getBaseContext(), "暂未开通", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Balance payments ask for confirmation first; wx and zfb call upPrice directly.
                case R.id.payment_lj_zf:
                    if (paymentType == 0) {
                        Toast.makeText(getBaseContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                    } else if (paymentType == 5) {
                        upPrice();
                    } else if (paymentType == 3) {
                        upPrice();
                    } else if (paymentType == 1) {
                        // The dialog shows the price text saved from the chosen tier, for example
                        // "¥20.0"; only the positive button places the order.
                        new AlertDialog.Builder(UserUpPayment.this).setTitle("余额支付").setMessage("您充值的金额为： " + price).setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                upPrice();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                    }
                    break;
            }
        }
    };

    /**
     * Asks the server for the group's price (get_price_and_check) and, on success, fills the four
     * tier prices and resets the selection to tier 1; it runs at start and again on each mode
     * switch.
     */
    private void addPrice() {
        // A fresh map and beans are built per call, so each body reflects only the current fields.
        HashMap<String, Object> upData = new HashMap<String, Object>();
        JsonUploadBean upJson = new JsonUploadBean();
        JsonUploadBean.JsonUpAddPriceClass upAdd = new JsonUploadBean.JsonUpAddPriceClass();
        upAdd.setLayer("upgrade_group");
        upAdd.setUpgrade_type(upgrade_type);
        // Group id rule: a renewal with xf 1 sends up - 1, other renewals send groupid, and
        // upgrades send up. Example: with up 3, groupid 2 and xf 0, an upgrade sends 3 and a
        // renewal 2; with xf 1 a renewal sends up - 1, which is also 2.
        if (xf == 1 && is_update == 0) {
            upAdd.setGroupid(up - 1);
        } else if (is_update == 0) {
            upAdd.setGroupid(groupid);
        } else {
            upAdd.setGroupid(up);
        }
        upAdd.setTime(System.currentTimeMillis());
        upJson.setGet_price_and_check(upAdd);
        JsonUploadBean.JsonUserSClass userS = new JsonUploadBean.JsonUserSClass();
        userS.setUserid(userid);
        userS.setRandom(random);
        // The body is {"param": ..., "info": ...} serialised by fastjson; upPrice and the two
        // pay-config calls use the same shape.
        upData.put("param", upJson);
        upData.put("info", userS);
        JSONObject json = new JSONObject(upData);
        Log.e("ps", "获取缴费信息：" + json.toJSONString());
        // Only onSuccess is handled; other request outcomes show nothing on this screen.
        OkGo.<String>post("https://api.paydemo.example/app")
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取缴费信息：" + response.body());
                        String data = response.body();
                        // Bodies of 120 characters or fewer count as failure and only show a
                        // toast; longer ones are parsed with Gson.
                        if (data.toString().length() > 120) {
                            Gson gson = new Gson();
                            upAddPriceBean = gson.fromJson(data, UpAddPriceBean.class);
                            // State 1 means a price is available; any other state shows the
                            // server's msg.
                            if (upAddPriceBean.getData().getGet_price_and_check().getState() == 1) {
                                UpAddPriceBean.DataBeanX.GetPriceAndCheckBean.DataBean bean = upAddPriceBean.getData().getGet_price_and_check().getData();
                                double all = Double.parseDouble(bean.getPrice());
                                // Price type "1" scales the base price per tier: a price of "20"
                                // shows ¥20.0, ¥60.0, ¥120.0 and ¥240.0, because a double is
                                // concatenated with its decimal part.
                                if (bean.getPrice_type().equals("1")) {
                                    payment_price_1.setText("¥" + all);
                                    payment_price_2.setText("¥" + 3 * all);
                                    payment_price_3.setText("¥" + 6 * all);
                                    payment_price_4.setText("¥" + 12 * all);
                                    // Resets the selection to tier 1 so price and month match the
                                    // highlighted tile after every refresh, including a mode
                                    // switch.
                                    price = payment_price_1.getText().toString();
                                    month = "1";
                                    payment_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_h));
                                    payment_text_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentST))));
                                    payment_x_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                                    payment_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                                    payment_text_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                                    payment_x_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                                    payment_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                                    payment_text_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                                    payment_x_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                                    payment_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                                    payment_text_4.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                                    payment_x_4.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                                    payment_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                                    payment_text_5.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                                    payment_x_5.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                                } else if (bean.getPrice_type().equals("¥1000")) {
                                    type = true;
                                    payment_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                                    payment_text_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                                    payment_x_1.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                                    payment_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                                    payment_text_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                                    payment_x_2.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                                    payment_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                                    payment_text_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                                    payment_x_3.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                                    payment_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_hei));
                                    payment_text_4.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                                    payment_x_4.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNX))));
                                    payment_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_bj_h));
                                    payment_text_5.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentST))));
                                    payment_x_5.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                                } else {
                                    type = true;
                                }
                            } else {
                                Toast.makeText(getBaseContext(), upAddPriceBean.getData().getGet_price_and_check().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "暂时不能升级哟!(。・＿・。)ﾉI’m sorry~", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Places the order (user_upgrade) with the current month, is_update, paymentType and group id;
     * a balance order finishes here, while wx and zfb orders return an id that starts the matching
     * pay-config request.
     */
    private void upPrice() {
        HashMap<String, Object> upData = new HashMap<String, Object>();
        JsonUploadBean upJson = new JsonUploadBean();
        JsonUploadBean.JsonUpPriceClass upPrice = new JsonUploadBean.JsonUpPriceClass();
        upPrice.setLayer("upgrade_group");
        upPrice.setUpgrade_type(upgrade_type);
        upPrice.setMonth(month);
        upPrice.setTime(System.currentTimeMillis());
        upPrice.setIs_update(is_update);
        upPrice.setPay_type(paymentType);
        // Same group-id rule as addPrice, so the order names the group whose price was shown.
        if (xf == 1 && is_update == 0) {
            upPrice.setGroupid(up - 1);
        } else if (is_update == 0) {
            upPrice.setGroupid(groupid);
        } else {
            upPrice.setGroupid(up);
        }
        upJson.setUser_upgrade(upPrice);
        JsonUploadBean.JsonUserSClass userS = new JsonUploadBean.JsonUserSClass();
        userS.setUserid(userid);
        userS.setRandom(random);
        upData.put("param", upJson);
        upData.put("info", userS);
        JSONObject json = new JSONObject(upData);
        Log.e("ps", "支付：" + json.toJSONString());
        OkGo.<String>post("https://api.paydemo.example/app")
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "支付：" + response.body());
                        String data = response.body();
                        // Bodies of 70 characters or fewer are dropped without any message to the
                        // user.
                        if (data.toString().length() > 70) {
                            Gson gson = new Gson();
                            upPriceBean = gson.fromJson(data, UpPriceBean.class);
                            if (upPriceBean.getData().getUser_upgrade().getState() == 1) {
                                // A balance order needs no SDK step; after the toast, handlerS
                                // opens HomeActivity 2 seconds later.
                                if (paymentType == 1) {
                                    if (is_update == 1) {
                                        Toast.makeText(getBaseContext(), "升级成功", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(getBaseContext(), "续费成功", Toast.LENGTH_LONG).show();
                                    }
                                    Message message = handlerS.obtainMessage(1);
                                    handlerS.sendMessageDelayed(message, 2000);
                                } else {
                                    if (paymentType == 3) {
                                        // getData() of user_upgrade holds the order id that the
                                        // pay-config request needs.
                                        id = upPriceBean.getData().getUser_upgrade().getData();
                                        zfbPaymentAdd();
                                    } else if (paymentType == 5) {
                                        id = upPriceBean.getData().getUser_upgrade().getData();
                                        wxPaymentAdd();
                                    }
                                }
                            } else {
                                Toast.makeText(getBaseContext(), upPriceBean.getData().getUser_upgrade().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    /**
     * Created with the looper of the thread that builds the activity, so messages posted from the
     * Alipay worker thread are handled there; code 1 opens HomeActivity and SDK_PAY_FLAG
     * interprets the Alipay result.
     */
    final Handler handlerS = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task and
                    // removes the screens above it, this one included.
                    Intent intent = new Intent();
                    intent.setClass(getBaseContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    break;
                case SDK_PAY_FLAG:
                    // msg.obj is the map returned by payV2; PayResult pulls the status code and
                    // result text out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("ps", resultStatus + resultInfo);
                    // resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The success toast shows while the 3-second delayed message is pending,
                        // after which code 1 returns home.
                        Message message = handlerS.obtainMessage(1);
                        handlerS.sendMessageDelayed(message, 3000);
                        showToast(getBaseContext(), "支付成功，正在返回，请等待...");
                    } else if ("6001".equals(resultStatus)) {
                        // 6001 代表用户取消了支付
                        showToast(getBaseContext(), "您取消了支付");
                    } else {
                        // 其他值判断为支付失败
                        Log.e("ps", msg.obj.toString());
                        Log.e("ps", payResult.toString());
                        showToast(getBaseContext(), "支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * Requests the Alipay order string for the order id via get_pay_config under layer user_pay;
     * on state 1 it stores the string and starts zfbPayment.
     */
    private void zfbPaymentAdd() {
        HashMap<String, Object> upData = new HashMap<String, Object>();
        JsonUploadBean upJson = new JsonUploadBean();
        JsonUploadBean.JsonZfbPaymentClass upPrice = new JsonUploadBean.JsonZfbPaymentClass();
        upPrice.setLayer("user_pay");
        upPrice.setTime(System.currentTimeMillis());
        upPrice.setDevices_type("android");
        upPrice.setId(id);
        upJson.setGet_pay_config(upPrice);
        JsonUploadBean.JsonUserSClass userS = new JsonUploadBean.JsonUserSClass();
        userS.setUserid(userid);
        userS.setRandom(random);
        upData.put("param", upJson);
        upData.put("info", userS);
        JSONObject json = new JSONObject(upData);
        Log.e("ps", "支付宝支付获取字符串：" + json.toJSONString());
        OkGo.<String>post("https://api.paydemo.example/app")
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "支付宝支付获取字符串：" + response.body());
                        String data = response.body();
                        // Bodies of 100 characters or fewer are ignored without a message.
                        if (data.toString().length() > 100) {
                            Gson gson = new Gson();
                            zfbPaymentBean = gson.fromJson(data, ZfbPaymentBean.class);
                            if (zfbPaymentBean.getData().getGet_pay_config().getState() == 1) {
                                // The nested data.data value is passed unchanged to payV2 as the
                                // order info.
                                orderInfo = zfbPaymentBean.getData().getGet_pay_config().getData().getData();
                                zfbPayment();
                            } else {
                                Toast.makeText(getBaseContext(), zfbPaymentBean.getData().getGet_pay_config().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    /**
     * Sends the same request as zfbPaymentAdd plus pay_type "weixin"; the reply carries the prepay
     * fields that wxPayment copies into a PayReq.
     */
    private void wxPaymentAdd() {
        HashMap<String, Object> upData = new HashMap<String, Object>();
        JsonUploadBean upJson = new JsonUploadBean();
        JsonUploadBean.JsonZfbPaymentClass upPrice = new JsonUploadBean.JsonZfbPaymentClass();
        upPrice.setLayer("user_pay");
        upPrice.setTime(System.currentTimeMillis());
        upPrice.setDevices_type("android");
        upPrice.setId(id);
        upPrice.setPay_type("weixin");
        upJson.setGet_pay_config(upPrice);
        JsonUploadBean.JsonUserSClass userS = new JsonUploadBean.JsonUserSClass();
        userS.setUserid(userid);
        userS.setRandom(random);
        upData.put("param", upJson);
        upData.put("info", userS);
        JSONObject json = new JSONObject(upData);
        Log.e("ps", "微信支付获取字段：" + json.toJSONString());
        OkGo.<String>post("https://api.paydemo.example/app")
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "微信支付获取字段：" + response.body());
                        String data = response.body();
                        if (data.toString().length() > 100) {
                            Gson gson = new Gson();
                            wxPaymentBean = gson.fromJson(data, WxPaymentBean.class);
                            // On state 1 all four fields are stored before wxPayment reads them;
                            // otherwise the server's msg is shown.
                            if (wxPaymentBean.getData().getGet_pay_config().getState() == 1) {
                                prepay_id = wxPaymentBean.getData().getGet_pay_config().getData().getPrepay_id();
                                nonce_str = wxPaymentBean.getData().getGet_pay_config().getData().getNonce_str();
                                timestamp = wxPaymentBean.getData().getGet_pay_config().getData().getTimestamp();
                                sign = wxPaymentBean.getData().getGet_pay_config().getData().getSign();
                                wxPayment();
                            } else {
                                Toast.makeText(getBaseContext(), wxPaymentBean.getData().getGet_pay_config().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    /**
     * Builds the WeChat PayReq from the app id and merchant number in AppConfig plus the four
     * fields from wxPaymentAdd, then hands it to the WeChat app; this class handles no result from
     * that step.
     */
    private void wxPayment() {
        IWXAPI api = WXAPIFactory.createWXAPI(getBaseContext(), null);
        // The app is registered under the same id that goes into req.appId.
        api.registerApp(AppConfig.getWxKey());
        PayReq req = new PayReq();
        req.appId = AppConfig.getWxKey();
        req.partnerId = AppConfig.getWxBusinessNum();
        req.prepayId = prepay_id;
        req.nonceStr = nonce_str;
        req.timeStamp = timestamp;
        // Fixed package value expected by the WeChat app-pay request.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        Log.e("ps", "prepayId：" + prepay_id + "\n" +
                "nonceStr:" + nonce_str + "\n" +
                "timeStamp:" + timestamp + "\n" +
                "sign:" + sign);
        api.sendReq(req);
    }


    /**
     * 支付宝支付
     */
    private void zfbPayment() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks this worker thread until the Alipay flow returns; true asks the SDK
                // to show its loading indicator.
                PayTask alipay = new PayTask(UserUpPayment.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("ps", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result reaches the UI only through handlerS, whose SDK_PAY_FLAG branch reads
                // it.
                handlerS.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 提示信息
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * 提示信息
     */
    private static void showToast(Context ctx, String msg) {
        // Long toast; handlerS uses it to report the Alipay outcome.
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Fetches the api_config list, without the user info block, and uses its app_pay_upgrade_type
     * flags to choose which payment rows stay visible.
     */
    private void addConfig() {
        HashMap<String, Object> upData = new HashMap<String, Object>();
        JsonUploadBean upJson = new JsonUploadBean();
        JsonUploadBean.JsonUserClass upS = new JsonUploadBean.JsonUserClass();
        upS.setLayer("api_config");
        upS.setTime(System.currentTimeMillis());
        upJson.setConfig_list(upS);
        upData.put("param", upJson);
        JSONObject json = new JSONObject(upData);
        Log.e("ps", "获取配置信息：" + json.toJSONString());
        OkGo.<String>post("https://api.paydemo.example/app")
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取配置信息：" + response.body());
                        String data = response.body();
                        // Replies of 120 characters or fewer, or with a state other than 1, leave
                        // the rows as the layout defines them.
                        if (data.toString().length() > 120) {
                            Gson gson = new Gson();
                            addConfigBean = gson.fromJson(data, AddConfigBean.class);
                            if (addConfigBean != null && addConfigBean.getData().getConfig_list().getState() == 1) {
                                AddConfigBean.DataBeanX.ConfigListBean.DataBean.AppPayUpgradeTypeBean bean = addConfigBean.getData().getConfig_list().getData().getApp_pay_upgrade_type();
                                // For each flag, 1 shows the row and any other value hides it.
                                if (bean.getBalance() == 1) {
                                    payment_ye_relative.setVisibility(View.VISIBLE);
                                } else {
                                    payment_ye_relative.setVisibility(View.GONE);
                                }
                                if (bean.getWeixin() == 1) {
                                    payment_wx_relative.setVisibility(View.VISIBLE);
                                } else {
                                    payment_wx_relative.setVisibility(View.GONE);
                                }
                                if (bean.getAlipay() == 1) {
                                    payment_zfb_relative.setVisibility(View.VISIBLE);
                                } else {
                                    payment_zfb_relative.setVisibility(View.GONE);
                                }
                                // With the ye option off, wx is preselected if enabled, otherwise
                                // zfb; with ye on, paymentType keeps its current value, 1 by
                                // default. Example: balance 0, weixin 0, alipay 1 selects code 3.
                                if (bean.getBalance() == 0 && bean.getWeixin() == 1) {
                                    paymentType = 5;
                                    payment_wx_text.setTextColor(Color.parseColor("#333333"));
                                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_s));
                                    payment_zfb_text.setTextColor(Color.parseColor("#999999"));
                                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_no));
                                    payment_ye_text.setTextColor(Color.parseColor("#999999"));
                                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_no));
                                } else if (bean.getBalance() == 0 && bean.getAlipay() == 1) {
                                    paymentType = 3;
                                    payment_wx_text.setTextColor(Color.parseColor("#999999"));
                                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_no));
                                    payment_zfb_text.setTextColor(Color.parseColor("#333333"));
                                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_s));
                                    payment_ye_text.setTextColor(Color.parseColor("#999999"));
                                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_no));
                                }
                            }
                        }
                    }
                });
    }


}
