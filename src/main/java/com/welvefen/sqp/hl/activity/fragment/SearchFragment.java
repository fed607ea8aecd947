/*
 * A search screen fragment that shows server-provided hot search terms in two grids, the locally
 * saved search history in a third grid, and, while text is typed, a list of server suggestions
 * that replaces the scroll view holding those grids. Each search launched here adds the term to a
 * string set kept under key "set" in the SharedPreferences file "set", then opens
 * SearchListActivity with the term as "title" and the current search_type, which two tabs switch
 * between "out" and "in". onCreateView builds everything once per instance, and onResume reloads
 * the history grid so terms saved since then appear.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welvefen.sqp.hl.activity.HomeSearchNextActivity;
import com.welvefen.sqp.hl.activity.SearchListActivity;
import com.welvefen.sqp.hl.activity.adapter.HotSearchGridAdapter;
import com.welvefen.sqp.hl.activity.adapter.LocalSearchGridAdapter;
import com.welvefen.sqp.hl.activity.adapter.SearchTipsListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.activity.constant.MyListView;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.HotSearchBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SearchTipsListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchFragment extends BaseFragment {
    /**
     * Cached inflated layout; it stays non-null after the first onCreateView, which is what makes
     * setup run once and lets onResume know views exist.
     */
    private View rootView = null;

    ImageView head_search_left;
    LinearLayout head_search_searchLin;
    EditText home_search_edit;
    ImageView home_search_delete;
    TextView head_search_qr, balance_text_left, balance_text_right, search_clear;
    View balance_view_left, balance_view_right;
    LinearLayout search_linear_left, search_linear_right;
    MyGridView search_grid_view_left, search_grid_view_right_top, search_grid_view_right_bottom;
    MyListView search_list_view;
    ScrollView search_scroll_view;
    HotSearchBean hotSearchBean;
    HotSearchGridAdapter hotSearchGridAdapter;
    LocalSearchGridAdapter localSearchGridAdapter;
    /**
     * Reassigned on every save; each handler opens a fresh editor just before writing.
     */
    SharedPreferences.Editor editor;
    TextWatcher textWatcher;

    /**
     * Returns null because the layout is created in the onCreateView override below rather than
     * through this BaseFragment hook.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void destroyView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The history grid is rebuilt from preferences each time the screen is shown again.
        if (rootView != null) {
            // Guarded because onResume can only touch the grid after onCreateView has inflated and
            // bound it.
            initGridBottom();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept across view re-creation, so inflation, listeners and the
        // hot-search request run only once per fragment instance; onResume rebuilds the history
        // grid.
        if (rootView == null) {
            // Inflated without a parent, so the container passed in is not used here; the fragment
            // framework attaches the returned view.
            rootView = inflater.inflate(R.layout.home_search_fragment, null);
            // initView must run first, since every later call in this block uses the fields it
            // assigns.
            initView();
            setOnClickListener();
            initGridBottom();
            initHotSearchLeft();
            // The watcher is attached last so that no text-change callback can fire before the
            // list and scroll views are bound.
            textWatcher = new TextChangeWatcher();
            home_search_edit.addTextChangedListener(textWatcher);
        } else {
            // A view can have only one parent, so the cached view is detached from its previous
            // container before being returned again; re-adding it while still attached would
            // throw.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        head_search_searchLin = rootView.findViewById(R.id.head_search_searchLin);
        // Tapping the search bar or the edit field opens HomeSearchNextActivity rather than typing
        // here.
        head_search_searchLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HomeSearchNextActivity.class));
            }
        });

        balance_text_left = rootView.findViewById(R.id.balance_text_left);
        balance_text_right = rootView.findViewById(R.id.balance_text_right);
        balance_view_left = rootView.findViewById(R.id.balance_view_left);
        balance_view_right = rootView.findViewById(R.id.balance_view_right);
        head_search_left = rootView.findViewById(R.id.head_search_left);
        home_search_edit = rootView.findViewById(R.id.home_search_edit);
        home_search_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HomeSearchNextActivity.class));
            }
        });
        home_search_delete = rootView.findViewById(R.id.home_search_delete);
        head_search_qr = rootView.findViewById(R.id.head_search_qr);
        search_linear_left = rootView.findViewById(R.id.search_linear_left);
        search_linear_right = rootView.findViewById(R.id.search_linear_right);
        search_clear = rootView.findViewById(R.id.search_clear);
        search_grid_view_left = rootView.findViewById(R.id.search_grid_view_left);
        search_grid_view_right_top = rootView.findViewById(R.id.search_grid_view_right_top);
        search_grid_view_right_bottom = rootView.findViewById(R.id.search_grid_view_right_bottom);
        search_list_view = rootView.findViewById(R.id.search_list_view);
        search_scroll_view = rootView.findViewById(R.id.search_scroll_view);
    }

    private void setOnClickListener() {
        head_search_left.setOnClickListener(onClickListener);
        home_search_delete.setOnClickListener(onClickListener);
        head_search_qr.setOnClickListener(onClickListener);
        balance_text_left.setOnClickListener(onClickListener);
        balance_text_right.setOnClickListener(onClickListener);
        search_clear.setOnClickListener(onClickListener);
    }

    /**
     * One listener shared by the six views registered in setOnClickListener, dispatched by view
     * id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.home_search_delete:
                    home_search_edit.setText("");
                    break;
                case R.id.head_search_left:
                    getActivity().finish();
                    break;
                case R.id.head_search_qr:
                    // Empty input does nothing. The term is added to the in-memory stringSet,
                    // which holds whatever initGridBottom or another handler last loaded, not a
                    // fresh read of preferences.
                    if (home_search_edit.getText().length() > 0) {
                        editor = getActivity().getSharedPreferences("set", Context.MODE_MULTI_PROCESS).edit();
                        stringSet.add(home_search_edit.getText().toString());
                        editor.putStringSet("set", stringSet);
                        editor.commit();
                        Intent intent = new Intent();
                        intent.putExtra("title", home_search_edit.getText().toString());
                        intent.putExtra("search_type", search_type);
                        intent.setClass(getActivity(), SearchListActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.balance_text_left:
                    // The two tab cases mirror each other: the chosen tab gets the red text and
                    // the colorPaymentSX underline, the other gets grey text and colorPaymentNT,
                    // and only the chosen tab's panel stays visible.
                    balance_text_left.setTextColor(Color.parseColor("#F83737"));
                    balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                    balance_text_right.setTextColor(Color.parseColor("#333333"));
                    balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                    search_linear_left.setVisibility(View.VISIBLE);
                    search_linear_right.setVisibility(View.GONE);
                    // search_type is read only when a search is launched, so switching tabs
                    // changes the type sent with the next search, not any search already open.
                    search_type = "out";
                    break;
                case R.id.balance_text_right:
                    balance_text_left.setTextColor(Color.parseColor("#333333"));
                    balance_view_left.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentNT))));
                    balance_text_right.setTextColor(Color.parseColor("#F83737"));
                    balance_view_right.setBackground(new ColorDrawable(Color.parseColor(getString(R.color.colorPaymentSX))));
                    search_linear_left.setVisibility(View.GONE);
                    search_linear_right.setVisibility(View.VISIBLE);
                    search_type = "in";
                    break;
                case R.id.search_clear:
                    editor = getActivity().getSharedPreferences("set", Context.MODE_PRIVATE).edit();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("set", Context.MODE_PRIVATE);
                    // The stored set is loaded and then emptied, so an empty set is written, and
                    // initGridBottom then shows an empty history grid.
                    stringSet = new HashSet<>(sharedPreferences.getStringSet("set", new HashSet<String>()));
                    stringSet.clear();
                    editor.putStringSet("set", stringSet);
                    editor.commit();
                    initGridBottom();
                    break;
            }
        }
    };

    /**
     * Posts a hot-search request wrapped as {"param": bean} with the current time and layer
     * "search"; the reply fills the left grid and the right-top grid.
     */
    private void initHotSearchLeft() {
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUserClass.setLayer("search");
        jsonUploadBean.setHot_historical(jsonUserClass);
        map.put("param", jsonUploadBean);
        JSONObject json = new JSONObject(map);
        Log.e("ps", "热门搜索：" + json.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "热门搜索" + response.body());
                        // The reply can arrive after the fragment has left its activity; returning
                        // here keeps the code below from using a null context.
                        if (getActivity() == null) {
                            return;
                        }
                        String s = response.body();
                        // Replies of 120 characters or fewer are treated as having no data and
                        // only show a toast; longer ones are parsed with Gson.
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            hotSearchBean = gson.fromJson(s, HotSearchBean.class);
                            // A state of 1 takes the success path; any other state shows the
                            // message from the reply.
                            if (hotSearchBean != null && hotSearchBean.getData().getHot_historical().getState() == 1) {
                                // listBeans is captured by both item listeners below, so a tapped
                                // position indexes this same list; that works because both grids
                                // share one adapter built from it.
                                List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> listBeans = hotSearchBean.getData().getHot_historical().getData();
                                initGridViewLeft(listBeans);
                                // Item listeners are set only after a successful reply, so tapping
                                // before then does nothing.
                                search_grid_view_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        editor = getActivity().getSharedPreferences("set", Context.MODE_MULTI_PROCESS).edit();
                                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("set", Context.MODE_PRIVATE);
                                        // The stored set is copied into a new HashSet before
                                        // adding, because the set returned by getStringSet must
                                        // not be modified in place.
                                        stringSet = new HashSet<>(sharedPreferences.getStringSet("set", new HashSet<String>()));
                                        // Adding a term already in the set leaves it unchanged,
                                        // since history is a set with no duplicates or order.
                                        stringSet.add(listBeans.get(position).getMessage());
                                        editor.putStringSet("set", stringSet);
                                        editor.commit();
                                        Intent intent = new Intent();
                                        intent.putExtra("title", listBeans.get(position).getMessage());
                                        intent.putExtra("search_type", search_type);
                                        intent.setClass(getActivity(), SearchListActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                search_grid_view_right_top.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        editor = getActivity().getSharedPreferences("set", Context.MODE_MULTI_PROCESS).edit();
                                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("set", Context.MODE_PRIVATE);
                                        stringSet = new HashSet<>(sharedPreferences.getStringSet("set", new HashSet<String>()));
                                        stringSet.add(listBeans.get(position).getMessage());
                                        editor.putStringSet("set", stringSet);
                                        editor.commit();
                                        Intent intent = new Intent();
                                        intent.putExtra("title", listBeans.get(position).getMessage());
                                        intent.putExtra("search_type", search_type);
                                        intent.setClass(getActivity(), SearchListActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                Toast.makeText(getActivity(), hotSearchBean.getData().getHot_historical().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * One adapter instance backs both grids, so the left panel and the right-top panel show the
     * same hot terms.
     */
    private void initGridViewLeft(List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> dataBeans) {
        hotSearchGridAdapter = new HotSearchGridAdapter(getActivity(), dataBeans);
        search_grid_view_left.setAdapter(hotSearchGridAdapter);
        search_grid_view_right_top.setAdapter(hotSearchGridAdapter);
    }

    /**
     * History entries are wrapped in the hot-search bean type, which is the list type
     * LocalSearchGridAdapter takes here.
     */
    private void initGridViewBottom(List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> dataBeans) {
        localSearchGridAdapter = new LocalSearchGridAdapter(getActivity(), dataBeans);
        search_grid_view_right_bottom.setAdapter(localSearchGridAdapter);
    }

    SearchTipsListBean searchTipsListBean;
    SearchTipsListAdapter searchTipsListAdapter;
    /**
     * message holds the current edit text for the next suggestion request; userid and random are
     * declared here alongside it.
     */
    String message, userid, random;

    /**
     * Posts a suggestion request for the current message asking for up to 10 tips; it runs again
     * on every non-empty text change, and each successful reply replaces the list adapter.
     */
    private void initSearchTips() {
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonSearchTipsListClass jsonSearchTipsListClass = new JsonUploadBean.JsonSearchTipsListClass();
        jsonSearchTipsListClass.setTime(System.currentTimeMillis());
        jsonSearchTipsListClass.setLayer("search");
        jsonSearchTipsListClass.setMessage(message);
        jsonSearchTipsListClass.setNum(10);
        jsonUploadBean.setSearch_tips(jsonSearchTipsListClass);
        map.put("param", jsonUploadBean);
        JSONObject json = new JSONObject(map);
        Log.e("ps", "搜索提示：" + json.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "搜索提示" + response.body());
                        if (getActivity() == null) {
                            return;
                        }
                        String s = response.body();
                        // Unlike the hot-search reply, a short reply here is ignored with no
                        // toast, so the list keeps whatever it last showed.
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            searchTipsListBean = gson.fromJson(s, SearchTipsListBean.class);
                            if (searchTipsListBean != null && searchTipsListBean.getData().getSearch_tips().getState() == 1) {
                                List<SearchTipsListBean.DataBeanX.SearchTipsBean.DataBean> listBeans = searchTipsListBean.getData().getSearch_tips().getData();
                                initListView(listBeans);
                                search_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Setting the text fires TextChangeWatcher again, which
                                        // sends one more suggestion request for the chosen term
                                        // while SearchListActivity is being opened.
                                        home_search_edit.setText(listBeans.get(position).getMessage());
                                        editor = getActivity().getSharedPreferences("set", Context.MODE_MULTI_PROCESS).edit();
                                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("set", Context.MODE_PRIVATE);
                                        stringSet = new HashSet<>(sharedPreferences.getStringSet("set", new HashSet<String>()));
                                        // The saved and launched term is read back from the edit
                                        // field, so it equals the tapped suggestion just set
                                        // above.
                                        stringSet.add(home_search_edit.getText().toString());
                                        editor.putStringSet("set", stringSet);
                                        editor.commit();
                                        Intent intent = new Intent();
                                        intent.putExtra("title", home_search_edit.getText().toString());
                                        intent.putExtra("search_type", search_type);
                                        intent.setClass(getActivity(), SearchListActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                Toast.makeText(getActivity(), searchTipsListBean.getData().getSearch_tips().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private void initListView(List<SearchTipsListBean.DataBeanX.SearchTipsBean.DataBean> search_tips) {
        searchTipsListAdapter = new SearchTipsListAdapter(getActivity(), search_tips);
        search_list_view.setAdapter(searchTipsListAdapter);
    }

    private class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Any non-empty text swaps the hot and history scroll view for the suggestion list;
            // clearing the field, for example through the delete button, swaps them back.
            if (home_search_edit.getText().length() >= 1) {
                message = home_search_edit.getText().toString();
                Log.e("ps", "搜索：" + message);
                initSearchTips();
                search_scroll_view.setVisibility(View.GONE);
                search_list_view.setVisibility(View.VISIBLE);
            } else {
                search_list_view.setVisibility(View.GONE);
                search_scroll_view.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Defaults to "out", matching the left tab's panel.
     */
    String search_type = "out";
    /**
     * In-memory copy of the saved history; handlers and initGridBottom replace it with fresh
     * copies from preferences.
     */
    Set<String> stringSet = new HashSet<>();

    /**
     * Rebuilds the history grid from preferences and sets its item listener; it is called on
     * create, on resume and after clearing.
     */
    private void initGridBottom() {
        SharedPreferences prefSet = getActivity().getSharedPreferences("set", Context.MODE_PRIVATE);
        stringSet = new HashSet<>(prefSet.getStringSet("set", new HashSet<String>()));
        Set<String> set = new HashSet<>();
        // The result equals the previous line's, as both read the same key with an empty default.
        stringSet = new HashSet<>(prefSet.getStringSet("set", set));
        // HashSet order is unspecified, so which entries count as the first 12 depends on that
        // iteration order, not on when the terms were searched.
        List<String> arraySet = new ArrayList<>(stringSet);
        List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> historicalBeans = new ArrayList<>();
        // Only the first 12 history entries are shown
        int j = 0;
        // The loop walks every entry but j stops adding after 12; with 15 saved terms, j ends at
        // 15 and 12 beans are shown.
        for (int i = 0; i < arraySet.size(); i++) {
            if (j < 12) {
                HotSearchBean.DataBeanX.HotHistoricalBean.DataBean hotHistoricalBean = new HotSearchBean.DataBeanX.HotHistoricalBean.DataBean();
                hotHistoricalBean.setMessage(arraySet.get(i));
                historicalBeans.add(hotHistoricalBean);
            }
            j++;
        }
        initGridViewBottom(historicalBeans);
        // The listener indexes historicalBeans from this call, which matches the adapter set just
        // above, so each rebuild pairs a new list with a new listener.
        search_grid_view_right_bottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editor = getActivity().getSharedPreferences("set", Context.MODE_MULTI_PROCESS).edit();
                // Reads through prefSet captured when the grid was built, then saves the tapped
                // term again; since it is already in the set, the write leaves the history the
                // same.
                stringSet = new HashSet<>(prefSet.getStringSet("set", new HashSet<String>()));
                stringSet.add(historicalBeans.get(position).getMessage());
                editor.putStringSet("set", stringSet);
                editor.commit();
                Intent intent = new Intent();
                intent.putExtra("title", historicalBeans.get(position).getMessage());
                intent.putExtra("search_type", search_type);
                intent.setClass(getActivity(), SearchListActivity.class);
                startActivity(intent);
            }
        });
    }
}
