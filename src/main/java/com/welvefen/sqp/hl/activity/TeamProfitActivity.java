/*
 * Shows a member's team income. It reads userid and random from the "data" preferences and posts
 * them with a team income request; on a successful reply it fills five summary text views and
 * builds five tab pages from the returned list. The header views are assigned by the view binder,
 * while the summary views and the loading overlay are looked up by hand in initView. initView must
 * run before addTeam, because addTeam shows the overlay at once. The response handler fills the
 * shared state, storing the parsed bean and dataBeansList, and only then calls initFragment, which
 * reads that list.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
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
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.activity.fragment.UserTeamProfitFragment;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.TeamProfitBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamProfitActivity extends BaseActivity {

    /**
     * Package-private so the view binder in this package can assign it; it is null until binding
     * and null again after unbind.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    List<Fragment> fragmentList;
    List<String> fragmentTitleList;
    TextView title;
    LinearLayout left;
    //布局
    RelativeLayout team_profit_load;
    TextView team_profit_jr, team_profit_zr, team_profit_month_b, team_profit_month_s, team_profit_month_js;

    //数据
    String userid, random;

    TeamProfitBean teamProfitBean;
    /**
     * Holds the per-period entries from the reply; initFragment reads indexes 0 to 4 in tab order,
     * so a successful reply must supply at least five items.
     */
    List<TeamProfitBean.DataBeanXX.IncomeStatementTeamBean.DataBeanX.DataBean> dataBeansList;

    @Override
    public int getLayout() {
        return R.layout.activity_team_profit;
    }

    @Override
    public void init() {
    }

    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("团队收益");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Missing keys yield empty strings, so the request is still sent, with empty userid and
        // random, rather than failing here.
        final SharedPreferences preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

        // initView comes first because addTeam touches team_profit_load straight away, and
        // initView is what looks that view up.
        initView();
        addTeam();
    }

    private void initView() {
        team_profit_load = (RelativeLayout) findViewById(R.id.team_profit_load);
        team_profit_jr = (TextView) findViewById(R.id.team_profit_jr);
        team_profit_zr = (TextView) findViewById(R.id.team_profit_zr);
        team_profit_month_b = (TextView) findViewById(R.id.team_profit_month_b);
        team_profit_month_s = (TextView) findViewById(R.id.team_profit_month_s);
        team_profit_month_js = (TextView) findViewById(R.id.team_profit_month_js);
    }

    private void setOnClickListener() {

    }

    /**
     * Builds one UserTeamProfitFragment per period and adds each tab title right after its
     * fragment, so both lists share positions: index 0 is today and index 4 is all time.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentTitleList = new ArrayList<>();
        fragmentList.add(UserTeamProfitFragment.newInstance(0, dataBeansList.get(0)));
        fragmentTitleList.add("今日");
        fragmentList.add(UserTeamProfitFragment.newInstance(1, dataBeansList.get(1)));
        fragmentTitleList.add("昨日");
        fragmentList.add(UserTeamProfitFragment.newInstance(2, dataBeansList.get(2)));
        fragmentTitleList.add("本月");
        fragmentList.add(UserTeamProfitFragment.newInstance(3, dataBeansList.get(3)));
        fragmentTitleList.add("上月");
        fragmentList.add(UserTeamProfitFragment.newInstance(4, dataBeansList.get(4)));
        fragmentTitleList.add("所有");
        // The adapter is set before setupWithViewPager, which creates the tabs from the adapter's
        // pages.
        if (viewPager != null) {
            viewPager.setAdapter(new HomePagerAdapter(this.getSupportFragmentManager(), fragmentList, fragmentTitleList));
            tabLayout.setupWithViewPager(viewPager);
        }
        // Posted so the margin change runs later on the UI queue, after the current layout work,
        // when the tabs exist; -10 dip on each side pulls every tab outward past its equal share.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, -10, -10);
            }
        });

    }

    /**
     * Reaches the TabLayout's private tab container by reflection on the field named
     * slidingTabIndicator. It then gives each tab view zero width with weight 1, so all tabs split
     * the row equally, clears its padding, and applies the given left and right margins in dip.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Dip values are scaled by the system display density and truncated toward zero; at
        // density 2.75, -10 dip is -27.5, which becomes -27 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    //团队
    private void addTeam() {
        // The overlay stays visible until one of the outcome branches below hides it: success, a
        // non-success state, a short reply or a network error.
        team_profit_load.setVisibility(View.VISIBLE);
        HashMap<String, Object> objectMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonU = new JsonUploadBean.JsonUserClass();
        jsonU.setLayer("member");
        jsonU.setTime(System.currentTimeMillis());
        jsonUploadBean.setIncome_statement_team(jsonU);
        JsonUploadBean.JsonUserSClass jsonSClass = new JsonUploadBean.JsonUserSClass();
        jsonSClass.setUserid(userid);
        jsonSClass.setRandom(random);
        // The request body has two keys: param holds the team income query, with layer "member"
        // and the current time in milliseconds, and info holds the stored userid and random.
        objectMap.put("param", jsonUploadBean);
        objectMap.put("info", jsonSClass);
        JSONObject jsonObject = new JSONObject(objectMap);
        Log.e("ps", "团队收益：" + jsonObject.toJSONString());
        String upUrl = "https://api.shop.example/app";
        OkGo.<String>post(upUrl).upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "团队收益：" + response.body().toString());
                String str = response.body().toString();
                // Replies of 110 characters or fewer are not parsed at all and get the generic
                // failure toast.
                if (str.length() > 110) {
                    Gson gson = new Gson();
                    teamProfitBean = gson.fromJson(str, TeamProfitBean.class);
                    // A state of 1 is the only value treated as success; any other state shows the
                    // server's msg text instead.
                    if (teamProfitBean.getData().getIncome_statement_team().getState() == 1) {
                        team_profit_load.setVisibility(View.GONE);
                        TeamProfitBean.DataBeanXX.IncomeStatementTeamBean.DataBeanX dataBeanX = teamProfitBean.getData().getIncome_statement_team().getData();
                        // The summary values and the per-period list both come from the same
                        // nested data object. The list is stored before initFragment because that
                        // method reads the field, not a parameter.
                        dataBeansList = teamProfitBean.getData().getIncome_statement_team().getData().getData();
                        initFragment();
                        //设置数据
                        team_profit_jr.setText(dataBeanX.getToday_income());
                        team_profit_zr.setText(dataBeanX.getYesterday_income());
                        team_profit_month_b.setText(dataBeanX.getThis_month_income());
                        team_profit_month_s.setText(dataBeanX.getLast_month_income());
                        team_profit_month_js.setText(dataBeanX.getLast_month_settlement());


                    } else {
                        team_profit_load.setVisibility(View.GONE);
                        Toast.makeText(getBaseContext(), teamProfitBean.getData().getIncome_statement_team().getMsg(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    team_profit_load.setVisibility(View.GONE);
                    Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network and HTTP failures land here and get the same overlay hiding and toast as
                // a short reply.
                super.onError(response);
                team_profit_load.setVisibility(View.GONE);
                Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

            }
        }
    };

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

}
