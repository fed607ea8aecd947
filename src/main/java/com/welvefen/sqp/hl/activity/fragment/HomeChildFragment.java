/*
 * Shows one category's products, loaded page by page from a JSON API, with three sort buttons and
 * a switch between list and grid layouts. The root view is inflated once and cached, and both
 * adapters read the same lists, so one append updates both views. A load starts from tab
 * visibility, pull-to-refresh, a sort tap or a drag that ends at the bottom of the scroll view;
 * each first resets or advances page and numS, sets isTrue and calls initRecommend. initRecommend
 * posts one request, and its callback appends the page only when it answers the latest request
 * (requestId), then reopens paging through inTrue.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.CommodityInfoActivity;
import com.welvefen.sqp.hl.activity.adapter.LayoutListAdapter;
import com.welvefen.sqp.hl.activity.adapter.LayoutSwitchAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.HomeListContentBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.Bind;

public class HomeChildFragment extends BaseFragment {

    @Bind(R.id.home_text_1)
    RelativeLayout home_text_1; // 加载文本

    @Bind(R.id.home_text_2)
    TextView home_text_2; // 加载文本

    @Bind(R.id.home_xia_la)
    SwipeRefreshLayout swipeRefreshLayout; // 下拉刷新

    @Bind(R.id.home_scrollView)
    NestedScrollView home_scrollView; // 拖动组件

    LayoutSwitchAdapter layoutSwitchAdapter; // 横向适配器
    LayoutListAdapter layoutListAdapter; // 纵向适配器

    /**
     * Kept equal to 20 × page by every reset, advance and rollback below, so it is the item count
     * expected once the current page is full.
     */
    private int numS = 20; // 按当前页数应加载到的数量
    /**
     * Gate for initRecommend: a request is sent only while this is true. Refresh, sort taps and
     * the next-page step set it true; a page that arrives with data, or an error, sets it false,
     * so showing the tab again does not resend a finished load.
     */
    boolean isTrue = true;
    private LinearLayout list_zhonghe; // 综合
    private LinearLayout list_price; // 价格
    private LinearLayout list_number; // 数量
    private ImageView list_sort_menu; // 切换列表样式
    private TextView list_zhonghe_text;
    private TextView list_price_text;
    private TextView list_number_text;
    private ImageView list_zhonghe_top; // 箭头
    private ImageView list_zhonghe_buttom;
    private ImageView list_price_top;
    private ImageView list_price_buttom;
    private ImageView list_number_top;
    private ImageView list_number_buttom;
    /**
     * gridView and listView both show lists, and only one of them is visible at a time according
     * to viewMode; bottom-drag paging reads the item count from gridView whichever of the two is
     * shown.
     */
    MyGridViewS gridView;
    MyGridViewS listView;

    String title; // 加载数据时输出名字

    /**
     * Read from the arguments on first inflation and sent with every request; it stays null when
     * no arguments were set.
     */
    String catid; // 加载数据类型

    /**
     * Last parsed response; the failure branch reads it again to show the server's message.
     */
    HomeListContentBean homeListContentBean; // 首页解析bean

    /**
     * Shared by both adapters and both item-click handlers. Refresh and sort taps clear it, and
     * each successful page is appended to it, so a position in either view indexes it directly.
     */
    List<HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean> lists = new ArrayList<>(); // 一级列表数据LIST

    boolean inTrue = false; // 请求进行中为false

    /**
     * Raised by one for each request sent. Each callback keeps the value its request was sent with
     * and returns early once a newer request has started. For example, page 2 goes out as id 2,
     * then a sort tap sends id 3; when the reply for id 2 arrives, 2 != 3 and it is dropped, so it
     * is not appended to the newly sorted list.
     */
    private int requestId = 0; // 最新请求的编号

    /**
     * Root view cached across view recreation; initView inflates only while this is null, and
     * destroyView leaves it set.
     */
    View view = null;

    private int num = 20; // 每页显示数量

    private int page = 1; // 当前页码

    /**
     * All three order fields are sent with every request. They start at -1, and after any sort tap
     * exactly one of them is 0 or 1 while the other two are -1.
     */
    private int Order_zonghe = -1; // 默认-1

    private int Order_price = -1; // 按照实时价格排序，默认-1

    private int Order_sales_num = -1; // 按照销量排序，默认-1

    int viewMode = 0; // 列表模式：0显示纵向list，1显示横向grid

    /**
     * Set true by setUserVisibleHint(true) and never set back; until then OnVisible loads nothing.
     */
    boolean isVisible = false;

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            // Inflated without a parent, so the layout root's own layout params are not applied
            // here.
            view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_child, null);
            // Fills the widget fields that the adapter and listener setup below depend on, so it
            // must run first.
            initView();
            if (getActivity() != null) {
                // Both adapters wrap the same lists object, so switching between list and grid
                // needs no reload.
                layoutSwitchAdapter = new LayoutSwitchAdapter(getContext(), lists);
                gridView.setAdapter(layoutSwitchAdapter);
            }
            if (getActivity() != null) {
                layoutListAdapter = new LayoutListAdapter(getContext(), lists);
                listView.setAdapter(layoutListAdapter);
            }
            // Arguments come from newInstance; without them title and catid stay null.
            if (getArguments() != null) {
                title = getArguments().getString("title");
                catid = getArguments().getString("catid");
            }
            setOnClickListener();
        } else {
            // A cached view can still be attached to the container of the previous view instance.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with an empty list; isTrue must be set too, or
                // initRecommend sends nothing.
                lists.clear();
                page = 1;
                numS = 20;
                isTrue = true;
                initRecommend();
                // The spinner is hidden at once; the home_text_1 loading row shown by
                // initRecommend marks progress instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // index counts MOVE events since the last UP, so a plain tap (DOWN then UP with no
                // move) never triggers paging.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (index > 0) {
                        index = 0;
                        // Here view is the listener's parameter, the scroll view itself, not the
                        // cached root field.
                        NestedScrollView v = (NestedScrollView) view;
                        View contentView = v.getChildAt(0);
                        // 滑到底部时加载下一页
                        if (contentView.getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {
                            // The next page is requested when the grid holds exactly numS items
                            // (the last page came back full) and no request is in flight.
                            // Otherwise, once no request is in flight, the end-of-list text is
                            // shown. For example, after page 2, numS is 40; 40 items means page 3
                            // may exist, 35 means the list has ended.
                            if (gridView.getCount() == numS && inTrue) {
                                // page and numS advance before the request so they describe the
                                // page being fetched; onError rolls both back if it fails.
                                page += 1;
                                numS += 20;
                                isTrue = true;
                                initRecommend();
                                Log.e("ps", gridView.getCount() + "");
                            } else if (inTrue) {
                                // With isTrue false a stray initRecommend call sends nothing, and
                                // the end-of-list text stays shown.
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Returning false leaves the event to the scroll view, so scrolling itself still
                // works.
                return false;
            }
        });
        // Covers a tab that became visible before its view existed: the OnVisible call made from
        // setUserVisibleHint returned early at that time.
        if (getUserVisibleHint()) {
            OnVisible();
        }
    }

    /**
     * 针对Fragment的UI显示与隐藏的监听
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true hint acts; hiding the tab changes nothing and leaves a request already in
        // flight to finish.
        if (getUserVisibleHint()) {
            isVisible = true;
            OnVisible();
        }
    }

    /**
     * MOVE events counted by the scroll touch listener since the last lifted finger; reset to 0 on
     * each UP that follows a move.
     */
    int index;

    // 加载数据
    private void OnVisible() {
        // setUserVisibleHint can be called before the view is built (a page opened by a jump);
        // such a page loads from initData once its view exists.
        if (!isVisible || getView() == null) {
            return;
        }
        // initRecommend itself skips the request while isTrue is false, so showing an already
        // loaded tab again sends nothing.
        initRecommend();
    }

    @Override
    public void onResume() {
        getActivity();
        super.onResume();
    }

    /**
     * Looks up the list views and sort controls by id in the cached root; called once, before any
     * adapter or listener is set.
     */
    private void initView() {
        listView = (MyGridViewS) view.findViewById(R.id.layout_list_view);
        gridView = (MyGridViewS) view.findViewById(R.id.layout_grid_view);

        list_zhonghe = (LinearLayout) view.findViewById(R.id.list_zhonghe);
        list_price = (LinearLayout) view.findViewById(R.id.list_price);
        list_number = (LinearLayout) view.findViewById(R.id.list_number);
        list_sort_menu = (ImageView) view.findViewById(R.id.list_sort_menu);

        list_zhonghe_text = (TextView) view.findViewById(R.id.list_zhonghe_text);
        list_price_text = (TextView) view.findViewById(R.id.list_price_text);
        list_number_text = (TextView) view.findViewById(R.id.list_number_text);

        list_zhonghe_top = (ImageView) view.findViewById(R.id.list_zhonghe_top);
        list_zhonghe_buttom = (ImageView) view.findViewById(R.id.list_zhonghe_buttom);
        list_price_top = (ImageView) view.findViewById(R.id.list_price_top);
        list_price_buttom = (ImageView) view.findViewById(R.id.list_price_buttom);
        list_number_top = (ImageView) view.findViewById(R.id.list_number_top);
        list_number_buttom = (ImageView) view.findViewById(R.id.list_number_buttom);
    }

    /**
     * Routes the three sort buttons and the layout switch through onClickListener, opens the
     * detail screen on item taps and colours the default sort label.
     */
    private void setOnClickListener() {
        list_zhonghe.setOnClickListener(onClickListener);
        list_price.setOnClickListener(onClickListener);
        list_number.setOnClickListener(onClickListener);
        list_sort_menu.setOnClickListener(onClickListener);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's id goes to CommodityInfoActivity as a string extra named id; position
                // indexes lists, which both adapters show.
                Intent intent = new Intent();
                intent.putExtra("id", lists.get(position).getId() + "");
                intent.setClass(getContext(), CommodityInfoActivity.class);
                startActivity(intent);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same handler as the grid's, since both views show the same lists.
                Intent intent = new Intent();
                intent.putExtra("id", lists.get(position).getId() + "");
                intent.setClass(getContext(), CommodityInfoActivity.class);
                startActivity(intent);
            }
        });
        // The color setting picks one of six fixed label colours. String concatenation turns a
        // missing entry into the text null, which matches no case, so the label keeps its layout
        // colour.
        String color = "" + MyApplication.getApplication().appInfo.get("color");
        switch (color) {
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
        }
    }

    /**
     * Each sort tap sets the three order fields, lights the tapped label and arrow in the theme
     * colour, greys the rest and reloads from page 1; the layout switch only swaps which view is
     * visible.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String color = "" + MyApplication.getApplication().appInfo.get("color");
            switch (view.getId()) {
                case R.id.list_zhonghe:
                    // Combined sort has a single state: repeated taps keep Order_zonghe at 1 and
                    // simply reload.
                    Order_zonghe = 1;
                    Order_price = -1;
                    Order_sales_num = -1;
                    switch (color) {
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
                    }
                    list_price_text.setTextColor(Color.parseColor("#666666"));
                    list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                    list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    list_number_text.setTextColor(Color.parseColor("#666666"));
                    list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                    list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initRecommend();
                    break;
                case R.id.list_price:
                    // Price toggles between 1, with the top arrow lit, and 0, with the bottom
                    // arrow lit; from the initial -1, from 0 or after another sort was chosen, a
                    // tap gives 1.
                    if (Order_price == 1) {
                        Order_zonghe = -1;
                        Order_price = 0;
                        Order_sales_num = -1;
                        switch (color) {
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
                        }
                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        // Greys the top price arrow so only the bottom one stays lit.
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    } else {
                        Order_zonghe = -1;
                        Order_price = 1;
                        Order_sales_num = -1;
                        switch (color) {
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
                        }
                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        // Greys the bottom price arrow so only the top one stays lit.
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    }
                    // Any sort change drops the loaded items and restarts paging, so pages of two
                    // orders are never mixed; the new request's id also causes a reply still
                    // pending for the old order to be dropped.
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initRecommend();
                    break;
                case R.id.list_number:
                    // Sales toggles the other way round from price: the first tap gives 0 with the
                    // bottom arrow lit, the next gives 1 with the top arrow lit, and so on.
                    if (Order_sales_num == 0) {
                        Order_zonghe = -1;
                        Order_price = -1;
                        Order_sales_num = 1;
                        switch (color) {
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
                        switch (color) {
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
                        }
                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_price_text.setTextColor(Color.parseColor("#666666"));
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                    }
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initRecommend();
                    break;
                case R.id.list_sort_menu:
                    // Both views already hold the same items, so the switch sends no request;
                    // paging still reads gridView's count.
                    if (viewMode == 0) {
                        viewMode = 1;
                        listView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                    } else {
                        viewMode = 0;
                        listView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    // 获取一般列表
    private void initRecommend() {
        if (isTrue) {
            // inTrue stays false until the response is handled, and every response branch sets it
            // back to true. If a response never arrives, no further page is requested until a
            // refresh or a sort change.
            inTrue = false;
            // The callbacks capture id; any later call raises requestId, after which this call's
            // reply is ignored.
            final int id = ++requestId;
            home_text_1.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<String, Object>();
            JsonUploadBean bean = new JsonUploadBean();
            JsonUploadBean.JsonListClass jlc = new JsonUploadBean.JsonListClass();
            // These fields go into the product_classify_list part of the bean, which is wrapped
            // under the key param and posted as JSON text.
            jlc.setLayer("product");
            jlc.setNum(num);
            jlc.setPage(page);
            jlc.setCatid(catid);
            jlc.setTime(System.currentTimeMillis());
            jlc.setOrder_zonghe(Order_zonghe);
            jlc.setOrder_price(Order_price);
            jlc.setOrder_sales_num(Order_sales_num);
            bean.setProduct_classify_list(jlc);
            map.put("param", bean);
            final JSONObject object = new JSONObject(map);
            Log.e("ps", title + "：" + object.toJSONString());
            OkGo.<String>post("https://api.shop.example/app")
                    .upJson(object.toJSONString()).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (id != requestId) {
                        return;
                    }
                    Log.e("ps", title + "：" + response.body());
                    final String LogMsg = response.body();
                    // A body of 120 characters or fewer is taken as no data: the loading row hides
                    // and the end text shows, without parsing.
                    if (LogMsg.toString().length() > 120) {
                        Gson gson = new Gson();
                        homeListContentBean = gson.fromJson(LogMsg, HomeListContentBean.class);
                        // A state of 1 means the page holds data; any other state shows the
                        // server's msg as a toast and the end text.
                        if (homeListContentBean != null && homeListContentBean.getData().getProduct_classify_list().getState() == 1) {
                            List<HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean> data = homeListContentBean.getData().getProduct_classify_list().getData();
                            lists.addAll(data);
                            // A loaded page closes isTrue, so only a bottom drag, a refresh or a
                            // sort tap requests again.
                            isTrue = false;
                            // Widgets are updated only while the fragment is attached to an
                            // activity, but lists is appended either way, so the data is kept for
                            // the cached view.
                            if (getActivity() != null) {
                                layoutSwitchAdapter.notifyDataSetChanged();
                                layoutListAdapter.notifyDataSetChanged();
                                if (home_text_1 != null) {
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.GONE);
                                }
                            }
                            // Reopens bottom-drag paging, which waits on inTrue.
                            inTrue = true;
                        } else {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), homeListContentBean.getData().getProduct_classify_list().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            home_text_1.setVisibility(View.GONE);
                            home_text_2.setVisibility(View.VISIBLE);
                            inTrue = true;
                        }
                    } else {
                        home_text_1.setVisibility(View.GONE);
                        home_text_2.setVisibility(View.VISIBLE);
                        // Every branch ends by setting inTrue, so paging never stays closed after
                        // a reply to the latest request.
                        inTrue = true;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (id != requestId) {
                        return;
                    }
                    // The failed page is asked for again on the next drag to the bottom, not on
                    // the next show of this tab.
                    page -= 1;
                    // For example, page 3 fails: page goes 3→2 and numS 60→40, the grid still
                    // holds 40, so the next bottom drag matches numS and asks for page 3 again. If
                    // page 1 fails both drop to 0, and the empty grid (0 == 0) asks for page 1.
                    numS -= 20;
                    isTrue = false;
                    // The end text is left as it was; only the loading row hides.
                    home_text_1.setVisibility(View.GONE);
                    inTrue = true;
                }
            });
        }
    }

    @Override
    public void destroyView() {
    }

    /**
     * Stores title and catid as arguments, which initView reads when the fragment's view is first
     * inflated.
     */
    public static HomeChildFragment newInstance(String title, String catid) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("catid", catid);
        HomeChildFragment fragment = new HomeChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
