/*
 * Shows a product grid for the "new_exclusive" listing, requesting 20 items per page from the
 * server and appending each page to the list shown. initData loads the stored user id and random
 * value, finds the grid and starts page 1 through initClassList. A touch listener on the scroll
 * view asks for the next page when a drag ends at the bottom and the grid holds exactly numS
 * items; otherwise it shows the end text. isTrue allows initClassList to send, and inTrue stays
 * false while a request is pending. Tapping an item opens CommodityInfoActivity with that item's
 * id.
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

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.SpeciaListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SpecialXrBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialXrActivity extends BaseActivity {
    RelativeLayout home_text_1;
    TextView home_text_2;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView home_scrollView;
    MyGridViewS gridView;
    TextView title;
    LinearLayout left;
    ImageView head_right;
    private SpeciaListAdapter speciaListAdapter;
    private SpecialXrBean specialXrBean;
    /**
     * Item count expected once every requested page is full, for example 40 after page 2. It goes
     * up by 20 before each next-page request and back down if that request fails.
     */
    private int numS = 20;
    /**
     * Gate checked by initClassList. It is cleared once a page loads or the end is reached, and
     * set again by the touch listener.
     */
    boolean isTrue = true;
    /**
     * All items loaded so far, in page order. Adapters and item clicks both use this list.
     */
    List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> lists = new ArrayList<>();
    /**
     * False from the start of each request until one of its callbacks runs. The touch listener
     * returns early while it is false.
     */
    boolean inTrue = false;
    /**
     * Page size sent with every request. numS steps by the same 20.
     */
    private int num = 20;
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.special_xr_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("新人专享会场");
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
        // With no stored user id, the empty default makes the request go out without the info
        // object.
        SharedPreferences settings = getSharedPreferences("data", MODE_PRIVATE);
        userid = settings.getString("userid", "");
        random = settings.getString("random", "");

        initView();
        setOnClickListener();
        // Sends page 1 at once; userid must already be read because initClassList calls equals on
        // it.
        initClassList();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; the list is not reloaded.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Counts move events since the last lift, so a tap with no movement never triggers
                // a load.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                    default:
                        break;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (index > 0) {
                        index = 0;
                        NestedScrollView sv = (NestedScrollView) v;
                        // Bottom reached when the content's measured height is at most scrollY
                        // plus the view height, for example 3000 <= 2200 + 800.
                        if (sv.getChildAt(0).getMeasuredHeight() <= sv.getScrollY() + sv.getHeight()) {

                            // Ignored while a page request is pending; otherwise either the last
                            // page was full (count equals numS) or the end text is shown.
                            if (!inTrue) {
                                // Returning false here still lets the scroll view handle the
                                // event.
                                return false;
                            }
                            if (gridView.getCount() == numS) {
                                page++;
                                // Raised before the request, for example 40 becomes 60 for page 3,
                                // so the following check expects this page to be full as well.
                                numS += 20;
                                isTrue = true;

                                initClassList();
                                Log.e("ps", "" + gridView.getCount());
                            } else {
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Returning false keeps normal scrolling.
                return false;
            }
        });

    }

    int index;

    @Override
    public void destroy() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {

    }

    private void setOnClickListener() {
    }

    String userid;
    String random;

    @Override
    protected void onResume() {
        // Rebuilds the adapter over the accumulated list whenever the screen returns, before the
        // base onResume runs.
        initListView(lists);
        super.onResume();
    }

    private void initView() {
        // The grid is not bound by the view binder, so it is null until this runs.
        gridView = findViewById(R.id.home_list_view);

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };

    //新人专享――分页加载商品列表
    private void initClassList() {
        // Sends nothing unless isTrue is set. Clearing inTrue makes the touch listener ignore
        // bottom drags until this request ends.
        if (isTrue) {
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);
            // param carries the listing query; info, with the user id and random value, is added
            // only for a non-empty user id. fastjson serialises the map as the posted body.
            HashMap<String, Object> map = new HashMap<>();
            JsonUploadBean jsonUploadBean = new JsonUploadBean();
            JsonUploadBean.JsonSpecialListClass jsonListClass = new JsonUploadBean.JsonSpecialListClass();
            jsonListClass.setTime(System.currentTimeMillis());
            jsonListClass.setLayer("product");
            jsonListClass.setType("new_exclusive");
            // Requests one page of num items, with page starting at 1.
            jsonListClass.setNum(num);
            jsonListClass.setPage(page);
            jsonUploadBean.setThematic_activities(jsonListClass);
            if (!userid.equals("")) {
                JsonUploadBean.JsonUserSClass jsonUserClass = new JsonUploadBean.JsonUserSClass();
                jsonUserClass.setUserid(userid);
                jsonUserClass.setRandom(random);
                map.put("info", jsonUserClass);
            }
            map.put("param", jsonUploadBean);
            JSONObject jsonObject = new JSONObject(map);
            Log.e("ps", "新人专享：" + jsonObject.toJSONString());
            // The JSON string is posted as the body, and OkGo delivers the result to the callbacks
            // below.
            PostRequest request = OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString());
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("ps", "新人专享：" + response.body());
                    String bodyS = response.body();

                    // A body of 120 characters or fewer counts as no items, so it shows the end
                    // text without parsing.
                    if (bodyS.toString().length() > 120) {
                        Gson gson = new Gson();
                        specialXrBean = gson.fromJson(bodyS, SpecialXrBean.class);
                        // Only state 1 loads items. Other states show the server's msg in a toast,
                        // then the end text.
                        if (specialXrBean != null && specialXrBean.getData().getThematic_activities().getState() == 1) {
                            List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> lis = specialXrBean.getData().getThematic_activities().getData();
                            // New items are appended to lists, then the parsed list is emptied
                            // because only lists is kept.
                            lists.addAll(lis);
                            isTrue = false;
                            lis.clear();
                            // A new adapter over the whole list replaces the previous one after
                            // every page.
                            initListView(lists);
                            if (home_text_1 != null) {
                                home_text_1.setVisibility(View.GONE);
                                home_text_2.setVisibility(View.GONE);
                            }
                            inTrue = true;
                            // Set on every page. It looks up lists at the tapped position and
                            // passes that item's id as a string extra named id.
                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
//跳转到详情
                                    Intent intent = new Intent();
                                    intent.putExtra("id", "" + lists.get(arg2).getId());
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
                        // With a short body the end text shows, and bottom drags are accepted
                        // again.
                        home_text_1.setVisibility(View.GONE);
                        home_text_2.setVisibility(View.VISIBLE);
                        inTrue = true;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Undoes the page step, so the next bottom drag with a full grid asks for the
                    // same page again.
                    page--;
                    numS -= 20;
                    home_text_1.setVisibility(View.GONE);
                    inTrue = true;
                    // Unlike the success paths, this only hides the loading view and shows a fixed
                    // failure toast; isTrue stays true.
                    Toast.makeText(getBaseContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    private void initListView(List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> lists) {
        // Builds a fresh adapter over the given list; it is called after each page and on each
        // resume.
        speciaListAdapter = new SpeciaListAdapter(getBaseContext(), lists);
        gridView.setAdapter(speciaListAdapter);
    }
}
