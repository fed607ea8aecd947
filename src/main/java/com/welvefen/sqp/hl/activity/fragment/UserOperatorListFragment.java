/*
 * Shows a paged list of team members in a grid inside a scroll view, loading the next page when
 * the user drags to the bottom. initData reads the title and list type from the fragment arguments
 * and the user id and random value from the "data" preferences, then requests page 1. Each
 * successful response appends its items to lists and rebuilds the grid adapter over that list. The
 * touch listener asks for another page only when no request is in flight and the last page came
 * back full. The flags isTrue and inTrue, plus page and numS, are shared by the touch listener and
 * the network callbacks.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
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
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.FensOperatorQueryListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.FensListBean;
import com.welvefen.sqp.hl.data.bean.FensOperatorListBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserOperatorListFragment extends BaseFragment {
    RelativeLayout home_text_1;
    TextView home_text_2;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView home_scrollView;
    MyGridView gridView;
    /**
     * Sent as list_type in every request; set from the "catid" argument.
     */
    String catid;
    FensListBean fensListBean;
    /**
     * Item count the grid should hold if every page so far came back full: 20 after page 1, 40
     * after page 2. It moves in step with page.
     */
    private int numS = 20;
    String title;
    FensOperatorQueryListAdapter fensQueryListAdapter;
    /**
     * initRecommend sends a request only while this is true. It starts true for the first load and
     * is set false after a successful page or once the list is known to be complete; the scroll
     * handler sets it true before asking for the next page.
     */
    boolean isTrue = true;

    String userid; //用于请求用户id
    String random;  //用于请求用户的随机数

    int index;  //触摸过程中的滑动计数
    /**
     * It starts false, so no scroll load can run before the first response arrives.
     */
    boolean inTrue;  //上一次请求已结束时为true
    /**
     * The adapter is built over this same list, so appending here and then rebuilding the adapter
     * shows every page loaded so far.
     */
    List<FensOperatorListBean.DataBeanX.OperatorTeamList.DataBean> lists = new ArrayList<>();  //用于存储团队成员

    private int num = 20;   //每页条数
    FensOperatorListBean fensOperatorListBean;
    /**
     * Page number sent with the next request, starting at 1. It is incremented before a scroll
     * load and decremented again if that request errors.
     */
    private int page = 1;

    //初始化布局文件
    View view;

    @Override
    public View initView(LayoutInflater inflater) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_query_list,null);
        return view;
    }

    @Override
    public void destroyView() {

    }
    @Override
    public void initData() {
        // The arguments are set by newInstance; without them title and catid stay null.
        if(getArguments()!=null){
            title = getArguments().getString("title");
            catid = getArguments().getString("catid");
        }
        // userid and random must be read before initRecommend, because the request body copies
        // them; a missing key yields an empty string.
        SharedPreferences sp = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sp.getString("userid", "");
        random = sp.getString("random", "");
        initRecommend();  //获取团队成员数据

        //设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only hides the spinner; it does not reload or clear the list.
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        //设置滑动加载
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // index counts ACTION_MOVE events since the last ACTION_UP, so a plain tap (down
                // then up with no move) never triggers a page check.
                int i = event.getAction();

                if (i != MotionEvent.ACTION_DOWN) {
                    if (i == MotionEvent.ACTION_MOVE) {
                        index++;
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (index > 0) {
                        index = 0;

                        // 滑动到底部时，加载下一页
                        if (((NestedScrollView) v).getChildAt(0).getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {

                            // A grid count different from numS means the last page was short, so
                            // there are no more pages. For example, page 1 gives 20 items (equal
                            // to numS 20), so page 2 is requested with numS 40; if page 2 brings
                            // 13 items, the count 33 differs from 40, and the next bottom hit
                            // shows home_text_2 instead of loading. Both branches need inTrue, so
                            // nothing happens while a request is running.
                            if (gridView.getCount() != numS && inTrue) {
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            } else if (inTrue) {
                                // page and numS are advanced before the request. onError rolls
                                // both back, so the next bottom hit asks for the same page again.
                                page++;
                                numS += 20;
                                isTrue = true;
                                initRecommend();
                                Log.e("ps", "" + gridView.getCount());
                            }
                        }
                    }
                }
                // Returning false leaves the event to the scroll view, so scrolling itself still
                // works.
                return false;
            }
        });

    }
    @Override
    public void onResume() {
        // Rebuilds the adapter over the accumulated lists each time the fragment resumes, so items
        // loaded earlier show again.
        initListView(lists);

        super.onResume();
    }

    //请求团队成员列表
    private void initRecommend() {
        // Nothing is sent unless isTrue is set. inTrue is cleared first, so the scroll handler
        // cannot start a second request before this one's callback runs.
        if (isTrue) {
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);
            HashMap<String, Object> paramsa = new HashMap<>();

            // The body is a map: "param" holds the operator_team_list query (member layer, current
            // time, empty nickname, more_data "1", page size num, current page, list type catid)
            // and "info" holds the user id and random value. fastjson serializes the map to JSON.
            JsonUploadBean jsonUploadBean = new JsonUploadBean(); //获取参数
            JsonUploadBean.JsonOperatorFensSearchClass jsonOperatorFensSearchClass = new JsonUploadBean.JsonOperatorFensSearchClass();
            jsonOperatorFensSearchClass.setLayer("member");
            jsonOperatorFensSearchClass.setTime(System.currentTimeMillis());
            jsonOperatorFensSearchClass.setNickname(""); //不查询用户昵称则传空就好
            jsonOperatorFensSearchClass.setMore_data("1");
            jsonOperatorFensSearchClass.setNum(num);
            jsonOperatorFensSearchClass.setPage(page);
            jsonOperatorFensSearchClass.setList_type(catid);

            jsonUploadBean.setOperator_team_list(jsonOperatorFensSearchClass);

            JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();  //传过去
            jsonUserSClass.setUserid(userid);
            jsonUserSClass.setRandom(random);

            paramsa.put("param", jsonUploadBean);
            paramsa.put("info", jsonUserSClass);
            JSONObject jsonObject = new JSONObject(paramsa);

            Log.e("ps", title + "：" + jsonObject.toJSONString());
            OkGo.<String>post("https://api.shop-app.example/app")
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("ps", "" + title+"："+response.body());
                            String s = response.body();
                            // Bodies of 120 characters or fewer are not parsed and are handled
                            // like a failed load.
                            if (s.toString().length() > 120) {
                                Gson gson = new Gson();
                                fensOperatorListBean = gson.fromJson(s, FensOperatorListBean.class);
                                if (fensOperatorListBean != null && fensOperatorListBean.getData().getOperator_team_list().getState()==1) {
                                    List<FensOperatorListBean.DataBeanX.OperatorTeamList.DataBean> data = fensOperatorListBean.getData().getOperator_team_list().getData();
                                    // The parsed items are copied into lists before the response's
                                    // own list is cleared, so clearing it leaves lists untouched.
                                    lists.addAll(data); //将获取到的数据 刷选到一起
                                    isTrue = false;
                                    data.clear();
                                    // The callback can arrive after the fragment has left its
                                    // activity, so the adapter and views are only touched while it
                                    // is still attached.
                                    if (getActivity() != null) {
                                        initListView(lists);
                                        if (home_text_1 != null) {
                                            home_text_1.setVisibility(View.GONE);
                                            home_text_2.setVisibility(View.GONE);
                                        }
                                    }
                                    // Every outcome of the callback sets inTrue back to true,
                                    // which re-enables scroll loading.
                                    inTrue = true;
                                } else {
                                    if (home_text_1 != null) {
                                        home_text_1.setVisibility(View.GONE);
                                        home_text_2.setVisibility(View.VISIBLE);
                                    }
                                    inTrue = true;
                                    if (getContext() != null) {
                                        // When the state is not 1, shows the message the server
                                        // sent.
                                        Toast.makeText(getContext(), fensOperatorListBean.getData().getOperator_team_list().getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                if (home_text_1 != null) {
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                }
                                inTrue = true;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Undoes the page and numS advance made by the scroll handler. isTrue
                            // stays true, so the count again matches numS and the next bottom hit
                            // retries this page.
                            page--;
                            numS -= 20;
                            if (home_text_1 != null) {
                                home_text_1.setVisibility(View.GONE);
                            }
                            inTrue = true;
                        }
                    });
        }
    }


    private void initListView(List<FensOperatorListBean.DataBeanX.OperatorTeamList.DataBean> lists) {
        // A new adapter is created on every call over the same list instance.
        fensQueryListAdapter = new FensOperatorQueryListAdapter(getContext(),lists);
        gridView.setAdapter(fensQueryListAdapter);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            }
        }
    };

    /**
     * Packs title and catid into the arguments that initData reads.
     */
    public static UserOperatorListFragment newInstance(String title, String catid) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("catid", catid);
        UserOperatorListFragment currencyFragment = new UserOperatorListFragment();
        currencyFragment.setArguments(data);
        return currencyFragment;
    }
    private void initView() {

    }

    private void setOnClickListener() {

    }
}
