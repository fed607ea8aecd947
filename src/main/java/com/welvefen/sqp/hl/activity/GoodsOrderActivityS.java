/*
 * Runs the checkout screen for cart items passed in the launching Intent: it lists the items with
 * their rounded total, then loads the user's balance, the shipping address and the payment methods
 * the server enables. On submit it creates an order and pays it by balance, Alipay or WeChat. Each
 * request posts a JSON body with a "param" payload, and user-bound requests add an "info" object
 * carrying the userid and random that initView reads from SharedPreferences, so initView must run
 * before them. Address state is shared with other screens through MyApplication.appInfo, and rTrue
 * makes onResume reload the address after the selection screen. createOrder stores the new id in
 * order_id for the payment requests, and handlerS brings the Alipay result and the delayed return
 * to HomeActivity onto the main thread.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.GoodsOrderListAdapter;
import com.welvefen.sqp.hl.activity.constant.AppConfig;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.activity.constant.PayResult;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddConfigBean;
import com.welvefen.sqp.hl.data.bean.CarListBean;
import com.welvefen.sqp.hl.data.bean.CreatOrderBean;
import com.welvefen.sqp.hl.data.bean.GoodsOrderAddressDetailsBean;
import com.welvefen.sqp.hl.data.bean.GoodsOrderPaymentBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SelectAddressListBean;
import com.welvefen.sqp.hl.data.bean.UserBean;
import com.welvefen.sqp.hl.data.bean.WxPaymentBean;
import com.welvefen.sqp.hl.data.bean.ZfbPaymentBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：商城生成订单
 */
public class GoodsOrderActivityS extends BaseActivity {
    /**
     * 支付方式    1.余额,3.支付宝,5.微信
     */
    int paymentType = 1;
    /**
     * 自营商城订单号
     */
    String order_id = "0";
    /**
     * Holds appInfo's "one" entry as text. initData treats "0" as a first visit that loads the
     * address list and sets the entry to "1". Any other text is treated as a later visit that
     * reloads the address_id kept in appInfo.
     */
    String one = "";//设置第一次加载数据

    /**
     * Assigned by GoodsOrderActivityS$$ViewBinder, which writes these fields directly, so they
     * must stay visible to that class in this package rather than private.
     */
    TextView title;
    TextView head_right;
    LinearLayout left;

    /**
     * Looked up in initView. Both address loaders rewrite the name, phone and address views, and
     * addUser fills goods_order_money. The address view and the payment button also serve as click
     * targets.
     */
    TextView goods_order_name, goods_order_phone, goods_order_address, goods_order_money, goods_order_goods_all_price, goods_order_goods_payment;
    ;

    /**
     * Cart total, rounded to two decimals in initData. It is shown there and again in the balance
     * payment confirmation dialog, but it is not sent with the order request.
     */
    double goods_price;
    //底部
    EditText goods_order_goods_remarks;


    MyGridViewS goods_order_list_view;
    GoodsOrderListAdapter goodsOrderListAdapter;
    /**
     * The three payment rows. addConfig hides the rows the server disables. The selected row gets
     * dark text (#333333) and its "_s" drawable, while the other two get grey text (#999999) and
     * "_no" drawables.
     */
    RelativeLayout payment_wx_relative, payment_zfb_relative, payment_ye_relative;
    ImageView payment_wx_img, payment_zfb_img, payment_ye_img;
    TextView payment_wx_text, payment_zfb_text, payment_ye_text;

    /**
     * userid and random come from the "data" preferences, as empty strings when absent, and go
     * into the "info" object of each user request. remark is read from the remarks box only when
     * the submit button is tapped.
     */
    String userid, random, remark;
    MyApplication myApplication;
    /**
     * Shipping address id sent with the order. It stays 0 until initAddressList takes the first
     * listed address, or until initData or onResume reads an id back from appInfo.
     */
    int address_id;
    /**
     * Set only when the address row is tapped and never cleared, so from then on every onResume
     * reloads the address details.
     */
    boolean rTrue = false;//判断是否要从地址选择设置数据

    UserBean userBean;
    ZfbPaymentBean zfbPaymentBean;//支付宝支付字段
    WxPaymentBean wxPaymentBean;//微信支付字段
    GoodsOrderPaymentBean goodsOrderPaymentBean;//余额支付字段
    AddConfigBean addConfigBean;//获取配置信息

