/*
 * Shows a product grid for the "wash_and_care" listing, loading it from the server one page of 20
 * items at a time and appending each page to what is already shown. initData reads the stored user
 * id and random value, finds the grid and sends the first request through initClassList. After
 * that, a touch listener on the scroll view asks for the next page when a drag ends at the bottom
 * and the grid holds exactly numS items. The flags isTrue and inTrue are shared by the touch
 * listener and the request callbacks. Tapping an item opens CommodityInfoActivity with that item's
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

public class SpecialXhActivity extends BaseActivity {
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
     * Item count the grid should reach when every requested page is full, for example 60 after
     * page 3. The touch listener raises it before asking for a page, and onError lowers it again.
     */
    private int numS = 20;
    /**
     * Lets initClassList send a request only while true. A loaded page or the end of the list sets
     * it false, and the touch listener sets it true before asking for the next page.
     */
    boolean isTrue = true;
    /**
     * Every item loaded so far, in page order. Each adapter is built over this list, and item
     * clicks index into it by position.
     */
    List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> lists = new ArrayList<>();
    /**
     * False while a request is pending and before the first one finishes. Each callback path sets
     * it back to true.
     */
    boolean inTrue = false;
    /**
     * Page size sent to the server. The step of 20 applied to numS assumes the same value.
     */
    private int num = 20;
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.special_xh_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {
        title.setText("个人洗护");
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
        // An empty stored user id makes initClassList leave out the info object.
        SharedPreferences settings = getSharedPreferences("data", MODE_PRIVATE);
        userid = settings.getString("userid", "");
        random = settings.getString("random", "");

        initView();
        setOnClickListener();
        // Sends page 1 straight away; userid must already be read because initClassList calls
        // equals on it.
        initClassList();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; it reloads nothing.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Counts move events since the last lift, so a tap with no movement never reaches
                // the bottom check.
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
                        // Bottom test: for example, content 2400 px tall with scrollY 1600 and
                        // height 800 gives 2400 <= 2400, so the bottom is reached.
                        if (sv.getChildAt(0).getMeasuredHeight() <= sv.getScrollY() + sv.getHeight()) {

                            // A full page (for example 40 items with numS 40) lets the next page
                            // load; a short page shows the end text instead, and a drag while a
                            // request is still pending does nothing.
                            if (inTrue && gridView.getCount() == numS) {
                                page++;
                                // Raised before the request so the next check expects this page to
                                // be full as well, for example 20 becomes 40 for page 2.
                                numS += 20;
                                isTrue = true;

                                initClassList();
                                Log.e("ps", "" + gridView.getCount());
                            } else if (inTrue) {
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Returning false leaves the event to the scroll view, so scrolling behaves as
                // usual.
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
        // Rebuilds the adapter over the accumulated list whenever the screen comes back, before
        // the base onResume runs.
        initListView(lists);
        super.onResume();
    }

    private void initView() {
        // The grid is not bound by the view binder, so it stays null until this runs.
        gridView = findViewById(R.id.home_list_view);

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };

    //个人洗护――分页加载商品列表
    private void initClassList() {
        // Does nothing unless isTrue is set. inTrue is cleared at once so bottom drags are ignored
        // until a callback ends this request.
        if (isTrue) {
            inTrue = false;
            home_text_1.setVisibility(View.VISIBLE);
            // The body holds param with the listing query and, only for a non-empty user id, info
            // with the user id and random value. fastjson turns it into the string that is posted.
            HashMap<String, Object> map = new HashMap<>();
            JsonUploadBean jsonUploadBean = new JsonUploadBean();
            JsonUploadBean.JsonSpecialListClass jsonListClass = new JsonUploadBean.JsonSpecialListClass();
            jsonListClass.setTime(System.currentTimeMillis());
            jsonListClass.setLayer("product");
            jsonListClass.setType("wash_and_care");
            // Asks for one page of num items, with page starting at 1.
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
            Log.e("ps", "个人洗护：" + jsonObject.toJSONString());
            // Posts the JSON string as the request body, and OkGo reports the outcome to one of
            // the callback methods below.
            PostRequest request = OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString());
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("ps", "个人洗护：" + response.body());
                    String bodyS = response.body();

                    // A body of 120 characters or fewer is taken as having no items, so it shows
                    // the end text without parsing.
                    if (bodyS.toString().length() > 120) {
                        Gson gson = new Gson();
                        specialXrBean = gson.fromJson(bodyS, SpecialXrBean.class);
                        // State 1 means the page loaded. Any other state shows the server's msg as
                        // a toast and then the end text.
                        if (specialXrBean != null && specialXrBean.getData().getThematic_activities().getState() == 1) {
                            List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> lis = specialXrBean.getData().getThematic_activities().getData();
                            // Appends the page to lists and then empties the parsed list; only
                            // lists is kept.
                            lists.addAll(lis);
                            isTrue = false;
                            lis.clear();
                            // A new adapter is built over the whole list after every page.
                            initListView(lists);
                            if (home_text_1 != null) {
                                home_text_1.setVisibility(View.GONE);
                                home_text_2.setVisibility(View.GONE);
                            }
                            inTrue = true;
                            // Set again on every page. It reads lists at the tapped position,
                            // which matches the adapter built over the same list, and passes that
                            // item's id as a string extra named id.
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
                        // A short body ends loading: the end text appears and bottom drags are
                        // handled again.
                        home_text_1.setVisibility(View.GONE);
                        home_text_2.setVisibility(View.VISIBLE);
                        inTrue = true;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The page was not loaded, so the next bottom drag asks for it again.
                    page--;
                    numS -= 20;
                    // Only the loading view is hidden. The end text is left as it was, and isTrue
                    // stays true.
                    home_text_1.setVisibility(View.GONE);
                    inTrue = true;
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
