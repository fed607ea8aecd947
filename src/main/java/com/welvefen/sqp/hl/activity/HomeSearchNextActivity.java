/*
 * Search screen that takes a keyword, adds it to a string set stored in shared preferences under
 * "set", and opens SearchListActivity with the keyword and search_type as extras. initData binds
 * the views, registers listeners and the text watcher, then posts a hot-search request whose reply
 * fills the grid. Each edit with at least one character posts a tips request whose reply fills the
 * list under the box. Four paths start a search: the Enter key, the head_search_qr button, a grid
 * item and a tip item. Each path reads the stored set into the shared stringSet field, adds the
 * keyword, writes the set back, then launches.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HotSearchGridAdapter;
import com.welvefen.sqp.hl.activity.adapter.SearchTipsListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.activity.constant.MyListView;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.HotSearchBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SearchTipsListBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeSearchNextActivity extends BaseActivity {

    TextView balance_text_left,balance_text_right,head_search_qr;
    /**
     * search_type starts as "out", is not reassigned in this class, and goes out as the
     * search_type extra on every launch.
     */
    String search_type = "out", userid;
    ImageView head_search_left, home_search_delete;
    MyGridView search_grid_view_left;
    MyListView search_list_view;
    HotSearchGridAdapter hotSearchGridAdapter;
    SearchTipsListAdapter searchTipsListAdapter;
    TextWatcher textWatcher;
    EditText home_search_edit;
    /**
     * message is set in onTextChanged just before initSearchTips reads it into the tips request
     * body.
     */
    String message, random;
    /**
     * Each history update replaces stringSet with a fresh copy, so it only mirrors the stored set
     * right after a write.
     */
    Set<String> stringSet = new HashSet<>();
    SharedPreferences.Editor editor;
    HotSearchBean hotSearchBean;
    SearchTipsListBean searchTipsListBean;

    View.OnKeyListener onKey = new View.OnKeyListener() {

        //按键点击事件
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Every Enter event is consumed, both key down and key up, but the hide, save and
            // launch steps run only on key down.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {

                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                // Enter on key down is ignored when the input method is not active, so nothing is
                // saved or launched in that case even though the key is still consumed.
                if (imm.isActive() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                    // Empty text shows a toast instead of searching; whitespace-only text counts
                    // as non-empty and is saved and searched as typed.
                    if (home_search_edit.getText().length() > 0) {
                        editor = getSharedPreferences("set", MODE_MULTI_PROCESS).edit();
                        // Loads the stored history into stringSet, adds the typed text, and then
                        // writes that whole set under "set".
                        stringSet = new HashSet<String>(getSharedPreferences("set", MODE_PRIVATE).getStringSet("set", new HashSet<String>()));
                        // Copying into a new HashSet allows the add, since the instance
                        // getStringSet returns must not be modified in place; adding text already
                        // stored leaves the set unchanged.
                        stringSet.add(home_search_edit.getText().toString());
                        editor.putStringSet("set", stringSet);
                        // apply writes in the background so the launch below is not held up, while
                        // the button path uses commit, which finishes the write before launching.
                        editor.apply();
                        Intent intent = new Intent();
                        intent.putExtra("title", home_search_edit.getText().toString());
                        intent.putExtra("search_type", search_type);
                        intent.setClass(HomeSearchNextActivity.this.getBaseContext(), SearchListActivity.class);
                        HomeSearchNextActivity.this.startActivity(intent);

                    } else {
                        Toast.makeText(HomeSearchNextActivity.this.getBaseContext(), "请输入关键字", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
            return false;
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatch is by view id; setOnClickListener attaches this listener to the back arrow,
            // the clear-text icon and head_search_qr.
            switch (v.getId()) {
                case R.id.head_search_left:
                    finish();
                    break;
                case R.id.head_search_qr:
                    // Unlike the Enter path, empty text here does nothing at all, with no toast.
                    if (home_search_edit.getText().length() > 0) {
                        editor = getSharedPreferences("set", MODE_MULTI_PROCESS).edit();
                        stringSet = new HashSet<String>(getSharedPreferences("set", MODE_PRIVATE).getStringSet("set", new HashSet<String>()));
                        stringSet.add(home_search_edit.getText().toString());
                        editor.putStringSet("set", stringSet);
                        editor.commit();
                        Intent intent = new Intent();
                        intent.putExtra("title", home_search_edit.getText().toString());
                        intent.putExtra("search_type", search_type);
                        intent.setClass(HomeSearchNextActivity.this.getBaseContext(), SearchListActivity.class);
                        HomeSearchNextActivity.this.startActivity(intent);
                    }
                    break;
                case R.id.home_search_delete:
                    // Clearing the text fires onTextChanged with length 0, which hides the tips
                    // list without a request.
                    home_search_edit.setText("");
                    break;
                case R.id.search_clear:
                    editor = getSharedPreferences("set", MODE_PRIVATE).edit();
                    SharedPreferences sharedPreferences = getSharedPreferences("set", MODE_PRIVATE);
                    stringSet = new HashSet<String>(sharedPreferences.getStringSet("set", new HashSet<String>()));
                    // The stored contents are read and then dropped, so the net effect is writing
                    // an empty set under "set", which erases all saved history.
                    stringSet.clear();
                    editor.putStringSet("set", stringSet);
                    editor.apply();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void initTitle() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public int getLayout() {
        return R.layout.home_search_next_activity;
    }

    @Override
    public void init() {

    }

    /**
     * The order matters: initView must assign the view fields before the listeners, the watcher
     * and the hot-search callback dereference them.
     */
    @Override
    public void initData() {
        initView();
        setOnClickListener();
        initHotSearchLeft();
        textWatcher = new TextChangeWatcher();
        home_search_edit.addTextChangedListener(textWatcher);
        home_search_edit.setOnKeyListener(onKey);

    }

    @Override
    protected void onResume() {
        // Posts the hot-search request again whenever the activity resumes, so each reply builds a
        // new grid adapter and item listener.
        initHotSearchLeft();
        super.onResume();
    }

    @Override
    public void destroy() {

    }

    private void initView() {
        balance_text_left = findViewById(R.id.balance_text_left);
        balance_text_right = findViewById(R.id.balance_text_right);
        head_search_left = findViewById(R.id.head_search_left);
        home_search_edit = findViewById(R.id.home_search_edit);
        home_search_delete = findViewById(R.id.home_search_delete);
        head_search_qr = findViewById(R.id.head_search_qr);
        search_grid_view_left = findViewById(R.id.search_grid_view_left);
        search_list_view = findViewById(R.id.search_list_view);

    }

    private void setOnClickListener() {
        head_search_left.setOnClickListener(onClickListener);
        home_search_delete.setOnClickListener(onClickListener);
        head_search_qr.setOnClickListener(onClickListener);
    }


    /**
     * Only onTextChanged does work; it reads the edit box directly rather than the CharSequence it
     * is given.
     */
    private class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Every change that leaves text posts its own tips request, so typing three characters
            // sends three requests and each successful reply replaces the list adapter.
            if (home_search_edit.getText().length() >= 1) {
                message = home_search_edit.getText().toString();
                Log.e("ps", "搜索：" + message);
                initSearchTips();
                search_list_view.setVisibility(View.VISIBLE);
            } else {
                search_list_view.setVisibility(View.GONE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    //请求首页热门搜索数据
    private void initHotSearchLeft() {

        // The request bean is placed under the "param" key, and fastjson serializes the map to the
        // JSON string sent as the POST body.
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean huliiJsonBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        // Time is the current epoch milliseconds and layer is "search"; no user fields are set on
        // this request.
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUserClass.setLayer("search");
        huliiJsonBean.setHot_historical(jsonUserClass);

        map.put("param", huliiJsonBean);

        JSONObject poststr = new JSONObject(map);
        Log.e("ps", "热门搜索：" + poststr.toJSONString());
        PostRequest request = OkGo.post("https://api.demo-shop.example/app")
                .upJson(poststr.toJSONString());
        // Only onSuccess is overridden, so a failed request leaves the grid as it was and shows
        // nothing.
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "热门搜索" + response.body());

                String response1 = response.body();
                // A body of 120 characters or fewer is not parsed and only shows the no-data
                // toast; longer bodies go to Gson.
                if (response1.toString().length() > 120) {
                    Gson gson = new Gson();
                    hotSearchBean = gson.fromJson(response1, HotSearchBean.class);
                    // A state of 1 fills the grid; any other state shows the server's msg text as
                    // a toast.
                    if (hotSearchBean != null && hotSearchBean.getData().getHot_historical().getState() == 1) {
                        List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> listBeans = hotSearchBean.getData().getHot_historical().getData();
                        initGridViewLeft(listBeans);
                        //设置热门搜索的点击事件
                        search_grid_view_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                editor = getSharedPreferences("set", MODE_MULTI_PROCESS).edit();
                                //调用SharedPreferences对象的getStringSet()方法
                                SharedPreferences pref = getSharedPreferences("set", MODE_PRIVATE);
                                stringSet = new HashSet<String>(pref.getStringSet("set", new HashSet<String>()));
                                // A grid click saves and searches the item's message without
                                // putting it in the edit box, and commit finishes the write before
                                // the launch.
                                stringSet.add(listBeans.get(position).getMessage());
                                editor.putStringSet("set", stringSet);
                                editor.commit();
                                Intent intent = new Intent();
                                intent.putExtra("title", listBeans.get(position).getMessage());
                                intent.putExtra("search_type", search_type);
                                intent.setClass(HomeSearchNextActivity.this.getBaseContext(), SearchListActivity.class);
                                HomeSearchNextActivity.this.startActivity(intent);

                            }
                        });
                    } else {
                        Toast.makeText(HomeSearchNextActivity.this.getBaseContext(), hotSearchBean.getData().getHot_historical().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(HomeSearchNextActivity.this.getBaseContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    //初始化Grid适配器
    private void initGridViewLeft(List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> listBeans) {

        // A new adapter is built on every successful reply instead of updating the existing one.
        hotSearchGridAdapter = new HotSearchGridAdapter(getBaseContext(), listBeans);
        search_grid_view_left.setAdapter(hotSearchGridAdapter);
    }

    //请求搜索提示数据
    private void initSearchTips() {

        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean huliiJsonBean = new JsonUploadBean();
        JsonUploadBean.JsonSearchTipsListClass jsonSearchTipsListClass = new JsonUploadBean.JsonSearchTipsListClass();
        jsonSearchTipsListClass.setTime(System.currentTimeMillis());
        jsonSearchTipsListClass.setLayer("search");
        jsonSearchTipsListClass.setMessage(message);
        // Alongside the typed message, the tips request carries num 10, the current time and layer
        // "search".
        jsonSearchTipsListClass.setNum(10);
        huliiJsonBean.setSearch_tips(jsonSearchTipsListClass);

        map.put("param", huliiJsonBean);

        JSONObject poststr = new JSONObject(map);
        Log.e("ps", "搜索提示：" + poststr.toJSONString());
        PostRequest request = OkGo.post("https://api.demo-shop.example/app")
                .upJson(poststr.toJSONString());
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "搜索提示" + response.body());

                String response1 = response.body();
                // Short bodies here are dropped silently, unlike the hot-search reply, which shows
                // a toast for them.
                if (response1.toString().length() > 120) {
                    Gson gson = new Gson();
                    searchTipsListBean = gson.fromJson(response1, SearchTipsListBean.class);
                    // Only state 1 refreshes the list; other states toast the msg and keep the
                    // previous tips on screen.
                    if (searchTipsListBean != null && searchTipsListBean.getData().getSearch_tips().getState() == 1) {
                        List<SearchTipsListBean.DataBeanX.SearchTipsBean.DataBean> listBeans = searchTipsListBean.getData().getSearch_tips().getData();
                        initListView(listBeans);

                        //设置搜索提示的点击事件
                        search_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // setText fires onTextChanged synchronously, so choosing a tip
                                // posts one more tips request before the search launches.
                                home_search_edit.setText(listBeans.get(position).getMessage());
                                editor = getSharedPreferences("set", MODE_MULTI_PROCESS).edit();
                                //调用SharedPreferences对象的getStringSet()方法
                                SharedPreferences pref = getSharedPreferences("set", MODE_PRIVATE);
                                stringSet = new HashSet<String>(pref.getStringSet("set", new HashSet<String>()));
                                // The keyword is read back from the edit box, so the saved history
                                // entry and the title extra equal the tip's message.
                                stringSet.add(home_search_edit.getText().toString());
                                editor.putStringSet("set", stringSet);
                                editor.commit();
                                Intent intent = new Intent();
                                intent.putExtra("title", home_search_edit.getText().toString());
                                intent.putExtra("search_type", search_type);
                                intent.setClass(HomeSearchNextActivity.this.getBaseContext(), SearchListActivity.class);
                                HomeSearchNextActivity.this.startActivity(intent);

                            }
                        });
                    } else {
                        Toast.makeText(HomeSearchNextActivity.this.getBaseContext(), searchTipsListBean.getData().getSearch_tips().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    private void initListView(List<SearchTipsListBean.DataBeanX.SearchTipsBean.DataBean> listBeans) {
        // Each reply gets a fresh adapter over its own list, matching the list captured by the
        // click listener set just after.
        searchTipsListAdapter = new SearchTipsListAdapter(getBaseContext(), listBeans);
        search_list_view.setAdapter(searchTipsListAdapter);
    }
}