    /**
     * orderBeanClass is passed unchanged as the order's goods, while dataBeanList drives the item
     * list and the total. Both arrive as serializable Intent extras.
     */
    List<JsonUploadBean.JsonCreateOrderClass.OrderBeanClass> orderBeanClass;
    List<CarListBean.DataBeanX.GetCartListBean.DataBean> dataBeanList;

    CreatOrderBean creatOrderBean;
    SelectAddressListBean selectAddressListBean;
    GoodsOrderAddressDetailsBean goodsOrderAddressDetailsBean;


    /**
     * 支付宝支付订单信息
     */
    String orderInfo = "";

    /**
     * WeChat prepay values copied from the wxPaymentAdd reply and read by wxPayment to build the
     * payment request.
     */
    String prepay_id, nonce_str, timestamp, sign;

    @Override
    public void initTitle() {
        title.setText("订单结算");
        // The header's left view closes the screen without creating an order.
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
    public int getLayout() {
        return R.layout.activity_goods_order_s;
    }

    @Override
    public void initData() {
        // Unchecked casts: the launcher must put "bean_car_list" and "bean" as serializable lists
        // of these element types, and the total loop below iterates dataBeanList directly.
        dataBeanList = (List<CarListBean.DataBeanX.GetCartListBean.DataBean>) getIntent().getSerializableExtra("bean_car_list");
        orderBeanClass = (List<JsonUploadBean.JsonCreateOrderClass.OrderBeanClass>) getIntent().getSerializableExtra("bean");


        // initView has to come first, because it finds the views that the listeners and callbacks
        // use and loads the userid and random that addUser sends.
        initView();
        setOnClickListener();
        addUser();

        initListView(dataBeanList);
        //总金额
        goods_price = 0;
        // The total is each item's price string parsed as a double times its quantity, summed and
        // rounded to cents. For example, "12.5" × 2 plus "3" × 1 gives 28.0, shown as "¥ 28.0". A
        // price that is not numeric makes parseDouble throw.
        for (int i = 0; i < dataBeanList.size(); i++) {
            double dataBean = Double.parseDouble(dataBeanList.get(i).getPrice());
            goods_price = Math.round((goods_price + dataBean * dataBeanList.get(i).getGoods_num()) * 100) / 100.0;
        }
        goods_order_goods_all_price.setText("¥ " + goods_price);

        myApplication = (MyApplication) getApplication();

        // Concatenating with "" turns the stored object into text, so the comparison below works
        // whatever type was stored under "one".
        one = myApplication.appInfo.get("one") + "";

        // Example: with "one" equal to "0", the address list is fetched and the flag becomes "1".
        // On the next checkout the same flag routes to initAddressDetails, using the address_id
        // last stored in appInfo, which must be an Integer for the cast.
        if (one.equals("0")) {
            myApplication.appInfo.put("one", "1");
            initAddressList();
        } else {
            address_id = (Integer) myApplication.appInfo.get("address_id");
            initAddressDetails();
        }

        // Sent last. Its reply may change the preselected payment method after the address and
        // user requests are already out.
        addConfig();

    }

    /**
     * Asks the server which payment methods are on; this request carries no user info. On a
     * state-1 reply each row is shown only when its flag equals 1. When balance is off, the
     * default choice moves from balance to WeChat, or to Alipay if WeChat is also off. Example:
     * balance 0, weixin 0, alipay 1 leaves only the Alipay row visible and sets paymentType to 3.
     * When balance is on, the current paymentType is kept.
     */
    private void addConfig() {
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("api_config");
        jsonUserClass.setTime(System.currentTimeMillis());

        jsonUploadBean.setConfig_list(jsonUserClass);

        hashMap.put("param", jsonUploadBean);

        // fastjson wraps the map and serializes the nested bean objects into the request body
        // string.
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "获取配置信息：" + jsonObject.toJSONString());

        // Only onSuccess is handled, so a failed request leaves the screen as it was laid out.
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取配置信息：" + response.body());
                        String body = response.body();
                        // Replies of 120 characters or fewer are skipped, leaving the row
                        // visibility and paymentType unchanged.
                        if (body.toString().length() > 120) {
                            Gson gson = new Gson();
                            addConfigBean = gson.fromJson(body, AddConfigBean.class);
                            // A state other than 1 also leaves all rows and paymentType as they
                            // were.
                            if (addConfigBean == null || addConfigBean.getData().getConfig_list().getState() != 1) {
                            } else {
                                AddConfigBean.DataBeanX.ConfigListBean.DataBean.AppPayUpgradeTypeBean appPayUpgradeType = addConfigBean.getData().getConfig_list().getData().getApp_pay_upgrade_type();
                                if (appPayUpgradeType.getBalance() == 1) {
                                    payment_ye_relative.setVisibility(View.VISIBLE);
                                } else {
                                    payment_ye_relative.setVisibility(View.GONE);
                                }
                                if (appPayUpgradeType.getWeixin() == 1) {
                                    payment_wx_relative.setVisibility(View.VISIBLE);
                                } else {
                                    payment_wx_relative.setVisibility(View.GONE);
                                }
                                if (appPayUpgradeType.getAlipay() == 1) {
                                    payment_zfb_relative.setVisibility(View.VISIBLE);
                                } else {
                                    payment_zfb_relative.setVisibility(View.GONE);
                                }
                                // WeChat is tested first, so when balance is off and both WeChat
                                // and Alipay are on, WeChat becomes the default.
                                if (appPayUpgradeType.getBalance() == 0 && appPayUpgradeType.getWeixin() == 1) {
                                    paymentType = 5;
                                    payment_wx_text.setTextColor(Color.parseColor("#333333")); //字体颜色
                                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_s));

                                    payment_zfb_text.setTextColor(Color.parseColor("#999999")); //字体颜色
                                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_no));

