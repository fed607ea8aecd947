/*
 * Runs the checkout screen for paying an existing order again. It fills the product summary from
 * the launching intent's extras, loads the account balance and the enabled payment methods, and
 * lets the user pick balance, WeChat or Alipay. Pressing pay first asks the server for a new order
 * id and stores it in order_id. Only then does it branch on paymentType to a balance-payment
 * request, a WeChat prepay request or an Alipay order-string request. Each server call posts a
 * JSON body with a "param" object, and all but the config call add an "info" object carrying the
 * userid and random from SharedPreferences. Alipay results and successful balance payments both
 * end in handlerS, which returns to HomeActivity after a delay; for Alipay it also turns the
 * result status into a toast.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.AppConfig;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.PayResult;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddConfigBean;
import com.welvefen.sqp.hl.data.bean.GoodsOrderAgainBean;
import com.welvefen.sqp.hl.data.bean.GoodsOrderPaymentBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.UserBean;
import com.welvefen.sqp.hl.data.bean.WxPaymentBean;
import com.welvefen.sqp.hl.data.bean.ZfbPaymentBean;

import java.util.HashMap;
import java.util.Map;

import butterknife.Bind;

public class GoodsOrderAgainPaymentActivity extends BaseActivity {
    /**
     * Filled by the ViewBinder's bind and set back to null by its unbind; the other view fields
     * below are looked up by hand in initView instead.
     */
    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_right)
    TextView head_right;
    @Bind(R.id.head_left)
    LinearLayout left;

    /**
     * Sets the header caption to the order-settlement title and makes the header's left area close
     * this screen.
     */
    @Override
    public void initTitle(){
        title.setText("订单结算");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    };

    @Override
    public int getLayout(){
        return R.layout.activity_goods_again_payment_order;
    }

    @Override
    public void init() {

    }

    /**
     * Order matters here: initView must run first, because it reads userid and random and looks up
     * every view that the listener wiring, addUser and addConfig then use.
     */
    @Override
    public void initData(){
        initView();
        setOnClickListener();
        addUser();
        addConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void resume(){

    }

    @Override
    public void pause(){

    }

    @Override
    public void destroy(){

    }

    /**
     * Selected payment method as a code: 1 for the balance row, 3 for the Alipay row, 5 for the
     * WeChat row. It starts at 1, is changed by row clicks or by addConfig's preselection, and is
     * read in againOrderId's callback.
     */
    int paymentType = 1;
    MyApplication myApplication;

    /**
     * Acts like a radio group. Each payment-row click sets paymentType and paints that row's text
     * #333333 with its selected icon, while the other two rows get #999999 and their unselected
     * icons. Clicking a row only changes the choice; nothing is sent until the pay button is
     * pressed.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.payment_wx_relative:
                    paymentType=5;

                    payment_wx_text.setTextColor(Color.parseColor("#333333"));
                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_s));
                    payment_zfb_text.setTextColor(Color.parseColor("#999999"));
                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_no));
                    payment_ye_text.setTextColor(Color.parseColor("#999999"));
                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_no));

                    break;
                case R.id.payment_zfb_relative:
                    paymentType=3;

                    payment_wx_text.setTextColor(Color.parseColor("#999999"));
                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_no));
                    payment_zfb_text.setTextColor(Color.parseColor("#333333"));
                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_s));
                    payment_ye_text.setTextColor(Color.parseColor("#999999"));
                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_no));

                    break;
                case R.id.payment_ye_relative:
                    paymentType=1;

                    payment_wx_text.setTextColor(Color.parseColor("#999999"));
                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_no));
                    payment_zfb_text.setTextColor(Color.parseColor("#999999"));
                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_no));
                    payment_ye_text.setTextColor(Color.parseColor("#333333"));
                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_s));

                    break;

                // The pay button starts the whole chain: a new order id is requested first, and
                // the chosen payment starts only from that request's callback.
                case R.id.goods_order_goods_payment:
                    //获取订单号再次下单
                    againOrderId();

                    break;
            }
        }
    };

    /**
     * Looked up in initView; every method touching these views, network callbacks included, relies
     * on initView having run.
     */
    EditText goods_order_goods_remarks;
    RelativeLayout payment_wx_relative;
    RelativeLayout payment_zfb_relative;
    RelativeLayout payment_ye_relative;
    TextView payment_wx_text;
    ImageView payment_wx_img;
    TextView payment_zfb_text;
    ImageView payment_zfb_img;
    TextView payment_ye_text;
    ImageView payment_ye_img;

    /**
     * Starts as "0", is overwritten from the intent extras in initView, and is replaced again by
     * the id the server returns in againOrderId before any payment request reads it.
     */
    String order_id = "0";
    /**
     * Price string from the order_price extra, shown as-is in both price labels and in the balance
     * confirmation dialog; it is never parsed as a number.
     */
    String goods_price = "";
    TextView goods_order_goods_all_price;
    TextView goods_order_goods_payment;
    ImageView goods_order_goods_img;//商品图片
    TextView goods_order_goods_name;//商品名
    TextView goods_order_goods_num;//商品数量
    TextView goods_order_goods_price;//商品单价
    TextView goods_order_money;//账户余额

    /**
     * Read from the "data" SharedPreferences in initView, with an empty string when a key is
     * missing, and sent as the info object of every request except addConfig.
     */
    String userid;
    String random;

    /**
     * Looks up the views and fills the product summary. It assumes the launching intent has extras
     * with order_price, order_id, order_img, order_name and order_num, each read as a string.
     */
    private void initView(){
        //获取userid
        SharedPreferences sp = getSharedPreferences("data",MODE_PRIVATE);
        userid= sp.getString("userid", "");
        random= sp.getString("random", "");
        //备注
        goods_order_goods_remarks=(EditText)findViewById(R.id.goods_order_goods_remarks);
        //支付方式
        payment_wx_relative = (RelativeLayout)findViewById(R.id.payment_wx_relative);
        payment_zfb_relative = (RelativeLayout)findViewById(R.id.payment_zfb_relative);
        payment_ye_relative = (RelativeLayout)findViewById(R.id.payment_ye_relative);

        payment_wx_img = (ImageView)findViewById(R.id.payment_wx_img);
        payment_zfb_img = (ImageView)findViewById(R.id.payment_zfb_img);
        payment_ye_img = (ImageView)findViewById(R.id.payment_ye_img);

        payment_wx_text = (TextView)findViewById(R.id.payment_wx_text);
        payment_zfb_text = (TextView)findViewById(R.id.payment_zfb_text);
        payment_ye_text = (TextView)findViewById(R.id.payment_ye_text);

        goods_order_goods_all_price = (TextView)findViewById(R.id.goods_order_goods_all_price);
        goods_order_goods_payment = (TextView)findViewById(R.id.goods_order_goods_payment);

        goods_order_money = (TextView)findViewById(R.id.goods_order_money);
        //商品信息
        goods_order_goods_img = (ImageView)findViewById(R.id.goods_order_goods_img);
        goods_order_goods_name = (TextView) findViewById(R.id.goods_order_goods_name);
        goods_order_goods_num = (TextView)findViewById(R.id.goods_order_goods_num);
        goods_order_goods_price = (TextView)findViewById(R.id.goods_order_goods_price);

        Bundle bundle = getIntent().getExtras();
        goods_price=bundle.getString("order_price");
        order_id=bundle.getString("order_id");


        // Glide fetches the image named by the order_img extra into the product image view without
        // blocking this method.
        Glide.with(getBaseContext()).load(bundle.getString("order_img")).into(goods_order_goods_img);
        goods_order_goods_name.setText(bundle.getString("order_name"));
        goods_order_goods_num.setText("购买数量 "+bundle.getString("order_num"));
        // The unit price and the total both show the same order_price value; the quantity from
        // order_num is displayed but not multiplied in.
        goods_order_goods_price.setText("¥ " + goods_price);
        goods_order_goods_all_price.setText("¥ " + goods_price);
    }


    /**
     * The pay button and the three payment rows share one onClickListener, whose switch tells them
     * apart by view id.
     */
    private void setOnClickListener(){
        goods_order_goods_payment.setOnClickListener(onClickListener);

        payment_wx_relative.setOnClickListener(onClickListener);
        payment_zfb_relative.setOnClickListener(onClickListener);
        payment_ye_relative.setOnClickListener(onClickListener);
    }

    GoodsOrderPaymentBean goodsOrderPaymentBean;

    /**
     * Pays the current order_id from the account balance. It is reached only from the balance
     * dialog's confirm button, after againOrderId has stored the fresh order id.
     */
    private void upPrice() {
        Map<String, Object> param = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonGoodsOrderPaymentClass jsonMarkerClass = new JsonUploadBean.JsonGoodsOrderPaymentClass();
        jsonMarkerClass.setLayer("user_pay");
        jsonMarkerClass.setTime(System.currentTimeMillis());
        jsonMarkerClass.setOrder_id(order_id);
        jsonUploadBean.setGoods_balance_payment(jsonMarkerClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        // Same envelope as the other calls: "param" holds the JsonUploadBean with just the
        // goods_balance_payment part filled in, and "info" holds userid and random.
        param.put("param", jsonUploadBean);
        param.put("info", jsonUserSClass);

        // fastjson turns the map, beans included, into the JSON string that OkGo posts as the
        // request body.
        JSONObject jsonparams = new JSONObject(param);
        Log.e("ps", "余额支付：" + jsonparams.toJSONString());
        // Every call posts to the same endpoint, so the operation is chosen by the body and not
        // the URL; only onSuccess is overridden.
        PostRequest request = OkGo.post("https://api.shop.example/app").upJson(jsonparams.toJSONString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "余额支付：" + response.body());
                String marketInfoResult = response.body();
                // Bodies of 70 characters or fewer are dropped with no message; longer ones are
                // parsed with Gson into the nested response beans.
                if (marketInfoResult.toString().length() > 70) {
                    Gson gson = new Gson();
                    goodsOrderPaymentBean = gson.fromJson(marketInfoResult, GoodsOrderPaymentBean.class);
                    // State 1 means success: a toast, then message 1 to handlerS after 2000 ms,
                    // which opens HomeActivity. Any other state shows the server's msg text and
                    // leaves the user on this screen.
                    if (goodsOrderPaymentBean.getData().getGoods_balance_payment().getState() == 1) {
                        Toast.makeText(getBaseContext(), "购买成功", Toast.LENGTH_LONG).show();
                        Message msg = handlerS.obtainMessage(1);
                        handlerS.sendMessageDelayed(msg, 2000);
                    } else {//返回失败
                        Toast.makeText(getBaseContext(), goodsOrderPaymentBean.getData().getGoods_balance_payment().getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Last parsed pay-config responses, each read only inside the callback that set it.
     */
    WxPaymentBean wxPaymentBean;
    ZfbPaymentBean zfbPaymentBean;

    /**
     * Asks the server for the Alipay order string of the current order_id. The body matches
     * wxPaymentAdd's except that pay_type is not set.
     */
    private void zfbPaymentAdd() {
        Map<String, Object> param = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonZfbPaymentClass jsonMarkerClass = new JsonUploadBean.JsonZfbPaymentClass();
        jsonMarkerClass.setLayer("user_pay");
        jsonMarkerClass.setTime(System.currentTimeMillis());
        jsonMarkerClass.setDevices_type("android");
        jsonMarkerClass.setId(order_id);
        jsonUploadBean.setGet_pay_config(jsonMarkerClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        param.put("param", jsonUploadBean);
        param.put("info", jsonUserSClass);

        JSONObject jsonparams = new JSONObject(param);
        Log.e("ps", "支付宝支付获取字符串：" + jsonparams.toJSONString());
        PostRequest request = OkGo.post("https://api.shop.example/app").upJson(jsonparams.toJSONString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "支付宝支付获取字符串：" + response.body());
                String marketInfoResult = response.body();
                // Replies of 100 characters or fewer are ignored without feedback.
                if (marketInfoResult.toString().length() > 100) {
                    Gson gson = new Gson();
                    zfbPaymentBean = gson.fromJson(marketInfoResult, ZfbPaymentBean.class);
                    if (zfbPaymentBean.getData().getGet_pay_config().getState() == 1) {
                        // On state 1 the nested data string is stored in orderInfo before
                        // zfbPayment is called, because the payment thread reads that field rather
                        // than taking a parameter.
                        orderInfo = zfbPaymentBean.getData().getGet_pay_config().getData().getData();
                        zfbPayment();
                    } else {//返回失败
                        Toast.makeText(getBaseContext(), zfbPaymentBean.getData().getGet_pay_config().getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Requests the WeChat prepay values for the current order_id, marking the request with
     * pay_type "weixin" on the same config bean class the Alipay request uses.
     */
    private void wxPaymentAdd(){
        Map<String, Object> param = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonZfbPaymentClass jsonMarkerClass = new JsonUploadBean.JsonZfbPaymentClass();
        jsonMarkerClass.setLayer("user_pay");
        jsonMarkerClass.setTime(System.currentTimeMillis());
        jsonMarkerClass.setDevices_type("android");
        jsonMarkerClass.setId(order_id);
        jsonMarkerClass.setPay_type("weixin");//微信支付

        jsonUploadBean.setGet_pay_config(jsonMarkerClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        param.put("param", jsonUploadBean);
        param.put("info", jsonUserSClass);

        JSONObject jsonparams = new JSONObject(param);
        Log.e("ps", "微信支付获取字段："+jsonparams.toJSONString());
        PostRequest request = OkGo.post("https://api.shop.example/app").upJson(jsonparams.toJSONString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "微信支付获取字段："+response.body());
                String marketInfoResult = response.body();
                // Same 100-character cut-off as the Alipay request: shorter replies are dropped
                // silently.
                if(marketInfoResult.toString().length()>100){
                    Gson gson = new Gson();
                    wxPaymentBean = gson.fromJson(marketInfoResult,WxPaymentBean.class);
                    if(wxPaymentBean.getData().getGet_pay_config().getState()==1) {
                        // The four server values go into fields first, because wxPayment builds
                        // its PayReq from those fields and not from arguments.
                        prepay_id = wxPaymentBean.getData().getGet_pay_config().getData().getPrepay_id();
                        nonce_str = wxPaymentBean.getData().getGet_pay_config().getData().getNonce_str();
                        timestamp = wxPaymentBean.getData().getGet_pay_config().getData().getTimestamp();
                        sign = wxPaymentBean.getData().getGet_pay_config().getData().getSign();
                        wxPayment();
                    } else{//返回失败
                        Toast.makeText(getBaseContext(),wxPaymentBean.getData().getGet_pay_config().getMsg(),Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


    }

    /**
     * Server-issued prepay id, nonce, timestamp and signature. wxPaymentAdd's callback writes them
     * and wxPayment reads them; they stay null until the first successful reply.
     */
    String prepay_id;
    String nonce_str;
    String timestamp;
    String sign;

    /**
     * Registers the app with the WeChat SDK under AppConfig's key, then hands it a PayReq whose
     * appId is that same key, so the request matches the registered app. The merchant number comes
     * from AppConfig, and the rest from the stored server values.
     */
    private void wxPayment() {
        IWXAPI api = WXAPIFactory.createWXAPI(getBaseContext(), null);
        api.registerApp(AppConfig.getWxKey());

        PayReq request = new PayReq();
        request.appId = AppConfig.getWxKey();
        request.partnerId = AppConfig.getWxBusinessNum();//商户ID
        request.prepayId = prepay_id;//下单之后返回的prepay_id
        request.nonceStr = nonce_str;//服务器生成的随机串
        request.timeStamp = timestamp;
        request.packageValue = "Sign=WXPay";//固定值
        request.sign = sign;//服务器生成的签名
        Log.e("ps", "prepayId：" + prepay_id + "\n" + "nonceStr:" + nonce_str + "\n" + "timeStamp:" + timestamp + "\n" + "sign:" + sign);

        //调用API

        api.sendReq(request);
    }

    /**
     * 用服务器返回的orderInfo在子线程调起支付宝支付
     */
    String orderInfo = "";//订单信息
    /**
     * The result map is not handled on the payment thread; it is passed to handlerS as message
     * 123, so the toast and any navigation happen on the handler's thread.
     */
    private void zfbPayment() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsOrderAgainPaymentActivity.this);

                // orderInfo must already hold the server's string; zfbPaymentAdd's callback sets
                // it just before starting this thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("ps", result.toString());
                Message msg = new Message();
                msg.what = 123;
                msg.obj = result;
                // what = 123 routes the map to the Alipay-result branch of handlerS.
                handlerS.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper. The
     * Alipay thread and the delayed success messages both go through it to touch the UI.
     */
    final Handler handlerS = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 returns to HomeActivity; it arrives 2000 ms after a balance payment
                // succeeds or 3000 ms after an Alipay success.
                case 1:
                    Intent intent = new Intent();
                    intent.setClass(getBaseContext(),HomeActivity.class);
                    // NEW_TASK with CLEAR_TOP and SINGLE_TOP brings back an existing HomeActivity
                    // and closes the screens above it in its task, instead of stacking another
                    // copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    break;
                // Alipay result: the map is wrapped in PayResult to read its status code and
                // result text.
                case 123:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // The result text is only logged; tradeStatus is overwritten below with the
                    // message the user sees.
                    String tradeStatus = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    Log.e("ps",resultStatus+tradeStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // Status "9000" is the only success case. It schedules message 1, so the
                        // return to HomeActivity comes 3000 ms after the success toast appears.
                        Message msgTwo = handlerS.obtainMessage(1);
                        handlerS.sendMessageDelayed(msgTwo, 3000);
                        tradeStatus = "支付成功，正在返回，请等待...";
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            // Status "6001" gets a cancellation message; every other status, null
                            // included, gets the generic failure message.
                            tradeStatus = "您取消了支付";
                        } else {
                            tradeStatus = "支付失败";
                        }
                    }
                    showToast(getBaseContext(), tradeStatus);
                    break;
            }
        }
    };

    /**
     * Shows a dialog with the given text and a confirm button that only dismisses it; callback
     * runs when the dialog is dismissed.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener callback) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(callback)
                .show();
    }

    /**
     * Long-toast helper, used for the Alipay result message.
     */
    private static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Parsed account info; only its money value is used, to fill the balance label.
     */
    UserBean userBean;

    /**
     * 查询账户信息
     */
    private void addUser() {
        // Looks up the signed-in member and shows the account balance. A reply equal to "Status",
        // or one of 110 characters or fewer, leaves the label unchanged.
        Map<String, Object> param = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jsonMarkerClass = new JsonUploadBean.JsonUserClass();
        jsonMarkerClass.setLayer("member");
        jsonMarkerClass.setTime(System.currentTimeMillis());

        jsonUploadBean.setMember_info(jsonMarkerClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        param.put("param", jsonUploadBean);
        param.put("info", jsonUserSClass);

        JSONObject jsonparams = new JSONObject(param);
        Log.e("ps", "获取用户信息：" + jsonparams.toJSONString());
        PostRequest request = OkGo.post("https://api.shop.example/app").upJson(jsonparams.toJSONString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取用户信息：" + response.body());
                String marketInfoResult = response.body();
                if (!marketInfoResult.equals("Status")) {
                    Gson gson = new Gson();
                    if (marketInfoResult.length() > 110) {
                        userBean = gson.fromJson(marketInfoResult, UserBean.class);
                        // A null parse result or a state other than 1 also leaves the balance
                        // label as it was.
                        if (userBean != null && userBean.getData().getMember_info().getState() == 1) {
                            UserBean.DataBeanX.MemberInfoBean.DataBean dataBean = userBean.getData().getMember_info().getData();
                            // getMoney is shown exactly as returned, with no currency sign, unlike
                            // the two price labels.
                            goods_order_money.setText(dataBean.getMoney());
                        }
                    }
                }
            }
        });
    }

    GoodsOrderAgainBean goodsOrderAgainBean;
    /**
     * 再次提交订单
     */
    private void againOrderId() {
        // Sends the current order_id as a self_do_order_again request. On success it replaces
        // order_id with the returned id, so the payment request that follows uses it. Replies of
        // 70 characters or fewer are ignored without feedback.
        Map<String, Object> param = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonAgainOrderClass jsonMarkerClass = new JsonUploadBean.JsonAgainOrderClass();
        jsonMarkerClass.setLayer("order");
        jsonMarkerClass.setTime(System.currentTimeMillis());
        jsonMarkerClass.setOrder_id(order_id);

        jsonUploadBean.setSelf_do_order_again(jsonMarkerClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        param.put("param", jsonUploadBean);
        param.put("info", jsonUserSClass);

        JSONObject jsonparams = new JSONObject(param);
        Log.e("ps", "重新获取订单号：" + jsonparams.toJSONString());
        PostRequest request = OkGo.post("https://api.shop.example/app").upJson(jsonparams.toJSONString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "重新获取订单号：" + response.body());
                String marketInfoResult = response.body();
                if (marketInfoResult.toString().length() > 70) {
                    Gson gson = new Gson();
                    goodsOrderAgainBean = gson.fromJson(marketInfoResult, GoodsOrderAgainBean.class);
                    if (goodsOrderAgainBean.getData().getSelf_do_order_again().getState() == 1) {
                        // order_id changes here, so pressing pay again later resubmits with this
                        // newer id rather than the one from the intent.
                        order_id = goodsOrderAgainBean.getData().getSelf_do_order_again().getData();

                        // Branches on the code set by the row clicks or by addConfig: 5 goes to
                        // wxPaymentAdd, 3 to zfbPaymentAdd and 1 to a confirmation dialog; any
                        // other value does nothing.
                        if (paymentType == 5) {
                            //微信下单
                            wxPaymentAdd();
                        } else if (paymentType == 3) {
                            //支付宝下单
                            zfbPaymentAdd();
                        } else if (paymentType == 1) {
                            //余额支付下单
                            //对话框
                            new AlertDialog.Builder(GoodsOrderAgainPaymentActivity.this)
                                    .setTitle("余额支付")
                                    .setMessage("您支付的金额为：¥ "+goods_price)
                                    .setIcon(android.R.drawable.ic_dialog_info)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            // Only confirming sends the balance payment; the
                                            // dialog shows goods_price from the intent, not an
                                            // amount from the server.
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                upPrice();
                                            }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                // Cancelling just closes the dialog, while the new order id
                                // obtained above stays in order_id.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create().show();
                        }

                    } else {//返回失败
                        // A failed state shows the server's msg and leaves order_id and the
                        // payment selection unchanged.
                        Toast.makeText(getBaseContext(), goodsOrderAgainBean.getData().getSelf_do_order_again().getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    AddConfigBean addConfigBean;

    /**
     * 获取支付方式配置
     */
    private void addConfig() {
        // Fetches which payment methods are enabled and shows or hides each payment row to match.
        // Replies of 120 characters or fewer are ignored, leaving every row as the layout defined
        // it.
        Map<String, Object> param = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jsonMarkerClass = new JsonUploadBean.JsonUserClass();
        jsonMarkerClass.setLayer("api_config");
        jsonMarkerClass.setTime(System.currentTimeMillis());

        jsonUploadBean.setConfig_list(jsonMarkerClass);

        // Only "param" is sent, so this request carries no userid or random.
        param.put("param", jsonUploadBean);

        JSONObject jsonparams = new JSONObject(param);
        Log.e("ps", "获取配置信息：" + jsonparams.toJSONString());
        PostRequest request = OkGo.post("https://api.shop.example/app").upJson(jsonparams.toJSONString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取配置信息：" + response.body());
                String marketInfoResult = response.body();
                if (marketInfoResult.toString().length() > 120) {
                    Gson gson = new Gson();
                    addConfigBean = gson.fromJson(marketInfoResult, AddConfigBean.class);
                    if (addConfigBean != null && addConfigBean.getData().getConfig_list().getState() == 1) {
                        // A flag equal to 1 shows its row and any other value hides it; for
                        // example, balance 0, weixin 1, alipay 1 shows only the WeChat and Alipay
                        // rows.
                        AddConfigBean.DataBeanX.ConfigListBean.DataBean.AppPayUpgradeTypeBean appPayUpgradeTypeBean = addConfigBean.getData().getConfig_list().getData().getApp_pay_upgrade_type();
                        if (appPayUpgradeTypeBean.getBalance() == 1) {
                            payment_ye_relative.setVisibility(View.VISIBLE);
                        } else {
                            payment_ye_relative.setVisibility(View.GONE);
                        }
                        if (appPayUpgradeTypeBean.getWeixin() == 1) {
                            payment_wx_relative.setVisibility(View.VISIBLE);
                        } else {
                            payment_wx_relative.setVisibility(View.GONE);
                        }
                        if (appPayUpgradeTypeBean.getAlipay() == 1) {
                            payment_zfb_relative.setVisibility(View.VISIBLE);
                        } else {
                            payment_zfb_relative.setVisibility(View.GONE);
                        }

                        // When the balance method is off, the first enabled alternative is
                        // preselected: WeChat if enabled, otherwise Alipay. For example, balance
                        // 0, weixin 0, alipay 1 gives paymentType 3. If balance is 0 and both
                        // others are off, paymentType keeps its current value.
                        if (appPayUpgradeTypeBean.getBalance() == 0 && appPayUpgradeTypeBean.getWeixin() == 1) {

                            paymentType=5;

                            payment_wx_text.setTextColor(Color.parseColor("#333333"));
                            payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_s));
                            payment_zfb_text.setTextColor(Color.parseColor("#999999"));
                            payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_no));
                            payment_ye_text.setTextColor(Color.parseColor("#999999"));
                            payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_no));

                        } else if (appPayUpgradeTypeBean.getBalance() == 0 && appPayUpgradeTypeBean.getAlipay() == 1) {

                            paymentType=3;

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
