/*
 * Shows one store's products, fetched page by page from a JSON POST endpoint, in either a list or
 * a grid and under one of three sort keys. initTitle reads the store id, name and image from the
 * launching intent, and initData wires the views and listeners and starts the first page request.
 * initClassList builds the request from the paging and sort fields; its callback appends the page
 * to the shared lists and rebuilds both adapters from it. A bottom-of-scroll touch asks for the
 * next page, and sort taps clear lists and restart from page 1. The flags isTrue and inTrue
 * control when a request may be sent, and loadGen drops responses from superseded loads.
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
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.GoodsStoreGridAdapter;
import com.welvefen.sqp.hl.activity.adapter.GoodsStoreListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.GoodsStoreListBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Setup is carried by the BaseActivity hooks initTitle, getLayout and initData; init, pause,
 * resume and destroy are left empty.
 */
public class GoodsStoreListActivity extends BaseActivity {
    private ImageView shop_img;
    private TextView shop_name;

    private MyGridViewS listView;
    private MyGridViewS gridView;

    private LinearLayout list_zhonghe;
    private LinearLayout list_price;
    private LinearLayout list_number;

    private ImageView list_sort_menu;

    private TextView list_zhonghe_text;
    private ImageView list_zhonghe_top;
    private ImageView list_zhonghe_buttom;

    private TextView list_price_text;
    private ImageView list_price_top;
    private ImageView list_price_buttom;

    private TextView list_number_text;
    private ImageView list_number_top;
    private ImageView list_number_buttom;

    private GoodsStoreListAdapter goodsStoreListAdapter;
    private GoodsStoreGridAdapter goodsStoreGridAdapter;

    private GoodsStoreListBean goodsStoreListBean;

    /**
     * Store whose products are listed; sent as store_id in every request. Bundle.getInt yields 0
     * when the extra is absent.
     */
    private int store_id;
    private String store_title;
    private String store_img;

    /**
     * Item count expected if every page so far came back full. It starts at 20, grows by 20 with
     * each next-page request, is reset to 20 by sort taps and shrinks by 20 when a request fails.
     * After page 2 is requested it is 40, so a grid holding 40 items lets page 3 be asked for.
     */
    private int numS = 20;
    /**
     * Gate for initClassList, which sends a request only while this is true. A successful page
     * sets it false. Only a bottom scroll that may continue, or a sort tap, sets it true again;
     * the end-of-list path keeps it false.
     */
    boolean isTrue = true;
    /**
     * Every item loaded for the current sort, in page order. Both adapters are built on this list
     * and item clicks index into it, so a row position maps straight to its entry here.
     */
    List<GoodsStoreListBean.DataBeanX.GetStoreListBean.DataBean> lists = new ArrayList<>();
    /**
     * False while a request is in flight, true once any response arrives. While it is false, the
     * bottom-of-scroll check asks for no further page.
     */
    boolean inTrue = false;

    /**
     * Page size sent as num in every request. numS moves in steps of 20 to match this value, so
     * the two change together.
     */
    private int num = 20;
    /**
     * Page requested next, starting at 1. A value of 1 also marks a fresh load that bumps loadGen.
     */
    private int page = 1;
    /**
     * Bumped whenever a page 1 load starts, so responses from an earlier load are ignored.
     */
    private int loadGen = 0;
    /**
     * Sort fields sent with each request; exactly one of the three is not -1. A combined tap sets
     * this field to 1, a price tap sets price to 1 or 0, and a sales tap sets sales to 0 or 1, and
     * each tap sets the other two to -1.
     */
    private int Order_zonghe = 1;
    private int Order_price = -1;
    private int Order_sales_num = -1;

