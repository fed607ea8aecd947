/*
 * Runs a search screen with two tabs and a live suggestion list. The tabs toggle
 * search_linear_left and search_linear_right and set search_type to out or in. A query is
 * confirmed with the button or the Enter key, or picked from a grid or the suggestion list. It is
 * then added to a string set stored under key set in the preferences file set, and sent with the
 * current search_type to SearchListActivity. Hot searches and suggestions are fetched by posting
 * JSON to one endpoint and parsing the reply with Gson. The history grid is rebuilt from
 * preferences when the screen opens, on each resume and after clearing.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HotSearchGridAdapter;
import com.welvefen.sqp.hl.activity.adapter.LocalSearchGridAdapter;
import com.welvefen.sqp.hl.activity.adapter.SearchTipsListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.activity.constant.MyListView;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.HotSearchBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SearchTipsListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeSearchActivity extends BaseActivity {

    String random, userid;
    TextView balance_text_left,balance_text_right,search_clear,head_search_qr;
    View balance_view_left,balance_view_right;
    ImageView head_search_left,home_search_delete;
    EditText home_search_edit;
    MyGridView search_grid_view_left,search_grid_view_right_top, search_grid_view_right_bottom;
    MyListView search_list_view;
    LinearLayout search_linear_left,search_linear_right;
    ScrollView search_scroll_view;
    HotSearchGridAdapter hotSearchGridAdapter;
    LocalSearchGridAdapter localSearchGridAdapter;
    SearchTipsListAdapter searchTipsListAdapter;
    MyApplication myApplication;
    HotSearchBean hotSearchBean;
    SearchTipsListBean searchTipsListBean;
    SharedPreferences.Editor editor;
    TextWatcher textWatcher;
    /**
     * Latest non-empty text from the search box; onTextChanged sets it just before calling
     * initSearchTips, which sends it as the query.
     */
    String message;
    /**
     * Sent as the search_type extra with every search. It starts as out, the left tab, and only
     * the two tab handlers change it.
     */
    String search_type = "out";

    @Override
    public int getLayout() {
        return R.layout.home_search_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        myApplication = (MyApplication) getApplication();
        // Writes source = 1 into the application object's appInfo map before any view or request
        // is set up.
        myApplication.appInfo.put("source", 1);

        // initView must run first, because every later step uses the view fields it assigns.
        initView();
        setOnClickListener();

        //本地搜索底部折行展示
        initGridBottom();

        //热门搜索左侧折行展示
        initHotSearchLeft();

        //搜索提示
        textWatcher = new TextChangeWatcher();
        // The watcher is attached after the grids are set up, so the first keystroke can already
        // swap the scroll view for the suggestion list.
        home_search_edit.addTextChangedListener(textWatcher);

        // 添加搜索输入框的监听
        home_search_edit.setOnKeyListener(onKey);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so searches saved elsewhere show up in the history
        // grid and the hot list is requested again.
        initGridBottom();
        initHotSearchLeft();
        // Attaching the same listener again only replaces the one already set, so repeated resumes
        // do not stack handlers.
        setOnClickListener();
        super.onResume();
    }

    private void initView(){
        balance_text_left=findViewById(R.id.balance_text_left);
        balance_text_right=findViewById(R.id.balance_text_right);
        balance_view_left=findViewById(R.id.balance_view_left);
        balance_view_right=findViewById(R.id.balance_view_right);
        head_search_left=findViewById(R.id.head_search_left);
        home_search_edit=findViewById(R.id.home_search_edit);
        home_search_delete=findViewById(R.id.home_search_delete);
        head_search_qr=findViewById(R.id.head_search_qr);
        search_linear_left=findViewById(R.id.search_linear_left);
        search_linear_right=findViewById(R.id.search_linear_right);
        search_clear=findViewById(R.id.search_clear);
        search_grid_view_left=findViewById(R.id.search_grid_view_left);
        search_grid_view_right_top=findViewById(R.id.search_grid_view_right_top);
        search_grid_view_right_bottom=findViewById(R.id.search_grid_view_right_bottom);
        search_list_view=findViewById(R.id.search_list_view);
        search_scroll_view=findViewById(R.id.search_scroll_view);
    }

    private void setOnClickListener(){

        head_search_left.setOnClickListener(onClickListener);
        home_search_delete.setOnClickListener(onClickListener);
        head_search_qr.setOnClickListener(onClickListener);
        balance_text_left.setOnClickListener(onClickListener);
        balance_text_right.setOnClickListener(onClickListener);
        search_clear.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //每次点击时，进行判断，如果上次点击的时间距离现在不足1秒，就不执行点击操作
            if ((System.currentTimeMillis() - mLastClickTime) >= TIME_INTERVAL) {

                //如果两次操作间隔不小于1秒就执行点击操作，并记录本次点击时间
                mLastClickTime = System.currentTimeMillis();

                switch (v.getId()){
                    case R.id.head_search_left:
                        finish();
                        break;
                    case R.id.home_search_delete://删除搜索内容
                        // Emptying the box fires onTextChanged with length 0, which hides the
                        // suggestion list and shows the scroll view again.
                        home_search_edit.setText("");
                        break;
                    case R.id.head_search_qr://搜索内容
                        // An empty box does nothing here, with no toast; the Enter handler warns
                        // instead.
                        if (home_search_edit.getText().length()>0){
                            editor = getSharedPreferences("set",MODE_MULTI_PROCESS).edit();
                            // Adds to the in-memory set last loaded by initGridBottom or a grid
                            // click. Because it is a set, searching tea twice stores a single tea
                            // entry.
                            stringSet.add(home_search_edit.getText().toString());
                            editor.putStringSet("set", stringSet);
                            editor.commit();

                            //跳转到搜索列表
                            Intent intent = new Intent();
                            intent.putExtra("title",home_search_edit.getText().toString());
                            // The receiving screen gets the tab that was active at the moment of
                            // searching: out unless the right tab was chosen.
                            intent.putExtra("search_type",search_type);

                            intent.setClass(getBaseContext(), SearchListActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.balance_text_left://出货
                        balance_text_left.setTextColor(Color.parseColor("#F83737"));
                        // The underline colors come from color resources turned into strings and
                        // parsed again, while the text colors are hard-coded hex values.
                        balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                        balance_text_right.setTextColor(Color.parseColor("#333333"));
                        balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));

                        search_linear_left.setVisibility(View.VISIBLE);
                        search_linear_right.setVisibility(View.GONE);
                        // Only this field changes the search mode; the grids are not reloaded when
                        // switching tabs.
                        search_type = "out";
                        break;
                    case R.id.balance_text_right://进货
                        balance_text_left.setTextColor(Color.parseColor("#333333"));
                        balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                        balance_text_right.setTextColor(Color.parseColor("#F83737"));
                        balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));

                        search_linear_left.setVisibility(View.GONE);
                        search_linear_right.setVisibility(View.VISIBLE);
                        search_type = "in";
                        break;
                    case R.id.search_clear://清除搜索
                        editor = getSharedPreferences("set",Context.MODE_PRIVATE).edit();
                        SharedPreferences prefSet = getSharedPreferences("set",Context.MODE_PRIVATE);
                        // The set returned by getStringSet must not be modified in place, so a
                        // copy is made first. The next line then empties it, so the saved history
                        // becomes an empty set.
                        stringSet = new HashSet<String>(prefSet.getStringSet("set",new HashSet<String>()));
                        stringSet.clear();
                        editor.putStringSet("set", stringSet);
                        editor.apply();
                        // Redraws the history grid straight away from the now-empty saved set.
                        initGridBottom();
                        break;
                }
            }
        }
    };

    //热门搜索列表
    private void initHotSearchLeft(){
        // The request body is the upload bean wrapped under key param. Its hot_historical part
        // carries the current time in milliseconds and the layer search.
        Map<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUserClass.setLayer("search");
        jsonUploadBean.setHot_historical(jsonUserClass);
        params.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "热门搜索："+jsonObject.toJSONString());
        // Posts asynchronously; only onSuccess is handled, so a network failure leaves the grids
        // as they were, without a message.
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "热门搜索"+response.body());
                String result = response.body();
                // Bodies of 120 characters or fewer are ignored with no toast. For example, an
                // 80-character error reply is skipped, while a 300-character one is parsed.
                if (result.toString().length()>120){
                    Gson gson = new Gson();
                    hotSearchBean = gson.fromJson(result, HotSearchBean.class);
                    // A state of 1 means the list is usable. Any other state shows the server's
                    // msg text as a toast.
                    if (hotSearchBean!=null&&hotSearchBean.getData().getHot_historical().getState()==1){
                        List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> listBeans = hotSearchBean.getData().getHot_historical().getData();

                        // One adapter and one listBeans feed both hot grids, so position i means
                        // the same entry in either grid.
                        initGridViewLeft(listBeans);
                        search_grid_view_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                editor = getSharedPreferences("set",MODE_MULTI_PROCESS).edit();
                                SharedPreferences prefSet = getSharedPreferences("set",Context.MODE_PRIVATE);
                                // History is re-read from preferences before adding, so the tapped
                                // word joins the saved list and not a stale copy.
                                stringSet = new HashSet<String>(prefSet.getStringSet("set",new HashSet<String>()));
                                stringSet.add(listBeans.get(i).getMessage());
                                editor.putStringSet("set", stringSet);
                                editor.commit();

                                //跳转到搜索列表
                                Intent intent = new Intent();
                                intent.putExtra("title",listBeans.get(i).getMessage());
                                intent.putExtra("search_type",search_type);
                                intent.setClass(getBaseContext(), SearchListActivity.class);
                                startActivity(intent);
                            }
                        });
                        // Same steps as the left grid's handler: save the tapped hot word to
                        // history, then open the result list with the current search_type.
                        search_grid_view_right_top.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                editor = getSharedPreferences("set",MODE_MULTI_PROCESS).edit();
                                SharedPreferences prefSet = getSharedPreferences("set",Context.MODE_PRIVATE);
                                stringSet = new HashSet<String>(prefSet.getStringSet("set",new HashSet<String>()));
                                stringSet.add(listBeans.get(i).getMessage());
                                editor.putStringSet("set", stringSet);
                                editor.commit();

                                //跳转到搜索列表
                                Intent intent = new Intent();
                                intent.putExtra("title",listBeans.get(i).getMessage());
                                intent.putExtra("search_type",search_type);
                                intent.setClass(getBaseContext(), SearchListActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else{
                        Toast.makeText(getBaseContext(),hotSearchBean.getData().getHot_historical().getMsg(),Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    //初始化热搜折行左侧
    private void initGridViewLeft(List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> listBeans){
        // One shared adapter: any change to its data shows in both hot grids at once.
        hotSearchGridAdapter = new HotSearchGridAdapter(getBaseContext(),listBeans);
        search_grid_view_left.setAdapter(hotSearchGridAdapter);
        search_grid_view_right_top.setAdapter(hotSearchGridAdapter);
    }

    //初始化本地搜索折行底部
    private void initGridViewBottom(List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> listBeans){
        // History entries reuse the hot-search bean type, with only the message field filled by
        // initGridBottom.
        localSearchGridAdapter = new LocalSearchGridAdapter(getBaseContext(),listBeans);
        search_grid_view_right_bottom.setAdapter(localSearchGridAdapter);
    }

    /**
     * Switches between the scroll view and the suggestion list, and starts a suggestion request
     * whenever the box holds text.
     */
    private class TextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the box itself and not s. Any text sends a new request on every keystroke;
            // typing abc sends three requests, for a, ab and abc.
            if (home_search_edit.getText().length()>=1) {
                message = home_search_edit.getText().toString();
                initSearchTips();
                search_scroll_view.setVisibility(View.GONE);
                search_list_view.setVisibility(View.VISIBLE);
            }else {
                // Clearing the box hides the suggestions without cancelling any request still in
                // flight.
                search_list_view.setVisibility(View.GONE);
                search_scroll_view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    //搜索提示
    private void initSearchTips(){
        Map<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonSearchTipsListClass jsonSearchTipsListClass = new JsonUploadBean.JsonSearchTipsListClass();
        jsonSearchTipsListClass.setTime(System.currentTimeMillis());
        jsonSearchTipsListClass.setLayer("search");
        jsonSearchTipsListClass.setMessage(message);
        // Asks the server for at most 10 suggestions matching message.
        jsonSearchTipsListClass.setNum(10);
        jsonUploadBean.setSearch_tips(jsonSearchTipsListClass);
        params.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "搜索提示："+jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "搜索提示"+response.body());
                String result = response.body();
                // Same 120-character rule as the hot list: shorter bodies are dropped without
                // feedback.
                if (result.toString().length()>120){
                    Gson gson = new Gson();
                    searchTipsListBean = gson.fromJson(result, SearchTipsListBean.class);
                    if (searchTipsListBean!=null&&searchTipsListBean.getData().getSearch_tips().getState()==1){
                        List<SearchTipsListBean.DataBeanX.SearchTipsBean.DataBean> listBeans = searchTipsListBean.getData().getSearch_tips().getData();

                        initListView(listBeans);
                        // The click listener holds this response's listBeans, so position i maps
                        // to the list shown by the adapter set on the line above.
                        search_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                editor = getSharedPreferences("set",MODE_MULTI_PROCESS).edit();
                                SharedPreferences prefSet = getSharedPreferences("set",Context.MODE_PRIVATE);
                                stringSet = new HashSet<String>(prefSet.getStringSet("set",new HashSet<String>()));
                                stringSet.add(listBeans.get(i).getMessage());
                                editor.putStringSet("set", stringSet);
                                editor.commit();

                                //跳转到搜索列表
                                Intent intent = new Intent();
                                intent.putExtra("title",listBeans.get(i).getMessage());
                                intent.putExtra("search_type",search_type);
                                intent.setClass(getBaseContext(), SearchListActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else{
                        Toast.makeText(getBaseContext(),searchTipsListBean.getData().getSearch_tips().getMsg(),Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    //初始化搜索提示列表
    private void initListView(List<SearchTipsListBean.DataBeanX.SearchTipsBean.DataBean> listBeans){
        searchTipsListAdapter = new SearchTipsListAdapter(getBaseContext(),listBeans);
        search_list_view.setAdapter(searchTipsListAdapter);
    }

    //初始化搜索列表底部
    private void initGridBottom(){

        // The history is always read from preferences here, so initGridBottom reflects the stored
        // data and not whatever stringSet held before.
        SharedPreferences prefSet = getSharedPreferences("set",Context.MODE_PRIVATE);
        stringSet = new HashSet<String>(prefSet.getStringSet("set",new HashSet<String>()));
        // A HashSet has no order, so the grid order does not follow when searches were made.
        List<String> listGrid = new ArrayList<>(stringSet);
        List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> beanList=new ArrayList<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean>();
        for (int i = 0; i < listGrid.size(); i++) {
            // Only the first 12 entries in iteration order are shown. With 15 saved searches the
            // loop runs 15 times but builds 12 beans; all 15 stay stored.
            if (i<12){
                HotSearchBean.DataBeanX.HotHistoricalBean.DataBean dataBean = new HotSearchBean.DataBeanX.HotHistoricalBean.DataBean();
                dataBean.setMessage(listGrid.get(i));
                beanList.add(dataBean);
            }
        }

        initGridViewBottom(beanList);
        search_grid_view_right_bottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                editor = getSharedPreferences("set",MODE_MULTI_PROCESS).edit();
                // Re-reads through prefSet, captured from the enclosing method, so a saved search
                // adds to the current stored history.
                stringSet = new HashSet<String>(prefSet.getStringSet("set",new HashSet<String>()));
                // Tapping an existing history entry adds a value the set already holds, so the
                // stored history stays the same size.
                stringSet.add(beanList.get(i).getMessage());
                editor.putStringSet("set", stringSet);
                editor.commit();

                //跳转到搜索列表
                Intent intent = new Intent();
                intent.putExtra("title",beanList.get(i).getMessage());
                intent.putExtra("search_type",search_type);
                intent.setClass(getBaseContext(), SearchListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void destroy() {

    }

    /**
     * Handles the Enter key on the search box: it hides the keyboard, saves the query and opens
     * results, or warns that the box is empty.
     */
    View.OnKeyListener onKey = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            //判断触发事件是enter按键
            if(keyCode == event.KEYCODE_ENTER){
                //隐藏键盘
                InputMethodManager imm =  (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Enter sends both a down and an up event. Only the up event acts, and only while
                // the input method is active.
                if(event.getAction() == KeyEvent.ACTION_UP && imm.isActive()){
                    imm.hideSoftInputFromWindow( v.getApplicationWindowToken(), 0 );
                    //键盘有输入信息
                    if (home_search_edit.getText().length()>0){
                        //保存本地搜索内容
                        editor = getSharedPreferences("set",MODE_MULTI_PROCESS).edit();
                        // Like the search button, this adds to the in-memory set. It then stores
                        // it with apply, which writes in the background, where the button uses
                        // commit.
                        stringSet.add(home_search_edit.getText().toString());
                        editor.putStringSet("set", stringSet);
                        editor.apply();

                        //跳转到搜索列表
                        Intent intent = new Intent();
                        intent.putExtra("title",home_search_edit.getText().toString());
                        intent.putExtra("search_type",search_type);

                        intent.setClass(getBaseContext(), SearchListActivity.class);
                        startActivity(intent);
                    }else {
                        Toast.makeText(getBaseContext(), "请输入关键字", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning true for both the down and the up event consumes Enter, so the box
                // never receives it as typed input.
                return true;
            }
            // Any other key is passed on, so normal typing still reaches the box and the text
            // watcher.
            return false;
        }
    };

    /**
     * In-memory copy of the saved search history, shared by all handlers. initGridBottom, the
     * clear button and each list or grid click reload it from preferences; the search button and
     * Enter only add to it.
     */
    Set<String> stringSet = new HashSet<>();
}
