/*
 * Shows a paged list of team members for one list type. initData reads the arguments and stored
 * credentials, and initRecommend posts a team_data_list request for one page of 20 rows and
 * appends the reply to lists, which backs the grid's adapter. Releasing a drag at the bottom of
 * the scroll view asks for the next page unless the last page came back short. The listeners and
 * network callbacks share the flags isTrue and inTrue and the counters page and numS to decide
 * this. A pull-to-refresh only stops the spinner and loads nothing.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.FensQueryListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.FensListBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.Bind;

public class UserFensQueryListFragment extends BaseFragment {

    View view;

    /**
     * title only labels log lines; catid is sent as the list_type of every request.
     */
    String title, catid;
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
    MyGridView gridView;

    FensQueryListAdapter fensQueryListAdapter;
    FensListBean fensListBean;
    /**
     * The row count the grid should hold if every page so far came back full: 20 after page 1, 40
     * after page 2. The bottom-drag handler compares it with the grid's count, and onError takes
     * 20 back off.
     */
    private int numS = 20;
    /**
     * Counts ACTION_MOVE events since the last release, so a tap with no movement does not trigger
     * paging.
     */
    int index;
    /**
     * Gate for initRecommend, which sends nothing while this is false. A successful page sets it
     * false, and the bottom-drag handler sets it true before loading the next page.
     */
    boolean isTrue = true;
    /**
     * False until the first reply arrives, and false again while each request is out; the
     * bottom-drag handler acts only when it is true.
     */
    boolean inTrue;

    /**
     * Every row loaded so far, in page order; the adapter is built on this same list.
     */
    List<FensListBean.DataBeanX.TeamDataListBean.DataBean> lists = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_query_list, null);
        return view;
    }

    @Override
    public void initData() {
        // newInstance sets these arguments; without them title and catid stay null.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            catid = getArguments().getString("catid");
        }

        SharedPreferences shared = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = shared.getString("userid", "");
        random = shared.getString("random", "");
        // Loads page 1 before the listeners are attached; isTrue starts true, so this request goes
        // out.
        initRecommend();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Only stops the spinner: lists, page and numS keep their values and nothing is
                // reloaded.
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
                        index++;
                        break;
                }
                if (events.getAction() == MotionEvent.ACTION_UP) {
                    if (index > 0) {
                        index = 0;
                        View contentView = ((NestedScrollView) v).getChildAt(0);
                        // offset is how far the content still reaches below the visible area, and
                        // zero or less means the view is at the bottom. For example, content 1500
                        // px high, scrolled 700 px, in a view 800 px high gives 0.
                        int offset = contentView.getMeasuredHeight()
                                - v.getScrollY()
                                - v.getHeight();
                        if (offset <= 0) {
                            // Fewer rows than numS means the last page came back short, so paging
                            // stops and home_text_2 is shown. For example, 33 rows against 40 ends
                            // here, while 40 against 40 loads page 3.
                            if (gridView.getCount() != numS&&inTrue) {
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            } else if (inTrue) {
                                // Moves to the next page and raises the expected count before
                                // sending; onError undoes both.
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
        // Rebuilds the adapter over lists on every resume, before the parent class's onResume
        // runs.
        initListView(lists);
        super.onResume();
    }

    private int num = 20;
    private int page = 1;

    private void initRecommend() {
        if (isTrue) {
            // Blocks the bottom-drag handler and shows home_text_1 until this request's reply or
            // error arrives.
            inTrue=false;
            home_text_1.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            JsonUploadBean bean = new JsonUploadBean();
            // param carries the team_data_list query with an empty nickname, more_data "1", page
            // size, page and list_type; info carries the user id and random value.
            JsonUploadBean.JsonFensSearchClass jfsc = new JsonUploadBean.JsonFensSearchClass();
            jfsc.setLayer("member");
            jfsc.setTime(System.currentTimeMillis());
            jfsc.setNickname("");
            jfsc.setMore_data("1");
            jfsc.setNum(num);
            jfsc.setPage(page);
            jfsc.setList_type(catid);
            bean.setTeam_data_list(jfsc);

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
                            String body = response.body();
                            // A body of 120 characters or fewer is not parsed and counts as no
                            // data: home_text_2 is shown and inTrue is restored.
                            if (body.toString().length() > 120) {
                                Gson gson = new Gson();
                                fensListBean = gson.fromJson(body, FensListBean.class);
                                if (fensListBean != null && fensListBean.getData().getTeam_data_list().getState() == 1) {
                                    List<FensListBean.DataBeanX.TeamDataListBean.DataBean> list = fensListBean.getData().getTeam_data_list().getData();
                                    // The rows are copied into lists before the parsed list is
                                    // cleared, and isTrue goes false until the next bottom drag.
                                    lists.addAll(list);
                                    isTrue = false;
                                    list.clear();
                                    initListView(lists);
                                    // Only home_text_1 is hidden here; home_text_2 keeps whatever
                                    // visibility an earlier reply or drag gave it.
                                    home_text_1.setVisibility(View.GONE);
                                    inTrue=true;
                                } else {
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                    inTrue=true;
                                    if (getContext() != null) {
                                        Toast.makeText(getContext(), fensListBean.getData().getTeam_data_list().getMsg(), Toast.LENGTH_SHORT).show();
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
                            home_text_1.setVisibility(View.GONE);
                            // Takes the failed page back off page and numS, so the next bottom
                            // drag asks for that page again; a failed page 3 leaves page 2 and
                            // numS 40.
                            page = page - 1;
                            numS = numS - 20;
                            inTrue=true;
                        }
                    });
        }
    }

    /**
     * Builds a new adapter over the list passed in and sets it on the grid, so the grid shows the
     * rows currently in lists.
     */
    private void initListView(List<FensListBean.DataBeanX.TeamDataListBean.DataBean> lists) {
        fensQueryListAdapter = new FensQueryListAdapter(getContext(), lists);
        gridView.setAdapter(fensQueryListAdapter);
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
     * Puts title and catid in the arguments that initData reads; catid becomes the list_type of
     * every request.
     */
    public static UserFensQueryListFragment newInstance(String title, String catid) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("catid", catid);
        UserFensQueryListFragment tab = new UserFensQueryListFragment();
        tab.setArguments(bundle);
        return tab;
    }

    @Override
    public void destroyView() {
    }

}
