/*
 * Shows a paged list of life coupons for one category and opens the coupon the user taps. Header
 * setup reads the title and category id from the launching intent. initData then wires the list,
 * loads page one, and hooks up pull-to-refresh and a touch listener that asks for the next page
 * when a drag ends at the bottom. Each page is posted as JSON, appended to the shared lists field
 * and shown by rebuilding the adapter over the whole list, while the flags isTrue and inTrue stop
 * a new request from starting during one in flight. Tapping a coupon of type 1 goes through a GPS
 * and location permission check before opening its URL page; other items open the detail screen.
 */
package com.welvefen.sqp.hl.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.welvefen.sqp.hl.activity.adapter.LifeQuanListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBeanL;
import com.welvefen.sqp.hl.data.bean.LifeQuanListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LifeListActivity extends BaseActivity {

    SwipeRefreshLayout swipeRefreshLayout;  // 下拉刷新
    NestedScrollView home_scrollView;   // 滑到底部加载
    TextView title;
    ImageView head_right;
    LinearLayout left;
    RelativeLayout home_text_1; //加载中
    TextView home_text_2;   //已经到顶了
    private MyGridViewS listView;
    LifeQuanListAdapter lifeQuanListAdapter;
    LifeQuanListBean lifeQuanListBean;

    private LocationManager lm;
    private final static int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    private final static int PRIVATE_CODE = 1315;//开启GPS权限
    // 定义需要GPS权限
    static final String[] LOCATIONGPS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Item count the list should hold if every requested page came back full. It grows by 20 per
     * next-page request, matching the page size num, so a shortfall means the server has no more
     * items.
     */
    private int numS = 20;
    /**
     * Gates initClassList: a request is sent only while this is true. A successful load sets it
     * false until refresh or the next-page branch turns it back on.
     */
    boolean isTrue = true;
    /**
     * Items accumulated from every loaded page; the adapter is built over it and item clicks index
     * into it by position.
     */
    List<LifeQuanListBean.DataBeanX.ListBean.DataBean> lists = new ArrayList<>();

    /**
     * False while a list request is in flight and true once it finishes with any outcome. The
     * bottom-scroll handler does nothing while it is false, which keeps a second page request from
     * starting.
     */
    boolean inTrue = false;

    private int num = 20;  // 每页返回数量
    private int page = 1;   //页码

    String titles;
    /**
     * catid comes from the intent and is sent with every list request. position_id keeps the
     * tapped item's position so the permission callback, which arrives later, can open the same
     * item.
     */
    int catid, position_id;

    /**
     * Counts ACTION_MOVE events since the last finger-up, so only a drag, not a plain tap, can
     * trigger loading the next page.
     */
    int index;  //  滑动条

    @Override
    public int getLayout() {
        return R.layout.activity_life_quan_list;
    }

    @Override
    public void initTitle() {
        // Assumes the launching intent carries extras; a missing catid key reads as 0.
        Bundle bundle = this.getIntent().getExtras();     //获取Bundle
        titles = bundle.getString("title");
        catid = bundle.getInt("catid");
        title.setText(titles);
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        head_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        // initView must run before setOnClickListener, which registers on the list view that
        // initView finds.
        initView();
        setOnClickListener();

        //获取网络获取列表
        initClassList();

        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resets paging to its first-page state and re-enables isTrue so initClassList
                // will send. The old items are dropped before the new page is appended.
                lists.clear();
                page = 1;
                numS = 20;
                isTrue = true;
                initClassList();
                // The spinner is stopped right away rather than when the response arrives; the
                // loading text shown by initClassList covers the wait.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // 滑到底部加载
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
                // A finger-up counts only after at least one move, and index is reset so the next
                // gesture starts from zero.
                if (event.getAction() == MotionEvent.ACTION_UP && index > 0) {
                    index = 0;
                    // 滚动到底部
                    if (((NestedScrollView) v).getChildAt(0).getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {
                        // Example: page 1 returns 20 items, and count 20 equals numS 20, so page 2
                        // is requested and numS becomes 40. If page 2 returns 15, count 35 differs
                        // from 40, and the next drag to the bottom shows the end text instead.
                        if (listView.getCount() != numS && inTrue == true) {//item的条数不等于预期数量，说明没有更多数据
                            isTrue = false;
                            home_text_2.setVisibility(View.VISIBLE);  //  已经到顶了

                        } else if (inTrue) {
                            page++;
                            numS += 20;//开始每次进来加20条
                            isTrue = true;
                            initClassList();
                            Log.e("ps", "" + listView.getCount());
                        }
                    }

                }
                // Returning false leaves the touch for the scroll view, so scrolling still works.
                return false;
            }
        });
    }

    // 重新设置点击事件
    @Override
    public void onResume() {
        // Registers the item click listener again on each resume; listView must already have been
        // found by initView.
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

    private void initView() {
        listView = (MyGridViewS) findViewById(R.id.home_list_view);
    }

    private void setOnClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Coupon type 1 items open an external page and first need GPS and location
                // permission. Every other type opens the in-app detail screen with the item's id.
                if (lists.get(position).getCoupon_type() == 1) { //外链

                    // Saved because the permission result can arrive in a separate callback that
                    // has no position of its own.
                    position_id = position;
                    // 定位
                    showGPSContacts();
                } else {
                    Intent i = new Intent();
                    i.putExtra("life_id", lists.get(position).getId());
                    i.setClass(getBaseContext(), LifeQuanDetailsActivity.class);
                    startActivity(i);
                }
            }
        });
    }

    private void initClassList() {
        if (isTrue) {
            // Marks a request as in flight so the scroll handler ignores the bottom until this one
            // finishes.
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);  //  加载中
            // The request body is the list query wrapped under the param key, with time, layer,
            // category, page size and page number.
            Map<String, Object> map = new HashMap<>();
            JsonUploadBeanL request = new JsonUploadBeanL();
            JsonUploadBeanL.JsonLifeQuanListClass requestMsg = new JsonUploadBeanL.JsonLifeQuanListClass();
            requestMsg.setTime(System.currentTimeMillis());
            requestMsg.setLayer("life_coupon");
            requestMsg.setInclude(1);
            requestMsg.setCatid(catid);
            requestMsg.setNum(num);
            requestMsg.setPage(page);
            request.setList(requestMsg);
            map.put("param", request);

            JSONObject jsonObject = new JSONObject(map);
            Log.e("ps", titles + "：" + jsonObject.toJSONString());
            OkGo.<String>post("https://api.coupon.example/app")
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("ps", titles + response.body());
                            String strJson = response.body();

                            // Bodies of 120 characters or fewer are treated as having no more
                            // items: the loading text is hidden, the end text is shown, and
                            // nothing is parsed.
                            if (strJson.toString().length() > 120) {
                                Gson gson = new Gson();

                                lifeQuanListBean = gson.fromJson(strJson, LifeQuanListBean.class);

                                // State 1 marks a successful list; any other state shows the
                                // server's msg as a toast.
                                if (lifeQuanListBean != null && lifeQuanListBean.getData().getList().getState() == 1) {
                                    List<LifeQuanListBean.DataBeanX.ListBean.DataBean> data = lifeQuanListBean.getData().getList().getData();
                                    // addAll copies the element references into lists, so clearing
                                    // data afterwards leaves the appended items in place.
                                    lists.addAll(data);
                                    // Stops further sends until refresh or the next-page branch
                                    // sets isTrue again.
                                    isTrue = false;
                                    data.clear();

                                    // The views are touched only when a base context is still
                                    // available.
                                    if (getBaseContext() != null) {
                                        // A new adapter is built over the full accumulated list
                                        // each time, so the view shows every page loaded so far.
                                        initListView(lists);
                                        if (home_text_1 != null && home_text_2 != null) {
                                            home_text_1.setVisibility(View.GONE);  //  加载中
                                            home_text_2.setVisibility(View.GONE);   // 已到顶部
                                        }
                                    }
                                    inTrue = true;

                                } else {
                                    if (home_text_1 != null && home_text_2 != null) {
                                        home_text_1.setVisibility(View.GONE);  //  加载中
                                        home_text_2.setVisibility(View.VISIBLE);  //  已到顶部
                                    }
                                    inTrue = true;
                                    Toast.makeText(getBaseContext(), lifeQuanListBean.getData().getList().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (home_text_1 != null && home_text_2 != null) {
                                    home_text_1.setVisibility(View.GONE);  //  加载中
                                    home_text_2.setVisibility(View.VISIBLE);  //  已到顶部
                                }
                                inTrue = true;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Undoes the page and numS increments made by the next-page branch, so
                            // a later drag asks for the same page again. isTrue is left unchanged.
                            page--;
                            numS -= 20;
                            home_text_1.setVisibility(View.GONE);  //  加载中
                            inTrue = true;
                        }
                    });
        }
    }

    private void initListView(List<LifeQuanListBean.DataBeanX.ListBean.DataBean> lists) {

        lifeQuanListAdapter = new LifeQuanListAdapter(getBaseContext(), lists);
        listView.setAdapter(lifeQuanListAdapter);
    }


    // 打开系统自带的定位服务，开启GPS
    public void showGPSContacts() {
        //获取地理位置管理器
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //判断GPS模块是否开启，如果没有则开启
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // 检测6.0以上是否获取了定位权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only ACCESS_FINE_LOCATION is checked, but both coarse and fine location are
                // requested under BAIDU_READ_PHONE_STATE. When the user grants them, the item
                // opens from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    // 请求定位权限
                    ActivityCompat.requestPermissions(this, LOCATIONGPS, BAIDU_READ_PHONE_STATE);
                else {
                    // With GPS on and permission held, opens the saved item's title and coupon URL
                    // in UrlActivity. The branch for releases below API 23 does the same, since
                    // permissions there are granted at install.
                    Intent i = new Intent();
                    i.putExtra("title", lists.get(position_id).getTitle());
                    i.putExtra("url", lists.get(position_id).getCoupon_url());
                    i.setClass(getBaseContext(), UrlActivity.class);
                    startActivity(i);
                }
            } else {
                Intent i = new Intent();
                i.putExtra("title", lists.get(position_id).getTitle());
                i.putExtra("url", lists.get(position_id).getCoupon_url());
                i.setClass(getBaseContext(), UrlActivity.class);
                startActivity(i);
            }
        } else {
            //未开启定位服务，弹出提示并打开设置页
            Toast.makeText(LifeListActivity.this, "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            // With GPS off, sends the user to the system location settings under PRIVATE_CODE; the
            // item is not opened on this path.
            Intent it = new Intent();
            it.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(it, PRIVATE_CODE);
        }
    }

    // 定义处理权限的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 同意使用定位权限
            case BAIDU_READ_PHONE_STATE:
                // grantResults[0] is the result for ACCESS_COARSE_LOCATION, the first entry in
                // LOCATIONGPS. A denial, or an empty result from a cancelled dialog, only shows a
                // toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent i = new Intent();
                    i.putExtra("title", lists.get(position_id).getTitle());
                    i.putExtra("url", lists.get(position_id).getCoupon_url());
                    i.setClass(getBaseContext(), UrlActivity.class);
                    startActivity(i);
                } else
                    Toast.makeText(LifeListActivity.this, "你未开启定位权限!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
        }
    };

}
