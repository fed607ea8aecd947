/*
 * Shows two paged lists for the signed-in user on two tabs: balance detail rows with the current
 * balance figure, and withdrawal records. initData reads the user id and random from the "data"
 * preferences and fetches the first page of both lists. It then picks the starting tab and wires
 * pull-to-refresh and a scroll-to-bottom handler. addBalanceLeft and addBalanceRight post a JSON
 * request, append each returned page to lists1 or lists2 and rebuild that list's adapter. Both
 * lists share two flags: isTrue gates whether a request may start, and inTrue marks that the last
 * request has answered.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.BalanceListLeftAdapter;
import com.welvefen.sqp.hl.activity.adapter.BalanceListRightAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.BalanceLeftBean;
import com.welvefen.sqp.hl.data.bean.BalanceRightBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.Bind;

/**
 * 余额明细
 */
public class UserWalletBalanceListActivity extends BaseActivity {

    @Bind(R.id.home_text_1)
    RelativeLayout home_text_1;
    @Bind(R.id.home_text_2)
    TextView home_text_2;
    @Bind(R.id.home_xia_la)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.home_scrollView)
    NestedScrollView home_scrollView;
    /**
     * Counts ACTION_MOVE events since the last handled finger lift, so a lift with no movement
     * before it (a plain tap) never triggers paging.
     */
    int index;

    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_left)
    LinearLayout left;

    @Override
    public int getLayout() {
        return R.layout.user_wallet_balance_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserWalletBalanceListActivity.this.finish();
            }
        });
        title.setText("余额明细");
        // Replaces the listener set just above; tapping the back area finishes the activity either
        // way.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // Rebuilds both adapters from the rows gathered so far, so returning to the screen shows
        // the accumulated pages without sending new requests.
        initListViewLeft(lists1);
        initListViewRight(lists2);
        super.onResume();
    }

    /*默认刷新标识符*/
    boolean isTrue = true;
    /*数据源1*/
    List<BalanceLeftBean.DataBeanX.MoneyDetailListBean.DataBean.ListBean> lists1 = new ArrayList<>();
    /*数据源2*/
    List<BalanceRightBean.DataBeanX.MoneyWithdrawalListBean.DataBean.ListBean> lists2 = new ArrayList<>();
    /*请求完成标识*/
    boolean inTrue = false;
    /**
     * Both values go into every request's info block; initData reads them once from the "data"
     * preferences, defaulting to empty strings.
     */
    String userid, random;

    /*加载记录条数*/
    int num1 = 20, num2 = 20;

    /*当前页面*/
    int page1 = 1;
    /**
     * page1 and page2 hold the last page requested for each list. num1 and num2 grow by 20
     * together with them, so num is always 20 times page and every request asks for 20 rows.
     */
    int page2 = 1;

    TextView balance_text_left, balance_text_right, balance_num;
    /**
     * Grids for detail and withdrawal rows; only one is visible at a time, chosen by vis.
     */
    MyGridViewS balance_listView_left, balance_listView_right;
    View balance_view_left, balance_view_right;

    BalanceLeftBean balanceLeftBean;
    BalanceListLeftAdapter balanceListLeftAdapter;

    BalanceRightBean balanceRightBean;
    BalanceListRightAdapter balanceListRightAdapter;

    MyApplication myApplication;
    /**
     * The scroll handler pages only the list that matches this value; the tab clicks in initView
     * set it.
     */
    int vis;// 1：左 ，2：右

    @Override
    public void initData() {
        /* 共享文件 */
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        /* 获取用户ID */
        userid = sharedPreferences.getString("userid", "");
        /* 获取用户识别号 */
        random = sharedPreferences.getString("random", "");

        // initView must run first because it looks up the tab and grid views that the tab setup
        // below and the request callbacks use.
        initView();
        // Both loads start here while isTrue is still true. isTrue is only cleared inside a reply
        // callback, so the first call does not block the second.
        addBalanceLeft();
        addBalanceRight();
        // 页面状态读取
        myApplication = (MyApplication) getApplication();
        // The starting tab comes from the value stored under "vis" in the application's appInfo; 1
        // selects the detail tab and any other value the withdrawal tab.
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

        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isTrue is raised first so both requests go out, and resetting pages, counts and
                // gathered rows lets the replies rebuild each list from page 1.
                isTrue = true;
                lists1.clear();
                lists2.clear();
                page1 = 1;
                page2 = 1;
                num1 = 20;
                num2 = 20;
                addBalanceLeft();
                addBalanceRight();
                // The spinner stops at once rather than when the replies arrive; home_text_1 stays
                // visible until a reply comes.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Watches for a finger lift at the bottom of the scroll view after some dragging, then
        // loads the next page of the visible list.
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    index++;
                }
                // A lift counts only after at least one move, and vis decides which list is paged.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && index > 0 && vis == 1) {
                    index = 0;
                    NestedScrollView v = (NestedScrollView) view;
                    // The bottom is reached when the content height fits within scrollY plus the
                    // view height. For example, content 2000 px, scrollY 1200 and height 800 gives
                    // 2000 <= 2000. inTrue blocks paging while a request is pending.
                    if (inTrue && v.getChildAt(0).getMeasuredHeight() <= view.getScrollY() + view.getHeight()) { //滑动到底部时
                        // More is fetched only when no request is in flight and the left list
                        // holds exactly num1 rows (the last page came back full); a short page
                        // means the end was reached. Example: num1 = 20 and 20 rows shown, so
                        // page1 becomes 2 and num1 becomes 40.
                        if (balance_listView_left.getCount() == num1 || !inTrue) {
                            page1++;
                            num1 = num1 + 20;
                            isTrue = true;
                            addBalanceLeft();
                            Log.e("ps", balance_listView_left.getCount() + "");
                        } else {
                            // A short page means there are no more rows: isTrue stays false so no
                            // request is sent, and home_text_2 is shown.
                            isTrue = false;
                            home_text_2.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && index > 0 && vis == 2) {
                    index = 0;
                    NestedScrollView v = (NestedScrollView) view;
                    if (inTrue && v.getChildAt(0).getMeasuredHeight() <= view.getScrollY() + view.getHeight()) { //滑动到底部时
                        // Same rule for the withdrawal list, using num2 and page2.
                        if (balance_listView_right.getCount() == num2 || !inTrue) {
                            page2++;
                            num2 = num2 + 20;
                            isTrue = true;
                            addBalanceRight();
                            Log.e("ps", balance_listView_left.getCount() + "");
                        } else {
                            isTrue = false;
                            home_text_2.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Returning false leaves the event to the scroll view so it still scrolls
                // normally.
                return false;
            }
        });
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

    /*初始化控件*/
    private void initView() {
        // These views are not annotation-bound; they stay null until this lookup runs.
        balance_text_left = (TextView) findViewById(R.id.balance_text_left);
        balance_text_right = (TextView) findViewById(R.id.balance_text_right);
        balance_num = (TextView) findViewById(R.id.balance_num);
        balance_view_left = findViewById(R.id.balance_view_left);
        balance_view_right = findViewById(R.id.balance_view_right);
        balance_listView_left = (MyGridViewS) findViewById(R.id.balance_listView_left);
        balance_listView_right = (MyGridViewS) findViewById(R.id.balance_listView_right);
        // Each tab click sets vis, swaps the red and grey text and underline colours, and shows
        // only that tab's grid. It does not fetch anything.
        balance_text_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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

    /*获取余额明细*/
    private void addBalanceLeft() {
        // With isTrue false the call does nothing. This stops further requests after a page has
        // been accepted, until refresh or the scroll handler raises isTrue again.
        if (isTrue) {
            // inTrue stays false while the request is out so the scroll handler cannot start
            // another; every reply path and onError set it back to true.
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);

            // 封装需要上传的参数
            HashMap<String, Object> jsonMap = new HashMap<String, Object>();

            // 定义数据上传类
            JsonUploadBean juc = new JsonUploadBean();

            // 定义列表检索类
            JsonUploadBean.JsonHomeListClass jhlc = new JsonUploadBean.JsonHomeListClass();
            jhlc.setLayer("member");//用户身份
            jhlc.setTime(System.currentTimeMillis());// 获取上传数据的时间戳
            // num1 counts all rows expected up to page1, so each page asks for num1 / page1 rows.
            jhlc.setNum(num1 / page1);// 加载条数
            jhlc.setPage(page1);// 页码
            juc.setMoney_detail_list(jhlc);

            // 用户识别类
            JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
            jusc.setUserid(userid);
            jusc.setRandom(random);

            // The body holds two keys: "param" carries the list query set through
            // setMoney_detail_list, and "info" carries the user identifiers.
            jsonMap.put("param", juc);
            jsonMap.put("info", jusc);

            JSONObject jsonObj = new JSONObject(jsonMap);

            Log.e("ps", "获取余额明细：" + JSON.toJSONString(juc));

            OkGo.<String>post("https://api.app-backend.example/app") //
                    .upJson(jsonObj.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(final Response<String> response) {
                            Log.e("ps", "获取余额明细：" + response.body());
                            String body = response.body();
                            // Bodies of 110 characters or fewer are not parsed; they are handled
                            // like an empty result and show home_text_2.
                            if (body.length() > 110) {
                                Gson gson = new Gson();
                                balanceLeftBean = gson.fromJson(body, BalanceLeftBean.class);
                                // As with the withdrawal reply, a null data block takes the else
                                // branch and shows the end-of-list text.
                                if (balanceLeftBean.getData() != null && balanceLeftBean.getData().getMoney_detail_list().getState() == 1) {
                                    // Only the detail reply updates the balance figure, which is
                                    // taken as text from the reply's money value.
                                    balance_num.setText(balanceLeftBean.getData().getMoney_detail_list().getData().getMoney());
                                    // 获取数据
                                    List<BalanceLeftBean.DataBeanX.MoneyDetailListBean.DataBean.ListBean> list = balanceLeftBean.getData().getMoney_detail_list().getData().getList();
                                    // addAll puts the row references into lists1, so clearing the
                                    // parsed list afterwards leaves lists1 intact.
                                    lists1.addAll(list);

                                    // Clearing isTrue stops further loads until refresh or paging
                                    // raises it again.
                                    isTrue = false;
                                    list.clear();
                                    // A fresh adapter is built over all of lists1 after every page
                                    // instead of updating the old one.
                                    initListViewLeft(lists1);
                                    if (home_text_1 != null) {
                                        home_text_1.setVisibility(View.GONE);
                                        home_text_2.setVisibility(View.GONE);
                                    }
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
                            home_text_1.setVisibility(View.GONE);
                            inTrue = true;
                        }
                    });
        }
    }

    /*获取提现记录*/
    private void addBalanceRight() {
        // Mirrors addBalanceLeft for withdrawal records: it uses page2 and num2, fills lists2, and
        // its reply sets no balance figure.
        if (isTrue) {
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);

            // 封装需要上传的参数
            HashMap<String, Object> jsonMap = new HashMap<String, Object>();

            // 定义数据上传类
            JsonUploadBean juc = new JsonUploadBean();

            // 定义列表检索类
            JsonUploadBean.JsonHomeListClass jhlc = new JsonUploadBean.JsonHomeListClass();
            jhlc.setLayer("member");//用户身份
            jhlc.setTime(System.currentTimeMillis());// 获取上传数据的时间戳
            // num2 / page2 is always 20 because num2 grows by 20 with each page; for example, page
            // 3 with num2 at 60 asks for 20 rows.
            jhlc.setNum(num2 / page2);// 加载条数
            jhlc.setPage(page2);// 页码
            juc.setMoney_withdrawal_list(jhlc);

            // 用户识别类
            JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
            jusc.setUserid(userid);
            jusc.setRandom(random);

            jsonMap.put("param", juc);
            jsonMap.put("info", jusc);

            JSONObject jsonObj = new JSONObject(jsonMap);

            Log.e("ps", "获取提现记录：" + JSON.toJSONString(juc));

            OkGo.<String>post("https://api.app-backend.example/app") //
                    .upJson(jsonObj.toJSONString()) //
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(final Response<String> response) {
                            Log.e("ps", "获取提现记录：" + response.body());
                            String body = response.body();
                            if (body.length() > 110) {
                                Gson gson = new Gson();
                                balanceRightBean = gson.fromJson(body, BalanceRightBean.class);
                                // State 1 marks a usable reply; any other state, or a missing data
                                // block, is handled like an empty page.
                                if (balanceRightBean.getData() != null && balanceRightBean.getData().getMoney_withdrawal_list().getState() == 1) {
                                    // 获取数据
                                    List<BalanceRightBean.DataBeanX.MoneyWithdrawalListBean.DataBean.ListBean> list = balanceRightBean.getData().getMoney_withdrawal_list().getData().getList();
                                    lists2.addAll(list);

                                    isTrue = false;
                                    list.clear();
                                    initListViewRight(lists2);
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.GONE);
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
                            home_text_1.setVisibility(View.GONE);
                            inTrue = true;
                        }
                    });
        }
    }

    /*初始化第一个ListView*/
    private void initListViewLeft(List<BalanceLeftBean.DataBeanX.MoneyDetailListBean.DataBean.ListBean> list) {
        // Called after each accepted page and on resume; setting a new adapter makes the grid show
        // every row gathered so far.
        balanceListLeftAdapter = new BalanceListLeftAdapter(getBaseContext(), list);
        balance_listView_left.setAdapter(balanceListLeftAdapter);
    }

    /*第二个ListView*/
    private void initListViewRight(List<BalanceRightBean.DataBeanX.MoneyWithdrawalListBean.DataBean.ListBean> list) {
        // Same as the detail grid, but for the withdrawal rows in lists2.
        balanceListRightAdapter = new BalanceListRightAdapter(getBaseContext(), list);
        balance_listView_right.setAdapter(balanceListRightAdapter);
    }
}
