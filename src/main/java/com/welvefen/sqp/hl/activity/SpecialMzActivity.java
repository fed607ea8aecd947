/*
 * Shows a paged product list for one venue, fetched as JSON from a remote endpoint and drawn by
 * both a list view and a grid view that share one backing list. initData reads userid and random
 * from the "data" preferences, looks up the views, wires the sort headers and requests page 1.
 * Scrolling to the bottom asks for the next page. Tapping a sort header clears the list and starts
 * again from page 1 with new order flags. The flags isTrue and inTrue, the counters page and numS,
 * and requestSeq together decide whether a fetch may start and whether its reply still applies.
 */
package com.welvefen.sqp.hl.activity;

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
import android.widget.Toast;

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
 * 美妆会场界面
 * */
public class SpecialMzActivity extends BaseActivity {

    /**
     * Made visible when a request starts and hidden again by every callback that gets past the
     * stale check.
     */
    RelativeLayout home_text_1;
    /**
     * Shown when a reply carries no usable items or the last page came back short. Hidden after a
     * successful page.
     */
    TextView home_text_2;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView home_scrollView;
    TextView title;
    LinearLayout left;
    ImageView head_right;

    /**
     * Read once in initData, with "" as the default. An empty userid means the request carries no
     * "info" entry.
     */
    String userid;
    String random;

