/*
 * Shows a paged product listing for one fixed category, fetched as JSON from a remote API, in a
 * list view or a grid view built over the same item list. initClassList posts the current page and
 * sort settings, and its callback appends the results to lists, rebuilds both adapters and reopens
 * scrolling. A drag that ends at the bottom of the scroll view asks for the next page only when
 * every page so far came back full. The three sort headers clear the list and reload from page
 * one. The flags isTrue and inTrue and the counter requestSeq keep requests from overlapping and
 * drop replies that are out of date.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.SpeciaGridAdapter;
import com.welvefen.sqp.hl.activity.adapter.SpeciaListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SpecialXrBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The work happens in initTitle, initData and onResume; the other BaseActivity hooks here are left
 * empty.
 */
public class SpecialMyActivity extends BaseActivity {

    /**
     * Both gridView and listView are MyGridViewS views looked up in initView, and list_sort_menu
     * switches which of the two is visible.
     */
    MyGridViewS gridView;
    /**
     * The seven views declared on these lines are filled by SpecialMyActivity$$ViewBinder.bind and
     * set back to null by its unbind.
     */
    NestedScrollView home_scrollView;
    /**
     * Made visible when a request starts and hidden when that request ends, as long as no newer
     * request has started since.
     */
    RelativeLayout home_text_1;
    /**
     * home_text_2 is shown when a page comes back short, empty or with a state other than 1, and
     * hidden after each successful page.
     */
    TextView home_text_2,title;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView head_right;
    LinearLayout left;

    private MyGridViewS listView;

    private LinearLayout list_zhonghe,list_price,list_number;
    private TextView list_zhonghe_text,list_price_text,list_number_text;
    /**
     * Each sort header has an up arrow and a down arrow. On the active header one arrow is red to
     * show its direction, and both arrows are grey on inactive headers.
     */
    private ImageView list_zhonghe_top,list_zhonghe_buttom,
            list_price_top,list_price_buttom,
            list_number_top,list_number_buttom,
            list_sort_menu;

    private SpeciaListAdapter speciaListAdapter;
    private SpeciaGridAdapter speciaGridAdapter;
    private SpecialXrBean specialXrBean;

    /**
     * Counts ACTION_MOVE events since the last ACTION_UP, so a value above zero at release means
     * the finger dragged rather than tapped.
     */
    int index;  //滚动
    /**
     * The item count the list would have if every page so far were full. It is 20 at page 1, rises
     * by 20 with each next page and drops by 20 when a page request fails.
     */
    private int numS = 20;
    /**
     * initClassList sends a request only while this is true. A successful page sets it false, so
     * another request needs the bottom-of-scroll branch or a sort click to set it true again.
     */
    boolean isTrue = true;
    /**
     * Holds every item loaded since the last sort change. Both adapters are built on it, and item
     * clicks look up entries in it by position.
     */
    List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> lists = new ArrayList<>();
    /**
     * True once the last request has finished (any outcome). While false, a request is in flight
     * and reaching the bottom does nothing.
     */
    boolean inTrue = false;
    /**
     * Incremented for each request that is sent. Each callback keeps its own value and ignores its
     * reply if a newer request has started since, for example after a sort click while page 2 is
     * still loading.
     */
    private int requestSeq;

    /**
     * Read from the "data" preferences. When userid is empty, the request is sent without the info
     * block.
     */
    String userid, random;

    @Override
    public int getLayout() {
        return R.layout.special_mz_activity;
    }

    @Override
    public void init() {}

    @Override
    public void initTitle() {
        // left closes the activity and head_right opens HomeSearchActivity. Both are views filled
        // by the binder.
        title.setText("母婴会场");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), HomeSearchActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // Both values default to empty strings, so userid is never null when initClassList
        // compares it.
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid","");
        random = sharedPreferences.getString("random","");

