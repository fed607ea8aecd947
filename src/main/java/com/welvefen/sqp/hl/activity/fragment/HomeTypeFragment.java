/*
 * Shows one category's products, fetched page by page from a JSON endpoint, in a list or a grid
 * that share one backing list. onCreateView builds the view once and caches it. It reads title,
 * data_type and catid, starts the first request and wires the click handlers. initData, the
 * BaseFragment hook, attaches the pull-to-refresh and bottom-of-scroll paging listeners.
 * initClassList posts the current page, sort fields and category; on success it appends the items
 * to lists and rebuilds both adapters. Sort taps reset paging and reload, and requestSeq lets only
 * the newest request's response take effect.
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
import com.welvefen.sqp.hl.activity.adapter.HomeGridAdapter;
import com.welvefen.sqp.hl.activity.adapter.HomeListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.MenuDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps paging, sort and view-mode state in fields, so the cached rootView and its data survive
 * the view being re-attached.
 */
public class HomeTypeFragment extends BaseFragment {

    TextView head_title;
    LinearLayout head_left;
    RelativeLayout home_text_1;
    TextView home_text_2;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView home_scrollView;
    private MyGridViewS listView;
    private MyGridViewS gridView;
    private LinearLayout list_zhonghe;
    private LinearLayout list_price;
    private LinearLayout list_number;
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
    private String data_type;

    private View rootView = null;
    private HomeListAdapter homeListAdapter;
    private HomeGridAdapter homeGridAdapter;

    /**
     * Expected total item count once the current page has loaded; it starts at 20 and grows by 20
     * per requested page, and the scroll listener compares it with the grid's count.
     */
    private int numS = 20;//显示条数
    /**
     * Gate for initClassList: a call does nothing unless this is true. Callers set it true before
     * asking for a page, and a successful response sets it false again.
     */
    boolean isTrue = true;
    /**
     * Single backing list for both adapters and for item clicks, so a position in either view
     * indexes the same product here.
     */
    List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> lists = new ArrayList<>();
    /**
     * False from the start of a request until its response or error is handled; the scroll
     * listener loads nothing while it is false.
     */
    boolean inTrue = false;
    /**
     * Page size sent with every request; unlike numS it never changes.
     */
    private int num = 20;
    private String title;//标题
    private String catid = "0";//分类id
    private MenuDetailsBean menuDetailsBean;

