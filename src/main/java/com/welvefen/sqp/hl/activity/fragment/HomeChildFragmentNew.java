/*
 * Shows one category's products (catid from the fragment arguments) in a RecyclerView, loaded 20
 * at a time from a JSON POST endpoint, with pull-to-refresh, scroll-triggered paging, three sort
 * buttons and a switch between a list and a two-column grid. initRecommend is the only fetch path:
 * first view creation, pull-to-refresh, each sort tap and the adapter's loadMoreData first reset
 * or advance page, numS and isTrue, then call it. Its success callback appends the parsed items to
 * lists, the list the adapter was built on, and sets inTrue so paging may continue. The Order_*
 * fields hold the current sort and go out with every request. The "color" entry of the
 * application's appInfo selects the accent colours for rows and for the active sort button.
 */
package com.welvefen.sqp.hl.activity.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.frame.adapter.BaseRecyclerAdapter;
import com.android.frame.adapter.BaseRecyclerHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.CommodityInfoActivity;
import com.welvefen.sqp.hl.activity.LoginActivity;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.UserInfo;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.HomeListContentBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.http.HttpBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import name.quanke.app.libs.emptylayout.EmptyLayout;

/**
 * The root view is built once and kept in view, so lists, page, the Order_* fields and the layout
 * mode survive when the fragment's view is torn down and created again.
 */
public class HomeChildFragmentNew extends BaseFragment {
    /**
     * Cached root view: onCreateView inflates and wires it only while this is null, and afterwards
     * returns the same instance.
     */
    private View view = null;
    private SwipeRefreshLayout swipeRefreshLayout;//下拉刷新
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean> adapter;
    private EmptyLayout emptyLayout;

    /**
     * Page size. It is sent as num in every request and is the step by which numS grows.
     */
    private int num = 20;
    /**
     * Page number starting at 1. Refresh and every sort tap reset it to 1, and a page-1 success
     * clears lists before appending.
     */
    private int page = 1;
    /**
     * Item count expected if every page loaded so far was full, that is page * num. loadMoreData
     * compares it with the adapter's count. Example: pages 1 and 2 return 20 and 13 items, so the
     * count is 33, not 40, and paging stops.
     */
    private int numS = num;
    /**
     * Gate for initRecommend: no request is sent while it is false. A successful page clears it,
     * and only refresh, a sort tap or loadMoreData seeing a full last page set it again.
     */
    private boolean isTrue = true;
    /**
     * Set false when a request is built and true only when a response with state 1 arrives.
     * loadMoreData ignores scroll triggers while it is false, so no second page is asked for while
     * one is in flight. Errors, other states and other statuses leave it false.
     */
    private boolean inTrue = false;
    /**
     * Rows shown by the adapter, passed to its constructor. Each change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean> lists = new ArrayList<>();
    /**
     * Read from the arguments; used only to tag log lines.
     */
    private String title;
    /**
     * Category id from the arguments, sent as catid in every request. It stays null when no
     * arguments were supplied.
     */
    private String catid;
    /**
     * Layout mode: false while rows use the linear item layout, true while they use the two-column
     * grid.
     */
    private boolean isBool = false;
    /**
     * Three sort buttons handled by onClickListener. Each has a label and top and bottom arrow
     * images, which are recoloured to show which sort and direction is active.
     */
    private LinearLayout list_zhonghe;
    private LinearLayout list_price;
    private LinearLayout list_number;
    /**
     * Toggles between list and grid. It does not send a request.
     */
    private ImageView list_sort_menu;
    private TextView list_zhonghe_text;
    private TextView list_price_text;
    private TextView list_number_text;
    private ImageView list_zhonghe_top;
    private ImageView list_zhonghe_buttom;
    private ImageView list_price_top;
    private ImageView list_price_buttom;
    private ImageView list_number_top;
    private ImageView list_number_buttom;