        // initView has to run first, because setOnClickListener and the callbacks of initClassList
        // use the views it looks up.
        initView();
        setOnClickListener();
        // Loads page 1 with no sort header active, since all three Order fields start at -1.
        initClassList();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; no data is requested.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        index ++;
                        break;
                    default:
                        break;
                }

                // 判断scrollView是否滑到底部
                if(event.getAction() == MotionEvent.ACTION_UP && index>0) {

                    // Reset before the bottom check so the next gesture starts counting from zero.
                    index = 0;
                    // The bottom is reached when the child's measured height is at most scrollY
                    // plus the viewport height. For example, a child of 2400, scrollY 1600 and
                    // height 800 gives 2400 <= 2400.
                    NestedScrollView scrollView = (NestedScrollView) v;
                    //向下滚动的时，判断是否到达底部
                    if (scrollView.getChildAt(0).getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()){

                        // A count different from numS means the last page was short, so the end
                        // marker is shown and isTrue is cleared to block further requests. For
                        // example, after page 2 numS is 40, and 33 items means the list has ended.
                        // Both branches require inTrue, so nothing happens while a request is in
                        // flight.
                        if(listView.getCount()!= numS && inTrue){
                            //scrollView已到达底部，处理事件
                            isTrue = false;
                            home_text_2.setVisibility(View.VISIBLE);
                        }else if (inTrue) {
                            // A full list, whose count equals numS, moves to the next page: page
                            // goes from 2 to 3 and numS from 40 to 60, then the gate reopens and
                            // the fetch starts.
                            page ++;
                            numS = numS + 20;
                            isTrue = true;
                            initClassList();
                            Log.e("ps", "" + listView.getCount());
                        }
                    }
                }
                // Returning false leaves the touch to NestedScrollView, so scrolling still works.
                return false;
            }
        });
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    protected void onResume() {
        // Both adapters are recreated over the shared lists each time the activity comes back to
        // the foreground.
        initListView(lists);
        initGridView(lists);
        super.onResume();
    }

    @Override
    public void destroy() {}

    private void initView() {
        // These views are looked up here rather than by the binder. The layout must contain every
        // id used below, or later calls on these fields fail.
        listView = (MyGridViewS) findViewById(R.id.home_list_view);
        gridView = (MyGridViewS) findViewById(R.id.home_grid_view);

        list_zhonghe = (LinearLayout) findViewById(R.id.list_zhonghe);
        list_price = (LinearLayout) findViewById(R.id.list_price);
        list_number = (LinearLayout) findViewById(R.id.list_number);
        list_sort_menu = (ImageView) findViewById(R.id.list_sort_menu);

        list_zhonghe_text =(TextView) findViewById(R.id.list_zhonghe_text);
        list_price_text =(TextView) findViewById(R.id.list_price_text);
        list_number_text =(TextView) findViewById(R.id.list_number_text);

        list_zhonghe_top = (ImageView) findViewById(R.id.list_zhonghe_top);
        list_zhonghe_buttom = (ImageView) findViewById(R.id.list_zhonghe_buttom);
        list_price_top = (ImageView) findViewById(R.id.list_price_top);
        list_price_buttom = (ImageView) findViewById(R.id.list_price_buttom);
        list_number_top = (ImageView) findViewById(R.id.list_number_top);
        list_number_buttom = (ImageView) findViewById(R.id.list_number_buttom);
    }

    /**
     * The page size sent with every request. The +20 and -20 steps on numS assume this value of
     * 20.
     */
    private int num = 20;
    /**
     * Starts at 1, is reset to 1 by every sort click, and goes up on bottom drags and back down on
     * failed requests.
     */
    private int page = 1;
    /**
     * Sort settings sent with each request. -1 marks an inactive header, and the one active header
     * holds 0 or 1.
     */
    private int Order_zonghe = -1;
    private int Order_price = -1;
    private int Order_sales_num = -1;

    /**
     * 设置点击监控事件
     */
    private void setOnClickListener() {
        list_zhonghe.setOnClickListener(onClickListener);
        list_price.setOnClickListener(onClickListener);
        list_number.setOnClickListener(onClickListener);
        list_sort_menu.setOnClickListener(onClickListener);
    }


    int layoutMode = 0; //偶数是列表，奇数是格子
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                // From -1 or 1 a click sets 0 with the down arrow red, and from 0 it sets 1 with
                // the up arrow red. This puts the other two headers back to -1 and grey.
                case R.id.list_zhonghe:
                    if (Order_zonghe == 0){
                        Order_zonghe = 1;
                        Order_price = -1;
                        Order_sales_num = -1;

                        list_zhonghe_text.setTextColor(Color.parseColor("#F83737"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_price_text.setTextColor(Color.parseColor("#666666"));
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    }else {
                        Order_zonghe = 0;
                        Order_price = -1;
                        Order_sales_num = -1;

                        list_zhonghe_text.setTextColor(Color.parseColor("#F83737"));
                        list_zhonghe_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_zhonghe_buttom.setImageDrawable(getResources().getDrawable(R.drawable.color_0_red_bottom));
                        list_price_text.setTextColor(Color.parseColor("#666666"));
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    }

                    // A sort change drops every loaded item and restarts paging at page 1. isTrue
                    // is forced true so the request goes out even if an earlier short page had
                    // closed the gate.
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();
                    break;

                case R.id.list_price:
                    // Price runs the other way: from -1 or 0 a click sets 1 with the up arrow red,
                    // and from 1 it sets 0 with the down arrow red.
                    if (Order_price == 1){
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
                    }else {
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

                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();
                    break;

                case R.id.list_number:
                    // Sales count follows the same cycle as zonghe: from -1 or 1 a click sets 0
                    // with the down arrow red, and from 0 it sets 1 with the up arrow red.
                    if (Order_sales_num == 0){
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
                    }else {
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

                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();
                    break;

                case R.id.list_sort_menu:
                    // Only visibility changes here. Both views keep adapters over the same lists,
                    // so nothing is reloaded.
                    if (layoutMode == 0){
                        layoutMode = 1;
                        listView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                    }else {
                        layoutMode= 0;
                        listView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };


    private void initClassList(){
        if (isTrue){
            // Closed first, so scroll gestures do nothing until this request's callback reopens
            // it.
            inTrue = false;
            final int seq = ++requestSeq;
            home_text_1.setVisibility(View.VISIBLE);

            // The body is a JSON object with "param" holding the listing query, plus an "info"
            // entry with userid and random only when userid is not empty.
            HashMap<String,Object> map = new HashMap<>();
            JsonUploadBean bean = new JsonUploadBean();
            JsonUploadBean.JsonSpecialListClass jslc = new JsonUploadBean.JsonSpecialListClass();
            // Set to the current epoch milliseconds at the moment the request is built.
            jslc.setTime(System.currentTimeMillis());
            jslc.setLayer("product");
            jslc.setType("mother_and_infant");
            jslc.setNum(num);
            jslc.setPage(page);
            jslc.setOrder_price(Order_price);
            jslc.setOrder_sales_num(Order_sales_num);
            jslc.setOrder_zonghe(Order_zonghe);
            bean.setThematic_activities(jslc);

            if (!userid.equals("")) {
                JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
                jusc.setUserid(userid);
                jusc.setRandom(random);
                map.put("info",jusc);
            }

            map.put("param",bean);

            JSONObject jsonObject = new JSONObject(map);
            Log.e("ps","母婴会场："+jsonObject.toJSONString());

            // Posted with OkGo as a JSON string body. The callbacks below compare against the seq
            // value captured above.
            OkGo.<String>post("https://api.shop.example/app")
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (seq != requestSeq) return;
                            Log.e("ps","母婴会场："+response.body());
                            String s = response.body();
                            // Bodies of 120 characters or fewer are treated as having no items.
                            // The indicator is hidden, home_text_2 is shown and inTrue reopens,
                            // while page and numS stay as they were.
                            if (s.toString().length() > 120){
                                Gson gson = new Gson();
                                specialXrBean = gson.fromJson(s, SpecialXrBean.class);
                                // Only state 1 counts as a page of items. A null bean or any other
                                // state takes the same ending as a short body.
                                if (specialXrBean != null && specialXrBean.getData().getThematic_activities().getState() == 1){
                                    List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> data = specialXrBean.getData().getThematic_activities().getData();
                                    // addAll copies the element references into lists, so clearing
                                    // data afterwards leaves lists intact.
                                    lists.addAll(data);
                                    isTrue = false;
                                    data.clear();
                                    // The adapters are recreated over the whole of lists after
                                    // every page.
                                    initListView(lists);
                                    initGridView(lists);
                                    if (home_text_1 != null){
                                        home_text_1.setVisibility(View.GONE);
                                        home_text_2.setVisibility(View.GONE);
                                    }
                                    // Reopened only after the adapters are rebuilt, so the next
                                    // bottom check compares numS with the new count.
                                    inTrue = true;

                                    // Both click listeners are set again after each page. Each
                                    // reads the id at the clicked position in lists and passes it
                                    // to CommodityInfoActivity as a string extra named "id".
                                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id",""+lists.get(position).getId());
                                            intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                            startActivity(intent);
                                        }
                                    });

                                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id",""+lists.get(position).getId());
                                            intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                            startActivity(intent);
                                        }
                                    });

                                }else {
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                    inTrue = true;
                                }
                            }else {
                                home_text_1.setVisibility(View.GONE);
                                home_text_2.setVisibility(View.VISIBLE);
                                inTrue = true;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (seq != requestSeq) return;
                            // Step back so the next scroll asks for the same page again.
                            page--;
                            // For example, a failed page 3 puts page back to 2 and numS back to
                            // 40. A list of 40 items then matches numS, and the next bottom drag
                            // asks for page 3 again. isTrue is not changed and stays true.
                            numS = numS - 20;
                            home_text_1.setVisibility(View.GONE);
                            // home_text_2 keeps whatever visibility it had before.
                            inTrue = true;
                        }
                    });
        }
    }

    private void initListView(final List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> data){
        // Creates a new SpeciaListAdapter over the given list on every call. All callers pass the
        // shared lists, so the list and the grid show the same items.
        speciaListAdapter = new SpeciaListAdapter(getBaseContext(),data);
        listView.setAdapter(speciaListAdapter);

    }

    private void initGridView(final List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> data){
        // Grid counterpart of initListView. A new SpeciaGridAdapter is created over the same
        // shared list on every call.
        speciaGridAdapter = new SpeciaGridAdapter(getBaseContext(),data);
        gridView.setAdapter(speciaGridAdapter);

    }


}