                                    payment_ye_text.setTextColor(Color.parseColor("#999999")); //字体颜色
                                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_no));

                                } else if (appPayUpgradeType.getBalance() == 0 && appPayUpgradeType.getAlipay() == 1) {
                                    paymentType = 3;
                                    payment_wx_text.setTextColor(Color.parseColor("#999999")); //字体颜色
                                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_no));

                                    payment_zfb_text.setTextColor(Color.parseColor("#333333")); //字体颜色
                                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_s));

                                    payment_ye_text.setTextColor(Color.parseColor("#999999")); //字体颜色
                                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_no));

                                }
                            }
                        }
                    }
                });

    }

    /**
     * Once the address screen has been opened, each return here re-reads address_id from appInfo
     * and fetches its details again. Before that, this override only refreshes myApplication.
     */
    @Override
    protected void onResume() {
        myApplication = (MyApplication) getApplication();
        if (rTrue) {
            // Unboxing cast: the appInfo entry must hold an Integer.
            address_id = (Integer) myApplication.appInfo.get("address_id");
            initAddressDetails();
        }

        super.onResume();
    }

    private void initView() {
        // Private preferences file "data"; missing keys yield empty strings, which are then sent
        // as they are.
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE); //私有数据
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
        //底部
        goods_order_goods_remarks = (EditText) findViewById(R.id.goods_order_goods_remarks);
        payment_wx_relative = (RelativeLayout) findViewById(R.id.payment_wx_relative);
        payment_zfb_relative = (RelativeLayout) findViewById(R.id.payment_zfb_relative);
        payment_ye_relative = (RelativeLayout) findViewById(R.id.payment_ye_relative);
        payment_wx_img = (ImageView) findViewById(R.id.payment_wx_img);
        payment_zfb_img = (ImageView) findViewById(R.id.payment_zfb_img);
        payment_ye_img = (ImageView) findViewById(R.id.payment_ye_img);
        payment_wx_text = (TextView) findViewById(R.id.payment_wx_text);
        payment_zfb_text = (TextView) findViewById(R.id.payment_zfb_text);
        payment_ye_text = (TextView) findViewById(R.id.payment_ye_text);
        //从接口取数据
        goods_order_list_view = (MyGridViewS) findViewById(R.id.goods_order_list_view);

        goods_order_name = (TextView) findViewById(R.id.goods_order_name);
        goods_order_phone = (TextView) findViewById(R.id.goods_order_phone);
        goods_order_address = (TextView) findViewById(R.id.goods_order_address);
        goods_order_goods_all_price = (TextView) findViewById(R.id.goods_order_goods_all_price);

        goods_order_goods_payment = (TextView) findViewById(R.id.goods_order_goods_payment);
        goods_order_money = (TextView) findViewById(R.id.goods_order_money);


    }

    /**
     * All five views share onClickListener. It is a field initializer, so it already exists when
     * initData calls this method.
     */
    private void setOnClickListener() {
        goods_order_address.setOnClickListener(onClickListener);
        goods_order_goods_payment.setOnClickListener(onClickListener);
        payment_wx_relative.setOnClickListener(onClickListener);
        payment_zfb_relative.setOnClickListener(onClickListener);
        payment_ye_relative.setOnClickListener(onClickListener);
    }

    /**
     * Fetches one address by address_id and fills the name, phone and full address. A state-1
     * reply whose address has id 0 or a null name gets the same placeholders as a rejected reply.
     * Replies of 120 characters or fewer change nothing, so the previous address text stays on
     * screen.
     */
    private void initAddressDetails() {
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonDeleteAddressClass jsonDeleteAddressClass = new JsonUploadBean.JsonDeleteAddressClass();
        jsonDeleteAddressClass.setLayer("member");

        jsonDeleteAddressClass.setTime(System.currentTimeMillis());

        jsonDeleteAddressClass.setId(address_id);


        jsonUploadBean.setAddress_info(jsonDeleteAddressClass);


        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        hashMap.put("info", jsonUserSClass);
        hashMap.put("param", jsonUploadBean);

        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "订单地址详情：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "订单地址详情：" + response.body());
                        String body = response.body();
                        if (body.toString().length() > 120) {
                            Gson gson = new Gson();
                            goodsOrderAddressDetailsBean = gson.fromJson(body, GoodsOrderAddressDetailsBean.class);
                            if (goodsOrderAddressDetailsBean == null || goodsOrderAddressDetailsBean.getData().getAddress_info().getState() != 1) {
                                goods_order_name.setText("收货人：");
                                goods_order_phone.setText("");
                                goods_order_address.setText("请先添加收货地址");
                                Toast.makeText(getBaseContext(), goodsOrderAddressDetailsBean.getData().getAddress_info().getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                GoodsOrderAddressDetailsBean.DataBeanX.AddressInfoBean.DataBean d = goodsOrderAddressDetailsBean.getData().getAddress_info().getData();
                                // An id of 0 or a missing name counts as no address, so the
                                // placeholder asks the user to add one.
                                if (d.getId() != 0 && d.getName() != null) {
                                    goods_order_name.setText("收货人：" + d.getName());
                                    goods_order_phone.setText(d.getMobile());
                                    // The parts are joined with no separator, so province, city,
                                    // county and street appear as one run of text.
                                    goods_order_address.setText("收货地址：" + d.getProvince_name() + d.getCity_name() + d.getCounty_name() + d.getAddress_info());
                                } else {
                                    goods_order_name.setText("收货人：");
                                    goods_order_phone.setText("");
                                    goods_order_address.setText("请先添加收货地址");
                                }
                            }

                        }
                    }
                });
    }

    /**
     * One handler for the address row, the submit button and the three payment rows, chosen by
     * view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.goods_order_address:
                    // Tells onResume to reload the address when this screen comes back.
                    rTrue = true;
                    myApplication = (MyApplication) getApplication();
                    // Before opening the address screen, puts goods_id "-1" and the current
                    // address_id into appInfo. A negative id is stored as -1, and an id of 0,
                    // meaning none has loaded yet, is stored as 0.
                    myApplication.appInfo.put("goods_id", "-1");

                    if (address_id >= 0) {
                        myApplication.appInfo.put("address_id", address_id);
                    } else {
                        myApplication.appInfo.put("address_id", -1);
                    }
                    startActivity(new Intent(GoodsOrderActivityS.this, SelectAddressActivity.class));
                    break;
                // Submitting always creates a new order on the server first; payment starts only
                // from createOrder's success callback.
                case R.id.goods_order_goods_payment:
                    // Concatenating with "" turns the Editable into a String, which is empty when
                    // the box is blank.
                    remark = goods_order_goods_remarks.getText() + "";
                    //提交支付
                    createOrder();
                    break;
                // Each payment case sets paymentType to its code and repaints all three rows, so
                // exactly one row looks selected.
                case R.id.payment_wx_relative:
                    paymentType = 5;

                    payment_wx_text.setTextColor(Color.parseColor("#333333")); //字体颜色
                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_s));

                    payment_zfb_text.setTextColor(Color.parseColor("#999999")); //字体颜色
                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_no));

                    payment_ye_text.setTextColor(Color.parseColor("#999999")); //字体颜色
                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_no));

                    break;
                case R.id.payment_zfb_relative:
                    paymentType = 3;

                    payment_wx_text.setTextColor(Color.parseColor("#999999")); //字体颜色
                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_no));

                    payment_zfb_text.setTextColor(Color.parseColor("#333333")); //字体颜色
                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_s));

                    payment_ye_text.setTextColor(Color.parseColor("#999999")); //字体颜色
                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_no));

                    break;
                case R.id.payment_ye_relative:
                    paymentType = 1;

                    payment_wx_text.setTextColor(Color.parseColor("#999999")); //字体颜色
                    payment_wx_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_wx_no));

                    payment_zfb_text.setTextColor(Color.parseColor("#999999")); //字体颜色
                    payment_zfb_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_zfb_no));

                    payment_ye_text.setTextColor(Color.parseColor("#333333")); //字体颜色
                    payment_ye_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_ye_s));

                    break;
            }
        }
    };

    /**
     * The adapter gets the cart items from the Intent once; this screen never replaces the list
     * afterwards.
     */
    private void initListView(List<CarListBean.DataBeanX.GetCartListBean.DataBean> bean) {
        goodsOrderListAdapter = new GoodsOrderListAdapter(getBaseContext(), bean);
        goods_order_list_view.setAdapter(goodsOrderListAdapter);
    }

    /**
     * 余额支付
     */
    private void upPrice() {
        // Pays the already created order_id from the user's balance, so it is reached only through
        // createOrder's confirmation dialog. On state 1 it toasts success and posts message 1 to
        // handlerS with a 2000 ms delay, which opens HomeActivity. Otherwise it toasts the
        // server's message. Replies of 70 characters or fewer are skipped.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonGoodsOrderPaymentClass jsonGoodsOrderPaymentClass = new JsonUploadBean.JsonGoodsOrderPaymentClass();
        jsonGoodsOrderPaymentClass.setLayer("user_pay");
        jsonGoodsOrderPaymentClass.setTime(System.currentTimeMillis());

        jsonGoodsOrderPaymentClass.setOrder_id(order_id);

        jsonUploadBean.setGoods_balance_payment(jsonGoodsOrderPaymentClass);


        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "余额支付：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "余额支付：" + response.body());
                        String body = response.body();
                        if (body.toString().length() > 70) {
                            Gson gson = new Gson();
                            goodsOrderPaymentBean = gson.fromJson(body, GoodsOrderPaymentBean.class);
                            if (goodsOrderPaymentBean.getData().getGoods_balance_payment().getState() == 1) {
                                Toast.makeText(getBaseContext(), "购买成功", Toast.LENGTH_LONG).show();
                                //定时器，两秒后回到首页
                                final Message message = handlerS.obtainMessage(1);
                                handlerS.sendMessageDelayed(message, 2000);
                            } else {
                                Toast.makeText(getBaseContext(), goodsOrderPaymentBean.getData().getGoods_balance_payment().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    /**
     * 支付宝支付接口，支付宝支付参数获取字符串
     */
    private void zfbPaymentAdd() {
        // Requests the signed Alipay order string for order_id with device type "android". On
        // state 1 the string goes into orderInfo before zfbPayment starts the SDK, because
        // zfbPayment reads that field. Otherwise the server message is toasted. Replies of 100
        // characters or fewer are skipped.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonZfbPaymentClass jsonZfbPaymentClass = new JsonUploadBean.JsonZfbPaymentClass();
        jsonZfbPaymentClass.setLayer("user_pay");
        jsonZfbPaymentClass.setTime(System.currentTimeMillis());
        jsonZfbPaymentClass.setDevices_type("android");
        jsonZfbPaymentClass.setId(order_id);

        jsonUploadBean.setGet_pay_config(jsonZfbPaymentClass);


        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "支付宝支付获取字符串：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "支付宝支付获取字符串：" + response.body());
                        String body = response.body();
                        if (body.toString().length() > 100) {
                            Gson gson = new Gson();
                            zfbPaymentBean = gson.fromJson(body, ZfbPaymentBean.class);
                            if (zfbPaymentBean.getData().getGet_pay_config().getState() == 1) {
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
     * 微信支付参数获取字符串
     */
    private void wxPaymentAdd() {
        // Builds the same request as zfbPaymentAdd plus pay_type "weixin"; the Alipay request
        // leaves pay_type unset. On state 1 the prepay id, nonce, timestamp and signature are
        // stored in fields, and these assignments must come before wxPayment, which reads them.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonZfbPaymentClass jsonZfbPaymentClass = new JsonUploadBean.JsonZfbPaymentClass();
        jsonZfbPaymentClass.setLayer("user_pay");
        jsonZfbPaymentClass.setTime(System.currentTimeMillis());
        jsonZfbPaymentClass.setDevices_type("android");
        jsonZfbPaymentClass.setId(order_id);
        jsonZfbPaymentClass.setPay_type("weixin");

        jsonUploadBean.setGet_pay_config(jsonZfbPaymentClass);


        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "微信支付获取字段：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "微信支付获取字段：" + response.body());
                        String body = response.body();
                        if (body.toString().length() > 100) {
                            Gson gson = new Gson();
                            wxPaymentBean = gson.fromJson(body, WxPaymentBean.class);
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
     * 微信支付调取
     */
    private void wxPayment() {


        // Builds a WeChat PayReq from the server-signed values plus the app id and merchant number
        // from AppConfig, then hands it to the WeChat app. Nothing in this method receives the
        // payment outcome, so no success toast or return to HomeActivity happens here.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getBaseContext(), null);
// 将该app注册到微信
        msgApi.registerApp(AppConfig.getWxKey());  //appid
        PayReq request = new PayReq();
        request.appId = AppConfig.getWxKey();
        request.partnerId = AppConfig.getWxBusinessNum();
        request.prepayId = prepay_id;
        request.nonceStr = nonce_str;
        request.timeStamp = timestamp;
        // Fixed package value that the WeChat SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        request.sign = sign;

        Log.e("ps", "prepayId：" + prepay_id + "\n" + "nonceStr:" + nonce_str + "\n" + "timeStamp:" + timestamp + "\n" + "sign:" + sign);

        msgApi.sendReq(request);
    }

    /**
     * 调用接口，支付宝支付
     */
    private void zfbPayment() {

        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
        // map is sent to handlerS as message 123 and handled on the main thread. The true argument
        // asks the SDK to show its loading indicator.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsOrderActivityS.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("ps", result.toString());

                Message msg = new Message();
                msg.what = 123;
                msg.obj = result;
                handlerS.sendMessage(msg);
            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Static helpers that take their context explicitly; handlerS uses showToast to report the
     * Alipay outcome.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener listener) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(listener)
                .show();
    }

    private static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * Message 1 opens HomeActivity with NEW_TASK, SINGLE_TOP and CLEAR_TOP, which clears any
     * activities above an existing HomeActivity and reuses it. Message 123 carries the Alipay
     * result map from zfbPayment.
     */
    final Handler handlerS = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){

                case 1:
                    Intent intent = new Intent();
                    intent.setClass(getBaseContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//加入标志位
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                case 123:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e("ps",resultStatus+resultInfo);
                    if (TextUtils.equals(resultStatus, "9000")) {

                        //定时器，三秒后回到首页
                        Message message = handlerS.obtainMessage(1);
                        // A successful Alipay payment waits 3000 ms before returning home, while
                        // balance payment waits 2000 ms; the toast shows during the wait.
                        handlerS.sendMessageDelayed(message, 3000);
                        showToast(getBaseContext(), "支付成功，正在返回，请等待...");
                    } else {
                        // 6001 为用户取消，其余视为支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showToast(getBaseContext(), "您取消了支付");
                        } else {
                            showToast(getBaseContext(), "支付失败");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 创建订单
     */
    private void createOrder() {
        // Sends the order goods, address_id and remark. On state 1 the returned id replaces
        // order_id, and paymentType picks the next step: 5 calls wxPaymentAdd, 3 calls
        // zfbPaymentAdd, and 1 opens a dialog showing goods_price whose confirm button calls
        // upPrice. Example: with Alipay selected, the chain is createOrder, zfbPaymentAdd,
        // zfbPayment, then handlerS message 123. A non-1 state toasts the server message and
        // starts no payment.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonCreateOrderClass jsonCreateOrderClass = new JsonUploadBean.JsonCreateOrderClass();
        jsonCreateOrderClass.setLayer("order");
        jsonCreateOrderClass.setTime(System.currentTimeMillis());
        jsonCreateOrderClass.setGoods(orderBeanClass);
        jsonCreateOrderClass.setAddress_id(address_id);
        jsonCreateOrderClass.setRemark(remark);

        jsonUploadBean.setSelf_do_order(jsonCreateOrderClass);


        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "自营商城生成订单：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "自营商城生成订单：" + response.body());
                        String body = response.body();
                        // Unlike the other callbacks there is no length check; only a body exactly
                        // equal to "Status" is skipped before parsing.
                        if (body.equals("Status")) {
                        } else {
                            Gson gson = new Gson();
                            creatOrderBean = gson.fromJson(body, CreatOrderBean.class);
                            if (creatOrderBean == null) {
                            } else if (creatOrderBean.getData().getSelf_do_order().getState() != 1) {
                                Toast.makeText(getBaseContext(), creatOrderBean.getData().getSelf_do_order().getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                // Each submit tap creates and stores a fresh order id, so a retry
                                // after a failed payment pays the newest order.
                                order_id = creatOrderBean.getData().getSelf_do_order().getData();

                                if (paymentType == 5) {
                                    wxPaymentAdd();
                                } else if (paymentType == 3) {
                                    zfbPaymentAdd();
                                } else if (paymentType == 1) {

                                    new AlertDialog.Builder(GoodsOrderActivityS.this).setTitle("余额支付")//设置对话框标题
                                            .setMessage("您支付的金额为：¥ " + goods_price)//设置显示的内容
                                            .setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                        // Only the confirm button pays. Cancelling leaves the
                                        // created order unpaid, with order_id still set.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件

                                            upPrice();
                                        }

                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {//响应事件


                                        }

                                    }).create().show();
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 获取用户信息数据
     */
    private void addUser() {
        // Fetches the member info and, on state 1, writes the returned balance text into
        // goods_order_money. Bodies equal to "Status" or of 110 characters or fewer leave the view
        // unchanged.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("member");
        jsonUserClass.setTime(System.currentTimeMillis());

        jsonUploadBean.setMember_info(jsonUserClass);


        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "获取用户信息：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取用户信息：" + response.body());
                        String body = response.body();
                        if (body.equals("Status")) {
                        } else {
                            Gson gson = new Gson();
                            if (body.length() > 110) {
                                userBean = gson.fromJson(body, UserBean.class);
                                if ((userBean == null) || (userBean.getData().getMember_info().getState() != 1)) {
                                } else {
                                    UserBean.DataBeanX.MemberInfoBean.DataBean data = userBean.getData().getMember_info().getData();
                                    goods_order_money.setText(data.getMoney());
                                }
                            }
                        }


                    }
                });
    }

    /**
     * 获取默认地址数据，不管什么情况先从这个接口获取处理数据，点击切换地址再从地址详情接口设置数据
     */
    private void initAddressList() {
        // Loads the user's address list and takes its first entry as the shipping address, storing
        // its id in address_id for createOrder. A reply of 120 characters or fewer, or one with a
        // non-1 state, shows the placeholders asking the user to add an address.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUserClass.setLayer("member");

        jsonUploadBean.setAddress_list(jsonUserClass);


        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "收货地址列表：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "收货地址列表" + response.body());
                        String body = response.body();
                        if (body.toString().length() > 120) {
                            Gson gson = new Gson();
                            selectAddressListBean = gson.fromJson(body, SelectAddressListBean.class);
                            if (selectAddressListBean == null || selectAddressListBean.getData().getAddress_list().getState() != 1) {
                                goods_order_name.setText("收货人：");
                                goods_order_phone.setText("");
                                goods_order_address.setText("请先添加收货地址");
                            } else {
                                List<SelectAddressListBean.DataBeanX.AddressListBean.DataBean> d = selectAddressListBean.getData().getAddress_list().getData();
                                // Only the first list entry is used. address_id changes here only
                                // when the list request succeeds.
                                address_id = d.get(0).getId();
                                goods_order_name.setText("收货人：" + d.get(0).getName());
                                goods_order_phone.setText(d.get(0).getMobile());
                                goods_order_address.setText("收货地址：" + d.get(0).getProvince_name() + d.get(0).getCity_name() + d.get(0).getCounty_name() + d.get(0).getAddress_info());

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
     * Empty overrides of BaseActivity's hooks; this screen's resume work lives in the onResume
     * override above.
     */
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
