/*
 * Shows a paged grid of goods from a remote JSON service, with pull-to-refresh and a load-more
 * step that fires when a drag gesture ends at the bottom of the scroll view. The view is inflated
 * once and cached. initRecommend posts the page query with the stored user id and random, and its
 * callback appends the results to lists and rebuilds the grid adapter. The refresh listener, the
 * touch listener and the callbacks coordinate through page, numS and two flags: isTrue decides
 * whether initRecommend sends anything, and inTrue stays false while a request is in flight.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.LoginActivity;
import com.welvefen.sqp.hl.activity.MyCommodityInfoActivity;
import com.welvefen.sqp.hl.activity.adapter.ShopListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.GoodsListErrorBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.ShopListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends BaseFragment {
    /**
     * Cached root view, kept across view recreation so that inflation, view binding and the first
     * request happen once per fragment instance.
     */
    private View rootView = null;

    RelativeLayout home_text_1; //加载更多布局
    TextView home_text_2;   //没更多了
    ShopListAdapter shopListAdapter;
    MyGridViewS listView;//惠逛
    NestedScrollView home_scrollView;
    SwipeRefreshLayout swipeRefreshLayout;  //下拉刷新

    /**
     * Starts at 20 and grows by 20 per load-more, and comparing it with the grid's item count
     * tells whether the last page came back full. Example: after two full pages the grid holds 40
     * and numS is 40, so the next bottom gesture asks for page 3 and sets numS to 60. If page 2
     * had returned 13 items, 33 differs from 40 and the "no more" text is shown instead.
     */
    private int numS = 20;  //已加载的预期总条数
    /**
     * Checked at the start of initRecommend. A successful load clears it, and refresh or load-more
     * sets it again before requesting.
     */
    boolean isTrue = true;  //是否允许发起请求
    List<ShopListBean.DataBeanX.GoodsListBean.DataBean> lists = new ArrayList<>(); //数据
    /**
     * False from the start of a request until a callback branch sets it back to true. Load-more
     * does nothing while it is false, so gestures during a pending request send no second request.
     */
    boolean inTrue = false;  //是否加载完成

    //用户id random
    String userid, random;

    MyApplication myApplication;

    /**
     * num is the page size sent with each request. page is 1-based and refresh resets it to 1.
     */
    private int num = 20, page = 1;   //单次请求条数，当前页数
    /**
     * Counts ACTION_MOVE events since the last ACTION_UP, so a plain tap at the bottom with no
     * movement does not trigger load-more.
     */
    int index;  //记录滑动加载

    GoodsListErrorBean goodsListErrorBean;

    ShopListBean shopListBean;

    /**
     * Finishes the host activity when the view with id head_search_left is clicked.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.head_search_left) {
                getActivity().finish();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // On a repeated call the cached view is reused: credentials are read again and the view is
        // detached from its old parent, because a View that already has a parent cannot be added
        // to the new container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.home_shop_fragment, null);
            initView();
            setOnClickListener();
            // Sends the first request for page 1. initView must run first because initRecommend
            // reads userid and home_text_1.
            initRecommend();
        } else {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
            userid = sharedPreferences.getString("userid", "");
            random = sharedPreferences.getString("random", "");
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initData() {

        // Pull-to-refresh discards the loaded items and resets paging to its initial values before
        // requesting page 1 again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                lists.clear();
                page = 1;
                numS = 20;
                isTrue = true;
                initRecommend();  //请求接口
                // The request is asynchronous, so the refresh indicator is hidden right away
                // rather than when the data arrives.
                swipeRefreshLayout.setRefreshing(false);    //隐藏头部下拉部分
            }
        });
        // Load-more detection. Returning false at the end lets the scroll view still handle every
        // event and scroll normally.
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
                    int measuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
                    // The bottom is reached when the content height is no more than the scroll
                    // offset plus the visible height. Example: content of 3000 px, a view of 1200
                    // px and scrollY of 1800 give 3000 <= 3000.
                    if (measuredHeight <= scrollView.getScrollY() + scrollView.getHeight()) {
                        // Both branches need inTrue, so nothing happens while a request is
                        // pending. A short last page blocks further requests and shows the "no
                        // more" text.
                        if (listView.getCount() != numS && inTrue) {
                            isTrue = false;
                            home_text_2.setVisibility(View.VISIBLE);
                        } else if (inTrue) {
                            page++;
                            numS = numS + 20;
                            isTrue = true;
                            initRecommend();  //请求接口
                            Log.e("ps", "" + listView.getCount());
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * 按钮点击事件
     */
    private void setOnClickListener() {

    }

    @Override
    public void onResume() {
        // Credentials are re-read on every resume, so values written to the "data" preferences
        // while this fragment was paused go with the next request.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
        super.onResume();
    }

    /**
     * Reads credentials with "" as the default, so userid is never null when initRecommend checks
     * its length. It then binds the views the other methods use.
     */
    private void initView() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
        home_text_1 = rootView.findViewById(R.id.home_text_1);
        home_text_2 = rootView.findViewById(R.id.home_text_2);
        swipeRefreshLayout = rootView.findViewById(R.id.home_xia_la);
        home_scrollView = rootView.findViewById(R.id.home_scrollView);
        listView = rootView.findViewById(R.id.shop_listView);
    }

    @Override
    public void destroyView() {

    }

    /**
     * 商品列表获取
     */
    private void initRecommend() {
        // With isTrue false the whole call is a no-op, which is how a loaded or exhausted list
        // ignores further triggers.
        if (isTrue) {
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);
            // The body is a map whose "param" entry holds the goods_list query (time, layer, num,
            // page). Only when a user id is stored does it also get an "info" entry with userid
            // and random. fastjson serializes the map into the posted JSON.
            Map<String, Object> dpMap = new HashMap<>();
            JsonUploadBean jsonUploadBean = new JsonUploadBean();
            JsonUploadBean.JsonShopListClass time = new JsonUploadBean.JsonShopListClass();
            time.setTime(System.currentTimeMillis());
            time.setLayer("self_shop");
            time.setNum(num);
            time.setPage(page);
            jsonUploadBean.setGoods_list(time);
            if (userid.length() > 0) {
                JsonUploadBean.JsonUserSClass user = new JsonUploadBean.JsonUserSClass();
                user.setUserid(userid);
                user.setRandom(random);
                dpMap.put("param", jsonUploadBean);
                dpMap.put("info", user);
            } else {
                dpMap.put("param", jsonUploadBean);
            }
            JSONObject dpObj = new JSONObject(dpMap);
            Log.e("ps", "列表内容：" + dpObj.toJSONString());
            OkGo.<String>post("https://api.shop-mall.example/app")
                    .upJson(dpObj.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("ps", "列表内容：" + response.body());
                            String s = response.body();
                            // A body longer than 100 characters is parsed as a list response.
                            // Shorter bodies are parsed as an error response, where a goods_list
                            // state of -2 means authorization failed.
                            if (s.toString().length() > 100) {
                                Gson gson = new Gson();
                                shopListBean = gson.fromJson(s, ShopListBean.class);
                                if (shopListBean != null && shopListBean.getData().getGoods_list().getState() == 1) {
                                    List<ShopListBean.DataBeanX.GoodsListBean.DataBean> data = shopListBean.getData().getGoods_list().getData();
                                    // Results are appended to lists, and the parsed page's own
                                    // list is emptied afterwards. Clearing isTrue stops further
                                    // requests until refresh or load-more re-enables them.
                                    lists.addAll(data);
                                    isTrue = false;
                                    data.clear();
                                    // Each successful page builds a new adapter over the whole of
                                    // lists, so the grid redraws every loaded item.
                                    initListView(lists); //添加数据并显示
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.GONE);
                                    inTrue = true;
                                    //商品跳转
                                    listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Intent intent = new Intent();
                                            intent.putExtra("goods", lists.get(position).getId() + "");
                                            intent.setClass(getActivity(), MyCommodityInfoActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    // Any state other than 1 shows the server's message and the
                                    // "no more" text, and leaves the list as it was.
                                    Toast.makeText(getContext(), shopListBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                    inTrue = true;
                                }
                            } else {
                                Gson gson = new Gson();
                                goodsListErrorBean = gson.fromJson(s, GoodsListErrorBean.class);
                                if (goodsListErrorBean != null && goodsListErrorBean.getData().getGoods_list().getState() == -2) {
                                    // On an authorization failure the application's stored "id" is
                                    // set to "0" and the login screen is opened.
                                    myApplication = (MyApplication) getActivity().getApplication();
                                    myApplication.appInfo.put("id", "0");
                                    Toast.makeText(getContext(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getContext(), LoginActivity.class));
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                    inTrue = true;
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            home_text_1.setVisibility(View.GONE);
                            // A failed request rolls back the page and numS that load-more
                            // advanced, so the next bottom gesture asks for the same page again.
                            // Example: a failing page 3 returns page to 2 and numS from 60 to 40.
                            // A grid of 40 then matches numS, and page 3 is requested again.
                            page--;
                            numS = numS - 20;
                            inTrue = true;
                        }
                    });
        }
    }

    /**
     * Replaces the grid's adapter with a new ShopListAdapter over the given list.
     */
    private void initListView(List<ShopListBean.DataBeanX.GoodsListBean.DataBean> recommendBeenList) {
        shopListAdapter = new ShopListAdapter(getActivity(), recommendBeenList);
        listView.setAdapter(shopListAdapter);
    }

}
