/*
 * Shows one status tab of the user's orders, loading them page by page from the server and
 * handling each row's buttons. initData reads the tab arguments and the stored credentials, sends
 * the first page request, and sets up pull-to-refresh and a scroll-to-bottom touch check, both of
 * which go through initRecommend. initRecommend appends each successful page to lists and rebuilds
 * the adapter. The flags isTrue and inTrue decide when a request may be sent. Row buttons choose
 * an action by order status, and closing an order or confirming receipt posts to the server and,
 * on success, reloads from page one.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.GoodsOrderAgainPaymentActivity;
import com.welvefen.sqp.hl.activity.GoodsOrderAssessActivity;
import com.welvefen.sqp.hl.activity.MyCommodityInfoActivity;
import com.welvefen.sqp.hl.activity.adapter.UserOrderListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.CloseTheOrderBean;
import com.welvefen.sqp.hl.data.bean.ConfirmShBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.UserTheOrderListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserTheOrderListFragment extends BaseFragment {
    RelativeLayout home_text_1;
    TextView home_text_2;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView home_scrollView;
    /**
     * Filled by initView() in initData, not by the view binder, so it is null until initData has
     * run.
     */
    MyGridViewS listView;
    View view;
    /**
     * Counts ACTION_MOVE events since the last release, so a release with no moves before it is
     * treated as a tap and loads nothing.
     */
    int index;
    /**
     * Row count expected once the current page has loaded, which is page times 20, for example 60
     * after page 3; the scroll check compares it with the list's count.
     */
    private int numS = 20;
    /**
     * initRecommend sends only while this is true. A successful page sets it false, so each later
     * request needs a caller to set it true first, as refresh, the scroll check and the order
     * actions do.
     */
    boolean isTrue = true;
    List<UserTheOrderListBean.DataBeanX.SelfOrderListBean.DataBean> lists = new ArrayList<>();
    UserOrderListAdapter userOrderListAdapter;
    /**
     * True once the latest list request has been answered, by any reply or by an error; the scroll
     * check ignores releases while it is false, so no second page is asked for while one is
     * pending.
     */
    boolean inTrue = false;
    String title;
    /**
     * Page size sent with every request; it stays 20, the same step by which numS grows.
     */
    private int num = 20;
    /**
     * Page number sent to the server, starting at 1; the scroll check raises it and onError lowers
     * it again.
     */
    private int page = 1;
    /**
     * Order status filter taken from the arguments and sent as the request's status field.
     */
    String catid;
    /**
     * Credentials read from the "data" preferences in initData; every request sends them in its
     * info object, as empty strings if nothing was stored.
     */
    String userid;
    String random;
    UserTheOrderListBean userTheOrderListBean;
    CloseTheOrderBean closeTheOrderBean;
    ConfirmShBean confirmShBean;
    /**
     * Order id of the row last tapped; closeOrder and confirmSh read it when their dialog is
     * confirmed, so it must be set before they run.
     */
    int order_id;
    int goods_id;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                default:
                    break;
            }
        }

    };


    @Override
    public View initView(LayoutInflater inflater) {
        // Inflates the layout with a new inflater from the fragment's context and no parent, and
        // keeps the root in view for the lookup in initView.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order_list, null);
        return view;
    }

    @Override
    public void initData() {

        // Must come before initRecommend, because its reply handler uses listView.
        initView();

        // Without arguments, title and catid stay null, and the null catid is passed to setStatus.
        if (getArguments() != null) {

            title = getArguments().getString("title");
            catid = getArguments().getString("catid");

        }
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");

        // Requests the first page before the listeners are set up; isTrue starts true, so this
        // call always sends.
        initRecommend();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over: the list is emptied, paging goes back to page 1 and 20
                // rows, and isTrue is set so initRecommend does not skip the request.
                lists.clear();
                page = 1;
                numS = 20;
                isTrue = true;
                initRecommend();

                // The request runs asynchronously, so the spinner is hidden right after sending
                // rather than when the page arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_MOVE) {
                    index++;
                }

                // Only a release that follows at least one move counts as a scroll, and index is
                // reset so the next gesture counts from zero.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (index > 0) {
                        index = 0;
                        // The view is at the bottom when the child's measured height is at most
                        // the scroll offset plus the visible height; for example, content 3000,
                        // scrollY 2200 and height 800 give 3000 <= 3000.
                        if (((NestedScrollView) view).getChildAt(0).getMeasuredHeight() <= view.getScrollY() + view.getHeight()) {

                            // After a reply, a count that differs from numS means the last page
                            // was short, so there is nothing more to load. For example, 35 items
                            // against numS 40 shows the end text. Before any reply (inTrue false),
                            // nothing happens, so the page only advances once per answered request.
                            if (listView.getCount() != numS && inTrue) {
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            } else if (inTrue) {

                                // A full last page asks for the next one: from page 1 with 20 rows
                                // this sends page 2 and expects 40 rows.
                                page++;
                                numS = numS + 20;
                                isTrue = true;
                                initRecommend();
                                Log.e("ps", listView.getCount() + "");
                            }

                        }

                    }
                }


                // Returning false passes the event on to the scroll view, so normal scrolling
                // still works.
                return false;
            }
        });


    }

    @Override
    public void onResume() {
        // Listeners belong to one adapter instance, and initListView creates a new one each time,
        // so the row actions are attached again after every rebuild.
        if (getActivity() != null) {
            initListView(lists);
            setOnClickListener();

        }
        super.onResume();
    }

    @Override
    public void destroyView() {

    }

    /**
     * 初始化控件
     */
    private void initView() {
        listView = (MyGridViewS) view.findViewById(R.id.order_listView);
    }

    /**
     * 订单列表事件监听
     */
    private void setOnClickListener() {

        // The delete button only shows a toast and sends no request.
        userOrderListAdapter.setListViewDeleteClickListener(new UserOrderListAdapter.MyListViewDeleteClickListener() {
            @Override
            public void itemClick(int position) {

                Toast.makeText(getContext(), "功能实现中...", Toast.LENGTH_SHORT).show();


            }
        });


        userOrderListAdapter.setListViewShareClickListener(new UserOrderListAdapter.MyListViewShareClickListener() {
            @Override
            public void itemClick(int position) {
                // The ids are stored in fields so the dialog callbacks and closeOrder can use them
                // after this method returns.
                order_id = lists.get(position).getId();
                goods_id = lists.get(position).getGoods_id();
                // What the second button does depends on status: 1 offers to close the order, 2
                // offers a shipping reminder, 3 opens the goods page, and 4 opens the review
                // screen; any other status does nothing.
                if (lists.get(position).getStatus() == 1) {

                    new android.app.AlertDialog.Builder(getActivity())
                            .setTitle("关闭订单")//设置对话框标题

                            .setMessage("确认关闭订单")//设置显示的内容

                            .setIcon(android.R.drawable.ic_dialog_info)//设置对话框图标

                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮

                                @Override

                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件

                                    // Closes the order whose id was stored above when this row was
                                    // tapped.
                                    closeOrder();

                                }

                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮

                        @Override

                        public void onClick(DialogInterface dialog, int which) {//响应事件

                        }

                    }).create().show();

                } else if (lists.get(position).getStatus() == 2) {


                    new android.app.AlertDialog.Builder(getActivity())
                            .setTitle("提醒发货")//设置对话框标题

                            .setMessage("商家将收到您的发货提醒")//设置显示的内容

                            .setIcon(android.R.drawable.ic_dialog_info)//设置对话框图标

                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮

                                @Override

                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件

                                    // The reminder only shows a toast here; no request is sent.
                                    Toast.makeText(getContext(), "提醒发货成功", Toast.LENGTH_SHORT).show();

                                }

                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮

                        @Override

                        public void onClick(DialogInterface dialog, int which) {//响应事件

                        }

                    }).create().show();


                } else if (lists.get(position).getStatus() == 3) {

                    Intent intent = new Intent();
                    intent.putExtra("goods", goods_id + "");
                    intent.setClass(getActivity(), MyCommodityInfoActivity.class);
                    startActivity(intent);


                } else if (lists.get(position).getStatus() == 4) {
                    // When is_comment is 1, only a toast appears and the review screen is not
                    // opened.
                    if (lists.get(position).getIs_comment() == 1) {
                        Toast.makeText(getContext(), "不可重复评价", Toast.LENGTH_SHORT).show();

                    } else {


                        Intent intent = new Intent();
                        // The review screen gets the order id as a string, together with the
                        // thumbnail and title from goods_info.introdu.
                        intent.putExtra("order_id", lists.get(position).getId() + "");
                        intent.putExtra("order_img", lists.get(position).getGoods_info().getIntrodu().getThumb());
                        intent.putExtra("order_name", lists.get(position).getGoods_info().getIntrodu().getTitle());
                        intent.setClass(getActivity(), GoodsOrderAssessActivity.class);
                        startActivity(intent);

                    }
                }

            }
        });


        userOrderListAdapter.setListViewBuyClickListener(new UserOrderListAdapter.MyListViewBuyClickListener() {
            @Override
            public void itemClick(int position) {

                order_id = lists.get(position).getId();
                goods_id = lists.get(position).getGoods_id();

                // For the buy button, status 1 reopens payment with the order details, status 3
                // asks to confirm receipt, and any other status opens the goods page.
                if (lists.get(position).getStatus() == 1) {


                    Intent intent = new Intent();
                    intent.putExtra("order_id", lists.get(position).getId() + "");
                    intent.putExtra("order_img", lists.get(position).getGoods_info().getIntrodu().getThumb());
                    intent.putExtra("order_name", lists.get(position).getGoods_info().getIntrodu().getTitle());
                    // The count and ids become strings by concatenation, while pay_money is passed
                    // as it is.
                    intent.putExtra("order_num", lists.get(position).getGoods_info().getCount_all_num() + "");
                    intent.putExtra("order_price", lists.get(position).getPay_money());
                    intent.setClass(getActivity(), GoodsOrderAgainPaymentActivity.class);
                    startActivity(intent);

                } else if (lists.get(position).getStatus() == 3) {

                    new android.app.AlertDialog.Builder(getActivity())
                            .setTitle("确认收货")//设置对话框标题

                            .setMessage("为保障您的权益，请确认无误后，再确认收货！")//设置显示的内容

                            .setIcon(android.R.drawable.ic_dialog_info)//设置对话框图标

                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮

                                @Override

                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件

                                    // confirmSh posts the order_id that was stored from this row
                                    // at the top of the method.
                                    confirmSh();

                                }

                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮

                        @Override

                        public void onClick(DialogInterface dialog, int which) {//响应事件

                        }

                    }).create().show();

                } else {

                    Intent intent = new Intent();
                    intent.putExtra("goods", goods_id + "");
                    intent.setClass(getActivity(), MyCommodityInfoActivity.class);
                    startActivity(intent);

                }

            }
        });


    }

    /**
     * 获取分页数据
     */
    private void initRecommend() {

        // Skipped entirely while isTrue is false, for example after a page has succeeded and no
        // caller has reset the flag.
        if (isTrue) {
            // Marks the request as unanswered so the scroll check waits; every success path and
            // onError set it back to true.
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);


            HashMap<String, Object> params = new HashMap<String, Object>();

            JsonUploadBean jsonUploadBeans = new JsonUploadBean();//指定参数
            JsonUploadBean.JsonTheOrderClass jsonTheOrderClass = new JsonUploadBean.JsonTheOrderClass();
            jsonTheOrderClass.setLayer("order");
            jsonTheOrderClass.setTime(System.currentTimeMillis());
            jsonTheOrderClass.setNum(num);
            jsonTheOrderClass.setPage(page);
            jsonTheOrderClass.setStatus(catid);

            jsonUploadBeans.setSelf_order_list(jsonTheOrderClass);

            JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();

            jsonUserSClass.setUserid(userid);
            jsonUserSClass.setRandom(random);

            // The body holds two objects: param, with the list query under self_order_list, and
            // info, with the user credentials.
            params.put("param", jsonUploadBeans);
            params.put("info", jsonUserSClass);
            JSONObject jsonObject = new JSONObject(params);
            Log.e("ps", title + "：" + JSONObject.toJSONString(jsonUploadBeans));

            OkGo.<String>post("https://api.orders.example/app")
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            Log.e("ps", title + "：" + response.body());
                            String ex = response.body();

                            // A body of 120 characters or fewer is treated as no data and handled
                            // like a failed state, without being parsed.
                            if (ex.toString().length() > 120) {
                                Gson gson = new Gson();
                                userTheOrderListBean = gson.fromJson(ex, UserTheOrderListBean.class);
                                // A state other than 1 hides the list and shows home_text_2, and
                                // isTrue stays true, so the next call can send again.
                                if (userTheOrderListBean == null || userTheOrderListBean.getData().getSelf_order_list().getState() != 1) {
                                    listView.setVisibility(View.GONE);
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                    inTrue = true;

                                } else {

                                    List<UserTheOrderListBean.DataBeanX.SelfOrderListBean.DataBean> data = userTheOrderListBean.getData().getSelf_order_list().getData();
                                    listView.setVisibility(View.VISIBLE);

                                    // New rows are appended, so lists grows by pages: after pages
                                    // 1 and 2 of 20 rows each it holds 40, which is what numS
                                    // expects.
                                    lists.addAll(data);
                                    isTrue = false;
                                    // Clearing the parsed page leaves lists unchanged, because
                                    // addAll copied its elements into lists.
                                    data.clear();
                                    // The adapter is rebuilt over the whole list instead of being
                                    // notified, which is why the listeners are attached again
                                    // right after.
                                    initListView(lists);
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.GONE);
                                    inTrue = true;
                                    setOnClickListener();
                                }
                            } else {
                                listView.setVisibility(View.GONE);
                                home_text_1.setVisibility(View.GONE);
                                home_text_2.setVisibility(View.VISIBLE);
                                inTrue = true;

                            }

                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                            // Undoes the page advance so the next bottom scroll asks for the same
                            // page: a failed page 2 goes back to page 1 and numS 20, and with 20
                            // rows shown the check asks for page 2 again.
                            page--;
                            numS = numS - 20;
                            home_text_1.setVisibility(View.GONE);
                            inTrue = true;
                        }
                    });
        }
    }

    /**
     * 绑定订单数据
     *
     * @param lists
     */
    private void initListView(List<UserTheOrderListBean.DataBeanX.SelfOrderListBean.DataBean> lists) {

        // Each call replaces the adapter with a new one over lists, so setOnClickListener must run
        // afterwards to attach the row actions.
        userOrderListAdapter = new UserOrderListAdapter(getContext(), lists);
        listView.setAdapter(userOrderListAdapter);


    }

    /**
     * Stores title and catid in the arguments, where initData reads them.
     */
    public static UserTheOrderListFragment newInstance(String title, String catid) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("catid", catid);
        UserTheOrderListFragment fragment = new UserTheOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 关闭物品订单
     */
    private void closeOrder() {

        HashMap<String, Object> params = new HashMap<String, Object>();

        JsonUploadBean jsonUploadBeans = new JsonUploadBean();//指定参数
        JsonUploadBean.JsonCloseOrderClass jsonCloseOrderClass = new JsonUploadBean.JsonCloseOrderClass();
        // The close request uses layer shop_order with close_status 1 for the stored order_id, and
        // sends the same credentials as the list request.
        jsonCloseOrderClass.setLayer("shop_order");
        jsonCloseOrderClass.setTime(System.currentTimeMillis());
        jsonCloseOrderClass.setClose_status(1);
        jsonCloseOrderClass.setOrder_id(order_id);

        jsonUploadBeans.setClose_order(jsonCloseOrderClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();

        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        params.put("param", jsonUploadBeans);
        params.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "关闭订单：" + JSONObject.toJSONString(jsonUploadBeans));

        OkGo.<String>post("https://api.orders.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.e("ps", "关闭订单：" + response.body());
                        String ex = response.body();
                        // Replies of 80 characters or fewer are ignored here, with no toast and no
                        // reload.
                        if (ex.toString().length() > 80) {
                            Gson gson = new Gson();
                            closeTheOrderBean = gson.fromJson(ex, CloseTheOrderBean.class);

                            if (closeTheOrderBean == null || closeTheOrderBean.getData().getClose_order().getState() != 1) {

                                // When the state is not 1, the message from the reply is shown.
                                Toast.makeText(getContext(), closeTheOrderBean.getMsg(), Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(getContext(), "订单已关闭", Toast.LENGTH_SHORT).show();
                                // A successful close reloads the whole list from page 1, the same
                                // reset the refresh gesture does.
                                lists.clear();
                                page = 1;
                                numS = 20;
                                isTrue = true;
                                initRecommend();

                            }


                        }
                    }
                });
    }

    /**
     * 提交确定收货
     */

    private void confirmSh() {

        HashMap<String, Object> params = new HashMap<String, Object>();

        JsonUploadBean jsonUploadBeans = new JsonUploadBean();//指定参数
        // The receipt confirmation uses layer shop_order and sends only the stored order_id, under
        // confirm_goods.
        JsonUploadBean.JsonConfirmShClass jsonJsonConfirmShClass = new JsonUploadBean.JsonConfirmShClass();
        jsonJsonConfirmShClass.setLayer("shop_order");
        jsonJsonConfirmShClass.setTime(System.currentTimeMillis());
        jsonJsonConfirmShClass.setOrder_id(order_id);

        jsonUploadBeans.setConfirm_goods(jsonJsonConfirmShClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();

        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        params.put("param", jsonUploadBeans);
        params.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "确认收货：" + JSONObject.toJSONString(jsonUploadBeans));

        OkGo.<String>post("https://api.orders.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.e("ps", "确认收货：" + response.body());
                        String ex = response.body();
                        // The same 80-character cutoff as in closeOrder applies, so shorter
                        // replies are ignored.
                        if (ex.toString().length() > 80) {
                            Gson gson = new Gson();
                            confirmShBean = gson.fromJson(ex, ConfirmShBean.class);

                            if (confirmShBean == null || confirmShBean.getData().getConfirm_goods().getState() != 1) {

                                Toast.makeText(getContext(), confirmShBean.getMsg(), Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(getContext(), "确认收货成功", Toast.LENGTH_SHORT).show();
                                // Success reloads the list from page 1, the same reset as after
                                // closing an order.
                                lists.clear();
                                page = 1;
                                numS = 20;
                                isTrue = true;
                                initRecommend();

                            }


                        }
                    }
                });
    }


}
