/*
 * Shows one product's detail page and runs the user's actions on it: collecting, sharing, taking a
 * coupon, copying a share code, opening reviews, opening presale or free-item activities, and
 * opening the seller's store. Nearly every action builds a JSON body holding a "param" object and,
 * for logged-in calls, an "info" object with userid and random from the "data" preferences. It
 * posts that body to one API endpoint with OkGo and parses the reply with Gson inside the
 * callback. onResume drives the page: it rebinds and themes the views, requests details, checks
 * collection and member state, then may start a clipboard lookup that ends in a popup. Shared
 * fields carry state between steps: id and source pick the product and its branch, actionType
 * carries a share-or-take choice through the eligibility check, webView carries a URL into openTb,
 * and isTrue stops banner work after onDestroy.
 */
package com.welvefen.sqp.hl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.CommodityImgAdapter;
import com.welvefen.sqp.hl.activity.adapter.HomeRecommendAdapterS;
import com.welvefen.sqp.hl.activity.constant.Constant;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.activity.fragment.holder.BannerLoader;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddCollectorBean;
import com.welvefen.sqp.hl.data.bean.AddQuanBean;
import com.welvefen.sqp.hl.data.bean.AddQuanEvaluateUrlBean;
import com.welvefen.sqp.hl.data.bean.AddQuanFristEvaluateBean;
import com.welvefen.sqp.hl.data.bean.AddTbType;
import com.welvefen.sqp.hl.data.bean.AddTbUrlBean;
import com.welvefen.sqp.hl.data.bean.BannerBean;
import com.welvefen.sqp.hl.data.bean.CopyTextSearchBean;
import com.welvefen.sqp.hl.data.bean.CopyTklBean;
import com.welvefen.sqp.hl.data.bean.DeleteCollectorBean;
import com.welvefen.sqp.hl.data.bean.GoodsDetailsBean;
import com.welvefen.sqp.hl.data.bean.HomeGoodsBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.PdAddQuanBean;
import com.welvefen.sqp.hl.data.bean.PdAddQuanBeanError;
import com.welvefen.sqp.hl.data.bean.PdCollectorBean;
import com.welvefen.sqp.hl.data.bean.TgImgBean;
import com.welvefen.sqp.hl.data.bean.UserBean;
import com.welvefen.sqp.hl.data.bean.UserBeanError;
import com.welvefen.sqp.hl.tools.Tools;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

/**
 * 商品详情页
 */
public class CommodityInfoActivity extends BaseActivity {

    /**
     * Application instance whose appInfo map is the shared store read and written here. "color"
     * picks the theme, "copy" holds the last text this app placed on the clipboard or already
     * searched, "id" is saved before redirecting to login, and member fields are filled by
     * addUser. It is reassigned from getApplication() before many uses, and that call returns the
     * same application object each time.
     */
    MyApplication myApplication;
    /**
     * Despite its name this is a URL string, not a view. It is set from the get_coupon or
     * coupon_comment_url reply and read by openTb and by the Kepler open call, so it must be
     * assigned before either of them runs.
     */
    String webView;
    /**
     * Item id from the details reply. addQuanFristEvaluateUrl splices it into its request URL,
     * which is why initGoodsDetails assigns it before calling that method.
     */
    long itemNumId;
    /**
     * Current product id. It is taken from the launching intent's "id" extra and replaced when a
     * recommended item is tapped. Requests send it as product_id, coupon_id or infoid, and it is
     * stored under appInfo "id" before each redirect to LoginActivity.
     */
    private String id;
    LinearLayout goods_top_back;
    TextView goods_top_right;
    TextView goods_top_title;
    /**
     * Web view that renders the product's goods_content HTML after Constant.getHtmlData wraps it.
     * When a details reply carries no content, it keeps whatever it showed before.
     */
    WebView rich_text;
    /**
     * Member info reply parsed in addUser. The reply goes into userBean when it is 110 characters
     * or longer and into userBeanError when it is shorter, and each branch then reads its own bean
     * shape.
     */
    UserBean userBean;
    UserBeanError userBeanError;
    TextView goods_price;
    /**
     * goods_price_1, goods_org_price_1, goods_quan_price_1 and goods_title_1 hold display strings
     * for the clipboard product popup. initGoodsDetails_1 fills them from its reply, with each
     * price prefixed by ¥, before getChoiceView reads them into the popup views.
     */
    String goods_price_1;
    TextView goods_org_price;
    String goods_org_price_1;

    LinearLayout goods_collection_linear;
    TextView goods_number;
    View view;

    LinearLayout goods_share;
    LinearLayout goods_add_quan;

    TextView title_source;
    TextView home_recommend_text;

    ScrollView scrollView;

    /**
     * This and the bean fields below each hold the last parsed reply of one request. They are
     * fields rather than locals because some are read after the callback returns, as
     * goodsDetailsBean is by initBanner's page listener and tgImgBean is by the permission
     * callback.
     */
    PdCollectorBean pdCollectorBean;
    /**
     * Login identity read from the "data" preferences in initData and again on each onResume. An
     * empty userid means logged out: it gates the click handlers and decides whether a request
     * carries an "info" object.
     */
    String userid;
    String random;
    /**
     * Collection flag. It becomes 1 after the server reports this product collected or after a
     * successful add, and 0 after a "false" check or a successful delete. The collection button
     * adds when it is 0 and deletes otherwise, so it has to match the server's state.
     */
    int sc = 0;

    HomeGoodsBean homeGoodsBeanTwo;
    /**
     * Latest product details reply. initGoodsDetails and initGoodsDetails_1 both assign it, and
     * initBanner and its page listener read it, so the banner counter uses whichever reply arrived
     * last.
     */
    GoodsDetailsBean goodsDetailsBean;
    GoodsDetailsBean goodsDetailsBean_1;
    AddTbUrlBean addTbUrlBean;
    AddCollectorBean addCollectorBean;
    PdAddQuanBean pdAddQuanBean;
    PdAddQuanBeanError pdAddQuanBeanError;
    AddQuanBean addQuanBean;
    AddQuanFristEvaluateBean addQuanFristEvaluateBean;
    AddQuanEvaluateUrlBean addQuanEvaluateUrlBean;

    DeleteCollectorBean deleteCollectorBean;
    TextView goods_quan_price;
    String goods_quan_price_1;

    HomeRecommendAdapterS homeRecommendAdapterS;

    TextView shop_name;
    TextView shop_assess_1;
    TextView shop_assess_2;
    TextView shop_assess_3;
    /**
     * Store fields handed to GoodsStoreListActivity. They are updated only when the details reply
     * has a non-zero store id; otherwise they keep earlier values while the store button is
     * hidden.
     */
    String store_title;
    int store_id;
    String store_img;
    ImageView shop_img;
    ImageView title_ima;
    TextView goods_title;
    TextView commodity_show_evaluate;
    String goods_title_1;
    TextView title_source_next;

    CopyTklBean copyTklBean;

    TextView goods_in_to_goods;
    TextView commodity_height_commission;
    TextView is_time_deliver_goods_name;
    TextView is_damaged_return_goods_name;
    TextView is_order_safe_name;
    TextView is_day_return_name;
    TextView commodity_yhq;
    TextView commodity_yxq;
    TextView commodity_take;
    LinearLayout commodity_yhq_linear;
    LinearLayout commodity_first_evaluate_linear;
    LinearLayout commodity_fz;
    LinearLayout commodity_up;
    LinearLayout commodity_dp;

    LinearLayout commodity_user_img_linear;
    RoundedImageView commodity_user_icon;
    TextView commodity_user_name;
    TextView commodity_user_time;
    TextView commodity_user_content;
    ImageView commodity_user_img_1;
    ImageView commodity_user_img_2;
    ImageView commodity_user_img_3;

    /**
     * Selects the action pdAddQuan continues with on success: 0 requests the share image through
     * addTgImg and 1 takes the coupon through addQuan. It is set just before pdAddQuan and read in
     * its reply, so if two taps overlap, the later value decides both replies.
     */
    int actionType = 0;
    /**
     * Share image reply from addTgImg. requestPermissions and onRequestPermissionsResult read the
     * image URL from this field rather than from an argument, so it must be set before either
     * runs.
     */
    TgImgBean tgImgBean;

    AddTbType addTbType;

    /**
     * tgImg caches the share image URL last read from tgImgBean. tbUrl holds the authorization URL
     * from addTbUrl that login's success callback opens.
     */
    String tgImg;
    String tbUrl;

    /**
     * Set to true in onResume and to false in onDestroy. The details callback checks it before
     * building the banner, and the page listener checks it before updating but_info, so replies
     * that arrive after destruction skip that view work.
     */
    boolean isTrue = true;

    /**
     * SimpleDateFormat pattern for the coupon validity range: a four-digit year, a two-digit month
     * and a two-digit day, separated by dashes.
     */
    String pattern = "yyyy-MM-dd";

    LinearLayout goods_linear_price;
    LinearLayout goods_linear_s;
    TextView goods_price_s;
    TextView goods_org_price_s;
    TextView goods_end_time_s;
    TextView goods_profit_s;
    LinearLayout show_evaluate_linear;

    /**
     * Product image carousel. bannerDatas holds its items, and but_info shows the position as
     * current/total, for example "1/4".
     */
    Banner banner;
    List<BannerBean> bannerDatas;
    Button but_info;

    /**
     * Page size for the recommendation request, which asks for 20 items on page 1.
     */
    private int num = 20;

    /**
     * Session values copied from AlibcLogin after a successful login in login(): avatar URL, nick,
     * open id, open sid, access token and auth code.
     */
    String icon;
    String nick;
    String openIdS;
    String openSid;
    String topAccessToken;
    String topAuthCode;

    TextView home_recommend_text_bj_1;
    TextView home_recommend_text_bj_2;
    TextView home_recommend_text_bj_3;
    TextView home_recommend_text_bj_4;
    TextView home_recommend_text_bj_5;
    TextView home_recommend_text_bj_6;
    ImageView is_img_1;
    ImageView is_img_2;
    ImageView is_img_3;
    ImageView is_img_4;

    /**
     * Hex color chosen from appInfo "color" in initView; for example, "3" gives "#FF8800". For
     * values outside "0" to "5" it is left as it was, and the second switch then matches nothing,
     * so Color.parseColor is not reached with it.
     */
    String color_type;
    TextView goods_price_left;

    RelativeLayout info_banner_lin;
    ImageView info_banner_bj;

    /**
     * Clipboard text read in onResume. copySearch sends it to the server, getChoiceViewNo shows
     * it, and the three search options pass it to SearchListActivity as the title.
     */
    String text = "";

    /**
     * Dialog shared by both clipboard popups. The close, cancel, confirm and option handlers
     * dismiss whatever this field holds, which is the dialog that copySearch or initGoodsDetails_1
     * created last.
     */
    AlertDialog alertDialog1;
    AlertDialog alertDialog2;

    LinearLayout commodityinfo_0yuan_linear;
    LinearLayout commodityinfo_0yuan_linear_take;
    TextView commodityinfo_0yuan_price;
    TextView commodityinfo_0yuan_text;
    TextView commodityinfo_0yuan_quan;
    TextView commodityinfo_0yuan_bt;
    TextView commodityinfo_0yuan_buy_price;

    TextView commodityinfo_ys_text_no;
    LinearLayout commodityinfo_ys_linear;
    LinearLayout commodityinfo_ys_linear_take;
    TextView commodityinfo_ys_price;
    TextView commodityinfo_ys_text;

    /**
     * Activity id and title used by initTbType. The details reply replaces these defaults with its
     * activity_id and presale_title before the presale and free-item take buttons get their
     * listeners.
     */
    String tbId = "1539329391766";
    String tbTitle = "上亿红包天天领";
    /**
     * Platform code from the details reply. It picks the label, shows the review and copy controls
     * for 1 and 2, lets share and take skip the eligibility check for 3 and 4, and decides how
     * addQuan opens the coupon.
     */
    int source;

    /**
     * Texts for the delayed coupon popup. priceTip is the after-coupon price or, for a source 3
     * seckill item, the seckill price. commissionTip is the rebate text, or null when the
     * commission string is exactly "0.00".
     */
    String priceTip;
    String commissionTip;

    /**
     * Reads the product id from the launching intent. getExtras() is dereferenced directly, so the
     * intent must carry extras or this throws.
     */
    @Override
    public void initTitle() {

        id = getIntent().getExtras().getString("id");
    }

    /**
     * Loads the login state, binds the views and installs the click listeners. initView must run
     * before setOnClickListener, because registration uses the view fields that initView fills.
     */
    @Override
    public void initData() {
        SharedPreferences loginPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = loginPreferences.getString("userid", "");
        random = loginPreferences.getString("random", "");
        initView();

        //设置监听事件
        setOnClickListener();
    }

