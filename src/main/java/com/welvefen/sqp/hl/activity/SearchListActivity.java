/*
 * Shows product search results for a query passed in the starting intent. Results are fetched page
 * by page from a JSON POST endpoint and shown in a list view and a grid view that share one
 * accumulated list. initData reads stored user credentials, finds the views and requests the
 * platform config. It then either preselects a platform button, whose listener starts the first
 * search, or searches directly. Platform buttons, the coupon checkbox, the three sort headers and
 * pull-to-refresh each reset lists, page, numS and isTrue and call initClassList, while a finger
 * lift at the bottom of the scroll view asks for the next page. The flags isTrue and inTrue and
 * the counter requestSeq gate new requests and drop replies that belong to a superseded search.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.SearchGridAdapter;
import com.welvefen.sqp.hl.activity.adapter.SearchListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddConfigBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SearchListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchListActivity extends BaseActivity{
    /**
     * These seven fields are assigned by SearchListActivity$$ViewBinder.bind. home_text_3 is shown
     * while the first page loads into an empty list and home_text_1 while a later page loads, and
     * a handled reply hides both.
     */
    RelativeLayout home_text_1;
    RelativeLayout home_text_3;
    TextView home_text_2;//搜索更多
    SwipeRefreshLayout swipeRefreshLayout;//下啦刷新
    NestedScrollView home_scrollView;//下滑

    TextView title;//标题
    LinearLayout left;//返回

    /**
     * Both are read from the starting intent in initTitle and copied unchanged into every search
     * request.
     */
    private String titles; // 搜索内容
    private String search_type; // 搜索类型
    /**
     * listView and gridView display the same lists through separate adapters, and the
     * list_sort_menu tap shows one and hides the other.
     */
    private MyGridViewS listView;//List
    private TextView search_list_null;//无结果
    private MyGridViewS gridView;//Grid
    private LinearLayout list_zhonghe;//综合排序
    private LinearLayout list_price;//价格排序
    private LinearLayout list_number;//销量排序
    private ImageView list_sort_menu;//样式排序
    private TextView list_zhonghe_text;//综合排序字体
    private TextView list_price_text;//价格排序字体
    private TextView list_number_text;//销量排序字体
    private ImageView list_zhonghe_top;//综合排序图片1
    private ImageView list_zhonghe_buttom;//综合排序图片2
    private ImageView list_price_top;//价格排序图片1
    private ImageView list_price_buttom;//价格排序图片2
    private ImageView list_number_top;//销量排序图片1
    private ImageView list_number_buttom;//销量排序图片2
    private RadioGroup search_list_group; // 获取RadioGroup
    private RadioButton search_list_button_tb;
    private RadioButton search_list_button_tm;
    private RadioButton search_list_button_jd;
    private RadioButton search_list_button_pdd;
    private CheckBox search_list_check_box;//是否有优惠券
    /**
     * Item count the grid should hold if every page so far came back full, kept at 20 times page:
     * page 3 means 60. Every new search resets it to 20 together with page = 1.
     */
    private int numS = 20; //加载数量
    /**
     * initClassList sends a request only while this is true. Each caller sets it true just before
     * calling, and a successful reply or the scroll handler's out-of-results branch sets it false.
     */
    boolean isTrue = true;
    /**
     * Counts ACTION_MOVE events since the last finger lift, so a lift with a nonzero count is
     * treated as a drag rather than a tap.
     */
    int index;
    // 返回控件
    @Override
    public void initTitle() {
        // The starting intent must carry extras, or this dereference fails. A missing "title" or
        // "search_type" key gives null, which is then shown and sent as is.
        Bundle bundle = getIntent().getExtras();  //获取所传bundle中的String
        titles = bundle.getString("title");
        search_type = bundle.getString("search_type");
        title.setText(titles);
        // The header's back control simply closes this screen.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    // 请求列表数据
    List<SearchListBean.DataBeanX.SearchListsBean.DataBean> lists = new ArrayList<>();
    /**
     * Holds the most recently parsed search reply. Each reply to the current search overwrites it.
     */
    private SearchListBean searchListBean;
    // 配置信息
    private AddConfigBean addConfigBean;
    /**
     * Starts false, so no scroll load can begin before the first reply. It is set true after any
     * handled success, failure or short reply, and set false when a request is sent.
     */
    boolean inTrue = false;
    /**
     * Both are read from the "data" preferences. An empty userid makes initClassList leave the
     * "info" block out of the request.
     */
    String userid;
    String random;
    MyApplication myApplication;


    @Override
    public void initData() {

        // Must run before the first initClassList call, which calls userid.length(). The default
        // "" keeps the value non-null when nothing is stored.
        SharedPreferences shared = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = shared.getString("userid", "");
        random = shared.getString("random", "");

        // Must come first. It finds every view field used below and registers the RadioGroup
        // listener that the setChecked calls rely on to start the first search.
        initView();
        // The config request is asynchronous. Its reply only reveals platform buttons and does not
        // hold up or alter the search started below.
        addConfig();//获取配置信息
        // Relies on initView having filled listView, gridView and the sort header fields.
        setOnClickListener(); //点击事件
        myApplication = (MyApplication) getApplication();
        // appInfo must hold an Integer under "source", or this cast fails. Values 3 and 4
        // preselect a button, and that fires the group listener, which sends the first request.
        source = (int) myApplication.appInfo.get("source");
        // For other values no button is checked, and the list is requested with source unchanged.
        if(source==3){
            search_list_button_jd.setChecked(true);
        }else if(source==4){
            search_list_button_pdd.setChecked(true);
        }else {
            // isTrue starts true and page 1, so this sends the first page with source as read from
            // appInfo and has_coupon still 0, because the checkbox has not been toggled.
            initClassList(); //请求列表数据
        }

        // 下啦刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //这个方法的回调中做的是通知UI线程请求网络数据，设置setRefreshing(false)
            @Override
            public void onRefresh() {
                // Restarts the search from page 1 while keeping the current platform, coupon and
                // sort settings.
                lists.clear();
                page = 1;
                numS = 20;
                isTrue = true;
                initClassList();
                // The request is asynchronous, so the spinner is hidden right away without waiting
                // for the reply; the home_text indicators show loading.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // 手指滑动拌面，加载更多
        home_scrollView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN is deliberately left alone. Only moves are counted, so a plain tap
                // never reaches the bottom check.
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 此处便是手指离开后需要做的动作
                    if(index>0){
                        // Reset before the check, so each drag is judged once and the next gesture
                        // counts from zero.
                        index = 0;
                        NestedScrollView s = (NestedScrollView) v;
                        // The scroll view's single content child gives the full content height.
                        // For example, with content 2000 px tall, a viewport of 800 and scrollY
                        // 1200, the sum 2000 is not below 2000, so the bottom is reached; at
                        // scrollY 1100 the sum is 1900 and nothing loads.
                        View view =  s.getChildAt(0);
                        // 已滑到底部
                        if (view.getMeasuredHeight() <= s.getScrollY() + home_scrollView.getHeight() && inTrue) {
                            // Nothing happens while a request is pending (inTrue is false). Loads
                            // the next page only if the grid already holds numS items, meaning the
                            // last page came back full. A short grid means the results have run
                            // out, so the "search more" hint is shown.
                            if(gridView.getCount()==numS){
                                // Worked example: page 1 returns 20 items, so a count of 20 equals
                                // numS 20, and page becomes 2 and numS 40. If page 2 then returns
                                // 13, the count of 33 differs from 40 and the next bottom drag
                                // takes the else branch. The grid's count is checked even while
                                // the list view is the one shown, since both hold the same items.
                                page = page+1;
                                numS = numS+20;
                                isTrue = true;
                                initClassList();
                                Log.e("ps",gridView.getCount()+"");
                            }else {
                                // Marks the results as used up. Any later request first needs a
                                // caller that sets isTrue back to true, and each new search does
                                // so.
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }


                // Returning false leaves the event to the scroll view, so it still scrolls
                // normally.
                return false;
            }

        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_list;
    }

    @Override
    public void init() {

    }

    @Override
    public void resume() {

    }

    /**
     * Registers the header and item listeners again on each resume, replacing the earlier ones. It
     * needs the view fields already found by initView.
     */
    @Override public void onResume() {
        setOnClickListener(); //点击事件
        super.onResume();

    }

    /**
     * Set in onDestroy. Reply callbacks check it before changing some of the loading and hint
     * views after the screen has closed.
     */
    boolean isClose = false;
    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override protected void onDestroy() {
        isClose = true;
        super.onDestroy();

    }

    /**
     * Finds the non-bound views, registers the platform and coupon listeners, and applies the
     * theme color. It must run before anything else touches these fields.
     */
    private void initView(){
        search_list_null=findViewById(R.id.search_list_null);
        listView = findViewById(R.id.home_list_view);
        gridView = findViewById(R.id.layout_grid_view);

        list_zhonghe = findViewById(R.id.list_zhonghe);//综合排序
        list_price = findViewById(R.id.list_price);//价格排序
        list_number = findViewById(R.id.list_number);//销量排序
        list_sort_menu = findViewById(R.id.list_sort_menu);//样式排序

        list_zhonghe_text = findViewById(R.id.list_zhonghe_text); // 综合排序字体
        list_price_text = findViewById(R.id.list_price_text); // 价格排序字体
        list_number_text = findViewById(R.id.list_number_text); // 销量排序字体

        list_zhonghe_top = findViewById(R.id.list_zhonghe_top); // 综合排序箭头上
        list_zhonghe_buttom = findViewById(R.id.list_zhonghe_buttom); // 综合排序箭头下
        list_price_top = findViewById(R.id.list_price_top); // 价格排序箭头上
        list_price_buttom = findViewById(R.id.list_price_buttom); // 价格排序箭头下
        list_number_top = findViewById(R.id.list_number_top); // 销量排序箭头上
        list_number_buttom = findViewById(R.id.list_number_buttom); // 销量排序箭头下

        search_list_group=findViewById(R.id.search_list_group);
        search_list_button_tb=findViewById(R.id.search_list_button_tb);
        search_list_button_tm=findViewById(R.id.search_list_button_tm);
        search_list_button_jd=findViewById(R.id.search_list_button_jd);
        search_list_button_pdd=findViewById(R.id.search_list_button_pdd);
        search_list_check_box=findViewById(R.id.search_list_check_box);

        //设定radiogroup监听事件
        search_list_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each platform button sets source to its code from 1 to 4 and restarts from page
                // 1, keeping the current sort and coupon settings.
                if (checkedId == R.id.search_list_button_tb) {//radioButton是RadioGroup中的一个选项
                    source = 1;
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();

                } else if (checkedId == R.id.search_list_button_tm){
                    source = 2;
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();

                }else if (checkedId == R.id.search_list_button_jd){
                    source = 3;
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();

                }else if (checkedId == R.id.search_list_button_pdd){
                    source = 4;
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();

                }
            }
        });

        // 是否有优惠券
        search_list_check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // has_coupon becomes 1 when checked and -1 when unchecked. Before the first toggle
                // it stays at its default 0. Either branch restarts the search from page 1.
                if (isChecked) {
                    has_coupon = 1;
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();
                }else {
                    has_coupon = -1;
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();
                }
            }
        });

        // 变色
        String color = ""+((MyApplication)getApplication()).appInfo.get("color");
        // The appInfo "color" value is read as text, so a missing value becomes "null". Only codes
        // "0" to "5" restyle the sort text, coupon box, platform buttons and no-result text, and
        // any other value leaves the layout's own colors.
        switch (color){
            case "0":
                list_zhonghe_text.setTextColor(Color.parseColor("#F83737"));
                search_list_check_box.setTextColor(Color.parseColor("#F83737"));
                search_list_button_tb.setTextColor(Color.parseColor("#F83737"));
                search_list_button_tm.setTextColor(Color.parseColor("#F83737"));
                search_list_button_jd.setTextColor(Color.parseColor("#F83737"));
                search_list_button_pdd.setTextColor(Color.parseColor("#F83737"));
                search_list_null.setTextColor(Color.parseColor("#F83737"));

                search_list_button_tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_0));
                search_list_button_tm.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_0));
                search_list_button_jd.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_0));
                search_list_button_pdd.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_0));
                break;
            case "1":
                list_zhonghe_text.setTextColor(Color.parseColor("#FF0036"));
                search_list_check_box.setTextColor(Color.parseColor("#FF0036"));
                search_list_button_tb.setTextColor(Color.parseColor("#FF0036"));
                search_list_button_tm.setTextColor(Color.parseColor("#FF0036"));
                search_list_button_jd.setTextColor(Color.parseColor("#FF0036"));
                search_list_button_pdd.setTextColor(Color.parseColor("#FF0036"));
                search_list_null.setTextColor(Color.parseColor("#FF0036"));

                search_list_button_tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_1));
                search_list_button_tm.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_1));
                search_list_button_jd.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_1));
                search_list_button_pdd.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_1));
                break;
            case "2":
                list_zhonghe_text.setTextColor(Color.parseColor("#FF4400"));
                search_list_check_box.setTextColor(Color.parseColor("#FF4400"));
                search_list_button_tb.setTextColor(Color.parseColor("#FF4400"));
                search_list_button_tm.setTextColor(Color.parseColor("#FF4400"));
                search_list_button_jd.setTextColor(Color.parseColor("#FF4400"));
                search_list_button_pdd.setTextColor(Color.parseColor("#FF4400"));
                search_list_null.setTextColor(Color.parseColor("#FF4400"));

                search_list_button_tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_2));
                search_list_button_tm.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_2));
                search_list_button_jd.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_2));
                search_list_button_pdd.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_2));
                break;
            case "3":
                list_zhonghe_text.setTextColor(Color.parseColor("#FF8800"));
                search_list_check_box.setTextColor(Color.parseColor("#FF8800"));
                search_list_button_tb.setTextColor(Color.parseColor("#FF8800"));
                search_list_button_tm.setTextColor(Color.parseColor("#FF8800"));
                search_list_button_jd.setTextColor(Color.parseColor("#FF8800"));
                search_list_button_pdd.setTextColor(Color.parseColor("#FF8800"));
                search_list_null.setTextColor(Color.parseColor("#FF8800"));

                search_list_button_tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_3));
                search_list_button_tm.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_3));
                search_list_button_jd.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_3));
                search_list_button_pdd.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_3));
                break;
            case "4":
                list_zhonghe_text.setTextColor(Color.parseColor("#F10180"));
                search_list_check_box.setTextColor(Color.parseColor("#F10180"));
                search_list_button_tb.setTextColor(Color.parseColor("#F10180"));
                search_list_button_tm.setTextColor(Color.parseColor("#F10180"));
                search_list_button_jd.setTextColor(Color.parseColor("#F10180"));
                search_list_button_pdd.setTextColor(Color.parseColor("#F10180"));
                search_list_null.setTextColor(Color.parseColor("#F10180"));

                search_list_button_tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_4));
                search_list_button_tm.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_4));
                search_list_button_jd.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_4));
                search_list_button_pdd.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_4));
                break;
            case "5":
                list_zhonghe_text.setTextColor(Color.parseColor("#00AFA4"));
                search_list_check_box.setTextColor(Color.parseColor("#00AFA4"));
                search_list_button_tb.setTextColor(Color.parseColor("#00AFA4"));
                search_list_button_tm.setTextColor(Color.parseColor("#00AFA4"));
                search_list_button_jd.setTextColor(Color.parseColor("#00AFA4"));
                search_list_button_pdd.setTextColor(Color.parseColor("#00AFA4"));
                search_list_null.setTextColor(Color.parseColor("#00AFA4"));

                search_list_button_tb.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_5));
                search_list_button_tm.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_5));
                search_list_button_jd.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_5));
                search_list_button_pdd.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_radio_button_bj_5));
                break;
        }
    }
    /**
     * The three sort headers and the style toggle share one listener that dispatches on the view
     * id. Both item lists open the product detail screen.
     */
    private void setOnClickListener() {
        list_zhonghe.setOnClickListener(onClickListener);//综合排序
        list_price.setOnClickListener(onClickListener);//价格排序
        list_number.setOnClickListener(onClickListener);//销量排序
        list_sort_menu.setOnClickListener(onClickListener);//样式排序
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Opens the detail screen only if at least TIME_INTERVAL ms have passed since the
                // last accepted click. mLastClickTime is shared with the header taps, so a quick
                // sort tap also holds off item clicks.
                if (System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
                    mLastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent();
                    // The position indexes straight into lists. This works because both adapters
                    // are built over that same list in the same order. The item id is passed as a
                    // string extra under "id".
                    intent.putExtra("id", lists.get(position).getId()+"");
                    intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                    startActivity(intent);
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
                    mLastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent();
                    intent.putExtra("id", lists.get(position).getId()+"");
                    intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Page size sent with every request. It is never changed, and the step of 20 used for numS
     * matches it.
     */
    private int num = 20;
    /**
     * One-based page number sent with each request. It returns to 1 for a new search, rises by 1
     * on a bottom drag and drops by 1 on a request error.
     */
    private int page = 1;
    // Bumped whenever a page-1 search starts, so replies to an older search are ignored.
    private int requestSeq = 0;
    /**
     * Sent as they stand with every request. After any sort tap exactly one of the three is not
     * -1; with all at -1 the first request carries no sort choice.
     */
    private int Order_zonghe = -1; //排序 1综合 -1无
    private int Order_price = -1;//价格排序 -1无
    private int Order_sales_num = -1;//销量排序 -1无
    /**
     * Stays 0 until set from appInfo in initData or by a platform button to a value from 1 to 4.
     */
    private int source;//平台
    private int has_coupon;//优惠券
    /**
     * Only the list_sort_menu branch reads or changes this. It decides which of the two views is
     * visible.
     */
    private int viewMode = 0; // 0 为List 1 為Grid
    // 点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Header taps arriving within TIME_INTERVAL ms of the last accepted tap or item click
            // are dropped entirely, with no state change and no request.
            if (System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
                mLastClickTime = System.currentTimeMillis();
                // Read again on each tap, so the highlight matches the current theme code. Codes
                // outside "0" to "5" leave the chosen header's colors as they were.
                String color = ""+((MyApplication)getApplication()).appInfo.get("color");
                switch (v.getId()) {
                    case R.id.list_zhonghe://综合排序
                        // Composite sorting clears both other orders and lights both of its
                        // arrows, because it has no direction; the price and sales headers are
                        // grayed.
                        Order_zonghe = 1;
                        Order_price = -1;
                        Order_sales_num = -1;
                        switch (color){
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
                        // #666666 with gray arrows is the inactive look shared by all three sort
                        // headers.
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
                        initClassList();
                        break;
                    case R.id.list_price://价格排序
                        // Price alternates between two values. When it is 1 it becomes 0 with the
                        // bottom arrow lit, and from -1 or 0 it becomes 1 with the top arrow lit.
                        // Taps from a fresh start go 1, 0, 1.
                        if(Order_price==1){
                            Order_zonghe = -1;
                            Order_price = 0;
                            Order_sales_num = -1;
                            switch (color){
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
                            // Only one price arrow is lit at a time, so the top arrow is grayed
                            // here and the bottom one in the other branch.
                            list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                            list_number_text.setTextColor(Color.parseColor("#666666"));
                            list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                            list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        }else {
                            Order_zonghe = -1;
                            Order_price = 1;
                            Order_sales_num = -1;
                            switch (color){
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
                            list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                            list_number_text.setTextColor(Color.parseColor("#666666"));
                            list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                            list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        }
                        // Every sort change discards loaded pages and asks again for page 1 with
                        // the new order values.
                        lists.clear();
                        page = 1;
                        numS = 20;
                        isTrue = true;
                        initClassList();
                        break;
                    case R.id.list_number://销量排序
                        // Sales alternates in the opposite start order to price. From -1 or 1 it
                        // becomes 0 with the bottom arrow lit, and from 0 it becomes 1 with the
                        // top arrow lit, so fresh taps go 0, 1, 0.
                        if (Order_sales_num == 0){
                            Order_zonghe = -1;
                            Order_price = -1;
                            Order_sales_num = 1;
                            switch (color){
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
                            switch (color){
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
                        initClassList();
                        break;
                    case R.id.list_sort_menu://切换样式
                        // Switching the style sends no request. Both views already hold adapters
                        // over lists, so the other view shows the same items at once.
                        if(viewMode == 0){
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
        }

    };

    /**
     * Builds one search request from the current filter, sort and paging fields and posts it. A
     * good reply appends its items to lists and rebuilds both adapters.
     */
    private void initClassList() {
        // When isTrue is false the call does nothing at all, not even showing the loading
        // indicators.
        if(isTrue){
            // inTrue stays false until a response is handled. While it is false, the scroll
            // handler loads nothing.
            inTrue = false;
            if(page==1){
                // Only a page-1 search takes a new number. Later pages reuse the number of the
                // search they extend, so that search's replies stay valid. For example, search A
                // has seq 1 and its page 2 also uses 1; a price tap then makes seq 2, and A's late
                // page-2 reply is ignored.
                requestSeq++;
            }
            // Captured in a final local so the callback can compare it with requestSeq as it
            // stands when the reply arrives.
            final int seq = requestSeq;
            // 请求数据
            if(!isClose){
                // An empty list means a fresh search, shown with home_text_3. Otherwise a page is
                // being appended, shown with home_text_1.
                if(lists.size()<1){
                    home_text_3.setVisibility(View.VISIBLE);
                }else {
                    home_text_1.setVisibility(View.VISIBLE);
                }
            }
            // 获取搜索列表
            HashMap<String, Object> map = new HashMap<>();
            JsonUploadBean juc = new JsonUploadBean();
            JsonUploadBean.JsonSearchListClass jslc = new JsonUploadBean.JsonSearchListClass();
            // The credentials block is added only when a userid was stored. Otherwise the body
            // holds just "param".
            if(userid.length()>0){
                JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
                jusc.setUserid(userid);
                jusc.setRandom(random);
                map.put("info",jusc);
            }

            jslc.setTime(System.currentTimeMillis());
            jslc.setLayer("search");
            jslc.setMessage(titles); // 搜索内容
            jslc.setSearch_type(search_type); // 搜索类型
            // num stays 20 on every page; the page number alone moves the window.
            jslc.setNum(num);
            jslc.setPage(page);
            jslc.setOrder_zonghe(Order_zonghe); // 综合排序
            jslc.setOrder_price(Order_price); // 价格排序
            jslc.setOrder_sales_num(Order_sales_num); // 销量排序
            jslc.setSource(source); // 平台
            jslc.setHas_coupon(has_coupon); // 是否有优惠卷

            juc.setSearch_lists(jslc);

            map.put("param", juc);
            // The map's keys "param" and, if present, "info" become the top-level fields of the
            // JSON body.
            final JSONObject object = new JSONObject(map);
            // 只记录查询参数，不记录用户凭据
            Log.e("ps", titles+"："+JSONObject.toJSONString(juc));

            // upJson sends the text as a JSON body, and execute returns at once, with the outcome
            // delivered to the callback.
            PostRequest<String> req = OkGo.<String>post("https://api.shop.example/app").upJson(object.toJSONString());//上传参数默认为json

            req.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // A reply whose number is older than the current search is dropped without
                    // touching any state.
                    if(seq != requestSeq){
                        return;
                    }
                    Log.e("ps", titles+"："+response.body());//请求的返回值
                    String json = response.body();
                    // Bodies of 135 characters or fewer are not parsed. They go to the last
                    // branch, which shows the no-result text.
                    if(json.toString().length()>135){
                        Gson gson = new Gson();
                        searchListBean=gson.fromJson(json,SearchListBean.class);//解析出的json对象
                        // A state of 1 marks a good page. Any other state goes to the message
                        // branch below.
                        if (searchListBean != null&&searchListBean.getData().getSearch_lists().getState()==1) {

                            search_list_null.setVisibility(View.GONE);
                            List<SearchListBean.DataBeanX.SearchListsBean.DataBean> data=searchListBean.getData().getSearch_lists().getData();
                            // The new page is appended to the items kept from earlier pages, so
                            // lists grows by up to 20 per page.
                            lists.addAll(data);
                            // Blocks further initClassList calls until a caller sets isTrue again,
                            // which every refresh, filter, sort and scroll path does.
                            isTrue = false;
                            data.clear();
                            // 适配器
                            initListView(lists);
                            // Each reply builds new adapters over the whole of lists rather than
                            // adding only the new items.
                            initGridView(lists);
                            if(!isClose){
                                home_text_1.setVisibility(View.GONE);
                                home_text_2.setVisibility(View.GONE);
                            }
                            // Re-enables loading on scroll now that this page has been handled.
                            inTrue = true;
                            if(home_text_3!=null){
                                home_text_3.setVisibility(View.GONE);
                            }

                        }else {
                            // For a state other than 1, the server's msg is shown as a toast, the
                            // no-result text and the search-more hint appear, and the items
                            // already in lists are kept.
                            Toast.makeText(getBaseContext(),searchListBean.getData().getSearch_lists().getMsg(),Toast.LENGTH_SHORT).show();
                            search_list_null.setVisibility(View.VISIBLE);

                            if(!isClose){
                                home_text_1.setVisibility(View.GONE);
                                home_text_2.setVisibility(View.VISIBLE);
                            }
                            inTrue = true;
                            if(home_text_3!=null){
                                home_text_3.setVisibility(View.GONE);
                            }
                        }
                    }else {

                        // For a short body, isTrue is left as it was and the hint is not touched;
                        // only the no-result text is shown and the loading views are hidden.
                        search_list_null.setVisibility(View.VISIBLE);
                        home_text_1.setVisibility(View.GONE);

                        inTrue = true;
                        home_text_3.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failure for a superseded search is ignored too, so it cannot change page
                    // or numS.
                    if(seq != requestSeq){
                        return;
                    }
                    // Steps the paging back by one page. For example, a bottom drag sets page 2
                    // and numS 40; if that request fails, they return to 1 and 20, so the next
                    // bottom drag sees 20 == 20 and asks for page 2 again. isTrue stays true.
                    page = page-1;
                    numS = numS-20;
                    if(!isClose){
                        home_text_1.setVisibility(View.GONE);
                    }
                    // The scroll handler can try again once the failure has been handled.
                    inTrue = true;
                    home_text_3.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Creates a fresh adapter over the given list and replaces whatever adapter the list view had.
     * initGridView does the same for the grid.
     */
    private void initListView(List<SearchListBean.DataBeanX.SearchListsBean.DataBean> resultBeen) {

        SearchListAdapter listAdapter = new SearchListAdapter(getBaseContext(), resultBeen);
        listView.setAdapter(listAdapter);
    }
    private void initGridView(List<SearchListBean.DataBeanX.SearchListsBean.DataBean> resultBeen) {

        SearchGridAdapter listAdapter = new SearchGridAdapter(getBaseContext(), resultBeen);
        gridView.setAdapter(listAdapter);
    }

    /**
     * 获取配置信息
     */
    private void addConfig() {
        // Asks for the "api_config" layer with no user block. The reply's only use in this screen
        // is to decide which platform buttons to show.
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean juc = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jnc = new JsonUploadBean.JsonUserClass();
        jnc.setLayer("api_config");
        jnc.setTime(System.currentTimeMillis());
        juc.setConfig_list(jnc);

        map.put("param", juc);
        final JSONObject object = new JSONObject(map);


        Log.e("ps","获取配置信息："+object.toJSONString());
        PostRequest<String> req = OkGo.<String>post("https://api.shop.example/app").upJson(object.toJSONString());//上传参数默认为json

        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps","获取配置信息："+response.body());//请求的返回值
                String json = response.body();
                // Replies of 120 characters or fewer are skipped without any message, and the
                // buttons keep their layout visibility.
                if(json.toString().length()>120){
                    Gson gson = new Gson();
                    addConfigBean=gson.fromJson(json,AddConfigBean.class);//解析出的json对象
                    if (addConfigBean != null&&addConfigBean.getData().getConfig_list().getState()==1) {
                        AddConfigBean.DataBeanX.ConfigListBean.DataBean data=addConfigBean.getData().getConfig_list().getData();

                        // 显示可用的平台
                        for(int i = 0;i<data.getPlatform_coupon_source().size();i++){
                            // Codes "1" to "4" each reveal their platform button, and other codes
                            // are skipped. This only makes buttons visible and hides none, so a
                            // listed platform stays visible for the life of the screen.
                            switch (data.getPlatform_coupon_source().get(i)){
                                case "1": // 淘宝
                                    search_list_button_tb.setVisibility(View.VISIBLE);
                                    break;
                                case "2": // 天猫
                                    search_list_button_tm.setVisibility(View.VISIBLE);
                                    break;
                                case "3": // 京东
                                    search_list_button_jd.setVisibility(View.VISIBLE);
                                    break;
                                case "4": // 拼多多
                                    search_list_button_pdd.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }

                    }
                }
            }
        });
    }
}
