/*
 * Shows a paged grid of ranking-list items loaded from a JSON POST endpoint, and opens a detail
 * screen for a tapped item. initData reads the stored user id and random value, finds the grid,
 * fetches page one and installs a touch listener. That listener requests the next page when a drag
 * ends at the bottom of the scroll view. Results accumulate in lists, and each load gives the grid
 * a new adapter over it. isTrue decides whether initClassList sends anything, and inTrue stays
 * false while a request is pending so gestures cannot overlap requests.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.SpeciaPhbListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SpecialXrBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialPhbActivity extends BaseActivity {

    @Bind(R.id.home_text_1)
    RelativeLayout home_text_1;
    @Bind(R.id.home_text_2)
    TextView home_text_2;
    @Bind(R.id.home_xia_la)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.home_scrollView)
    NestedScrollView home_scrollView;
    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_left)
    LinearLayout left;
    @Bind(R.id.head_right)
    ImageView head_right;
    /**
     * Recreated by initListView on every successful load and on every resume.
     */
    private SpeciaPhbListAdapter speciaPhbListAdapter;
    /**
     * Expected grid size if all pages so far were full (page times 20). A mismatch with the grid's
     * count tells the touch listener the last page was short.
     */
    private int numS = 20;
    /**
     * Allows initClassList to send. It is cleared after a successful load and at the end of data,
     * and set only by the touch listener before it requests the next page.
     */
    boolean isTrue = true;
    /**
     * Accumulated items of all loaded pages. The adapter and the item click handler read positions
     * from this one list.
     */
    List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> lists = new ArrayList<>();
    /**
     * Set false when a request starts and true when its callback ends, so paging gestures are
     * ignored while a request is pending.
     */
    boolean inTrue = false;
    /**
     * Counts ACTION_MOVE events between ups, so a release without any move does not check for the
     * bottom.
     */
    int index;
    String userid, random;

    @Override
    public int getLayout() {
        return R.layout.special_phb_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("排行榜");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), HomeSearchActivity.class));
            }
        });

    }

    @Override
    public void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        // Both values default to empty strings. With no user id, the request carries no info
        // entry.
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
        //初始化控件
        initView();
        //初始化事件
        setOnClickListener();
        //初始化数据
        initClassList();
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing only turns the spinner off; no new data is fetched.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (index > 0) {
                        index = 0;
                        NestedScrollView nestedScrollView = (NestedScrollView) view;
                        // Bottom test: the child's measured height is at most scrollY plus the
                        // view height. For example, 3000 <= 2200 + 800 passes.
                        if ((nestedScrollView.getChildAt(0).getMeasuredHeight()) <= (view.getScrollY() + view.getHeight())) {
                            // After page one returns 20 items, the count 20 equals numS, so page
                            // becomes 2, numS 40, and page two is requested. If page two brings
                            // only 7, the count 27 differs from 40, so isTrue is cleared and
                            // home_text_2 is shown.
                            if (gridView.getCount() != numS && inTrue) {
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            } else if (inTrue) {
                                page++;
                                numS += 20;
                                isTrue = true;
                                initClassList();
                                Log.e("ps", "" + gridView.getCount());
                            }
                        }
                    }
                }
                // Returning false lets the scroll view still handle the touch and scroll normally.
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
    protected void onResume() {
        // Gives the grid a fresh adapter over lists each time the screen resumes. gridView must
        // already have been assigned by initView.
        initListView(lists);
        super.onResume();
    }

    @Override
    public void destroy() {

    }

    private void initView() {
        gridView = (MyGridViewS) findViewById(R.id.home_list_view);
    }

    MyGridViewS gridView;
    private SpecialXrBean specialXrBean;

    //加载
    private int num = 20;
    /**
     * One-based page sent with each request. It is incremented by the touch listener and
     * decremented in onError. The page size num stays 20, the same step used for numS.
     */
    private int page = 1;

    /**
     * Returns at once unless isTrue is set. Otherwise it shows home_text_1 and posts a JSON map
     * whose param holds the ranking-list page request and, only when a user id is stored, whose
     * info holds the id and random value.
     */
    private void initClassList() {
        if (isTrue) {
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);
            HashMap<String, Object> stringHashMap = new HashMap<>();
            JsonUploadBean jsonUploadBean = new JsonUploadBean();
            JsonUploadBean.JsonSpecialListClass jsonSpecialListClass = new JsonUploadBean.JsonSpecialListClass();
            jsonSpecialListClass.setTime(System.currentTimeMillis());
            jsonSpecialListClass.setLayer("product");
            jsonSpecialListClass.setType("ranking_list");
            jsonSpecialListClass.setNum(num);
            jsonSpecialListClass.setPage(page);
            jsonUploadBean.setThematic_activities(jsonSpecialListClass);

            if (!userid.equals("")) {
                JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
                jsonUserSClass.setUserid(userid);
                jsonUserSClass.setRandom(random);
                stringHashMap.put("info", jsonUserSClass);
            }
            stringHashMap.put("param", jsonUploadBean);
            JSONObject jsonObject = new JSONObject(stringHashMap);
            // log only the request parameters, not the user credentials
            Log.e("ps", "排行榜：" + JSONObject.toJSONString(jsonUploadBean));
            ////发送
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.shop.example/app")
                    .upJson(jsonObject.toJSONString());

            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("ps", "排行榜：" + response.body());
                    String body = response.body();
                    // Responses of 120 characters or fewer skip parsing. They hide home_text_1,
                    // show home_text_2 and re-enable paging.
                    if (body.toString().length() > 120) {
                        Gson gson = new Gson();
                        specialXrBean = gson.fromJson(body, SpecialXrBean.class);
                        // A state other than 1 is shown to the user through the msg field in a
                        // toast.
                        if (specialXrBean != null && specialXrBean.getData().getThematic_activities().getState() == 1) {
                            List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> data = specialXrBean.getData().getThematic_activities().getData();
                            lists.addAll(data);
                            isTrue = false;
                            // The parsed list is emptied after its items were added to lists, so
                            // lists keeps them.
                            data.clear();
                            // The adapter is rebuilt over all items so far, not just the new page.
                            initListView(lists);
                            if (home_text_1 != null) {
                                home_text_1.setVisibility(View.GONE);
                                home_text_2.setVisibility(View.GONE);
                            }
                            inTrue = true;
                            //添加点击事件
                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent intent = new Intent();
                                    // i is a grid position and indexes lists directly, because the
                                    // adapter wraps that same list.
                                    intent.putExtra("id", lists.get(i).getId() + "");
                                    intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            Toast.makeText(getBaseContext(), specialXrBean.getData().getThematic_activities().getMsg(), Toast.LENGTH_SHORT).show();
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
                    // Rolls back the increments the touch listener made before this request, so
                    // the same page is requested on the next bottom gesture. isTrue is left set.
                    page--;
                    numS -= 20;
                    if (home_text_1 != null) {
                        home_text_1.setVisibility(View.GONE);
                    }
                    // Unlike a short or unsuccessful response, a failed request shows a fixed
                    // toast and leaves home_text_2 as it was.
                    Toast.makeText(getBaseContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    inTrue = true;
                }
            });
        }
    }

    private void initListView(List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> list) {
        // Builds a new adapter over the given list and installs it in place of the previous one.
        speciaPhbListAdapter = new SpeciaPhbListAdapter(getBaseContext(), list);
        gridView.setAdapter(speciaPhbListAdapter);
    }

    private void setOnClickListener() {
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            switch (view.getId()) {
            }
        }
    };
}