    /**
     * list_sort_menu flips this value. Going from 0 to 1 shows the grid and hides the list, and
     * going back reverses that. Both views get the data either way.
     */
    int layoutMode = 0;

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        // initView and initClassList read these store fields, so they must be set before those
        // methods run.
        Bundle bundle = getIntent().getExtras();
        store_title = bundle.getString("store_title");
        store_img = bundle.getString("store_img");
        store_id = bundle.getInt("store_id");
        title.setText(store_title);
        // Tapping the header's left view finishes the activity.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_goods_store_list;
    }

    @Override
    public void initData() {
        // initView must run first: setOnClickListener attaches to the views it finds, and the
        // request callback fills those views.
        initView();
        setOnClickListener();
        initClassList();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner at once; no data is reloaded.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Paging is driven by touch rather than by a scroll listener. A gesture that moved and
        // then lifted at the bottom is what asks for the next page.
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Counts move events, so a plain tap with no movement never triggers a
                        // page check.
                        index++;
                        break;
                    default:
                        break;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (index>0){
                        // Reset so the next gesture starts counting from zero.
                        index=0;
                        NestedScrollView scrollView = (NestedScrollView) view;
                        //判断是否滑到底部
                        if (scrollView.getChildAt(0).getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
                            // Ask for the next page only if the last page filled numS exactly.
                            // While the previous request has not finished, nothing happens.
                            // Otherwise show home_text_2 and stop paging.
                            if (gridView.getCount()==numS&&inTrue){
                                // Example: page 1 returned 20 items, so the count of 20 equals
                                // numS of 20, and page becomes 2 and numS 40. isTrue has to be set
                                // true here, because the last success set it false and
                                // initClassList would otherwise send nothing.
                                isTrue=true;
                                page++;
                                numS+=20;
                                initClassList();
                                Log.e("ps",""+gridView.getCount());
                            }else if (inTrue){
                                // A count below numS means the last page was short, for example 35
                                // of 40. isTrue stays false, and later bottom scrolls land here
                                // again instead of requesting more.
                                isTrue=false;
                                home_text_2.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
                // Returning false leaves the touch to the NestedScrollView, so it still scrolls
                // normally.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        // Registers the click listeners again on each resume. A view holds a single listener of
        // each kind, so this replaces the earlier ones rather than adding to them; it needs the
        // views that initView found.
        setOnClickListener();
        super.onResume();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Finds the views the generated binder does not bind, fills the store header, and tints the
     * combined-sort label to match the app color setting.
     */
    private void initView() {
        shop_img = (ImageView) findViewById(R.id.shop_img);
        shop_name = (TextView) findViewById(R.id.shop_name);
        shop_name.setText(store_title);
        // Glide loads store_img into the header image asynchronously.
        Glide.with(getBaseContext()).load(store_img).into(shop_img);

        listView = (MyGridViewS) findViewById(R.id.home_list_view);
        gridView = (MyGridViewS) findViewById(R.id.layout_grid_view);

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
        // The color setting is turned into a string, and "0" to "5" each pick a tint. Any other
        // value, including null (which becomes "null"), matches no case and leaves the label's
        // layout color.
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
        }
    }


    /**
     * Attaches the shared sort listener to the three sort headers and to the layout toggle, and an
     * item listener to each of the two views.
     */
    private void setOnClickListener() {
        list_zhonghe.setOnClickListener(onClickListener);
        list_price.setOnClickListener(onClickListener);
        list_number.setOnClickListener(onClickListener);
        list_sort_menu.setOnClickListener(onClickListener);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                // position indexes lists, the data behind both adapters. The id goes to
                // CommodityInfoActivity as a string extra named id.
                intent.putExtra("id", "" + lists.get(position).getId());
                intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                startActivity(intent);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                // The grid shares lists with the list view, so the same position gives the same
                // item.
                intent.putExtra("id", "" + lists.get(position).getId());
                intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the current page for this store and sort, then appends the result to lists and
     * rebuilds both adapters. It does nothing while isTrue is false, so callers set isTrue before
     * calling.
     */
    private void initClassList() {
        if (isTrue) {
            // Blocks bottom-of-scroll paging until a response or an error arrives.
            inTrue = false;
            // Only a page 1 load starts a new generation. Pages 2 and on keep the generation of
            // the load they continue, so their responses still apply unless a sort tap has
            // restarted the load in between.
            if (page == 1) {
                loadGen++;
            }
            // Captured for this request; both callbacks compare it with loadGen to drop the
            // results of superseded loads.
            final int gen = loadGen;
            home_text_1.setVisibility(View.VISIBLE);
            // The body is a map with one key, param, holding the bean whose store-list part
            // carries time, layer, store_id, num, page and the three sort fields. fastjson
            // serializes it to the posted string.
            HashMap<String, Object> store_list_map = new HashMap<>();
            JsonUploadBean bean = new JsonUploadBean();
            JsonUploadBean.JsonGoodsStoreListClass jgslc = new JsonUploadBean.JsonGoodsStoreListClass();
            jgslc.setTime(System.currentTimeMillis());
            jgslc.setLayer("product");
            jgslc.setStore_id(store_id);
            jgslc.setNum(num);
            jgslc.setPage(page);
            jgslc.setOrder_zonghe(Order_zonghe);
            jgslc.setOrder_price(Order_price);
            jgslc.setOrder_sales_num(Order_sales_num);
            bean.setGet_store_list(jgslc);
            store_list_map.put("param", bean);
            JSONObject jsonObject = new JSONObject(store_list_map);
            Log.e("ps", "店铺列表：" + jsonObject.toJSONString());
            // OkGo posts the JSON string and calls back with the response body as a String.
            OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // A sort tap has bumped loadGen since this request went out, so the page
                    // belongs to a list that was cleared. Returning leaves isTrue, inTrue and the
                    // views to the newer request.
                    if (gen != loadGen) {
                        return;
                    }
                    Log.e("ps", "店铺列表：" + response.body());
                    String json_string = response.body();
                    // Bodies of 120 characters or fewer are not parsed and are handled like an
                    // empty result.
                    if (json_string.toString().length() > 120) {
                        Gson gson = new Gson();
                        goodsStoreListBean = gson.fromJson(json_string, GoodsStoreListBean.class);
                        // Only state 1 counts as success. Any other state shows home_text_2 and a
                        // toast with the server's msg.
                        if (null != goodsStoreListBean && goodsStoreListBean.getData().getGet_store_list().getState() == 1) {
                            List<GoodsStoreListBean.DataBeanX.GetStoreListBean.DataBean> dataBeans = goodsStoreListBean.getData().getGet_store_list().getData();
                            // Appends rather than replaces, so page 2 follows page 1. Sort taps
                            // clear lists before requesting page 1.
                            lists.addAll(dataBeans);
                            isTrue = false;
                            // addAll has already copied the references into lists, so clearing the
                            // response's own list leaves lists intact.
                            dataBeans.clear();
                            if (getBaseContext() != null) {
                                // Each page installs new adapters over the whole of lists, so both
                                // views show everything loaded so far.
                                initListView(lists);
                                initGridView(lists);
                                if (home_text_1 != null) {
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.GONE);
                                }
                            }
                            // Reopens bottom-of-scroll paging.
                            inTrue=true;
                        } else {
                            // Shows the end-of-results state and reopens paging; isTrue keeps the
                            // value the caller set.
                            home_text_1.setVisibility(View.GONE);
                            home_text_2.setVisibility(View.VISIBLE);
                            inTrue=true;
                            Toast.makeText(getBaseContext(), goodsStoreListBean.getData().getGet_store_list().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Short body: the same end-of-results state, without a toast.
                        home_text_1.setVisibility(View.GONE);
                        home_text_2.setVisibility(View.VISIBLE);
                        inTrue=true;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    if (gen != loadGen) {
                        return;
                    }
                    // Undoes the step taken before this request, so the next bottom scroll asks
                    // for the same page again. If page 1 fails, page and numS drop to 0; a grid
                    // holding no items then matches numS 0, and the next bottom scroll requests
                    // page 1 with numS 20.
                    page--;
                    numS-=20;
                    home_text_1.setVisibility(View.GONE);
                    inTrue=true;
                }
            });
        }

    }

    /**
     * Builds a fresh list adapter over the given items and installs it, replacing any earlier one.
     */
    private void initListView(List<GoodsStoreListBean.DataBeanX.GetStoreListBean.DataBean> dataBeans) {
        goodsStoreListAdapter = new GoodsStoreListAdapter(getBaseContext(), dataBeans);
        listView.setAdapter(goodsStoreListAdapter);
    }

    /**
     * Builds a fresh grid adapter over the same items, so the grid and the list stay in step.
     */
    private void initGridView(List<GoodsStoreListBean.DataBeanX.GetStoreListBean.DataBean> dataBeans) {
        goodsStoreGridAdapter = new GoodsStoreGridAdapter(getBaseContext(), dataBeans);
        gridView.setAdapter(goodsStoreGridAdapter);
    }

    /**
     * 综合、价格、销量点击监听器
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every branch except the layout toggle resets paging and reloads page 1 under the new
            // sort.
            switch (v.getId()) {
                case R.id.list_sort_menu:
                    // Only visibility changes here; both views already hold the same data, so
                    // nothing is reloaded.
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
                case R.id.list_zhonghe:
                    // Combined sort lights both of its arrows in the theme tint and grays the
                    // price and sales headers.
                    Order_zonghe = 1;
                    Order_price = -1;
                    Order_sales_num = -1;
                    switch ("" + ((MyApplication) getApplication()).appInfo.get("color")) {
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

                    // Clears lists, returns to page 1 with numS 20 and opens the gate, all before
                    // initClassList. That call bumps loadGen, so any response still in flight is
                    // dropped.
                    lists.clear();
                    page=1;
                    numS=20;
                    isTrue=true;
                    initClassList();
                    break;
                case R.id.list_price:
                    // Price cycles 1, 0, 1. From -1 or 0, a tap gives 1 with the top arrow lit;
                    // from 1, a tap gives 0 with the bottom arrow lit.
                    if (Order_price == 1) {
                        Order_zonghe = -1;
                        Order_price = 0;
                        Order_sales_num = -1;
                        switch ("" + ((MyApplication) getApplication()).appInfo.get("color")) {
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

                        // Only the opposite price arrow is grayed, since the bottom arrow was lit
                        // in the switch above.
                        list_price_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));

                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));

                    } else {
                        Order_zonghe = -1;
                        Order_price = 1;
                        Order_sales_num = -1;
                        switch ("" + ((MyApplication) getApplication()).appInfo.get("color")) {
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

                        // Grays the bottom price arrow, opposite the top arrow lit above.
                        list_price_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));

                        list_number_text.setTextColor(Color.parseColor("#666666"));
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));
                    }
                    lists.clear();
                    page=1;
                    numS=20;
                    isTrue=true;
                    initClassList();
                    break;
                case R.id.list_number:
                    // Sales cycles the other way from price. From -1 or 1, a tap gives 0 with the
                    // bottom arrow lit; from 0, a tap gives 1 with the top arrow lit.
                    if (Order_sales_num == 0) {
                        Order_zonghe = -1;
                        Order_price = -1;
                        Order_sales_num = 1;
                        switch ("" + ((MyApplication) getApplication()).appInfo.get("color")) {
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

                        // Grays the bottom sales arrow, opposite the top arrow lit above.
                        list_number_buttom.setImageDrawable(getResources().getDrawable(R.drawable.gray_bottom));

                    } else {
                        Order_zonghe = -1;
                        Order_price = -1;
                        Order_sales_num = 0;
                        switch ("" + ((MyApplication) getApplication()).appInfo.get("color")) {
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

                        // Grays the top sales arrow, opposite the bottom arrow lit above.
                        list_number_top.setImageDrawable(getResources().getDrawable(R.drawable.gray_top));
                    }
                    // Same reset and page 1 reload as the other sort taps.
                    lists.clear();
                    page=1;
                    numS=20;
                    isTrue=true;
                    initClassList();
                    break;
            }
        }
    };

    /**
     * Package-private so the generated ViewBinder can assign these in bind and null them in
     * unbind. home_text_1 is shown while a request is pending, and home_text_2 when no further
     * results come.
     */
    RelativeLayout home_text_1;
    TextView home_text_2;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView home_scrollView;

    TextView title;
    LinearLayout left;

    /**
     * Move events counted in the current gesture; reset on the lift that follows movement.
     */
    int index=0;
}
