/*
 * Shows a page of life coupons: a grid of coupon categories and a paged coupon list, both fetched
 * with JSON POST requests through OkGo and parsed with Gson. initData starts both loads.
 * Pull-to-refresh resets paging and reloads both. A drag that ends at the bottom of the scroll
 * view asks for the next page of 20. The flags isTrue and inTrue, together with page and numS, are
 * shared between the scroll handler and the list request callbacks so that no load is duplicated
 * or sent without need. Tapping a coupon of type 1 opens its URL only after the GPS service and
 * location permission checks pass; other coupons open a details screen.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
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
import com.lzy.okgo.request.PostRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.LifeListActivity;
import com.welvefen.sqp.hl.activity.LifeQuanDetailsActivity;
import com.welvefen.sqp.hl.activity.UrlActivity;
import com.welvefen.sqp.hl.activity.adapter.HomeLifeClassAdapter;
import com.welvefen.sqp.hl.activity.adapter.LifeQuanListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBeanL;
import com.welvefen.sqp.hl.data.bean.LifeQuanClassBean;
import com.welvefen.sqp.hl.data.bean.LifeQuanListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LifeQuanFragment extends BaseFragment {
    /**
     * Inflated once and kept, so the fragment's views and loaded data survive onCreateView being
     * called again.
     */
    private View rootView = null;
    MyGridViewS lifer_grid_view;
    private MyGridViewS listView;
    /**
     * 已请求的列表条数
     */
    private int numS = 20;

    /**
     *  点击的列表位置
     */
    int position_id;

    /**
     * Gate for initClassList, which sends a request only while this is true. A successful page
     * load sets it false, and refresh or the scroll handler sets it true again before asking for
     * more.
     */
    boolean isTrue = true;
    /**
     * 生活券列表数据 集合
     */
    List<LifeQuanListBean.DataBeanX.ListBean.DataBean> lists = new ArrayList<>();

    /**
     * 截取生活券类型
     */
    LifeQuanClassBean lifeQuanClassBean;
    LifeQuanListBean lifeQuanListBean;

    /**
     * 界面适配器  适配器
     */
    HomeLifeClassAdapter homeLifeClassAdapter;
    LifeQuanListAdapter lifeQuanListAdapter;

    /**
     * Counts ACTION_MOVE events since the last ACTION_UP, so only a touch that moved is treated as
     * a drag for the bottom check.
     */
    int index ;
    /**
     * False while a list request is in flight and true once its response or error arrives. The
     * scroll handler does nothing while it is false, so only one page load runs at a time, and no
     * paging happens before the first list response.
     */
    boolean inTrue = false;
    private LocationManager lm;
    TextView left_text_1,left_text_2,left_text_3,left_text_4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and wired only on the first call; later calls reuse rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_life_quan, null);
            initView();
        } else {
            // A View can have only one parent, so the cached view is detached from its previous
            // container before it is returned again; otherwise adding it would throw
            // IllegalStateException.
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        return rootView;
    }
    /**
     * 适配器 绑定
     */
    List<LifeQuanClassBean.DataBeanX.CategoryListBean.DataBean> dataBean = new ArrayList<>();

    private void initView() {
        home_text_1 = (RelativeLayout) rootView.findViewById(R.id.home_text_1);
        home_text_2 = (TextView) rootView.findViewById(R.id.home_text_2);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.home_xia_la);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);
        // 下拉时圆圈背景色
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#FFF6F6F6"));

        // The spinner shows from the start and is hidden when the category or list response
        // arrives.
        swipeRefreshLayout.setRefreshing(true);
        home_scrollView = (NestedScrollView) rootView.findViewById(R.id.home_scrollView);
        lifer_grid_view = (MyGridViewS) rootView.findViewById(R.id.life_grid_view);
        listView = (MyGridViewS) rootView.findViewById(R.id.life_list_view);
        left_text_1 = (TextView) rootView.findViewById(R.id.left_text_1);
        left_text_2 = (TextView) rootView.findViewById(R.id.left_text_2);
        left_text_3 = (TextView) rootView.findViewById(R.id.left_text_3);
        left_text_4 = (TextView) rootView.findViewById(R.id.left_text_4);
        left_text_1.setText("饿了么\n"+Html.fromHtml("<font color='#999999'><small>15-2/20-3元红包</small></font>"));
        left_text_2.setText("最新优惠\n"+Html.fromHtml("<font color='#999999'><small>每日10点更新</small></font>"));
        left_text_3.setText("2元话费\n"+Html.fromHtml("<font color='#999999'><small>三网通用，每月1次</small></font>"));
        left_text_4.setText("滴滴打车\n"+Html.fromHtml("<font color='#999999'><small>最高7折打车券</small></font>"));
        // dataBean is filled by initColumBean, so the click position indexes the same categories
        // that the grid adapter shows.
        lifer_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("title", dataBean.get(position).getCatname());
                intent.putExtra("catid", dataBean.get(position).getCatid());
                intent.setClass(getActivity(), LifeListActivity.class);
                startActivity(intent);
            }
        });

        // The adapter holds the same lists object, so later loads change lists in place and call
        // notifyDataSetChanged instead of creating a new adapter.
        lifeQuanListAdapter  = new LifeQuanListAdapter(getActivity(),lists);
        listView.setAdapter(lifeQuanListAdapter);

    }

    /**
     * 下拉刷新
     */
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page number sent with the list request. It starts at 1, is reset to 1 by refresh, is raised
     * by the scroll handler and is lowered again if that request fails.
     */
    private int page = 1;
    RelativeLayout home_text_1;
    TextView home_text_2;
    NestedScrollView home_scrollView;
    /**
     * Page size sent to the server; numS grows by the same 20 for each page.
     */
    private int num =20;

    //唯 一 标 识
    String userid, random;

    @Override
    public void initData() {
        // Both requests run asynchronously and at the same time, so their responses can arrive in
        // either order.
        initColumBean();
        initClassList();
        setOnClickListener();

        //监听刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging to the first page and sets isTrue so that initClassList actually
                // sends a request; lists is also cleared again when page 1 arrives.
                lists.clear();
                page = 1;
                numS = 20;
                isTrue =true;
                initColumBean();
                initClassList();
                // The spinner is hidden right away here, before either response arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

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
                // Only a finger-up after at least one move checks for the bottom, and index is
                // reset for the next gesture.
                if (event.getAction() == MotionEvent.ACTION_UP&&index>0) {
                    index=0;
                    // The bottom is reached when the child's measured height is no more than the
                    // scroll offset plus the visible height. For example, content 3000 with
                    // scrollY 2200 and height 800 gives 3000 <= 3000.
                    NestedScrollView scrollView = (NestedScrollView) v;
                    //滚动到底部
                    if (scrollView.getChildAt(0).getMeasuredHeight() <= scrollView
                            .getScrollY() + scrollView.getHeight()) {

                        // numS is the item count expected if every page so far came back full.
                        // Example: page 1 gives 20 items, so count 20 equals numS 20 and page 2 is
                        // requested with numS raised to 40. If page 2 gives 13 items, count 33
                        // differs from 40, so isTrue is cleared and the end text home_text_2 shows
                        // instead of a new request.
                        if(listView.getCount()!=numS && inTrue){
                            //数据不足
                            isTrue = false;
                            home_text_2.setVisibility(View.VISIBLE);
                        }else if(inTrue){
                            //需要加载
                            page++;
                            numS = numS + 20;
                            isTrue = true;
                            initClassList();
                            Log.e("ps", "" +listView.getCount());
                        }
                    }
                }
                // Returning false leaves the event to the scroll view, so it still scrolls.
                return false;
            }
        });
    }


    @Override
    public void onResume() {
        // Sets the coupon list listener again each time the fragment resumes.
        setOnClickListener();
        super.onResume();
    }

    /**
     * 点击事件
     */
    private void setOnClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Coupons of type 1 go through the GPS and permission checks before their URL
                // opens. position_id keeps the tapped row because the permission result comes back
                // later.
                if(lists.get(position).getCoupon_type()==1){
                    position_id = position;
                    showGPSContacts();
                }else{
                    // Every other type opens the details screen with the coupon id.
                    Intent intent = new Intent();
                    intent.putExtra("life_id", lists.get(position).getId());
                    intent.setClass(getActivity(), LifeQuanDetailsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns null because this fragment inflates its layout in onCreateView instead.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }

    /**
     * 截取生活券分类
     */
    private void initColumBean() {
        // Wraps the category query (layer life_coupon, parent id 0, current time) in a
        // JsonUploadBean under the key param and posts it as a JSON body.
        Map<String, Object> paraMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonLifeQuanClass jlqc = new JsonUploadBean.JsonLifeQuanClass();
        jlqc.setLayer("life_coupon");
        jlqc.setTime(System.currentTimeMillis());
        jlqc.setParentid(0);
        jsonUploadBean.setCategory_list(jlqc);
        paraMap.put("param", jsonUploadBean);
        JSONObject httpHeader = new JSONObject(paraMap);
        Log.e("ps", "生活券菜单：" +httpHeader.toJSONString());
        //创建一个Request
        String url = "https://api.coupon.example/app";
        PostRequest<String> request = OkGo.post(url);
        request.upJson(httpHeader.toJSONString())
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "生活券菜单："+response.body());
                String s = response.body();
                // Responses of 120 characters or fewer are not parsed and leave the grid as it
                // was; the spinner is still stopped below.
                if (s.toString().length() > 120) {
                    Gson gson = new Gson();
                    lifeQuanClassBean = gson.fromJson(s, LifeQuanClassBean.class);
                    if (lifeQuanClassBean != null && lifeQuanClassBean.getData().getCategory_list().getState() == 1) {
                        // dataBean is cleared and refilled in place because the grid click
                        // listener reads from this same list.
                        dataBean.clear();
                        dataBean.addAll(lifeQuanClassBean.getData().getCategory_list().getData());
                        homeLifeClassAdapter = new HomeLifeClassAdapter(getActivity(), dataBean);
                        lifer_grid_view.setAdapter(homeLifeClassAdapter);
                        homeLifeClassAdapter.notifyDataSetChanged();

                    } else {
                        // When the state is not 1, the server's message is shown as a toast.
                        Toast.makeText(getActivity(),lifeQuanClassBean.getData().getCategory_list().getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                //刷新 数据 完成
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * 获取生活分类列表 菜单
     */
    private void initClassList() {
        // Does nothing unless isTrue is set. Otherwise it clears inTrue and shows the loading row
        // home_text_1 while the request runs.
        if (isTrue){
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);
            Map<String, Object> paraMap = new HashMap<>();
            JsonUploadBeanL jsonUploadBean = new JsonUploadBeanL();
            JsonUploadBeanL.JsonLifeQuanListClass listClass = new JsonUploadBeanL.JsonLifeQuanListClass();
            listClass.setTime(System.currentTimeMillis());
            listClass.setLayer("life_coupon");
            listClass.setInclude(1);
            listClass.setCatid(-2);
            listClass.setNum(num);
            listClass.setPage(page);
            jsonUploadBean.setList(listClass);
            paraMap.put("param", jsonUploadBean);
            JSONObject httpHeader = new JSONObject(paraMap);
            Log.e("ps", "生活券全部列表：" +httpHeader.toJSONString());
            //创建一个Request
            String url = "https://api.coupon.example/app";
            PostRequest<String> request = OkGo.post(url);
            request.upJson(httpHeader.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("ps", "生活券全部列表：" + response.body());
                            String s = response.body();
                            // Responses of 120 characters or fewer are handled like an empty
                            // result: the end text shows and inTrue is set so paging can resume.
                            if (s.toString().length() > 120) {
                                Gson gson = new Gson();
                                lifeQuanListBean = gson.fromJson(s, LifeQuanListBean.class);
                                if (lifeQuanListBean != null && lifeQuanListBean.getData().getList().getState() == 1) {
                                    // The list is cleared only for the first page; later pages are
                                    // appended to the shown items.
                                    if (page == 1) {
                                        lists.clear();
                                    }
                                    lists.addAll(lifeQuanListBean.getData().getList().getData());
                                    // With isTrue false, a further initClassList call sends
                                    // nothing until refresh or the scroll handler sets it again.
                                    // Setting inTrue true lets the scroll handler page again.
                                    isTrue = false;
                                    lifeQuanListAdapter.notifyDataSetChanged();
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.GONE);
                                    inTrue = true;
                                } else {
                                    home_text_1.setVisibility(View.GONE);
                                    // A state other than 1 shows the end text and the server
                                    // message but leaves isTrue unchanged.
                                    home_text_2.setVisibility(View.VISIBLE);
                                    inTrue = true;
                                    Toast.makeText(getActivity(), lifeQuanListBean.getData().getList().getMsg(), Toast.LENGTH_SHORT).show();
                                }

                            }else {
                                //数据不足
                                home_text_1.setVisibility(View.GONE);
                                home_text_2.setVisibility(View.VISIBLE);
                                inTrue = true;
                            }
                            //刷新 数据 完成
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A failed request rolls page and numS back by one step, so the next
                            // drag to the bottom asks for the same page again while isTrue stays
                            // true. Example: page 3 with numS 60 becomes page 2 with numS 40; if
                            // 40 items are shown, the next drag requests page 3 again.
                            page--;
                            numS = numS - 20;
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
     * Request code passed when opening the system location settings screen.
     */
    private static final int PRIVATE_CODE = 1315;//开启GPS权限

    /**
     * Coarse and fine location are requested together, but only fine location is checked before
     * asking.
     */
    static final String[] LOCATIONGPS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,};

    /**
     * Request code for the location permission request, matched in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求

    /**
     * Opens the coupon at position_id in UrlActivity when GPS is on and, from Android 6.0 (API
     * 23), fine location is granted. If GPS is off, it shows a toast and opens the location
     * settings screen instead. If permission is missing, it asks for it, and the coupon opens from
     * onRequestPermissionsResult once permission is granted.
     */
    public void showGPSContacts() {
        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {//开了定位服务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断是否为android6.0系统版本，如果是，需要动态添加权限
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {// 没有权限，申请权限。
                    ActivityCompat.requestPermissions(getActivity(), LOCATIONGPS, BAIDU_READ_PHONE_STATE);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("title", lists.get(position_id).getTitle());
                    intent.putExtra("url", lists.get(position_id).getCoupon_url());
                    intent.setClass(getActivity(), UrlActivity.class);
                    startActivity(intent);
                }
            }else {
                Intent intent = new Intent();
                intent.putExtra("title", lists.get(position_id).getTitle());
                intent.putExtra("url", lists.get(position_id).getCoupon_url());
                intent.setClass(getActivity(), UrlActivity.class);
                startActivity(intent);
            }
        }else{
            Toast.makeText(getActivity(),"系统检测到未开启GPS定位服务,请开启",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent,PRIVATE_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            // grantResults follows the order of LOCATIONGPS, so index 0 is the coarse location
            // result. An empty array, as on a cancelled request, counts as denied.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Intent intent = new Intent();
                // position_id still holds the row tapped before the permission dialog appeared.
                intent.putExtra("title", lists.get(position_id).getTitle());
                intent.putExtra("url", lists.get(position_id).getCoupon_url());
                intent.setClass(getActivity(), UrlActivity.class);
                startActivity(intent);

            } else {
                //用户不同意，向用户展示该权限作用
                Toast.makeText(getActivity(), "你未开启定位权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
