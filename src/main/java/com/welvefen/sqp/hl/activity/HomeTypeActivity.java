/*
 * Shows a paged product list for one category and lets the user re-sort it and switch between a
 * list and a grid of the same items. The category comes from the launching intent's data_type and
 * catid extras. initData wires up the views and listeners, then sends the first request through
 * initClassList. Each successful response is appended to the shared lists collection, and both
 * adapters are rebuilt over it. A finished drag that reaches the bottom of the scroll view asks
 * for the next page, while a tap on one of three sort headers clears the list and restarts at page
 * 1. The flags isTrue and inTrue and the counter requestSeq keep these paths from overlapping and
 * drop responses that arrive late.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.welvefen.sqp.hl.activity.adapter.HomeGridAdapter;
import com.welvefen.sqp.hl.activity.adapter.HomeListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.MenuDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeTypeActivity extends BaseActivity {

    /**
     * Made visible while a product request is in flight and hidden when it ends.
     */
    RelativeLayout home_text_1;

    /**
     * Made visible when no further items can be shown, either because a short page came back or
     * because the server gave no usable data.
     */
    TextView home_text_2;

    TextView title;
    LinearLayout left;

    private MyGridViewS listView, gridView;
    private LinearLayout list_zhonghe, list_price, list_number;
    private ImageView list_sort_menu, list_zhonghe_top, list_zhonghe_buttom, list_price_top, list_price_buttom,
            list_number_top, list_number_buttom;
    private TextView list_zhonghe_text, list_price_text, list_number_text;
    private HomeListAdapter homeListAdapter;
    private HomeGridAdapter homeGridAdapter;
    /**
     * Holds the most recently parsed response. Each successful call replaces it.
     */
    private MenuDetailsBean menuDetailsBean;
    /**
     * The item count the grid would hold if every page loaded so far came back full. It is 20 per
     * page, so it moves in step with page: page 1 is 20 and page 3 is 60. It is rolled back
     * together with page when a request fails.
     */
    private int numS = 20;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView home_scrollView;
    /**
     * Gate for initClassList, which sends nothing while this is false. Every caller sets it to
     * true just before asking for data. It is set back to false after a successful load and when
     * the scroll check finds no further pages.
     */
    boolean isTrue = true;
    /**
     * The single backing list shared by both adapters and both item-click handlers. Click
     * positions therefore index straight into it. Pages are appended to it, and a sort change
     * clears it.
     */
    List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> lists = new ArrayList<>();
    /**
     * True only while no request is pending. The bottom-of-scroll check needs it, so a drag during
     * a load cannot send a second page request. It starts false until the first request finishes.
     */
    boolean inTrue = false;
    /**
     * Incremented once per request sent. Each callback compares its own captured value against
     * this one, so only the latest request may change state. For example, if page 2 is loading and
     * the user taps a sort header, page 2's late reply is ignored.
     */
    private int requestSeq;
    private String titles;

    private String data_type;
    private String catid;

    private int num = 20;                   //一页显示条目
    private int page = 1;                   //当前页码  从1开始
    private int Order_zonghe = 1;           //综合排序，降序 1   升序  0        -1不排
    private int Order_price = -1;           //规格价格排序，降序 1   升序  0     -1不排
    private int Order_sales_num = -1;       //销量排序，降序 1      升序  0     -1不排

    /**
     * Reads the category parameters that every later request sends, so it must run before
     * initClassList. The back area closes the activity.
     */
    @Override
    public void initTitle() {
        // getExtras returns null when the intent carries no extras, so this screen expects to be
        // started with a bundle.
        Bundle bundle = getIntent().getExtras();
        titles = bundle.getString("title");
        data_type = bundle.getString("data_type");
        catid = bundle.getString("catid");

        title.setText(titles);

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Order matters: initView assigns the views that setOnClickListener and the request code use,
     * and initClassList then loads page 1 with the default combined sort.
     */
    @Override
    public void initData() {
        initView();
        setOnClickListener();
        initClassList();

        // Pull-to-refresh only dismisses the spinner; it does not reload data.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Detects a finished drag that ends at the bottom of the scroll view and uses it to
        // trigger the next page load.
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // index counts the ACTION_MOVE events since the last release, so a plain tap with
                // no movement never triggers loading.
                switch(motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                }
                // Checked after the switch so the count from this gesture's moves is already
                // complete when the finger lifts.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (index > 0) {
                        index = 0;
                        // The bottom is reached when the child's measured height is no more than
                        // the scroll offset plus the visible height. For example, a content height
                        // of 3000 with a scrollY of 2000 and a height of 1000 counts as the
                        // bottom.
                        NestedScrollView s = (NestedScrollView) view;
                        View contentView = s.getChildAt(0);
                        //检查是否滑动到了底部
                        if (contentView.getMeasuredHeight() <= (view.getScrollY() + view.getHeight()) && inTrue) {
                            // Nothing happens while a request is pending. Another page is
                            // requested when the grid holds exactly numS items, meaning the last
                            // page came back full.
                            // Otherwise the "no more" label is shown and nothing is sent.
                            if (gridView.getCount() == numS) {
                                // Example: page 1 returned 20 items, so the count of 20 equals
                                // numS of 20. page becomes 2, numS becomes 40, and the next
                                // request asks for page 2.
                                page = page + 1;
                                numS = numS + 20;
                                isTrue = true;
                                initClassList();
                                Log.e("ps", "" + gridView.getCount());
                            } else {
                                // Example: page 2 returned 15 items, so the count of 35 is not 40.
                                // Further scroll checks then show the label without sending a
                                // request.
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Returning false leaves the event to the scroll view, so normal scrolling still
                // works.
                return false;
            }
        });
    }

    /**
     * Number of move events in the current gesture; reset to 0 on release after any movement.
     */
    int index;

    @Override
    public void init() {
    }

    @Override
    public void resume() {
    }


    /**
     * Registers the click and item-click listeners again on every resume. It relies on initView
     * having already assigned the views it uses.
     */
    @Override
    public void onResume() {
        setOnClickListener();
        super.onResume();
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_home_type;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        listView = (MyGridViewS) findViewById(R.id.home_list_view);
        gridView = (MyGridViewS) findViewById(R.id.layout_grid_view);

        //排序
        list_zhonghe = (LinearLayout) findViewById(R.id.list_zhonghe);
        list_price = (LinearLayout) findViewById(R.id.list_price);
        list_number = (LinearLayout) findViewById(R.id.list_number);
        //视图切换
        list_sort_menu = (ImageView) findViewById(R.id.list_sort_menu);
        //综合推荐
        list_zhonghe_text = (TextView) findViewById(R.id.list_zhonghe_text);
        list_price_text = (TextView) findViewById(R.id.list_price_text);
        list_number_text = (TextView) findViewById(R.id.list_number_text);
        //综合推荐
        list_zhonghe_top = (ImageView) findViewById(R.id.list_zhonghe_top);
        list_zhonghe_buttom = (ImageView) findViewById(R.id.list_zhonghe_buttom);
        //价格
        list_price_top = (ImageView) findViewById(R.id.list_price_top);
        list_price_buttom = (ImageView) findViewById(R.id.list_price_buttom);
        //销量
        list_number_top = (ImageView) findViewById(R.id.list_number_top);
        list_number_buttom = (ImageView) findViewById(R.id.list_number_buttom);

        // Concatenating with an empty string turns a missing value into the string "null". That
        // string matches none of the cases, so the default text color stays.
        String color = ((MyApplication)getApplication()).appInfo.get("color") + "";
        // Theme codes "0" to "5" each give the combined-sort label its own highlight color. Any
        // other value leaves it unchanged.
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
     * 设置监听事件
     */
    private void setOnClickListener() {
        // All four header views share one listener, which tells them apart by view id.
        list_zhonghe.setOnClickListener(onClickListener);
        list_price.setOnClickListener(onClickListener);
        list_number.setOnClickListener(onClickListener);
        list_sort_menu.setOnClickListener(onClickListener);
        // Both item handlers read from the same lists collection, so positions stay valid in
        // either layout mode.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // Sends the product id as a string under the "id" extra.
                intent.putExtra("id", lists.get(i).getId() + "");
                intent.setClass(HomeTypeActivity.this.getBaseContext(), CommodityInfoActivity.class);
                startActivity(intent);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("id", lists.get(i).getId() + "");
                intent.setClass(HomeTypeActivity.this.getBaseContext(), CommodityInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 商品分类数据请求
     */
    private void initClassList() {
        // Calls made while isTrue is false are ignored entirely, including the header state and
        // the seq counter.
        if (isTrue) {
            // Cleared before sending, so the scroll listener cannot ask for another page until a
            // callback sets it true again.
            inTrue = false;
            // Captured as final so the callbacks below can tell whether a newer request has been
            // sent since this one.
            final int seq = ++requestSeq;
            home_text_1.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            JsonUploadBean bean = new JsonUploadBean();
            JsonUploadBean.JsonListClass jlc = new JsonUploadBean.JsonListClass();
            // Each request carries the current paging and sort state. Callers must set page and
            // the three order fields before calling, since they are read only here.
            jlc.setTime(System.currentTimeMillis());
            jlc.setLayer("product");
            jlc.setData_type(data_type);
            jlc.setCatid(catid);
            jlc.setNum(num);
            jlc.setPage(page);
            jlc.setOrder_zonghe(Order_zonghe);
            jlc.setOrder_price(Order_price);
            jlc.setOrder_sales_num(Order_sales_num);
            bean.setProduct_classify_list(jlc);
            // The request body is a JSON object whose single "param" key holds the upload bean.
            map.put("param", bean);
            JSONObject s = new JSONObject(map);
            Log.e("ps", titles + "：" + s.toJSONString());
            OkGo.<String>post("https://api.shop.example/app")
                    .upJson(s.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A stale failure changes nothing. Only the newest request rolls back
                            // the paging state.
                            if (seq != requestSeq) return;
                            // Undoes the step the scroll listener took before requesting. For
                            // example, page 2 with numS 40 goes back to page 1 with numS 20, so
                            // the next bottom drag asks for page 2 again. It also frees inTrue for
                            // that retry.
                            page = page - 1;
                            numS = numS - 20;
                            home_text_1.setVisibility(View.GONE);
                            inTrue = true;
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            // A stale reply is dropped before parsing, so its items never reach
                            // lists.
                            if (seq != requestSeq) return;
                            Log.e("ps", titles + response.body());
                            String s = response.body();
                            // A body of 120 characters or fewer is treated as carrying no product
                            // data and is not parsed.
                            if (s.toString().length() > 120) {
                                Gson gson = new Gson();
                                menuDetailsBean = gson.fromJson(s, MenuDetailsBean.class);
                                // A state of 1 marks a usable product page; anything else goes to
                                // the message branch below.
                                if (menuDetailsBean != null && menuDetailsBean.getData().getProduct_classify_list().getState() == 1) {
                                    List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> data = menuDetailsBean.getData().getProduct_classify_list().getData();
                                    // Items are appended, not replaced, so successive pages build
                                    // up one continuous list across both views.
                                    lists.addAll(data);
                                    // Blocks further loads until the scroll listener or a sort tap
                                    // sets it true again.
                                    isTrue = false;
                                    // Clears only the parsed response's own list. lists already
                                    // holds its own references to the same items, so it keeps
                                    // them.
                                    data.clear();
                                    if (getBaseContext() != null) {
                                        // New adapters are built over the full lists each time, so
                                        // both views show every page loaded so far, whichever one
                                        // is visible.
                                        initListView(lists);
                                        initGridView(lists);
                                        if (home_text_1 != null) {
                                            home_text_1.setVisibility(View.GONE);
                                            home_text_2.setVisibility(View.GONE);
                                        }
                                    }
                                    // Set only after the views are updated, so the next bottom
                                    // drag compares against the new item count.
                                    inTrue = true;
                                } else {
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                    inTrue = true;
                                    // Shows the server's own message for a non-success state.
                                    Toast.makeText(HomeTypeActivity.this.getBaseContext(), menuDetailsBean.getData().getProduct_classify_list().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A short body ends the load the same way as a failed state, but
                                // without a toast.
                                home_text_1.setVisibility(View.GONE);
                                home_text_2.setVisibility(View.VISIBLE);
                                inTrue = true;
                            }
                        }
                    });
        }
    }

    /**layoutMode=0   表示显示的是ListView界面 1表示显示的是Gridview界面  */
    int layoutMode = 0;

    /**
     * Handles the three sort headers and the layout toggle. Each sort tap sets the three order
     * fields so exactly one of them is active.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The same theme lookup as in initView; unknown or missing values leave the highlight
            // colors unchanged.
            String color = ((MyApplication)getApplication()).appInfo.get("color") + "";
            switch (view.getId()) {
                // Combined sort is fixed at 1 with no toggle. Its label and both of its arrows are
                // highlighted, and the other two headers are grayed out.
                case R.id.list_zhonghe:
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
                    // Every sort change discards the loaded items and restarts paging. isTrue must
                    // be set so initClassList actually sends the request.
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();
                    break;
                case R.id.list_price:
                    // Price toggles between 1 and 0. Its first tap from any other sort gives 1,
                    // and each later tap flips the value.
                    if (Order_price == 1) {
                        Order_zonghe = -1;
                        // With price at 0 only its bottom arrow is highlighted; the top arrow is
                        // grayed just below.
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

                        // Clears the top arrow left highlighted by the previous price state of 1.
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));

                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    } else {
                        Order_zonghe = -1;
                        // With price at 1 only its top arrow is highlighted, and the bottom arrow
                        // is grayed below.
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

                        // Clears the bottom arrow left highlighted by the previous price state of
                        // 0.
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));

                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    }
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();
                    break;
                case R.id.list_number:
                    // Sales toggles the other way from price. The first tap from another sort
                    // lands in the else branch and gives 0, and the next tap gives 1.
                    if (Order_sales_num == 0) {
                        Order_zonghe = -1;
                        Order_price = -1;
                        // State 1 highlights only the top arrow; the bottom arrow is grayed below.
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
                        // State 0 highlights only the bottom arrow; the top arrow is grayed below.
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
                    // Same reset as the other sort taps: empty list, page 1, numS 20, and isTrue
                    // set so the request goes out.
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();
                    break;
                //切换页面  ListView   GridView
                case R.id.list_sort_menu:
                    // Only visibility is swapped. Both adapters already hold the same lists, so
                    // switching views needs no request and keeps the loaded pages.
                    if (HomeTypeActivity.this.layoutMode == 0) {
                        HomeTypeActivity.this.layoutMode = 1;
                        listView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                    } else {
                        HomeTypeActivity.this.layoutMode = 0;
                        listView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    //ListView
    private void initListView(List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> list) {
        // Replaces any earlier adapter. The list passed in is the shared lists object, not a copy.
        homeListAdapter = new HomeListAdapter(HomeTypeActivity.this.getBaseContext(), list);
        listView.setAdapter(homeListAdapter);
    }

    //GridView
    private void initGridView(List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> list) {
        // The scroll listener reads this grid's item count when deciding whether another page
        // exists, even while the list view is the one shown.
        homeGridAdapter = new HomeGridAdapter(HomeTypeActivity.this.getBaseContext(), list);
        gridView.setAdapter(homeGridAdapter);
    }

}