    @Override
    public int getLayout() {
        return R.layout.special_mz_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("美妆会场");

        // The left header closes this screen, and the right icon opens the search screen on top of
        // it.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), HomeSearchActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // The values are loaded before initClassList builds its first request, which calls equals
        // on userid.
        SharedPreferences data_read = getSharedPreferences("data", MODE_PRIVATE);
        userid = data_read.getString("userid", "");
        random = data_read.getString("random", "");

        // The order matters: initView fills the view fields that setOnClickListener wires and that
        // the first request's success path uses.
        initView();
        setOnClickListener();
        initClassList();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh only stops the spinner at once. It neither clears lists nor
                // sends a request.
                swipeRefreshLayout.setRefreshing(false);

            }
        });

        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                // index counts MOVE events since the last UP. A plain tap, which is DOWN then UP
                // with no MOVE, never triggers paging.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                }

                if (event.getAction() == MotionEvent.ACTION_UP && index > 0) {
                    index = 0;
                    NestedScrollView scrollView = (NestedScrollView) v;
                    // Bottom test: the content child's measured height is at most scrollY plus the
                    // viewport height. For example, content 3000 px tall with a 1800 px viewport
                    // and scrollY 1200 gives 3000 <= 3000, so the end is reached.
                    if (scrollView.getChildAt(0).getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {

                        // numS is the item count expected if every page so far came back full.
                        // With numS 40 and 35 items loaded, the last page was short, so
                        // home_text_2 appears and nothing more is fetched. With exactly 40 items,
                        // page becomes 3, numS becomes 60 and the next page is requested. While
                        // inTrue is false a request is pending, and neither branch runs.
                        if (listView.getCount() != numS && inTrue == true) {
                            isTrue = false;
                            home_text_2.setVisibility(View.VISIBLE);
                        } else if (inTrue) {
                            page++;
                            numS = numS + 20;
                            // isTrue must be set back to true here, because a successful page
                            // leaves it false and initClassList does nothing while it is false.
                            isTrue = true;

                            initClassList();
                            Log.e("ps",""+listView.getCount());
                        }
                    }
                }

                // Returning false leaves the event to the scroll view, so normal scrolling goes
                // on.
                return false;
            }
        });

    }


    @Override
    protected void onResume() {
        // Each resume builds fresh adapters over the shared lists, so both views show whatever
        // lists holds at that moment.
        initListView(lists);
        initGridView(lists);
        super.onResume();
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

    /**
     * Both grid views are given the same lists. Tapping list_sort_menu swaps which one is visible.
     */
    private MyGridViewS listView;
    MyGridViewS gridView;
    private LinearLayout list_zhonghe;
    private LinearLayout list_price;
    private LinearLayout list_number;
    private ImageView list_sort_menu;
    private TextView list_zhonghe_text;
    private TextView list_price_text;
    private TextView list_number_text;
    /**
     * Each sort header has a top arrow and a bottom arrow. The active header shows one red arrow
     * that matches its order value, and the other headers show both arrows grey.
     */
    private ImageView list_zhonghe_top;
    private ImageView list_zhonghe_buttom;
    private ImageView list_price_top;
    private ImageView list_price_buttom;
    private ImageView list_number_top;
    private ImageView list_number_buttom;

    private void initView() {
        listView = (MyGridViewS) findViewById(R.id.home_list_view);
        gridView = (MyGridViewS) findViewById(R.id.home_grid_view);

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

    }

    /**
     * This is the running expected item total. It rises by 20 with each page request from
     * scrolling, falls by 20 if that request fails, and resets to 20 when a sort header is tapped.
     */
    private int numS = 20;
    /**
     * Gate for initClassList: a request starts only while this is true. A successful page sets it
     * false, and the scroll handler or a sort tap sets it true again just before requesting.
     */
    boolean isTrue = true;
    /**
     * The one backing list for both adapters. Pages are appended to it, and only a sort header tap
     * clears it.
     */
    List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> lists = new ArrayList<>();

    private void setOnClickListener() {
        list_zhonghe.setOnClickListener(onClickListener);
        list_price.setOnClickListener(onClickListener);
        list_number.setOnClickListener(onClickListener);
        list_sort_menu.setOnClickListener(onClickListener);
    }

    int index;
    private SpecialXrBean specialXrBean;
    /**
     * False from the moment a request starts until a current callback runs (error, success or
     * short body). The scroll handler does nothing while it is false.
     */
    boolean inTrue = false;
    /**
     * Increases by one for each request sent. A callback whose captured seq no longer matches
     * returns at once, so a reply from an earlier page or sort cannot change a list that has since
     * been cleared.
     */
    private int requestSeq;
    /**
     * Posts a request only when isTrue is set. The body is a map holding "param", which carries
     * the paging values, the order flags, the current time and fixed layer and type values. For a
     * non-empty userid it also holds "info", which carries userid and random.
     */
    private void initClassList() {
        if (isTrue) {
            inTrue = false;
            final int seq = ++requestSeq;
            home_text_1.setVisibility(View.VISIBLE);

            HashMap<String, Object> map = new HashMap<>();
            JsonUploadBean bean = new JsonUploadBean();
            JsonUploadBean.JsonSpecialListClass jslc = new JsonUploadBean.JsonSpecialListClass();
            jslc.setTime(System.currentTimeMillis());
            jslc.setLayer("product");
            jslc.setType("beauty_makeup");
            // num stays 20 and is the page size sent. numS grows by the same step locally, to tell
            // whether each page came back full.
            jslc.setNum(num);
            jslc.setPage(page);
            jslc.setOrder_price(Order_price);
            jslc.setOrder_sales_num(Order_sales_num);
            jslc.setOrder_zonghe(Order_zonghe);
            bean.setThematic_activities(jslc);

            if (!userid.equals("")){
                JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
                jusc.setUserid(userid);
                jusc.setRandom(random);
                map.put("info", jusc);
            }

            map.put("param", bean);
            // fastjson wraps the map, so the posted JSON has the top-level key "param" and, when a
            // user is present, "info".
            JSONObject jsonObject = new JSONObject(map);
            // only the request parameters are logged, not the user credentials
            Log.e("ps", "美妆会场：" + JSONObject.toJSONString(bean));
            OkGo.<String>post("https://api.shop.example/app")
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            // Stale-reply guard; see requestSeq.
                            if (seq != requestSeq) return;
                            // Undoes the step made by the scroll handler. On the next bottom reach
                            // the item count matches numS again, so the same page is requested
                            // once more.
                            page--;
                            numS = numS - 20;
                            home_text_1.setVisibility(View.GONE);
                            inTrue = true;
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            if (seq != requestSeq) return;
                            Log.e("ps", "美妆会场：" + response.body());
                            String s = response.body();
                            // Bodies of 120 characters or fewer are treated as carrying no items.
                            // The loading view hides, home_text_2 shows and no parsing is done.
                            if (s.toString().length() > 120) {
                                Gson gson = new Gson();
                                specialXrBean = gson.fromJson(s, SpecialXrBean.class);
                                // Items are used only when the nested state equals 1. Otherwise
                                // the nested msg is shown as a toast and home_text_2 appears.
                                if (specialXrBean != null && specialXrBean.getData().getThematic_activities().getState() == 1) {
                                    List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> data = specialXrBean.getData().getThematic_activities().getData();
                                    // addAll copies the element references into lists before
                                    // data.clear() empties the parsed list, so clearing does not
                                    // remove them from lists.
                                    lists.addAll(data);
                                    // Closing the gate stops further calls from starting a request
                                    // until the scroll handler or a sort tap reopens it.
                                    isTrue = false;
                                    data.clear();

                                    // The adapters are rebuilt over the whole of lists rather than
                                    // notified, so the views show every page loaded so far.
                                    initListView(lists);
                                    initGridView(lists);
                                    if (home_text_1 != null) {
                                        home_text_1.setVisibility(View.GONE);
                                        home_text_2.setVisibility(View.GONE);
                                    }
                                    // Set only after the views are updated, so a scroll that ends
                                    // during the update cannot page on a stale count.
                                    inTrue = true;

                                    // The item is looked up in lists by the tapped position, and
                                    // its id is passed as the string extra "id" to the detail
                                    // screen. The same listener is set again after every page.
                                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id", "" + lists.get(position).getId());
                                            intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                            startActivity(intent);
                                        }
                                    });

                                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id", "" + lists.get(position).getId());
                                            intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                            startActivity(intent);
                                        }
                                    });

                                } else {
                                    Toast.makeText(getBaseContext(), specialXrBean.getData().getThematic_activities().getMsg(), Toast.LENGTH_SHORT).show();
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                    inTrue = true;
                                }
                            } else {
                                home_text_1.setVisibility(View.GONE);
                                home_text_2.setVisibility(View.VISIBLE);
                                inTrue = true;
                            }
                        }
                    });


        }
    }

    private SpeciaListAdapter speciaListAdapter;

    /**
     * Replaces the list view's adapter with a new one over the given list. It is called after each
     * page and on every resume.
     */
    private void initListView(List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> list) {
        speciaListAdapter = new SpeciaListAdapter(getBaseContext(), list);
        listView.setAdapter(speciaListAdapter);
    }

    private SpeciaGridAdapter speciaGridAdapter;

    /**
     * The same as initListView, but for the grid view, over the same list.
     */
    private void initGridView(List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> list) {
        speciaGridAdapter = new SpeciaGridAdapter(getBaseContext(), list);
        gridView.setAdapter(speciaGridAdapter);
    }

    private int num = 20;
    private int page = 1;
    private int Order_zonghe = -1; //综合，-1 为未选
    private int Order_price = -1; //价格，-1 为未选
    private int Order_sales_num = -1; //销量，-1 为未选
    /**
     * Each sort header toggles its own order value between 0 and 1, sets the other two to -1,
     * recolours every header and arrow, and then restarts paging from an empty list.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.list_zhonghe:
                    // Coming from -1 or 1, the first branch is skipped, so the first tap sets 0
                    // with the red bottom arrow. A second tap sets 1 with the red top arrow, and a
                    // third sets 0 again.
                    if (Order_zonghe == 0) {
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
                    } else {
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

                    // Reset before requesting: lists emptied, page 1, numS 20, and isTrue true so
                    // that initClassList does not skip. The new request also bumps requestSeq, so
                    // any reply still pending from before is dropped.
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();
                    break;
                case R.id.list_price:
                    // Price toggles the other way round: the first tap from -1 sets 1 with the red
                    // top arrow, and the next sets 0 with the red bottom arrow.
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

                    // Same reset as for the overall header, so the new price order starts from
                    // page 1 on an empty list.
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();
                    break;
                case R.id.list_number:
                    // Sales follows the overall header's pattern: the first tap from -1 sets 0
                    // with the red bottom arrow, and the next sets 1 with the red top arrow.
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

                    // Same reset again, so results under the new sales order are never appended
                    // after items fetched under the old one.
                    lists.clear();
                    page = 1;
                    numS = 20;
                    isTrue = true;
                    initClassList();
                    break;
                case R.id.list_sort_menu:
                    // layoutMode is 0 while the list shows and 1 while the grid shows. Switching only
                    // changes visibility, since both views share lists and nothing is fetched
                    // again.
                    if (layoutMode == 0) {
                        layoutMode = 1;
                        listView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                    } else {
                        layoutMode = 0;
                        listView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    int layoutMode = 0;

}
