/*
 * Runs the detail screen for one goods item and every server call it makes. Each request uses the
 * goods id from the launching intent and the userid and random token from the "data" shared
 * preferences. Each request is a JSON POST to one endpoint with a "param" body and an "info" user
 * block; the details call adds "info" only when userid is non-empty. Each success callback parses
 * the reply with Gson and writes the results into views and fields. The details reply fills the
 * banner, prices, store block, HTML description and spec panel, and it sets the price and the
 * chosen spec that the quantity buttons, add-to-cart and buy read. Favourite state sc comes from
 * the check call and is flipped by the add and delete calls, while sharing fetches the promo
 * image, then asks for storage permission, then opens the share panel.
 */
package com.welvefen.sqp.hl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.MySizeAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.fragment.holder.BannerLoader;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddCarBean;
import com.welvefen.sqp.hl.data.bean.AddCollectorBean;
import com.welvefen.sqp.hl.data.bean.BannerBean;
import com.welvefen.sqp.hl.data.bean.DeleteCollectorBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.PdCollectorBean;
import com.welvefen.sqp.hl.data.bean.ShopDetailsBean;
import com.welvefen.sqp.hl.data.bean.TgImgBean;
import com.welvefen.sqp.hl.tools.Tools;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getLayout supplies activity_commodityinfo_my, initTitle reads the goods id and initData prepares
 * the screen. The BaseActivity hooks init, resume, pause and destroy do nothing here, so lifecycle
 * work sits in the onResume and onDestroy overrides.
 */
public class MyCommodityInfoActivity extends BaseActivity {

    LinearLayout goods_top_back;
    TextView goods_top_title, goods_top_right, goods_title, shop_size;
    ImageView title_img, goods_collection, shop_img;

    /**
     * userid and random come from the "data" preferences, and an empty userid means no user is
     * logged in. size, name and img hold the chosen spec: the details reply first sets them to the
     * first prop, and spec grid clicks change them later; addCar and the buy handlers send them.
     * tgImg holds the share image URL.
     */
    String userid, random, size, name, img, tgImg;
    /**
     * Goods id taken from the "goods" intent extra; every request and each login redirect uses it.
     */
    private String id;

    //轮播图
    RelativeLayout info_banner_lin;
    /**
     * banner, lin and but_info are assigned by the view binder's bind, not by initView, and
     * initBanner needs them set before a details reply arrives. but_info shows the "current/total"
     * page counter.
     */
    Button but_info;
    Banner banner;
    RelativeLayout lin;
    /**
     * Banner entries built by initBanner from the goods images, or a single thumbnail entry when
     * there are none.
     */
    List<BannerBean> bannerDatas;

    WebView rich_text;

    TextView goods_number, goods_price, goods_org_price, shop_name, shop_assess_1, shop_assess_2, shop_assess_3, goods_size_price, goods_size_kc,
            goods_size_yx, goods_size_zh, goods_size_add_car, goods_size_buy, goods_order_goods_num;
    ScrollView scrollView;
    LinearLayout goods_share, goods_car, goods_add_car, goods_buy, shop_size_click, goods_size_linear, goods_size_close, goods_order_goods_num_add;
    RelativeLayout goods_order_goods_num_cut;
    GridView goods_size_grid;
    /**
     * Null until the first details reply with a long enough body is parsed. The spec panel button,
     * the quantity-add button and getChoiceView all read it.
     */
    ShopDetailsBean shopDetailsBean;
    /**
     * Filled by addTgImg; requestPermissions and onRequestPermissionsResult read the share image
     * URL from it.
     */
    TgImgBean tgImgBean;
    PdCollectorBean pdCollectorBean;
    AddCollectorBean addCollectorBean;
    DeleteCollectorBean deleteCollectorBean;
    AddCarBean addCarBean;
    /**
     * getChoiceView's item click dismisses this dialog, so it must refer to the dialog showing
     * that view.
     */
    AlertDialog alertDialog;
    ImageView goods_size_img;
    MyApplication myApplication;
    /**
     * Unit price parsed from the details reply; the quantity buttons multiply it by num to get the
     * shown total.
     */
    double price;

