/*
 * Shows a festival shopping page with two parts: three product grids fetched once from the API,
 * and a recommendation grid below them that grows by pages as the user drags to the bottom.
 * initData finds the views, sends both requests and installs the scroll and item-click listeners.
 * onResume reloads userid and random from the "data" preferences and binds a new adapter over the
 * shared recommendation list. Paging runs through page, numS, isTrue and inTrue: the touch
 * listener decides whether another page is wanted, initRecommendS sends only while isTrue holds,
 * and its callbacks append results and set the flags again. Tapping any product opens
 * CommodityInfoActivity with that product's id.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.welvefen.sqp.hl.activity.adapter.FestivalListAdapterJd;
import com.welvefen.sqp.hl.activity.adapter.FestivalListAdapterPdd;
import com.welvefen.sqp.hl.activity.adapter.FestivalListAdapterTb;
import com.welvefen.sqp.hl.activity.adapter.HomeRecommendAdapterS;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.FestivalListBean;
import com.welvefen.sqp.hl.data.bean.HomeGoodsBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FestivalActivity extends BaseActivity {

    TextView head_right;
    TextView title;


    LinearLayout left;

    RelativeLayout home_text_1;
    TextView home_text_2;
    MyGridViewS gridView;

    NestedScrollView home_scrollView;

    /**
     * Three grids, one for each product list in the special-offer response, filled in the order
     * taobao, jd, pdd.
     */
    MyGridView festival_listView_1, festival_listView_2, festival_listView_3;

    String userid, random;
    FestivalListBean festivalListBean;
    FestivalListAdapterTb festivalListAdapterTb;
    FestivalListAdapterJd festivalListAdapterJd;
    FestivalListAdapterPdd festivalListAdapterPdd;

    /**
     * False while a recommendation request is in flight. The touch listener only stops or
     * continues paging when it is true, so drags during a request do nothing.
     */
    boolean inTrue = false;
    /**
     * num is the page size sent with each request. numS is the item count the grid should hold if
     * every page so far came back full: 20 after page 1, 40 after page 2.
     */
    private int num = 20, numS = 20;
    /**
     * One-based page number sent with the next recommendation request; the error callback moves it
     * back by one.
     */
    private int page = 1;
    /**
     * Gate checked by initRecommendS. A successful page clears it, and only the touch listener
     * sets it back before asking for the next page.
     */
    boolean isTrue = true;

    /**
     * Collects every page of recommendation items. The grid adapter is built on this list, and
     * item clicks look up ids in it by position.
     */
    List<HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean> lists = new ArrayList<>();
    /**
     * Counts ACTION_MOVE events since the last release, so a tap with no drag never triggers a
     * bottom check.
     */
    int index;

    HomeGoodsBean homeGoodsBean;
    HomeRecommendAdapterS homeRecommendAdapterS;

    @Override
    public int getLayout() {
        return R.layout.activity_festival;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("中秋月饼采购");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

        initView();
        initListView();
        initRecommendS();
        setOnClickListener();

        // Loading is decided on finger release rather than on each scroll change, which keeps one
        // drag to at most one request.
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
                    View view = scrollView.getChildAt(0);
                    // Bottom reached when the content height fits within scrollY plus the
                    // viewport. With full pages the count equals numS (20 after page 1), so page
                    // becomes 2, numS becomes 40 and a request is sent. If page 2 brings only 15
                    // items, the count of 35 differs from 40, so paging stops and home_text_2 is
                    // shown.
                    if (view.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
                        //滑到底部时加载更多商品
                        if (gridView.getCount() != numS && inTrue) {
                            isTrue = false;
                            home_text_2.setVisibility(View.VISIBLE);
                        } else if (inTrue) {
                            page = page + 1;
                            numS = numS + 20;
                            isTrue = true;
                            initRecommendS();
                        }
                    }
                }
                // Returning false leaves the event to the scroll view, so normal scrolling still
                // works.
                return false;
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The id is passed as a String, formed by concatenating it onto an empty string.
                intent.putExtra("id", "" + lists.get(position).getId());
                intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        // The preferences are read again here, so values saved while this screen was hidden are
        // picked up.
        SharedPreferences shared = getBaseContext().getSharedPreferences("data", MODE_PRIVATE);
        userid = shared.getString("userid", "");
        random = shared.getString("random", "");
        if (getBaseContext() != null) {
            // Builds a new adapter over the same lists object, so everything loaded so far is
            // shown again.
            initGridView(lists);
        }
        super.onResume();
    }

    //初始化控件
    private void initView() {
        SharedPreferences shared = getSharedPreferences("data", MODE_PRIVATE);
        userid = shared.getString("userid", "");
        random = shared.getString("random", "");
        home_text_1 = (RelativeLayout) findViewById(R.id.home_text_1);
        home_text_2 = (TextView) findViewById(R.id.home_text_2);
        gridView = (MyGridViewS) findViewById(R.id.recommend_grid_view);
        home_scrollView = (NestedScrollView) findViewById(R.id.home_scrollView);
        festival_listView_1 = (MyGridView) findViewById(R.id.festival_listView_1);
        festival_listView_2 = (MyGridView) findViewById(R.id.festival_listView_2);
        festival_listView_3 = (MyGridView) findViewById(R.id.festival_listView_3);
    }

    //初始化专区商品
    private void initListView() {
        // The body is a single "param" key holding a bean whose special815 entry names the
        // "special" layer and the current time in milliseconds.
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean bean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("special");
        jsonUserClass.setTime(System.currentTimeMillis());
        bean.setSpecial815(jsonUserClass);
        map.put("param", bean);
        JSONObject json = new JSONObject(map);
        Log.e("ps", "中秋活动列表：" + json.toJSONString());

        OkGo.<String>post("https://api.shopping-app.example/app")
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "中秋活动列表：" + response.body());
                        String str = response.body();
                        // Bodies of 120 characters or fewer are not parsed, and the grids stay
                        // empty.
                        if (str.toString().length() > 120) {
                            Gson gson = new Gson();
                            festivalListBean = gson.fromJson(str, FestivalListBean.class);
                            // State 1 marks a usable result; any other state leaves the grids as
                            // they are.
                            if (festivalListBean != null && festivalListBean.getData().getSpecial815().getState() == 1) {
                                // Declared final so the click listeners below can capture them;
                                // each listener indexes the same list its adapter displays.
                                final List<FestivalListBean.DataBeanX.Special815Bean.DataBean.TaobaoBean> taobaoBeans = festivalListBean.getData().getSpecial815().getData().getTaobao();
                                final List<FestivalListBean.DataBeanX.Special815Bean.DataBean.JdBean> jdBeans = festivalListBean.getData().getSpecial815().getData().getJd();
                                final List<FestivalListBean.DataBeanX.Special815Bean.DataBean.PddBean> pddBeans = festivalListBean.getData().getSpecial815().getData().getPdd();

                                initListViewTb(taobaoBeans);
                                initListViewJd(jdBeans);
                                initListViewPdd(pddBeans);

                                festival_listView_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent();
                                        intent.putExtra("id", "" + taobaoBeans.get(position).getId());
                                        intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                festival_listView_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent();
                                        intent.putExtra("id","" + jdBeans.get(position).getId());
                                        intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                festival_listView_3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent();
                                        intent.putExtra("id", "" + pddBeans.get(position).getId());
                                        intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    private void initListViewTb(List<FestivalListBean.DataBeanX.Special815Bean.DataBean.TaobaoBean> taobaoBeans) {
        // Each adapter gets its list directly, and each grid is bound to one adapter.
        festivalListAdapterTb = new FestivalListAdapterTb(getBaseContext(), taobaoBeans);
        festival_listView_1.setAdapter(festivalListAdapterTb);
    }

    private void initListViewJd(List<FestivalListBean.DataBeanX.Special815Bean.DataBean.JdBean> jdBeans) {
        festivalListAdapterJd = new FestivalListAdapterJd(getBaseContext(), jdBeans);
        festival_listView_2.setAdapter(festivalListAdapterJd);
    }

    private void initListViewPdd(List<FestivalListBean.DataBeanX.Special815Bean.DataBean.PddBean> pddBeans) {
        festivalListAdapterPdd = new FestivalListAdapterPdd(getBaseContext(), pddBeans);
        festival_listView_3.setAdapter(festivalListAdapterPdd);
    }

    //初始化为你推荐商品
    private void initRecommendS() {
        // When isTrue is false the call does nothing, which is how the touch listener's decision
        // to stop paging takes effect.
        if (isTrue) {
            inTrue = false;
            // home_text_1 stays visible until the response or error handler hides it.
            home_text_1.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            JsonUploadBean bean = new JsonUploadBean();
            JsonUploadBean.JsonHomeListClass rootList = new JsonUploadBean.JsonHomeListClass();
            rootList.setLayer("product");
            rootList.setTime(System.currentTimeMillis());
            // Requests page number page with num items each, filtered by a fixed search text.
            rootList.setNum(num);
            rootList.setPage(page);
            rootList.setText("月饼");
            bean.setProduct_type_list_recommend(rootList);
            map.put("param", bean);
            JSONObject json = new JSONObject(map);
            Log.e("ps", "为你推荐：" + json.toJSONString());
            OkGo.<String>post("https://api.shopping-app.example/app")
                    .upJson(json.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("ps", "为你推荐：" + response.body());
                            String str = response.body();
                            // As with the special list, bodies of 120 characters or fewer count as
                            // no result: home_text_1 is hidden, home_text_2 is shown, and inTrue
                            // is set again.
                            if (str.toString().length() > 120) {
                                Gson gson = new Gson();
                                homeGoodsBean = gson.fromJson(str, HomeGoodsBean.class);
                                if (homeGoodsBean != null && homeGoodsBean.getData().getProduct_type_list_recommend().getState() == 1) {
                                    List<HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean> datas = homeGoodsBean.getData().getProduct_type_list_recommend().getData();
                                    // addAll copies the element references into lists, so clearing
                                    // datas afterwards leaves the accumulated items in place.
                                    lists.addAll(datas);
                                    isTrue = false;
                                    datas.clear();
                                    if (getBaseContext() != null) {
                                        // The adapter shares lists, so a data-changed notice is
                                        // enough to show the new page without rebinding.
                                        if (homeRecommendAdapterS != null) {
                                            homeRecommendAdapterS.notifyDataSetChanged();
                                            if (home_text_1 != null) {
                                                home_text_1.setVisibility(View.GONE);
                                                home_text_2.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                    // Set last so the touch listener only reacts after this page
                                    // has been added.
                                    inTrue = true;
                                } else {

                                    // A parsed response with a state other than 1 shows the
                                    // server's message in a toast and reopens the touch listener.
                                    Toast.makeText(getBaseContext(),
                                            homeGoodsBean.getData().getProduct_type_list_recommend().getMsg(),
                                            Toast.LENGTH_SHORT).show();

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

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Rolls back the page and numS advance made by the touch listener.
                            // After that the grid count equals numS again, so the next drag to the
                            // bottom requests the same page.
                            page = page - 1;
                            numS = numS - 20;
                            home_text_1.setVisibility(View.GONE);
                            inTrue = true;
                        }
                    });
        }
    }

    //设置推荐商品适配器
    private void initGridView(List<HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean> data) {
        // Uses this activity as the adapter's context, unlike the special-offer adapters, which
        // get the base context.
        homeRecommendAdapterS = new HomeRecommendAdapterS(this, data);
        gridView.setAdapter(homeRecommendAdapterS);
    }

    //点击事件
    private void setOnClickListener() {

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_right:
                    break;
            }
        }
    };

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

}