    /**
     * 1-based page number sent with the request; reset to 1 by every sort tap and stepped back by
     * onError after a failed later page.
     */
    private int page = 1;//页数
    private int requestSeq;//请求序号
    /**
     * Of the three order fields, the active one holds 1 or 0 and the inactive ones hold -1. The
     * click handler keeps it that way, and all three are sent with each request.
     */
    private int Order_zonghe = 1;//综合排序
    private int Order_price = -1;//价格升序排序 1  正序   0   倒序
    private int Order_sales_num = -1;//销售数量    1  正序   0   倒序
    /**
     * Only switches which view is visible; both views always hold adapters over the same lists.
     */
    int viewMode = 0;//默认的显示模式  0 ListView, 1  GridView
    MyApplication myApplication;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //view为空，才进行创建
        if (rootView == null) {
            // 第一次创建
            rootView = inflater.inflate(R.layout.activity_home_type, null);
            // Read only on first creation; a re-attached cached view keeps the title and data_type
            // chosen then.
            myApplication = MyApplication.getApplication();
            // A fragment made by newInstance takes its title, data_type and catid from its
            // arguments. Without them, appInfo's "page" value picks the title and the data_type
            // sent with each request; any value outside 1 to 5, or none, leaves both null.
            if (getArguments() != null) {
                title = getArguments().getString("title");
                data_type = getArguments().getString("data_type");
                catid = getArguments().getString("catid");
            } else if (myApplication.appInfo.get("page") != null) {
                // Prefixing an empty string turns whatever object is stored into its text, so a
                // stored Integer 1 and a String "1" both match case "1".
                switch ("" + myApplication.appInfo.get("page")) {
                    case "1"://首页
                        title = "首页";
                        data_type = "home";
                        break;
                    case "2"://分类
                        title = "分类";
                        data_type = "classification";
                        break;
                    case "3"://生活券
                        title = "生活券";
                        data_type = "life_coupon";
                        break;
                    case "4"://发圈
                        title = "发圈";
                        data_type = "community";
                        break;
                    case "5"://我的
                        title = "我的";
                        data_type = "user";
                        break;
                }
            }
            //初始化页面
            initView();
            //加载数据
            initClassList();
            //设置点击事件
            setOnClickListener();
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A cached view that is still attached to an old parent would make the new container
            // throw when it adds it, so it is detached first.
            if (parent != null) {
                parent.removeView(rootView);
            }

        }
        return rootView;
    }

    //初始化UI控件
    private void initView() {
        //头部主要控件初始化
        head_left = rootView.findViewById(R.id.head_left);
        // This fragment is shown as a top-level page, so the header's back area is hidden.
        head_left.setVisibility(View.GONE);//隐藏返回按钮
        head_title = rootView.findViewById(R.id.head_title);
        // title may be null when no argument or known page value set it, leaving the header text
        // empty.
        head_title.setText(title);//标题
        //其他控件
        home_text_1 = rootView.findViewById(R.id.home_text_1);
        home_text_2 = rootView.findViewById(R.id.home_text_2);
        swipeRefreshLayout = rootView.findViewById(R.id.home_xia_la);
        home_scrollView = rootView.findViewById(R.id.home_scrollView);
        listView = rootView.findViewById(R.id.home_list_view);
        gridView = rootView.findViewById(R.id.layout_grid_view);
        list_zhonghe = rootView.findViewById(R.id.list_zhonghe);
        list_price = rootView.findViewById(R.id.list_price);
        list_number = rootView.findViewById(R.id.list_number);
        list_sort_menu = rootView.findViewById(R.id.list_sort_menu);
        list_zhonghe_text = rootView.findViewById(R.id.list_zhonghe_text);
        list_price_text = rootView.findViewById(R.id.list_price_text);
        list_number_text = rootView.findViewById(R.id.list_number_text);
        list_zhonghe_top = rootView.findViewById(R.id.list_zhonghe_top);
        list_zhonghe_buttom = rootView.findViewById(R.id.list_zhonghe_buttom);
        list_price_top = rootView.findViewById(R.id.list_price_top);
        list_price_buttom = rootView.findViewById(R.id.list_price_buttom);
        list_number_top = rootView.findViewById(R.id.list_number_top);
        list_number_buttom = rootView.findViewById(R.id.list_number_buttom);

    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Unused by this fragment, which inflates and caches its own layout in onCreateView
        // instead.
        return null;
    }

    @Override
    public void initData() {
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //直接结束刷新
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        //加载下一页
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Counts move events since the last lift, so a tap without any movement never
                // triggers paging.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:    //屏幕移动事件
                        index = index + 1;
                        break;
                }
                // Paging is checked only when the finger lifts. The inner view's height is
                // compared with the scroll offset plus visible height, so the bottom must actually
                // be in view.
                if (event.getAction() == MotionEvent.ACTION_UP) { //屏幕松开事件
                    if (index > 0) {
                        index = 0;
                        NestedScrollView sv = (NestedScrollView) v;
                        //ScrollView中的第一个view
                        View innerView = sv.getChildAt(0);
                        //内部view的高度 <= ScrollView滑动的距离+ScrollView的高度
                        //View 的getScrollY()方法是获取ScrollView滚动的距离
                        //getMeasuredHeight()是获取控件在屏幕中占据高度
                        //getHeight()是获取控件的最终高度，一般情况下都是和getMeasuredHeight()一样
                        if (innerView.getMeasuredHeight() <= sv.getScrollY() + sv.getHeight() && inTrue) {
                            // Loads the next page when the grid holds exactly numS items, meaning
                            // the last page came back full; nothing happens while the previous
                            // request has not finished (inTrue false). Otherwise the end footer is shown. Example:
                            // after page 1 returns 20 items, 20 == numS, so page becomes 2 and
                            // numS 40; if page 2 returns 13, the count is 33, not 40, and paging
                            // stops.
                            if (gridView.getCount() == numS) {
                                page = page + 1;
                                numS = numS + 20;
                                isTrue = true;
                                initClassList();
                                // Logs the count from before the new page arrives, since
                                // initClassList only starts an asynchronous request.
                                Log.e("ps", "" + gridView.getCount());
                            } else {
                                // Stops further paging calls to initClassList until a sort tap
                                // sets isTrue again.
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Returning false lets NestedScrollView still handle the touch and scroll
                // normally.
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        // Reapplies the listeners on every resume; each call replaces the previous ones rather
        // than adding more.
        setOnClickListener();
        super.onResume();
    }

    //设置点击事件
    private void setOnClickListener() {
        //分类点击事件
        list_zhonghe.setOnClickListener(onClickListener);
        list_price.setOnClickListener(onClickListener);
        list_number.setOnClickListener(onClickListener);
        list_sort_menu.setOnClickListener(onClickListener);
        //listView 点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The id goes out as a String extra under "id". The position indexes lists
                // directly, which both adapters are built on.
                intent.putExtra("id", "" + lists.get(position).getId());
                intent.setClass(getActivity(), CommodityInfoActivity.class);
                startActivity(intent);
            }
        });
        //gridView点击
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Same handling as the list view, because the grid's adapter wraps the same lists
                // object.
                intent.putExtra("id", "" + lists.get(position).getId());
                intent.setClass(getActivity(), CommodityInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    //控件点击方法
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each sort tap sets one order field active and the others to -1, recolours the three
            // header labels and arrows, and restarts from page 1 with an empty lists. The reload
            // therefore replaces the items instead of appending to them.
            switch (v.getId()) {
                case R.id.list_zhonghe://综合排序
                    Order_zonghe = 1;
                    Order_price = -1;
                    Order_sales_num = -1;
                    list_zhonghe_text.setTextColor(Color.parseColor("#F83737"));
                    list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_top));
                    list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_bottom));
                    list_price_text.setTextColor(Color.parseColor("#666666"));
                    list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                    list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    list_number_text.setTextColor(Color.parseColor("#666666"));
                    list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                    list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    //重新加载数据
                    lists.clear();
                    // Paging returns to its initial state; isTrue must be set before
                    // initClassList, which otherwise ignores the call after a successful page.
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();//加载数据
                    break;
                case R.id.list_price://价格升序排序 1  正序   0   倒序
                    // Price alternates 1, 0, 1 and so on. From the inactive -1 the first tap gives
                    // 1 and the red up arrow; the next tap gives 0 and the red down arrow.
                    if (Order_price == 1) {
                        Order_zonghe = -1;
                        Order_price = 0;
                        Order_sales_num = -1;
                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_price_text.setTextColor(Color.parseColor("#F83737"));
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_bottom));
                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    } else {
                        Order_zonghe = -1;
                        Order_price = 1;
                        Order_sales_num = -1;
                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_price_text.setTextColor(Color.parseColor("#F83737"));
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_top));
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    }
                    //重新加载数据
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();//加载数据
                    break;
                case R.id.list_number://销售数量    1  正序   0   倒序
                    // Sales count starts the other way. From -1 or 1 a tap gives 0 and the red
                    // down arrow, and only when it is already 0 does a tap give 1 and the red up
                    // arrow.
                    if (Order_sales_num == 0) {
                        Order_zonghe = -1;
                        Order_price = -1;
                        Order_sales_num = 1;
                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_price_text.setTextColor(Color.parseColor("#666666"));
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_number_text.setTextColor(Color.parseColor("#F83737"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    } else {
                        Order_zonghe = -1;
                        Order_price = -1;
                        Order_sales_num = 0;
                        list_zhonghe_text.setTextColor(Color.parseColor("#666666"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_price_text.setTextColor(Color.parseColor("#666666"));
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_number_text.setTextColor(Color.parseColor("#F83737"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_bottom));
                    }
                    //重新加载数据
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();//加载数据
                    break;
                case R.id.list_sort_menu://显示方式切换
                    //显示模式  0 ListView, 1  GridView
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

    /**
     * 获取tabBar中分类数据
     */
    private void initClassList() {
        if (isTrue) {
            // inTrue stays false while a request is in flight and becomes true once the latest
            // request's response is handled.
            inTrue = false;
            // Each request takes a new sequence number. Responses and errors carrying an older one
            // are dropped, so a sort tap made while a page is still loading cannot let the stale
            // page append to lists.
            final int seq = ++requestSeq;
            // Shown while a request is pending; every handled outcome hides it again.
            home_text_1.setVisibility(View.VISIBLE);
            HashMap<String, Object> reqMap = new HashMap<>();
            JsonUploadBean jub = new JsonUploadBean();
            JsonUploadBean.JsonListClass jlc = new JsonUploadBean.JsonListClass();
            jlc.setTime(System.currentTimeMillis());
            jlc.setLayer("product");
            jlc.setData_type(data_type);
            jlc.setCatid(catid);
            jlc.setNum(num);
            jlc.setPage(page);
            jlc.setOrder_zonghe(Order_zonghe);//综合排序
            jlc.setOrder_price(Order_price);//价格升序排序 1  正序   0   倒序
            jlc.setOrder_sales_num(Order_sales_num);//销售数量    1  正序   0   倒序
            jub.setProduct_classify_list(jlc);
            // Request body shape is {"param": {"product_classify_list": {time, layer, data_type,
            // catid, num, page, order fields}}}, built as a fastjson object from the map.
            reqMap.put("param", jub);
            JSONObject jsonObject = new JSONObject(reqMap);
            Log.e("ps", title + "：" + jsonObject.toJSONString());
            OkGo.<String>post("https://api.shop.example/app")//
                    .upJson(jsonObject.toJSONString()).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (seq != requestSeq) {
                        return;
                    }
                    Log.e("ps", title + response.body());
                    String json = response.body();
                    // A body of 120 characters or fewer is not parsed at all and is handled like
                    // an empty result: home_text_2 is shown and loading stops.
                    if (json.toString().length() > 120) {
                        Gson gson = new Gson();
                        menuDetailsBean = gson.fromJson(json, MenuDetailsBean.class);
                        // Only state 1 counts as success; any other state shows home_text_2 and
                        // toasts the message from the response.
                        if (menuDetailsBean != null && menuDetailsBean.getData().getProduct_classify_list().getState() == 1) {
                            List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> menuDetailsBeanData = menuDetailsBean.getData().getProduct_classify_list().getData();
                            // addAll copies the references into lists, so clearing the parsed list
                            // on the next lines leaves lists intact.
                            lists.addAll(menuDetailsBeanData);
                            // Blocks further loads until a scroll or sort tap re-enables them;
                            // this pairs with inTrue becoming true below.
                            isTrue = false;
                            menuDetailsBeanData.clear();
                            //传参
                            initListView(lists);
                            initGridView(lists);
                            home_text_1.setVisibility(View.GONE);
                            home_text_2.setVisibility(View.GONE);
                            inTrue = true;
                        } else {
                            home_text_1.setVisibility(View.GONE);
                            home_text_2.setVisibility(View.VISIBLE);
                            inTrue = true;
                            Toast.makeText(getActivity(), menuDetailsBean.getData().getProduct_classify_list().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        home_text_1.setVisibility(View.GONE);
                        home_text_2.setVisibility(View.VISIBLE);
                        inTrue = true;
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    if (seq != requestSeq) {
                        return;
                    }
                    home_text_1.setVisibility(View.GONE);
                    // Undoes the page step the scroll listener made. For example, if page 2 fails,
                    // page goes back to 1 and numS to 20; the grid still holds 20, so the next
                    // scroll-to-bottom asks for page 2 again.
                    if (page > 1) {
                        page = page - 1;
                        numS = numS - 20;
                    }
                    // isTrue is left as it was (true on any call that started a request), so a
                    // retry is not blocked.
                    inTrue = true;
                }
            });
        }
    }

    //加载listView
    private void initListView(List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> lists) {
        // A new adapter is created on each load rather than notifying the old one; it wraps lists
        // itself, not a copy.
        homeListAdapter = new HomeListAdapter(getActivity(), lists);
        listView.setAdapter(homeListAdapter);
    }

    //加载GridView
    private void initGridView(List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> lists) {
        homeGridAdapter = new HomeGridAdapter(getActivity(), lists);//dataList
        gridView.setAdapter(homeGridAdapter);
    }

    /**
     * Counts ACTION_MOVE events and is reset to 0 on the ACTION_UP that checks for paging.
     */
    int index;//滑动事件计数

    @Override
    public void destroyView() {
    }

    /**
     * 在类中创建初始化方法，传入你处理的内容
     * 在使用该碎片的活动中，调用此方法传入内容。
     */
    public static HomeTypeFragment newInstance(String title, String data_type, String catid) {
        //new一个碎片对象
        HomeTypeFragment fragment = new HomeTypeFragment();
        //new一个用于存储Activity传递过来内容的Bundle
        Bundle bundle = new Bundle();
        //向bundle添加数据
        bundle.putString("title", title);
        // These arguments are read once in onCreateView. A null catid passed here replaces the
        // default "0", and that null is what gets sent.
        bundle.putString("data_type", data_type);
        bundle.putString("catid", catid);
        //向当前Fragment 传递Bundle
        fragment.setArguments(bundle);
        return fragment;
    }
}
