/*
 * Shows one period's earnings for a member: a summary with totals per shopping platform and per
 * referral level, and below it a paged list of income items loaded as the user drags to the bottom
 * of the scroll view. The integer passed to newInstance picks the period. It sets the time_type
 * string for the list request and also the entry read from the summary reply's list. On first
 * inflation the user id and random string are read from the "data" preferences and the views are
 * bound. The summary and the first list page are then posted as JSON to the same endpoint, with
 * the request under "param" and the credentials under "info". The touch listener and the list
 * callbacks share the paging state in page, numS, isTrue and inTrue.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.MyProfitListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.MyProfitBean;
import com.welvefen.sqp.hl.data.bean.MyProfitListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserMyProfitFragmentS extends BaseFragment {

    /**
     * Inflated once and cached; later initView calls hand back this same instance instead of
     * inflating again.
     */
    View view;

    //时间
    String time_type;
    //id 与 签名
    String userid, random;

    //淘宝 天猫 京东 拼多多 总数
    TextView team_profit_sp_tb, team_profit_sp_tm, team_profit_sp_jd, team_profit_sp_pdd, team_profit_sp_all;
    //总收益 团队
    TextView team_profit_top_zg, team_profit_top_team;
    //一级分成 二级分成 三级分成 整体收益
    TextView team_profit_js_one, team_profit_js_two, team_profit_js_three, team_profit_js_zj;
    //我的
    TextView team_profit_bottom_zg, team_profit_bottom_team;

    MyProfitBean myProfitBean;

    MyProfitListBean myProfitListBean;

    /**
     * Period index from the arguments, 0 when there are none. It maps to time_type: 0 today, 1
     * yesterday, 2 and 3 month, and 4 an empty string. It is also the index into the summary
     * reply's list.
     */
    int type;

    /**
     * Item count the list should hold if every page so far came back full. Starts at one page of
     * 20 and grows by 20 with each page requested, and shrinks back when that request fails.
     */
    private int numS = 20;
    /**
     * Gate for initProfitList, which builds a request only while this is true. It starts true for
     * the first page and is cleared once a page has been added or the end is reached. The scroll
     * handler sets it again just before asking for the next page.
     */
    boolean isTrue = true;

    @Override
    public View initView(LayoutInflater inflater) {
        // On a repeat call the cached view is detached from its old parent, because a view can
        // have only one parent and adding it while still attached would throw.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_profit_s, null);
            if (getArguments() != null) {
                type = getArguments().getInt("type");

                // Values outside 0 to 4 leave time_type null.
                if (type == 0) {
                    time_type = "today";
                } else if (type == 1) {
                    time_type = "yesterday";
                } else if (type == 2) {
                    time_type = "month";
                } else if (type == 3) {
                    time_type = "month";
                } else if (type == 4) {
                    time_type = "";
                }
            }
            // Both values go into every request's info block; missing entries become empty
            // strings.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
            userid = sharedPreferences.getString("userid", "");
            random = sharedPreferences.getString("random", "");

            // Views must be bound before the two requests start, because their callbacks write
            // into these fields.
            initView();
            addTeam();
            initProfitList();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void initData() {
        // home_scrollView is assigned in initView(), so this must run after it.
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // index counts move events since the last lift, so a lift with no movement does
                // nothing. The value 261 is grouped with ACTION_DOWN and ignored the same way.
                switch (action) {
                    case MotionEvent.ACTION_DOWN://点下
                    case 261:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        index++;
                }
                if (event.getAction() == MotionEvent.ACTION_UP && index > 0) {
                    index = 0;
                    //到达滑动底部
                    if (inTrue && ((NestedScrollView) v).getChildAt(0).getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {
                        // A short page means the end. For example, numS is 20 and page 1 returns
                        // 20 items, so the counts match and page 2 is requested with numS 40. If
                        // page 2 returns 13 items, the count of 33 differs from 40, so the end
                        // text shows and isTrue stays false.
                        if (listView.getCount() != numS && inTrue) {
                            home_text_2.setVisibility(View.VISIBLE);
                            isTrue = false;
                        } else {
                            page++;
                            // The step of 20 must match num, the page size sent to the server, or
                            // the full-page check above never matches.
                            numS += 20;
                            isTrue = true;
                            initProfitList();
                            Log.e("ps", listView.getCount() + "");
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
        super.onResume();
    }

    @Override
    public void destroyView() {
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };

    private void setOnClickListener() {
    }


    private void initView() {
        team_profit_sp_tb = (TextView) view.findViewById(R.id.team_profit_sp_tb);
        team_profit_sp_tm = (TextView) view.findViewById(R.id.team_profit_sp_tm);
        team_profit_sp_jd = (TextView) view.findViewById(R.id.team_profit_sp_jd);
        team_profit_sp_pdd = (TextView) view.findViewById(R.id.team_profit_sp_pdd);
        team_profit_sp_all = (TextView) view.findViewById(R.id.team_profit_sp_all);

        team_profit_top_zg = (TextView) view.findViewById(R.id.team_profit_top_zg);
        team_profit_top_team = (TextView) view.findViewById(R.id.team_profit_top_team);

        team_profit_bottom_zg = (TextView) view.findViewById(R.id.team_profit_bottom_zg);
        team_profit_bottom_team = (TextView) view.findViewById(R.id.team_profit_bottom_team);

        team_profit_js_one = (TextView) view.findViewById(R.id.team_profit_js_one);
        team_profit_js_two = (TextView) view.findViewById(R.id.team_profit_js_two);
        team_profit_js_three = (TextView) view.findViewById(R.id.team_profit_js_three);
        team_profit_js_zj = (TextView) view.findViewById(R.id.team_profit_js_zj);

        home_text_1 = (RelativeLayout) view.findViewById(R.id.home_text_1);
        home_text_2 = (TextView) view.findViewById(R.id.home_text_2);

        home_scrollView = (NestedScrollView) view.findViewById(R.id.my_profit_scroll);

        listView = (MyGridViewS) view.findViewById(R.id.my_profit_list_view);
    }


    /**
     * The type stored here is read back under the same key in initView.
     */
    public static UserMyProfitFragmentS newInstance(int type) {
        Bundle bundle = new Bundle();     //传递数据
        bundle.putInt("type", type);     //设置参数

        UserMyProfitFragmentS fragment = new UserMyProfitFragmentS();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Requests the member-layer income summary. The period is not sent here; it is chosen
     * afterwards by indexing the reply's list with type.
     */
    private void addTeam() {
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("member");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setIncome_statement_self(jsonUserClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        map.put("param", jsonUploadBean);
        map.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(map);
        // 只记录请求参数，不记录用户凭据
        Log.e("ps", type + "团队收益：" + JSON.toJSONString(jsonUploadBean));
        PostRequest request = OkGo.<String>post("https://api.profit.example/app")
                .upJson(jsonObject.toJSONString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", type + "团队收益：" + response.body());
                String body = response.body();

                // Replies of 110 characters or fewer are treated as failures without being parsed.
                if (body.length() > 110) {
                    Gson gson = new Gson();
                    myProfitBean = gson.fromJson(body, MyProfitBean.class);
                    if (myProfitBean.getData().getIncome_statement_self().getState() == 1) {
                        // The element at index type is shown, so the reply's list must hold more
                        // than type entries.
                        List<MyProfitBean.DataBeanXX.IncomeStatementSelfBean.DataBeanX.DataBean> list = myProfitBean.getData().getIncome_statement_self().getData().getData();
                        //淘宝 天猫 京东 拼多多 总数
                        team_profit_sp_tb.setText("¥ " + list.get(type).getTaobao());
                        team_profit_sp_tm.setText("¥ " + list.get(type).getTmall());
                        team_profit_sp_jd.setText("¥ " + list.get(type).getJd());
                        team_profit_sp_pdd.setText("¥ " + list.get(type).getPdd());
                        team_profit_sp_all.setText("¥ " + list.get(type).getAll());
                        //一级 二级 三级 总收益
                        team_profit_js_one.setText("¥ " + list.get(type).getIncome1());
                        team_profit_js_two.setText("¥ " + list.get(type).getIncome2());
                        team_profit_js_three.setText("¥ " + list.get(type).getIncome3());
                        team_profit_js_zj.setText("¥ " + list.get(type).getIncomeall());
                        //整体
                        team_profit_top_zg.setText("¥ " + list.get(type).getAll());
                        team_profit_top_team.setText("¥ " + list.get(type).getIncomeall());
                        //我的自己的收益
                        team_profit_bottom_zg.setText("¥ " + list.get(type).getSettlementselfall());
                        team_profit_bottom_team.setText("¥ " + list.get(type).getSettlementall());
                    } else if (getContext() != null) {
                        Toast.makeText(getContext(), myProfitBean.getData().getIncome_statement_self().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    //下拉列表初始化
    MyProfitListAdapter myProfitListAdapter;
    RelativeLayout home_text_1;
    TextView home_text_2;
    MyGridViewS listView;

    //下拉页面
    NestedScrollView home_scrollView;
    //记录滑动情况
    int index;
    /**
     * Every page received is appended here, and its size, shown through the adapter, is what the
     * scroll handler compares with numS.
     */
    List<MyProfitListBean.DataBeanX.OtherIncomeBean.DataBean> lists = new ArrayList<>();
    //加载是否结束
    boolean inTrue = false;


    //翻页加载更多
    private int num = 20;//每页数量
    /**
     * Starts at 1; the scroll handler advances it before each further request and onError steps it
     * back.
     */
    private int page = 1;//页数

    //收入列表
    private void initProfitList() {
        if (isTrue) {
            // Cleared until this reply is handled, so the scroll handler requests nothing while
            // the load is unfinished.
            inTrue = false;
            // Loading indicator, hidden again on every reply and on error.
            home_text_1.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();

            JsonUploadBean jsonUploadBean = new JsonUploadBean();
            JsonUploadBean.JsonMyProfitListClass jsonMyProfitListClass = new JsonUploadBean.JsonMyProfitListClass();
            jsonMyProfitListClass.setTime(System.currentTimeMillis());
            //会员层
            jsonMyProfitListClass.setLayer("member");
            // time_type carries the period, while num and page select the slice of items.
            jsonMyProfitListClass.setTime_type(time_type);
            jsonMyProfitListClass.setNum(num);
            jsonMyProfitListClass.setPage(page);
            jsonUploadBean.setOther_income(jsonMyProfitListClass);

            JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
            jsonUserSClass.setUserid(userid);
            jsonUserSClass.setRandom(random);

            map.put("param", jsonUploadBean);
            map.put("info", jsonUserSClass);
            JSONObject jsonObject = new JSONObject(map);
            // 只记录请求参数，不记录用户凭据
            Log.e("ps", type + "收益列表: " + JSON.toJSONString(jsonUploadBean));

            PostRequest request = OkGo.<String>post("https://api.profit.example/app")
                    .upJson(jsonObject.toJSONString());
            request.execute(new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("ps", type + "收益列表: " + response.body());
                    // Replies of 120 characters or fewer skip parsing and are handled like a reply
                    // with the end reached.
                    if (response.body().toString().length() > 120) {
                        Gson gson = new Gson();
                        myProfitListBean = gson.fromJson(response.body(), MyProfitListBean.class);

                        if (myProfitListBean != null && myProfitListBean.getData().getOther_income().getState() == 1) {
                            List<MyProfitListBean.DataBeanX.OtherIncomeBean.DataBean> lis = myProfitListBean.getData().getOther_income().getData();
                            // The page is copied into lists before lis is cleared, so clearing
                            // does not touch the accumulated items.
                            lists.addAll(lis);
                            isTrue = false;
                            lis.clear();
                            // The reply can arrive after the fragment has left its activity. In
                            // that case the list is not rebuilt, but inTrue is still set so later
                            // drags are handled.
                            if (getActivity() != null) {
                                initListView(lists);
                                if (home_text_1 != null) {
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.GONE);
                                }
                            }
                            inTrue = true;
                        } else {
                            // numS is not rolled back on this path. With 20 items shown and numS
                            // at 40, the next drag finds the count short and stops paging.
                            home_text_1.setVisibility(View.GONE);
                            home_text_2.setVisibility(View.VISIBLE);
                            inTrue = true;
                            if (getContext() != null) {
                                Toast.makeText(getContext(), myProfitListBean.getData().getOther_income().getMsg(), Toast.LENGTH_SHORT).show();
                            }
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
                    // The failed page is requested again on the next drag to the bottom.
                    page--;
                    // Rolling numS back keeps it equal to the item count. If the first load fails,
                    // page becomes 0 and numS 0. The next drag then sees a count of 0 equal to 0
                    // and requests page 1 with numS 20.
                    numS -= 20;
                    home_text_1.setVisibility(View.GONE);
                    inTrue = true;
                }
            });
        }
    }

    //收益列表创建
    private void initListView(List<MyProfitListBean.DataBeanX.OtherIncomeBean.DataBean> list) {
        // A new adapter is built over the whole accumulated list on each page instead of updating
        // the previous one.
        myProfitListAdapter = new MyProfitListAdapter(getContext(), list);
        listView.setAdapter(myProfitListAdapter);
    }
}