    /*排序类型,1为升序排列，0为降序排列
    综合*/
    private int Order_zonghe = -1;
    /*    产品价格*/
    private int Order_price = -1;
    /*    销量*/
    private int Order_sales_num = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Arguments are read after initView but before initRecommend, so the first request already
     * carries catid. A returned view that still has a parent is removed from it first, because
     * Android will not add a view that already has a parent to a new container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // Inflated without a parent, so the root's layout params from the XML are not applied
            // at this point.
            view = inflater.inflate(R.layout.fragment_child_new, null);
            initView();
            if (getArguments() != null) {
                title = getArguments().getString("title");
                catid = getArguments().getString("catid");
            }

            setOnClickListener();
            // isTrue starts as true, so this sends the first page request.
            initRecommend();
        } else {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
        }
        return view;
    }

    /**
     * Pull-to-refresh restarts paging at page 1 with the current sort. lists is not cleared here:
     * the page-1 success clears it just before appending, so the old rows stay visible until the
     * new page arrives.
     */
    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                page = 1;
                numS = num;
                isTrue = true;
                initRecommend();
            }
        });
    }
    @Override
    public void onResume() {
        getActivity();
        super.onResume();
    }
    /**
     * Finds the views and builds the adapter. It must run before setOnClickListener and
     * initRecommend, which use these fields.
     */
    private void initView() {

        swipeRefreshLayout = view.findViewById(R.id.home_xia_la);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);// 进度条颜色，按顺序循环切换
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#FFF6F6F6"));//进度圈背景颜色
        // The spinner shows from creation until the first response or error stops it in
        // initRecommend's callbacks.
        swipeRefreshLayout.setRefreshing(true);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        list_zhonghe = view.findViewById(R.id.list_zhonghe);
        list_price = view.findViewById(R.id.list_price);
        list_number = view.findViewById(R.id.list_number);
        list_sort_menu = view.findViewById(R.id.list_sort_menu);
        list_zhonghe_text = view.findViewById(R.id.list_zhonghe_text);
        list_price_text = view.findViewById(R.id.list_price_text);
        list_number_text = view.findViewById(R.id.list_number_text);
        list_zhonghe_top = view.findViewById(R.id.list_zhonghe_top);
        list_zhonghe_buttom = view.findViewById(R.id.list_zhonghe_buttom);
        list_price_top = view.findViewById(R.id.list_price_top);
        list_price_buttom = view.findViewById(R.id.list_price_buttom);
        list_number_top = view.findViewById(R.id.list_number_top);
        list_number_buttom = view.findViewById(R.id.list_number_buttom);
        // 设置 LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 设置 RecyclerView 的方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置 RecyclerView 的 LayoutManager
        recyclerView.setLayoutManager(layoutManager);

        // Rows are bound from lists with the linear item layout. loadMoreData is the adapter's
        // paging hook, and convert fills each row.
        adapter = new BaseRecyclerAdapter<HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean>(getActivity(), lists, R.layout.item_homechild_linear) {
            @Override
            public void loadMoreData() {
                // Ignored until the latest request has succeeded with state 1.
                if (!inTrue) {
                    return;
                } else if (adapter.getItemCount() != numS) {
                    isTrue = false;
                } else {
                    // Last page was full, so the next one is requested and the expected count
                    // grows by num, for example page 1→2 and numS 20→40.
                    page = page + 1;
                    numS = numS + num;
                    isTrue = true;
                    initRecommend();
                    Log.e("ps", "" + adapter.getItemCount());
                }

            }

            // The same convert also runs after reBuildLayout has switched the item layout to the
            // grid one.
            @Override
            public void convert(BaseRecyclerHolder holder, HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean dataBean, int position, boolean isScrolling) {

                // The theme index is read on every bind. If get returns null, "" + null gives the
                // text "null", which falls to default. In the default case the holder keeps
                // whatever colours and backgrounds it already had.
                String str = "" + MyApplication.getApplication().appInfo.get("color");
                switch (str) {
                    case "0":
                        holder.setTextColor(R.id.title_source, Color.parseColor("#F83737"));
                        holder.setTextColor(R.id.recommend_item_discountPrice, Color.parseColor("#F83737"));
                        holder.setTextColor(R.id.recommend_item_commission, Color.parseColor("#F83737"));
                        // Drawables come from the activity's resources, so binding needs the
                        // fragment to be attached to an activity.
                        holder.getView(R.id.title_source).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_0_hot_quan_bj));
                        holder.getView(R.id.recommend_item_voucher).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_0_quan_bj));
                        holder.getView(R.id.recommend_item_commission).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_0_shou_yi_bj));
                        break;
                    case "1":
                        holder.setTextColor(R.id.title_source, Color.parseColor("#FF0036"));
                        holder.setTextColor(R.id.recommend_item_discountPrice, Color.parseColor("#FF0036"));
                        holder.setTextColor(R.id.recommend_item_commission, Color.parseColor("#FF0036"));
                        holder.getView(R.id.title_source).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_1_hot_quan_bj));
                        holder.getView(R.id.recommend_item_voucher).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_1_quan_bj));
                        holder.getView(R.id.recommend_item_commission).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_1_shou_yi_bj));
                        break;
                    case "2":
                        holder.setTextColor(R.id.title_source, Color.parseColor("#FF4400"));
                        holder.setTextColor(R.id.recommend_item_discountPrice, Color.parseColor("#FF4400"));
                        holder.setTextColor(R.id.recommend_item_commission, Color.parseColor("#FF4400"));
                        holder.getView(R.id.title_source).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_2_hot_quan_bj));
                        holder.getView(R.id.recommend_item_voucher).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_2_quan_bj));
                        holder.getView(R.id.recommend_item_commission).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_2_shou_yi_bj));
                        break;
                    case "3":
                        holder.setTextColor(R.id.title_source, Color.parseColor("#FF8800"));
                        holder.setTextColor(R.id.recommend_item_discountPrice, Color.parseColor("#FF8800"));
                        holder.setTextColor(R.id.recommend_item_commission, Color.parseColor("#FF8800"));
                        holder.getView(R.id.title_source).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_3_hot_quan_bj));
                        holder.getView(R.id.recommend_item_voucher).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_3_quan_bj));
                        holder.getView(R.id.recommend_item_commission).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_3_shou_yi_bj));
                        break;
                    case "4":
                        holder.setTextColor(R.id.title_source, Color.parseColor("#F10180"));
                        holder.setTextColor(R.id.recommend_item_discountPrice, Color.parseColor("#F10180"));
                        holder.setTextColor(R.id.recommend_item_commission, Color.parseColor("#F10180"));
                        holder.getView(R.id.title_source).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_4_hot_quan_bj));
                        holder.getView(R.id.recommend_item_voucher).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_4_quan_bj));
                        holder.getView(R.id.recommend_item_commission).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_4_shou_yi_bj));
                        break;
                    case "5":
                        holder.setTextColor(R.id.title_source, Color.parseColor("#00AFA4"));
                        holder.setTextColor(R.id.recommend_item_discountPrice, Color.parseColor("#00AFA4"));
                        holder.setTextColor(R.id.recommend_item_commission, Color.parseColor("#00AFA4"));
                        holder.getView(R.id.title_source).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_5_hot_quan_bj));
                        holder.getView(R.id.recommend_item_voucher).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_5_quan_bj));
                        holder.getView(R.id.recommend_item_commission).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.color_5_shou_yi_bj));
                        break;
                    default:
                        break;
                }
                // Product thumbnail: centre-cropped, then given corners of radius 20. It skips the
                // memory cache but is cached on disk, shows a placeholder until loaded and
                // cross-fades in.
                Glide.with(getActivity()).load(dataBean.getThumb()).apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(20))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.default_goods_img))
                        .transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) holder.getView(R.id.recommend_item_showImage));
                // Same loading options for the source icon beside the title.
                Glide.with(getActivity()).load(dataBean.getSource_icon()).apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(20))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.default_goods_img))
                        .transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) holder.getView(R.id.title_ima));

                // Source codes 1 to 4 pick the platform label. The title gets ten leading spaces
                // after the two-character labels and thirteen after the three-character one. Any
                // other code leaves both views as the holder last had them.
                if (dataBean.getSource() == 1) {
                    holder.setText(R.id.title_source, "淘宝");
                    holder.setText(R.id.recommend_item_title, "          " + dataBean.getTitle());
                } else if (dataBean.getSource() == 2) {

                    holder.setText(R.id.title_source, "天猫");
                    holder.setText(R.id.recommend_item_title, "          " + dataBean.getTitle());
                } else if (dataBean.getSource() == 4) {
                    holder.setText(R.id.title_source, "拼多多");
                    holder.setText(R.id.recommend_item_title, "             " + dataBean.getTitle());
                } else if (dataBean.getSource() == 3) {
                    holder.setText(R.id.title_source, "京东");
                    holder.setText(R.id.recommend_item_title, "          " + dataBean.getTitle());
                }
                // Commission, coupon and prices are concatenated as returned, with no number
                // formatting.
                holder.setText(R.id.recommend_item_commission, "预估收益 ¥ " + dataBean.getGet_commission());
                holder.setText(R.id.recommend_item_voucher, "券  ¥" + dataBean.getQuan_price());
                TextView textView = (TextView) holder.getView(R.id.recommend_item_discountPrice);
                // The <big> tag enlarges the discount price relative to the view's own text size.
                textView.setText(Html.fromHtml("<font><big>" + "¥ " + dataBean.getPrice() + "</big></font>"));
                holder.setText(R.id.recommend_item_price, "¥" + dataBean.getGoods_price());
                TextView tv = (TextView) holder.getView(R.id.recommend_item_price);
                // setFlags sets the paint's flags to strike-through alone, so the original price
                // is drawn crossed out.
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.setText(R.id.recommend_item_buyNumber, "已售 " + dataBean.getSales_num());
            }
        };
        recyclerView.setAdapter(adapter);

        //设置Item点击事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            // A click less than TIME_INTERVAL milliseconds after the last accepted one is dropped.
            // The timestamp is updated only for accepted clicks.
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime < TIME_INTERVAL) {
                    return;
                }
                mLastClickTime = System.currentTimeMillis();
                Intent intent = new Intent();
                // The product id is sent as a string extra named "id".
                intent.putExtra("id", "" + adapter.getItem(position).getId());
                intent.setClass(getContext(), CommodityInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * All four controls share onClickListener, which dispatches on view id.
     */
    private void setOnClickListener() {
        list_zhonghe.setOnClickListener(onClickListener);
        list_price.setOnClickListener(onClickListener);
        list_number.setOnClickListener(onClickListener);
        list_sort_menu.setOnClickListener(onClickListener);

        // Only the overall label's text is coloured here. Its arrows and the Order_* fields are
        // left alone, so the first request goes out with all three orders at -1.
        String str = "" + MyApplication.getApplication().appInfo.get("color");
        switch (str) {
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
    }

    /**
     * Before any tap all three Order_* fields are -1. Each sort tap sets exactly one of them to 1
     * (ascending) or 0 (descending) and the other two to -1. It colours the chosen button in the
     * theme colour, greys the rest, then clears lists and reloads from page 1.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same theme lookup as convert. An unknown value leaves the chosen button's colours
            // unchanged while the others are still greyed.
            String str = "" + MyApplication.getApplication().appInfo.get("color");
            switch (v.getId()) {
                // The overall sort has no direction toggle: it is always set to 1, and both of its
                // arrows are lit.
                case R.id.list_zhonghe:
                    Order_zonghe = 1;
                    Order_price = -1;
                    Order_sales_num = -1;
                    switch (str) {
                        case "0":
                            list_zhonghe_text.setTextColor(Color.parseColor("#F83737"));
                            list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_top));
                            list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_bottom));
                            break;
                        case "1":
                            list_zhonghe_text.setTextColor(Color.parseColor("#FF0036"));
                            list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.color_1_red_top));
                            list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_1_red_bottom));
                            break;
                        case "2":
                            list_zhonghe_text.setTextColor(Color.parseColor("#FF4400"));
                            list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.color_2_red_top));
                            list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_2_red_bottom));
                            break;
                        case "3":
                            list_zhonghe_text.setTextColor(Color.parseColor("#FF8800"));
                            list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.color_3_red_top));
                            list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_3_red_bottom));
                            break;
                        case "4":
                            list_zhonghe_text.setTextColor(Color.parseColor("#F10180"));
                            list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.color_4_red_top));
                            list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_4_red_bottom));
                            break;
                        case "5":
                            list_zhonghe_text.setTextColor(Color.parseColor("#00AFA4"));
                            list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.color_5_red_top));
                            list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_5_red_bottom));
                            break;
                        default:
                            break;
                    }
                    // Grey text and arrows mark the price and sales buttons as inactive.
                    list_price_text.setTextColor(Color.parseColor("#666666"));
                    list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                    list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    list_number_text.setTextColor(Color.parseColor("#666666"));
                    list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                    list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    lists.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    numS = num;
                    isTrue = true;
                    initRecommend();
                    //综合
                    break;
                case R.id.list_price:
                    // Price toggles: when it is 1, a tap sets it to 0 and lights the down arrow.
                    // From -1 or 0 it becomes 1 with the up arrow, so the first tap sorts
                    // ascending.
                    if (Order_price == 1) {
                        Order_zonghe = -1;
                        Order_price = 0;
                        Order_sales_num = -1;
                        switch (str) {
                            case "0":
                                list_price_text.setTextColor(Color.parseColor("#F83737"));
                                list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_bottom));
                                break;
                            case "1":
                                list_price_text.setTextColor(Color.parseColor("#FF0036"));
                                list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_1_red_bottom));
                                break;
                            case "2":
                                list_price_text.setTextColor(Color.parseColor("#FF4400"));
                                list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_2_red_bottom));
                                break;
                            case "3":
                                list_price_text.setTextColor(Color.parseColor("#FF8800"));
                                list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_3_red_bottom));
                                break;
                            case "4":
                                list_price_text.setTextColor(Color.parseColor("#F10180"));
                                list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_4_red_bottom));
                                break;
                            case "5":
                                list_price_text.setTextColor(Color.parseColor("#00AFA4"));
                                list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_5_red_bottom));
                                break;
                            default:
                                break;
                        }
                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        // The price up arrow is greyed with the other buttons, so only the down
                        // arrow stays lit.
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    } else {
                        Order_zonghe = -1;
                        Order_price = 1;
                        Order_sales_num = -1;
                        switch (str) {
                            case "0":
                                list_price_text.setTextColor(Color.parseColor("#F83737"));
                                list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_top));
                                break;
                            case "1":
                                list_price_text.setTextColor(Color.parseColor("#FF0036"));
                                list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.color_1_red_top));
                                break;
                            case "2":
                                list_price_text.setTextColor(Color.parseColor("#FF4400"));
                                list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.color_2_red_top));
                                break;
                            case "3":
                                list_price_text.setTextColor(Color.parseColor("#FF8800"));
                                list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.color_3_red_top));
                                break;
                            case "4":
                                list_price_text.setTextColor(Color.parseColor("#F10180"));
                                list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.color_4_red_top));
                                break;
                            case "5":
                                list_price_text.setTextColor(Color.parseColor("#00AFA4"));
                                list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.color_5_red_top));
                                break;
                            default:
                                break;
                        }
                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        // Mirror of the branch above: the down arrow is greyed and only the up
                        // arrow stays lit.
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    }
                    // Clearing first empties the screen at once. Resetting page, numS and isTrue
                    // makes initRecommend send page 1 with the new order.
                    lists.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    numS = num;
                    isTrue = true;
                    initRecommend();
                    //价格排序
                    break;
                case R.id.list_number:
                    // Sales toggles the other way round: from -1 or 1 it becomes 0 with the down
                    // arrow, and only from 0 does it become 1. So the first tap sorts descending.
                    if (Order_sales_num == 0) {
                        Order_zonghe = -1;
                        Order_price = -1;
                        Order_sales_num = 1;
                        switch (str) {
                            case "0":
                                list_number_text.setTextColor(Color.parseColor("#F83737"));
                                list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_top));
                                break;
                            case "1":
                                list_number_text.setTextColor(Color.parseColor("#FF0036"));
                                list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.color_1_red_top));
                                break;
                            case "2":
                                list_number_text.setTextColor(Color.parseColor("#FF4400"));
                                list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.color_2_red_top));
                                break;
                            case "3":
                                list_number_text.setTextColor(Color.parseColor("#FF8800"));
                                list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.color_3_red_top));
                                break;
                            case "4":
                                list_number_text.setTextColor(Color.parseColor("#F10180"));
                                list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.color_4_red_top));
                                break;
                            case "5":
                                list_number_text.setTextColor(Color.parseColor("#00AFA4"));
                                list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.color_5_red_top));
                                break;
                            default:
                                break;
                        }
                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_price_text.setTextColor(Color.parseColor("#666666"));
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    } else {
                        Order_zonghe = -1;
                        Order_price = -1;
                        Order_sales_num = 0;
                        switch (str) {
                            case "0":
                                list_number_text.setTextColor(Color.parseColor("#F83737"));
                                list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_bottom));
                                break;
                            case "1":
                                list_number_text.setTextColor(Color.parseColor("#FF0036"));
                                list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_1_red_bottom));
                                break;
                            case "2":
                                list_number_text.setTextColor(Color.parseColor("#FF4400"));
                                list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_2_red_bottom));
                                break;
                            case "3":
                                list_number_text.setTextColor(Color.parseColor("#FF8800"));
                                list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_3_red_bottom));
                                break;
                            case "4":
                                list_number_text.setTextColor(Color.parseColor("#F10180"));
                                list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_4_red_bottom));
                                break;
                            case "5":
                                list_number_text.setTextColor(Color.parseColor("#00AFA4"));
                                list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_5_red_bottom));
                                break;
                            default:
                                break;
                        }
                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_price_text.setTextColor(Color.parseColor("#666666"));
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                    }
                    // Same reset and reload as for the other sort buttons.
                    lists.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    numS = num;
                    isTrue = true;
                    initRecommend();
                    //销量
                    break;
                case R.id.list_sort_menu:
                    // isBool is flipped only after the switch, so afterwards it describes the
                    // layout now on screen. Example: false (list) → grid is built → true.
                    if (isBool) {
                        adapter.reBuildLayout(R.layout.item_homechild_linear);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    } else {
                        adapter.reBuildLayout(R.layout.home_item_recommend);
                        // The grid uses two columns and its own item layout.
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    }
                    // Setting the adapter again after changing the layout manager makes the
                    // RecyclerView drop its old holders and create new ones with the new item
                    // layout.
                    recyclerView.setAdapter(adapter);
                    adapter.scrollToPosition();
                    isBool = !isBool;
                    break;
            }
        }
    };

    /**
     * Does nothing unless isTrue is set. Otherwise it clears inTrue and posts one page request, so
     * loadMoreData stays off until this request succeeds.
     */
    private void initRecommend() {
        if (isTrue) {
            inTrue = false;
            HashMap<String, Object> map = new HashMap<>();
            JsonUploadBean json = new JsonUploadBean();
            // Paging, category, current time and the three sort values go under
            // product_classify_list, which is placed under the "param" key.
            JsonUploadBean.JsonListClass json2 = new JsonUploadBean.JsonListClass();
            json2.setLayer("product");
            json2.setNum(num);
            json2.setPage(page);
            json2.setCatid(catid);
            json2.setTime(System.currentTimeMillis());
            json2.setOrder_zonghe(Order_zonghe);
            json2.setOrder_price(Order_price);
            json2.setOrder_sales_num(Order_sales_num);
            JsonUploadBean.JsonUserSClass json3 = new JsonUploadBean.JsonUserSClass();
            json.setProduct_classify_list(json2);

            map.put("param", json);
            // "info" with userid and random is added only when a user is logged in. Otherwise the
            // request carries param alone.
            if (UserInfo.isLogin()) {
                json3.setUserid("" + UserInfo.getUserbean().getUserid());
                json3.setRandom(UserInfo.getUserbean().getRandom());
                map.put("info", json3);
            }

            // The map becomes the JSON body: a "param" key, plus "info" when logged in.
            JSONObject jsonObject = new JSONObject(map);
            // 只记录请求参数，不记录用户凭据
            Log.e("ps", title + "：" + JSONObject.toJSONString(json));
            // The response arrives through the callbacks below. Nothing here cancels an earlier
            // request that is still pending.
            PostRequest postRequest = (PostRequest) OkGo.post("https://api.shop.example/app").upJson(jsonObject.toJSONString());
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("rhl", "" + title + "：" + response.body());
                    Gson gson = new Gson();
                    String data = response.body();
                    // The body is parsed twice: here as HttpBean to read status and state, and
                    // again below as HomeListContentBean for the items.
                    HttpBean returnBean = gson.fromJson(data, HttpBean.class);
                    // Nothing is handled unless the outer status is 1. The refresh spinner is
                    // stopped in either case.
                    if (returnBean.status == 1) {
                        // Any inner state other than 1, -1 or -2 shows a generic failure toast.
                        if (returnBean.data.product_classify_list.state == 1 || returnBean.data.product_classify_list.state == -1 || returnBean.data.product_classify_list.state == -2) {
                            /*
                             * 返回值中 product_classify_list 下的 state 来区分：
                             *
                             * -2 --------------------授权验证失败，重新登录
                             * -1 --------------------没有更多商品
                             * 1 --------------------成功*/
                            switch (returnBean.data.product_classify_list.state) {
                                case 1:
                                    if (returnBean.data.product_classify_list.data != null) {
                                        emptyLayout.hide();
                                        // Page 1 replaces the list; later pages are appended.
                                        if (page == 1) {
                                            lists.clear();
                                        }
                                        // The whole body is parsed again into the typed bean,
                                        // whose nested data list is appended.
                                        HomeListContentBean homeListContentBean = gson.fromJson(data, HomeListContentBean.class);
                                        lists.addAll(homeListContentBean.getData().getProduct_classify_list().getData());
                                        // Cleared so no further request goes out until
                                        // loadMoreData confirms a full page, or the user refreshes
                                        // or sorts.
                                        isTrue = false;
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // State 1 with no data shows the server's message and
                                        // leaves the list unchanged. inTrue is still set just
                                        // below.
                                        Toast.makeText(getContext(), returnBean.msg, Toast.LENGTH_SHORT).show();
                                    }
                                    inTrue = true;
                                    break;
                                case -1:
                                    // The empty view appears on any page, and inTrue stays false,
                                    // so loadMoreData ignores further scrolling.
                                    emptyLayout.showEmpty(R.drawable.home_view_pager_bj, "~ 没有更多商品了~ ( 。′︵‵。) ~");
                                    break;
                                case -2:
                                    // The user is sent to the login screen. This request is not
                                    // retried afterwards.
                                    Toast.makeText(getContext(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getContext(), LoginActivity.class));
                                    break;
                            }
                        } else {
                            Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (swipeRefreshLayout.isRefreshing()) {//判断是否为正在刷新
                        swipeRefreshLayout.setRefreshing(false);//停止显示刷新进度
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Both values are read back in onCreateView when the view is first created.
     */
    public static HomeChildFragmentNew newInstance(String title, String catid) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("catid", catid);
        HomeChildFragmentNew fragment = new HomeChildFragmentNew();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void destroyView() {

    }

}
