/*
 * Shows one product category as a pull-to-refresh, paged list whose rows can be re-sorted by three
 * header tabs and switched between a one-column list and a two-column grid. Every load goes
 * through initClassList, which posts the category filters, page, page size and three sort flags as
 * JSON and, on a state-1 reply, puts the returned items into lists for the adapter. isTrue must be
 * true for a call to send anything: it starts true, is re-armed by refresh, the sort tabs and
 * loadMoreData, and is cleared after each successful page. inTrue keeps loadMoreData idle while a
 * request is out. The application's colour index picks the accent colour of tabs and rows.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.adapter.BaseRecyclerAdapter;
import com.android.frame.adapter.BaseRecyclerHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.UserInfo;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.MenuDetailsBean;
import com.welvefen.sqp.hl.http.HttpBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.Bind;
import name.quanke.app.libs.emptylayout.EmptyLayout;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

/**
 * 分类商品列表，可按综合、价格、销量排序
 */
public class HomeTypeActivityNew extends BaseActivity {
    /**
     * Injected by the generated view binder together with left; initTitle reads both, so binding
     * must have run before it.
     */
    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_left)
    LinearLayout left;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page title from the launching intent's extras; shown in the header and used as the prefix of
     * every request and response log line.
     */
    private String titles;
    /**
     * data_type and catid come from the same extras and are sent unchanged as filters in every
     * list request.
     */
    private String data_type;
    private String catid;
    private RecyclerView recyclerView;
    private EmptyLayout emptyLayout;
    /**
     * Built in initView over lists; its convert fills one row and its loadMoreData override drives
     * paging.
     */
    private BaseRecyclerAdapter<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> adapter;

    /**
     * Page size: sent as num in every request and the step by which numS grows per page.
     */
    private int num = 20;
    /**
     * 1-based page number sent with each request; reset to 1 by refresh and the sort tabs, and
     * incremented only in loadMoreData.
     */
    private int page = 1;
    /**
     * Row count expected if every page so far came back full, always page × num because both are
     * reset and advanced together: 20 after page 1, 40 after page 2. loadMoreData compares it with
     * the adapter's item count to decide whether another page can exist.
     */
    private int numS = num;
    /**
     * Gate checked at the top of initClassList; true before each deliberate load, false after a
     * state-1 reply with data, so a call made after that without re-arming sends nothing.
     */
    private boolean isTrue = true;
    /**
     * False from the moment a request is sent until a state-1 reply arrives. loadMoreData does
     * nothing while this is false.
     */
    private boolean inTrue = false;
    /**
     * Rows handed to the adapter in initView; the code only clears and appends to this list, each
     * time followed by notifyDataSetChanged.
     */
    private List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> lists = new ArrayList<>();

    /**
     * True while rows use the one-column list layout set up in initView; the layout-switch button
     * flips it after each switch.
     */
    private boolean isBool = true;

    @Override
    public void initTitle() {
        // Requires the launching intent to carry extras; getString returns null for a missing key,
        // so the title and both filters can be null.
        Bundle bundle = getIntent().getExtras();
        titles = bundle.getString("title");
        data_type = bundle.getString("data_type");
        catid = bundle.getString("catid");
        title.setText(titles);
        // The left header area simply closes this screen.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        // Order matters: initView creates the views and adapter that setOnClickListener and the
        // first initClassList use, and that first call sends because isTrue starts true.
        initView();
        setOnClickListener();
        initClassList();
        // Pull-to-refresh resets paging to page 1 but does not clear lists; the old rows stay
        // visible until the reply arrives, where the page == 1 check in onSuccess clears them
        // before the new rows are added.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                numS = num;
                isTrue = true;
                initClassList();
            }
        });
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
        return R.layout.activity_home_type_new;
    }

    @Override
    public void onResume() {
        // Re-attaches the one shared listener to the header views; this needs initView to have
        // found them already.
        setOnClickListener();
        super.onResume();
    }

    private void initView() {
        // The spinner turned on below stays on until the first request's onSuccess or onError
        // turns it off.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.home_xia_la);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);// 设置下拉刷新时的可能出现的圆圈颜色
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#FFF6F6F6")); // 设置圆圈的背景颜色
        swipeRefreshLayout.setRefreshing(true);// 显示刷新
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);

        // The initial layout is a vertical one-column list, matching isBool = true and the
        // item_homechild_linear row layout passed to the adapter.
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        list_zhonghe = (LinearLayout) findViewById(R.id.list_zhonghe);
        list_price = (LinearLayout) findViewById(R.id.list_price);
        list_number = (LinearLayout) findViewById(R.id.list_number);
        list_sort_menu = (ImageView) findViewById(R.id.list_sort_menu);

        list_zhonghe_text = (TextView) findViewById(R.id.list_zhonghe_text);
        list_price_text = (TextView) findViewById(R.id.list_price_text);
        list_number_text = (TextView) findViewById(R.id.list_number_text);

        list_zhonghe_top = (ImageView) findViewById(R.id.list_zhonghe_top);
        list_zhonghe_buttom = (ImageView) findViewById(R.id.list_zhonghe_buttom);
        list_price_top = (ImageView) findViewById(R.id.list_price_top);
        list_price_buttom = (ImageView) findViewById(R.id.list_price_buttom);
        list_number_top = (ImageView) findViewById(R.id.list_number_top);
        list_number_buttom = (ImageView) findViewById(R.id.list_number_buttom);

        // Concatenating with "" turns a missing colour entry into the string "null", which falls
        // to default and keeps the layout's own colour. Indices 0 to 5 each pick an accent colour;
        // only the default-sort tab text is tinted here because Order_zonghe starts at 1.
        switch ("" + ((MyApplication) getApplication()).appInfo.get("color")) {
            case "0":
                list_zhonghe_text.setTextColor(Color.parseColor("#F83737"));
                break;
            case "1":
                list_zhonghe_text.setTextColor(Color.parseColor("#FF0036"));
                break;
            case "2":
                list_zhonghe_text.setTextColor(Color.parseColor("#FF4400"));
                break;
            case "3":
                list_zhonghe_text.setTextColor(Color.parseColor("#FF8800"));
                break;
            case "4":
                list_zhonghe_text.setTextColor(Color.parseColor("#F10180"));
                break;
            case "5":
                list_zhonghe_text.setTextColor(Color.parseColor("#00AFA4"));
                break;
            default:

                break;

        }

        // Rows start in the one-column layout; the layout-switch button swaps item layouts later
        // through reBuildLayout.
        adapter = new BaseRecyclerAdapter<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean>(
                HomeTypeActivityNew.this, lists, R.layout.item_homechild_linear) {

            @Override
            public void loadMoreData() {
                if (!inTrue) {
                    return;
                }
                if (adapter.getItemCount() != numS && inTrue) {
                    // A short last page stops paging; it stays stopped until refresh or a sort tab
                    // resets page and numS and re-arms isTrue.
                    isTrue = false;
                } else {
                    page++;
                    numS = numS + num;
                    isTrue = true;
                    initClassList();
                }
            }

            @Override
            public void convert(BaseRecyclerHolder holder, MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean data, int position, boolean isScrolling) {

                // Rows follow the same colour index as the tabs: for 0 to 5 the label, discounted
                // price and commission text take that colour and the three badge views get that
                // index's backgrounds; any other value keeps the row layout's own styling.
                switch ("" + ((MyApplication) getApplication()).appInfo.get("color")) {
                    case "0":
                        holder.setTextColor(R.id.title_source, Color.parseColor("#F83737"));
                        holder.setTextColor(R.id.recommend_item_discountPrice, Color.parseColor("#F83737"));
                        holder.setTextColor(R.id.recommend_item_commission, Color.parseColor("#F83737"));

                        holder.getView(R.id.title_source).setBackgroundResource(R.drawable.color_0_hot_quan_bj);
                        holder.getView(R.id.recommend_item_voucher).setBackgroundResource(R.drawable.color_0_quan_bj);
                        holder.getView(R.id.recommend_item_commission).setBackgroundResource(R.drawable.color_0_shou_yi_bj);
                        break;
                    case "1":
                        holder.setTextColor(R.id.title_source, Color.parseColor("#FF0036"));
                        holder.setTextColor(R.id.recommend_item_discountPrice, Color.parseColor("#FF0036"));
                        holder.setTextColor(R.id.recommend_item_commission, Color.parseColor("#FF0036"));
                        holder.getView(R.id.title_source).setBackgroundResource(R.drawable.color_1_hot_quan_bj);
                        holder.getView(R.id.recommend_item_voucher).setBackgroundResource(R.drawable.color_1_quan_bj);
                        holder.getView(R.id.recommend_item_commission).setBackgroundResource(R.drawable.color_1_shou_yi_bj);

                        break;
                    case "2":
                        holder.setTextColor(R.id.title_source, Color.parseColor("#FF4400"));
                        holder.setTextColor(R.id.recommend_item_discountPrice, Color.parseColor("#FF4400"));
                        holder.setTextColor(R.id.recommend_item_commission, Color.parseColor("#FF4400"));
                        holder.getView(R.id.title_source).setBackgroundResource(R.drawable.color_2_hot_quan_bj);
                        holder.getView(R.id.recommend_item_voucher).setBackgroundResource(R.drawable.color_2_quan_bj);
                        holder.getView(R.id.recommend_item_commission).setBackgroundResource(R.drawable.color_2_shou_yi_bj);

                        break;
                    case "3":
                        holder.setTextColor(R.id.title_source, Color.parseColor("#FF8800"));
                        holder.setTextColor(R.id.recommend_item_discountPrice, Color.parseColor("#FF8800"));
                        holder.setTextColor(R.id.recommend_item_commission, Color.parseColor("#FF8800"));
                        holder.getView(R.id.title_source).setBackgroundResource(R.drawable.color_3_hot_quan_bj);
                        holder.getView(R.id.recommend_item_voucher).setBackgroundResource(R.drawable.color_3_quan_bj);
                        holder.getView(R.id.recommend_item_commission).setBackgroundResource(R.drawable.color_3_shou_yi_bj);

                        break;
                    case "4":
                        holder.setTextColor(R.id.title_source, Color.parseColor("#F10180"));
                        holder.setTextColor(R.id.recommend_item_discountPrice, Color.parseColor("#F10180"));
                        holder.setTextColor(R.id.recommend_item_commission, Color.parseColor("#F10180"));
                        holder.getView(R.id.title_source).setBackgroundResource(R.drawable.color_4_hot_quan_bj);
                        holder.getView(R.id.recommend_item_voucher).setBackgroundResource(R.drawable.color_4_quan_bj);
                        holder.getView(R.id.recommend_item_commission).setBackgroundResource(R.drawable.color_4_shou_yi_bj);

                        break;
                    case "5":
                        holder.setTextColor(R.id.title_source, Color.parseColor("#00AFA4"));
                        holder.setTextColor(R.id.recommend_item_discountPrice, Color.parseColor("#00AFA4"));
                        holder.setTextColor(R.id.recommend_item_commission, Color.parseColor("#00AFA4"));
                        holder.getView(R.id.title_source).setBackgroundResource(R.drawable.color_5_hot_quan_bj);
                        holder.getView(R.id.recommend_item_voucher).setBackgroundResource(R.drawable.color_5_quan_bj);
                        holder.getView(R.id.recommend_item_commission).setBackgroundResource(R.drawable.color_5_shou_yi_bj);

                        break;
                    default:

                        break;

                }

                // Thumbnail and source icon load the same way: centre-cropped, corners rounded by
                // 20 px, memory cache skipped, all variants kept on disk, a placeholder until
                // loaded, then a cross-fade.
                Glide.with(HomeTypeActivityNew.this).load(data.getThumb())
                        .apply(
                                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.default_goods_img)
                        )
                        .transition(withCrossFade())
                        .into((ImageView) holder.getView(R.id.recommend_item_showImage));


                //淘宝（1）、天猫（2）、京东（3）、拼多多（4）
                Glide.with(HomeTypeActivityNew.this).load(data.getSource_icon())
                        .apply(
                                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.default_goods_img)
                        )
                        .transition(withCrossFade())
                        .into((ImageView) holder.getView(R.id.title_ima));

                // Source codes 1 to 4 pick the label text, and the title is prefixed with leading
                // spaces, a longer run for source 4, whose label has three characters instead of
                // two. Any other code sets neither the label nor the title.
                if (data.getSource() == 1) {
                    holder.setText(R.id.title_source, "淘宝");
                    holder.setText(R.id.recommend_item_title, "          " + data.getTitle());
                } else if (data.getSource() == 2) {
                    holder.setText(R.id.title_source, "天猫");
                    holder.setText(R.id.recommend_item_title, "          " + data.getTitle());
                } else if (data.getSource() == 4) {
                    holder.setText(R.id.title_source, "拼多多");
                    holder.setText(R.id.recommend_item_title, "             " + data.getTitle());
                } else if (data.getSource() == 3) {
                    holder.setText(R.id.title_source, "京东");
                    holder.setText(R.id.recommend_item_title, "          " + data.getTitle());
                }

                // Amounts are shown as received with only a currency sign added; no formatting or
                // rounding happens here.
                holder.setText(R.id.recommend_item_commission, "预估收益 ¥ " + data.getGet_commission());
                holder.setText(R.id.recommend_item_voucher, "券  ¥" + data.getQuan_price());
                TextView discountPrice = holder.getView(R.id.recommend_item_discountPrice);
                // Wrapping the discounted price in a big tag makes Html.fromHtml render it larger
                // than plain row text.
                discountPrice.setText(Html.fromHtml("<font><big>" + "¥ " + data.getPrice() + "</big></font>"));
                holder.setText(R.id.recommend_item_price, "¥" + data.getGoods_price());
                TextView textView = holder.getView(R.id.recommend_item_price);
                // The original goods price is drawn struck through, set apart from the discounted
                // price above it.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.setText(R.id.recommend_item_buyNumber, "已售 " + data.getSales_num());

            }
        };

        // Tapping a row opens the product detail screen, passing that row's id as a string extra
        // named id.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + adapter.getItem(position).getId());
                intent.setClass(HomeTypeActivityNew.this.getBaseContext(), CommodityInfoActivity.class);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * One listener serves all four header views. Each sort tab assigns all three order flags,
     * recolours the tab texts and arrows, then clears the rows and reloads from page 1; the
     * layout-switch button only swaps the row layout and keeps the loaded rows.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.list_zhonghe:
                    // Default sort: its flag becomes 1 and both others -1; its text and both
                    // arrows take the accent colour while the price and sales tabs turn grey.
                    Order_zonghe = 1;
                    Order_price = -1;
                    Order_sales_num = -1;

                    switch ("" + ((MyApplication) getApplication()).appInfo.get("color")) {
                        case "0":
                            list_zhonghe_text.setTextColor(Color.parseColor("#F83737"));
                            list_zhonghe_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                    getDrawable(R.drawable.color_0_red_top));
                            list_zhonghe_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                    getDrawable(R.drawable.color_0_red_bottom));
                            break;
                        case "1":
                            list_zhonghe_text.setTextColor(Color.parseColor("#FF0036"));
                            list_zhonghe_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                    getDrawable(R.drawable.color_1_red_top));
                            list_zhonghe_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                    getDrawable(R.drawable.color_1_red_bottom));
                            break;
                        case "2":
                            list_zhonghe_text.setTextColor(Color.parseColor("#FF4400"));
                            list_zhonghe_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                    getDrawable(R.drawable.color_2_red_top));
                            list_zhonghe_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                    getDrawable(R.drawable.color_2_red_bottom));
                            break;
                        case "3":
                            list_zhonghe_text.setTextColor(Color.parseColor("#FF8800"));
                            list_zhonghe_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                    getDrawable(R.drawable.color_3_red_top));
                            list_zhonghe_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                    getDrawable(R.drawable.color_3_red_bottom));
                            break;
                        case "4":
                            list_zhonghe_text.setTextColor(Color.parseColor("#F10180"));
                            list_zhonghe_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                    getDrawable(R.drawable.color_4_red_top));
                            list_zhonghe_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                    getDrawable(R.drawable.color_4_red_bottom));
                            break;
                        case "5":
                            list_zhonghe_text.setTextColor(Color.parseColor("#00AFA4"));
                            list_zhonghe_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                    getDrawable(R.drawable.color_5_red_top));
                            list_zhonghe_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                    getDrawable(R.drawable.color_5_red_bottom));
                            break;
                        default:

                            break;

                    }

                    list_price_text.setTextColor(Color.parseColor("#666666"));
                    list_price_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                            getDrawable(R.drawable.gray_top));
                    list_price_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                            getDrawable(R.drawable.gray_bottom));

                    list_number_text.setTextColor(Color.parseColor("#666666"));
                    list_number_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                            getDrawable(R.drawable.gray_top));
                    list_number_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                            getDrawable(R.drawable.gray_bottom));

                    // Rows are cleared at once, unlike pull-to-refresh, and paging is reset so the
                    // new order starts from page 1 with isTrue armed; the same reset follows the
                    // price and sales tabs.
                    lists.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    numS = num;
                    isTrue = true;
                    initClassList();
                    break;
                case R.id.list_price:

                    // Price toggles between 1 and 0: a click from another tab (flag -1) gives 1
                    // with the top arrow lit; a click while it is 1 gives 0 with the bottom arrow
                    // lit. Each branch greys the opposite price arrow and the other two tabs.
                    if (Order_price == 1) {
                        Order_zonghe = -1;
                        Order_price = 0;
                        Order_sales_num = -1;

                        switch ("" + ((MyApplication) getApplication()).appInfo.get("color")) {
                            case "0":
                                list_price_text.setTextColor(Color.parseColor("#F83737"));
                                list_price_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_0_red_bottom));


                                break;
                            case "1":
                                list_price_text.setTextColor(Color.parseColor("#FF0036"));
                                list_price_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_1_red_bottom));

                                break;
                            case "2":
                                list_price_text.setTextColor(Color.parseColor("#FF4400"));
                                list_price_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_2_red_bottom));

                                break;
                            case "3":
                                list_price_text.setTextColor(Color.parseColor("#FF8800"));
                                list_price_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_3_red_bottom));

                                break;
                            case "4":
                                list_price_text.setTextColor(Color.parseColor("#F10180"));
                                list_price_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_4_red_bottom));

                                break;
                            case "5":
                                list_price_text.setTextColor(Color.parseColor("#00AFA4"));
                                list_price_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_5_red_bottom));

                                break;
                            default:

                                break;

                        }


                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_bottom));


                        list_price_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_top));


                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_bottom));
                    } else {
                        Order_zonghe = -1;
                        Order_price = 1;
                        Order_sales_num = -1;

                        switch ("" + ((MyApplication) getApplication()).appInfo.get("color")) {
                            case "0":
                                list_price_text.setTextColor(Color.parseColor("#F83737"));
                                list_price_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_0_red_top));

                                break;
                            case "1":
                                list_price_text.setTextColor(Color.parseColor("#FF0036"));
                                list_price_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_1_red_top));

                                break;
                            case "2":
                                list_price_text.setTextColor(Color.parseColor("#FF4400"));
                                list_price_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_2_red_top));

                                break;
                            case "3":
                                list_price_text.setTextColor(Color.parseColor("#FF8800"));
                                list_price_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_3_red_top));

                                break;
                            case "4":
                                list_price_text.setTextColor(Color.parseColor("#F10180"));
                                list_price_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_4_red_top));

                                break;
                            case "5":
                                list_price_text.setTextColor(Color.parseColor("#00AFA4"));
                                list_price_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_5_red_top));

                                break;
                            default:

                                break;

                        }


                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_bottom));

                        list_price_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_bottom));


                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_bottom));

                    }
                    lists.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    numS = num;
                    isTrue = true;
                    initClassList();
                    break;
                case R.id.list_number:

                    // Sales mirrors price with the opposite start: a click from another tab (flag
                    // -1) or while it is 1 sets 0 and lights the bottom arrow; only a click while
                    // it is 0 sets 1 and lights the top arrow.
                    if (Order_sales_num == 0) {
                        Order_zonghe = -1;
                        Order_price = -1;
                        Order_sales_num = 1;

                        switch ("" + ((MyApplication) getApplication()).appInfo.get("color")) {
                            case "0":
                                list_number_text.setTextColor(Color.parseColor("#F83737"));
                                list_number_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_0_red_top));

                                break;
                            case "1":
                                list_number_text.setTextColor(Color.parseColor("#FF0036"));
                                list_number_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_1_red_top));

                                break;
                            case "2":
                                list_number_text.setTextColor(Color.parseColor("#FF4400"));
                                list_number_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_2_red_top));

                                break;
                            case "3":
                                list_number_text.setTextColor(Color.parseColor("#FF8800"));
                                list_number_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_3_red_top));

                                break;
                            case "4":
                                list_number_text.setTextColor(Color.parseColor("#F10180"));
                                list_number_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_4_red_top));

                                break;
                            case "5":
                                list_number_text.setTextColor(Color.parseColor("#00AFA4"));
                                list_number_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_5_red_top));

                                break;
                            default:

                                break;

                        }


                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_bottom));

                        list_price_text.setTextColor(Color.parseColor("#666666"));
                        list_price_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_top));
                        list_price_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_bottom));

                        list_number_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_bottom));


                    } else {
                        Order_zonghe = -1;
                        Order_price = -1;
                        Order_sales_num = 0;

                        switch ("" + ((MyApplication) getApplication()).appInfo.get("color")) {
                            case "0":
                                list_number_text.setTextColor(Color.parseColor("#F83737"));
                                list_number_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_0_red_bottom));

                                break;
                            case "1":
                                list_number_text.setTextColor(Color.parseColor("#FF0036"));
                                list_number_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_1_red_bottom));

                                break;
                            case "2":
                                list_number_text.setTextColor(Color.parseColor("#FF4400"));
                                list_number_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_2_red_bottom));

                                break;
                            case "3":
                                list_number_text.setTextColor(Color.parseColor("#FF8800"));
                                list_number_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_3_red_bottom));

                                break;
                            case "4":
                                list_number_text.setTextColor(Color.parseColor("#F10180"));
                                list_number_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_4_red_bottom));

                                break;
                            case "5":
                                list_number_text.setTextColor(Color.parseColor("#00AFA4"));
                                list_number_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                        getDrawable(R.drawable.color_5_red_bottom));

                                break;
                            default:

                                break;

                        }


                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_bottom));

                        list_price_text.setTextColor(Color.parseColor("#666666"));
                        list_price_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_top));
                        list_price_buttom.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_bottom));

                        list_number_top.setImageDrawable(HomeTypeActivityNew.this.getResources().
                                getDrawable(R.drawable.gray_top));

                    }
                    lists.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    numS = num;
                    isTrue = true;
                    initClassList();
                    break;
                case R.id.list_sort_menu:
                    // Switches between a one-column list with item_homechild_linear rows and a
                    // two-column grid with home_item_recommend rows. The new item layout and
                    // layout manager are applied before the adapter is set again, and isBool is
                    // flipped last to record the layout now shown.
                    if (isBool) {
                        adapter.reBuildLayout(R.layout.home_item_recommend);
                        recyclerView.setLayoutManager(new GridLayoutManager(HomeTypeActivityNew.this, 2));
                    } else {
                        adapter.reBuildLayout(R.layout.item_homechild_linear);
                        recyclerView.setLayoutManager(new LinearLayoutManager(HomeTypeActivityNew.this));
                    }
                    recyclerView.setAdapter(adapter);

                    adapter.scrollToPosition();
                    isBool = !isBool;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Header views found in initView: the three sort tabs, their texts, their up and down arrow
     * images, and the layout-switch button.
     */
    private LinearLayout list_zhonghe, list_price, list_number;
    private TextView list_zhonghe_text, list_price_text, list_number_text;
    private ImageView list_zhonghe_top, list_zhonghe_buttom,
            list_price_top, list_price_buttom,
            list_number_top, list_number_buttom, list_sort_menu;
    /**
     * Sort flags sent with every request. The handlers pair 1 with a lit top arrow, 0 with a lit
     * bottom arrow and -1 with a grey tab; every sort click assigns all three, so exactly one flag
     * is 0 or 1 at any time, starting with the default sort.
     */
    private int Order_zonghe = 1;
    private int Order_price = -1;
    private int Order_sales_num = -1;


    /**
     * Attaches the one shared listener to the three tabs and the layout-switch button; called from
     * initData and again from onResume.
     */
    private void setOnClickListener() {
        list_zhonghe.setOnClickListener(onClickListener);
        list_price.setOnClickListener(onClickListener);
        list_number.setOnClickListener(onClickListener);
        list_sort_menu.setOnClickListener(onClickListener);
    }

    /**
     * Does nothing unless isTrue is armed. Otherwise it clears inTrue so loadMoreData stays idle,
     * builds the request with layer, filters, page, page size, sort flags and current time under
     * param, adds the user id and random value under info only when logged in, and posts it as
     * JSON. The callbacks below update lists, the empty view and the spinner.
     */
    private void initClassList() {
        if (isTrue) {
            inTrue = false;
            HashMap hashMap = new HashMap();
            JsonUploadBean jsonUpdateValue = new JsonUploadBean();

            JsonUploadBean.JsonListClass jsonListClass = new JsonUploadBean.JsonListClass();
            jsonListClass.setTime(System.currentTimeMillis());
            jsonListClass.setLayer("product");
            jsonListClass.setData_type(data_type);
            jsonListClass.setCatid(catid);
            jsonListClass.setNum(num);
            jsonListClass.setPage(page);

            jsonListClass.setOrder_zonghe(Order_zonghe);
            jsonListClass.setOrder_price(Order_price);
            jsonListClass.setOrder_sales_num(Order_sales_num);

            jsonUpdateValue.setProduct_classify_list(jsonListClass);
            hashMap.put("param", jsonUpdateValue);

            JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
            // Logged-out requests carry no info entry at all, not an empty one.
            if (UserInfo.isLogin()) {
                jsonUserSClass.setUserid("" + UserInfo.getUserbean().getUserid());
                jsonUserSClass.setRandom(UserInfo.getUserbean().getRandom());
                hashMap.put("info", jsonUserSClass);
            }
            JSONObject jsonObject = new JSONObject(hashMap);
            // 只记录请求参数，不记录登录凭据
            Log.e("ps", titles + "：" + JSON.toJSONString(jsonUpdateValue));
            OkGo.<String>post("https://api.shop.example/app")
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("ps", titles + response.body());
                            Gson gson = new Gson();
                            String jsonString = response.body();
                            //解析json数据
                            HttpBean bean = gson.fromJson(jsonString, HttpBean.class);
                            //status为1表示接口访问成功
                            if (bean.status == 1) {
                                    switch (bean.data.product_classify_list.state) {
                                        // State -1 shows the empty view and leaves inTrue false,
                                        // so scrolling requests no more pages until refresh or a
                                        // sort tab starts a new load.
                                        case -1:
                                            emptyLayout.showEmpty(R.drawable.home_view_pager_bj, "~ 没有更多商品了~ ( 。′︵‵。) ~");
                                            break;
                                        // State -2 asks the user to sign in again and opens the
                                        // login screen; this screen stays underneath it.
                                        case -2:
                                            Toast.makeText(HomeTypeActivityNew.this, "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                            startActivity(new Intent(HomeTypeActivityNew.this, LoginActivity.class));
                                            break;
                                        case 1:
                                            if (bean.data.product_classify_list.data != null) {
                                                emptyLayout.hide();
                                                // Only page 1 replaces the rows; later pages append.
                                                // This clear is what removes the old rows after a
                                                // pull-to-refresh.
                                                if (page == 1) {
                                                    lists.clear();
                                                }
                                                MenuDetailsBean menuDetailsBean = gson.fromJson(jsonString, MenuDetailsBean.class);
                                                lists.addAll(menuDetailsBean.getData().getProduct_classify_list().getData());
                                                // Disarms isTrue after each page with data so
                                                // further calls send nothing; loadMoreData re-arms
                                                // it for the next page.
                                                isTrue = false;
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                Toast.makeText(HomeTypeActivityNew.this, bean.msg, Toast.LENGTH_SHORT).show();
                                            }
                                            // Set even when data is null, so any state-1 reply
                                            // unblocks paging; states -1, -2 and others leave it
                                            // false.
                                            inTrue = true;
                                            break;
                                        // Any other state only shows a generic fetch-failed toast.
                                        default:
                                            Toast.makeText(HomeTypeActivityNew.this, "获取失败", Toast.LENGTH_SHORT).show();
                                    }
                            }
                            // The spinner is stopped after every successful response, whatever its
                            // status or state.
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            Toast.makeText(HomeTypeActivityNew.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }


}
