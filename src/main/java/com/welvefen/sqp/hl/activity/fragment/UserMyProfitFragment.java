/*
 * Shows one period's income: a summary of earnings per shopping platform and per income tier, and
 * below it a paged list of single income records. The period comes from the integer type argument
 * set by newInstance. initView inflates the layout once, reads the user id and random token from
 * the "data" preferences, and then sends the summary request and the first list page. Both
 * requests post a JSON body holding a "param" object and an "info" object that carries the
 * credentials. Later pages are fetched from the scroll view's touch listener installed in
 * initData, and the flags isTrue and inTrue decide when a request may start.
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

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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
import java.util.Map;

public class UserMyProfitFragment extends BaseFragment {
    /**
     * Inflated once and kept when the view is recreated, so the fetched figures and list stay on
     * screen when the fragment is shown again.
     */
    View view;
    TextView team_profit_sp_tb, team_profit_sp_tm, team_profit_sp_jd, team_profit_sp_pdd, team_profit_sp_all;//内容
    TextView team_profit_js_one, team_profit_js_two, team_profit_js_three, team_profit_js_zj;//内容
    /**
     * Period key sent with each list request; it is set from type in initView and stays null when
     * no arguments were given.
     */
    String time_type;
    MyProfitBean myProfitBean;
    MyProfitListBean myProfitListBean;
    MyGridViewS listView;
    MyProfitListAdapter myProfitListAdapter;
    String userid, random;
    /**
     * Row count the list should hold if every page so far came back full; it grows by 20 with each
     * page requested and shrinks by 20 when a page request fails.
     */
    private int numS = 20;
    /**
     * Lets initProfitList send a request; it is cleared once a page has been appended or the list
     * is found complete, and set again before the next page is asked for.
     */
    boolean isTrue = true;
    RelativeLayout home_text_1;
    TextView home_text_2;
    NestedScrollView home_scrollView;
    /**
     * Rows from every page loaded so far, in page order; each successful response appends to it
     * and the adapter is rebuilt over the whole list.
     */
    List<MyProfitListBean.DataBeanX.OtherIncomeBean.DataBean> lists = new ArrayList<>();
    /**
     * Number of move events seen since the last finger lift; a lift with no moves counts as a tap
     * and does not check for the bottom.
     */
    int index;
    int type;
    /**
     * False while a list request is out, true once it has answered, failed or come back short; the
     * scroll listener loads nothing while it is false.
     */
    boolean inTrue = false;

    @Override
    public View initView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_profit, null);
            if (getArguments() != null) {
                type = getArguments().getInt("type");
                // Types 2 and 3 both send month for the list, yet addTeam still reads a different
                // summary entry for each, because it indexes the summary by type itself.
                if (type == 0) {
                    time_type = "today";
                } else if (type == 1) {
                    time_type = "yesterday";
                } else if (type == 2) {
                    time_type = "month";
                } else if (type == 3) {
                    time_type = "month";
                } else if (type == 4) {
                    // Type 4 sends an empty period key.
                    time_type = "";
                }
            }
            // Missing keys give empty strings, which are still sent in the info object of both
            // requests.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
            userid = sharedPreferences.getString("userid", "");
            random = sharedPreferences.getString("random", "");
            // Views must be looked up before the requests go out, since both callbacks write into
            // these fields.
            initView();
            addTeam();
            initProfitList();
        } else {//view已经存在
            //把已经存在的对象从父容器中remove掉
            ViewGroup parent = (ViewGroup) view.getParent();
            if (null != parent) {
                //从父节点中移出该孩子节点，为什么要移出？
                //既然view已经存在父容器，那么为什么不采取从新从父容器中拿出来这样的做法？
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void initData() {
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                }
                // Example: a child 2000 px tall in a 600 px viewport scrolled to 1400 gives 2000 -
                // (1400 + 600) = 0, which counts as the bottom.
                if (event.getAction() == MotionEvent.ACTION_UP && index > 0) {
                    index = 0;
                    NestedScrollView scrollView = (NestedScrollView) v;
                    int innerHeight = scrollView.getChildAt(0).getMeasuredHeight();
                    int scrollY = scrollView.getScrollY();
                    int height = scrollView.getHeight();
                    int distance1 = innerHeight;
                    int distance2 = scrollY + height;
                    int distance = distance1 - distance2;
                    // 滑到底部时加载下一页
                    if (distance <= 0) {
                        // Once no request is in flight, a new page is requested when the list holds
                        // exactly numS rows (the last page came back full). With numS at 40 after
                        // one bottom-hit, a list of 40 rows asks for page 3 next.
                        if (listView.getCount() == numS && inTrue) {
                            page += 1;
                            numS += 20;
                            isTrue = true;
                            initProfitList();
                            Log.e("ps", "" + listView.getCount());
                        } else if (inTrue) {
                            isTrue = false;
                            home_text_2.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Returning false leaves the event to the scroll view, so normal scrolling still
                // works.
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

    private void initView() {
        team_profit_sp_tb = view.findViewById(R.id.team_profit_sp_tb);
        team_profit_sp_tm = view.findViewById(R.id.team_profit_sp_tm);
        team_profit_sp_jd = view.findViewById(R.id.team_profit_sp_jd);
        team_profit_sp_pdd = view.findViewById(R.id.team_profit_sp_pdd);
        team_profit_sp_all = view.findViewById(R.id.team_profit_sp_all);
        team_profit_js_one = view.findViewById(R.id.team_profit_js_one);
        team_profit_js_two = view.findViewById(R.id.team_profit_js_two);
        team_profit_js_three = view.findViewById(R.id.team_profit_js_three);
        team_profit_js_zj = view.findViewById(R.id.team_profit_js_zj);
        home_text_1 = view.findViewById(R.id.home_text_1);
        home_text_2 = view.findViewById(R.id.home_text_2);
        home_scrollView = view.findViewById(R.id.my_profit_scroll);
        listView = view.findViewById(R.id.my_profit_list_view);
    }

    private void setOnClickListener() {

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    };

    /**
     * Bundles the type for initView; type also indexes the summary list in addTeam, so it must be
     * a valid position there.
     */
    public static UserMyProfitFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        UserMyProfitFragment fragment = new UserMyProfitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //获取团队收益
    private void addTeam() {
        Map<String, Object> paramsMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("member");
        // Both the summary body and the list body carry the current time in milliseconds next to
        // layer member.
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setIncome_statement_self(jsonUserClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        paramsMap.put("param", jsonUploadBean);
        paramsMap.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(paramsMap);
        Log.e("ps", type + "团队收益：" + JSONObject.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", type + "团队收益：" + response.body());
                        String s = response.body();
                        // Bodies of 110 characters or fewer are taken as failures without parsing,
                        // and a fixed toast is shown instead.
                        if (s.length() > 110) {//返回内容足够长时才解析
                            Gson gson = new Gson();
                            myProfitBean = gson.fromJson(s, MyProfitBean.class);
                            // With state 1, the entry at position type in the returned list fills
                            // all nine fields, each prefixed with a yuan sign; type 0 reads the
                            // first entry and type 4 the fifth.
                            if (myProfitBean.getData().getIncome_statement_self().getState() == 1) {//等于1的时候赋值
                                List<MyProfitBean.DataBeanXX.IncomeStatementSelfBean.DataBeanX.DataBean> dataBeans = myProfitBean.getData().getIncome_statement_self().getData().getData();
                                team_profit_sp_tb.setText("¥ " + dataBeans.get(type).getTaobao());
                                team_profit_sp_tm.setText("¥ " + dataBeans.get(type).getTmall());
                                team_profit_sp_jd.setText("¥ " + dataBeans.get(type).getJd());
                                team_profit_sp_pdd.setText("¥ " + dataBeans.get(type).getPdd());
                                team_profit_sp_all.setText("¥ " + dataBeans.get(type).getAll());
                                team_profit_js_one.setText("¥ " + dataBeans.get(type).getIncome1());
                                team_profit_js_two.setText("¥ " + dataBeans.get(type).getIncome2());
                                team_profit_js_three.setText("¥ " + dataBeans.get(type).getIncome3());
                                team_profit_js_zj.setText("¥ " + dataBeans.get(type).getIncomeall());
                            } else if (getContext() != null) {
                                Toast.makeText(getContext(), myProfitBean.getData().getIncome_statement_self().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //收益列表
    private int num = 20;
    /**
     * Page numbers start at 1; num rows are asked for per page, which matches the step of 20 used
     * for numS.
     */
    private int page = 1;

    private void initProfitList() {
        if (isTrue) {
            // Marks a request as outstanding so bottom hits during the call do nothing, and shows
            // home_text_1 while it runs.
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);
            Map<String, Object> paramsMap = new HashMap<>();
            JsonUploadBean jsonUploadBean = new JsonUploadBean();
            JsonUploadBean.JsonMyProfitListClass jsonUserClass = new JsonUploadBean.JsonMyProfitListClass();
            jsonUserClass.setTime(System.currentTimeMillis());
            jsonUserClass.setLayer("member");
            jsonUserClass.setTime_type(time_type);//today今日收益、yesterday昨日收益、month本月预估
            jsonUserClass.setNum(num);
            jsonUserClass.setPage(page);
            jsonUploadBean.setOther_income(jsonUserClass);
            JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
            jsonUserSClass.setUserid(userid);
            jsonUserSClass.setRandom(random);
            paramsMap.put("param", jsonUploadBean);
            paramsMap.put("info", jsonUserSClass);
            JSONObject jsonObject = new JSONObject(paramsMap);
            Log.e("ps", type + "收益列表: " + JSONObject.toJSONString(jsonUploadBean));
            OkGo.<String>post("https://api.example/app")
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("ps", type + "收益列表: " + response.body());
                            String s = response.body();
                            // The list response uses a threshold of 120 characters before parsing;
                            // shorter bodies show home_text_2 and re-enable scrolling without
                            // touching the page counters.
                            if (s.toString().length() > 120) {//返回内容足够长时才解析
                                Gson gson = new Gson();
                                myProfitListBean = gson.fromJson(s, MyProfitListBean.class);
                                // A state other than 1 stops paging here: home_text_2 is shown,
                                // the server message is toasted and nothing is appended.
                                if (myProfitListBean == null || myProfitListBean.getData().getOther_income().getState() != 1) {
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                    inTrue = true;
                                    if (getContext() != null) {
                                        Toast.makeText(getContext(), myProfitListBean.getData().getOther_income().getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                    return;
                                }
                                List<MyProfitListBean.DataBeanX.OtherIncomeBean.DataBean> listss = myProfitListBean.getData().getOther_income().getData();
                                // Rows are copied into lists before listss is cleared, so clearing
                                // the parsed list does not remove them from what the adapter
                                // shows.
                                lists.addAll(listss);
                                // Cleared so that no further page is requested until the scroll
                                // listener sets it again after a full page.
                                isTrue = false;
                                listss.clear();
                                // The adapter needs a context, so the list is only rebuilt while
                                // the fragment is attached; the rows are kept in lists either way.
                                if (getActivity() != null) {
                                    initListView(lists);
                                    if (home_text_1 != null) {
                                        home_text_1.setVisibility(View.GONE);
                                        home_text_2.setVisibility(View.GONE);
                                    }
                                }
                                inTrue = true;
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
                            // numS is lowered together with page so that, once inTrue is back, the
                            // same count check can pass again; isTrue is left true, so that retry
                            // is actually sent.
                            numS -= 20;
                            home_text_1.setVisibility(View.GONE);
                            inTrue = true;
                        }
                    });
        }
    }

    /**
     * A new adapter is built each time over the full accumulated list, so the list view always
     * shows every page loaded so far.
     */
    private void initListView(List<MyProfitListBean.DataBeanX.OtherIncomeBean.DataBean> dataBeanList) {
        myProfitListAdapter = new MyProfitListAdapter(getContext(), dataBeanList);
        listView.setAdapter(myProfitListAdapter);
    }
}
