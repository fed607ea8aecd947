/*
 * Runs a one-item checkout screen. It reads the product choice from the application's appInfo map,
 * then loads goods details, the user's balance, a shipping address and the enabled payment methods
 * from the shop API. The user can then change quantity, size and payment method. Each request
 * posts JSON whose "param" holds one JsonUploadBean section, and every call except addConfig adds
 * an "info" block with userid and random. Paying first creates an order, and the returned order_id
 * then drives balance, Alipay or WeChat payment according to paymentType. Network callbacks and
 * the click listener share fields such as shopDetailsBean, address_id and goods_num, and handlerS
 * carries payment results and the delayed return home.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.MySizeAdapter;
import com.welvefen.sqp.hl.activity.constant.AppConfig;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.PayResult;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddConfigBean;
import com.welvefen.sqp.hl.data.bean.CreatOrderBean;
import com.welvefen.sqp.hl.data.bean.GoodsOrderAddressDetailsBean;
import com.welvefen.sqp.hl.data.bean.GoodsOrderPaymentBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SelectAddressListBean;
import com.welvefen.sqp.hl.data.bean.ShopDetailsBean;
import com.welvefen.sqp.hl.data.bean.UserBean;
import com.welvefen.sqp.hl.data.bean.WxPaymentBean;
import com.welvefen.sqp.hl.data.bean.ZfbPaymentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderActivity extends BaseActivity {

    /**
     * Filled by GoodsOrderActivity$$ViewBinder from head_title, head_right and head_left, unlike
     * the other views, which initView looks up by hand with findViewById.
     */
    TextView title;
    TextView head_right;
    LinearLayout left;
    //支付
    RelativeLayout payment_wx_relative, payment_zfb_relative, payment_ye_relative;
    ImageView payment_wx_img, payment_zfb_img, payment_ye_img;
    TextView payment_wx_text, payment_zfb_text, payment_ye_text;
    /**
     * Gives access to appInfo, the application-wide map that delivers the product choice to this
     * screen and that carries address_id out to the SelectAddressActivity visit and back.
     */
    MyApplication myApplication;
    //支付余额
    TextView goods_order_money;
    //商品尺码
    LinearLayout goods_order_size_click;
    TextView goods_order_name, goods_order_phone, goods_order_address;

    ImageView goods_order_goods_img;
    TextView goods_order_goods_name, goods_order_goods_size, goods_order_goods_price;

    RelativeLayout goods_order_goods_num_cut;
    LinearLayout goods_order_goods_num_add;
    TextView goods_order_goods_num, goods_order_goods_all_price;

    EditText goods_order_goods_remarks;
    TextView goods_order_goods_payment;
    //商品尺寸弹框
    LinearLayout goods_size_linear;
    ImageView goods_size_img;
    TextView goods_size_price, goods_size_kc, goods_size_yx, goods_size_zh;
    LinearLayout goods_size_close;
    GridView goods_size_grid;
    Button goods_size_qr;

    /**
     * Credentials read from the "data" SharedPreferences in initView and sent as "info" with every
     * request except addConfig; a key that is not stored yields an empty string.
     */
    String userid, random;
    /**
     * The chosen variant and product. size, name and img are overwritten whenever a size grid item
     * is tapped. num and goods_id arrive as strings from appInfo. one stays "0" until the first
     * visit loads the address list and stores "1".
     */
    String size, name, num, goods_id, img, one;
    /**
     * Quantity for the order. initData replaces the default with num from appInfo, and after that
     * the cut and add buttons move it only between 1 and the stock reported by the goods details.
     */
    int goods_num = 1;

    ShopDetailsBean shopDetailsBean;
    /**
     * Unit price parsed in the goods details callback. It stays 0.0 until that reply arrives, so
     * totals drawn or confirmed before then come out as 0.0.
     */
    double goods_price;
    /**
     * Address sent with the order. It is set from the first entry of the address list or read back
     * from appInfo, and it stays 0 while neither has happened.
     */
    int address_id;
    String remark;
    UserBean userBean;
    SelectAddressListBean selectAddressListBean;
    GoodsOrderAddressDetailsBean goodsOrderAddressDetailsBean;
    CreatOrderBean creatOrderBean;
    GoodsOrderPaymentBean goodsOrderPaymentBean;
    AddConfigBean addConfigBean;
    /**
     * Order id returned by createOrder. All three payment requests send it, so they may only run
     * after an order has been created.
     */
    String order_id;

    //微信支付
    WxPaymentBean wxPaymentBean;
    /**
     * WeChat prepay fields copied from the get_pay_config reply in wxPaymentAdd and passed
     * unchanged into the PayReq built by wxPayment.
     */
    String prepay_id, nonce_str, timestamp, sign;
    //支付类型 默认为余额
    int paymentType = 1;
    //支付宝支付
    ZfbPaymentBean zfbPaymentBean;
    /**
     * Signed Alipay order string. zfbPaymentAdd must set it before zfbPayment starts the thread
     * that hands it to payV2.
     */
    String orderInfo = "";
    /**
     * Dismissed by the grid built in getChoiceView once a size is picked, so that view has to be
     * shown inside this dialog.
     */
    AlertDialog alertDialog;
    /**
     * Goods list sent by createOrder. Each payment tap rebuilds it with exactly one entry, so
     * repeated taps never send accumulated items.
     */
    List<JsonUploadBean.JsonCreateOrderClass.OrderBeanClass> orderBeanClass;


    @Override
    public int getLayout() {
        return R.layout.activity_goods_order;
    }


    @Override
    public void init() {

    }


    /**
     * Sets the header text and makes the left header area close the screen, using the fields
     * filled by the ViewBinder.
     */
    @Override
    public void initTitle() {
        title.setText("订单结算");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the product choice from appInfo, then calls initView before anything else, because
     * initView binds the views that the callbacks write to and loads the credentials the requests
     * send. The goods, user, address and config requests then run at the same time, and their
     * callbacks may arrive in any order. On the first visit ("0") the address comes from the list.
     * On later visits address_id must already be an Integer in appInfo for the cast to succeed.
     */
    @Override
    public void initData() {
        myApplication = (MyApplication) getApplication();
        // Appending "" turns a missing key into the text "null", so a missing one value is not "0"
        // and takes the address-details branch below.
        one = myApplication.appInfo.get("one") + "";
        size = myApplication.appInfo.get("size") + "";
        name = myApplication.appInfo.get("name") + "";
        img = myApplication.appInfo.get("img") + "";
        num = myApplication.appInfo.get("num") + "";
        goods_id = myApplication.appInfo.get("goods_id") + "";
        // num must hold a plain integer: "2" gives goods_num 2, while any other text makes
        // parseInt throw NumberFormatException.
        goods_num = Integer.parseInt(num);
        initView();
        setOnClickListener();
        addUser();
        initGoodsDetails();
        if (one.equals("0")) {
            myApplication.appInfo.put("one", "1");
            initAddressList();
        } else {
            // The unboxing cast reads the id left in appInfo, either by an earlier checkout or by
            // the address tap below.
            address_id = (int) myApplication.appInfo.get("address_id");
            initAddressDetails();
        }
        addConfig();
    }

    /**
     * Set when the address row is tapped and never reset, so every later resume reloads the
     * address from appInfo.
     */
    boolean rTrue = false;

    /**
     * Refreshes the shown address after returning from SelectAddressActivity. Before the first
     * address tap rTrue is false, and the address requested by initData stands alone.
     */
    @Override
    protected void onResume() {
        if (rTrue) {
            myApplication = (MyApplication) getApplication();
            address_id = (int) myApplication.appInfo.get("address_id");
            initAddressDetails();
        }
        super.onResume();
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

    /**
     * Loads the stored credentials and binds every view except the three header fields. It must
     * run before setOnClickListener and before any request callback touches these fields.
     */
    private void initView() {
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sp.getString("userid", "");
        random = sp.getString("random", "");
        payment_wx_relative = (RelativeLayout) findViewById(R.id.payment_wx_relative);
        payment_zfb_relative = (RelativeLayout) findViewById(R.id.payment_zfb_relative);
        payment_ye_relative = (RelativeLayout) findViewById(R.id.payment_ye_relative);
        payment_wx_img = (ImageView) findViewById(R.id.payment_wx_img);
        payment_zfb_img = (ImageView) findViewById(R.id.payment_zfb_img);
        payment_ye_img = (ImageView) findViewById(R.id.payment_ye_img);
        payment_wx_text = (TextView) findViewById(R.id.payment_wx_text);
        payment_zfb_text = (TextView) findViewById(R.id.payment_zfb_text);
        payment_ye_text = (TextView) findViewById(R.id.payment_ye_text);

        goods_order_money = (TextView) findViewById(R.id.goods_order_money);

        goods_order_size_click = (LinearLayout) findViewById(R.id.goods_order_size_click);

        goods_order_name = (TextView) findViewById(R.id.goods_order_name);
        goods_order_phone = (TextView) findViewById(R.id.goods_order_phone);
        goods_order_address = (TextView) findViewById(R.id.goods_order_address);

        goods_order_goods_img = (ImageView) findViewById(R.id.goods_order_goods_img);
        goods_order_goods_name = (TextView) findViewById(R.id.goods_order_goods_name);
        goods_order_goods_size = (TextView) findViewById(R.id.goods_order_goods_size);
        goods_order_goods_price = (TextView) findViewById(R.id.goods_order_goods_price);
        goods_order_goods_num_cut = (RelativeLayout) findViewById(R.id.goods_order_goods_num_cut);
        goods_order_goods_num_add = (LinearLayout) findViewById(R.id.goods_order_goods_num_add);
        goods_order_goods_num = (TextView) findViewById(R.id.goods_order_goods_num);
        goods_order_goods_remarks = (EditText) findViewById(R.id.goods_order_goods_remarks);
        goods_order_goods_all_price = (TextView) findViewById(R.id.goods_order_goods_all_price);
        goods_order_goods_payment = (TextView) findViewById(R.id.goods_order_goods_payment);

        goods_size_linear = (LinearLayout) findViewById(R.id.goods_size_linear);
        goods_size_img = (ImageView) findViewById(R.id.goods_size_img);
        goods_size_price = (TextView) findViewById(R.id.goods_size_price);
        goods_size_kc = (TextView) findViewById(R.id.goods_size_kc);
        goods_size_yx = (TextView) findViewById(R.id.goods_size_yx);
        goods_size_close = (LinearLayout) findViewById(R.id.goods_size_close);
        goods_size_grid = (GridView) findViewById(R.id.goods_size_grid);
        goods_size_zh = (TextView) findViewById(R.id.goods_size_zh);
        goods_size_qr = (Button) findViewById(R.id.goods_size_qr);
    }

    /**
     * Sends all ten clickable views to the one shared onClickListener, which tells them apart by
     * view id.
     */
    private void setOnClickListener() {
        goods_order_address.setOnClickListener(onClickListener);
        goods_order_goods_num_cut.setOnClickListener(onClickListener);
        goods_order_goods_num_add.setOnClickListener(onClickListener);
        goods_order_goods_payment.setOnClickListener(onClickListener);
        payment_wx_relative.setOnClickListener(onClickListener);
        payment_zfb_relative.setOnClickListener(onClickListener);
        payment_ye_relative.setOnClickListener(onClickListener);
        goods_order_size_click.setOnClickListener(onClickListener);
        goods_size_close.setOnClickListener(onClickListener);
        goods_size_qr.setOnClickListener(onClickListener);
    }


    /**
     * Requests the goods by goods_id and fills both the order row and the size panel. Replies of
     * 120 characters or fewer are dropped without feedback. With state 1 the price is parsed into
     * goods_price and both totals are drawn from it; with any other state the server's msg is
     * shown as a toast.
     */
    private void initGoodsDetails() {
        Map<String, Object> map = new HashMap<String, Object>();
        JsonUploadBean myBean = new JsonUploadBean();

        JsonUploadBean.JsonShopDetailsClass shopDetailsClass = new JsonUploadBean.JsonShopDetailsClass();
        // The layer names the server module for each request: self_shop for goods, member for user
        // and address data, user_pay for payments, order for order creation and api_config for
        // configuration.
        shopDetailsClass.setLayer("self_shop");
        // Every request stamps its section with the current time in epoch milliseconds before it
        // is serialized.
        shopDetailsClass.setTime(System.currentTimeMillis());
        shopDetailsClass.setGoods_id("" + goods_id);

        myBean.setGoods_info(shopDetailsClass);
        JsonUploadBean.JsonUserSClass userSClass = new JsonUploadBean.JsonUserSClass();
        userSClass.setUserid(userid);
        userSClass.setRandom(random);
        map.put("info", userSClass);
        map.put("param", myBean);
        final JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "订单商品详情：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "订单商品详情：" + response.body());
                        String json = response.body();
                        // The length check runs before Gson, so a short body such as a
                        // 60-character error reply leaves the screen unchanged.
                        if (json.toString().length() > 120) {
                            Gson gson = new Gson();
                            shopDetailsBean = gson.fromJson(json, ShopDetailsBean.class);
                            if (shopDetailsBean != null && shopDetailsBean.getData().getGoods_info().getState() == 1) {
                                ShopDetailsBean.DataBeanX.GoodsInfoBean.DataBean dataBean = shopDetailsBean.getData().getGoods_info().getData();
                                goods_order_goods_name.setText(dataBean.getTitle());
                                // Parsed once here and then multiplied by the quantity buttons and
                                // the balance dialog. For example, "19.90" becomes 19.9.
                                goods_price = Double.parseDouble(dataBean.getGoods_price());
                                goods_order_goods_num.setText("" + goods_num);
                                // The line price and the total are the same because there is one
                                // item and no shipping. For example, a price of 12.5 with a
                                // quantity of 3 shows "¥ 37.5". The amount is rounded to cents, so
                                // 0.1×3 shows 0.3.
                                goods_order_goods_price.setText("¥ " + (Math.round(goods_price * goods_num * 100) / 100.0));
                                goods_order_goods_all_price.setText("¥ " + (Math.round(goods_price * goods_num * 100) / 100.0));
                                Glide.with(getBaseContext()).load(dataBean.getThumb()).into(goods_order_goods_img);

                                goods_order_goods_size.setText(size + " " + name);
                                // Long labels drop to text size 11. Size "XL" plus a 12-character
                                // name gives 2 + 1 + 12 = 15 characters, which is over 12, so the
                                // text shrinks.
                                if (goods_order_goods_size.getText().length() > 12) {
                                    goods_order_goods_size.setTextSize(11);
                                }
                                // The order row shows the goods thumbnail, while the size panel
                                // shows img, which comes from appInfo or from the last picked
                                // variant.
                                Glide.with(getBaseContext()).load(img).into(goods_size_img);
                                goods_size_price.setText("¥" + dataBean.getGoods_price() + " ");
                                goods_size_kc.setText("库存 " + dataBean.getGoods_number() + " 件");
                                goods_size_yx.setText("已选: " + size);
                                goods_size_zh.setText(name);
                            } else {
                                // On a state other than 1, the server's msg for goods_info is
                                // shown as a toast.
                                Toast.makeText(getBaseContext(), shopDetailsBean.getData().getGoods_info().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    /**
     * Fetches one address by address_id and shows the receiver, phone and joined address. A reply
     * with id 0 or no name, or with a state other than 1, shows the placeholder that asks the user
     * to add an address first; only the state case also toasts the server's msg. Replies of 120
     * characters or fewer change nothing.
     */
    private void initAddressDetails() {
        Map<String, Object> map = new HashMap<String, Object>();
        JsonUploadBean myBean = new JsonUploadBean();

        JsonUploadBean.JsonDeleteAddressClass delAddressClass = new JsonUploadBean.JsonDeleteAddressClass();
        delAddressClass.setLayer("member");
        delAddressClass.setTime(System.currentTimeMillis());
        // JsonDeleteAddressClass here carries only layer, time and id inside the address_info
        // section.
        delAddressClass.setId(address_id);

        myBean.setAddress_info(delAddressClass);
        JsonUploadBean.JsonUserSClass userSClass = new JsonUploadBean.JsonUserSClass();
        userSClass.setUserid(userid);
        userSClass.setRandom(random);
        map.put("info", userSClass);
        map.put("param", myBean);
        final JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "订单地址详情：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "订单地址详情：" + response.body());
                        String json = response.body();
                        if (json.toString().length() > 120) {
                            Gson gson = new Gson();
                            goodsOrderAddressDetailsBean = gson.fromJson(json, GoodsOrderAddressDetailsBean.class);
                            if (goodsOrderAddressDetailsBean != null && goodsOrderAddressDetailsBean.getData().getAddress_info().getState() == 1) {
                                GoodsOrderAddressDetailsBean.DataBeanX.AddressInfoBean.DataBean dataBean = goodsOrderAddressDetailsBean.getData().getAddress_info().getData();
                                // An id of 0 or a missing name is treated as no saved address, and
                                // the placeholder is shown instead.
                                if (dataBean.getId() != 0 && dataBean.getName() != null) {
                                    goods_order_name.setText("收货人：" + dataBean.getName());
                                    goods_order_phone.setText(dataBean.getMobile());
                                    // The parts are joined without separators: province, city,
                                    // county and street appear directly one after another.
                                    goods_order_address.setText("收货地址：" + dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getCounty_name() + dataBean.getAddress_info());
                                } else {
                                    goods_order_name.setText("收货人：");
                                    goods_order_phone.setText("");
                                    goods_order_address.setText("请先添加收货地址");
                                }
                            } else {
                                goods_order_name.setText("收货人：");
                                goods_order_phone.setText("");
                                goods_order_address.setText("请先添加收货地址");
                                Toast.makeText(getBaseContext(), goodsOrderAddressDetailsBean.getData().getAddress_info().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    /**
     * Pays the created order from the balance. State 1 shows a success toast and posts message 1
     * to handlerS after 2000 ms, which opens HomeActivity. Other states toast the server's msg,
     * and replies of 70 characters or fewer are ignored.
     */
    private void upPrice() {
        Map<String, Object> map = new HashMap<String, Object>();
        JsonUploadBean myBean = new JsonUploadBean();

        JsonUploadBean.JsonGoodsOrderPaymentClass doPrice = new JsonUploadBean.JsonGoodsOrderPaymentClass();
        doPrice.setLayer("user_pay");
        doPrice.setTime(System.currentTimeMillis());
        // Needs order_id from createOrder. It is only called from the confirmation dialog that
        // createOrder shows.
        doPrice.setOrder_id(order_id);

        myBean.setGoods_balance_payment(doPrice);
        JsonUploadBean.JsonUserSClass userClass = new JsonUploadBean.JsonUserSClass();
        userClass.setUserid(userid);
        userClass.setRandom(random);
        map.put("param", myBean);
        map.put("info", userClass);
        final JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "余额支付：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "余额支付：" + response.body());
                        String json = response.body();
                        // This reply is checked against 70 characters, lower than the 100 or 120
                        // used by the other requests.
                        if (json.toString().length() > 70) {
                            Gson gson = new Gson();
                            goodsOrderPaymentBean = gson.fromJson(json, GoodsOrderPaymentBean.class);
                            if (goodsOrderPaymentBean.getData().getGoods_balance_payment().getState() == 1) {
                                Toast.makeText(getBaseContext(), "购买成功", Toast.LENGTH_LONG).show();
                                Message message = handlerS.obtainMessage(1);
                                handlerS.sendMessageDelayed(message, 2000);
                            } else {
                                Toast.makeText(getBaseContext(), goodsOrderPaymentBean.getData().getGoods_balance_payment().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }


    /**
     * Asks the server for the Alipay order string for order_id. With state 1 it stores the string
     * in orderInfo before calling zfbPayment, because the payment thread reads that field. Other
     * states toast msg, and replies of 100 characters or fewer are dropped.
     */
    private void zfbPaymentAdd() {
        Map<String, Object> map = new HashMap<String, Object>();
        JsonUploadBean myBean = new JsonUploadBean();

        JsonUploadBean.JsonZfbPaymentClass zfbPaymentClass = new JsonUploadBean.JsonZfbPaymentClass();
        zfbPaymentClass.setLayer("user_pay");
        zfbPaymentClass.setTime(System.currentTimeMillis());
        zfbPaymentClass.setDevices_type("android");
        zfbPaymentClass.setId(order_id);

        myBean.setGet_pay_config(zfbPaymentClass);
        JsonUploadBean.JsonUserSClass userClass = new JsonUploadBean.JsonUserSClass();
        userClass.setUserid(userid);
        userClass.setRandom(random);
        map.put("param", myBean);
        map.put("info", userClass);
        final JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "支付宝支付获取字符串：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "支付宝支付获取字符串：" + response.body());
                        String json = response.body();
                        if (json.toString().length() > 100) {
                            Gson gson = new Gson();
                            zfbPaymentBean = gson.fromJson(json, ZfbPaymentBean.class);
                            if (zfbPaymentBean.getData().getGet_pay_config().getState() == 1) {
                                // The order string is read from data.get_pay_config.data.data in
                                // the reply.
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
     * Sends the same request as zfbPaymentAdd with pay_type "weixin" added. With state 1 it stores
     * prepay_id, nonce_str, timestamp and sign, then calls wxPayment, which reads those fields.
     * Other states toast msg.
     */
    private void wxPaymentAdd() {
        Map<String, Object> map = new HashMap<String, Object>();
        JsonUploadBean myBean = new JsonUploadBean();

        // JsonZfbPaymentClass is reused for WeChat, and pay_type is the only field that differs
        // from the Alipay request.
        JsonUploadBean.JsonZfbPaymentClass wxPaymentClass = new JsonUploadBean.JsonZfbPaymentClass();
        wxPaymentClass.setLayer("user_pay");
        wxPaymentClass.setTime(System.currentTimeMillis());
        wxPaymentClass.setDevices_type("android");
        wxPaymentClass.setId(order_id);
        wxPaymentClass.setPay_type("weixin");

        myBean.setGet_pay_config(wxPaymentClass);
        JsonUploadBean.JsonUserSClass userClass = new JsonUploadBean.JsonUserSClass();
        userClass.setUserid(userid);
        userClass.setRandom(random);
        map.put("param", myBean);
        map.put("info", userClass);
        final JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "微信支付获取字段：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "微信支付获取字段：" + response.body());
                        String json = response.body();
                        if (json.toString().length() > 100) {
                            Gson gson = new Gson();
                            wxPaymentBean = gson.fromJson(json, WxPaymentBean.class);
                            if (wxPaymentBean.getData().getGet_pay_config().getState() == 1) {
                                // All four values come from data.get_pay_config.data and overwrite
                                // whatever an earlier attempt left in the fields.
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
     * Creates an IWXAPI, registers the app id from AppConfig and sends a PayReq to the WeChat app.
     * appId and partnerId come from AppConfig, and the four prepay fields come from the last
     * wxPaymentAdd reply. This method returns once the request is sent.
     */
    private void wxPayment() {
        IWXAPI api = WXAPIFactory.createWXAPI(getBaseContext(), null);
        api.registerApp(AppConfig.getWxKey());
        PayReq request = new PayReq();
        request.appId = AppConfig.getWxKey();
        request.partnerId = AppConfig.getWxBusinessNum();
        request.prepayId = prepay_id;
        request.nonceStr = nonce_str;
        request.timeStamp = timestamp;
        // packageValue is the fixed text "Sign=WXPay"; only the fields copied from the server
        // differ between payments.
        request.packageValue = "Sign=WXPay";
        request.sign = sign;
        Log.e("ps", "prepayId：" + prepay_id + "\nnonceStr:" + nonce_str + "\ntimeStamp:" + timestamp + "\nsign:" + sign);
        api.sendReq(request);
    }

    /**
     * zfb pay runnable
     */
    private void zfbPayment() {
        // PayTask.payV2 blocks until the Alipay flow finishes, so it runs on a new thread. Its
        // result map is passed to handlerS so that the toast and navigation happen on the thread
        // that owns the handler.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(GoodsOrderActivity.this);
                Map<String, String> map = payTask.payV2(orderInfo, true);
                Log.e("ps", map.toString());

                // what 123 marks an Alipay result, and handlerS casts obj back to Map<String,
                // String> to build PayResult.
                Message msg = new Message();
                msg.what = 123;
                msg.obj = map;
                handlerS.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created by a field initializer while the activity is constructed, so it handles messages on
     * that thread's looper. what 123 carries an Alipay result map. what 1 opens HomeActivity and
     * is sent only with a delay after a successful balance or Alipay payment. Any other code is
     * ignored.
     */
    final Handler handlerS = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 123:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("ps", resultStatus + result);
                    String tips;
                    // Only "9000" counts as success: the tip says payment succeeded, and home
                    // opens after 3000 ms. "6001" shows a cancellation tip. Any other status,
                    // including null, shows the failure tip.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Message message = handlerS.obtainMessage(1);
                        handlerS.sendMessageDelayed(message, 3000);
                        tips = "支付成功，正在返回，请等待...";
                    } else if ("6001".equals(resultStatus)) {
                        tips = "您取消了支付";
                    } else {
                        tips = "支付失败";
                    }
                    showToast(getBaseContext(), tips);
                    break;
                case 1:
                    Intent intent = new Intent();
                    intent.setClass(getBaseContext(), HomeActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, if HomeActivity is already in the task, the
                    // screens above it, including this checkout, are closed and the existing
                    // instance receives the intent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows msg with a confirm button that only closes the dialog. listener runs when the dialog
     * is dismissed in any way.
     */
    private static void showAlert(Context ctx, String msg, DialogInterface.OnDismissListener listener) {
        new AlertDialog.Builder(ctx)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(listener)
                .show();
    }

    /**
     * Long toast used for the Alipay result tips in handlerS.
     */
    private static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    //    生成订单
    private void createOrder() {
        // Sends the one-item goods list, address_id and remark as self_do_order. Any body other
        // than the literal "Status" is parsed. With state 1 the returned id goes into order_id and
        // payment starts according to paymentType: 5 for WeChat, 3 for Alipay, and 1 for a
        // confirmation dialog whose OK calls upPrice. Any other paymentType creates the order and
        // stops there.
        Map<String, Object> map = new HashMap<String, Object>();
        JsonUploadBean myBean = new JsonUploadBean();
        JsonUploadBean.JsonCreateOrderClass orderClass = new JsonUploadBean.JsonCreateOrderClass();
        orderClass.setLayer("order");
        orderClass.setTime(System.currentTimeMillis());

        // orderBeanClass must already be filled; the payment click builds it just before calling
        // this method.
        orderClass.setGoods(orderBeanClass);

        orderClass.setAddress_id(address_id);
        orderClass.setRemark(remark);

        myBean.setSelf_do_order(orderClass);
        JsonUploadBean.JsonUserSClass userSClass = new JsonUploadBean.JsonUserSClass();
        userSClass.setUserid(userid);
        userSClass.setRandom(random);
        map.put("param", myBean);
        map.put("info", userSClass);
        final JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "自营商城生成订单：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "自营商城生成订单：" + response.body());
                        String json = response.body();
                        // Only the exact text "Status" is skipped, and every other body, short or
                        // not, goes to Gson.
                        if (!json.equals("Status")) {
                            Gson gson = new Gson();
                            creatOrderBean = gson.fromJson(json, CreatOrderBean.class);
                            if (creatOrderBean != null && creatOrderBean.getData().getSelf_do_order().getState() == 1) {
                                // The reply's data field is the new order id, stored for whichever
                                // payment request follows.
                                order_id = creatOrderBean.getData().getSelf_do_order().getData();
                                // The codes match the payment rows: 5 is set by the WeChat row, 3
                                // by the Alipay row and 1 by the balance row.
                                if (paymentType == 5) {
//                                    微信支付
                                    wxPaymentAdd();
                                } else if (paymentType == 3) {
//                                    支付宝支付
                                    zfbPaymentAdd();
                                } else if (paymentType == 1) {
//                                    余额支付
                                    new AlertDialog.Builder(GoodsOrderActivity.this).setTitle("余额支付").setMessage("您支付的金额为：¥ " + (Math.round(goods_price * goods_num * 100) / 100.0)).setIcon(android.R.drawable.ic_dialog_info)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                // Confirming pays this order from the balance. The
                                                // dialog shows the same rounded total as the screen,
                                                // for example 19.9 × 3 gives 59.699… × 100 =
                                                // 5969.99…, which rounds to 5970, shown as 59.7.
                                                @Override
                                                public void onClick(DialogInterface arg0, int arg1) {
                                                    upPrice();
                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        // Cancel only closes the dialog; the order created above
                                        // is left as it is.
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).create().show();
                                }
                            } else {
                                Toast.makeText(getBaseContext(), creatOrderBean.getData().getSelf_do_order().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    //商品尺码选择
    private View getChoiceView() {
        // Builds a size picker from the goods props inside an inflated dialog_choice layout.
        // Tapping an item clears every flag and sets only the tapped one, so a single size is
        // marked. It then copies that item's size, info and image into size, name and img for the
        // next order, refreshes the grid and dismisses alertDialog. shopDetailsBean must already
        // be loaded.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choice, null);
        GridView gv_choice = (GridView) view.findViewById(R.id.gv_choice);
        final List<ShopDetailsBean.DataBeanX.GoodsInfoBean.DataBean.PropsBean> beanList = shopDetailsBean.getData().getGoods_info().getData().getProps();
        final MySizeAdapter multiAdapter = new MySizeAdapter(this, beanList);
        gv_choice.setAdapter(multiAdapter);
        gv_choice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < beanList.size(); i++) {
                    // Clearing all flags before setting one keeps exactly one item selected, even
                    // if the props arrived with several marked.
                    beanList.get(i).setTrue(false);
                }
                beanList.get(position).setTrue(true);
                goods_order_goods_size.setText(beanList.get(position).getProp_size() + " " + beanList.get(position).getProp_info());
                size = beanList.get(position).getProp_size();
                name = beanList.get(position).getProp_info();
                img = beanList.get(position).getProp_image();
                multiAdapter.notifyDataSetChanged();
                alertDialog.dismiss();
            }
        });
        return view;
    }


    /**
     * Fetches member_info and shows the user's balance in goods_order_money. A body that is
     * exactly "Status", or one of 110 characters or fewer, is skipped, and a state other than 1
     * changes nothing.
     */
    private void addUser() {
        Map<String, Object> map = new HashMap<String, Object>();
        JsonUploadBean myBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass userClass = new JsonUploadBean.JsonUserClass();
        userClass.setLayer("member");
        userClass.setTime(System.currentTimeMillis());

        myBean.setMember_info(userClass);
        JsonUploadBean.JsonUserSClass userSClass = new JsonUploadBean.JsonUserSClass();
        userSClass.setUserid(userid);
        userSClass.setRandom(random);
        map.put("param", myBean);
        map.put("info", userSClass);
        final JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "获取用户信息：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取用户信息：" + response.body());
                        String json = response.body();
                        if (!json.equals("Status")) {
                            Gson gson = new Gson();
                            // This reply must be longer than 110 characters, while the goods,
                            // address and config replies need more than 120.
                            if (json.length() > 110) {
                                userBean = gson.fromJson(json, UserBean.class);
                                if (userBean != null && userBean.getData().getMember_info().getState() == 1) {
                                    UserBean.DataBeanX.MemberInfoBean.DataBean dataBean = userBean.getData().getMember_info().getData();
                                    goods_order_money.setText(dataBean.getMoney());
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Loads the address list and preselects its first entry, copying that entry's id into
     * address_id so the order uses it. A state other than 1, or a reply of 120 characters or
     * fewer, shows the placeholder instead.
     */
    private void initAddressList() {
        Map<String, Object> map = new HashMap<String, Object>();
        JsonUploadBean myBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass userClass = new JsonUploadBean.JsonUserClass();
        userClass.setTime(System.currentTimeMillis());
        userClass.setLayer("member");

        myBean.setAddress_list(userClass);

        JsonUploadBean.JsonUserSClass userSClass = new JsonUploadBean.JsonUserSClass();
        userSClass.setUserid(userid);
        userSClass.setRandom(random);

        map.put("param", myBean);
        map.put("info", userSClass);
        final JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "收货地址列表：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "收货地址列表" + response.body());
                        String json = response.body();
                        if (json.toString().length() > 120) {
                            Gson gson = new Gson();
                            selectAddressListBean = gson.fromJson(json, SelectAddressListBean.class);
                            if (selectAddressListBean != null && selectAddressListBean.getData().getAddress_list().getState() == 1) {
                                List<SelectAddressListBean.DataBeanX.AddressListBean.DataBean> dataBeanList = selectAddressListBean.getData().getAddress_list().getData();
                                // With state 1 the list is read at index 0, so such a reply has to
                                // contain at least one address.
                                address_id = dataBeanList.get(0).getId();
                                goods_order_name.setText("收货人：" + dataBeanList.get(0).getName());
                                goods_order_phone.setText(dataBeanList.get(0).getMobile());
                                goods_order_address.setText("收货地址：" + dataBeanList.get(0).getProvince_name() + dataBeanList.get(0).getCity_name() + dataBeanList.get(0).getCounty_name() + dataBeanList.get(0).getAddress_info());
                            } else {
                                goods_order_name.setText("收货人：");
                                goods_order_phone.setText("");
                                goods_order_address.setText("请先添加收货地址");
                            }
                        } else {
                            goods_order_name.setText("收货人：");
                            goods_order_phone.setText("");
                            goods_order_address.setText("请先添加收货地址");
                        }
                    }
                });
    }


    /**
     * Reads which payment methods are enabled (value 1) from app_pay_upgrade_type and shows or
     * hides each payment row. This is the only request sent without an "info" section. When
     * balance is off, WeChat is preselected if it is on, otherwise Alipay if it is on. If balance
     * is on, or all three are off, paymentType keeps its current value, either the initial 1 or
     * the user's earlier choice.
     */
    private void addConfig() {
        Map<String, Object> map = new HashMap<String, Object>();
        JsonUploadBean myBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass userClass = new JsonUploadBean.JsonUserClass();
        userClass.setLayer("api_config");
        userClass.setTime(System.currentTimeMillis());

        myBean.setConfig_list(userClass);

        map.put("param", myBean);
        final JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "获取配置信息：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取配置信息：" + response.body());
                        String json = response.body();
                        if (json.toString().length() > 120) {
                            Gson gson = new Gson();
                            addConfigBean = gson.fromJson(json, AddConfigBean.class);
                            if (addConfigBean != null && addConfigBean.getData().getConfig_list().getState() == 1) {
                                AddConfigBean.DataBeanX.ConfigListBean.DataBean.AppPayUpgradeTypeBean typeBean = addConfigBean.getData().getConfig_list().getData().getApp_pay_upgrade_type();
                                // Any value other than 1 hides the row, so 0 and unexpected codes
                                // are treated the same.
                                if (typeBean.getBalance() == 1) {
                                    payment_ye_relative.setVisibility(View.VISIBLE);
                                } else {
                                    payment_ye_relative.setVisibility(View.GONE);
                                }
                                if (typeBean.getWeixin() == 1) {
                                    payment_wx_relative.setVisibility(View.VISIBLE);
                                } else {
                                    payment_wx_relative.setVisibility(View.GONE);
                                }
                                if (typeBean.getAlipay() == 1) {
                                    payment_zfb_relative.setVisibility(View.VISIBLE);
                                } else {
                                    payment_zfb_relative.setVisibility(View.GONE);
                                }

                                // For example, balance 0, weixin 1, alipay 1 selects WeChat (5),
                                // and balance 0, weixin 0, alipay 1 selects Alipay (3). The row
                                // colours and icons are redrawn to match.
                                if (typeBean.getBalance() == 0 && typeBean.getWeixin() == 1) {
                                    paymentType = 5;
                                    payment_wx_text.setTextColor(Color.parseColor("#333333"));
                                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_s));
                                    payment_zfb_text.setTextColor(Color.parseColor("#999999"));
                                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_no));
                                    payment_ye_text.setTextColor(Color.parseColor("#999999"));
                                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_no));
                                } else if (typeBean.getBalance() == 0 && typeBean.getAlipay() == 1) {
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


    /**
     * Handles every click wired in setOnClickListener by view id. Each payment row sets
     * paymentType (5 WeChat, 3 Alipay, 1 balance) and redraws all three rows, so only the chosen
     * row has the dark #333333 text and the selected icon.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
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
                // Before opening SelectAddressActivity, this stores address_id in appInfo and sets
                // rTrue so that onResume reloads whatever id appInfo holds on return.
                case R.id.goods_order_address:
                    rTrue = true;
                    myApplication = (MyApplication) getApplication();
                    // A negative id is stored as -1. If no address has loaded, address_id is still
                    // 0, and 0 is stored.
                    if (address_id >= 0) {
                        myApplication.appInfo.put("address_id", address_id);
                    } else {
                        myApplication.appInfo.put("address_id", -1);
                    }

                    startActivity(new Intent(GoodsOrderActivity.this, SelectAddressActivity.class));
                    break;
                // Lowers the quantity but never below 1, and redraws both prices. For example, at
                // 19.9 going from 3 to 2 shows ¥ 39.8.
                case R.id.goods_order_goods_num_cut:
                    if (goods_num > 1) {
                        goods_num -= 1;
                        goods_order_goods_num.setText("" + goods_num);
                        goods_order_goods_price.setText("¥ " + (Math.round(goods_price * goods_num * 100) / 100.0));
                        goods_order_goods_all_price.setText("¥ " + (Math.round(goods_price * goods_num * 100) / 100.0));
                    }
                    break;
                // Raises the quantity only while it is below the stock in shopDetailsBean, so with
                // stock 5 the count stops at 5. This requires the goods details reply to have
                // arrived.
                case R.id.goods_order_goods_num_add:
                    if (goods_num < shopDetailsBean.getData().getGoods_info().getData().getGoods_number()) {
                        goods_num += 1;
                        goods_order_goods_num.setText("" + goods_num);
                        goods_order_goods_price.setText("¥ " + (Math.round(goods_price * goods_num * 100) / 100.0));
                        goods_order_goods_all_price.setText("¥ " + (Math.round(goods_price * goods_num * 100) / 100.0));
                    }
                    break;
                // Builds the single order item from goods_id, goods_num and the selected size,
                // name and img, saves the remark and calls createOrder. The field list is replaced
                // first, so each tap sends one item. goods_id must parse as an int.
                case R.id.goods_order_goods_payment:
                    orderBeanClass = new ArrayList<JsonUploadBean.JsonCreateOrderClass.OrderBeanClass>();
                    JsonUploadBean.JsonCreateOrderClass.OrderBeanClass orderBeanClass = new JsonUploadBean.JsonCreateOrderClass.OrderBeanClass();
                    JsonUploadBean.JsonCreateOrderClass.OrderBeanClass.Props Props = new JsonUploadBean.JsonCreateOrderClass.OrderBeanClass.Props();
                    Props.setProp_size(size);
                    Props.setProp_info(name);
                    Props.setProp_image(img);
                    orderBeanClass.setGoods_id(Integer.parseInt(goods_id));
                    orderBeanClass.setGoods_num(goods_num);
                    orderBeanClass.setProps(Props);
                    // The local orderBeanClass hides the field of the same name, so the field is
                    // reached through GoodsOrderActivity.this.
                    GoodsOrderActivity.this.orderBeanClass.add(orderBeanClass);
                    // Appending "" turns the Editable into a String, so an empty box sends an
                    // empty remark.
                    remark = goods_order_goods_remarks.getText() + "";
                    createOrder();
                    break;
                // Shows the inline size panel and binds its grid to the goods props; the panel's
                // image, price and stock were filled by initGoodsDetails. Like getChoiceView, it
                // needs shopDetailsBean to be loaded.
                case R.id.goods_order_size_click:
                    goods_size_linear.setVisibility(View.VISIBLE);
                    final List<ShopDetailsBean.DataBeanX.GoodsInfoBean.DataBean.PropsBean> beanList = shopDetailsBean.getData().getGoods_info().getData().getProps();
                    final MySizeAdapter multiAdapter = new MySizeAdapter(getBaseContext(), beanList);
                    goods_size_grid.setAdapter(multiAdapter);
                    goods_size_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            for (int i = 0; i < beanList.size(); i++) {
                                beanList.get(i).setTrue(false);
                            }
                            // Picking an item marks it alone, updates the panel labels and the
                            // order row, and copies size, name and img at once, while leaving the
                            // panel open.
                            beanList.get(position).setTrue(true);
                            goods_size_yx.setText("已选: " + beanList.get(position).getProp_size());
                            goods_size_zh.setText(beanList.get(position).getProp_info());
                            goods_order_goods_size.setText(beanList.get(position).getProp_size() + " " + beanList.get(position).getProp_info());
                            size = beanList.get(position).getProp_size();
                            name = beanList.get(position).getProp_info();
                            img = beanList.get(position).getProp_image();
                            multiAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
//                    商品尺码弹框点击事件
                case R.id.goods_size_close:
                    goods_size_linear.setVisibility(View.GONE);
                    break;
                // Confirm only hides the panel, just as close does, because the choice was already
                // applied when the item was tapped.
                case R.id.goods_size_qr:
                    goods_size_linear.setVisibility(View.GONE);
                    break;

            }
        }
    };

}