    /**
     * Binds each view field by id and applies the theme color. It runs from initData and again on
     * each onResume, so fields are rebound and colors reapplied whenever the page returns to the
     * foreground.
     */
    private void initView() {

        commodityinfo_0yuan_linear = (LinearLayout) findViewById(R.id.commodityinfo_0yuan_linear);
        commodityinfo_0yuan_linear_take = (LinearLayout) findViewById(R.id.commodityinfo_0yuan_linear_take);
        commodityinfo_0yuan_price = (TextView) findViewById(R.id.commodityinfo_0yuan_price);
        commodityinfo_0yuan_text = (TextView) findViewById(R.id.commodityinfo_0yuan_text);
        commodityinfo_0yuan_quan = (TextView) findViewById(R.id.commodityinfo_0yuan_quan);
        commodityinfo_0yuan_bt = (TextView) findViewById(R.id.commodityinfo_0yuan_bt);
        commodityinfo_0yuan_buy_price = (TextView) findViewById(R.id.commodityinfo_0yuan_buy_price);
        commodityinfo_ys_text_no = (TextView) findViewById(R.id.commodityinfo_ys_text_no);
        commodityinfo_ys_linear = (LinearLayout) findViewById(R.id.commodityinfo_ys_linear);
        commodityinfo_ys_linear_take = (LinearLayout) findViewById(R.id.commodityinfo_ys_linear_take);
        commodityinfo_ys_price = (TextView) findViewById(R.id.commodityinfo_ys_price);
        commodityinfo_ys_text = (TextView) findViewById(R.id.commodityinfo_ys_text);

        info_banner_lin = (RelativeLayout) findViewById(R.id.info_banner_lin);
        info_banner_bj = (ImageView) findViewById(R.id.info_banner_bj);
        show_evaluate_linear = (LinearLayout) findViewById(R.id.show_evaluate_linear);
        commodity_img_list_view = (MyGridViewS) findViewById(R.id.commodity_img_list_view);

        //推荐商品
        gridView = (MyGridViewS) findViewById(R.id.recommend_grid_view);
        //商品轮播图
        banner = (Banner) findViewById(R.id.info_banner);

        but_info = (Button) findViewById(R.id.info_banner_info);

        goods_top_back = (LinearLayout) findViewById(R.id.head_left);
        goods_top_title = (TextView) findViewById(R.id.head_title);
        goods_top_right = (TextView) findViewById(R.id.head_right);
        goods_top_title.setText("优惠券详情");

        rich_text = (WebView) findViewById(R.id.rich_text);

        goods_price = (TextView) findViewById(R.id.goods_price);
        goods_org_price = (TextView) findViewById(R.id.goods_org_price);
        goods_collection = (ImageView) findViewById(R.id.goods_collection);
        goods_number = (TextView) findViewById(R.id.goods_number);
        goods_profit = (TextView) findViewById(R.id.goods_profit);
        goods_share = (LinearLayout) findViewById(R.id.goods_share);
        goods_add_quan = (LinearLayout) findViewById(R.id.goods_add_quan);

        scrollView = (ScrollView) findViewById(R.id.commodity_scrollView);
        goods_quan_price = (TextView) findViewById(R.id.goods_quan_price);

        title_ima = (ImageView) findViewById(R.id.title_ima);
        goods_title = (TextView) findViewById(R.id.goods_title);

        shop_img = (ImageView) findViewById(R.id.shop_img);
        shop_name = (TextView) findViewById(R.id.shop_name);
        shop_assess_1 = (TextView) findViewById(R.id.shop_assess_1);
        shop_assess_2 = (TextView) findViewById(R.id.shop_assess_2);
        shop_assess_3 = (TextView) findViewById(R.id.shop_assess_3);
        goods_collection_linear = (LinearLayout) findViewById(R.id.goods_collection_linear);
        title_source = (TextView) findViewById(R.id.title_source);
        goods_in_to_goods = (TextView) findViewById(R.id.goods_in_to_goods);
        commodity_show_evaluate = (TextView) findViewById(R.id.commodity_show_evaluate);
        commodity_fz = (LinearLayout) findViewById(R.id.commodity_fz);
        commodity_up = (LinearLayout) findViewById(R.id.commodity_up);
        commodity_dp = (LinearLayout) findViewById(R.id.commodity_dp);
        commodity_height_commission = (TextView) findViewById(R.id.commodity_height_commission);
        is_time_deliver_goods_name = (TextView) findViewById(R.id.is_time_deliver_goods_name);
        is_damaged_return_goods_name = (TextView) findViewById(R.id.is_damaged_return_goods_name);
        is_order_safe_name = (TextView) findViewById(R.id.is_order_safe_name);
        is_day_return_name = (TextView) findViewById(R.id.is_day_return_name);
        commodity_yhq = (TextView) findViewById(R.id.commodity_yhq);
        commodity_yxq = (TextView) findViewById(R.id.commodity_yxq);
        commodity_take = (TextView) findViewById(R.id.commodity_take);
        commodity_yhq_linear = (LinearLayout) findViewById(R.id.commodity_yhq_linear);
        commodity_first_evaluate_linear = (LinearLayout) findViewById(R.id.commodity_first_evaluate_linear);
        commodity_user_img_linear = (LinearLayout) findViewById(R.id.commodity_user_img_linear);
        commodity_user_icon = (RoundedImageView) findViewById(R.id.commodity_user_icon);
        commodity_user_name = (TextView) findViewById(R.id.commodity_user_name);
        commodity_user_time = (TextView) findViewById(R.id.commodity_user_time);
        commodity_user_content = (TextView) findViewById(R.id.commodity_user_content);
        commodity_user_img_1 = (ImageView) findViewById(R.id.commodity_user_img_1);
        commodity_user_img_2 = (ImageView) findViewById(R.id.commodity_user_img_2);
        commodity_user_img_3 = (ImageView) findViewById(R.id.commodity_user_img_3);
        goods_linear_price = (LinearLayout) findViewById(R.id.goods_linear_price);
        goods_linear_s = (LinearLayout) findViewById(R.id.goods_linear_s);
        goods_price_s = (TextView) findViewById(R.id.goods_price_s);
        goods_org_price_s = (TextView) findViewById(R.id.goods_org_price_s);
        goods_end_time_s = (TextView) findViewById(R.id.goods_end_time_s);
        goods_profit_s = (TextView) findViewById(R.id.goods_profit_s);
        home_recommend_text = (TextView) findViewById(R.id.home_recommend_text);
        home_recommend_text_bj_1 = (TextView) findViewById(R.id.home_recommend_text_bj_1);
        home_recommend_text_bj_2 = (TextView) findViewById(R.id.home_recommend_text_bj_2);
        home_recommend_text_bj_3 = (TextView) findViewById(R.id.home_recommend_text_bj_3);
        home_recommend_text_bj_4 = (TextView) findViewById(R.id.home_recommend_text_bj_4);
        home_recommend_text_bj_5 = (TextView) findViewById(R.id.home_recommend_text_bj_5);
        home_recommend_text_bj_6 = (TextView) findViewById(R.id.home_recommend_text_bj_6);
        is_img_1 = (ImageView) findViewById(R.id.is_img_1);
        is_img_2 = (ImageView) findViewById(R.id.is_img_2);
        is_img_3 = (ImageView) findViewById(R.id.is_img_3);
        is_img_4 = (ImageView) findViewById(R.id.is_img_4);
        goods_price_left = (TextView) findViewById(R.id.goods_price_left);

        title_source_next = (TextView) findViewById(R.id.title_source_next);

        // Theme from appInfo "color". The first switch maps "0" to "5" onto hex colors, and the
        // second applies that color to the price, label and score texts and loads the matching
        // color_N drawables. For example, "5" gives "#00AFA4" and the color_5 drawables. When the
        // key is absent, the layout's own colors stay.
        myApplication = (MyApplication) getApplication();
        if (myApplication.appInfo.get("color") != null) {
            // Appending "" turns whatever object is stored into its string form, so a stored
            // Integer 2 and a stored String "2" both match case "2".
            String color_s = myApplication.appInfo.get("color") + "";
            switch (color_s) {
                case "0":
                    color_type = "#F83737";
                    break;
                case "1":
                    color_type = "#FF0036";
                    break;
                case "2":
                    color_type = "#FF4400";
                    break;
                case "3":
                    color_type = "#FF8800";
                    break;
                case "4":
                    color_type = "#F10180";
                    break;
                case "5":
                    color_type = "#00AFA4";
                    break;
            }
            // This switch must follow the first one, because each of its branches parses
            // color_type. The cases differ only in which color_N drawable set they load.
            switch (color_s) {
                case "0":
                    goods_add_quan.setBackgroundColor(Color.parseColor(color_type));
                    title_source.setTextColor(Color.parseColor(color_type));
                    goods_price.setTextColor(Color.parseColor(color_type));
                    goods_price_left.setTextColor(Color.parseColor(color_type));
                    goods_profit.setTextColor(Color.parseColor(color_type));
                    title_source_next.setTextColor(Color.parseColor(color_type));
                    shop_assess_1.setTextColor(Color.parseColor(color_type));
                    shop_assess_2.setTextColor(Color.parseColor(color_type));
                    shop_assess_3.setTextColor(Color.parseColor(color_type));
                    commodity_show_evaluate.setTextColor(Color.parseColor(color_type));
                    home_recommend_text.setTextColor(Color.parseColor(color_type));
                    title_source.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_hot_quan_bj));
                    title_source_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_hot_quan_bj));
                    goods_profit.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_shou_yi_bj));
                    is_img_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_commodity_gou));
                    is_img_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_commodity_gou));
                    is_img_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_commodity_gou));
                    is_img_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_commodity_gou));
                    home_recommend_text_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                    home_recommend_text_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                    home_recommend_text_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                    home_recommend_text_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                    home_recommend_text_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                    home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                    home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                    break;
                case "1":
                    goods_add_quan.setBackgroundColor(Color.parseColor(color_type));
                    title_source.setTextColor(Color.parseColor(color_type));
                    goods_price.setTextColor(Color.parseColor(color_type));
                    goods_price_left.setTextColor(Color.parseColor(color_type));
                    goods_profit.setTextColor(Color.parseColor(color_type));
                    title_source_next.setTextColor(Color.parseColor(color_type));
                    shop_assess_1.setTextColor(Color.parseColor(color_type));
                    shop_assess_2.setTextColor(Color.parseColor(color_type));
                    shop_assess_3.setTextColor(Color.parseColor(color_type));
                    commodity_show_evaluate.setTextColor(Color.parseColor(color_type));
                    home_recommend_text.setTextColor(Color.parseColor(color_type));
                    title_source.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_hot_quan_bj));
                    title_source_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_hot_quan_bj));
                    goods_profit.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_shou_yi_bj));
                    is_img_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_commodity_gou));
                    is_img_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_commodity_gou));
                    is_img_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_commodity_gou));
                    is_img_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_commodity_gou));
                    home_recommend_text_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_tui_jian_title_bj));
                    home_recommend_text_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_tui_jian_title_bj));
                    home_recommend_text_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_tui_jian_title_bj));
                    home_recommend_text_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_tui_jian_title_bj));
                    home_recommend_text_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_tui_jian_title_bj));
                    home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_tui_jian_title_bj));
                    break;
                case "2":
                    goods_add_quan.setBackgroundColor(Color.parseColor(color_type));
                    title_source.setTextColor(Color.parseColor(color_type));
                    goods_price.setTextColor(Color.parseColor(color_type));
                    goods_price_left.setTextColor(Color.parseColor(color_type));
                    goods_profit.setTextColor(Color.parseColor(color_type));
                    title_source_next.setTextColor(Color.parseColor(color_type));
                    shop_assess_1.setTextColor(Color.parseColor(color_type));
                    shop_assess_2.setTextColor(Color.parseColor(color_type));
                    shop_assess_3.setTextColor(Color.parseColor(color_type));
                    commodity_show_evaluate.setTextColor(Color.parseColor(color_type));
                    home_recommend_text.setTextColor(Color.parseColor(color_type));
                    title_source.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_hot_quan_bj));
                    title_source_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_hot_quan_bj));
                    goods_profit.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_shou_yi_bj));
                    is_img_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_commodity_gou));
                    is_img_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_commodity_gou));
                    is_img_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_commodity_gou));
                    is_img_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_commodity_gou));
                    home_recommend_text_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_tui_jian_title_bj));
                    home_recommend_text_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_tui_jian_title_bj));
                    home_recommend_text_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_tui_jian_title_bj));
                    home_recommend_text_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_tui_jian_title_bj));
                    home_recommend_text_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_tui_jian_title_bj));
                    home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_tui_jian_title_bj));
                    break;
                case "3":
                    goods_add_quan.setBackgroundColor(Color.parseColor(color_type));
                    title_source.setTextColor(Color.parseColor(color_type));
                    goods_price.setTextColor(Color.parseColor(color_type));
                    goods_price_left.setTextColor(Color.parseColor(color_type));
                    goods_profit.setTextColor(Color.parseColor(color_type));
                    title_source_next.setTextColor(Color.parseColor(color_type));
                    shop_assess_1.setTextColor(Color.parseColor(color_type));
                    shop_assess_2.setTextColor(Color.parseColor(color_type));
                    shop_assess_3.setTextColor(Color.parseColor(color_type));
                    commodity_show_evaluate.setTextColor(Color.parseColor(color_type));
                    home_recommend_text.setTextColor(Color.parseColor(color_type));
                    title_source.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_hot_quan_bj));
                    title_source_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_hot_quan_bj));
                    goods_profit.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_shou_yi_bj));
                    is_img_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_commodity_gou));
                    is_img_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_commodity_gou));
                    is_img_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_commodity_gou));
                    is_img_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_commodity_gou));
                    home_recommend_text_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_tui_jian_title_bj));
                    home_recommend_text_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_tui_jian_title_bj));
                    home_recommend_text_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_tui_jian_title_bj));
                    home_recommend_text_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_tui_jian_title_bj));
                    home_recommend_text_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_tui_jian_title_bj));
                    home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_tui_jian_title_bj));
                    break;
                case "4":
                    goods_add_quan.setBackgroundColor(Color.parseColor(color_type));
                    title_source.setTextColor(Color.parseColor(color_type));
                    goods_price.setTextColor(Color.parseColor(color_type));
                    goods_price_left.setTextColor(Color.parseColor(color_type));
                    goods_profit.setTextColor(Color.parseColor(color_type));
                    title_source_next.setTextColor(Color.parseColor(color_type));
                    shop_assess_1.setTextColor(Color.parseColor(color_type));
                    shop_assess_2.setTextColor(Color.parseColor(color_type));
                    shop_assess_3.setTextColor(Color.parseColor(color_type));
                    commodity_show_evaluate.setTextColor(Color.parseColor(color_type));
                    home_recommend_text.setTextColor(Color.parseColor(color_type));
                    title_source.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_hot_quan_bj));
                    title_source_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_hot_quan_bj));
                    goods_profit.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_shou_yi_bj));
                    is_img_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_commodity_gou));
                    is_img_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_commodity_gou));
                    is_img_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_commodity_gou));
                    is_img_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_commodity_gou));
                    home_recommend_text_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_tui_jian_title_bj));
                    home_recommend_text_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_tui_jian_title_bj));
                    home_recommend_text_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_tui_jian_title_bj));
                    home_recommend_text_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_tui_jian_title_bj));
                    home_recommend_text_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_tui_jian_title_bj));
                    home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_tui_jian_title_bj));
                    break;
                case "5":
                    goods_add_quan.setBackgroundColor(Color.parseColor(color_type));
                    title_source.setTextColor(Color.parseColor(color_type));
                    goods_price.setTextColor(Color.parseColor(color_type));
                    goods_price_left.setTextColor(Color.parseColor(color_type));
                    goods_profit.setTextColor(Color.parseColor(color_type));
                    title_source_next.setTextColor(Color.parseColor(color_type));
                    shop_assess_1.setTextColor(Color.parseColor(color_type));
                    shop_assess_2.setTextColor(Color.parseColor(color_type));
                    shop_assess_3.setTextColor(Color.parseColor(color_type));
                    commodity_show_evaluate.setTextColor(Color.parseColor(color_type));
                    home_recommend_text.setTextColor(Color.parseColor(color_type));
                    title_source.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_hot_quan_bj));
                    title_source_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_hot_quan_bj));
                    goods_profit.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_shou_yi_bj));
                    is_img_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_commodity_gou));
                    is_img_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_commodity_gou));
                    is_img_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_commodity_gou));
                    is_img_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_commodity_gou));
                    home_recommend_text_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_tui_jian_title_bj));
                    home_recommend_text_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_tui_jian_title_bj));
                    home_recommend_text_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_tui_jian_title_bj));
                    home_recommend_text_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_tui_jian_title_bj));
                    home_recommend_text_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_tui_jian_title_bj));
                    home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_tui_jian_title_bj));
                    break;
            }
        }
    }

    /**
     * 设置点击监听
     */
    private void setOnClickListener() {

        // These ten views share onClickListener, which dispatches on view id, so a view added here
        // also needs a case there. The fields must already be bound by initView, or registration
        // throws.
        goods_collection_linear.setOnClickListener(onClickListener);
        goods_top_back.setOnClickListener(onClickListener);
        goods_top_right.setOnClickListener(onClickListener);
        goods_share.setOnClickListener(onClickListener);
        goods_add_quan.setOnClickListener(onClickListener);
        goods_in_to_goods.setOnClickListener(onClickListener);
        commodity_show_evaluate.setOnClickListener(onClickListener);
        commodity_fz.setOnClickListener(onClickListener);
        commodity_up.setOnClickListener(onClickListener);
        commodity_take.setOnClickListener(onClickListener);
    }

    /**
     * BaseActivity hooks left empty. This class does its per-visit work in the framework's
     * onResume and onDestroy overrides instead.
     */
    @Override
    public void init() {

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

    @Override
    public int getLayout() {
        return R.layout.activity_commodityinfo;
    }

    /**
     * Refreshes the page each time it comes to the foreground. In order, it re-checks whether the
     * two packages are installed, re-reads the login state, rebinds and themes the views, requests
     * details, requests collection and member state for a logged-in user, and finally inspects the
     * clipboard. Because the install checks run here, returning from an install updates them;
     * addQuan reads them again when its reply arrives.
     */
    @Override
    protected void onResume() {
        /*检测应用是否安装*/
        hasInstalledJd = checkHasInstalledApp(MyApplication.getApplication(),
                "com.jingdong.app.mall");
        hasInstalledPdd = checkHasInstalledApp(MyApplication.getApplication(),
                "com.xunmeng.pinduoduo");

        // Reading the preferences again here lets a login finished in LoginActivity take effect
        // when the user returns to this page.
        SharedPreferences loginPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = loginPreferences.getString("userid", "");
        random = loginPreferences.getString("random", "");
        initView();
        isTrue = true;
        myApplication = (MyApplication) getApplication();
        myApplication.appInfo.put("img_int", 0);
        initGoodsDetails();
        // The collection and member requests need the user's identity, so they run only when
        // userid is non-empty; details are requested either way.
        if (!userid.equals("")) {
            pdCollector();
            addUser();
        }
        // Clipboard check. A missing clip or a search_popup value of "123" only clears the flag.
        // Otherwise the flag is also cleared, and copySearch runs when the "img" preference is
        // non-empty and the first clip item has non-empty text that differs from appInfo "copy".
        // For example, after copyTkl puts its code on the clipboard, "copy" holds the same text,
        // so returning here does not search it.
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        img = preferences.getString("img", "");
        String search_popup = preferences.getString("search_popup", "");
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cmb.getPrimaryClip();

        if (clipData == null || search_popup.equals("123")) {
            // search_popup is cleared on both branches, so a value of "123" suppresses the
            // clipboard check for a single resume.
            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
            editor.putString("search_popup", "");
            editor.apply();
        } else {
            Log.e("ps", "详情页");
            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
            editor.putString("search_popup", "");
            editor.apply();
            if (img.length() > 0) {
                // Only the first clip item is examined, and a first item without text ends the
                // check.
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    if (item.getText() != null) {
                        text = item.getText().toString();
                        if (!text.equals("")) {
                            String copyText = "";
                            myApplication = (MyApplication) getApplication();
                            if (myApplication.appInfo.get("copy") != null) {
                                copyText = myApplication.appInfo.get("copy") + "";
                            }
                            if (!text.equals(copyText)) {
                                copySearch();
                            }
                        }
                    }
                }
            }
        }
        super.onResume();
    }

    /**
     * The "img" preference, read on each onResume. An empty value turns off the clipboard search.
     */
    String img;

    //处理点击事件监听
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Routes taps by view id. Actions that need an account follow one pattern: with an empty
        // userid they show a login toast, save the current id under appInfo "id" and open
        // LoginActivity instead of acting.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_left:
                    finish();
                    break;
                case R.id.goods_collection_linear:
                    // Toggles the collection state from sc: 0 adds and any other value deletes.
                    // The icon and sc change only when the server's reply reports success.
                    if (userid.length() >= 1) {
                        if (sc == 0) {
                            addCollector();
                        } else {
                            deleteCollector();
                        }
                    } else {
                        myApplication = (MyApplication) getApplication();
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        myApplication.appInfo.put("id", id);
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    }
                    break;
                case R.id.goods_in_to_goods:
                    // Opens the seller's store list with the store fields saved by the last
                    // details reply that had a store.
                    if (userid.length() < 1) {
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("id", id);
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("store_title", store_title);
                        intent.putExtra("store_img", store_img);
                        intent.putExtra("store_id", store_id);
                        intent.setClass(getBaseContext(), GoodsStoreListActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.goods_share:
                    // Sharing. Sources 3 and 4 request the share image at once. Other sources
                    // first go through pdAddQuan with actionType 0, and a successful check then
                    // calls addTgImg.
                    if (userid.length() > 0) {
                        if (source == 4) {
                            addTgImg();
                        } else if (source == 3) {
                            addTgImg();
                        } else {
                            actionType = 0;
                            pdAddQuan();
                        }
                    } else {
                        myApplication = (MyApplication) getApplication();
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        myApplication.appInfo.put("id", id);
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    }
                    break;
                // Taking the coupon. Sources 3 and 4 call addQuan directly; other sources set
                // actionType 1 and go through pdAddQuan, which calls addQuan on success. The
                // commodity_take case below follows the same path.
                case R.id.goods_add_quan:
                    if (userid.length() > 0) {
                        if (source == 4) {
                            addQuan();
                        } else if (source == 3) {
                            addQuan();
                        } else {
                            actionType = 1;
                            pdAddQuan();
                        }
                    } else {
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("id", id);
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    }
                    break;
                // Opens the membership upgrade page. addUser hides this entry when the member's
                // groupid is 4.
                case R.id.commodity_up:
                    if (userid.length() < 1) {
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("id", id);
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getBaseContext(), UserUpGradeMember.class));
                    }
                    break;
                // Requests the review link; addQuanEvaluateUrl opens it with openTb when the
                // server returns one.
                case R.id.commodity_show_evaluate:
                    if (userid.length() < 1) {
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("id", id);
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    } else {
                        addQuanEvaluateUrl();
                    }
                    break;
                // Requests a share code for this product; copyTkl places it on the clipboard and
                // records it as the app's own copy.
                case R.id.commodity_fz:
                    if (userid.length() < 1) {
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("id", id);
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    } else {
                        copyTkl();
                    }
                    break;
                case R.id.commodity_take:
                    if (userid.length() > 0) {
                        if (source == 4) {
                            addQuan();
                        } else if (source == 3) {
                            addQuan();
                        } else {
                            actionType = 1;
                            pdAddQuan();
                        }
                    } else {
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("id", id);
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    }
                    break;
            }
        }
    };

    /**
     * Clearing isTrue before super.onDestroy makes late details replies skip banner setup and
     * stops the page listener from writing to but_info.
     */
    @Override
    protected void onDestroy() {
        isTrue = false;
        super.onDestroy();
    }

    /**
     * 为你推荐
     */
    private void initRecommend() {
        // Requests recommended products for the current id and source and shows them in gridView.
        // initBanner calls it, so it runs after each accepted details reply while isTrue holds.
        // The tap listener is reinstalled on every reply and captures that reply's list.
        HashMap<String, Object> hashMap_user = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonHomeListClass jsonHomeList = new JsonUploadBean.JsonHomeListClass();
        jsonHomeList.setLayer("product");
        jsonHomeList.setTime(System.currentTimeMillis());
        jsonHomeList.setNum(num);
        jsonHomeList.setPage(1);
        jsonHomeList.setSource(source);
        jsonHomeList.setProduct_id(id);
        jsonUploadBean.setProduct_type_list_recommend(jsonHomeList);

        hashMap_user.put("param", jsonUploadBean);
        // fastjson serializes the map as the request body. Its "param" key holds the bean tree
        // with the product_type_list_recommend entry, and this call sends no "info" object.
        JSONObject userJson = new JSONObject(hashMap_user);
        Log.e("ps", "商品页为你推荐：" + userJson.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(userJson.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "商品页为你推荐：" + response.body());
                        String body = response.body();
                        // Bodies of 120 characters or fewer are dropped without a message. Longer
                        // ones are parsed and must carry status 1 to fill the grid.
                        if (body.toString().length() > 120) {
                            Gson gson = new Gson();
                            homeGoodsBeanTwo = gson.fromJson(body, HomeGoodsBean.class);
                            if (homeGoodsBeanTwo != null && homeGoodsBeanTwo.getStatus() == 1) {
                                List<HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean> dataBean = homeGoodsBeanTwo.getData().getProduct_type_list_recommend().getData();
                                initGridView(dataBean);
                                // Tapping a recommendation turns this page into that product: the
                                // id changes, details and collection state reload, and the scroll
                                // jumps to the top. addUser is not called again here.
                                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The outer class name is needed because onItemClick's
                                        // long parameter named id hides the String field.
                                        CommodityInfoActivity.this.id = dataBean.get(position).getId() + "";

                                        initGoodsDetails();
                                        if (!userid.equals("")) {
                                            pdCollector();
                                        }
                                        scrollView.scrollTo(0, 0);
                                    }
                                });

                            } else {
                                Toast.makeText(getBaseContext(), homeGoodsBeanTwo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * 商品详情
     */
    private void initGoodsDetails() {
        // Requests the current product's details and, on state 1, fills the page sections from the
        // reply. The "info" object is added only for a logged-in user. State -2 redirects to
        // login, an exact missing-product message is shown as a toast, and any other state leaves
        // the page unchanged.
        HashMap<String, Object> hashMap_user = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonGoodsDetailsClass jsonGoodsDetails = new JsonUploadBean.JsonGoodsDetailsClass();
        jsonGoodsDetails.setLayer("product");
        jsonGoodsDetails.setTime(System.currentTimeMillis());
        jsonGoodsDetails.setProduct_id(id);
        jsonUploadBean.setProduct_details(jsonGoodsDetails);
        if (!userid.equals("")) {
            JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
            jsonUserS.setUserid(userid);
            jsonUserS.setRandom(random);
            hashMap_user.put("info", jsonUserS);
        }
        hashMap_user.put("param", jsonUploadBean);
        JSONObject userJson = new JSONObject(hashMap_user);
        Log.e("ps", "券详情：" + userJson.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(userJson.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "券详情：" + response.body());
                        String body = response.body();
                        // Replies of 120 characters or fewer are ignored, so the page keeps its
                        // previous content.
                        if (body.toString().length() > 120) {
                            Gson gson = new Gson();
                            goodsDetailsBean = gson.fromJson(body, GoodsDetailsBean.class);
                            if (goodsDetailsBean != null && goodsDetailsBean.getData().getProduct_details().getState() == 1) {
                                GoodsDetailsBean.DataBeanX.ProductDetailsBean.DataBean dataBean = goodsDetailsBean.getData().getProduct_details().getData();

                                // The placeholder image is hidden once real data arrives.
                                info_banner_bj.setVisibility(View.GONE);
                                // source is assigned before initBanner, because initBanner calls
                                // initRecommend, which sends source in its request.
                                source = dataBean.getSource();
                                // When isTrue is false the activity has been destroyed, so the
                                // banner, the counter and the background are left alone.
                                if (isTrue) {
                                    initBanner();
                                    but_info.setVisibility(View.VISIBLE);
                                    info_banner_lin.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_bj_1));
                                }
                                // Assigned before the addQuanFristEvaluateUrl call further down,
                                // which builds its URL from this value.
                                itemNumId = dataBean.getItem_id();

                                // The presale panel is shown only for a deposit above 0. Status 1
                                // shows the active panel and status 0 shows the not-yet-open text.
                                // Both views are hidden first, so a value shown for a
                                // previous product does not carry over.
                                Double deposit = new Double(dataBean.getPresale_deposit());
                                commodityinfo_ys_linear.setVisibility(View.GONE);
                                commodityinfo_ys_text_no.setVisibility(View.GONE);
                                if (deposit > 0 && dataBean.getPresale_status() == 1) {
                                    commodityinfo_ys_linear.setVisibility(View.VISIBLE);
                                } else if (deposit > 0 && dataBean.getPresale_status() == 0) {
                                    commodityinfo_ys_text_no.setVisibility(View.VISIBLE);
                                }
                                // The free-item panel is shown only for a free item and hidden
                                // otherwise.
                                if (dataBean.getIs_free() == 1) {
                                    commodityinfo_0yuan_linear.setVisibility(View.VISIBLE);
                                } else {
                                    commodityinfo_0yuan_linear.setVisibility(View.GONE);
                                }
                                // These replace the defaults before the take buttons' listeners
                                // are set, so a tap sends this product's activity id and title.
                                tbId = dataBean.getActivity_id();
                                tbTitle = dataBean.getPresale_title();
                                // Free-item panel texts: the price, original price, coupon value
                                // and subsidy, each taken from the reply as text.
                                commodityinfo_0yuan_price.setText("¥ " + Html.fromHtml("<font><big>" + dataBean.getPrice() + "</big></font>"));
                                commodityinfo_0yuan_text.setText("原价 ¥" + dataBean.getGoods_price());
                                commodityinfo_0yuan_quan.setText("领券" + dataBean.getQuan_price());
                                commodityinfo_0yuan_bt.setText("补贴" + dataBean.getFree_price());
                                // Final price is price minus subsidy, parsed as doubles and
                                // subtracted as decimals. For example, "30" minus "20" displays
                                // "10.0". Both strings must parse as numbers or this throws.
                                double price = Double.parseDouble(dataBean.getPrice());
                                double subsidy = Double.parseDouble(dataBean.getFree_price());
                                commodityinfo_0yuan_buy_price.setText("最终购买价 ¥" + BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(subsidy)).toPlainString());
                                commodityinfo_ys_price.setText("¥ " + Html.fromHtml("<font><big>" + dataBean.getPresale_deposit() + "</big></font>"));
                                commodityinfo_ys_text.setText(dataBean.getPresale_discount_fee_text());
                                // Both take buttons request the activity link through initTbType
                                // and show Constant.getPopup with the argument 3000. Their
                                // listeners are replaced on each details reply, so they act on the
                                // latest tbId and tbTitle.
                                commodityinfo_ys_linear_take.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initTbType();
                                        Constant.getPopup(CommodityInfoActivity.this, 3000);
                                    }
                                });
                                commodityinfo_0yuan_linear_take.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initTbType();
                                        Constant.getPopup(CommodityInfoActivity.this, 3000);
                                    }
                                });
                                addQuanFristEvaluateUrl();
                                // The review and copy controls show for sources 1 and 2. The
                                // non-short-circuit | evaluates both comparisons, which gives the
                                // same result for these integer tests.
                                if (source == 1 | source == 2) {
                                    show_evaluate_linear.setVisibility(View.VISIBLE);
                                    commodity_fz.setVisibility(View.VISIBLE);
                                } else {
                                    show_evaluate_linear.setVisibility(View.GONE);
                                    commodity_fz.setVisibility(View.GONE);
                                }
                                commodity_height_commission.setText(dataBean.getHight_commission());
                                // Each of the four service badges, its label and tick image
                                // together, shows only when its flag is exactly 1. Any other
                                // value, including 0, hides both.
                                if (dataBean.getIs_time_deliver_goods() != 1) {
                                    is_time_deliver_goods_name.setVisibility(View.GONE);
                                    is_img_1.setVisibility(View.GONE);
                                } else {
                                    is_time_deliver_goods_name.setVisibility(View.VISIBLE);
                                    is_img_1.setVisibility(View.VISIBLE);
                                }
                                if (dataBean.getIs_damaged_return_goods() != 1) {
                                    is_damaged_return_goods_name.setVisibility(View.GONE);
                                    is_img_2.setVisibility(View.GONE);
                                } else {
                                    is_damaged_return_goods_name.setVisibility(View.VISIBLE);
                                    is_img_2.setVisibility(View.VISIBLE);
                                }
                                if (dataBean.getIs_order_safe() != 1) {
                                    is_order_safe_name.setVisibility(View.GONE);
                                    is_img_3.setVisibility(View.GONE);
                                } else {
                                    is_order_safe_name.setVisibility(View.VISIBLE);
                                    is_img_3.setVisibility(View.VISIBLE);
                                }
                                if (dataBean.getIs_day_return() != 1) {
                                    is_day_return_name.setVisibility(View.GONE);
                                    is_img_4.setVisibility(View.GONE);
                                } else {
                                    is_day_return_name.setVisibility(View.VISIBLE);
                                    is_img_4.setVisibility(View.VISIBLE);
                                }
                                // A store id of 0 means there is no store, so the shop button
                                // is hidden and the stored store fields are not updated.
                                if (dataBean.getStore_info().getId() != 0) {
                                    goods_in_to_goods.setVisibility(View.VISIBLE);
                                    store_title = dataBean.getStore_info().getStore_name();
                                    store_id = dataBean.getStore_info().getId();
                                    store_img = dataBean.getStore_info().getStore_logo();
                                } else {
                                    goods_in_to_goods.setVisibility(View.GONE);
                                }
                                // The normal price row and tip are restored first, so a seckill
                                // layout from a previously shown product does not remain. Source 3
                                // with is_seckill 1 then swaps in the seckill row and replaces the
                                // tip.
                                goods_price.setText(Html.fromHtml("<font><big>" + dataBean.getPrice() + "</big></font>"));
                                priceTip="领券后购买价 "+dataBean.getPrice()+"元";
                                goods_linear_price.setVisibility(View.VISIBLE);
                                goods_linear_s.setVisibility(View.GONE);
                                goods_profit_s.setVisibility(View.GONE);
                                // Codes 1 to 4 set the platform label and a space-padded title,
                                // and source 4 uses a longer run of spaces. Any other code leaves
                                // the label and title as they were.
                                if (dataBean.getSource() == 1) {
                                    title_source.setText("淘宝");
                                    goods_title.setText("          " + dataBean.getTitle());
                                } else if (dataBean.getSource() == 2) {
                                    title_source.setText("天猫");
                                    goods_title.setText("          " + dataBean.getTitle());
                                } else if (dataBean.getSource() == 4) {
                                    title_source.setText("拼多多");
                                    goods_title.setText("             " + dataBean.getTitle());
                                } else if (dataBean.getSource() == 3) {
                                    title_source.setText("京东");
                                    goods_title.setText("          " + dataBean.getTitle());

                                    if (dataBean.getIs_seckill() == 1) {
                                        goods_linear_price.setVisibility(View.GONE);
                                        goods_linear_s.setVisibility(View.VISIBLE);
                                        goods_profit_s.setVisibility(View.VISIBLE);
                                        priceTip="秒杀价 "+dataBean.getSeckill_price()+"元";
                                    }
                                }

                                // Paint.setFlags replaces the paint's whole flag set with the
                                // strike-through flag rather than adding it to the existing flags.
                                goods_org_price.setText("原价 ¥" + dataBean.getGoods_price());
                                goods_org_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                                // The seckill row is filled for each product, although it is
                                // visible only in the source 3 seckill case.
                                goods_price_s.setText(Html.fromHtml(" ¥<font><big>" + dataBean.getSeckill_price() + "</big></font>"));
                                goods_org_price_s.setText(" ¥" + dataBean.getGoods_price());
                                goods_org_price_s.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                                goods_number.setText("已售" + dataBean.getSales_num());
                                // quan_price must parse as a number or this throws. A positive
                                // value, for example "5", shows the coupon row reading "5优惠券" and
                                // a 领券下单 button; 0 hides the row and the button reads 优惠下单.
                                if (Double.parseDouble(dataBean.getQuan_price()) > 0) {
                                    commodity_yhq_linear.setVisibility(View.VISIBLE);
                                    goods_quan_price.setText("领券下单  ¥ " + dataBean.getQuan_price());
                                    commodity_yhq.setText(dataBean.getQuan_price() + "优惠券");
                                } else {
                                    commodity_yhq_linear.setVisibility(View.GONE);
                                    goods_quan_price.setText("优惠下单  ¥ " + dataBean.getQuan_price());
                                }
                                // Reply times are in seconds. Multiplying by 1000L gives
                                // milliseconds in long arithmetic, for example 86400 becomes
                                // 86400000, and getDate2String formats them with pattern in the
                                // default time zone.
                                commodity_yxq.setText(getDate2String(dataBean.getStart_time() * 1000L, pattern) + " - " + getDate2String(dataBean.getEnd_time() * 1000L, pattern));
                                // The same validity range is repeated in the seckill row so that
                                // it is correct when that row is shown.
                                goods_end_time_s.setText(getDate2String(dataBean.getStart_time() * 1000L, pattern) + " - " + getDate2String(dataBean.getEnd_time() * 1000L, pattern));
                                // Glide loads the platform icon into title_ima asynchronously,
                                // after this callback returns.
                                Glide.with(getBaseContext())
                                        .load(dataBean.getSource_icon()).into(title_ima);
                                // The commission is compared as text, so only the exact string
                                // "0.00" hides it. When it is hidden, commissionTip is
                                // cleared.
                                if (dataBean.getGet_commission().equals("0.00")) {
                                    goods_profit.setVisibility(View.GONE);
                                    commissionTip = null;
                                } else {
                                    goods_profit.setVisibility(View.VISIBLE);
                                    goods_profit.setText("预估佣金： ¥" + dataBean.getGet_commission());
                                    goods_profit_s.setText("预估佣金： ¥" + dataBean.getGet_commission());
                                    commissionTip = "下单后再返 "+dataBean.getGet_commission()+"元";
                                }
                                // An empty store_name hides the store card. Otherwise each of the
                                // three scores shows as given, except "0.00" or "", which display
                                // "5.0"; for example, a logistics score of "4.8" stays 4.8.
                                if (dataBean.getStore_info().getStore_name().equals("")) {
                                    commodity_dp.setVisibility(View.GONE);
                                } else {
                                    commodity_dp.setVisibility(View.VISIBLE);
                                    Glide.with(getBaseContext())
                                            .load(dataBean.getStore_info().getStore_logo()).into(shop_img);
                                    shop_name.setText(dataBean.getStore_info().getStore_name());
                                    if (dataBean.getStore_info().getScore_assess().equals("0.00") | dataBean.getStore_info().getScore_assess().equals("")) {
                                        shop_assess_1.setText("5.0");
                                    } else {
                                        shop_assess_1.setText(dataBean.getStore_info().getScore_assess());
                                    }
                                    if (dataBean.getStore_info().getScore_logistics().equals("0.00") | dataBean.getStore_info().getScore_logistics().equals("")) {
                                        shop_assess_2.setText("5.0");
                                    } else {
                                        shop_assess_2.setText(dataBean.getStore_info().getScore_logistics());
                                    }
                                    if (dataBean.getStore_info().getScore_aftersale().equals("0.00") | dataBean.getStore_info().getScore_aftersale().equals("")) {
                                        shop_assess_3.setText("5.0");
                                    } else {
                                        shop_assess_3.setText(dataBean.getStore_info().getScore_aftersale());
                                    }
                                }

                                // A null goods_content leaves the web view with whatever it showed
                                // before.
                                if (dataBean.getGoods_content() != null) {
                                    String text = dataBean.getGoods_content();
                                    // A null base URL loads the HTML with no base for relative
                                    // links, declared as UTF-8 text/html.
                                    rich_text.loadDataWithBaseURL(null, Constant.getHtmlData(text), "text/html", "utf-8", null);
                                }

                            } else if (goodsDetailsBean.getData().getProduct_details().getState() == -2) {
                                // State -2 shows a re-login toast and opens LoginActivity after
                                // saving the id, as the click handlers do.
                                myApplication = (MyApplication) getApplication();
                                myApplication.appInfo.put("id", id);
                                Toast.makeText(getBaseContext(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            } else if (goodsDetailsBean.getData().getProduct_details().getMsg().equals("没有指定商品")) {
                                // Only this exact message text reaches the user; replies with
                                // other failure states or messages show nothing.
                                Toast.makeText(getBaseContext(), goodsDetailsBean.getData().getProduct_details().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * 开始轮播
     */
    private void initBanner() {
        // Sizes the carousel container to a square whose side is Tools.getWidht(this). It builds
        // one BannerBean per goods image, or one from the thumbnail when the list is empty, starts
        // the carousel and then requests recommendations. The page-change counter is installed
        // only when goods images exist.
        info_banner_lin.setLayoutParams(new LinearLayout.LayoutParams(Tools.getWidht(this), Tools.getWidht(this)));
        bannerDatas = new ArrayList<>();
        List<BannerBean> bannerBeans = new ArrayList<>();
        // With 4 goods images the counter starts at "1/4". With none, the thumbnail becomes the
        // single item and the counter reads "1/1".
        if (goodsDetailsBean.getData().getProduct_details().getData().getGoods_imgs().size() > 0) {
            but_info.setText("1/" + goodsDetailsBean.getData().getProduct_details().getData().getGoods_imgs().size());
            for (int i = 0; i < goodsDetailsBean.getData().getProduct_details().getData().getGoods_imgs().size(); i++) {
                BannerBean temp = new BannerBean();
                temp.setId(goodsDetailsBean.getData().getProduct_details().getData().getItem_id() + "");
                temp.setImageUrl(goodsDetailsBean.getData().getProduct_details().getData().getGoods_imgs().get(i));
                bannerBeans.add(temp);
                banner.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        } else {
            BannerBean temp = new BannerBean();
            temp.setId(goodsDetailsBean.getData().getProduct_details().getData().getItem_id() + "");
            temp.setImageUrl(goodsDetailsBean.getData().getProduct_details().getData().getThumb());
            bannerBeans.add(temp);
            but_info.setText("1/1");
            banner.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        bannerDatas = bannerBeans;
        banner.setOffscreenPageLimit(3000);
        // 自动轮播
        banner.isAutoPlay(true);
        banner.setImageLoader(new BannerLoader());
        // 设置图片集合
        banner.setImages(bannerDatas);
        // Auto-play waits 3000 ms between pages. NOT_INDICATOR hides the built-in indicator, which
        // leaves but_info as the only position display.
        banner.setDelayTime(3000);
        // 设置指示器样式与位置
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();

        //为你推荐
        initRecommend();

        // With no goods images, neither listener is installed here, so the single-thumbnail
        // carousel keeps its "1/1" text.
        if (but_info != null && goodsDetailsBean.getData().getProduct_details().getData().getGoods_imgs().size() > 0) {
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int positionPager, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int positionPager) {

                    // positionPager is zero-based, so with 4 images the third page, position 2,
                    // displays "3/4".
                    if (isTrue) {
                        but_info.setText((positionPager + 1) + "/" + goodsDetailsBean.getData().getProduct_details().getData().getGoods_imgs().size());
                    }

                }


                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Recommendation grid. initGridView sets its adapter and initRecommend sets its tap listener.
     */
    MyGridViewS gridView;

    /**
     * Results of checkHasInstalledApp for the two package names checked in onResume and in
     * addQuan's reply. addQuan uses them to choose between opening the coupon and offering a
     * download dialog.
     */
    boolean hasInstalledJd;
    boolean hasInstalledPdd;

    /**
     * Opens the share panel for the image URL from tgImgBean. On Android 6.0 and later without
     * write permission, it requests write and read storage with code 1, and
     * onRequestPermissionsResult continues the share. Otherwise the panel opens at once with the
     * three targets passed to setDisplayList.
     */
    private void requestPermissions() {

        // Exceptions here, including a null anywhere along the tgImgBean chain, are caught and
        // printed, so the tap then does nothing visible.
        try {
            tgImg = tgImgBean.getData().getMake_share_for_coupon().getData().getShare_img();
            // Below Android 6.0 storage permission is granted at install time, so no runtime
            // request is needed there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            1);
                } else {

                    UMImage image = new UMImage(this, tgImg);
                    new ShareAction(this)
                            .withMedia(image)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                            .open();
                }
            } else {
                UMImage image = new UMImage(this, tgImg);
                new ShareAction(this)
                        .withMedia(image)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .open();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes a share that was waiting for permission. For request code 1 it opens the share
     * panel if the first result is granted and returns without calling super. Other codes go to
     * super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            tgImg = tgImgBean.getData().getMake_share_for_coupon().getData().getShare_img();
            if (requestCode == 1) {
                // Only grantResults[0], the write permission listed first in the request, is
                // checked. A denial ends the share without a message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UMImage image = new UMImage(this, tgImg);
                    new ShareAction(this)
                            .withMedia(image)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                            .open();
                }
                // Returning here skips the super call for code 1. If reading tgImgBean throws
                // first, the catch prints it and super is called instead.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 判断登录与领券资格
     */
    private void pdAddQuan() {
        // Asks the server whether this user may take the coupon for id (check_get_coupon), then
        // continues according to actionType. Share and take both use it for sources other than 3
        // and 4.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonPdAddQuanClass jsonPdAddQuan = new JsonUploadBean.JsonPdAddQuanClass();
        jsonPdAddQuan.setLayer("coupon");
        jsonPdAddQuan.setTime(System.currentTimeMillis());
        jsonPdAddQuan.setCoupon_id(id);
        jsonUploadBean.setCheck_get_coupon(jsonPdAddQuan);
        JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
        jsonUserS.setUserid(userid);
        jsonUserS.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserS);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "判断领券资格：" + jsonObject.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "判断领券资格：" + response.body());
                        String body = response.body();
                        // Replies longer than 95 characters are parsed as PdAddQuanBean, and
                        // shorter ones as PdAddQuanBeanError. Both branches follow the same tree:
                        // state 1 continues with the actionType action, -2 redirects to login,
                        // 6562405 or the exact authorization message requests the authorization
                        // URL, and anything else shows the server's message.
                        if (body.length() > 95) {
                            Log.e("ps", "判断领券资格：" + body.length());
                            Gson gson = new Gson();
                            pdAddQuanBean = gson.fromJson(body, PdAddQuanBean.class);
                            if (pdAddQuanBean != null && pdAddQuanBean.getData().getCheck_get_coupon().getState() == 1) {
                                if (actionType == 0) {
                                    addTgImg();
                                } else if (actionType == 1) {
                                    addQuan();
                                }
                            } else if (pdAddQuanBean.getData().getCheck_get_coupon().getState() == -2) {
                                Toast.makeText(getBaseContext(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            } else if (pdAddQuanBean.getData().getCheck_get_coupon().getState() == 6562405) {
                                addTbUrl();
                            } else if (pdAddQuanBean.getData().getCheck_get_coupon().getMsg().equals("还没有授权淘宝哦!")) {
                                addTbUrl();
                            } else {
                                Toast.makeText(getBaseContext(), pdAddQuanBean.getData().getCheck_get_coupon().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Gson gson = new Gson();
                            pdAddQuanBeanError = gson.fromJson(body, PdAddQuanBeanError.class);
                            if (pdAddQuanBeanError != null && pdAddQuanBeanError.getData().getCheck_get_coupon().getState() == 1) {
                                if (actionType == 0) {
                                    addTgImg();
                                } else if (actionType == 1) {
                                    addQuan();
                                }
                            } else if (pdAddQuanBeanError.getData().getCheck_get_coupon().getState() == -2) {
                                Toast.makeText(getBaseContext(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            } else if (pdAddQuanBeanError.getData().getCheck_get_coupon().getState() == 6562405) {
                                addTbUrl();
                            } else if (pdAddQuanBeanError.getData().getCheck_get_coupon().getMsg().equals("还没有授权淘宝哦!")) {
                                addTbUrl();
                            } else {
                                Toast.makeText(getBaseContext(), pdAddQuanBeanError.getData().getCheck_get_coupon().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /*----延时弹出领券提示框----*/
    Handler handler = new Handler() {
        // Message 1 opens Constant.getPopupType with the current source and the two tips. addQuan
        // sends it 800 ms after showing the short popup, so it uses whatever tips are set when the
        // message is handled.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Constant.getPopupType(CommodityInfoActivity.this,source,3000,priceTip,commissionTip);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 领券
     */
    private void addQuan() {
        // The short popup and the delayed tip message are queued before the request is sent, so
        // they appear whether or not the coupon request succeeds.
        Constant.getPopup(this, 800);
        Message msg=this.handler.obtainMessage(1);
        this.handler.sendMessageDelayed(msg, 800L);
        // Requests get_coupon for id. On state 1 the reply's data is the coupon URL, and source
        // decides how it opens: source 3 through the Kepler SDK, source 4 through UrlPddActivity,
        // and other sources through openTb. The first two need their package to be installed.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonPdAddQuanClass jsonPdAddQuan = new JsonUploadBean.JsonPdAddQuanClass();
        jsonPdAddQuan.setLayer("coupon");
        jsonPdAddQuan.setTime(System.currentTimeMillis());
        jsonPdAddQuan.setCoupon_id(id);
        jsonUploadBean.setGet_coupon(jsonPdAddQuan);
        JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
        jsonUserS.setUserid(userid);
        jsonUserS.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserS);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "领券：" + jsonObject.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "领券：" + response.body());
                        String body = response.body();
                        // Bodies of 105 characters or fewer end with the 优惠券已过期 toast; longer ones
                        // are parsed.
                        if (body.length() > 105) {
                            Log.e("ps", "领券：" + body.length());
                            Gson gson = new Gson();
                            addQuanBean = gson.fromJson(body, AddQuanBean.class);
                            // The install checks run again here, so an app installed since
                            // onResume is recognized.
                            hasInstalledJd = checkHasInstalledApp(MyApplication.getApplication(),
                                    "com.jingdong.app.mall");
                            hasInstalledPdd = checkHasInstalledApp(MyApplication.getApplication(),
                                    "com.xunmeng.pinduoduo");
                            if (addQuanBean != null && addQuanBean.getData().getGet_coupon().getState() == 1) {
                                if (source == 3) {
                                    // For source 3 the coupon URL is stored before the install
                                    // check, so webView holds it even when the download dialog
                                    // appears instead.
                                    webView = addQuanBean.getData().getGet_coupon().getData();
                                    Handler mHandler = new Handler();
                                    if (hasInstalledJd) {
                                        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
                                        OpenAppAction mOpenAppAction = new OpenAppAction() {
                                            @Override
                                            public void onStatus(final int status) {
                                                // The status callback is forwarded through mHandler,
                                                // which was created in this reply callback, and a
                                                // status other than 1 is logged there.
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (status != 1) {
                                                            Log.e("ps", "领券：" + "未执行");
                                                        }
                                                    }
                                                });
                                            }
                                        };
                                        // The Kepler SDK's buffer-overflow and JSON exceptions are
                                        // only printed, so the user sees nothing if the page fails
                                        // to open.
                                        try {
                                            KeplerApiManager.getWebViewService().openJDUrlPage(webView, keplerAttachParameter, getBaseContext(), mOpenAppAction, 6000);
                                        } catch (KeplerBufferOverflowException e) {
                                            e.printStackTrace();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Without the app installed, a two-button dialog offers
                                        // AddAppActivity with a fixed download page. The negative
                                        // button only closes the dialog.
                                        AlertDialog.Builder dialog = new AlertDialog.Builder(CommodityInfoActivity.this);
                                        dialog.setTitle("温馨提醒");
                                        dialog.setMessage("检查到您还没有京东APP，是否前往下载");
                                        dialog.setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        });
                                        dialog.setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                Intent intent = new Intent();
                                                intent.putExtra("title", "下载京东APP");
                                                intent.putExtra("url", "https://ag.qq.com/detail?gameId=com.jingdong.app.mall&ch=001401&pkgCh=2037&adsSoftKey=AdsSoftData_14a9cebc53e04ace42442b140478888f&noReportDExt=1&chargeType=4&businessType=7&autoDownload=1&downloadExt=001401_eyAic3QiOiAiNDZEVEpLU2lhanlUeEVFM3JVQzN1OFJVaGs1JTIxQm9XRnNpUHZKa3Y0VVFTcFI3d3M3cDJkYWV4d296a0ZhWGpubiUyMVU4Qm01WlVXYXhBOTJ1b0FPeWpuSjl2dlVDVmRVdXpmWmswcTQyZ3prVVlWb1A1RGZNYyU1Rm5kVCUyMXJEa0NkWCUyMWhDN2JNWExkJTVGSUQxZGZ5eDJqV0IwUDBoUjB4Z1p0NlFXUHllRDhGRzFmbE9PVFBoUkN2YW11WUUwYU9ZZnh4V2U0UDUxQVNsc25iSFE5aDElNUZoZWtqUFhCbHNqY01LbXFsZHU2RlpYM3VqSzRYUTFOelRQUnBnNiUyMXF4QWdKcWU5ZHZVenVDUzNRJTVGJTIxU1lWWXJnJTVGMDd3VnpCJTVGaWp4emZuaDQ1eHo5YVNQT2VteW1YZmVTQ25zQUtkV20lMjF5cDI3OVZQUDNvOFRoWWlLUm95Qk9ESmpxNEQlNUZ1YU1ldGNHekhhUyU1RkFSZ3h1TGxUNTRDeU8yJTVGMjlGa1FkV1NCQ2lFUUdHSXg2d3JDV2ZBb0RuMVZzUU40ZG51SEtrV1Z2VVBiRVdqc0ZRSkprdCUyMWRocExvUjNZeFolNUZVaUpGcGxRN3ZmbW5UanFhb1NQZDlGazVlb3Z3eUFRd1RFUUdyNUk2dGJ5NElnekJZVUd5a3Y3YyU1RlJsRFBFcnVLRXRhVHNGN1dsU2RPR0ZhNU9ETnZTMEtSemlTTEhuRmglMjFlSnB1WHZreFQySnZMJTVGWWtlWW5NJTNEIiwg");
                                                intent.setClass(getBaseContext(), AddAppActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                        dialog.create().show();
                                    }
                                } else if (source == 4) {
                                    // For source 4, webView is assigned only when the package is
                                    // installed, and the URL is handed to UrlPddActivity.
                                    // Otherwise the same kind of download dialog is shown.
                                    if (hasInstalledPdd) {
                                        webView = addQuanBean.getData().getGet_coupon().getData();
                                        Intent intent = new Intent();
                                        intent.putExtra("title", "领取优惠券");
                                        intent.putExtra("url", webView);
                                        intent.setClass(getBaseContext(), UrlPddActivity.class);
                                        startActivity(intent);
                                    } else {
                                        AlertDialog.Builder dialog = new AlertDialog.Builder(CommodityInfoActivity.this);
                                        dialog.setTitle("温馨提醒");
                                        dialog.setMessage("检查到您还没有拼多多APP，是否前往下载");
                                        dialog.setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        });
                                        dialog.setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                Intent intent = new Intent();
                                                intent.putExtra("title", "下载拼多多");
                                                intent.putExtra("url", "https://ag.qq.com/detail?gameId=com.xunmeng.pinduoduo&ch=001401&pkgCh=2037&adsSoftKey=AdsSoftData_09925d5e5ccb1e8dee85352a02efa0f7&chargeType=4&businessType=5&downloadExt=001401_eyAic3QiOiAidHNRSXhraXNNVUpFazh4S3lvcCUyMUlYbEF3bU1WekdxMHlhYURSJTVGRnNCSWZaTmpsdVd4ckw1SWMyMndpTklIYWtzRlhXSkZmMVg0ZEpUbmJnUm82djE3MnIlMjFxJTVGa0RVQjBJbVhLJTIxYnRYbjgzZmJKJTVGS093ZSUyMXF0SE1pJTIxY0YxJTVGaFNsMGZ2SXNwZ1RKR0NyTkROcSUyMWVndmQ0OGRCVnpYcGpGSTdLTDRVT3Y0R0dTUEdEQ1pMNmpRVnZQZG9CR1pIVldvNERTTGpBUGc5bmV3ZWlVbmVlTVc4TGRnOTVzOHRpUWpCTk4xY3ZMdG5OenNDOUVubXMlMjE1JTIxeTNWc2RWSGhTMFZoWGZyWEZPYTJlR3FmVUtHT0g1U0I0Wm1RZVpCWng2TEJ2Nm1qc1ZrUUwwZ2ZXeWZvbCU1RkxtZUdIbGljalRMTGphR29veU1lN3oyZ2ZKdVBTRHhrMlpHSkx4VlNJS1ppWCUyMTdlblJXUEVNY2JzUm5NMUZKSWRaTlJFRlZEJTVGejFlNTFjZVJ0R3Jtc2FMSGljanpkM0FjeGFQR0hiVmQ0b1FWS3NvRjhGaEVnJTVGdUI1Unh6SkNWTyU1RkdYYlRqWE9PaFQzU1BYVDFoOXIxaSUyMTlsN1czTTNLd1A2MTdsNXBrSiUyMXVZem81RDFxM1dJdXZCMDdPT0szQ3Zub0o1S3BGd2xPSXhOaFoyUnZoOEtkMHZMWWxYdDgyTzJPaUVtWGR0R2JzIiwgInVreSI6IDEgfQ%3D%3D");
                                                intent.setClass(getBaseContext(), AddAppActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                        dialog.create().show();
                                    }
                                } else {
                                    // Other sources store the coupon URL and open it through
                                    // openTb, which reads webView.
                                    webView = addQuanBean.getData().getGet_coupon().getData();
                                    openTb();
                                }

                            } else {
                                Toast.makeText(getBaseContext(), addQuanBean.getData().getGet_coupon().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "优惠券已过期", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * 获取商品推广图
     */
    private void addTgImg() {
        // Requests the share image for id through make_share_for_coupon with re_make "0". On state
        // 1 it calls requestPermissions, which reads the image URL from the tgImgBean just stored.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonAddTgImgClass jsonAddTgImgClass = new JsonUploadBean.JsonAddTgImgClass();
        jsonAddTgImgClass.setLayer("imagehandle");
        jsonAddTgImgClass.setTime(System.currentTimeMillis());
        jsonAddTgImgClass.setCoupon_id(id);
        jsonAddTgImgClass.setRe_make("0");
        jsonUploadBean.setMake_share_for_coupon(jsonAddTgImgClass);
        JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
        jsonUserS.setUserid(userid);
        jsonUserS.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserS);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "获取商品推广图：" + jsonObject.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取商品推广图：" + response.body());
                        String body = response.body();
                        // Bodies of 100 characters or fewer are ignored without a message.
                        if (body.length() > 100) {
                            Gson gson = new Gson();
                            tgImgBean = gson.fromJson(body, TgImgBean.class);
                            if (tgImgBean != null && tgImgBean.getData().getMake_share_for_coupon().getState() == 1) {
                                requestPermissions();
                            } else {
                                Toast.makeText(getBaseContext(), tgImgBean.getData().getMake_share_for_coupon().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * 获取授权URL
     */
    private void addTbUrl() {
        // Requests the authorization URL (get_auth_code_url) for the logged-in user. On state 1 it
        // stores the URL in tbUrl and starts the AlibcLogin flow, which then opens that URL.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("coupon");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setGet_auth_code_url(jsonUserClass);
        JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
        jsonUserS.setUserid(userid);
        jsonUserS.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserS);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "获取淘宝url：" + jsonObject.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取淘宝url：" + response.body());
                        String body = response.body();
                        if (body.length() > 100) {
                            Gson gson = new Gson();
                            addTbUrlBean = gson.fromJson(body, AddTbUrlBean.class);
                            if (addTbUrlBean != null && addTbUrlBean.getData().getGet_auth_code_url().getState() == 1) {
                                tbUrl = addTbUrlBean.getData().getGet_auth_code_url().getData();
                                // tbUrl is assigned first, because login's success callback reads
                                // it after the login screen returns.
                                login(view);
                            } else {
                                Toast.makeText(getBaseContext(), addTbUrlBean.getData().getGet_auth_code_url().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * 授权登录
     */
    public void login(View view) {
        // Shows the AlibcLogin screen. On success it copies the session fields and opens
        // UrlTbActivity with tbUrl; on failure it shows a toast asking the user to retry later.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                Log.e("ps", "错误码: " + loginResult);
                // The session values are read back from AlibcLogin.getInstance() rather than from
                // the callback's openId and userNick arguments.
                openIdS = AlibcLogin.getInstance().getSession().openId;
                icon = AlibcLogin.getInstance().getSession().avatarUrl;
                nick = AlibcLogin.getInstance().getSession().nick;
                openSid = AlibcLogin.getInstance().getSession().openSid;
                topAccessToken = AlibcLogin.getInstance().getSession().topAccessToken;
                topAuthCode = AlibcLogin.getInstance().getSession().topAuthCode;
                Log.e("ps", "淘宝用户信息: " + nick);
                Intent intent = new Intent();
                intent.putExtra("title", "淘宝授权");
                intent.putExtra("url", tbUrl);
                intent.setClass(getBaseContext(), UrlTbActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("ps", "错误码: " + code + "/" + msg);
                Toast.makeText(getBaseContext(), "淘宝授权失败，请稍后再试！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 注销
     */
    public void logout(View view) {
        // Ends the AlibcLogin session. Both outcomes are only logged.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(new AlibcLoginCallback() {

            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                Log.e("ps", "请重新尝试授权");
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("ps", "错误码: " + code + "/" + msg);
            }
        });
    }

    /**
     * Opens webView's URL through AlibcTrade.openByUrl with the native open type, the client type
     * set below, and AlibcNativeFailModeJumpDOWNLOAD as the failure mode. The taoke and extra
     * parameters are empty, and the results are only logged. Callers must set webView first:
     * addQuan for sources other than 3 and 4, and addQuanEvaluateUrl.
     */
    public void openTb() {
        AlibcDetailPage detailPage = new AlibcDetailPage(webView);
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
        AlibcTaokeParams taoKeParams = new AlibcTaokeParams("", "", "");
        HashMap<String, String> exParams = new HashMap<>();
        AlibcTrade.openByUrl(CommodityInfoActivity.this, "", webView, null, new WebViewClient(), new WebChromeClient(), showParams, taoKeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                Log.e("ps", "request success");
            }

            @Override
            public void onFailure(int code, String msg) {
                //打开电商组件失败
                Log.e("ps", "code=" + code + ", msg=" + msg);
            }
        });
    }

    /**
     * Builds the popup that copySearch shows when the clipboard text is not recognized as a
     * product. The popup shows the text and offers three searches plus a close button.
     */
    private View getChoiceViewNo() {
        View choiceView = LayoutInflater.from(this).inflate(R.layout.popup_no_home, null);

        LinearLayout popup_tb = (LinearLayout) choiceView.findViewById(R.id.popup_tb);
        LinearLayout popup_jd = (LinearLayout) choiceView.findViewById(R.id.popup_jd);
        LinearLayout popup_pdd = (LinearLayout) choiceView.findViewById(R.id.popup_pdd);
        ImageView popup_close = (ImageView) choiceView.findViewById(R.id.popup_close);
        TextView popup_text = (TextView)choiceView.findViewById(R.id.popup_text);
        popup_text.setText(text);
        popup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alertDialog1 is assigned in copySearch after this view is built, and taps can
                // only happen once the dialog is showing, so the field is set by then.
                alertDialog1.dismiss();
            }
        });
        // Each of the three options clears the clipboard and appInfo "copy", stores its source
        // code (1, 3 or 4) under appInfo "source", and opens SearchListActivity with the text and
        // search_type "out". Because the clipboard is cleared, the next onResume finds empty clip
        // text and does not search again.
        popup_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", ""));
                myApplication = (MyApplication) getApplication();
                myApplication.appInfo.put("source", 1);
                myApplication.appInfo.put("copy", "");
                Intent intent = new Intent();
                intent.putExtra("title", text);
                intent.putExtra("search_type", "out");
                intent.setClass(getBaseContext(), SearchListActivity.class);
                startActivity(intent);
                alertDialog1.dismiss();
            }
        });
        popup_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", ""));
                myApplication = (MyApplication) getApplication();
                myApplication.appInfo.put("source", 3);
                myApplication.appInfo.put("copy", "");
                Intent intent = new Intent();
                intent.putExtra("title", text);
                intent.putExtra("search_type", "out");
                intent.setClass(getBaseContext(), SearchListActivity.class);
                startActivity(intent);
                alertDialog1.dismiss();
            }
        });
        popup_pdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", ""));
                myApplication = (MyApplication) getApplication();
                myApplication.appInfo.put("source", 4);
                myApplication.appInfo.put("copy", "");
                Intent intent = new Intent();
                intent.putExtra("title", text);
                intent.putExtra("search_type", "out");
                intent.setClass(getBaseContext(), SearchListActivity.class);
                startActivity(intent);
                alertDialog1.dismiss();
            }
        });
        return choiceView;
    }

    /**
     * 判断是否收藏
     */
    private void pdCollector() {
        // Asks the server whether this product is collected (collect_check, type "1") and sets the
        // collection icon and sc from the answer. The data field is compared as the strings "true"
        // and "false".
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonPdQuanCollectorClass jsonPdQuanCollector = new JsonUploadBean.JsonPdQuanCollectorClass();
        jsonPdQuanCollector.setLayer("collect");
        jsonPdQuanCollector.setTime(System.currentTimeMillis());
        jsonPdQuanCollector.setType("1");
        jsonPdQuanCollector.setInfoid(id);
        jsonUploadBean.setCollect_check(jsonPdQuanCollector);
        JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
        jsonUserS.setUserid(userid);
        jsonUserS.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserS);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "判断是否收藏：" + jsonObject.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "判断是否收藏：" + response.body());
                        String body = response.body();
                        // A body of exactly "Status" is skipped; anything else is parsed.
                        if (!body.equals("Status")) {
                            Gson gson = new Gson();
                            pdCollectorBean = gson.fromJson(body, PdCollectorBean.class);
                            if (pdCollectorBean != null && pdCollectorBean.getData().getCollect_check().getData().equals("true")) {
                                myApplication = (MyApplication) getApplication();
                                // The icon follows the theme. "1" to "5" pick their color_N
                                // drawable, and the default branch covers "0" and a missing key,
                                // which appending "" turns into the string "null".
                                String color_s = myApplication.appInfo.get("color") + "";
                                switch (color_s) {
                                    case "1":
                                        Drawable iv_3 = getBaseContext().getResources().getDrawable(R.drawable.color_1_collection_true);
                                        goods_collection.setBackgroundDrawable(iv_3);
                                        break;
                                    case "2":
                                        Drawable iv_4 = getBaseContext().getResources().getDrawable(R.drawable.color_2_collection_true);
                                        goods_collection.setBackgroundDrawable(iv_4);
                                        break;
                                    case "3":
                                        Drawable iv_5 = getBaseContext().getResources().getDrawable(R.drawable.color_3_collection_true);
                                        goods_collection.setBackgroundDrawable(iv_5);
                                        break;
                                    case "4":
                                        Drawable iv_6 = getBaseContext().getResources().getDrawable(R.drawable.color_4_collection_true);
                                        goods_collection.setBackgroundDrawable(iv_6);
                                        break;
                                    case "5":
                                        Drawable iv_7 = getBaseContext().getResources().getDrawable(R.drawable.color_5_collection_true);
                                        goods_collection.setBackgroundDrawable(iv_7);
                                        break;
                                    default:
                                        Drawable iv_2 = getBaseContext().getResources().getDrawable(R.drawable.color_0_collection_true);
                                        goods_collection.setBackgroundDrawable(iv_2);
                                        break;
                                }
                                sc = 1;
                            } else if (pdCollectorBean != null && pdCollectorBean.getData().getCollect_check().getData().equals("false")) {
                                Drawable iv_1 = getBaseContext().getResources().getDrawable(R.drawable.collection_normal);
                                goods_collection.setBackgroundDrawable(iv_1);
                                sc = 0;
                            } else if (pdCollectorBean.getData().getCollect_check().getMsg().equals("授权验证失败")) {
                                // A reply that is neither "true" nor "false" redirects to login
                                // only when its message is exactly 授权验证失败.
                                myApplication = (MyApplication) getApplication();
                                myApplication.appInfo.put("id", id);
                                Toast.makeText(getBaseContext(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            }
                        }
                    }
                });
    }

    /**
     * 添加收藏
     */
    private void addCollector() {
        // Adds this product to the collection (collect_add, type "1"). On state 1 it sets the
        // themed collected icon with the same color rule as pdCollector, sets sc to 1 and shows a
        // toast. Another state shows the server's message, and a body of exactly "Status" shows
        // 操作失败.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonPdQuanCollectorClass jsonPdQuanCollector = new JsonUploadBean.JsonPdQuanCollectorClass();
        jsonPdQuanCollector.setLayer("collect");
        jsonPdQuanCollector.setTime(System.currentTimeMillis());
        jsonPdQuanCollector.setType("1");
        jsonPdQuanCollector.setInfoid(id);
        jsonUploadBean.setCollect_add(jsonPdQuanCollector);
        JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
        jsonUserS.setUserid(userid);
        jsonUserS.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserS);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "添加收藏：" + jsonObject.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "添加收藏：" + response.body());
                        String body = response.body();
                        if (!body.equals("Status")) {
                            Gson gson = new Gson();
                            addCollectorBean = gson.fromJson(body, AddCollectorBean.class);
                            if (addCollectorBean != null && addCollectorBean.getData().getCollect_add().getState() == 1) {
                                myApplication = (MyApplication) getApplication();
                                String color_s = myApplication.appInfo.get("color") + "";
                                switch (color_s) {
                                    case "1":
                                        Drawable iv_3 = getBaseContext().getResources().getDrawable(R.drawable.color_1_collection_true);
                                        goods_collection.setBackgroundDrawable(iv_3);
                                        break;
                                    case "2":
                                        Drawable iv_4 = getBaseContext().getResources().getDrawable(R.drawable.color_2_collection_true);
                                        goods_collection.setBackgroundDrawable(iv_4);
                                        break;
                                    case "3":
                                        Drawable iv_5 = getBaseContext().getResources().getDrawable(R.drawable.color_3_collection_true);
                                        goods_collection.setBackgroundDrawable(iv_5);
                                        break;
                                    case "4":
                                        Drawable iv_6 = getBaseContext().getResources().getDrawable(R.drawable.color_4_collection_true);
                                        goods_collection.setBackgroundDrawable(iv_6);
                                        break;
                                    case "5":
                                        Drawable iv_7 = getBaseContext().getResources().getDrawable(R.drawable.color_5_collection_true);
                                        goods_collection.setBackgroundDrawable(iv_7);
                                        break;
                                    default:
                                        Drawable iv_2 = getBaseContext().getResources().getDrawable(R.drawable.color_0_collection_true);
                                        goods_collection.setBackgroundDrawable(iv_2);
                                        break;
                                }
                                sc = 1;
                                Toast.makeText(getBaseContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getBaseContext(), addCollectorBean.getData().getCollect_add().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 删除收藏
     */
    private void deleteCollector() {
        // Removes this product from the collection (collect_delete, type "1"). On state 1 it
        // restores the normal icon and sets sc to 0. Failures show the server's message or 操作失败,
        // and sc is left unchanged so the button still deletes.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonPdQuanCollectorClass jsonPdQuanCollector = new JsonUploadBean.JsonPdQuanCollectorClass();
        jsonPdQuanCollector.setLayer("collect");
        jsonPdQuanCollector.setTime(System.currentTimeMillis());
        jsonPdQuanCollector.setType("1");
        jsonPdQuanCollector.setInfoid(id);
        jsonUploadBean.setCollect_delete(jsonPdQuanCollector);
        JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
        jsonUserS.setUserid(userid);
        jsonUserS.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserS);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "删除收藏：" + jsonObject.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "删除收藏：" + response.body());
                        String body = response.body();
                        if (!body.equals("Status")) {
                            Gson gson = new Gson();
                            deleteCollectorBean = gson.fromJson(body, DeleteCollectorBean.class);
                            if (deleteCollectorBean != null && deleteCollectorBean.getData().getCollect_delete().getState() == 1) {
                                Drawable iv_1 = getBaseContext().getResources().getDrawable(R.drawable.collection_normal);
                                goods_collection.setBackgroundDrawable(iv_1);
                                sc = 0;
                                Toast.makeText(getBaseContext(), "删除成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getBaseContext(), deleteCollectorBean.getData().getCollect_delete().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Reports whether a package is installed by asking PackageManager for its info. Success means
     * installed; NameNotFoundException or any other RuntimeException means not installed.
     */
    public static boolean checkHasInstalledApp(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // The GET_GIDS flag only adds group ids to the returned info, which is discarded; the
            // call matters only for whether it throws.
            pm.getPackageInfo(packageName, PackageManager.GET_GIDS);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        } catch (RuntimeException e) {
            installed = false;
        }

        return installed;
    }

    /**
     * 更新recommendView的布局
     */
    private void initGridView(List<HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean> dataBean) {
        // A new adapter is created for each reply and replaces the old one, so the grid shows the
        // latest list.
        homeRecommendAdapterS = new HomeRecommendAdapterS(this, dataBean);
        gridView.setAdapter(homeRecommendAdapterS);


    }

    CommodityImgAdapter commodityImgAdapter;
    MyGridViewS commodity_img_list_view;

    private void initImgList(List<String> data) {
        commodityImgAdapter = new CommodityImgAdapter(this, data);
        commodity_img_list_view.setAdapter(commodityImgAdapter);

    }

    /**
     * Formats a millisecond timestamp with the given pattern, the default locale and the default
     * time zone. A new SimpleDateFormat is made per call, so no formatter instance is shared
     * between calls.
     */
    public static String getDate2String(long timeStamp, String sFormat) {
        Date d = new Date(timeStamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat(sFormat, Locale.getDefault());
        return dateFormat.format(d);
    }

    /**
     * 复制淘口令
     */
    private void copyTkl() {
        // Requests this user's share code for id (get_user_tkl). On state 1 it puts the code on
        // the clipboard and shows a toast; another state shows the server's message. Bodies of 80
        // characters or fewer are ignored.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonCopyQuanTklrClass jsonCopyQuanTklr = new JsonUploadBean.JsonCopyQuanTklrClass();
        jsonCopyQuanTklr.setLayer("coupon");
        jsonCopyQuanTklr.setTime(System.currentTimeMillis());
        jsonCopyQuanTklr.setCoupon_id(id);
        jsonUploadBean.setGet_user_tkl(jsonCopyQuanTklr);
        JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
        jsonUserS.setUserid(userid);
        jsonUserS.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserS);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "复制淘口令：" + jsonObject.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "复制淘口令：" + response.body());
                        String body = response.body();
                        if (body.length() > 80) {
                            Gson gson = new Gson();
                            copyTklBean = gson.fromJson(body, CopyTklBean.class);
                            if (copyTklBean != null && copyTklBean.getData().getGet_user_tkl().getState() == 1) {
                                ClipboardManager clipboardManager = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", copyTklBean.getData().getGet_user_tkl().getData()));
                                Toast.makeText(getBaseContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                myApplication = (MyApplication) getApplication();
                                // Recording the copied text under appInfo "copy" makes onResume
                                // treat this clipboard content as the app's own and skip
                                // copySearch for it.
                                myApplication.appInfo.put("copy", copyTklBean.getData().getGet_user_tkl().getData());
                            } else {
                                Toast.makeText(getBaseContext(), copyTklBean.getData().getGet_user_tkl().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * 获取券评价
     */
    private void addQuanEvaluateUrl() {
        // Requests the review page URL for id (coupon_comment_url). On state 1 it stores the URL
        // in webView and opens it through openTb; another state shows the server's message.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonPdAddQuanClass jsonPdAddQuan = new JsonUploadBean.JsonPdAddQuanClass();
        jsonPdAddQuan.setLayer("comment");
        jsonPdAddQuan.setTime(System.currentTimeMillis());
        jsonPdAddQuan.setCoupon_id(id);
        jsonUploadBean.setCoupon_comment_url(jsonPdAddQuan);
        JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
        jsonUserS.setUserid(userid);
        jsonUserS.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserS);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "查看更多评价链接：" + jsonObject.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "查看更多评价链接：" + response.body());
                        String body = response.body();
                        Log.e("ps", "查看更多评价链接：" + body.length());
                        // Bodies of 200 characters or fewer show the 没有更多评价 toast. This length
                        // test is the only check for an empty answer.
                        if (body.length() > 200) {
                            Gson gson = new Gson();
                            addQuanEvaluateUrlBean = gson.fromJson(body, AddQuanEvaluateUrlBean.class);
                            if (addQuanEvaluateUrlBean != null && addQuanEvaluateUrlBean.getData().getCoupon_comment_url().getState() == 1) {
                                webView = addQuanEvaluateUrlBean.getData().getCoupon_comment_url().getData();
                                openTb();
                            } else {
                                Toast.makeText(getBaseContext(), addQuanEvaluateUrlBean.getData().getCoupon_comment_url().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "没有更多评价", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * 评价
     */
    private void addQuanFristEvaluateUrl() {
        // Sends a GET to a fixed detail address with itemNumId spliced into its data parameter.
        // The reply is only logged, so nothing on screen depends on it. tag(this) lets OkGo cancel
        // the request by this activity as tag, and NO_CACHE keeps the cache key from being read or
        // written.
        OkGo.<String>get("https://acs.m.taobao.com/h5/mtop.taobao.detail.getdetail" + "/6.0/" + "?data={" + "%22itemNumId%22%3A%"
                + itemNumId + "%22" + "&tdsourcetag=s_pcqq_aiomsg&qq-pf-to=pcqq.c2c")
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "查看第一个评价：" + response.body());
                        String body = response.body();
                        Gson gson = new Gson();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("ps", "查看第一个评价：请求失败");
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void addUser() {
        // Fetches member info. It saves the phone number to the "data" preferences and member
        // fields to appInfo, and shows or hides the upgrade entry. Failures send the user to
        // LoginActivity.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("member");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setMember_info(jsonUserClass);
        if (!userid.equals("")) {
            JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
            jsonUserS.setUserid(userid);
            jsonUserS.setRandom(random);
            hashMap.put("info", jsonUserS);
        }
        hashMap.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "获取用户信息：" + jsonObject.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取用户信息：" + response.body());
                        String body = response.body();
                        // A body of exactly "Status" shows 获取失败, and any other body is parsed by
                        // length.
                        if (!body.equals("Status")) {
                            Gson gson = new Gson();
                            // Replies under 110 characters use the UserBeanError shape. Status 1
                            // with state -2 opens login, status 1 with another state does nothing,
                            // and any other status shows the message and opens login.
                            if (body.length() < 110) {
                                userBeanError = gson.fromJson(body, UserBeanError.class);
                                if (userBeanError != null && userBeanError.getStatus() == 1) {
                                    if (userBeanError.getData().getMember_info().getState() == -2) {
                                        Toast.makeText(getBaseContext(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                    }
                                } else if (userBeanError != null) {
                                    Toast.makeText(getBaseContext(), userBeanError.getData().getMember_info().getMsg(), Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                }
                            } else {
                                userBean = gson.fromJson(body, UserBean.class);
                                if (userBean != null && userBean.getData().getMember_info().getState() == 1) {
                                    UserBean.DataBeanX.MemberInfoBean.DataBean dataBean = userBean.getData().getMember_info().getData();
                                    // commit writes the preference synchronously, unlike the apply
                                    // calls in onResume.
                                    SharedPreferences preferences = getApplication().getSharedPreferences("data", MODE_PRIVATE); //私有数据
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("phone", dataBean.getPhone());
                                    editor.commit();
                                    myApplication = (MyApplication) getApplication();
                                    myApplication.appInfo.put("groupid", dataBean.getGroupid() + "");
                                    myApplication.appInfo.put("groupid_int", dataBean.getGroupid());
                                    myApplication.appInfo.put("groupid_s_int", dataBean.getOperator_groupid());
                                    myApplication.appInfo.put("groupid_end_time", dataBean.getGroupid_end_time());
                                    myApplication.appInfo.put("fans_int", dataBean.getFirst_fans());
                                    myApplication.appInfo.put("img", dataBean.getAvatar());
                                    myApplication.appInfo.put("phone", dataBean.getPhone());
                                    myApplication.appInfo.put("name", dataBean.getNickname());
                                    myApplication.appInfo.put("up_img", dataBean.getGroupid_icon());
                                    myApplication.appInfo.put("up_name", dataBean.getGroupid_name());
                                    myApplication.appInfo.put("money", "余额： ¥" + dataBean.getMoney());

                                    // groupid 4 hides the upgrade entry; any other groupid shows
                                    // it.
                                    if (dataBean.getGroupid() == 4) {
                                        commodity_up.setVisibility(View.GONE);
                                    } else {
                                        commodity_up.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    Toast.makeText(getBaseContext(), userBean.getData().getMember_info().getMsg(), Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                }
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 获取淘宝活动链接
     */
    private void initTbType() {
        // Requests the activity link for tbId (activity_url) with a fixed type string. State 1
        // opens UrlTypeActivity titled with tbTitle, -2 redirects to login, and -3 starts the
        // authorization flow through addTbUrl. Bodies of 60 characters or fewer and other states
        // do nothing.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonTbTypeClass jsonTbTypeClass = new JsonUploadBean.JsonTbTypeClass();
        jsonTbTypeClass.setLayer("special");
        jsonTbTypeClass.setTime(System.currentTimeMillis());
        jsonTbTypeClass.setActivity_id(tbId);
        jsonTbTypeClass.setType("taobao");
        jsonUploadBean.setActivity_url(jsonTbTypeClass);
        JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
        jsonUserS.setUserid(userid);
        jsonUserS.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserS);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "查看是否淘宝授权：" + jsonObject.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "查看是否淘宝授权：" + response.body());
                        String body = response.body();
                        if (body.toString().length() > 60) {
                            Gson gson = new Gson();
                            addTbType = gson.fromJson(body, AddTbType.class);
                            if (addTbType != null && addTbType.getData().getActivity_url().getState() == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("title", tbTitle);
                                intent.putExtra("url", addTbType.getData().getActivity_url().getData());
                                intent.setClass(getBaseContext(), UrlTypeActivity.class);
                                startActivity(intent);
                            } else if (addTbType != null && addTbType.getData().getActivity_url().getState() == -2) {
                                Toast.makeText(getBaseContext(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            } else if (addTbType != null && addTbType.getData().getActivity_url().getState() == -3) {
                                // State -3 leads to the same authorization flow that pdAddQuan
                                // uses.
                                addTbUrl();
                            }
                        }

                    }
                });
    }

    CopyTextSearchBean copyTextSearchBean;

    /**
     * 剪贴板搜索
     */
    private void copySearch() {
        // Sends the clipboard text to the server (copy_text_open) without an "info" object, so a
        // logged-out user can use it too. State 1 returns a product id, which is then looked up
        // for the product popup. Any other state shows the search-choice popup.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonAddCopyTextClass jsonAddCopyText = new JsonUploadBean.JsonAddCopyTextClass();
        jsonAddCopyText.setLayer("api_config");
        jsonAddCopyText.setTime(System.currentTimeMillis());
        jsonAddCopyText.setText(text);
        jsonUploadBean.setCopy_text_open(jsonAddCopyText);
        hashMap.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "剪贴板搜索：" + jsonObject.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "剪贴板搜索：" + response.body());
                        String body = response.body();
                        // Bodies of 80 characters or fewer are ignored, and the clipboard is left
                        // as it is.
                        if (body.toString().length() > 80) {
                            Gson gson = new Gson();
                            copyTextSearchBean = gson.fromJson(body, CopyTextSearchBean.class);
                            if (copyTextSearchBean != null && copyTextSearchBean.getData().getCopy_text_open().getState() == 1) {
                                // goods_id must be set before initGoodsDetails_1, which sends it
                                // as the product id.
                                goods_id = copyTextSearchBean.getData().getCopy_text_open().getData();
                                initGoodsDetails_1();
                                // The clipboard is cleared after a match, so the same text does
                                // not trigger another lookup on the next resume.
                                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", ""));
                            } else {
                                // Storing the text as appInfo "copy" makes the next onResume skip
                                // it even if the popup is closed without a choice.
                                myApplication = (MyApplication) getApplication();
                                myApplication.appInfo.put("copy", text);
                                alertDialog1 = new AlertDialog.Builder(CommodityInfoActivity.this, R.style.dialog).setView(getChoiceViewNo()).create();
                                alertDialog1.show();
                            }
                        }
                    }
                });
    }

    /**
     * Product id returned by the clipboard search. initGoodsDetails_1 looks it up, and the popup's
     * confirm button passes it to a new CommodityInfoActivity.
     */
    String goods_id;

    /**
     * 商品详情
     */
    private void initGoodsDetails_1() {
        // Looks up goods_id with the same details request as initGoodsDetails. On state 1 it
        // builds the popup strings and shows getChoiceView, without touching this page's views. It
        // does assign goodsDetailsBean, and replies of 120 characters or fewer or other states
        // show nothing.
        HashMap<String, Object> hashMap_user = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonGoodsDetailsClass jsonGoodsDetails = new JsonUploadBean.JsonGoodsDetailsClass();
        jsonGoodsDetails.setLayer("product");
        jsonGoodsDetails.setTime(System.currentTimeMillis());
        jsonGoodsDetails.setProduct_id(goods_id);
        jsonUploadBean.setProduct_details(jsonGoodsDetails);
        if (userid.length() > 0) {
            JsonUploadBean.JsonUserSClass jsonUserS = new JsonUploadBean.JsonUserSClass();
            jsonUserS.setUserid(userid);
            jsonUserS.setRandom(random);
            hashMap_user.put("info", jsonUserS);
        }
        hashMap_user.put("param", jsonUploadBean);
        JSONObject userJson = new JSONObject(hashMap_user);
        Log.e("ps", "券详情：" + userJson.toJSONString());
        PostRequest<String> userRequest = OkGo.post("https://api.hulii.cn/app");
        userRequest.upJson(userJson.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "券详情：" + response.body());
                        String body = response.body();
                        if (body.toString().length() > 120) {
                            Gson gson = new Gson();
                            goodsDetailsBean = gson.fromJson(body, GoodsDetailsBean.class);
                            if (goodsDetailsBean != null && goodsDetailsBean.getData().getProduct_details().getState() == 1) {
                                GoodsDetailsBean.DataBeanX.ProductDetailsBean.DataBean dataBean = goodsDetailsBean.getData().getProduct_details().getData();
                                // For example, a price "9.9" becomes "¥9.9" and a commission
                                // "1.20" becomes "预估收益 ¥1.20" in the popup.
                                goods_img = dataBean.getThumb();
                                goods_title_1 = dataBean.getTitle();
                                goods_price_1 = "¥" + dataBean.getPrice();
                                goods_org_price_1 = "¥" + dataBean.getGoods_price();
                                goods_quan_price_1 = "¥" + dataBean.getQuan_price();
                                goods_commission = "预估收益 ¥" + dataBean.getGet_commission();

                                alertDialog1 = new AlertDialog.Builder(CommodityInfoActivity.this, R.style.dialog).setView(getChoiceView()).create();
                                alertDialog1.show();
                            }
                        }
                    }
                });
    }


    /**
     * goods_img and goods_commission feed getChoiceView. goods_collection and goods_profit are
     * page views bound in initView, declared here rather than with the other fields.
     */
    String goods_img;
    ImageView goods_collection;
    TextView goods_profit;
    String goods_commission;
    /**
     * Builds the popup for a product found from the clipboard. It shows the thumbnail, title,
     * price, struck-through original price, coupon and commission from the _1 fields. Cancel
     * closes the popup, and confirm opens that product.
     */
    private View getChoiceView() {
        View choiceView = LayoutInflater.from(this).inflate(R.layout.popup_se_home, null);
        TextView home_popup_se_cancel = (TextView) choiceView.findViewById(R.id.home_popup_se_cancel);
        TextView home_popup_se_qd = (TextView) choiceView.findViewById(R.id.home_popup_se_qd);
        ImageView popup_goods_img = (ImageView) choiceView.findViewById(R.id.popup_goods_img);
        TextView popup_goods_title = (TextView) choiceView.findViewById(R.id.popup_goods_title);
        TextView popup_price = (TextView) choiceView.findViewById(R.id.popup_price);
        TextView popup_goods_price = (TextView) choiceView.findViewById(R.id.popup_goods_price);
        TextView popup_goods_voucher = (TextView) choiceView.findViewById(R.id.popup_goods_voucher);
        TextView popup_goods_profit = (TextView) choiceView.findViewById(R.id.popup_goods_profit);
        Glide.with(getBaseContext())
                .load(goods_img).into(popup_goods_img);
        popup_goods_title.setText(goods_title_1);
        popup_price.setText(goods_price_1);
        popup_goods_price.setText(goods_org_price_1);
        popup_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        popup_goods_voucher.setText(goods_quan_price_1);
        popup_goods_profit.setText(goods_commission);
        home_popup_se_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });
        home_popup_se_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm starts a new CommodityInfoActivity with goods_id and dismisses the
                // dialog; this activity is not finished here.
                Intent intent = new Intent();
                intent.putExtra("id", goods_id);
                intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                startActivity(intent);
                alertDialog1.dismiss();
            }
        });
        return choiceView;
    }
}