    /**
     * Favourite flag: 1 when the goods is in the user's collection, 0 otherwise. pdCollector,
     * addCollector and deleteCollector set it, and the collection button reads it to choose
     * between add and delete.
     */
    int sc = 0;
    /**
     * True while the activity is live. onDestroy clears it, so a details reply or page change that
     * arrives afterwards skips initBanner and the counter update.
     */
    boolean isTrue = true;
    /**
     * Order quantity, starting at 1 and kept between 1 and the stock count by the quantity
     * buttons. addCar sends it and the buy handlers store it in appInfo.
     */
    int num = 1;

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
    public void initTitle() {
        // Precondition: the launching intent must carry extras with the goods id under "goods".
        // getExtras returns null when an intent has no extras.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("goods");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_commodityinfo_my;
    }

    @Override
    public void initData() {
        // Reads the logged-in user from the private "data" preferences. Missing keys give "",
        // which the rest of the code treats as logged out.
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
        // Views are looked up before any request is sent, because the success callbacks write
        // straight into them.
        initView();
        // The favourite check is skipped for a guest, which leaves sc at 0 and the collection icon
        // unchanged.
        if (!userid.equals("")) {
            pdCollector();
        }
        setOnClickListener();
        // onResume also requests the details, and each reply rebuilds the banner and the spec
        // panel.
        initGoodsDetails();
    }


    @Override
    protected void onResume() {
        // Preferences are read again so that a login finished in LoginActivity takes effect when
        // this screen comes back to the foreground.
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
        if (!userid.equals("")) {
            pdCollector();
        }
        // Set again here because onDestroy is the only place that clears it.
        isTrue = true;
        initGoodsDetails(); //初始化商品信息

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that late callbacks stop touching the banner and its
        // counter.
        isTrue = false;
        super.onDestroy();
    }

    /**
     * Looks up the views that the callbacks and click handlers write to. The title view gets its
     * fixed caption here.
     */
    private void initView() {
        info_banner_lin = findViewById(R.id.info_banner_lin);

        goods_top_back = findViewById(R.id.head_left);
        goods_top_title = findViewById(R.id.head_title);
        goods_top_right = findViewById(R.id.head_right);
        goods_top_title.setText("商品详情");
        rich_text = findViewById(R.id.rich_text);
        goods_price = findViewById(R.id.goods_price);
        goods_org_price = findViewById(R.id.goods_org_price);
        goods_collection = findViewById(R.id.goods_collection);
        goods_number = findViewById(R.id.goods_number);
        goods_share = findViewById(R.id.goods_share);
        goods_car = findViewById(R.id.goods_car);
        goods_add_car = findViewById(R.id.goods_add_car);
        goods_buy = findViewById(R.id.goods_buy);
        scrollView = findViewById(R.id.commodity_scrollView);
        title_img = findViewById(R.id.title_img);
        goods_title = findViewById(R.id.goods_title);
        shop_size = findViewById(R.id.shop_size);
        shop_img = findViewById(R.id.shop_img);
        shop_name = findViewById(R.id.shop_name);
        shop_assess_1 = findViewById(R.id.shop_assess_1);
        shop_assess_2 = findViewById(R.id.shop_assess_2);
        shop_assess_3 = findViewById(R.id.shop_assess_3);
        shop_size_click = findViewById(R.id.shop_size_click);
        goods_size_linear = findViewById(R.id.goods_size_linear);
        goods_size_img = findViewById(R.id.goods_size_img);
        goods_size_price = findViewById(R.id.goods_size_price);
        goods_size_kc = findViewById(R.id.goods_size_kc);
        goods_size_yx = findViewById(R.id.goods_size_yx);
        goods_size_close = findViewById(R.id.goods_size_close);
        goods_size_grid = findViewById(R.id.goods_size_grid);
        goods_size_zh = findViewById(R.id.goods_size_zh);
        goods_size_add_car = findViewById(R.id.goods_size_add_car);
        goods_size_buy = findViewById(R.id.goods_size_buy);
        goods_order_goods_num_cut = findViewById(R.id.goods_order_goods_num_cut);
        goods_order_goods_num_add = findViewById(R.id.goods_order_goods_num_add);
        goods_order_goods_num = findViewById(R.id.goods_order_goods_num);
    }

