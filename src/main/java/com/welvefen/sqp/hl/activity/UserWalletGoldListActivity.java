/*
 * Shows a two-tab history: the left tab lists gold detail entries and the right tab lists point
 * detail entries, each fetched page by page from the same JSON POST endpoint into its own
 * MyGridViewS. initData reads userid and random from preferences, finds the views, starts the
 * first request for both tabs, then picks the visible tab from the application's "vis" value.
 * Lifting a touch after scrolling to the bottom of home_scrollView loads the next page of the
 * visible tab, and pull-to-refresh clears both lists and reloads page one. Both tabs share the
 * isTrue and inTrue flags, which gate requests and paging.
 */
package com.welvefen.sqp.hl.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.GoldListAdapter;
import com.welvefen.sqp.hl.activity.adapter.PointListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.GoldListBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.PointListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserWalletGoldListActivity extends BaseActivity {
    TextView balance_text_left, balance_text_right, balance_num;
    View balance_view_left, balance_view_right;
    MyGridViewS balance_listView_left, balance_listView_right;
    /**
     * Selected tab: 1 shows and pages the gold grid and 2 the points grid; it is read from the
     * application map and changed by the tab clicks.
     */
    int vis;
    MyApplication myApplication;
    GoldListAdapter goldListAdapter;
    PointListAdapter pointListAdapter;
    String userid, random;
    /**
     * Assigned by the generated view binder, like title, left, swipeRefreshLayout and
     * home_scrollView; home_text_1 is shown while a request is in flight and home_text_2 when no
     * further page is offered.
     */
    RelativeLayout home_text_1;
    TextView home_text_2;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView home_scrollView;
    GoldListBean goldListBean;
    PointListBean pointListBean;
    TextView title;
    LinearLayout left;
    /**
     * Count of ACTION_MOVE events since the last handled ACTION_UP; a tap without movement leaves
     * it at 0 and never pages.
     */
    int index;
    /**
     * Gates new requests: addBalanceLeft and addBalanceRight do nothing while it is false. A
     * successful page sets it false, and paging or refresh set it true again.
     */
    boolean isTrue = true;
    List<GoldListBean.DataBeanX.GoldDetailListBean.DataBean.ListBean> lists1 = new ArrayList<>();
    List<PointListBean.DataBeanX.PointDetailListBean.DataBean.ListBean> lists2 = new ArrayList<>();
    /**
     * False while a request is outstanding and true once it answers, on success or error; the
     * scroll handler only pages or shows the end when it is true, so the next page is never
     * requested before the previous one returns.
     */
    boolean inTrue = false;
    /**
     * numN is the total item count expected after pageN pages at 20 per page; for example page 3
     * expects 60, and a grid holding fewer means the last page came back short.
     */
    int num1 = 20, num2 = 20;
    int page1 = 1, page2 = 1;
    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("金币积分");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Credentials come from the private "data" preferences; a missing key yields an empty
        // string, which is still sent in each request.
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
        // Views must be found before the loads start, because the requests show home_text_1 and
        // their callbacks fill the two grids found here.
        initView();
        // Both loads start here; the second still runs because isTrue only turns false in a
        // response callback, which arrives after this method returns.
        addBalanceLeft();
        addBalanceRight();
        myApplication = ((MyApplication) getApplication());
        // The cast unboxes the "vis" entry of appInfo, so it must hold an Integer; 1 shows the
        // gold tab and any other value the points tab, with the same styling the tab clicks apply.
        vis = (Integer) myApplication.appInfo.get("vis");
        if (vis == 1) {
            balance_text_left.setTextColor(Color.parseColor("#F83737"));
            balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
            balance_text_right.setTextColor(Color.parseColor("#333333"));
            balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
            balance_listView_left.setVisibility(View.VISIBLE);
            balance_listView_right.setVisibility(View.GONE);
        } else {
            balance_text_left.setTextColor(Color.parseColor("#333333"));
            balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
            balance_text_right.setTextColor(Color.parseColor("#F83737"));
            balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
            balance_listView_left.setVisibility(View.GONE);
            balance_listView_right.setVisibility(View.VISIBLE);
        }
        // Refresh resets both tabs to page 1 with 20 expected items and refetches both; the
        // spinner is stopped at once rather than when the responses arrive.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isTrue = true;
                lists1.clear();
                lists2.clear();
                page1 = 1;
                page2 = 1;
                num1 = 20;
                num2 = 20;
                addBalanceLeft();
                addBalanceRight();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Paging trigger: a touch that moved, then lifted while the scroll view's content ends at
        // or above its bottom edge, loads the next page of the visible tab.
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
                // index > 0 filters out plain taps; for example DOWN, MOVE, MOVE, UP leaves index
                // at 2, so the bottom check runs.
                if (event.getAction() == MotionEvent.ACTION_UP && index > 0) {
                    if (vis == 1) {
                        index = 0;
                        NestedScrollView scrollView = (NestedScrollView) v;
                        // At the bottom when the content height is no more than the scroll offset
                        // plus the visible height, e.g. 1500 <= 900 + 600.
                        if (scrollView.getChildAt(0).getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {
                            // A grid count different from num1 means the last page returned fewer
                            // than 20 items, so the end text is shown and nothing is fetched.
                            // Example: page 1 gives 20, which equals num1 = 20, so page 2 is
                            // requested with num1 = 40; if it adds 7, the count of 27 differs from
                            // 40 and paging stops.
                            if (balance_listView_left.getCount() != num1 && inTrue) {
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            } else if (inTrue) {
                                // page and num rise together, so the num1 / page1 sent in the
                                // request stays 20.
                                page1 += 1;
                                num1 += 20;
                                isTrue = true;
                                addBalanceLeft();
                                Log.e("ps", balance_listView_left.getCount() + "");
                            }
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP && index > 0 && vis == 2) {
                        index = 0;
                        NestedScrollView scrollView = (NestedScrollView) v;
                        if (scrollView.getChildAt(0).getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {
                            if (balance_listView_right.getCount() != num2 && inTrue) {
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            } else if (inTrue) {
                                page2 += 1;
                                num2 += 20;
                                isTrue = true;
                                addBalanceRight();
                                Log.e("ps", balance_listView_left.getCount() + "");
                            }
                        }
                    }
                }
                // Returning false leaves the touch to the scroll view, so normal scrolling is
                // unaffected.
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        // Fresh adapters are bound over the lists loaded so far, so each grid shows lists1 and
        // lists2 as they currently stand.
        initListViewLeft(lists1);
        initListViewRight(lists2);
        super.onResume();
    }

    private void initView() {
        balance_text_left = (TextView) findViewById(R.id.balance_text_left);
        balance_text_right = (TextView) findViewById(R.id.balance_text_right);
        balance_num = (TextView) findViewById(R.id.balance_num);
        balance_view_left = findViewById(R.id.balance_view_left);
        balance_view_right = findViewById(R.id.balance_view_right);
        balance_listView_left = (MyGridViewS) findViewById(R.id.balance_listView_left);
        balance_listView_right = (MyGridViewS) findViewById(R.id.balance_listView_right);

        // The tab clicks only switch vis, the styling and the visibility; they fetch nothing,
        // because both tabs are loaded in initData.
        balance_text_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vis = 1;
                balance_text_left.setTextColor(Color.parseColor("#F83737"));
                balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                balance_text_right.setTextColor(Color.parseColor("#333333"));
                balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                balance_listView_left.setVisibility(View.VISIBLE);
                balance_listView_right.setVisibility(View.GONE);
            }
        });
        balance_text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vis = 2;
                balance_text_left.setTextColor(Color.parseColor("#333333"));
                balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                balance_text_right.setTextColor(Color.parseColor("#F83737"));
                balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                balance_listView_left.setVisibility(View.GONE);
                balance_listView_right.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requests gold page page1 when isTrue allows and shows home_text_1 until the reply comes. A
     * reply with state 1 appends its list to lists1 and rebinds the left grid; a short body,
     * missing data or any other state shows home_text_2 instead.
     */
    private void addBalanceLeft() {
        if (isTrue) {
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);
            HashMap<String, Object> hashMap = new HashMap<>();
            JsonUploadBean jsonUploadBean = new JsonUploadBean();
            JsonUploadBean.JsonGoldListClass jsonGoldListClass = new JsonUploadBean.JsonGoldListClass();
            jsonGoldListClass.setLayer("member");
            jsonGoldListClass.setTime(System.currentTimeMillis());
            // num1 / page1 gives the page size: 20/1, then 40/2, then 60/3, which is always 20
            // while both values move together.
            jsonGoldListClass.setNum(num1 / page1);
            jsonGoldListClass.setPage(page1);
            jsonUploadBean.setGold_detail_list(jsonGoldListClass);

            JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
            jsonUserSClass.setUserid(userid);
            jsonUserSClass.setRandom(random);

            // Body shape: "param" carries the detail request and "info" the userid and random
            // pair, and fastjson writes both beans into one JSON string.
            hashMap.put("param", jsonUploadBean);
            hashMap.put("info", jsonUserSClass);
            final JSONObject jsonObject = new JSONObject(hashMap);
            Log.e("ps", "获取金币明细：" + JSONObject.toJSONString(jsonUploadBean));
            OkGo.<String>post("https://api.shop.example/app")
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("ps", "获取金币明细：" + response.body());

                            String code = response.body();
                            // A body of 110 characters or fewer is not parsed and is treated as
                            // having no more entries.
                            if (code.length() > 110) {
                                Gson gson = new Gson();
                                goldListBean = gson.fromJson(code, GoldListBean.class);
                                // A missing data object shows the end text. A missing
                                // gold_detail_list object would still throw here.
                                if (goldListBean.getData() != null && goldListBean.getData().getGold_detail_list().getState() == 1) {
                                    List<GoldListBean.DataBeanX.GoldDetailListBean.DataBean.ListBean> aa = goldListBean.getData().getGold_detail_list().getData().getList();
                                    // addAll copies the element references into lists1, so
                                    // clearing aa afterwards leaves lists1 intact.
                                    lists1.addAll(aa);
                                    // No further load starts until paging or refresh sets isTrue
                                    // again.
                                    isTrue = false;
                                    aa.clear();
                                    if (UserWalletGoldListActivity.this.getBaseContext() != null) {
                                        initListViewLeft(lists1);
                                        if (home_text_1 != null) {
                                            home_text_1.setVisibility(View.GONE);
                                            home_text_2.setVisibility(View.GONE);
                                        }
                                    }
                                    // inTrue is set true on every outcome, so the scroll handler
                                    // can act again.
                                    inTrue = true;
                                } else {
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
                            // On error the loading indicator is hidden and paging is re-enabled;
                            // isTrue keeps its value and home_text_2 is not shown.
                            home_text_1.setVisibility(View.GONE);
                            inTrue = true;
                        }
                    });
        }
    }

    /**
     * Points counterpart of addBalanceLeft, with the same flags and body layout. It sends
     * point_detail_list with page2 and num2, appends to lists2 and rebinds the right grid.
     */
    private void addBalanceRight() {
        if (isTrue) {
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);
            HashMap<String, Object> hashMap = new HashMap<>();
            JsonUploadBean jsonUploadBean = new JsonUploadBean();
            JsonUploadBean.JsonGoldListClass jsonGoldListClass = new JsonUploadBean.JsonGoldListClass();
            jsonGoldListClass.setLayer("member");
            jsonGoldListClass.setTime(System.currentTimeMillis());
            jsonGoldListClass.setNum(num2 / page2);
            jsonGoldListClass.setPage(page2);
            jsonUploadBean.setPoint_detail_list(jsonGoldListClass);

            JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
            jsonUserSClass.setUserid(userid);
            jsonUserSClass.setRandom(random);

            hashMap.put("param", jsonUploadBean);
            hashMap.put("info", jsonUserSClass);
            final JSONObject jsonObject = new JSONObject(hashMap);
            Log.e("ps", "获取积分明细：" + JSONObject.toJSONString(jsonUploadBean));
            OkGo.<String>post("https://api.shop.example/app")
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("ps", "获取积分明细：" + response.body());

                            String code = response.body();
                            if (code.length() > 110) {
                                Gson gson = new Gson();
                                pointListBean = gson.fromJson(code, PointListBean.class);
                                // The data null check avoids a crash on a missing data object, but
                                // a null point_detail_list would still throw.
                                if (pointListBean.getData()!=null && pointListBean.getData().getPoint_detail_list().getState() == 1) {
                                    List<PointListBean.DataBeanX.PointDetailListBean.DataBean.ListBean> aa = pointListBean.getData().getPoint_detail_list().getData().getList();
                                    lists2.addAll(aa);
                                    isTrue = false;
                                    aa.clear();
                                    initListViewRight(lists2);
                                    if (home_text_1 != null && home_text_2 != null) {
                                        home_text_1.setVisibility(View.GONE);
                                        home_text_2.setVisibility(View.GONE);
                                    }
                                    inTrue = true;
                                } else {
                                    if (home_text_1 != null && home_text_2 != null) {
                                        home_text_1.setVisibility(View.GONE);
                                        home_text_2.setVisibility(View.VISIBLE);
                                    }
                                    inTrue = true;
                                }
                            } else {
                                if (home_text_1 != null && home_text_2 != null) {
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                }
                                inTrue = true;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            home_text_1.setVisibility(View.GONE);
                            inTrue = true;
                        }
                    });
        }
    }

    /**
     * A new adapter is built on each call over the list passed in, and the paging check later
     * reads its count through the grid.
     */
    private void initListViewLeft(List<GoldListBean.DataBeanX.GoldDetailListBean.DataBean.ListBean> lists) {
        goldListAdapter = new GoldListAdapter(UserWalletGoldListActivity.this.getBaseContext(), lists);
        balance_listView_left.setAdapter(goldListAdapter);
    }

    /**
     * Same as initListViewLeft for the points grid; onResume and each successful points page call
     * it with lists2.
     */
    private void initListViewRight(List<PointListBean.DataBeanX.PointDetailListBean.DataBean.ListBean> lists) {
        pointListAdapter = new PointListAdapter(UserWalletGoldListActivity.this.getBaseContext(), lists);
        balance_listView_right.setAdapter(pointListAdapter);
    }

    /**
     * Required by BaseActivity and left empty here, as are init, resume and destroy.
     */
    @Override
    public void pause() {

    }

    @Override
    public int getLayout() {
        return R.layout.user_wallet_gold_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
}
