/*
 * Shows a paged list of fan orders. initData reads the fragment arguments and the stored user
 * credentials, then initRecommend posts a JSON request for one page of 20 rows and appends the
 * reply to lists, which backs the grid's adapter. A pull-to-refresh empties lists and starts again
 * at page 1, while releasing a drag at the bottom of the scroll view asks for the next page unless
 * the last page came back short. The flags isTrue and inTrue and the counters page, numS and
 * requests are shared by the listeners and the network callbacks, and together they decide whether
 * another request may go out. Tapping a row posts a second request for that order's coupon and
 * opens CommodityInfoActivity with the result.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.CommodityInfoActivity;
import com.welvefen.sqp.hl.activity.adapter.FensOrderListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.FensOrderBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.LookYhqBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.Bind;

public class UserFensOrderListFragment extends BaseFragment {

    View view;

    /**
     * title only labels log lines; catid is sent as the status filter of every order-list request.
     */
    String title, catid;
    /**
     * Read from the "data" preferences in initData and sent with each request as the info object;
     * a missing entry becomes an empty string.
     */
    String userid, random;
    @Bind(R.id.home_text_1)
    RelativeLayout home_text_1;
    @Bind(R.id.home_text_2)
    TextView home_text_2;

    @Bind(R.id.home_xia_la)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.home_scrollView)
    NestedScrollView home_scrollView;

    @Bind(R.id.order_listView)
    MyGridViewS gridView;
    /**
     * Replaced by a new instance each time initListView runs.
     */
    FensOrderListAdapter fensOrderListAdapter;
    /**
     * Holds the last parsed page reply; each current reply whose body passes the length check
     * overwrites it.
     */
    FensOrderBean fensOrderBean;
    LookYhqBean lookYhqBean;
    /**
     * The row count the grid should hold if every page loaded so far came back full: 20 after page
     * 1, 40 after page 2. The bottom-drag handler compares it with gridView.getCount() to tell a
     * full page from a short last page, and onError takes 20 back off.
     */
    private int numS = 20;
    /**
     * Counts ACTION_MOVE events since the last release, so a tap with no movement does not trigger
     * paging.
     */
    int index;
    /**
     * Gate for initRecommend, which sends nothing while this is false. A successful page sets it
     * false, and the refresh and bottom-drag handlers set it true just before calling
     * initRecommend.
     */
    boolean isTrue = true;
    /**
     * inTrue is false while a request is in flight and true once a reply arrives, so a drag to the
     * bottom does nothing while a page is loading.
     */
    boolean inTrue = false;
    /**
     * requests counts the page requests sent. Only the reply to the latest one is used, so a page
     * asked for before a refresh cannot add its rows to the refreshed list.
     */
    int requests;

    /**
     * Every row loaded since the last refresh, in page order. The adapter is built on this same
     * list, and item clicks index into it by position.
     */
    List<FensOrderBean.DataBeanX.FansAllOrderListBean.DataBean> lists = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order_list,null);
        return view;
    }

    @Override
    public void initData() {
        // newInstance sets these arguments; without them title and catid stay null.
        if (getArguments()!=null){
            title=getArguments().getString("title");
            catid=getArguments().getString("catid");
        }

        SharedPreferences shared = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = shared.getString("userid", "");
        random = shared.getString("random", "");
        // Loads page 1 before the listeners are attached; isTrue starts true, so this request goes
        // out.
        initRecommend();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // Emptying lists and putting page and numS back to their starting values has to
                // happen before initRecommend, which reads page for the request. isTrue is set
                // true because a loaded page left it false.
                lists.clear();
                page=1;

                numS = 20;
                isTrue = true;
                initRecommend();
                // The spinner stops at once rather than when the reply arrives; home_text_1 is
                // what shows the load in progress.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // load the next page when a drag is released at the bottom of the scroll view
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent events) {
                switch (events.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Any move makes the coming release count as a drag.
                        index++;
                        break;
                }
                if (events.getAction() == MotionEvent.ACTION_UP) {
                    // Reset here so the next gesture starts counting from zero.
                    if (index > 0) {
                        index = 0;
                        View contentView = ((NestedScrollView) v).getChildAt(0);
                        // offset is how far the content still reaches below the visible area, and
                        // zero or less means the view is at the bottom. For example, content 2000
                        // px high, scrolled 1200 px, in a view 800 px high gives 0.
                        int offset = contentView.getMeasuredHeight()
                                - v.getScrollY()
                                - v.getHeight();
                        if (offset <= 0) {
                            // A grid with fewer rows than numS means the last page came back
                            // short, so paging stops: isTrue is cleared and home_text_2 is shown.
                            // With 20 rows per page, 33 rows against numS 40 ends here, while 40
                            // against 40 goes to the next branch. Both branches need inTrue, so
                            // nothing happens while a request is out.
                            if (gridView.getCount() != numS&&inTrue) {
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            } else if (inTrue) {
                                // Moves to the next page and raises the expected count by one page
                                // before sending; onError undoes both if the request fails.
                                page = page + 1;
                                numS = numS + 20;
                                isTrue = true;
                                initRecommend();
                                Log.e("ps", gridView.getCount() + "");
                            }
                        }
                    }
                }
                // Returning false leaves the event to the scroll view, so scrolling still works.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        // Rebuilds the adapter over the rows already in lists, so they show again when the
        // fragment resumes; setOnClickListener has an empty body.
        if (getActivity()!=null&&lists!=null){
            initListView(lists);
            setOnClickListener();
        }
        super.onResume();
    }

    /**
     * Page size sent with each request; numS grows by the same 20 per page.
     */
    private int num=20;
    /**
     * 1-based page number sent with the next request.
     */
    private int page=1;
    private void initRecommend() {
        if (isTrue) {
            final int sent = ++requests;
            inTrue=false;
            // Shown while the request is out and hidden again by the reply or error that handles
            // it.
            home_text_1.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            JsonUploadBean bean = new JsonUploadBean();
            // The body is a JSON object with two keys. param carries the fans_all_order_list query
            // (layer, time, page size, page and status), and info carries the user id and random
            // value.
            JsonUploadBean.JsonOrderListClass jolc = new JsonUploadBean.JsonOrderListClass();
            jolc.setLayer("member");
            jolc.setTime(System.currentTimeMillis());
            jolc.setNum(num);
            jolc.setPage(page);
            jolc.setStatus(catid);
            bean.setFans_all_order_list(jolc);

            JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
            jusc.setUserid(userid);
            jusc.setRandom(random);
            map.put("param", bean);
            map.put("info", jusc);
            JSONObject json = new JSONObject(map);

            Log.e("ps", title + "：" + JSON.toJSONString(bean));
            OkGo.<String>post("https://api.app.example/app")
                    .upJson(json.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("ps", title + "：" + response.body());
                            if (sent != requests) {
                                return;
                            }
                            String body = response.body();
                            // A body of 120 characters or fewer is not parsed and counts as no
                            // data: home_text_2 is shown, inTrue is restored, and isTrue keeps its
                            // value.
                            if (body.toString().length() > 120) {
                                Gson gson = new Gson();
                                fensOrderBean = gson.fromJson(body, FensOrderBean.class);
                                // State 1 marks a usable page; any other state shows the server's
                                // msg as a toast.
                                if (fensOrderBean != null && fensOrderBean.getData().getFans_all_order_list().getState() == 1) {
                                    List<FensOrderBean.DataBeanX.FansAllOrderListBean.DataBean> list = fensOrderBean.getData().getFans_all_order_list().getData();
                                    // The rows are copied into lists before the parsed list is
                                    // cleared, so clearing it leaves lists intact.
                                    lists.addAll(list);
                                    // Stops initRecommend from sending anything more until a
                                    // refresh or a bottom drag sets isTrue true again.
                                    isTrue = false;
                                    list.clear();
                                    // The grid and text views are rebuilt or hidden here only
                                    // while the fragment still has its activity and home_text_1 is
                                    // still bound.
                                    if (getActivity() != null) {
                                        initListView(lists);
                                        if (home_text_1!=null){
                                            home_text_1.setVisibility(View.GONE);
                                            home_text_2.setVisibility(View.GONE);
                                        }
                                    }
                                    inTrue=true;

                                    // Set again after every page. It reads the id of the tapped
                                    // row from lists by position and passes it to lookYhq through
                                    // order_id.
                                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            order_id=lists.get(position).getId();
                                            lookYhq();
                                        }
                                    });
                                } else {
                                    // Reached when the state is not 1. inTrue is restored so a
                                    // later drag can act, and isTrue stays as it was.
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                    inTrue=true;
                                    if (getContext() != null) {
                                        Toast.makeText(getContext(), fensOrderBean.getData().getFans_all_order_list().getMsg(), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            } else {
                                home_text_1.setVisibility(View.GONE);
                                home_text_2.setVisibility(View.VISIBLE);
                                inTrue=true;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (sent != requests) {
                                return;
                            }
                            // Takes the failed page back off page and numS, so the next bottom
                            // drag asks for the same page again. For example, a failed page 3
                            // leaves page 2 and numS 40; the next drag finds 40 rows against 40
                            // and requests page 3 again.
                            page = page - 1;
                            numS = numS - 20;
                            home_text_1.setVisibility(View.GONE);
                            inTrue=true;
                        }
                    });
        }
    }

    /**
     * Set by the grid's item click just before lookYhq reads it.
     */
    int order_id;
    /**
     * Posts an order2couponid query for order_id with the same info object as the list request. On
     * state 1 it opens CommodityInfoActivity with the returned data under the extra "id"; on any
     * other state it shows the server's msg.
     */
    private void lookYhq() {
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean bean = new JsonUploadBean();
        JsonUploadBean.JsonLookYhqClass jlyc = new JsonUploadBean.JsonLookYhqClass();
        jlyc.setLayer("order");
        jlyc.setTime(System.currentTimeMillis());
        jlyc.setOrder_id(order_id);
        bean.setOrder2couponid(jlyc);


        JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
        jusc.setUserid(userid);
        jusc.setRandom(random);

        map.put("param", bean);
        map.put("info", jusc);
        JSONObject json = new JSONObject(map);

        Log.e("ps", "判断优惠券是否过期：" + JSON.toJSONString(bean));
        OkGo.<String>post("https://api.app.example/app")
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "判断优惠券是否过期：" + response.body());
                        String body = response.body();
                        // Bodies of 80 characters or fewer are ignored silently, with no toast and
                        // no navigation, as is a reply that comes after the fragment left its
                        // activity.
                        if (body.length() > 80 && getActivity() != null) {
                            Gson gson = new Gson();
                            lookYhqBean = gson.fromJson(body, LookYhqBean.class);
                            if (lookYhqBean.getData().getOrder2couponid().getState() == 1) {
                                LookYhqBean.DataBean.Order2couponidBean order2couponid = lookYhqBean.getData().getOrder2couponid();
                                Intent intent= new Intent();
                                intent.putExtra("id",order2couponid.getData());
                                intent.setClass(getActivity(),CommodityInfoActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getContext(), lookYhqBean.getData().getOrder2couponid().getMsg(), Toast.LENGTH_LONG).show();

                            }
                        }
                    }
                });
    }

    /**
     * Builds a new adapter over the list passed in, which each caller gives as the fragment's own
     * lists, and sets it on the grid, so the grid shows the rows currently in that list.
     */
    private void initListView(List<FensOrderBean.DataBeanX.FansAllOrderListBean.DataBean> lists) {
        fensOrderListAdapter=new FensOrderListAdapter(getContext(),lists);
        gridView.setAdapter(fensOrderListAdapter);
    }

    private void initView() {
    }

    private void setOnClickListener() {
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            view.getId();
        }
    };

    /**
     * Puts title and catid in the arguments that initData reads; catid becomes the status of every
     * order-list request.
     */
    public static UserFensOrderListFragment newInstance(String title, String catid) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("catid", catid);
        UserFensOrderListFragment tab = new UserFensOrderListFragment();
        tab.setArguments(bundle);
        return tab;
    }

    @Override
    public void destroyView() {
    }

}
