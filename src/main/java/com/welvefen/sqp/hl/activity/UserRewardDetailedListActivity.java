/*
 * Shows a member's reward statistics and a paged list of reward log entries, both fetched by JSON
 * POST to one endpoint using the userid and random read from the "data" preferences. initData
 * reads those credentials, looks up the remaining views, sends the statistics request once and
 * loads the first page of entries. Tabs, radio buttons and pull-to-refresh each reset paging and
 * reload from page 1, while a drag that ends at the bottom of the scroll view asks for the next
 * page. The fields isTrue, inTrue and requestSeq gate the list requests together: isTrue must be
 * set before addBalanceLeft sends anything, inTrue stays false while the latest request is
 * outstanding, and requestSeq lets callbacks from superseded requests be dropped. Loaded pages
 * accumulate in lists1, which is handed to a fresh adapter after every successful page.
 */
package com.welvefen.sqp.hl.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.RewardListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.RewardContentBean;
import com.welvefen.sqp.hl.data.bean.RewardListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserRewardDetailedListActivity extends BaseActivity {
    NestedScrollView home_scrollView;
    /**
     * Must be true for addBalanceLeft to send a request. Every caller sets it first, and a
     * successful page clears it again.
     */
    boolean isTrue = true;
    RelativeLayout home_text_1;
    TextView home_text_2;
    LinearLayout left;
    TextView title, balance_num, balance_text_left, balance_text_right;
    View balance_view_left, balance_view_right;
    MyGridViewS balance_listView_left;
    RewardContentBean rewardContentBean;
    SwipeRefreshLayout swipeRefreshLayout;
    RadioGroup reward_detailed_group_left, reward_detailed_group_right;
    RadioButton reward_detailed_button_1, reward_detailed_button_2, reward_detailed_button_3, reward_detailed_button_4,
            reward_detailed_button_5, reward_detailed_button_6, reward_detailed_button_7;
    RewardListBean rewardListBean;
    RewardListAdapter rewardListAdapter;
    /**
     * Holds all entries loaded so far for the current type, in page order. It is cleared on every
     * reset back to page 1.
     */
    List<RewardListBean.DataBeanX.AwardLogBean.DataBean> lists1 = new ArrayList();
    /**
     * False from the moment a list request is sent until the latest request answers or fails. The
     * bottom-of-scroll check does nothing while it is false.
     */
    boolean inTrue = false;
    int vis;
    /**
     * num1 is the entry count expected once page1 full pages are loaded, at 20 per page, so page 3
     * expects 60.
     */
    int num1 = 20, page1 = 1;
    /**
     * Counts ACTION_MOVE events since the last ACTION_UP, so a plain tap without dragging never
     * triggers paging.
     */
    int index;
    /**
     * Incremented for every list request sent. Callbacks compare their captured number with it to
     * drop responses overtaken by a newer request.
     */
    int requestSeq;
    /**
     * type is the filter sent to the server: "1" to "4" for the left tab and "5" to "7" for the
     * right. types and typet remember the last choice on each side so that switching tabs restores
     * it.
     */
    String type = "1";
    int types = 1, typet = 5;
    String userid, random;

    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("奖励明细");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        // If either key is missing, an empty string is sent in its place.
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");
        // initView must run first, because the two requests and the listeners below use the views
        // it looks up.
        initView();
        addRewardContent();
        addBalanceLeft();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 with an empty list. setRefreshing(false) runs straight away, so
                // the spinner is hidden before the response arrives.
                isTrue = true;
                lists1.clear();
                page1 = 1;
                num1 = 20;
                addBalanceLeft();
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

                // Only a release after at least one move is treated as a scroll, and index is
                // zeroed so the next gesture starts its own count.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (index > 0) {
                        index = 0;
                        // The scroll view's single child holds all the content. With a child 2000
                        // px tall, a view 800 px high and scrollY 1200, 2000 <= 1200 + 800, so the
                        // bottom is reached.
                        View contentView = ((NestedScrollView) v).getChildAt(0);
                        // scrolled to the bottom: show the end marker or load the next page
                        if (contentView.getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {
                            // A count other than num1 means the last page came back short. For
                            // example, with num1 40 and 33 entries shown, no further page is
                            // requested, the end marker is shown and isTrue is cleared.
                            if (balance_listView_left.getCount() != num1 && inTrue) {
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            } else if (inTrue) {
                                // Advances the counters only once the previous request has
                                // answered, so a page still loading is not skipped.
                                page1++;
                                num1 += 20;
                                isTrue = true;
                                addBalanceLeft();
                                Log.e("ps", "" + balance_listView_left.getCount());
                            }
                        }
                    }
                }
                // Returning false leaves the event to the NestedScrollView, so its own scrolling
                // still happens.
                return false;
            }
        });
    }

    /**
     * Looks up the views the generated binder does not cover and wires the tab and radio-button
     * listeners. Each listener resets paging to page 1 with an empty list and reloads.
     */
    private void initView() {
        reward_detailed_group_left = (RadioGroup) findViewById(R.id.reward_detailed_group_left);
        reward_detailed_group_right = (RadioGroup) findViewById(R.id.reward_detailed_group_right);
        reward_detailed_button_1 = (RadioButton) findViewById(R.id.reward_detailed_button_1);
        reward_detailed_button_2 = (RadioButton) findViewById(R.id.reward_detailed_button_2);
        reward_detailed_button_3 = (RadioButton) findViewById(R.id.reward_detailed_button_3);
        reward_detailed_button_4 = (RadioButton) findViewById(R.id.reward_detailed_button_4);
        reward_detailed_button_5 = (RadioButton) findViewById(R.id.reward_detailed_button_5);
        reward_detailed_button_6 = (RadioButton) findViewById(R.id.reward_detailed_button_6);
        reward_detailed_button_7 = (RadioButton) findViewById(R.id.reward_detailed_button_7);
        balance_text_left = (TextView) findViewById(R.id.balance_text_left);
        balance_text_right = (TextView) findViewById(R.id.balance_text_right);
        balance_num = (TextView) findViewById(R.id.balance_num);
        balance_view_left = findViewById(R.id.balance_view_left);
        balance_view_right = findViewById(R.id.balance_view_right);
        balance_listView_left = (MyGridViewS) findViewById(R.id.balance_listView_left);
        balance_text_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vis = 1;
                balance_text_left.setTextColor(Color.parseColor("#F83737"));
                balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                balance_text_right.setTextColor(Color.parseColor("#333333"));
                balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                reward_detailed_group_left.setVisibility(View.VISIBLE);
                reward_detailed_group_right.setVisibility(View.GONE);
                // Restores the type last picked in the left group. For example, choosing button 3,
                // switching to the right tab and coming back here requests type "3" again.
                if (types == 1) {
                    type = "1";
                } else if (types == 2) {
                    type = "2";
                } else if (types == 3) {
                    type = "3";
                } else {
                    type = "4";
                }
                isTrue = true;
                lists1.clear();
                page1 = 1;
                num1 = 20;
                addBalanceLeft();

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
                reward_detailed_group_left.setVisibility(View.GONE);
                reward_detailed_group_right.setVisibility(View.VISIBLE);
                // typet values 5 and 6 map directly; any other value requests type "7".
                if (typet == 5) {
                    type = "5";
                } else if (typet == 6) {
                    type = "6";
                } else {
                    type = "7";
                }
                isTrue = true;
                lists1.clear();
                page1 = 1;
                num1 = 20;
                addBalanceLeft();

            }
        });

        // Stores the pick in types as well as type, so the left tab click can restore it later. An
        // id not listed here changes nothing.
        reward_detailed_group_left.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.reward_detailed_button_1) {
                    type = "1";
                    types = 1;
                    isTrue = true;
                    lists1.clear();
                    page1 = 1;
                    num1 = 20;
                    addBalanceLeft();
                } else if (checkedId == R.id.reward_detailed_button_2) {
                    type = "2";
                    types = 2;
                    isTrue = true;
                    lists1.clear();
                    page1 = 1;
                    num1 = 20;
                    addBalanceLeft();
                } else if (checkedId == R.id.reward_detailed_button_3) {
                    type = "3";
                    types = 3;
                    isTrue = true;
                    lists1.clear();
                    page1 = 1;
                    num1 = 20;
                    addBalanceLeft();
                } else if (checkedId == R.id.reward_detailed_button_4) {
                    type = "4";
                    types = 4;
                    isTrue = true;
                    lists1.clear();
                    page1 = 1;
                    num1 = 20;
                    addBalanceLeft();
                }
            }
        });

        // Works like the left group, but records the choice in typet for the right tab.
        reward_detailed_group_right.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.reward_detailed_button_5) {
                    type = "5";
                    typet = 5;
                    isTrue = true;
                    lists1.clear();
                    page1 = 1;
                    num1 = 20;
                    addBalanceLeft();
                } else if (checkedId == R.id.reward_detailed_button_6) {
                    type = "6";
                    typet = 6;
                    isTrue = true;
                    lists1.clear();
                    page1 = 1;
                    num1 = 20;
                    addBalanceLeft();
                } else if (checkedId == R.id.reward_detailed_button_7) {
                    type = "7";
                    typet = 7;
                    isTrue = true;
                    lists1.clear();
                    page1 = 1;
                    num1 = 20;
                    addBalanceLeft();
                }
            }
        });
    }

    /**
     * Fetches the reward statistics once and writes each figure, enlarged through Html.fromHtml,
     * under its label on the seven radio buttons.
     */
    private void addRewardContent() {
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean bean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass clazz = new JsonUploadBean.JsonUserClass();
        clazz.setLayer("member");
        clazz.setTime(System.currentTimeMillis());
        bean.setAward_census(clazz);

        JsonUploadBean.JsonUserSClass sClass = new JsonUploadBean.JsonUserSClass();
        sClass.setUserid(userid);
        sClass.setRandom(random);

        // The body is a JSON object with the request under "param" and the user's userid and
        // random under "info". The list request uses the same layout.
        map.put("param", bean);
        map.put("info", sClass);
        JSONObject object = new JSONObject(map);
        Log.e("ps", "获取奖励统计：" + object.toJSONString());
        OkGo.<String>post("https://api.rewards.example/app")
                .upJson(object.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取奖励统计：" + response.body());
                        String s = response.body();
                        // Bodies of 120 characters or fewer are ignored, with no parsing and no
                        // message.
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            rewardContentBean = gson.fromJson(s, RewardContentBean.class);
                            // A state of 1 marks success. Any other state shows the server's
                            // message as a toast.
                            if (rewardContentBean != null && rewardContentBean.getData().getAward_census().getState() == 1) {
                                reward_detailed_button_1.setText("邀请人数\n" + Html.fromHtml("<font><big>" + rewardContentBean.getData().getAward_census().getData().getInvitation_num() + "</big></font"));
                                reward_detailed_button_2.setText("下单人数\n" + Html.fromHtml("<font><big>" + rewardContentBean.getData().getAward_census().getData().getOrder_member_num() + "</big></font"));
                                reward_detailed_button_3.setText("收货人数\n" + Html.fromHtml("<font><big>" + rewardContentBean.getData().getAward_census().getData().getConsignees_member_num() + "</big></font"));
                                reward_detailed_button_4.setText("无效人数\n" + Html.fromHtml("<font><big>" + rewardContentBean.getData().getAward_census().getData().getInvalid_persons() + "</big></font"));
                                reward_detailed_button_5.setText("邀请奖励\n" + Html.fromHtml("<font><big>" + rewardContentBean.getData().getAward_census().getData().getInvitation_sum() + "</big></font"));
                                reward_detailed_button_6.setText("下单奖励\n" + Html.fromHtml("<font><big>" + rewardContentBean.getData().getAward_census().getData().getOrder_member_sum() + "</big></font"));
                                reward_detailed_button_7.setText("收货奖励\n" + Html.fromHtml("<font><big>" + rewardContentBean.getData().getAward_census().getData().getConsignees_sum() + "</big></font"));
                            } else {
                                Toast.makeText(getBaseContext(), rewardContentBean.getData().getAward_census().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Sends one page request for the current type and page1, then appends the result. It does
     * nothing unless isTrue is set.
     */
    private void addBalanceLeft() {
        if (isTrue) {
            // inTrue goes false and requestSeq grows before sending. This pauses the scroll check,
            // and any response still in flight from an earlier request is ignored when it arrives.
            inTrue = false;
            final int seq = ++requestSeq;
            // home_text_1 is shown for the duration of the request and hidden by the callback of
            // the latest request.
            home_text_1.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            JsonUploadBean bean = new JsonUploadBean();

            JsonUploadBean.JsonRewardClass clazz = new JsonUploadBean.JsonRewardClass();
            clazz.setLayer("member");
            clazz.setTime(System.currentTimeMillis());
            // Sends the page size of 20 along with page1.
            clazz.setNum(20);
            clazz.setPage(page1);
            clazz.setType(type);
            bean.setAward_log(clazz);

            JsonUploadBean.JsonUserSClass sClass = new JsonUploadBean.JsonUserSClass();
            sClass.setUserid(userid);
            sClass.setRandom(random);

            map.put("param", bean);
            map.put("info", sClass);
            JSONObject object = new JSONObject(map);
            Log.e("ps", "获取奖励明细：" + object.toJSONString());
            OkGo.<String>post("https://api.rewards.example/app")
                    .upJson(object.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A newer request has been sent since this one, for example after a
                            // tab switch cleared lists1, so this response no longer matches the
                            // list being shown.
                            if (seq != requestSeq) {
                                return;
                            }
                            Log.e("ps", "获取奖励明细：" + response.body());
                            String s = response.body();
                            // Bodies of 110 characters or fewer are treated like an empty result:
                            // the end marker is shown and inTrue is restored.
                            if (s.length() > 110) {
                                Gson gson = new Gson();
                                rewardListBean = gson.fromJson(s, RewardListBean.class);
                                if (rewardListBean.getData().getAward_log().getState() == 1) {
                                    List<RewardListBean.DataBeanX.AwardLogBean.DataBean> lists = rewardListBean.getData().getAward_log().getData();
                                    // addAll copies the element references into lists1, so
                                    // clearing the parsed list next leaves the accumulated entries
                                    // intact.
                                    lists1.addAll(lists);
                                    // Once isTrue is cleared, a further addBalanceLeft call sends
                                    // nothing until a caller sets it again.
                                    isTrue = false;
                                    lists.clear();
                                    // A new adapter over the whole accumulated list replaces the
                                    // old one after each page.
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
                            // Only the latest request hides the indicator and re-enables the
                            // scroll check. isTrue is left as the caller set it, so a later
                            // addBalanceLeft call is not blocked.
                            if (seq == requestSeq) {
                                home_text_1.setVisibility(View.GONE);
                                inTrue = true;
                            }
                        }
                    });
        }

    }

    /**
     * Rebuilds the adapter for the given list; the only caller passes lists1.
     */
    private void initListViewLeft(List<RewardListBean.DataBeanX.AwardLogBean.DataBean> lists) {
        rewardListAdapter = new RewardListAdapter(getBaseContext(), lists);
        balance_listView_left.setAdapter(rewardListAdapter);
    }


    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public int getLayout() {
        // This layout supplies the views that initView and the generated binder look up by id.
        return R.layout.user_reward_detailed_activity;
    }

    @Override
    public void destroy() {

    }
}