    /**
     * Each of these clickable views goes to the shared onClickListener. The spec grid and the
     * panel's add and buy buttons get their own listeners only when a details reply arrives.
     */
    private void setOnClickListener() {
        // head_right is registered too, but onClickListener has no case for its id, so its clicks
        // do nothing.
        goods_top_back.setOnClickListener(onClickListener);
        goods_top_right.setOnClickListener(onClickListener);
        goods_collection.setOnClickListener(onClickListener);
        goods_share.setOnClickListener(onClickListener);
        goods_car.setOnClickListener(onClickListener);
        goods_add_car.setOnClickListener(onClickListener);
        goods_buy.setOnClickListener(onClickListener);
        shop_size_click.setOnClickListener(onClickListener);
        goods_size_close.setOnClickListener(onClickListener);
        goods_order_goods_num_cut.setOnClickListener(onClickListener);
        goods_order_goods_num_add.setOnClickListener(onClickListener);
    }

    //初始化轮播图
    private void initBanner() {
        // Makes the banner container square by using the value of Tools.getWidht for both its
        // width and its height.
        lin.setLayoutParams(new LinearLayout.LayoutParams(Tools.getWidht(this), Tools.getWidht(this)));

        bannerDatas = new ArrayList<>();

        List<BannerBean> data = new ArrayList<>();

        // With images, the counter starts at "1/N", for example "1/4" for four images, and one
        // BannerBean carrying the goods id is built per image. With no images, a single entry uses
        // the thumbnail and the counter reads "1/1".
        if (shopDetailsBean.getData().getGoods_info().getData().getGoods_imgs().size() > 0) {
            but_info.setText("1/" + shopDetailsBean.getData().getGoods_info().getData().getGoods_imgs().size());
            for (int i = 0; i < shopDetailsBean.getData().getGoods_info().getData().getGoods_imgs().size(); i++) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setId(shopDetailsBean.getData().getGoods_info().getData().getId() + "");
                bannerBean.setImageUrl(shopDetailsBean.getData().getGoods_info().getData().getGoods_imgs().get(i));
                data.add(bannerBean);
            }
        } else {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setId(shopDetailsBean.getData().getGoods_info().getData().getId() + "");
            bannerBean.setImageUrl(shopDetailsBean.getData().getGoods_info().getData().getThumb());
            data.add(bannerBean);
            but_info.setText("1/1");
        }
        // Each call gives the banner a fresh list, so every details reply replaces the images
        // shown.
        bannerDatas = data;

        //设置预加载页数
        banner.setOffscreenPageLimit(3000);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置图片加载器
        banner.setImageLoader(new BannerLoader());
        //设置图片集合
        banner.setImages(bannerDatas);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        // Click and page listeners are attached only when real images exist, so the "1/1" counter
        // of the thumbnail fallback never changes.
        if (but_info != null && shopDetailsBean.getData().getGoods_info().getData().getGoods_imgs().size() > 0) {
            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
            //页面切换监听
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The counter is one-based: position 2 in a five-image list shows "3/5". The
                    // update is skipped once onDestroy has cleared isTrue.
                    if (isTrue)
                        but_info.setText((position + 1) + "/" + shopDetailsBean.getData().getGoods_info().getData().getGoods_imgs().size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Wraps the description fragment in a full HTML page. The viewport meta fits the page to the
     * device width and disables zoom, and the CSS caps each img at 100% width so images shrink to
     * fit. For example, "<p>x</p>" becomes "<html><head>…</head><body><p>x</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 初始化数据
     */
    private void initGoodsDetails() {
        // "param" holds goods_info with layer "self_shop", the current time in milliseconds and
        // the goods id. "info" with userid and random is added only for a logged-in user, so
        // guests can still load the details.
        Map<String, Object> param = new HashMap<String, Object>();
        //新建模型
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonShopDetailsClass jsonGoodsDetailsClass = new JsonUploadBean.JsonShopDetailsClass();
        jsonGoodsDetailsClass.setLayer("self_shop");
        jsonGoodsDetailsClass.setTime(System.currentTimeMillis());
        jsonGoodsDetailsClass.setGoods_id(id);

        jsonUploadBean.setGoods_info(jsonGoodsDetailsClass);

        if (!userid.equals("")) {
            //获取用户信息
            JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
            jsonUserSClass.setUserid(userid);
            jsonUserSClass.setRandom(random);
            param.put("info", jsonUserSClass);
        }

        param.put("param", jsonUploadBean);

        // fastjson turns the map into the request JSON; the log line before the send prints only
        // the "param" part.
        JSONObject jsonObject = new JSONObject(param);

        Log.e("ps", "商品详情：" + JSONObject.toJSONString(jsonUploadBean));

        // OkGo sends the POST asynchronously. Only onSuccess is overridden here, so a failed
        // request changes nothing on screen.
        PostRequest postRequest = OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "商品详情：" + response.body());
                String data = response.body();
                // Bodies of 120 characters or fewer are ignored without any message; longer ones
                // are parsed into ShopDetailsBean.
                if (data.toString().length() > 120) {
                    Gson gson = new Gson();
                    shopDetailsBean = gson.fromJson(data, ShopDetailsBean.class);
                    // Only state 1 fills the screen; any other state shows the server's msg in a
                    // toast instead.
                    if (shopDetailsBean != null && shopDetailsBean.getData().getGoods_info().getState() == 1) {
                        ShopDetailsBean.DataBeanX.GoodsInfoBean.DataBean goods_bean = shopDetailsBean.getData().getGoods_info().getData();
                        if (isTrue)
                            initBanner();
                        // Kept as a double for the quantity total; for example, "10.50" parses to
                        // 10.5.
                        price = Double.parseDouble(goods_bean.getGoods_price());
                        goods_title.setText(goods_bean.getTitle());
                        goods_price.setText("¥" + goods_bean.getGoods_price() + " ");
                        // Shows goods_price again, drawn struck through by the paint flag set on
                        // the next line.
                        goods_org_price.setText("¥" + goods_bean.getGoods_price());
                        goods_org_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        goods_number.setText("已售" + goods_bean.getSales_num());
                        // Glide loads the store logo with the base context, and the store name and
                        // the three score strings for assessment, logistics and after-sale fill
                        // the store block.
                        Glide.with(getBaseContext()).load(goods_bean.getStore_info().getStore_logo()).into(shop_img);
                        shop_name.setText(goods_bean.getStore_info().getStore_name());
                        shop_assess_1.setText(goods_bean.getStore_info().getScore_assess());
                        shop_assess_2.setText(goods_bean.getStore_info().getScore_logistics());
                        shop_assess_3.setText(goods_bean.getStore_info().getScore_aftersale());

                        // The first prop is the default spec. Its size and info fill the summary
                        // line, and size, name and img take its values, so add-to-cart and buy
                        // work without a grid click. With no props, the summary shows "暂无" and the
                        // three fields keep whatever they held before.
                        if (goods_bean.getProps().size() > 0) {
                            shop_size.setText(goods_bean.getProps().get(0).getProp_size() + "  " + goods_bean.getProps().get(0).getProp_info());
                            size = goods_bean.getProps().get(0).getProp_size();
                            name = goods_bean.getProps().get(0).getProp_info();
                            img = goods_bean.getProps().get(0).getProp_image();
                        } else
                            shop_size.setText("暂无");

                        // A null description leaves the WebView unchanged. Otherwise getHtmlData
                        // wraps the fragment, and it is loaded with a null base URL.
                        if (goods_bean.getGoods_content() != null) {
                            String Goods_content = goods_bean.getGoods_content();
                            rich_text.loadDataWithBaseURL(null, getHtmlData(Goods_content), "text/html", "utf-8", null);
                        }

                        // beanList is the props list from the reply, and the adapter and the grid
                        // listener share it. The setTrue flags written on a click are therefore
                        // what the adapter holds when notifyDataSetChanged runs.
                        final List<ShopDetailsBean.DataBeanX.GoodsInfoBean.DataBean.PropsBean> beanList = shopDetailsBean.getData().getGoods_info().getData().getProps();
                        final MySizeAdapter adapter = new MySizeAdapter(getBaseContext(), beanList);
                        goods_size_grid.setAdapter(adapter);

                        // Panel header: the first prop's image, the base unit price (not
                        // multiplied by num), the stock count and, when props exist, the first
                        // prop as the current choice.
                        if (beanList.size() > 0)
                            Glide.with(getBaseContext()).load(beanList.get(0).getProp_image()).into(goods_size_img);
                        goods_size_price.setText("¥" + goods_bean.getGoods_price() + " ");
                        goods_size_kc.setText("库存 " + goods_bean.getGoods_number() + " 件");
                        if (beanList.size() > 0) {
                            goods_size_yx.setText("已选: " + beanList.get(0).getProp_size());
                            goods_size_zh.setText(beanList.get(0).getProp_info());
                        }

                        // A grid click picks one spec and shows it in the panel header and the
                        // summary line. It also updates the size, name and img fields that addCar
                        // and buy use.
                        goods_size_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // All flags are cleared before the chosen one is set, so exactly
                                // one item stays marked; picking position 2 of 3 leaves false,
                                // false, true.
                                for (int i = 0; i < beanList.size(); i++) {
                                    beanList.get(i).setTrue(false);
                                }
                                beanList.get(position).setTrue(true);
                                goods_size_yx.setText("已选: " + beanList.get(position).getProp_size());
                                goods_size_zh.setText(beanList.get(position).getProp_info());
                                shop_size.setText(beanList.get(position).getProp_size() + " " + beanList.get(position).getProp_info());
                                size = beanList.get(position).getProp_size();
                                name = beanList.get(position).getProp_info();
                                img = beanList.get(position).getProp_image();
                                adapter.notifyDataSetChanged();
                            }
                        });
                        // Panel add-to-cart: for a user, it hides the panel and calls addCar with
                        // the current spec and num. A guest gets a toast and LoginActivity, and
                        // the goods id is stored under "id" in appInfo.
                        goods_size_add_car.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (userid.length() > 0) {
                                    goods_size_linear.setVisibility(View.GONE);
                                    addCar();
                                } else {
                                    myApplication = (MyApplication) getApplication();
                                    myApplication.appInfo.put("id", id);
                                    Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                }
                            }
                        });
                        // Panel buy: it hides the panel and passes the order to GoodsOrderActivity
                        // through appInfo. The entries are "one" set to "0", the goods id, the
                        // three spec fields and the quantity. A guest is sent to log in as in the
                        // add-to-cart handler.
                        goods_size_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (userid.length() > 0) {
                                    goods_size_linear.setVisibility(View.GONE);

                                    myApplication = (MyApplication) getApplication();
                                    myApplication.appInfo.put("one", "0");
                                    myApplication.appInfo.put("goods_id", id);
                                    myApplication.appInfo.put("size", size);
                                    myApplication.appInfo.put("name", name);
                                    myApplication.appInfo.put("img", img);
                                    myApplication.appInfo.put("num", num);
                                    startActivity(new Intent(getBaseContext(), GoodsOrderActivity.class));
                                } else {
                                    myApplication = (MyApplication) getApplication();
                                    myApplication.appInfo.put("id", id);
                                    Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                }
                            }
                        });

                    } else
                        Toast.makeText(getBaseContext(), shopDetailsBean.getData().getGoods_info().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 申请存储权限后分享商品推广图
     */

    private void requestPermissions() {
        //动态权限申请
        try {
            // This private no-argument method is an overload, separate from
            // Activity.requestPermissions(String[], int). It reads the share image URL from the
            // tgImgBean that addTgImg stored. Any exception in this method is only printed.
            tgImg = tgImgBean.getData().getMake_share_for_coupon().getData().getShare_img();
            // Below API 23 permissions are granted at install time, so sharing starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without write permission, it asks for write and read storage with request code
                // 1, and onRequestPermissionsResult finishes the share. Otherwise it opens the
                // share panel with the image, offering WeChat, WeChat Moments and QQ.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    //分享
                    UMImage umImage = new UMImage(this, tgImg);
                    ShareAction shareAction = new ShareAction(this);
                    shareAction
                            .withMedia(umImage)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                            .open();
                }
            } else {
                //分享
                UMImage umImage = new UMImage(this, tgImg);
                ShareAction shareAction = new ShareAction(this);
                shareAction
                        .withMedia(umImage)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .open();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // The URL is read again because this runs in a later callback, after the permission
            // dialog closes.
            tgImg = tgImgBean.getData().getMake_share_for_coupon().getData().getShare_img();
            // Request code 1 is the code that requestPermissions uses, and grantResults[0] is the
            // write permission, the first one asked for. Code 1 returns without calling super;
            // other codes reach super, and so does any call where reading the URL throws.
            if (requestCode == 1) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //分享
                    UMImage umImage = new UMImage(this, tgImg);
                    ShareAction shareAction = new ShareAction(this);
                    shareAction
                            .withMedia(umImage)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                            .open();
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 获取商品推广图
     */
    private void addTgImg() {
        // "param" holds make_share_for_coupon with layer "imagehandle", the time, the goods id as
        // coupon_id and re_make "0". "info" always carries the user, and the only caller runs this
        // with a non-empty userid.
        Map<String, Object> param = new HashMap<String, Object>();
        //新建模型
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonAddTgImgClass jsonAddTgImgClass = new JsonUploadBean.JsonAddTgImgClass();
        jsonAddTgImgClass.setLayer("imagehandle");
        jsonAddTgImgClass.setTime(System.currentTimeMillis());
        jsonAddTgImgClass.setCoupon_id(id);
        jsonAddTgImgClass.setRe_make("0");

        jsonUploadBean.setMake_share_for_coupon(jsonAddTgImgClass);

        //获取用户信息
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        param.put("param", jsonUploadBean);
        param.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(param);

        Log.e("ps", "获取商品推广图：" + JSONObject.toJSONString(jsonUploadBean));

        PostRequest postRequest = OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取商品推广图：" + response.body());
                String data = response.body();
                Log.e("ps", "获取商品推广图位数：" + data.length());
                // Bodies of 100 characters or fewer show "获取失败". A longer body with state 1 goes
                // on to the permission step; otherwise its msg is shown.
                if (data.length() > 100) {
                    Gson gson = new Gson();
                    tgImgBean = gson.fromJson(data, TgImgBean.class);
                    if (tgImgBean != null && tgImgBean.getData().getMake_share_for_coupon().getState() == 1) {
                        requestPermissions();
                    } else
                        Toast.makeText(getBaseContext(), tgImgBean.getData().getMake_share_for_coupon().getMsg(), Toast.LENGTH_SHORT).show();
                } else Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 判断是否收藏
     */
    private void pdCollector() {
        // "param" holds collect_check with layer "collect", type "2" and the goods id as infoid,
        // plus the user block. The add and delete calls send the same fields under collect_add and
        // collect_delete.
        Map<String, Object> param = new HashMap<String, Object>();
        //新建模型
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonPdQuanCollectorClass jsonPdQuanCollectorClass = new JsonUploadBean.JsonPdQuanCollectorClass();
        jsonPdQuanCollectorClass.setLayer("collect");
        jsonPdQuanCollectorClass.setTime(System.currentTimeMillis());
        jsonPdQuanCollectorClass.setType("2");
        jsonPdQuanCollectorClass.setInfoid(id);

        jsonUploadBean.setCollect_check(jsonPdQuanCollectorClass);

        //获取用户信息
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        param.put("param", jsonUploadBean);
        param.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(param);

        Log.e("ps", "判断是否收藏：" + JSONObject.toJSONString(jsonUploadBean));

        PostRequest postRequest = OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "判断是否收藏：" + response.body());
                String data = response.body();
                // A body exactly equal to "Status" counts as failure; any other body is parsed.
                if (!data.equals("Status")) {
                    Gson gson = new Gson();
                    pdCollectorBean = gson.fromJson(data, PdCollectorBean.class);
                    // The check result arrives as the string "true" or "false", which sets the
                    // icon and sets sc to 1 or 0. For any other value whose msg equals the
                    // authorization-failure text, the goods id is stored under "id" and
                    // LoginActivity opens.
                    if (pdCollectorBean != null && pdCollectorBean.getData().getCollect_check().getData().equals("true")) {
                        Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.color_0_collection_true);
                        goods_collection.setBackgroundDrawable(drawable);
                        sc = 1;
                    } else if (pdCollectorBean != null && pdCollectorBean.getData().getCollect_check().getData().equals("false")) {
                        Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.collection_normal);
                        goods_collection.setBackgroundDrawable(drawable);
                        sc = 0;
                    } else if (pdCollectorBean.getData().getCollect_check().getMsg().equals("授权验证失败")) {
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("id", id);
                        Toast.makeText(getBaseContext(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    }
                } else Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 添加收藏
     */
    private void addCollector() {
        Map<String, Object> param = new HashMap<String, Object>();
        //新建模型
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonPdQuanCollectorClass jsonPdQuanCollectorClass = new JsonUploadBean.JsonPdQuanCollectorClass();
        jsonPdQuanCollectorClass.setLayer("collect");
        jsonPdQuanCollectorClass.setTime(System.currentTimeMillis());
        jsonPdQuanCollectorClass.setType("2");
        jsonPdQuanCollectorClass.setInfoid(id);

        jsonUploadBean.setCollect_add(jsonPdQuanCollectorClass);

        //获取用户信息
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        param.put("param", jsonUploadBean);
        param.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(param);

        Log.e("ps", "添加收藏：" + JSONObject.toJSONString(jsonUploadBean));

        PostRequest postRequest = OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "添加收藏：" + response.body());
                String data = response.body();
                if (!data.equals("Status")) {
                    Gson gson = new Gson();
                    addCollectorBean = gson.fromJson(data, AddCollectorBean.class);
                    // On state 1 the filled icon is shown and sc becomes 1, so the next click on
                    // the collection button deletes. Otherwise the server's msg is shown.
                    if (addCollectorBean != null && addCollectorBean.getData().getCollect_add().getState() == 1) {
                        Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.color_0_collection_true);
                        goods_collection.setBackgroundDrawable(drawable);
                        sc = 1;
                        Toast.makeText(getBaseContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(getBaseContext(), addCollectorBean.getData().getCollect_add().getMsg(), Toast.LENGTH_SHORT).show();
                } else Toast.makeText(getBaseContext(), "操作失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 删除收藏
     */
    private void deleteCollector() {
        Map<String, Object> param = new HashMap<String, Object>();
        //新建模型
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonPdQuanCollectorClass jsonPdQuanCollectorClass = new JsonUploadBean.JsonPdQuanCollectorClass();
        jsonPdQuanCollectorClass.setLayer("collect");
        jsonPdQuanCollectorClass.setTime(System.currentTimeMillis());
        jsonPdQuanCollectorClass.setType("2");
        jsonPdQuanCollectorClass.setInfoid(id);

        jsonUploadBean.setCollect_delete(jsonPdQuanCollectorClass);

        //获取用户信息
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        param.put("param", jsonUploadBean);
        param.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(param);

        Log.e("ps", "删除收藏：" + JSONObject.toJSONString(jsonUploadBean));

        PostRequest postRequest = OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "删除收藏：" + response.body());
                String data = response.body();
                if (!data.equals("Status")) {
                    Gson gson = new Gson();
                    deleteCollectorBean = gson.fromJson(data, DeleteCollectorBean.class);
                    // On state 1 the icon returns to normal and sc becomes 0, so the next click on
                    // the collection button adds again.
                    if (deleteCollectorBean != null && deleteCollectorBean.getData().getCollect_delete().getState() == 1) {
                        Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.collection_normal);
                        goods_collection.setBackgroundDrawable(drawable);
                        sc = 0;
                        Toast.makeText(getBaseContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(getBaseContext(), deleteCollectorBean.getData().getCollect_delete().getMsg(), Toast.LENGTH_SHORT).show();
                } else Toast.makeText(getBaseContext(), "操作失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 加入购物车
     */
    private void addCar() {
        Map<String, Object> param = new HashMap<String, Object>();
        //新建模型
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        // The spec comes from size, name and img as the details reply or a grid pick last set
        // them. They are null if the goods had no props and nothing was picked.
        JsonUploadBean.JsonAddCarClass.Props props = new JsonUploadBean.JsonAddCarClass.Props();
        props.setProp_size(size);
        props.setProp_info(name);
        props.setProp_image(img);

        // cart_num_change is sent with state 1 and the current num; for example, num is 3 after
        // two presses of the add button.
        JsonUploadBean.JsonAddCarClass jsonAddCarClass = new JsonUploadBean.JsonAddCarClass();
        jsonAddCarClass.setLayer("cart");
        jsonAddCarClass.setTime(System.currentTimeMillis());
        jsonAddCarClass.setGoodsid(id);
        jsonAddCarClass.setState(1);
        jsonAddCarClass.setNum(num);
        jsonAddCarClass.setProps(props);

        jsonUploadBean.setCart_num_change(jsonAddCarClass);

        //获取用户信息
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        param.put("param", jsonUploadBean);
        param.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(param);

        Log.e("ps", "加入购物车：" + JSONObject.toJSONString(jsonUploadBean));

        PostRequest postRequest = OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "加入购物车：" + response.body());
                String data = response.body();
                if (!data.equals("Status")) {
                    Gson gson = new Gson();
                    addCarBean = gson.fromJson(data, AddCarBean.class);
                    // State 1 shows "加入成功", any other state shows the server's msg, and a "Status"
                    // body shows "操作失败".
                    if (addCarBean != null && addCarBean.getData().getCart_num_change().getState() == 1) {
                        Toast.makeText(getBaseContext(), "加入成功", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(getBaseContext(), addCarBean.getData().getCart_num_change().getMsg(), Toast.LENGTH_SHORT).show();
                } else Toast.makeText(getBaseContext(), "操作失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 选择商品规格
     */
    private View getChoiceView() {
        // Builds a spec picker from the dialog_choice layout over the props list. It needs
        // shopDetailsBean loaded, and alertDialog must be set to the dialog showing the returned
        // view, because a pick dismisses alertDialog.
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_choice, null);

        GridView gv_choice = view.findViewById(R.id.gv_choice);

        final List<ShopDetailsBean.DataBeanX.GoodsInfoBean.DataBean.PropsBean> beanList = shopDetailsBean.getData().getGoods_info().getData().getProps();
        final MySizeAdapter adapter = new MySizeAdapter(this, beanList);
        gv_choice.setAdapter(adapter);
        gv_choice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < beanList.size(); i++) {
                    beanList.get(i).setTrue(false);
                }
                beanList.get(position).setTrue(true);
                // Unlike the panel grid, this picker writes only the prop info to the summary
                // line.
                shop_size.setText(beanList.get(position).getProp_info());
                size = beanList.get(position).getProp_size();
                name = beanList.get(position).getProp_info();
                img = beanList.get(position).getProp_image();
                adapter.notifyDataSetChanged();
                alertDialog.dismiss();
            }
        });

        return view;
    }

    /**
     * One listener serves every registered button and dispatches on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_left:
                    finish();
                    break;
                case R.id.goods_collection:

                    // A user toggles the favourite: sc 0 calls addCollector and sc 1 calls
                    // deleteCollector. A guest is told to log in, and the goods id is stored under
                    // "goods" in appInfo.
                    if (userid.length() > 0) {
                        if (sc == 0) {
                            addCollector();
                        } else {
                            deleteCollector();
                        }
                    } else {
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("goods", id);
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    }

                    break;
                case R.id.goods_share: //分享商品
                    if (userid.length() > 0) {
                        // Sharing needs a user because the promo image request always carries the
                        // user block.
                        addTgImg();
                    } else {
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("goods", id);
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    }
                    break;

                case R.id.shop_size_click: //显示规格选择面板
                    // The panel opens only after the details have loaded and the goods has at
                    // least one prop; otherwise the click is ignored.
                    if (shopDetailsBean != null && shopDetailsBean.getData().getGoods_info().getData().getProps().size() > 0)
                        goods_size_linear.setVisibility(View.VISIBLE);
                    break;
                case R.id.goods_size_close:
                    goods_size_linear.setVisibility(View.GONE);
                    break;

                case R.id.goods_car:
                    if (userid.length() > 0)
                        startActivity(new Intent(getBaseContext(), CarActivity.class));
                    else {
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("goods", id);
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    }
                    break;

                case R.id.goods_add_car:
                    // The bottom add-to-cart button sends the current spec and num directly,
                    // without opening the panel.
                    if (userid.length() > 0)
                        addCar();
                    else {
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("goods", id);
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    }
                    break;
                case R.id.goods_buy:

                    // The order is passed through appInfo as in the panel buy button; here num is
                    // stored in its String form, for example "2".
                    if (userid.length() > 0) {
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("one", "0");
                        myApplication.appInfo.put("goods_id", id);
                        myApplication.appInfo.put("size", size);
                        myApplication.appInfo.put("name", name);
                        myApplication.appInfo.put("img", img);
                        myApplication.appInfo.put("num", "" + num);
                        startActivity(new Intent(getBaseContext(), GoodsOrderActivity.class));
                    } else {
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("goods", id);
                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    }
                    break;
                case R.id.goods_order_goods_num_cut:
                    // Quantity never goes below 1. The total is price * num rounded to cents, for
                    // example 10.5 * 2 shows "¥21.0 ".
                    if (num > 1) {
                        num--;
                        goods_order_goods_num.setText(num + "");
                        goods_size_price.setText("¥" + Math.round(price * num * 100) / 100.0 + " ");
                    }
                    break;
                case R.id.goods_order_goods_num_add:
                    // The upper bound is the stock count from the details reply: with stock 5 and
                    // num 5 the press is ignored. It reads shopDetailsBean, so the details must
                    // have loaded.
                    if (num < shopDetailsBean.getData().getGoods_info().getData().getGoods_number()) {
                        num++;
                        goods_order_goods_num.setText(num + "");
                        goods_size_price.setText("¥" + Math.round(price * num * 100) / 100.0 + " ");
                    }
                    break;
            }
        }
    };

}
